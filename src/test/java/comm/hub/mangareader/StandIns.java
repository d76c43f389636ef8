package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.MangaSite;

import unnamed.AppConstants;

/**
 * Starts the stand-ins (the manga site and firebase-server on stubs/firebase-data.json) and drives
 * the app from its launcher under Robolectric, handing on each activity that one starts. Servers
 * are started once per data set and live until the JVM ends.
 */
public final class StandIns {

    private StandIns() {
    }

    /** The site stand-in's address, started on a free port on first use. */
    public static synchronized String site() throws IOException {
        String url = System.getProperty("standin.site");
        if (url == null) {
            url = MangaSite.start(0, new File("stubs/catalogue.txt")).getBaseUrl();
            System.setProperty("standin.site", url);
        }
        return url;
    }

    /**
     * Starts firebase-server on the data file, its domain pointed at the site and the given keys of
     * its child changed, and points the app at it through the firebase.url setting.
     */
    public static synchronized String firebase(Map<String, String> changes) throws Exception {
        JsonObject data;
        try (FileReader reader = new FileReader("stubs/firebase-data.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject tag = data.getAsJsonObject("mangahubv1");
        JsonObject child = tag.getAsJsonObject(tag.keySet().iterator().next());
        child.addProperty("domain", site());
        changes.forEach(child::addProperty);
        String json = data.toString();
        String key = "standin.firebase." + json.hashCode();
        String url = System.getProperty(key);
        if (url == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            File file = File.createTempFile("firebase-data", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            Process process = new ProcessBuilder("node", "node_modules/firebase-server/bin/firebase-server.js",
                    "-p", String.valueOf(port), "-a", "127.0.0.1", "-f", file.getAbsolutePath())
                    .directory(new File("stubs")).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            waitForPort(port);
            url = "http://localhost:" + port;
            System.setProperty(key, url);
        }
        System.setProperty("firebase.url", url);
        return url;
    }

    private static void waitForPort(int port) throws Exception {
        for (int i = 0; i < 200; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        throw new IOException("firebase-server did not start on port " + port);
    }

    /** The user grants the storage permission that the app asks for. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Adds a second child under the data's tag: a copy of the settings child with the given values
     * changed. Returns it, for the test to remove once done.
     */
    public static Firebase addChild(String key, Map<String, String> changes) {
        Firebase tag = new Firebase(AppConstants.FIREBASE_URL).child(AppConstants.DATA_TAG);
        AtomicReference<Map<String, Object>> settings = new AtomicReference<>();
        tag.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                settings.set(new HashMap<>((Map<String, Object>) snapshot.getChildren().iterator().next().getValue()));
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        waitFor("the settings child", () -> settings.get() != null);
        settings.get().putAll(changes);
        AtomicBoolean written = new AtomicBoolean();
        tag.child(key).setValue(settings.get(), (error, ref) -> written.set(true));
        waitFor("the child " + key + " written", written::get);
        return tag.child(key);
    }

    /** Removes a child that addChild added. */
    public static void removeChild(Firebase child) {
        AtomicBoolean removed = new AtomicBoolean();
        child.removeValue((error, ref) -> removed.set(true));
        waitFor("the child removed", removed::get);
    }

    /** Runs the main looper until the condition holds, for 20 s at most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** Starts the app's launcher activity from the launcher intent. */
    public static Activity launch() throws ClassNotFoundException {
        return launch(null);
    }

    /** The same launch with a "package" extra, as a notification would open the app. */
    public static Activity launch(String packageExtra) throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (packageExtra != null) {
            intent.putExtra("package", packageExtra);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that from started last, as Android would, once it has started one. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
