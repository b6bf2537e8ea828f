// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (the part of ComponentDialog it calls, under its short name).
package androidx.activity;

public class ComponentDialogInternals {
    public static void a(ComponentDialogInternals dialog) {
    }
}
