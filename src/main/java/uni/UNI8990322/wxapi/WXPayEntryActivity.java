/*
 * Adds no members; all its behavior is inherited from AbsWXPayCallbackActivity.
 */
package uni.UNI8990322.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
