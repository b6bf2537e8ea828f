package app.dordetec.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.print.PrintHelper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;
import utils.ConnectionUtils;

/**
 * One click handler shared by the viewer's confirmation dialogs; the action code passed at
 * construction picks the behaviour, with 0 for an ad, 1 for print, 2 for download and any other
 * value for delete.
 */
public final class DordetecOptionClickListener implements View.OnClickListener
{
    public final int action;
    public final Viewkolam viewer;
    public final Dialog dialog;

    public DordetecOptionClickListener(Viewkolam viewer, Dialog dialog, int action)
    {
        this.action = action;
        this.viewer = viewer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        switch (action)
        {
            case 0: // dismiss and show an ad
                // Every branch dismisses the confirmation dialog first, so it is gone even when
                // the work that follows fails or returns early.
                dialog.dismiss();
                viewer.interstitialAd.showAd();
                return;

            case 1: // print
                dialog.dismiss();
                // The dordetec type picks the image source: 0 is a saved file, 10 and 11 are online
                // items, and any other value is a bundled drawable.
                int category = viewer.categoryId;
                if (category == 0) // saved file
                {
                    try {
                        // The authority string has to match the FileProvider declared for this
                        // package, or getUriForFile throws and only the catch below runs.
                        Uri uri = FileProvider.getUriForFile(viewer.getApplicationContext(), "brinoria.tamil.dordetec.rangoli.designs", new File((String) viewer.imagePaths.get(viewer.viewPager.getCurrentItem())));
                        ParcelFileDescriptor parcelFileDescriptor = viewer.getContentResolver().openFileDescriptor(uri, "r");
                        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                        // The bitmap is decoded before the descriptor is closed, and the
                        // descriptor is not used after that.
                        parcelFileDescriptor.close();

                        PrintHelper printHelper = new PrintHelper(viewer);
                        // The scale mode is set to fit before the bitmap is handed to PrintHelper,
                        // in the same order in all three branches.
                        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        printHelper.printBitmap("kolam", bitmap);
                    }
                    catch (Exception e)
                    {
                        // A failed print is written to standard output and the user is told to try
                        // again.
                        System.out.println("Error  " + e);
                        ConnectionUtils.showToast(viewer, "ஏதோ தவறு ஏற்பட்டுள்ளது. மீண்டும் முயற்சிக்கவும்");
                    }
                    return;
                }
                else if (category == 10 || category == 11) // online images
                {
                    if (ConnectionUtils.isNetworkAvailable(viewer))
                    {
                        // The network read runs on a thread of its own, and the print then starts
                        // back on the UI thread.
                        new Thread(() -> {
                            try
                            {
                                URL url = new URL(viewer.parcelableItems.get(viewer.viewPager.getCurrentItem()).imageUrl);
                                InputStream inputStream = (InputStream) url.getContent();
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                viewer.runOnUiThread(() -> {
                                    PrintHelper printHelper = new PrintHelper(viewer);
                                    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                                    printHelper.printBitmap("kolam", bitmap);
                                });
                            }
                            catch (Exception e)
                            {
                                System.out.println("Error  " + e);
                            }
                        }).start();
                    } else
                    {
                        ConnectionUtils.showToast(viewer, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
                    }

                } else // drawable images
                {
                    PrintHelper printHelper = new PrintHelper(viewer);
                    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    viewer.imageResId = viewer.getResources().getIdentifier((String) viewer.imagePaths.get(viewer.viewPager.getCurrentItem()), "drawable", viewer.getPackageName());
                    // The size comes from whatever drawable ImageGridAdapter.zoomImage is showing
                    // at this moment, not from the resource found just above.
                    viewer.imageWidth = ImageGridAdapter.zoomImage.getDrawable().getCurrent().getMinimumWidth();
                    viewer.imageHeight = ImageGridAdapter.zoomImage.getDrawable().getCurrent().getMinimumHeight();
                    Bitmap bitmap = ConnectionUtils.decodeSampledBitmap(viewer.getApplicationContext(), viewer.imageResId, viewer.imageWidth, viewer.imageHeight);
                    printHelper.printBitmap("kolam", bitmap);
                }
                return;

            case 2: // download
                dialog.dismiss();
                // getExternalFilesDir can return null when shared storage is unavailable, and
                // downloadDir is dereferenced here without a check.
                File downloadDir = viewer.getExternalFilesDir("Downloads");
                if (!downloadDir.exists()) {
                    downloadDir.mkdir();
                }
                // The file name joins the dordetec type and the item id, so type 10 with id 42
                // gives "IMG_DOWN1042.jpg"; if that file exists, the download is skipped.
                File file = new File(downloadDir.getPath(), "IMG_DOWN" + viewer.categoryId + viewer.parcelableItems.get(viewer.viewPager.getCurrentItem()).id + ".jpg");
                if (file.exists()) {
                    Toast.makeText(viewer, "இந்த படம் ஏற்கனவே சேமிக்கப்பட்டது", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        viewer.progressDialog = new ProgressDialog(viewer);
                        viewer.progressDialog.setProgress(0);
                        viewer.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        viewer.progressDialog.setCancelable(false);
                        viewer.progressDialog.setMax(100);
                        viewer.progressDialog.show();
                        viewer.progressCount = 0;
                        // The handler is bound to the calling thread's looper, so the runnables
                        // can post progress back to the UI thread.
                        viewer.handler = new Handler(Looper.myLooper());
                        // Two runnables start together, one with mode 1 and one with mode 2, and
                        // they share the counter that was reset just above.
                        new Thread(new ViewkolamRunnable(viewer, 1)).start();
                        new Thread(new ViewkolamRunnable(viewer, 2)).start();

                        viewer.progressDialog.setOnDismissListener(new ViewkolamDismissListener(viewer, 0));
                    }
                    catch (Exception e)
                    {
                        System.out.println("err  " + e);
                        e.printStackTrace();
                    }
                }
                return;

            default: // delete
                dialog.dismiss();
                try {
                    viewer.progressDialog = new ProgressDialog(viewer);
                    viewer.progressDialog.setProgress(0);
                    viewer.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    viewer.progressDialog.setCancelable(false);
                    viewer.progressDialog.setMax(100);
                    viewer.progressDialog.show();
                    viewer.progressCount = 0;
                    viewer.handler = new Handler(Looper.myLooper());
                    new Thread(new ViewkolamRunnable(viewer, 3)).start();

                    viewer.progressDialog.setOnDismissListener(new ViewkolamDismissListener(viewer, 1));
                    // After 10 seconds a mode 4 runnable is posted whatever the state of the mode
                    // 3 thread, and the dismiss listener with mode 1 handles what follows.
                    viewer.handler.postDelayed(new ViewkolamRunnable(viewer, 4), 10000);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return;
        }
    }
}
