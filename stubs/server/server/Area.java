// Part of the stand-in for the app's server (see StandInServer): one business area's endpoints.
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Properties;

/**
 * 一块业务（订单、商品、钱包……）的接口。StandInServer 把初始数据交给 seed，
 * 把已登录商家的请求依次交给各块的 answer，第一个不为 null 的回答就是结果。
 */
public abstract class Area {
    /** 所属的服务器，注册时设置 */
    protected StandInServer server;

    /** 读初始数据里属于这一块的键 */
    public void seed(Properties seed) {
    }

    /** 已登录商家的请求；路径不归这一块时返回 null */
    public abstract JsonObject answer(String path, StandInServer.Seller seller, Map<String, String> params);
}
