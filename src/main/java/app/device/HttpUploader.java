/*
 * post opens a connection to url and applies the shared timeout, the common headers and then the
 * per-request ones. For POST it optionally gzips the body and streams it. It then reads the whole
 * reply as UTF-8 text and reports the status and text to the handler. IO and runtime failures go
 * to handler.onError instead, and the connection is always disconnected.
 */
package app.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Blocking HTTP sender for the device code's uploads. Call it off the main thread.
 */
public final class HttpUploader {
    /** Headers sent with every request, before the per-request ones. */
    public static final HashMap<String, String> headers = new HashMap<>();
    /**
     * Applied to both connecting and reading, for every later request.
     */
    public static int timeoutMillis = 15000;

    static {
        headers.put("Content-Type", "application/octet-stream");
    }

    private HttpUploader() {
    }

    /**
     * Sends data to url and reports the outcome to handler.
     *
     * @param method 1 for POST, anything else GET (data is then not sent)
     * @param gzip   compress the body and say so in Content-Encoding
     */
    public static void post(String url, byte[] data, int method, boolean gzip, HashMap extraHeaders, BundleResponseHandler handler) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // Per-request headers are set afterwards, so one with the same name, such as
            // Content-Type, replaces the common value.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (extraHeaders != null) {
                for (Object o : extraHeaders.entrySet()) {
                    Map.Entry header = (Map.Entry) o;
                    // Keys and values of any type are turned into strings; a null value becomes
                    // "null".
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            if (method == 1) {
                // A null body is sent as an empty POST.
                byte[] body = data == null ? new byte[0] : data;
                if (gzip) {
                    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                    GZIPOutputStream zip = new GZIPOutputStream(zipped);
                    zip.write(body);
                    // Closing the gzip stream writes its trailer, so toByteArray must come after
                    // it.
                    zip.close();
                    body = zipped.toByteArray();
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Fixed-length mode declares the exact byte count, after any compression, as
                // Content-Length instead of buffering the body.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            } else {
                connection.setRequestMethod("GET");
            }
            int code = connection.getResponseCode();
            // From status 400 on, the body is in the error stream, which may be null; the text
            // then stays "".
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = "";
            if (in != null) {
                try {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = in.read(chunk)) != -1) {
                        buffer.write(chunk, 0, n);
                    }
                    text = buffer.toString("UTF-8");
                } finally {
                    in.close();
                }
            }
            if (handler != null) {
                handler.onResponse(code, text);
            }
        } catch (IOException | RuntimeException e) {
            // Malformed URLs, connection failures and timeouts all arrive here as IOException.
            if (handler != null) {
                handler.onError(e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
