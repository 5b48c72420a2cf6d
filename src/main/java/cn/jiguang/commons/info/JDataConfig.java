/*
 * Holds collection and reporting settings for one config id, filled through setters and read back
 * through getters, toString and toJson. Most setters take an int and widen it to a long field.
 * Only expiredTime and registerProtectionTime take a long directly, so they are the only fields
 * that can receive values beyond the int range.
 */
package cn.jiguang.commons.info;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public class JDataConfig {

  /**
   * Stored as an int, but getCollectCount widens it to long for callers.
   */
  private int collectCount;

  private int id;

  private long coolStartCollectDelay;

  private long reportDelay;

  private long collectInterval;

  private long reportInterval;

  private int backgroundState;

  private int methodFreq;

  private long registerProtectionTime;

  private long expiredTime;

  public int getBackgroundState() {
    return this.backgroundState;
  }

  public long getCollectCount() {
    return this.collectCount;
  }

  public long getCollectInterval() {
    return this.collectInterval;
  }

  public long getCoolStartCollectDelay() {
    return this.coolStartCollectDelay;
  }

  public long getExpiredTime() {
    return this.expiredTime;
  }

  public int getId() {
    return this.id;
  }

  public int getMethodFreq() {
    return this.methodFreq;
  }

  public long getRegisterProtectionTime() {
    return this.registerProtectionTime;
  }

  public long getReportInterval() {
    return this.reportInterval;
  }

  public String toString() {
    return AdapterHelpers.appendIntChar(new StringBuilder("JDataConfig{id=").append(this.id).append(", coolStartCollectDelay=").append(this.coolStartCollectDelay).append(", reportDelay=").append(this.reportDelay).append(", collectInterval=").append(this.collectInterval).append(", reportInterval=").append(this.reportInterval).append(", backgroundState=").append(this.backgroundState).append(", methodFreq=").append(this.methodFreq).append(", registerProtectionTime=").append(this.registerProtectionTime).append(", expiredTime=").append(this.expiredTime).append(", collectCount="), this.collectCount, '}');
  }


  public void setBackgroundState(int backgroundState) {
    this.backgroundState = backgroundState;
  }

  public void setCollectCount(int collectCount) {
    this.collectCount = collectCount;
  }

  /**
   * The int argument widens to long without change, e.g. 60000 stays 60000 and a negative value
   * stays negative.
   */
  public void setCollectInterval(int collectInterval) {
    this.collectInterval = (long) collectInterval;
  }

  public void setCoolStartCollectDelay(int coolStartCollectDelay) {
    this.coolStartCollectDelay = (long) coolStartCollectDelay;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setMethodFreq(int methodFreq) {
    this.methodFreq = methodFreq;
  }

  public void setReportDelay(int reportDelay) {
    this.reportDelay = (long) reportDelay;
  }

  public void setReportInterval(int reportInterval) {
    this.reportInterval = (long) reportInterval;
  }


  /**
   * Takes a long directly, unlike the int-based setters above.
   */
  public void setExpiredTime(long expiredTime) {
    this.expiredTime = expiredTime;
  }

  public void setRegisterProtectionTime(long registerProtectionTime) {
    this.registerProtectionTime = registerProtectionTime;
  }

  /**
   * Returns null instead of throwing on JSONException, so callers must check for null before using
   * the result.
   */
  public JSONObject toJson() {
    try {
      return new JSONObject().put("", this.id).put("", this.coolStartCollectDelay).put("", this.reportDelay).put("", this.collectInterval).put("", this.reportInterval).put("", this.backgroundState).put("", this.methodFreq).put("", this.registerProtectionTime).put("", this.expiredTime).put("", this.collectCount);
    } catch (JSONException e) {
      return null;
    }
  }

}
