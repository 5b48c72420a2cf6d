/*
 * Holds one cell tower reading in public fields (cell id, area code, country and network codes,
 * operator, network type, radio type and signal strength) and prints them through toString.
 */
package cn.jiguang.commons.info;

import app.format.MessageBuilder;

public class CellInfoResult {
  /**
   * cellId is a long while lac and the codes are ints, so cell ids wider than 32 bits still fit.
   */
  public long cellId;
  public int lac;
  public int mcc;
  public int mnc;
  public String operatorName;
  public String operatorCode;
  public String networkType;
  public String radioType;
  public int signalStrength;

  public String toString() {
    return MessageBuilder.appendAll(new StringBuilder("CellInfoResult{cid=").append(this.cellId).append("").append(this.lac).append("").append(this.mcc).append("").append(this.mnc).append(", operator='").append(this.operatorName).append("").append(this.operatorCode).append("', networkType='").append(this.networkType).append("', radioType='").append(this.radioType).append(""), this.signalStrength, "'}");
  }
}
