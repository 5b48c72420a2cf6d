/*
 * Data holder for one ordered goods line: cover, final price, name, quantity, sku title, and two
 * separate Sku lists.
 */
package com.belsavo.hezuoshang.bean;

import java.util.List;

public class Good {

    private String cover;
    private double final_price;
    private String goods_name;
    /**
     * Quantity as an int, 0 until set.
     */
    private int num;
    private String sku_title;
    /**
     * skus and goods_sku_print are separate lists; setting one leaves the other untouched.
     */
    private List<Sku> skus;
    private List<Sku> goods_sku_print;

    /**
     * Returns the held list itself, or null if it was never set.
     */
    public List<Sku> getGoods_sku_print() {
        return goods_sku_print;
    }

    public void setGoods_sku_print(List<Sku> goods_sku_print) {
        this.goods_sku_print = goods_sku_print;
    }

    public String getCover() {
        return cover;
    }

    public double getFinal_price() {
        return final_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getNum() {
        return num;
    }

    public String getSku_title() {
        return sku_title;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFinal_price(double final_price) {
        this.final_price = final_price;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSku_title(String sku_title) {
        this.sku_title = sku_title;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }

}
