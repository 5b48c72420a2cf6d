/*
 * Holds a battery snapshot in public fields and turns it into JSON in two sizes: a basic object
 * with level, scale, status, voltage and temperature, and a detailed one that adds plug and
 * charging state.
 */
package cn.jiguang.commons.info;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电池信息
 */
public class BatteryInfo {

  /**
   * -1 marks a reading that was never filled in, and it is written to JSON unchanged.
   */
  public int level = -1;
  public int scale = -1;
  public int status = -1;
  public int temperature = -1;
  public int voltage = -1;
  public boolean isCharging = false;
  public boolean isPlugged = false;
  public int plugged = -1;

  @Override
  public String toString() {
    return AdapterHelpers.appendIntChar(new StringBuilder("JBatteryInfo{level=").append(level).append(", scale=").append(scale).append(", status=")
            .append(status).append(", temperature=").append(temperature).append(", voltage=").append(voltage)
            .append(", isCharging=").append(isCharging).append(", isPlugged=").append(isPlugged)
            .append(", plugged="), plugged, '}');
  }

  /**
   * Starts from toBasicJson, so the detailed object carries all basic keys plus plugged, isPlugged
   * and isCharging.
   */
  public JSONObject toDetailedJson() { //状态相关
    JSONObject result = toBasicJson();
    try {
      // A JSONException stops the remaining puts, and the partly filled object is still returned.
      result.put("plugged", plugged);
      result.put("isPlugged", isPlugged);
      result.put("isCharging", isCharging);
    } catch (JSONException e) {
    }
    return result;
  }

  public JSONObject toBasicJson() { //基础数据
    JSONObject result = new JSONObject();
    try {
      result.put("level", level);
      result.put("scale", scale);
      result.put("status", status);
      result.put("voltage", voltage);
      result.put("temperature", temperature);
    } catch (JSONException e) {
    }
    return result;
  }
}
