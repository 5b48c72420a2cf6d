/*
 * Handles HTTP replies for QuanbuManjianInfoAty, and the callbackType given at construction picks
 * the branch. Type 0 parses the nested "data" map and its "info" list, and marks every entry with
 * status "2". It then passes the first entry to fillDetail and re-marks it "1", loads the list
 * into the activity's adapter and shows the "s_time" value after a label. Any other type finishes
 * the activity on success. Nothing happens when ex is non-null or the code differs from "1".
 */
package com.belsavo.hezuoshang.shouye;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.http.HttpCallback;
import app.util.AppUtils;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;

public final class QuanbuManjianInfoCallback extends HttpCallback {
	public final int callbackType;

	public final QuanbuManjianInfoAty activity;

	public QuanbuManjianInfoCallback(QuanbuManjianInfoAty activity, int callbackType) {
		this.callbackType = callbackType;
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response, Exception ex) {
		switch (callbackType) {
			case 0: {
				if (ex == null) {
					HashMap map1 = AppUtils.parseJsonMap(response);
					String code = ((String) map1.get("code"));
					// Only the string "1" counts as success; any other code leaves the screen
					// unchanged.
					if (code.equals("1")) {
						HashMap map2 = AppUtils.parseJsonMap(((String) map1.get("data")));
						ArrayList list = AppUtils.parseJsonMapList(((String) map2.get("info")));
						for (int i = 0; i < list.size(); i++) {
							((Map) list.get(i)).put("status", "2");
						}
						// Guarding on size avoids indexing an empty list; with three entries the
						// statuses end as "1", "2", "2".
						if (list.size() != 0) {
							QuanbuManjianInfoAty.fillDetail(activity, (Map) list.get(0));
							((Map) list.get(0)).put("status", "1");
						}
						activity.adapter.setNewData(list);
						AdapterHelpers.appendAndSet(new StringBuilder("活动时间："), ((String) map2.get("s_time")), activity.tvKaishiShijian);
					}
				}
			}
			break;
			default: {
				if (ex == null) {
					HashMap map1 = AppUtils.parseJsonMap(response);
					String code = ((String) map1.get("code"));
					if (code.equals("1")) {
						AppUtils.parseJsonMap(((String) map1.get("data")));
						activity.finish();
					}
				}
			}
			break;
		}
	}
}
