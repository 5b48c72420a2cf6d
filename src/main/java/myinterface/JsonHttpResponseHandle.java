/*
 * Splits HttpCallback's single onResponse into separate success and failure methods for
 * subclasses.
 */
package myinterface;

import app.http.HttpCallback;

/**
 * 只关心原始应答文本的回调：请求成功时 onSuccess 收到应答原文，失败时 onFailure 收到错误说明。
 */
public abstract class JsonHttpResponseHandle extends HttpCallback {

    public abstract void onSuccess(String response);

    public abstract void onFailure(String message);

    @Override
    public void onResponse(String response, Exception error) {
        // An error wins even if a response is also present. String.valueOf turns a null message
        // into the text "null".
        if (error != null) {
            onFailure(String.valueOf(error.getMessage()));
        } else {
            onSuccess(response);
        }
    }
}
