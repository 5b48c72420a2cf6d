/*
 * Single callback for a request's result: either the raw response text or an exception.
 */
package app.http;

/**
 * 网络请求的回调，在主线程调用：成功时 response 为服务器返回的原文、error 为 null；
 * 失败（网络错误、超时）时 response 为 null、error 为原因
 */
public abstract class HttpCallback {

    public abstract void onResponse(String response, Exception error);
}
