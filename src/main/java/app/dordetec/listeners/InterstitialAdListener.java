/*
 * Reacts to interstitial ad events for five different screens. Load and failure events are only
 * logged, with the same text for every kind. The hide event is where control moves on. Depending
 * on kind, it shows the exit splash, resets the paint screen, returns to MainActivity or the grid,
 * or simply finishes the activity. Each hide branch casts the activity unchecked, so the activity
 * must be the type its kind implies.
 */
package app.dordetec.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.ST_Activity;
import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;
import brinoria.tamil.dordetec.rangoli.designs.dordetec_sirappucon;

/**
 * Interstitial callbacks. Kind selects the cast of activity when the ad closes: 0 MainActivity, 1
 * PaintActivity, 2 ST_Activity, 3 Viewkolam, any other dordetec_sirappucon.
 */
public final class InterstitialAdListener implements MaxAdListener {
    public final int kind;
    /**
     * Held as AppCompatActivity and downcast only in onAdHidden.
     */
    public final AppCompatActivity activity;

    public InterstitialAdListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Every kind writes the same line under the "Ins_Ad" tag at error level.
        switch (kind) {
            case 0: {
                Log.e("Ins_Ad", "interstitial_Ad_Loded");
                break;
            }
            case 1: {
                Log.e("Ins_Ad", "interstitial_Ad_Loded");
                break;
            }
            case 2: {
                Log.e("Ins_Ad", "interstitial_Ad_Loded");
                break;
            }
            case 3: {
                Log.e("Ins_Ad", "interstitial_Ad_Loded");
                break;
            }
            default: {
                Log.e("Ins_Ad", "interstitial_Ad_Loded");
            }

        }
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError e) {
        switch (kind) {
            case 0: {
                // The error's message text is appended directly to the prefix, with no separator.
                Log.e("ins_LoadFailed", "ins_LoadFailed" + e.getMessage());
                break;
            }
            case 1: {
                Log.e("ins_LoadFailed", "ins_LoadFailed" + e.getMessage());
                break;
            }
            case 2: {
                Log.e("ins_LoadFailed", "ins_LoadFailed" + e.getMessage());
                break;
            }
            case 3: {
                Log.e("ins_LoadFailed", "ins_LoadFailed" + e.getMessage());
                break;
            }
            default: {
                Log.e("ins_LoadFailed", "ins_LoadFailed" + e.getMessage());
            }

        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

        // Every kind logs the ad and the error under two separate tags.
        switch (kind) {
            case 0: {
                Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
                Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);
                break;
            }
            case 1: {
                Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
                Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);
                break;
            }
            case 2: {
                Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
                Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);
                break;
            }
            case 3: {
                Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
                Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);
                break;
            }
            default: {
                Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
                Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);
            }

        }
    }

    /**
     * Clicks and displays are ignored, and only hiding the ad moves the app forward.
     */
    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        switch (kind) {
            // Kind 0 hands control to MainActivity's exit splash.
            case 0: {
                ((MainActivity) (this.activity)).showExitSplash();
                break;
            }
            case 1: {
                PaintActivity paintActivity = (PaintActivity) this.activity;
                // Kind 1 stores white as the background colour and resets the shared paint view
                // before finishing, so the next drawing starts clean.
                paintActivity.prefs.putInt(paintActivity, "backgroundcolor", Color.WHITE);
                PaintActivity.paintView.reset();
                paintActivity.finish();
                break;
            }
            case 2: {
                // Kind 2 reads the "Noti_add" flag. When it is 1, the flag is reset to 0 and
                // MainActivity is started before finishing, so a later close only finishes. Any
                // other value only finishes.
                ST_Activity stActivity = (ST_Activity) this.activity;
                int notificationFlag = stActivity.prefs.getInt(stActivity, "Noti_add");

                if (notificationFlag == 1) {
                    stActivity.prefs.putInt(stActivity.getApplicationContext(), "Noti_add", 0);
                    stActivity.startActivity(new Intent(stActivity, MainActivity.class));
                    stActivity.finish();
                } else {
                    stActivity.finish();
                }
                break;
            }
            case 3: {
                Viewkolam viewkolam = (Viewkolam) this.activity;
                // For kind 3, category 5 finishes and opens Grid_view, and every other category
                // only finishes. Calling finish before startActivity still launches the new
                // screen, because finish only schedules the close.
                switch (viewkolam.categoryId) {
                    case 5: {
                        viewkolam.finish();
                        viewkolam.startActivity(new Intent(viewkolam, Grid_view.class));
                        break;
                    }
                    default: {
                        viewkolam.finish();
                    }

                }
                break;
            }
            // Any other kind, negatives included, casts to dordetec_sirappucon and finishes it.
            default: {
                ((dordetec_sirappucon) (this.activity)).finish();
            }

        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }
}
