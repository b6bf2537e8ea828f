package brinoria.tamil.dordetec.rangoli.designs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.BundleRpcClient;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import kolam.KolamServer;
import multipart.MultipartRequest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's own server requests, sent through the kolangal.server setting to the stand-in in stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    File data;
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        data = folder.newFolder("data");
        server = KolamServer.start(0, data);
        System.setProperty("kolangal.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("kolangal.server");
        server.stop(0);
    }

    /** Uploads as NetworkTask sends them, then both lists paged as the app pages: each row once, then "failed". */
    @Test
    public void uploadsListOncePerRowInBothListsThenFailed() throws Exception {
        String users = "https://dordetec-data.example/apps/kolangal/data.php";
        assertTrue(BundleRpcClient.postForm(users, page("select_kolangal", 0)).contains("failed"));
        File image = folder.newFile("kolam.jpg");
        Files.write(image.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        for (int i = 1; i <= 12; i++) {
            MultipartRequest upload = new MultipartRequest(null);
            upload.addPart("action", "insert_kolangal");
            upload.addPart("user_name", "பெயர் " + i);
            upload.addPart("user_address", "ஊர்");
            upload.addPart("kolangal_description", "குறிப்பு");
            upload.addPart("android_id", "device");
            upload.addPart("registration_id", "");
            upload.addFile(image);
            assertTrue(upload.execute().contains("success"));
        }

        List<JSONObject> trending = walk("https://api.example/apps/kolangal/data.php", "trending_kolangal");
        List<JSONObject> uploads = walk(users, "select_kolangal");
        assertEquals(12, trending.size());
        assertEquals(12, uploads.size());
        for (int i = 0; i < 12; i++) {
            assertEquals(12 - i, trending.get(i).getInt("id"));
            assertEquals(i + 1, uploads.get(i).getInt("id"));
        }
        JSONObject last = uploads.get(11);
        assertEquals("பெயர் 12", last.getString("user_name"));
        assertArrayEquals(Files.readAllBytes(image.toPath()),
                new URL(last.getString("kolangal_path")).openStream().readAllBytes());
    }

    /** The feedback form of MainActivity.sendFeedback is stored with its text decoded. */
    @Test
    public void feedbackIsStoredDecoded() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.sendFeedback("நல்ல கோலங்கள் & 100% நன்றி", "me@mail.example");

        Properties row = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(new File(data, "feedback/1.properties")), "UTF-8")) {
            row.load(in);
        }
        assertEquals("நல்ல கோலங்கள் & 100% நன்றி", row.getProperty("feedback"));
        assertEquals("me@mail.example", row.getProperty("email"));
    }

    /** Pages as the app does: again with the id of the last row shown, until a reply contains "failed". */
    static List<JSONObject> walk(String url, String action) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        int lastId = 0;
        String reply;
        for (int n = 0; n < 20 && !(reply = BundleRpcClient.postForm(url, page(action, lastId))).contains("failed"); n++) {
            JSONArray page = new JSONArray(reply);
            for (int i = 0; i < page.length(); i++) {
                rows.add(page.getJSONObject(i));
            }
            lastId = rows.get(rows.size() - 1).getInt("id");
        }
        return rows;
    }

    static JSONObject page(String action, int lastId) throws Exception {
        return new JSONObject().put("action", action).put("last_id", "" + lastId);
    }
}
