package app.dordetec.listeners;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;

/**
 * Calls showExitSplash on the activity; every variant value takes this same path.
 */
public final class MainActivityRunnable implements Runnable {
    public final int variant;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (variant) {
            case 0:
            default:
                activity.showExitSplash();
                break;
        }
    }

    public MainActivityRunnable(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }
}
