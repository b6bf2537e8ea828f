/*
 * Handles WebView page loads for three screens. A page start shows a progress dialog through
 * ConnectionUtils, and a page finish dismisses ConnectionUtils.progressDialog. Every link the page
 * tries to follow is handed to other apps as a browsable VIEW intent, not loaded in the WebView.
 * The type given at construction only picks which activity cast is used, since the three branches
 * otherwise match. Load errors are ignored.
 */
package app.dordetec.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import utils.ConnectionUtils;
import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import brinoria.tamil.dordetec.rangoli.designs.ST_Activity;
import brinoria.tamil.dordetec.rangoli.designs.dordetec_sirappucon;

/**
 * One WebViewClient shared by three activities. type 0 expects MainActivity, 1 expects
 * ST_Activity, and any other value expects dordetec_sirappucon. A mismatched activity makes the casts
 * throw. The page callbacks swallow that error, and link handling only prints it.
 */
public final class PageViewClient extends WebViewClient {
    public final int type;
    public final AppCompatActivity activity;

    public PageViewClient(AppCompatActivity context, int type) {
        this.type = type;
        activity = context;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        try {
            // All three cases dismiss the same static dialog, so type makes no difference here; a
            // null progressDialog throws, and that is swallowed.
            switch (type) {
                case 0: {
                    ConnectionUtils.progressDialog.dismiss();
                    break;
                }
                case 1: {
                    ConnectionUtils.progressDialog.dismiss();
                    break;
                }
                default: {
                    ConnectionUtils.progressDialog.dismiss();
                    break;
                }
            }
        } catch (Exception e) {
        }
        // The superclass call runs after the try, so it happens even when the dismiss fails.
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        try {
            switch (type) {
                case 0: {
                    // Each page start builds and shows a new dialog with a fixed message, so a
                    // page that redirects shows one dialog per start.
                    ConnectionUtils.createProgressDialog((MainActivity) activity, "காத்திருக்கவும்", Boolean.TRUE).show();
                    break;
                }
                case 1: {
                    ConnectionUtils.createProgressDialog((ST_Activity) activity, "காத்திருக்கவும்", Boolean.TRUE).show();
                    break;
                }
                default: {
                    ConnectionUtils.createProgressDialog((dordetec_sirappucon) activity, "காத்திருக்கவும்", Boolean.TRUE).show();
                    break;
                }
            }
        } catch (Exception e) {
        }
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (type) {
            case 0: {
                try {
                    // A VIEW intent with the BROWSABLE category and the URL as data lets Android
                    // choose an app, such as a browser, to open it. If no app can handle it,
                    // startActivity throws and the stack trace is printed.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(Uri.parse(url));
                    ((MainActivity) activity).startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    intent2.addCategory("android.intent.category.BROWSABLE");
                    intent2.setData(Uri.parse(url));
                    ((ST_Activity) activity).startActivity(intent2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    Intent intent3 = new Intent();
                    intent3.setAction("android.intent.action.VIEW");
                    intent3.addCategory("android.intent.category.BROWSABLE");
                    intent3.setData(Uri.parse(url));
                    ((dordetec_sirappucon) activity).startActivity(intent3);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            }
        }
        // Returning true for every URL stops the WebView loading it itself, so the current page
        // stays while the link opens elsewhere.
        return true;
    }
}
