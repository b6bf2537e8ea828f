/*
 * Groups several unrelated callback roles in one class with no fields, so every method behaves the
 * same on any instance. The static helpers form-encode a JSONObject and POST it, returning the
 * first response line. The interface methods turn a Bundle task result into a value or an
 * IOException, log asset-pack sync failures, delegate component creation, and pass ints and
 * ValueHolders through unchanged.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.b4_2;

import callbacks.FailureListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import common.AssetPackLog;
import common.ValueTransform;

import components.ComponentFactory;

import handlers.ResultHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import logs.Logger;

import com.bumptech.glide.load.Options;

import org.json.JSONException;
import org.json.JSONObject;

import transform.IntTransform;

import utils.ConnectionUtils;

import values.ValueHolder;

public final class BundleRpcClient implements FailureListener, IntTransform, Continuation, SuccessContinuation, ComponentFactory, ValueTransform, ResultHandler {
    /**
     * The seven constants are interchangeable instances; the names only label the role a caller
     * uses them for.
     */
    public static final BundleRpcClient FORM_ENCODER = new BundleRpcClient();
    public static final BundleRpcClient RESULT_CONVERTER = new BundleRpcClient();
    public static final BundleRpcClient REGISTRY_CALLBACK = new BundleRpcClient();
    public static final BundleRpcClient ERROR_LOGGER = new BundleRpcClient();
    public static final BundleRpcClient PASSTHROUGH = new BundleRpcClient();
    public static final BundleRpcClient WRAPPED_RESULT = new BundleRpcClient();
    public static final BundleRpcClient TASK_MAPPER = new BundleRpcClient();

    /**
     * Joins pairs as key=value with & between them, URL-encoding both sides as UTF-8 and using the
     * value's toString; {"a":"x y","b":2} gives a=x+y&b=2 in key-iterator order, and an empty
     * object gives an empty string.
     */
    public static String encodeForm(JSONObject json) throws UnsupportedEncodingException, JSONException {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Iterator<String> keys = json.keys(); keys.hasNext();) {
            String key = (String) keys.next();
            Object value = json.get(key);
            if (first) {
                first = false;
            } else {
                sb.append("&");
            }

            sb.append(URLEncoder.encode(key, "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }

        return sb.toString();
    }

    /**
     * Returns the first body line on HTTP 200 (empty if the body is empty), "false : " plus the
     * code otherwise (404 gives "false : 404"), or null after logging any caught exception under
     * tag b.
     */
    public static String postForm(String urlString, JSONObject json) {
        String response;
        HttpURLConnection httpURLConnection;
        URL url;
        BufferedReader bufferedReader;
        try {
            urlString = ConnectionUtils.serverUrl(urlString);
            url = new URL(urlString);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            bufferedWriter.write(encodeForm(json));
            bufferedWriter.flush();
            bufferedWriter.close();
            outputStream.close();
            // The body must be fully written and closed before this call, because reading the code
            // completes the request; on a non-200 reply the body is not read.
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuffer stringBuffer = new StringBuffer("");
                // Only the first line of the response body is read.
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    stringBuffer.append(readLine);
                }

                bufferedReader.close();
                response = stringBuffer.toString();
                return stringBuffer.toString();
            } else {
                return new String("false : " + responseCode);
            }
        } catch (MalformedURLException e) {
            // Every catch returns null, so callers must tell null (exception) apart from the
            // "false : " string (HTTP error).
            Log.e("b", "MalformedURLException: " + e.getMessage());
            return null;
        } catch (ProtocolException e) {
            Log.e("b", "ProtocolException: " + e.getMessage());
            return null;
        } catch (IOException e) {
            Log.e("b", "IOException: " + e.getMessage());
            return null;
        } catch (Exception e) {
            Log.e("b", "Exception: " + e.getMessage());
            return null;
        }
    }

    /**
     * The exception is already formatted into the message, so the logger gets an empty argument
     * array.
     */
    @Override
    public void onFailure(Exception exc) {
        Logger logger = AssetPackLog.LOGGER;
        String format = String.format("Could not sync active asset packs. %s", exc);
        Object[] args = new Object[0];
        logger.error(format, args);
    }

    /**
     * A Bundle holding the google.messenger key completes with null, as does a null Bundle; any
     * other Bundle is passed on as an already finished task.
     */
    @Override
    public Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        return bundle != null && bundle.containsKey("google.messenger") ? Tasks.forResult((Object) null) : Tasks.forResult(bundle);
    }

    /**
     * Failure is turned into an IOException with message SERVICE_NOT_AVAILABLE that keeps the
     * task's exception as its cause.
     */
    @Override
    public Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // Level 3 is Log.DEBUG; the 22 extra characters of capacity match the fixed prefix.
        if (Log.isLoggable("Rpc", 3)) {
            String error = String.valueOf(task.getException());
            StringBuilder message = new StringBuilder(error.length() + 22);
            message.append("Error making request: ");
            message.append(error);
            Log.d("Rpc", message.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public int convert(int i) {
        return i;
    }

    @Override
    public Object create(b4_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public ValueHolder apply(ValueHolder value, Options options) {
        return value;
    }
}
