/*
 * Each instance carries one request. send builds an OkHttp request from url, headers, params and
 * file, enqueues it on the shared client and posts a timeout task to the main handler. Every
 * outcome ends in deliver on the main thread, which lets only the first of response, error or
 * timeout reach the callback and removes the pending timer. timeout cancels the call and delivers
 * a SocketTimeoutException when no result has arrived. download is a separate path with no timer
 * and no deliver: its result reaches downloadListener through CodedWriter and DownloadEvent.
 */
package app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.input.ComponentHolder;
import app.params.CodedWriter;
import app.params.PrefsHelper;
import com.kongzue.baseframework.BaseActivity;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 应用的网络请求。接口路径接在 AppConfig.getBaseUrl() 后面，以 http:// 或 https:// 开头的地址原样使用。
 * <ul>
 * <li>request(context, 路径, 请求头, 参数, 回调)：POST 表单</li>
 * <li>get(context, 路径, 请求头, 参数, 回调)：GET，参数放在地址里</li>
 * <li>build(context, 路径) 得到一个上传请求，setFile 后设置 callback，再 send()，以 multipart 的 file 字段上传</li>
 * </ul>
 * 下载：new HttpClient()，设置 url（或 activityReference 和 tag：地址取自该页面打开参数里名为 tag 的值），
 * 再 download(保存到的文件, 监听)；监听实现 DownloadListener 时收到进度和结果。
 * 请求头里没有 token 时带上登录时保存的 token（请求头 token）。回调都在主线程执行，每个请求只回调一次。
 */
public class HttpClient {
    private static final String TAG = "HttpClient";
    /** 整个请求的超时，超过后回调 SocketTimeoutException */
    public static long timeoutMillis = 30 * 1000;

    /**
     * Shared by every request so that connections are pooled; it is created on first use.
     */
    private static OkHttpClient okHttpClient;
    private static Handler mainHandler;

    public final Context context;
    public String url;
    public boolean isGet;
    public RequestParams headers;
    public RequestParams params;
    /** 要上传的文件 */
    public File file;
    public HttpCallback callback;
    /** 下载时保存到的文件 */
    public File targetFile;
    /** 下载的监听，实现 DownloadListener 时收到回调 */
    public Object downloadListener;
    /** 发起下载的页面 */
    public WeakReference<? extends android.content.Context> activityReference;
    /** 下载地址在页面打开参数里的名字 */
    public String tag;

    /**
     * Kept so that timeout can cancel the network call.
     */
    public Call call;
    /**
     * Kept so that deliver can remove the timer once a result arrives.
     */
    public Runnable timeoutTask;
    /** 请求已发出、还没有结果 */
    public volatile boolean pending;
    /** 已经回调过 */
    public boolean delivered;
    /**
     * Read by the KIND_ERROR task on the main thread, which carries only this client.
     */
    public Exception error;

