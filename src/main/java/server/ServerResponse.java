package server;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.BundleRpcClient;

/**
 * Registers the messaging token with the app's server, in the same form as the update request. The
 * reply's first line and its JSON array stay here; a reply array of objects marks the token as
 * registered ("isvalid" = 1), so the home screen does not send it again.
 */
public final class ServerResponse {
    public static String response;
    public static JSONArray responseArray;

    public static void sendRegistration(String regId, String androidId, String versionName, int versionCode, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("vname", versionName);
            json.put("vcode", Integer.toString(versionCode));
            // A null id is sent as the text "null".
            json.put("email", "" + androidId);
            json.put("regid", regId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null reply skips parsing and leaves "isvalid" unchanged.
        response = BundleRpcClient.postForm("https://api.example/appgcm/gcmkolangal/update.php", json);
        System.out.println("registration response : " + response);
        try {
            if (response != null) {
                responseArray = new JSONArray(response);
                if (responseArray.length() > 0) {
                    // Only the first element is checked; it must be a JSON object, or
                    // getJSONObject throws and the flag is not set.
                    responseArray.getJSONObject(0);
                    // commit writes the flag before returning.
                    context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt("isvalid", 1).commit();
                }
            }
        } catch (JSONException e) {
            // If the reply is not a JSON array, responseArray keeps its earlier value.
            System.out.println("registration failed : " + response);
        }
    }
}
