/*
 * Robolectric tests for the WeChat entry activities. fromWeChat builds the Intent with the
 * OpenSDK's own sender and takes the activity start that Robolectric recorded. handedOn creates
 * the activity with that Intent, requires it to finish, and returns the extras of the first
 * broadcast, or null if none was sent. Each test turns those extras back into a response object,
 * or expects null for a tampered or empty Intent. A last test checks the manifest entries and the
 * installed version.
 */
package uni.UNI8990322.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNI8990322.BuildConfig;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // The Intent that WeChat sends with its answer, built by the OpenSDK itself.
    private Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        // Target package and class name the entry activity that should receive the response, and
        // the response fields go into the bundle through toBundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = entry.getName();
        args.launchMode = 1;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send returns true once it has started the activity; Robolectric records the Intent
        // instead of launching it, and getNextStartedActivity removes it from that record.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    private Bundle handedOn(Class<? extends Activity> entry, Intent intent) {
        Activity activity = Robolectric.buildActivity(entry, intent).create().get();
        // The activity must finish inside create whether or not it accepted the Intent.
        assertTrue(activity.isFinishing());
        // Broadcasts accumulate for the whole test, so an empty list means nothing was handed on
        // by any call so far.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        if (sent.isEmpty()) {
            return null;
        }
        // The broadcast's action must be the entry's class name and its package the app itself, so
        // only this app can receive it.
        assertEquals(entry.getName(), sent.get(0).getAction());
        assertEquals(BuildConfig.APPLICATION_ID, sent.get(0).getPackage());
        return sent.get(0).getExtras();
    }

    @Test
    public void loginAnswerIsHandedOn() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        resp.state = "state-1";
        Bundle answer = handedOn(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp));

        // The Bundle constructor reads back the fields that toBundle wrote, so equal values show
        // the answer passed through unchanged.
        SendAuth.Resp parsed = new SendAuth.Resp(answer);
        assertEquals("auth-code", parsed.code);
        assertEquals("state-1", parsed.state);
    }

    @Test
    public void payAnswerIsHandedOn() {
        PayResp resp = new PayResp();
        // A cancel code is used so the test shows the answer is handed on as it came, without the
        // activity judging the payment.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "prepay-7";
        resp.extData = "order-7";
        Bundle answer = handedOn(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp));

        PayResp parsed = new PayResp(answer);
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, parsed.errCode);
        assertEquals("prepay-7", parsed.prepayId);
        assertEquals("order-7", parsed.extData);
    }

    @Test
    public void intentThatIsNotWeChatsHandsNothingOn() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "forged";
        Intent intent = fromWeChat(WXEntryActivity.class, resp);
        // Replacing the checksum the sender computed with three unrelated bytes must make the
        // Intent fail the check, so no broadcast may follow.
        intent.putExtra("_mmessage_checksum", new byte[] {1, 2, 3});
        assertEquals(null, handedOn(WXEntryActivity.class, intent));

        // A bare Intent with no extras must also lead to no broadcast, while the activity still
        // finishes.
        assertEquals(null, handedOn(WXEntryActivity.class, new Intent()));
    }

    @Test
    public void manifestDeclaresBothEntriesExportedAndAgreesWithBuildConfig() throws Exception {
        for (Class<?> entry : new Class<?>[] {WXEntryActivity.class, WXPayEntryActivity.class}) {
            Intent explicit = new Intent().setClassName(BuildConfig.APPLICATION_ID, entry.getName());
            // resolveActivity returns null for an activity that is not declared, which would fail
            // the test here with a NullPointerException.
            ActivityInfo info = app.getPackageManager().resolveActivity(explicit, 0).activityInfo;
            // WeChat starts these activities from its own process, so each must be exported.
            assertTrue(info.exported);
        }
        PackageInfo pkg = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        // The int VERSION_CODE is widened to long to match getLongVersionCode.
        assertEquals(BuildConfig.VERSION_CODE, pkg.getLongVersionCode());
        assertEquals(BuildConfig.VERSION_NAME, pkg.versionName);
    }
}
