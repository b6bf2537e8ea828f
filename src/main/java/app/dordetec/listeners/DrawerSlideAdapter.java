/*
 * Forwards drawer slide events to the layout it was built with and ignores open, close and state
 * changes. On each slide, the moving drawer view becomes the layout's active view and is passed,
 * with its offset, to applyScrollOffset.
 */
package app.dordetec.listeners;

import android.view.View;

import app.drawer.DrawerSlideCallback;

import brinoria.tamil.dordetec.rangoli.designs.Advance3DDrawerLayout;

public final class DrawerSlideAdapter implements DrawerSlideCallback {
    /**
     * Typed as the base class, but it holds the Advance3DDrawerLayout passed in.
     */
    public final CardDrawerLayoutBase layout;

    public DrawerSlideAdapter(Advance3DDrawerLayout advance3DDrawerLayout) {
        this.layout = advance3DDrawerLayout;
    }

    @Override // DrawerSlideCallback
    public final void onOpened() {
    }

    @Override // DrawerSlideCallback
    public final void onClosed() {
    }

    @Override // DrawerSlideCallback
    public final void onStateChanged() {
    }

    @Override // DrawerSlideCallback
    public final void onPanelSlide(View view, float slideOffset) {
        CardDrawerLayoutBase cardDrawerLayoutBase = this.layout;
        // activeDrawerView is set before applyScrollOffset runs, so the layout sees the current view.
        cardDrawerLayoutBase.activeDrawerView = view;
        cardDrawerLayoutBase.applyScrollOffset(view, slideOffset);
    }
}
