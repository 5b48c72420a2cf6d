/*
 * Receives the string result of a WebView JavaScript evaluation and discards it.
 */
package app.input;

import android.webkit.ValueCallback;

/**
 * 简化WebView Js Callback
 */
public final class StringValueCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String s) {
        //不处理返回值
    }
}
