/*
 * request performs a GET with fixed 15-second timeouts. It passes the status and text body to
 * handler.onResponse, or any IO or runtime failure to onFailure. readBody drains the reply stream
 * in 4 KB chunks.
 */
package app.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One-off GET requests of the device code; run them off the main thread. */
public final class HttpUtils {
    private HttpUtils() {
    }

    /** Fetches url and hands the reply (or the failure) to handler. */
    public static void request(String url, KeyResponseHandler handler) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            // The body is read here, before finally disconnects the connection.
            handler.onResponse(code, readBody(connection, code));
        } catch (IOException | RuntimeException e) {
            handler.onFailure(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The reply body as UTF-8 text: the error stream from status 400 on, "" when there is none. */
    public static String readBody(HttpURLConnection connection, int code) throws IOException {
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        if (in != null) {
            try {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
            } finally {
                in.close();
            }
        }
        // Decoding all bytes at once keeps multi-byte UTF-8 characters that were split across
        // chunks intact.
        return buffer.toString("UTF-8");
    }
}
