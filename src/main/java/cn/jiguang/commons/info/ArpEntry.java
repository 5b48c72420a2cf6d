/*
 * Holds one ARP table entry as public string fields, with toString listing the IP, MAC, device,
 * state, hardware type and flags values.
 */
package cn.jiguang.commons.info;

import app.format.MessageBuilder;

public class ArpEntry {
  public String ipAddress;
  public String macAddress;
  public String device;
  public String state;
  public String hwType;
  public String flags;

  public String toString() {
    return MessageBuilder.appendAll(new StringBuilder("").append(this.ipAddress).append("', mac='").append(this.macAddress).append("', device='").append(this.device).append("', state='").append(this.state).append("', hwType='").append(this.hwType).append("', flags='"), this.flags, "'}");
  }
}
