/*
 * Stand-in for the billing service's WeChat Pay callback activity: it hands the pay answer on as the
 * sign-in stand-in does, and decides no payment itself.
 */
package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
