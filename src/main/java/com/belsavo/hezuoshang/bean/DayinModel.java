/*
 * Mutable data holder for one order: identifiers, brand, warehouse, amounts, remark, its Good list
 * and sub-item Sku list, plus three independent flags and an int status. Every field has a plain
 * getter and setter with no validation, and no value is derived from another.
 */
package com.belsavo.hezuoshang.bean;

import java.util.List;

public class DayinModel {

    private String brand_name;
    /**
     * Money amounts are doubles, so sums of them can carry binary rounding error.
     */
    private double deposit;
    private double expected_income;
    /**
     * Boxed Long, so an id that was never set is null rather than 0, and unboxing it unchecked
     * throws.
     */
    private Long id;
    private String index_no;
    private String order_no;
    private String remark;
    private WareHouseBean warehouse;
    private List<Good> goods;
    /**
     * Getters hand back the held list itself, so a caller that changes it changes this model too.
     */
    private List<Sku> subs;
    /**
     * showMore and isDone are not derived from other fields, and setting them changes nothing
     * else; isDone is explicitly false, the same as the default.
     */
    private boolean showMore;
    private boolean isDone = false;

    /**
     * Starts at 0; unlike Sku.status, nothing in these classes reads it.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getExpected_income() {
        return expected_income;
    }


    public Long getId() {
        return id;
    }

    public String getIndex_no() {
        return index_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getRemark() {
        return remark;
    }

    public WareHouseBean getWarehouse() {
        return warehouse;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public List<Sku> getSubs() {
        return subs;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setExpected_income(double expected_income) {
        this.expected_income = expected_income;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setIndex_no(String index_no) {
        this.index_no = index_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWarehouse(WareHouseBean warehouse) {
        this.warehouse = warehouse;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public void setSubs(List<Sku> subs) {
        this.subs = subs;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

}
