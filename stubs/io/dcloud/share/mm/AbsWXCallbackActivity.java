/*
 * Stand-in for the DCloud app runtime's WeChat callback activity. The runtime is a host program that
 * no registry serves; this plain version lets the app's WXEntryActivity run: it hands WeChat's intent
 * to the real WeChat SDK, logs what the SDK hands back where the runtime would pass it to the page
 * that asked, and closes.
 */
package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "AbsWXCallbackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i(TAG, "onReq type=" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp type=" + resp.getType() + " errCode=" + resp.errCode + " errStr=" + resp.errStr);
    }
}
