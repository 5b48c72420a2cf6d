/*
 * Plain holder for the whole reply of the order-to-print list: getData gives the DayinModel list,
 * getMsg the server text, and each stays null until set.
 */
package com.belsavo.hezuoshang.bean;

import java.util.List;

/**
 * 待打印订单列表接口的整体返回：code 为 1 表示成功，data 为订单列表。
 */
public class DayinTotal {

    private int code;
    private String msg;
    private List<DayinModel> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DayinModel> getData() {
        return data;
    }

    public void setData(List<DayinModel> data) {
        this.data = data;
    }
}
