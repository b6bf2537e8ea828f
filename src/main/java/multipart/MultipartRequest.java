/*
 * Builds a form upload in memory and sends it in one POST. addPart and addFile append parts to
 * body, each opened by the boundary line, and execute must come last: it appends the closing
 * marker, then sends the whole body with its exact length and returns the reply text.
 */
package multipart;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import utils.ConnectionUtils;

/**
 * A multipart/form-data POST of text fields and files. A null URL means the server's data.php,
 * which stores an upload (action insert_kolangal) and lists it among the user uploads.
 */
public class MultipartRequest {
    public static final String DATA_URL = "https://dordetec-data.example/apps/kolangal/data.php";
    public final URL url;
    /**
     * Taken from the clock when the object is created; under the multipart format it must not
     * appear inside any part's content.
     */
    public final String boundary = "----kolangal" + System.currentTimeMillis();
    public final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartRequest(String url) throws IOException {
        // serverUrl sends the request to the kolangal.server system property instead when that is
        // set and the host is one of the app's servers.
        this.url = new URL(ConnectionUtils.serverUrl(url == null ? DATA_URL : url));
    }

    public void addPart(String name, String value) throws IOException {
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        write(value == null ? "" : value);
        write("\r\n");
    }

    /** The file goes in the part named "image". */
    public void addFile(File file) throws IOException {
        // Every file is labelled image/jpeg, whatever its content.
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"" + file.getName() + "\"\r\n");
        write("Content-Type: image/jpeg\r\n\r\n");
        InputStream in = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at end of file, which ends the copy.
        while ((n = in.read(buffer)) > 0) {
            body.write(buffer, 0, n);
        }
        in.close();
        write("\r\n");
    }

    /** Sends the request and returns the reply's text; a status other than 200 throws. */
    public String execute() throws IOException {
        write("--" + boundary + "--\r\n");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // body.size() is taken after the closing marker is written, so the declared length matches
        // every byte sent.
        connection.setFixedLengthStreamingMode(body.size());
        OutputStream out = connection.getOutputStream();
        body.writeTo(out);
        out.close();
        int code = connection.getResponseCode();
        // Any other status throws, even another 2xx such as 201.
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            reply.write(buffer, 0, n);
        }
        in.close();
        // The reply is decoded as UTF-8 and trimmed of surrounding whitespace, such as a trailing
        // newline.
        return reply.toString("UTF-8").trim();
    }

    public void write(String text) throws IOException {
        body.write(text.getBytes("UTF-8"));
    }
}
