/*
 * Runs one network call on its own thread, chosen by taskType. Results are not returned: they land
 * in the static fields of ServerResponse, in shared preferences, or in the uploadResponse field of
 * the owning activity. owner and payload have a different required type for each branch. Construct
 * the task, then call start so run executes off the UI thread.
 */
package app.dordetec.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import analytics.BundleRpcClient;
import multipart.MultipartRequest;
import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import server.ServerResponse;
import utils.ConnectionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 0 posts version and registration fields, type 1 sends the registration, and any other type
 * uploads a user's dordetec as multipart. Each path ends by sending message 0 to handler.
 */
public final class NetworkTask extends Thread {
    public final int taskType;
    public final Object owner;
    public final Serializable payload;
    public final Handler handler;

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                final MainActivity activity = (MainActivity) owner;
                final String vname = ConnectionUtils.getVersionName(activity);
                final int vcode = ConnectionUtils.getVersionCode(activity);
                // For types 0 and 1, owner must be a MainActivity and payload a String array whose
                // first element is the registration id.
                String regId = ((String[]) payload)[0];
                JSONObject json = new JSONObject();
                try {
                    json.put("vname", vname);
                    // The version code is sent as a decimal string, for example "12".
                    json.put("vcode", Integer.toString(vcode));
                    // The Android ID is sent in the field named "email".
                    json.put("email", "" + ConnectionUtils.getAndroidId(activity));
                    json.put("regid", regId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply goes into the static ServerResponse.response, so other code reads it
                // from there rather than from this task.
                ServerResponse.response = BundleRpcClient.postForm("https://api.example/appgcm/gcmkolangal/update.php", json);
                System.out.println("response : " + ServerResponse.response);
                try {
                    System.out.println("ERROR----" + ServerResponse.response);
                    // A null reply is only logged; nothing is parsed and fcm_update is not
                    // written.
                    if (ServerResponse.response == null)
                        System.out.println("ERROR----" + ServerResponse.response + "1");
                    else {
                        System.out.println("ERROR----" + ServerResponse.response + "2");
                        // The reply must be a JSON array. Any other text raises JSONException,
                        // which the catch below only logs, so fcm_update is not written.
                        ServerResponse.responseArray = new JSONArray(ServerResponse.response);
                        System.out.println("result---/" + ServerResponse.response);
                        // Example: a reply "[{},{}]" writes fcm_update twice with the same version
                        // code, while "[]" writes nothing.
                        for (int j = 0; j < ServerResponse.responseArray.length(); j++) {
                            // Each element is read only to check that it is a JSON object; if one
                            // is not, JSONException ends the loop.
                            ServerResponse.responseArray.getJSONObject(j);
                            Context context = activity;
                            final SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
                            final int vcode1 = ConnectionUtils.getVersionCode(context);
                            final SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("fcm_update", vcode1);
                            editor.commit();
                        }
                    }
                } catch (JSONException e) {
                    System.out.println("ERROR----" + ServerResponse.response + "3");
                } catch (ParseException e) {
                    System.out.println("ERROR----" + ServerResponse.response + "4");
                }
                handler.sendEmptyMessage(0);
            }
            break;
            case 1: {
                // Uses the same payload and owner rules as type 0. The work is done inside
                // ServerResponse.sendRegistration, which receives the Android ID, version name and
                // version code.
                String registrationId = ((String[]) payload)[0];
                MainActivity activity = (MainActivity) owner;
                ServerResponse.sendRegistration(registrationId, ConnectionUtils.getAndroidId(activity),
                        ConnectionUtils.getVersionName(activity), ConnectionUtils.getVersionCode(activity),
                        activity);
                handler.sendEmptyMessage(0);
            }
            break;
            default: {
                MultipartRequest multipart = null;
                try {
                    multipart = new MultipartRequest(null);
                } catch (IOException ex) {
                    System.out.println(" error  " + ex);
                    ex.printStackTrace();
                    // Without a request nothing is sent; the handler still hears back.
                    handler.sendEmptyMessage(0);
                    return;
                }
                try {
                    multipart.addPart("action", "insert_kolangal");
                    // For this type, owner must be an UploadClickListener and payload a File.
                    multipart.addPart("user_name", ((UploadClickListener) owner).activity.name.getText().toString());
                    multipart.addPart("user_address", ((UploadClickListener) owner).activity.place.getText().toString());
                    multipart.addPart("kolangal_description", ((UploadClickListener) owner).activity.desc.getText().toString());
                    multipart.addPart("android_id", ConnectionUtils.getAndroidId(((UploadClickListener) owner).activity));
                    // The registration id comes from the "token" preference.
                    multipart.addPart("registration_id", ((UploadClickListener) owner).activity.prefs.getString(((UploadClickListener) owner).activity, "token"));
                    System.out.println("==============file" + payload);
                    // If the file does not exist, only the text parts are sent.
                    if (((File) payload).exists())
                        multipart.addFile((File) payload);
                    ((UploadClickListener) owner).activity.uploadResponse = multipart.execute();
                    System.out.println("SERVER REPLIED:" + ((UploadClickListener) owner).activity.uploadResponse);
                    System.out.println("==============REPLIED" + ((UploadClickListener) owner).activity.uploadResponse);
                } catch (IOException ex) {
                    // An IOException from any part of building or sending is printed, and the
                    // handler below is still notified.
                    System.err.println(" error " + ex);
                }
                handler.sendEmptyMessage(0);
            }
            break;
        }
    }

    /**
     * The fields are set before start is called, and Thread.start makes them visible to run on the
     * new thread.
     */
    public NetworkTask(final Object owner, final Serializable payload, final Handler handler, final int taskType) {
        super();
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
        this.handler = handler;
    }
}
