// Stands for androidx DrawerLayout.DrawerListener under the drawer library's short method names.
package app.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerSlideCallback extends DrawerLayout.DrawerListener {
    void onOpened();

    void onClosed();

    void onStateChanged();

    void onPanelSlide(View view, float f);

    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
        onPanelSlide(drawerView, slideOffset);
    }

    @Override
    default void onDrawerOpened(View drawerView) {
        onOpened();
    }

    @Override
    default void onDrawerClosed(View drawerView) {
        onClosed();
    }

    /**
     * Drops newState, unlike DrawerListener, so onStateChanged cannot tell which state was
     * entered.
     */
    @Override
    default void onDrawerStateChanged(int newState) {
        onStateChanged();
    }
}
