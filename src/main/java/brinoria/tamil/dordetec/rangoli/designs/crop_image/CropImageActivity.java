/*
 * Decodes one image, either the given Uri or one chosen in the system picker, and shows it under a
 * CropOverlayView. When the done button is tapped, it crops the overlay's rectangle out of the
 * full-size bitmap. The overlay gets the crop mode before any image and the bitmap's pixel size
 * once decoding succeeds. getCropRect's rectangle is used directly as bitmap coordinates.
 */
package brinoria.tamil.dordetec.rangoli.designs.crop_image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import brinoria.tamil.dordetec.rangoli.designs.R;
import crop.CropOptions;
import crop.CropActivityResult;

/**
 * The crop screen. The intent's bundle "CROP_IMAGE_EXTRA_BUNDLE" holds the image Uri
 * ("CROP_IMAGE_EXTRA_SOURCE"; null lets the user pick one) and the CropOptions
 * ("CROP_IMAGE_EXTRA_OPTIONS"). The button writes the window's part of the image as a JPEG in the
 * cache folder and returns RESULT_OK with its file Uri in "CROP_IMAGE_EXTRA_RESULT"; an image that
 * cannot be read or written returns 204.
 */
public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int PICK_IMAGE = 200;
    public static final int RESULT_ERROR = 204;
    public CropOptions options;
    public Bitmap bitmap;
    public ImageView imageView;
    public CropOverlayView overlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        imageView = findViewById(R.id.crop_image);
        overlay = findViewById(R.id.crop_overlay);
        findViewById(R.id.crop_done).setOnClickListener(this);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        overlay.cropMode = options.cropMode;
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (source != null) {
            showImage(source);
        } else if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE) {
            // A cancelled pick or a result without a Uri ends the screen as RESULT_CANCELED.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                showImage(data.getData());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    public void showImage(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // Decodes at full size; a stream that is not an image yields null, which is handled
            // like an exception.
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        imageView.setImageBitmap(bitmap);
        // Gives the overlay the bitmap's pixel size, the same space that getCropRect's rectangle
        // is cut from below.
        overlay.setImageSize(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void onClick(View view) {
        try {
            Rect window = overlay.getCropRect();
            // A rectangle reaching outside the bitmap makes createBitmap throw, which ends in
            // RESULT_ERROR.
            Bitmap cropped = Bitmap.createBitmap(bitmap, window.left, window.top, window.width(), window.height());
            // The fixed name means each crop overwrites the file from the previous one.
            File file = new File(getCacheDir(), "cropped.jpg");
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90 out of 100.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Intent result = new Intent();
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropActivityResult(Uri.fromFile(file)));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_ERROR);
        }
        // Finishes on success and on failure alike.
        finish();
    }
}
