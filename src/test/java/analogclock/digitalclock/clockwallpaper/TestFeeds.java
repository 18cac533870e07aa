package analogclock.digitalclock.clockwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Base64;
import java.util.function.BooleanSupplier;

/**
 * Serves the code's http(s) addresses from the test side, so nothing reaches the network: a body set
 * with serve() answers 200, any other address 404. What is served and the requests made are kept in
 * system properties, which every Robolectric sandbox of the JVM shares (the URL handler factory can
 * be installed only once per JVM).
 */
public final class TestFeeds {
    static final String BODY = "test.feed ", LOG = "test.feeds.log";

    public static void serve(String url, byte[] body) {
        System.setProperty(BODY + url, Base64.getEncoder().encodeToString(body));
    }

    public static void serve(String url, String body) {
        serve(url, body.getBytes());
    }

    /** The requests made so far, one a line: "METHOD url body". */
    public static String log() {
        return System.getProperty(LOG, "");
    }

    public static void clear() {
        System.getProperties().keySet().removeIf(k -> k.toString().startsWith(BODY) || k.equals(LOG));
    }

    /** Runs the main looper until done (background threads post to it), for at most about 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static synchronized void install() {
        if (System.getProperty("test.feeds.installed") != null) return;
        URL.setURLStreamHandlerFactory(p -> p.startsWith("http") ? new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) {
                return new Conn(u);
            }
        } : null);
        System.setProperty("test.feeds.installed", "true");
    }

    static final class Conn extends HttpURLConnection {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean logged;

        Conn(URL u) {
            super(u);
        }

        byte[] body() {
            synchronized (TestFeeds.class.getName().intern()) {
                if (!logged) System.setProperty(LOG, log() + method + " " + url + " " + out + "\n");
                logged = true;
            }
            String b = System.getProperty(BODY + url);
            return b == null ? null : Base64.getDecoder().decode(b);
        }

        @Override
        public int getResponseCode() {
            return body() == null ? 404 : 200;
        }

        @Override
        public InputStream getInputStream() throws FileNotFoundException {
            byte[] b = body();
            if (b == null) throw new FileNotFoundException(url.toString());
            return new ByteArrayInputStream(b);
        }

        @Override
        public OutputStream getOutputStream() {
            return out;
        }

        @Override
        public void connect() {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
