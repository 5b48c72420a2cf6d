/*
 * Ordered map used both for request parameters and for headers; HttpClient sends null parameter
 * values as empty strings and skips null headers.
 */
package app.http;

import java.util.LinkedHashMap;

/**
 * 请求参数（也用作请求头）：键为参数名，值按 String.valueOf 发送，保持放入的顺序
 */
public class RequestParams extends LinkedHashMap<String, Object> {

    public RequestParams() {
        super();
    }

    public RequestParams add(String key, Object value) {
        put(key, value);
        return this;
    }

    /**
     * 取出参数的文字形式，没有时为空串
     */
    public String getString(String key) {
        // A missing key and a null value both give an empty string.
        Object value = get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
