/*
 * Holds just a warehouse name, used as the warehouse object nested inside DayinModel.
 */
package com.belsavo.hezuoshang.bean;

public class WareHouseBean {

    private String warehouse_name;

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }
}
