/*
 * Data holder for one Sku entry, carrying display text, image and code URLs, shop and warehouse
 * names, position counters and two status ints. It has no logic; DayinSubAdapter reads its
 * platform daily code, goods name, traceability code, cover and status to fill a row.
 */
package com.belsavo.hezuoshang.bean;

public class Sku {
    private String address_user_name;
    /**
     * Read by DayinSubAdapter, where 1 shows the selected icon and any other value the unselected
     * one; starts at 0.
     */
    private int status;
    /**
     * cover, not barcode_url or qrcode_url, is the string DayinSubAdapter loads through Glide as
     * the row image.
     */
    private String barcode_url;
    private String cover;
    private String customer_service_hotline;
    /**
     * good_name and goods_name are two separate fields with their own accessors; DayinSubAdapter
     * shows goods_name, so setting only good_name leaves that row text null.
     */
    private String good_name;
    private String goods_name;
    private String order_no;
    /**
     * Shown by DayinSubAdapter in the tv_pihao view, apart from shop_daily_code, which the adapter
     * does not read.
     */
    private String platform_daily_code;
    private String qrcode_url;
    private String shop_daily_code;
    private String shop_name;
    /**
     * sku_current and sku_total are independent ints; nothing here keeps current within total, and
     * both default to 0.
     */
    private int sku_current;
    private String sku_title;
    private int sku_total;
    /**
     * Shown by DayinSubAdapter in the tv_code view; null until set.
     */
    private String sku_traceability_code;
    private String warehouse_name;
    /**
     * Separate from status; setting one leaves the other unchanged, and it defaults to 0.
     */
    private int print_done;

    public int getPrint_done() {
        return print_done;
    }

    public void setPrint_done(int print_done) {
        this.print_done = print_done;
    }

    public String getAddress_user_name() {
        return address_user_name;
    }

    public void setAddress_user_name(String address_user_name) {
        this.address_user_name = address_user_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBarcode_url() {
        return barcode_url;
    }

    public String getCover() {
        return cover;
    }

    public String getCustomer_service_hotline() {
        return customer_service_hotline;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPlatform_daily_code() {
        return platform_daily_code;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public String getShop_daily_code() {
        return shop_daily_code;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getSku_current() {
        return sku_current;
    }

    public String getSku_title() {
        return sku_title;
    }

    public int getSku_total() {
        return sku_total;
    }

    public String getSku_traceability_code() {
        return sku_traceability_code;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setBarcode_url(String barcode_url) {
        this.barcode_url = barcode_url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCustomer_service_hotline(String customer_service_hotline) {
        this.customer_service_hotline = customer_service_hotline;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPlatform_daily_code(String platform_daily_code) {
        this.platform_daily_code = platform_daily_code;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public void setShop_daily_code(String shop_daily_code) {
        this.shop_daily_code = shop_daily_code;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setSku_current(int sku_current) {
        this.sku_current = sku_current;
    }

    public void setSku_title(String sku_title) {
        this.sku_title = sku_title;
    }

    public void setSku_total(int sku_total) {
        this.sku_total = sku_total;
    }

    public void setSku_traceability_code(String sku_traceability_code) {
        this.sku_traceability_code = sku_traceability_code;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

}
