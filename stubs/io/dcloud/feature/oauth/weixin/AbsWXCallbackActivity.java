/*
 * Stand-in for the sign-in service's WeChat callback activity, which this app does not hold: the WeChat
 * OpenSDK checks and parses the Intent, and the answer goes on to the app as a broadcast whose action
 * is the activity's class name.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        sendBroadcast(new Intent(getClass().getName()).setPackage(getPackageName()).putExtras(answer));
    }
}
