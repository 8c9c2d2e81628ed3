// Stand-in for Remote Config's fetch handler (obfuscated as h.d.d.e0.p.l). There is no server: a
// fetch reads a JSON object of parameters from the URL in the system property remoteconfig.url.
package h.d.d.e0.p;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public class l {
    /** Default minimum fetch interval in seconds: 12 hours. */
    public static final long j = 12 * 60 * 60L;

    public final Executor c;
    /** Fetched values, not yet active. */
    public final ConfigCache f;
    public final FetchMetadata h_3;

    public l(Executor c, ConfigCache f, FetchMetadata h_3) {
        this.c = c;
        this.f = f;
        this.h_3 = h_3;
    }

    /**
     * Reads the parameters from remoteconfig.url. Fails with no property, an unreadable URL or
     * text that is not a JSON object.
     */
    public k_2 fetch() throws Exception {
        String url = System.getProperty("remoteconfig.url");
        if (url == null) {
            throw new IOException("remoteconfig.url is not set");
        }
        String text;
        try (InputStream in = new URL(url).openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new k_2(new JSONObject(text));
    }
}