    public HttpClient(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public HttpClient() {
        this(null, null);
    }

    /** 下载的进度和结果，在主线程回调 */
    public interface DownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    /** POST 表单请求 */
    public static HttpClient request(Context context, String url, RequestParams headers, RequestParams params, HttpCallback callback) {
        HttpClient client = new HttpClient(context, url);
        client.headers = headers;
        client.params = params;
        client.callback = callback;
        client.send();
        return client;
    }

    /** GET 请求 */
    public static HttpClient get(Context context, String url, RequestParams headers, RequestParams params, HttpCallback callback) {
        HttpClient client = new HttpClient(context, url);
        client.isGet = true;
        client.headers = headers;
        client.params = params;
        client.callback = callback;
        client.send();
        return client;
    }

    /** 上传请求，设置文件和回调后调用 send() */
    public static HttpClient build(Context context, String url) {
        return new HttpClient(context, url);
    }

    public HttpClient setFile(File file) {
        this.file = file;
        return this;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        // The timeouts are fixed when the client is built, so a later change to timeoutMillis
        // affects only the main-thread timer in send.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** 完整地址：其他服务器的绝对地址原样，其余接在服务器地址后 */
    public static String fullUrl(String url) {
        if (url == null) {
            // A null path resolves to the base address itself.
            url = "";
        }
        String base = AppConfig.getBaseUrl();
        // 写死了服务器地址的调用也跟随设置
        if (url.startsWith(AppConfig.DEFAULT_BASE_URL)) {
            // For example, DEFAULT_BASE_URL + "user/info" becomes getBaseUrl() + "user/info", so
            // an overridden server also receives hard-coded calls.
            return base + url.substring(AppConfig.DEFAULT_BASE_URL.length());
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // getBaseUrl always ends in "/", so one leading slash is dropped: "/order/list" and
        // "order/list" give the same address.
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** 发出请求 */
    public void send() {
        Request request;
        try {
            // A bad url is reported through fail, so the caller still gets exactly one main-thread
            // callback instead of an exception; no timer is posted on this path.
            request = buildRequest();
        } catch (Exception e) {
            pending = true;
            fail(e);
            return;
        }
        pending = true;
        // The timer is posted before enqueueing, so it fires even if OkHttp never answers.
        timeoutTask = new HttpResponseHandler(this, null, HttpResponseHandler.KIND_TIMEOUT);
        getMainHandler().postDelayed(timeoutTask, timeoutMillis);
        call = getOkHttpClient().newCall(request);
        // OkHttp invokes the enqueued callback on its own thread, not on the main thread.
        call.enqueue(new ComponentHolder(11, this));
    }

    public Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.parse(fullUrl(url));
        if (httpUrl == null) {
            // HttpUrl.parse returns null for a malformed address; turning that into an exception
            // sends it down send's failure path.
            throw new IllegalArgumentException("bad url: " + url);
        }
        Request.Builder builder = new Request.Builder();
        boolean hasToken = false;
        if (headers != null) {
            for (Map.Entry<String, Object> e : headers.entrySet()) {
                // Null keys or values are skipped and do not count as a token header.
                if (e.getKey() == null || e.getValue() == null) {
                    continue;
                }
                builder.header(e.getKey(), String.valueOf(e.getValue()));
                if ("token".equals(e.getKey())) {
                    hasToken = true;
                }
            }
        }
        // A caller-supplied token wins; the saved token is added only when none was given and it
        // is non-empty.
        if (!hasToken) {
            String token = savedToken();
            if (token != null && !token.isEmpty()) {
                builder.header("token", token);
            }
        }
        if (isGet) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // GET parameters go into the query string, with null values sent empty:
                    // {page=1, kw=null} gives ?page=1&kw=.
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        // With a file, parameters become text parts and the file goes last under the field name
        // "file"; otherwise a URL-encoded form is sent, which is empty when there are no
        // parameters.
        if (file != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            multipart.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            body = form.build();
        }
        return builder.url(httpUrl).post(body).build();
    }

    /** 下载到 file：GET 请求，由 CodedWriter 写文件并通过 DownloadEvent 回调 listener */
    public void download(File file, Object listener) {
        targetFile = file;
        downloadListener = listener;
        // Downloads set no pending flag and no timer; only the OkHttp client's own timeouts apply.
        String address = downloadUrl();
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = address == null ? null : HttpUrl.parse(fullUrl(address));
        if (httpUrl == null) {
            // A missing or unparsable address is reported to the listener through a main-thread
            // event instead of throwing.
            post(new x4.DownloadEvent(this, new IllegalArgumentException("bad url: " + address), 0));
            return;
        }
        call = getOkHttpClient().newCall(builder.url(httpUrl).get().build());
        call.enqueue(new CodedWriter(15, this));
    }

    /** 下载地址：url，没有时取页面打开参数里名为 tag 的值 */
    public String downloadUrl() {
        if (url != null && !url.isEmpty()) {
            return url;
        }
        // The activity is weakly held and may already be collected, which gives null.
        Object activity = activityReference == null ? null : activityReference.get();
        if (tag != null && activity instanceof BaseActivity) {
            String value = ((BaseActivity) activity).getParamStore().getString(tag);
            // An empty stored value counts as no address.
            return value == null || value.isEmpty() ? null : value;
        }
        return null;
    }

    /** 登录时保存的 token，没有时为 null */
    public String savedToken() {
        if (context == null) {
            return null;
        }
        try {
            // A failure reading preferences is logged, and the request goes out without the saved
            // token.
            return PrefsHelper.getInstance().getToken(context);
        } catch (RuntimeException e) {
            Log.w(TAG, "no saved token", e);
            return null;
        }
    }

    /** 在主线程执行 */
    public void post(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    /** 请求失败，在主线程回调 error */
    public void fail(Exception e) {
        // pending is cleared before posting, so a timer that fires before the error task returns
        // early, and the error, not a timeout, reaches the callback.
        pending = false;
        error = e;
        post(new HttpResponseHandler(this, null, HttpResponseHandler.KIND_ERROR));
    }

    /** 交给回调，每个请求只交一次 */
    public void deliver(String response, Exception e) {
        // Later results for the same client are dropped, for example a response that arrives after
        // the timeout was delivered.
        if (delivered) {
            return;
        }
        delivered = true;
        if (timeoutTask != null) {
            // Removing the timer stops a needless timeout task; it would return early anyway
            // because delivered is set.
            getMainHandler().removeCallbacks(timeoutTask);
        }
        if (callback == null) {
            return;
        }
        callback.onResponse(response, e);
    }

    /** 超时：不再等待结果 */
    public void timeout() {
        // Nothing to do when the request already failed or a result was delivered.
        if (!pending || delivered) {
            return;
        }
        pending = false;
        if (call != null) {
            // Cancelling stops the network work; a result that still comes back is dropped by
            // deliver.
            call.cancel();
        }
        deliver(null, new SocketTimeoutException("timeout: " + url));
    }

    /**
     * 按 code 分开的回调：code 为 "1" 时把 data（对象，或内容为对象的字符串）交给 onSuccess，
     * 否则和网络错误一起交给 onError
     */
    public abstract static class ResponseHandler extends HttpCallback {

        public abstract void onSuccess(JSONObject data) throws Exception;

        public void onError(int error_code, String error_message, JSONObject data) {
        }

        @Override
        public void onResponse(String response, Exception error) {
            if (error != null) {
                // Network errors and timeouts use code -1 and no data.
                onError(-1, error.getMessage(), null);
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(response);
            } catch (Exception e) {
                onError(-1, "数据解析失败", null);
                return;
            }
            String code = json.optString("code");
            // data is converted before the code check so that onError also receives it.
            JSONObject data = dataObject(json.opt("data"));
            if (!"1".equals(code)) {
                int errorCode;
                try {
                    // Codes that are not numbers map to -1: "0" gives 0, while "" or "fail" gives
                    // -1.
                    errorCode = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    errorCode = -1;
                }
                // The message prefers msg, then message, and is "" when neither exists.
                String msg = json.optString("msg", json.optString("message"));
                onError(errorCode, msg, data);
                return;
            }
            try {
                onSuccess(data);
            } catch (Exception e) {
                // An exception from onSuccess is logged and swallowed, so it never reaches the
                // main looper.
                Log.e(TAG, "onSuccess", e);
            }
        }

        /**
         * Normalises data to an object. An object is used as is, an array [1,2] becomes
         * {"list":[1,2]}, and a string starting with "{" is parsed; anything else, or a parse
         * failure, gives an empty object.
         */
        static JSONObject dataObject(Object data) {
            try {
                if (data instanceof JSONObject) {
                    return (JSONObject) data;
                }
                if (data instanceof JSONArray) {
                    return new JSONObject().put("list", data);
                }
                if (data instanceof String && ((String) data).trim().startsWith("{")) {
                    return new JSONObject((String) data);
                }
            } catch (Exception e) {
                Log.w(TAG, "data", e);
            }
            return new JSONObject();
        }
    }
}
