/*
 * Groups the background and UI-thread steps of the Viewkolam download and its progress display,
 * chosen by mode. Modes 1 and 3 run off the UI thread and count progressCount up to 100, posting
 * mode 5 or mode 7 to the activity's handler after each step. Mode 0 starts a WorkerThread with a
 * MessageHandler. Mode 2 downloads the current page's image, saves it and then queues mode 6 to
 * close the dialog; modes 4 and up only touch progressDialog and must run on the UI thread.
 */
package app.dordetec.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

import app.menu.MessageHandler;
import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;
import utils.ConnectionUtils;

public final class ViewkolamRunnable implements Runnable {

    public final int mode;

    public final Viewkolam dordetec;

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                // Looper.myLooper() is null on a thread without a looper, so mode 0 must run on a
                // looper thread such as the main one; the handler then receives the worker's
                // messages there with mode 3.
                final MessageHandler messageHandler = new MessageHandler(dordetec, Looper.myLooper(), 3);

                new app.dordetec.tasks.WorkerThread(dordetec, messageHandler, 2).start();
                break;
                case 1:
                    // Step the progress value up to 100, updating the dialog on the handler thread
                    while (dordetec.progressCount < 100) {

                        dordetec.progressCount++;
                        try {
                            // At 135 ms per step, a full count from 0 takes about 13.5 seconds;
                            // mode 3 uses 20 ms, about 2 seconds.
                            Thread.sleep(135);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        dordetec.handler.post(new ViewkolamRunnable(dordetec, 5));
                    }
                    break;

            case 2:

                try {
                    // The URL and, below, the id both come from the item at the current page, so
                    // both reads must see the same index.
                    URL url = new URL(dordetec.parcelableItems.get(dordetec.viewPager.getCurrentItem()).imageUrl);
                    InputStream in = (InputStream) url.getContent();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    System.out.println("-----bitmap: " + bitmap);
                    // The file name joins categoryId and the item id; for example, category 3 and
                    // id 42 give IMG_DOWN342.jpg.
                    dordetec.saveBitmap(bitmap, "IMG_DOWN" + dordetec.categoryId + dordetec.parcelableItems.get(dordetec.viewPager.getCurrentItem()).id + ".jpg");

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed download is reported instead of the saved toast.
                    dordetec.runOnUiThread(() -> {
                        // Clearing the dismiss listener keeps whatever listener was set from
                        // running when mode 6 closes the dialog.
                        dordetec.progressDialog.setOnDismissListener(null);
                        ConnectionUtils.showToast(dordetec, "ஏதோ தவறு ஏற்பட்டுள்ளது. மீண்டும் முயற்சிக்கவும்");
                    });
                }

                // Queued in both outcomes, after the failure block, so on failure the listener is
                // already cleared when this dismiss runs.
                dordetec.runOnUiThread(new ViewkolamRunnable(dordetec, 6));

                break;

            case 3:

                while (dordetec.progressCount < 100) {

                    dordetec.progressCount++;
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    dordetec.handler.post(new ViewkolamRunnable(dordetec, 7));
                }
                break;

            case 4:
                dordetec.progressDialog.dismiss();
                break;

            case 5:

                dordetec.progressDialog.setProgress(dordetec.progressCount);
                break;

            case 6:
                dordetec.progressDialog.dismiss();
                break;

            default:

                dordetec.progressDialog.setProgress(dordetec.progressCount);
                // The default mode, any value 7 or above, also closes the dialog once the count
                // reaches 100, unlike mode 5.
                if (dordetec.progressCount == 100) {
                    dordetec.progressDialog.dismiss();
                }
                break;
        }

    }

    public ViewkolamRunnable(Viewkolam dordetec, int mode) {
        this.mode = mode;
        this.dordetec = dordetec;
    }
}
