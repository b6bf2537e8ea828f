package utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * The app's shared helpers: network state, toasts, the one loading dialog that the screens show and
 * later dismiss, the app's version, the device's ids, HTML snippets and sampled bitmaps.
 */
public class ConnectionUtils {

    /** The loading dialog shown last; whoever ends the work dismisses it. */
    public static Dialog progressDialog;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A spinner with the message; it becomes {@link #progressDialog}. The caller shows it. */
    public static Dialog createProgressDialog(Context context, String message, Boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // Creating another dialog replaces this reference, so an earlier dialog can no longer be
        // dismissed through progressDialog.
        progressDialog = dialog;
        return dialog;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // If the package info cannot be found, this returns 0; getVersionName then returns "".
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** Every piece of text between an open and the next close mark, marks left out. */
    public static ArrayList<String> extractBetween(String text, String open, String close) {
        ArrayList<String> parts = new ArrayList<>();
        if (text == null) {
            return parts;
        }
        // For example, ("<b>x</b><b>y</b>", "<b>", "</b>") gives [x, y]. An open mark with no
        // close after it ends the search, and null text gives an empty list.
        int from = text.indexOf(open);
        while (from >= 0) {
            int start = from + open.length();
            int end = text.indexOf(close, start);
            if (end < 0) {
                break;
            }
            parts.add(text.substring(start, end));
            // The search resumes after the close mark, so an open mark inside a found piece starts
            // no new piece.
            from = text.indexOf(open, end + close.length());
        }
        return parts;
    }

    /** The drawable decoded at the smallest power-of-two step that still covers width x height. */
    public static Bitmap decodeSampledBitmap(Context context, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sample = 1;
        // For example, a 1000x800 image at 200x200 gives sample 4 (250x200), because a step of 8
        // would give 125 wide. A width or height of 0 or less keeps the full size.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * The one place that reads the server setting, the system property kolangal.server (e.g.
     * http://127.0.0.1:8080, the stand-in in stubs/server): with it, a URL on one of the app's server
     * hosts keeps its path and query but goes to that server; without it the URL stands.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("kolangal.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        return url.replaceFirst("(?i)^https?://(api|dordetec-data|www\\.app-developer)\\.example(?=[/?#]|$)",
                Matcher.quoteReplacement(server.replaceFirst("/+$", "")));
    }
}
