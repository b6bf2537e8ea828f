/*
 * Drives the upload form in Uploadimage1. Action 0 goes back. Action 1 checks that name, place and
 * description are filled, that the network is up and that an image path is set. It then shows a
 * progress dialog and starts a NetworkTask paired with a MessageHandler on the current looper. Any
 * other action saves the non-empty fields to prefs and opens CropImageActivity for request code
 * 203. Each failed check shows a Tamil toast instead of uploading.
 */
package app.dordetec.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.PrintStream;

import crop.CropMode;
import crop.CropOptions;
import app.menu.MessageHandler;
import brinoria.tamil.dordetec.rangoli.designs.Uploadimage1;
import brinoria.tamil.dordetec.rangoli.designs.crop_image.CropImageActivity;
import utils.ConnectionUtils;

public final class UploadClickListener implements View.OnClickListener {
    public final int action;
    public final Uploadimage1 activity;

    public UploadClickListener(Uploadimage1 uploadimage1, int i) {
        this.action = i;
        this.activity = uploadimage1;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Uploadimage1 uploadimage1 = this.activity;
        if (i != 0) {
            String str = "";
            Intent intent;
            StringBuilder stringBuilder2;
            Toast makeText;
            if (i != 1) {
                // Only non-empty fields are saved, so an empty field keeps whatever value was
                // stored before rather than clearing it.
                if (!uploadimage1.name.getText().toString().equals(str)) {
                    uploadimage1.prefs.putString(uploadimage1.getApplicationContext(), "name", uploadimage1.name.getText().toString());
                }
                if (!uploadimage1.place.getText().toString().equals(str)) {
                    uploadimage1.prefs.putString(uploadimage1.getApplicationContext(), "place", uploadimage1.place.getText().toString());
                }
                if (!uploadimage1.desc.getText().toString().equals(str)) {
                    uploadimage1.prefs.putString(uploadimage1.getApplicationContext(), "description", uploadimage1.desc.getText().toString());
                }
                CropOptions cropOptions = new CropOptions();
                // Cropping is switched on before the options are validated and bundled.
                cropOptions.cropMode = CropMode.ON;
                cropOptions.validate();
                cropOptions.validate();
                intent = new Intent();
                intent.setClass(uploadimage1, CropImageActivity.class);
                Bundle bundle = new Bundle();
                // The source slot is filled with null, so no image is handed to the crop screen
                // through this bundle.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // The crop result returns to Uploadimage1's onActivityResult with request code
                // 203.
                uploadimage1.startActivityForResult(intent, 203);
            } else if (uploadimage1.name.getText().toString().equals(str) || uploadimage1.name.getText().toString().equals(null) || uploadimage1.place.getText().toString().equals(str) || uploadimage1.place.getText().toString().equals(null) || uploadimage1.desc.getText().toString().equals(str) || uploadimage1.desc.getText().toString().equals(null)) {
                Toast.makeText(uploadimage1, "பெயர், ஊர்,குறிப்பு மற்றும் கோலப்புகைப்படத்தையும் உள்ளிடவும்", Toast.LENGTH_SHORT).show();
            } else if (ConnectionUtils.isNetworkAvailable(uploadimage1)) {
                try {
                    // An empty imagepath shows a toast and starts no upload.
                    if (uploadimage1.imagepath.length() <= 0 || uploadimage1.imagepath.equals(null)) {
                        Toast.makeText(uploadimage1, "கோலப்புகைப்படத்தையும் உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            File file = new File(uploadimage1.imagepath);
                            ConnectionUtils.createProgressDialog(uploadimage1, "ஏற்றுகிறது காத்திருக்கவும்...", Boolean.valueOf(false)).show();
                            // The handler is bound to Looper.myLooper(), the looper of the thread
                            // running onClick, so its messages are handled back on that thread.
                            MessageHandler messageHandler = new MessageHandler(this, Looper.myLooper(), 2);
                            // The task and the handler both receive this listener and the same
                            // mode value 2, pairing them for this upload.
                            new NetworkTask(this, file, messageHandler, 2).start();
                        } catch (Exception e) {
                            PrintStream printStream = System.out;
                            StringBuilder stringBuilder3 = new StringBuilder();
                            stringBuilder3.append("Error ");
                            stringBuilder3.append(e);
                            printStream.println(stringBuilder3.toString());
                            // The toast depends on the path. If a path is set, the upload setup
                            // itself failed; if it is empty, the toast asks for the image.
                            if (uploadimage1.imagepath.length() > 0) {
                                makeText = Toast.makeText(uploadimage1, "தகவல் பதிவேற்றுவதில் தவறு ஏற்பட்டுள்ளது.பின்னர் முயற்சிக்கவும்.", Toast.LENGTH_SHORT);
                            } else {
                                makeText = Toast.makeText(uploadimage1, "கோலப்புகைப்படத்தையும் உள்ளிடவும்", Toast.LENGTH_SHORT);
                            }
                            makeText.show();
                        }
                    }
                } catch (Exception e2) {
                    // The outer catch makes the same choice of toast for errors raised during the
                    // path check itself.
                    PrintStream printStream2 = System.out;
                    stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("Error ");
                    stringBuilder2.append(e2);
                    printStream2.println(stringBuilder2.toString());
                    if (uploadimage1.imagepath.length() > 0) {
                        makeText = Toast.makeText(uploadimage1, "தகவல் பதிவேற்றுவதில் தவறு ஏற்பட்டுள்ளது.பின்னர் முயற்சிக்கவும்.", Toast.LENGTH_SHORT);
                    } else {
                        makeText = Toast.makeText(uploadimage1, "கோலப்புகைப்படத்தையும் உள்ளிடவும்", Toast.LENGTH_SHORT);
                    }
                    makeText.show();
                }
            } else {
                Toast.makeText(uploadimage1, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
            }
        } else {
            uploadimage1.onBackPressed();
        }
    }
}
