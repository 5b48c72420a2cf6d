/*
 * Holds one Wi-Fi scan result with its time, SSID, MAC address, state and signal level, and prints
 * them through toString.
 */
package cn.jiguang.commons.info;

import app.format.MessageBuilder;

public class LocationWifiInfo {
  public long time;
  public String ssid;
  public String macAddress;
  public String state;
  public int level;

  public String toString() {
    return MessageBuilder.appendAll(new StringBuilder("JLocationWifiInfo{time=").append(this.time).append(", ssid='").append(this.ssid).append("', state='").append(this.state).append("', level=").append(this.level).append(", macAddress='"), this.macAddress, "'}");
  }
}
