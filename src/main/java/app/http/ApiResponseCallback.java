/*
 * Turns an HttpCallback result into one of two calls. A network error, an unparsable body or a
 * code other than "1" goes to onFailure; otherwise the data string is parsed into a map for
 * onSuccess.
 */
package app.http;

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;

/**
 * 只关心成功结果的回调：code 为 "1" 时把 data（内容为对象的字符串）解析成 Map 交给 onSuccess；
 * 网络错误、解析失败和其他 code 交给 onFailure（默认什么也不做）。
 */
public abstract class ApiResponseCallback extends HttpCallback {

    public abstract void onSuccess(Map<String, String> data);

    public void onFailure(String message) {
    }

    @Override
    public void onResponse(String response, Exception error) {
        if (error != null) {
            onFailure(error.getMessage());
            return;
        }
        HashMap map = AppUtils.parseJsonMap(response);
        if (map == null) {
            onFailure("数据解析失败");
            return;
        }
        if (!"1".equals(map.get("code"))) {
            // The failure message prefers msg, then message, and is null when neither is present.
            Object msg = map.get("msg") != null ? map.get("msg") : map.get("message");
            onFailure(msg == null ? null : String.valueOf(msg));
            return;
        }
        HashMap data = AppUtils.parseJsonMap((String) map.get("data"));
        // onSuccess never receives null: missing or unparsable data gives an empty map.
        onSuccess(data == null ? new HashMap<String, String>() : data);
    }
}
