/*
 * Holds the server base address and the app type sent with update checks. The address is resolved
 * lazily from a system property or the default, and is always stored ending in "/".
 */
package app.http;

/**
 * 应用的网络设置：服务器地址（可用系统属性 hezuoshang.baseUrl 或 setBaseUrl 改写，测试和运行时指向替身服务器）
 * 以及检查更新时上报的应用类型
 */
public final class AppConfig {
    /** 代码里写明的服务器地址 */
    public static final String DEFAULT_BASE_URL = "https://admin.shop-api.example/api/";
    public static final String BASE_URL_PROPERTY = "hezuoshang.baseUrl";
    /** 商家端安卓应用的类型，index/apk 按它返回安装包 */
    public static final String APP_TYPE = "1";

    private static String baseUrl;

    private AppConfig() {
    }

    public static synchronized String getBaseUrl() {
        if (baseUrl == null) {
            String url = System.getProperty(BASE_URL_PROPERTY);
            // A blank property is treated as unset; setBaseUrl then adds the trailing slash.
            setBaseUrl(url == null || url.trim().isEmpty() ? DEFAULT_BASE_URL : url.trim());
        }
        return baseUrl;
    }

    /** 改写服务器地址，末尾补上 / 以便直接拼接接口路径 */
    public static synchronized void setBaseUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            // Clearing the address makes the next getBaseUrl read the system property again.
            baseUrl = null;
            return;
        }
        url = url.trim();
        // For example, a url ending in "api" is stored ending in "api/", so paths can be appended
        // directly.
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getAppType() {
        return APP_TYPE;
    }
}
