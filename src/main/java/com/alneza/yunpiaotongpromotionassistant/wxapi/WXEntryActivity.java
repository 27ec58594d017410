/*
 * Adds nothing of its own; all behavior comes from AbsWXCallbackActivity, which it extends.
 */
package com.alneza.yunpiaotongpromotionassistant.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
