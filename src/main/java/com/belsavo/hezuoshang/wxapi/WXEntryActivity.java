/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the shared IWXAPI from
 * MyApp, which then calls onReq or onResp on this activity. A successful auth reply becomes a
 * WxLoginEvent carrying the auth code, which is stored as sticky and posted on EventHub; every
 * branch of onResp ends with finish().
 */
package com.belsavo.hezuoshang.wxapi;

import events.EventHub;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.belsavo.hezuoshang.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wx.WxLoginEvent;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = MyApp.getWxApi();
		api.handleIntent(getIntent(), this);
	}

	@Override
	public final void onReq(BaseReq baseReq) {

	}

	@Override
	public final void onResp(BaseResp baseResp) {
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// The cast assumes every ERR_OK reply is a SendAuth.Resp; any other reply type
				// arriving here throws ClassCastException.
				String code = ((SendAuth.Resp) baseResp).code;

				WxLoginEvent wxLoginEvent = new WxLoginEvent();
				wxLoginEvent.code = code;
				// Kept as a sticky event so subscribers registered later still receive the code
				EventHub eventBus = EventHub.getDefault();
				// The shared sticky map is locked before writing, and a later login replaces this
				// event under the same class key.
				synchronized (eventBus.stickyEvents) {
					eventBus.stickyEvents.put(WxLoginEvent.class, wxLoginEvent);
				}
				eventBus.post(wxLoginEvent);
				finish();
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				Toast.makeText(WXEntryActivity.this, "授权出错", Toast.LENGTH_SHORT).show();
				finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Toast.makeText(WXEntryActivity.this, "取消登录", Toast.LENGTH_SHORT).show();
				finish();
				break;
			// Any other error code closes the screen with no message.
			default:
				finish();
				break;
		}
	}

}
