/*
 * Pairs a PrinterDevice with its MAC text and a selection flag that PrinterConnectAdapter reads to
 * show or hide its tag.
 */
package com.belsavo.hezuoshang.bean;

import app.printer2.PrinterDevice;

public class PrinterWrapper {
    private PrinterDevice device;
    /**
     * Stored apart from device; nothing here keeps the two in step.
     */
    private String mac;
    private boolean isSelected;

    public PrinterDevice getDevice() {
        return device;
    }

    public String getMac() {
        return mac;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDevice(PrinterDevice device) {
        this.device = device;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
