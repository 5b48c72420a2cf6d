/*
 * On a successful request, parses the JSON reply and compares its "code" entry with "1"; the
 * result is discarded, and a failed request is ignored.
 */
package com.belsavo.hezuoshang.shouye;

import app.util.AppUtils;
import app.http.HttpCallback;

public final class CodeCheckCallback extends HttpCallback {

	public CodeCheckCallback() {
	}

	@Override
	public final void onResponse(String paramString, Exception paramException) {
		if (paramException == null) {
			((String) AppUtils.parseJsonMap(paramString).get("code")).equals("1");
		}
	}
}
