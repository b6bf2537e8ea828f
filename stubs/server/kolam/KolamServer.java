// Stand-in for the app's own server, which can't be had here: a small HTTP server on this machine (the
// JDK's com.sun.net.httpserver) that does the work of every endpoint the app calls, keeping what it
// receives in a folder. Start: java stubs/server/kolam/KolamServer.java PORT DIR
// The app reaches it through the system property kolangal.server (utils.ConnectionUtils.serverUrl).
//   POST /apps/kolangal/data.php      action=trending_kolangal | select_kolangal, last_id: the next page of the
//                                     uploads after the row last_id (0 = first page) as a one-line JSON array,
//                                     "failed" when none; trending is newest first, select oldest first.
//                                     multipart action=insert_kolangal + one file part: stores the upload.
//   POST /appgcm/gcmkolangal/update.php   vname, vcode, email (the device id), regid: records the token.
//   POST /apps/appfeedback.php        type, feedback (URL-encoded once more by the app), email, vcode, model.
//   GET  /privacy.php                 the privacy page;  GET /apps/kolangal/uploads/N.EXT  a stored image.
package kolam;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class KolamServer {
    /** Rows per page; more than the app's paging thresholds (6 in the grid, 3 in the list). */
    static final int PAGE_SIZE = 10;
    static final String UPLOADS = "/apps/kolangal/uploads/";

    final File uploads;
    final File feedback;
    final File tokens;

    KolamServer(File dir) {
        uploads = new File(dir, "kolangal");
        feedback = new File(dir, "feedback");
        tokens = new File(dir, "tokens");
        uploads.mkdirs();
        feedback.mkdirs();
        tokens.mkdirs();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Kolam server on http://127.0.0.1:" + server.getAddress().getPort() + ", data in " + args[1]);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port), storing into dir; stop it with stop(0). */
    public static HttpServer start(int port, File dir) throws IOException {
        KolamServer kolam = new KolamServer(dir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", kolam::handle);
        server.start();
        return server;
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "text/plain; charset=UTF-8";
        int status = 200;
        byte[] reply;
        try {
            Form form = parse(exchange.getRequestBody().readAllBytes(), exchange.getRequestHeaders().getFirst("Content-Type"));
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            File image = path.matches(Pattern.quote(UPLOADS) + "[0-9]+\\.[a-z0-9]+") ? new File(uploads, path.substring(UPLOADS.length())) : null;
            if (path.equals("/apps/kolangal/data.php")) {
                reply = data(form, host).getBytes(UTF_8);
            } else if (path.equals("/appgcm/gcmkolangal/update.php")) {
                reply = register(form.fields).getBytes(UTF_8);
            } else if (path.equals("/apps/appfeedback.php")) {
                reply = feedback(form.fields).getBytes(UTF_8);
            } else if (path.equals("/privacy.php")) {
                type = "text/html; charset=UTF-8";
                reply = ("<html><head><meta charset=\"UTF-8\"><title>Privacy Policy</title></head><body>"
                        + "<h1>Privacy Policy</h1><p>This server keeps what the app sends it: the designs users upload"
                        + " (name, place, description, device id, push token and image), feedback (text, email, app"
                        + " version, device model) and each device's push token with its app version.</p></body></html>").getBytes(UTF_8);
            } else if (image != null && image.isFile()) {
                type = URLConnection.guessContentTypeFromName(image.getName());
                reply = Files.readAllBytes(image.toPath());
            } else {
                status = 404;
                reply = "not found".getBytes(UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = "failed".getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** data.php: the two lists, and the multipart upload. */
    synchronized String data(Form form, String host) throws IOException {
        String action = form.fields.get("action");
        if ("insert_kolangal".equals(action)) {
            return insert(form);
        }
        boolean newestFirst = "trending_kolangal".equals(action);
        if (!newestFirst && !"select_kolangal".equals(action)) {
            return "failed";
        }
        int lastId = Integer.parseInt(form.fields.getOrDefault("last_id", "0").trim());
        List<Integer> ids = ids(uploads);
        if (newestFirst) {
            Collections.reverse(ids);
        }
        StringBuilder json = new StringBuilder("[");
        int count = 0;
        for (int id : ids) {
            boolean after = newestFirst ? lastId == 0 || id < lastId : id > lastId;
            if (!after) {
                continue;
            }
            if (count == PAGE_SIZE) {
                break;
            }
            Properties row = load(new File(uploads, id + ".properties"));
            json.append(count++ == 0 ? "{" : ",{").append("\"id\":").append(id);
            for (String key : new String[]{"user_name", "user_address", "kolangal_description"}) {
                json.append(",\"").append(key).append("\":").append(quote(row.getProperty(key, "")));
            }
            json.append(",\"kolangal_path\":").append(quote("http://" + host + UPLOADS + row.getProperty("file"))).append("}");
        }
        return count == 0 ? "failed" : json.append("]").toString();
    }

    /** Stores the image and its row under the next id; the row then lists. Without an image: failed. */
    String insert(Form form) throws IOException {
        if (form.file == null) {
            return "failed";
        }
        List<Integer> ids = ids(uploads);
        int id = ids.isEmpty() ? 1 : ids.get(ids.size() - 1) + 1;
        String ext = form.fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? form.fileName.replaceFirst(".*\\.", "").toLowerCase() : "jpg";
        Files.write(new File(uploads, id + "." + ext).toPath(), form.file);
        Properties row = new Properties();
        for (String key : new String[]{"user_name", "user_address", "kolangal_description", "android_id", "registration_id"}) {
            row.setProperty(key, form.fields.getOrDefault(key, ""));
        }
        row.setProperty("file", id + "." + ext);
        store(row, new File(uploads, id + ".properties"));
        return "{\"status\":\"success\",\"id\":" + id + "}";
    }

    /** update.php: one record per device (email carries the device id); answers it as a JSON array. */
    synchronized String register(Map<String, String> fields) throws IOException {
        String email = fields.getOrDefault("email", "");
        String regid = fields.getOrDefault("regid", "");
        if (regid.isEmpty()) {
            return "[]";
        }
        Properties row = new Properties();
        row.putAll(fields);
        store(row, new File(tokens, URLEncoder.encode(email, UTF_8) + ".properties"));
        return "[{\"email\":" + quote(email) + ",\"regid\":" + quote(regid) + ",\"vcode\":" + quote(fields.getOrDefault("vcode", "")) + "}]";
    }

    /** appfeedback.php: stores the feedback under the next number, its text decoded the once more it was encoded. */
    synchronized String feedback(Map<String, String> fields) throws IOException {
        Properties row = new Properties();
        row.putAll(fields);
        row.setProperty("feedback", URLDecoder.decode(fields.getOrDefault("feedback", ""), UTF_8));
        List<Integer> ids = ids(feedback);
        int id = ids.isEmpty() ? 1 : ids.get(ids.size() - 1) + 1;
        store(row, new File(feedback, id + ".properties"));
        return "success";
    }

    /** The ids N of the N.properties files in dir, ascending. */
    static List<Integer> ids(File dir) {
        List<Integer> ids = new ArrayList<>();
        String[] names = dir.list();
        for (String name : names == null ? new String[0] : names) {
            if (name.matches("[0-9]+\\.properties")) {
                ids.add(Integer.parseInt(name.substring(0, name.indexOf('.'))));
            }
        }
        Collections.sort(ids);
        return ids;
    }

    static Properties load(File file) throws IOException {
        Properties props = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), UTF_8)) {
            props.load(in);
        }
        return props;
    }

    static void store(Properties props, File file) throws IOException {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            props.store(out, null);
        }
    }

    /** A JSON string; everything outside printable ASCII as \\u escapes, so the reply reads the same in any charset. */
    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /** A request's fields: a URL-encoded form, or multipart/form-data whose one file part goes to fileName/file. */
    static final class Form {
        final Map<String, String> fields = new HashMap<>();
        String fileName;
        byte[] file;
    }

    static Form parse(byte[] body, String contentType) {
        Form form = new Form();
        Matcher boundary = Pattern.compile("(?i)multipart/form-data.*boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            for (String pair : new String(body, UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    form.fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
                }
            }
            return form;
        }
        // Latin-1 maps each byte to one char, so the parts can be cut as text and turned back into bytes.
        String all = new String(body, ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        int pos = all.indexOf(delimiter);
        while (pos >= 0 && !all.startsWith("--", pos + delimiter.length())) {
            int start = all.indexOf("\r\n", pos) + 2;
            int end = all.indexOf("\r\n" + delimiter, start);
            int blank = all.indexOf("\r\n\r\n", start);
            if (start < 2 || end < 0 || blank < 0 || blank > end) {
                break;
            }
            String head = all.substring(start, blank);
            byte[] value = all.substring(blank + 4, end).getBytes(ISO_8859_1);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (fileName.find()) {
                form.fileName = fileName.group(1);
                form.file = value;
            } else if (name.find()) {
                form.fields.put(name.group(1), new String(value, UTF_8));
            }
            pos = end + 2;
        }
        return form;
    }
}
