/*
 * Extends DrawerChildState for an Advance3DDrawerLayout and adds a public float offset that starts
 * at 0.
 */
package app.dordetec.listeners;

import brinoria.tamil.dordetec.rangoli.designs.Advance3DDrawerLayout;

public final class DrawerSlideHelper extends DrawerChildState {
    public float offset;

    public DrawerSlideHelper(Advance3DDrawerLayout advance3DDrawerLayout) {
        super(advance3DDrawerLayout);
    }
}
