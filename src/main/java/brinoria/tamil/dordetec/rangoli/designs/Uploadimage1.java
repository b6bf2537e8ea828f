/*
 * Collects a cropped kolam image plus name, place and description fields, and wires the controls
 * to UploadClickListener, which gets this activity and a code per control: 0 for the toolbar
 * arrow, 1 for the upload button and 2 for the image. The crop screen's reply arrives in
 * onActivityResult, which loads the bitmap, records imagepath and shows the preview. Ads are set
 * up only when ConnectionUtils reports a network at creation; otherwise both ad containers are
 * hidden. Back press closes this screen and opens UserActivity.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;

import java.io.IOException;
import java.util.ArrayList;

import app.graph.AdHelper;

import brinoria.tamil.dordetec.rangoli.designs.crop_image.CropImageActivity;

import utils.ConnectionUtils;

import app.dordetec.listeners.UploadClickListener;
import app.dordetec.listeners.AdInitListener;

import crop.CropActivityResult;
import crop.CropResult;

/**
 * Screen where the user picks and crops a dordetec image and enters name, place and description for
 * upload. Ads are shown only when a network is available.
 */
public class Uploadimage1 extends AppCompatActivity {

    public AdHelper prefs;
    public String imagepath = "";
    public String uploadResponse;
    public EditText name,place,desc;
    public ImageView img;
    public Button upload;
    public LinearLayout adslay;
    public RelativeLayout adsview;
    public Bitmap bitmap;
    public ArrayList item;
    /**
     * Click code handed to UploadClickListener for the toolbar navigation control; the upload
     * button and the image use the literal codes 1 and 2.
     */
    public static final int DEFAULT = 0;
    public Dialog mdialog;
    /**
     * Never assigned in this class, so it can still be null when onDestroy checks it.
     */
    public MaxAdView adView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the image crop screen
        if (requestCode == 203)
        {
            CropResult result = null;
            if (data != null)
            {
                // The extra is cast to CropActivityResult and held as CropResult. With no intent data, result stays
                // null.
                result = (CropActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            // RESULT_OK is tested first, so RESULT_ERROR is only considered for other codes; any
            // remaining code, such as a cancel, changes nothing and shows no toast.
            if (resultCode == RESULT_OK)
            {

                try {

                    // The bitmap is read through the content resolver from result.uri. Only after it
                    // loads are imagepath and the preview updated, so an IOException leaves both
                    // at their earlier values.
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.uri);
                    imagepath = result.uri.getPath();
                    img.setImageBitmap(bitmap);
                    Toast.makeText(this, "உங்களது கோலப்படம் தேர்ந்தெடுக்கப்பட்டது", Toast.LENGTH_LONG).show();

                } catch (IOException e) {
                    Toast.makeText(this, "உங்களது கோலப்படம் தேர்ந்தெடுக்கப்படவில்லை", Toast.LENGTH_LONG).show();
                    e.printStackTrace();

                }



            }
            // crop failed
            else if (resultCode == CropImageActivity.RESULT_ERROR)
            {
                Toast.makeText(this, "உங்களது கோலப்படம் தேர்ந்த்தெடுக்கப்படவில்லை", Toast.LENGTH_LONG).show();

            }

        }

    }

    @Override
    public void onBackPressed() {
        // finish() is called before startActivity, so this screen is closed rather than left on
        // the back stack beneath the new UserActivity.
        finish();

        Intent in = new Intent(Uploadimage1.this,UserActivity.class);
        startActivity(in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // An empty VmPolicy.Builder enables no VM checks, so this replaces whatever VM policy the
        // process had with one that detects nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        prefs = new AdHelper(20,null);
        setContentView(R.layout.activity_uploadimage1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar ran first;
        // the title is the value AdHelper holds under "tooltitle".
        getSupportActionBar().setTitle(prefs.getString(getApplicationContext(),"tooltitle"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new UploadClickListener(this,DEFAULT));

        name = findViewById(R.id.us_name);
        place = findViewById(R.id.us_place);
        desc = findViewById(R.id.us_description);
        img =findViewById(R.id.us_image);
        upload = findViewById(R.id.upload);
        adslay = findViewById(R.id.ads_lay);
        adsview = findViewById(R.id.ads_layview);
        TextView tv_ads = findViewById(R.id.adstxt);

        upload.setOnClickListener(new UploadClickListener(this,1));
        img.setOnClickListener(new UploadClickListener(this,2));
        // Connectivity is checked once, at creation; onResume does not repeat it, so ads stay
        // hidden even if the network comes back later.
        if(ConnectionUtils.isNetworkAvailable(Uploadimage1.this)){
            adsview.setVisibility(View.VISIBLE);
            adslay.setVisibility(View.VISIBLE);
            // The mediation provider is set on the SDK instance before initializeSdk is called,
            // and AdInitListener receives this activity for the completion callback.
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.initializeSdk(this, new AdInitListener(this));
        }else {
            adsview.setVisibility(View.GONE);
            adslay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
}
