/*
 * Plain holder for a Bluetooth device's MAC address, name, signal strength and a selection flag,
 * each set independently with no checks.
 */
package com.belsavo.hezuoshang.bean;

public class BluetoothParameter {
    private String bluetoothMac;
    private String bluetoothName;
    /**
     * Strength is kept as text, so sorting or comparing by it needs parsing first.
     */
    private String bluetoothStrength;
    /**
     * False until setSelected is called.
     */
    private boolean isSelected;

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBluetoothStrength() {
        return bluetoothStrength;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBluetoothMac(String bluetoothMac) {
        this.bluetoothMac = bluetoothMac;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setBluetoothStrength(String bluetoothStrength) {
        this.bluetoothStrength = bluetoothStrength;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
