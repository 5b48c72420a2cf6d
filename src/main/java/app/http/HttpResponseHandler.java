/*
 * Main-thread task posted by HttpClient: depending on kind, it delivers the response text,
 * delivers the client's stored error, or runs the timeout check.
 */
package app.http;

/**
 * 把一个请求的结果交到主线程：KIND_RESPONSE 交出服务器原文，KIND_ERROR 交出 client.error，
 * KIND_TIMEOUT 是超时检查
 */
public final class HttpResponseHandler implements Runnable {
    public static final int KIND_ERROR = 0;
    public static final int KIND_RESPONSE = 1;
    public static final int KIND_TIMEOUT = 2;

    public final HttpClient client;
    public final String data;
    public final int kind;

    public HttpResponseHandler(HttpClient client, String data, int kind) {
        this.client = client;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case KIND_RESPONSE:
                client.deliver(data, null);
                break;
            case KIND_TIMEOUT:
                client.timeout();
                break;
            // KIND_ERROR and any unknown kind deliver client.error, which fail stores before
            // posting this task.
            default:
                client.deliver(null, client.error);
                break;
        }
    }
}
