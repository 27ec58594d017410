/*
 * Robolectric tests that WXEntryActivity passes a WeChat SDK response on to its parent's handler
 * and finishes. answerSentByWeChat packs a SendAuth response into a bundle, sends it through
 * MMessageActV2 to the app's entry activity, and takes the resulting intent from the shadow
 * application. start launches the activity with that intent. handedOn reads back what the parent
 * logged under its tag, which serves as the record of what was handed on.
 */
package com.alneza.yunpiaotongpromotionassistant.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.alneza.yunpiaotongpromotionassistant.BuildConfig;
import com.alneza.yunpiaotongpromotionassistant.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();

    private Intent answerSentByWeChat() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        // A distinct error code lets the assertion below recognise this response after it passes
        // through the SDK.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = BuildConfig.APPLICATION_ID + ".wxapi.WXEntryActivity";
        args.bundle = bundle;
        // The started intent is taken from the shadow's queue rather than run, so each test
        // decides whether to add the token first.
        assertTrue(MMessageActV2.send(application, args));
        return shadowOf(application).getNextStartedActivity();
    }

    private WXEntryActivity start(Intent intent) {
        // setup drives the lifecycle through onCreate, where the intent is handled.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    private List<String> handedOn() {
        return ShadowLog.getLogsForTag("AbsWXCallbackActivity").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void handsOnWeChatsAnswerAndFinishes() {
        Intent intent = answerSentByWeChat();
        // The second test sends the same intent without this extra and expects nothing to be
        // handed on.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // Confirms the manifest declares the class named in targetClassName, or the intent would
        // reach no activity.
        ResolveInfo target = application.getPackageManager().resolveActivity(intent, 0);
        assertEquals(WXEntryActivity.class.getName(), target.activityInfo.name);

        WXEntryActivity activity = start(intent);

        List<String> handedOn = handedOn();
        assertEquals(1, handedOn.size());
        // startsWith is used because the logged line continues with errStr.
        assertTrue(handedOn.get(0).startsWith("onResp type=" + ConstantsAPI.COMMAND_SENDAUTH
                + " errCode=" + BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(activity.isFinishing());
        assertEquals(R.style.DCloudTranslucentTheme, activity.getThemeResId());
    }

    @Test
    public void handsOnNothingThatDidNotComeFromWeChat() {
        WXEntryActivity activity = start(answerSentByWeChat());

        // An empty list means neither onReq nor onResp was called.
        assertEquals(List.of(), handedOn());
        assertTrue(activity.isFinishing());
    }
}
