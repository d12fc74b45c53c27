/*
 * A screen with no layout. It passes each incoming intent to the WeChat API, whose handler calls
 * back onReq or onResp, and then finishes immediately.
 */
package com.seldatix.eilearn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldatix.eilearn.config.WxLoginEvent;
import com.seldatix.eilearn.utils.wxpay.Wxpay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat answers: a login's answer is posted as WxLoginEvent (status 0 with the code, else
 * WeChat's error code), then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handing the intent on before finish() lets the handler run while the activity is still
        // alive.
        Wxpay.getInstance().getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent when the same instance is
        // reused.
        setIntent(intent);
        Wxpay.getInstance().getApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Only login responses are posted; any other response type is dropped without notice.
            int status = resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : resp.errCode;
            EventBus.getDefault().post(new WxLoginEvent(status, ((SendAuth.Resp) resp).code));
        }
    }
}
