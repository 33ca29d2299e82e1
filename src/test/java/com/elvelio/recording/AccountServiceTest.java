package com.elvelio.recording;

import static com.elvelio.recording.AccountSupport.follow;
import static com.elvelio.recording.AccountSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.elvelio.recording.activity.CustomerServiceActivity;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Customer service, opened from the My tab's row. */
@RunWith(AppTestRunner.class)
public class AccountServiceTest {

    @Test
    public void eachWayToReachServiceSendsItsIntentOrCopies() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((ViewGroup) main.mBinding.ctlMain.getChildAt(0)).getChildAt(2).performClick();
        ((MyFragment) main.fragments[2]).mBinding.myService.performClick();
        CustomerServiceActivity service = follow(main, CustomerServiceActivity.class).get();
        assertEquals("123456789", service.mBinding.tvQQ.getText().toString());

        // QQ: a chat with the service number in the QQ app.
        Intent qq = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
        installHandler(qq, "com.tencent.mobileqq");
        service.mBinding.gotoQQ.performClick();
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(qq.getData(), chat.getData());

        // Call: asked first, then the call is placed with the phone permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        service.mBinding.gotoPhone.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定拨打客服电话？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the call", () -> shadowOf(service).peekNextStartedActivity() != null);
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());

        // The official account's name is copied.
        service.mBinding.flGzh.performClick();
        assertEquals("公众号复制完成", lastToast());
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(service.getString(R.string.app_name), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The website opens in the browser.
        service.mBinding.flGsgw.performClick();
        Intent site = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http", site.getData().getScheme());

        service.mBinding.ivBack.performClick();
        assertTrue(service.isFinishing());
    }

    @Test
    public void withoutQqOrThePhonePermissionTheUserIsTold() {
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        service.mBinding.gotoQQ.performClick();
        assertEquals("您还没有安装QQ，请先安装软件", lastToast());
        assertNull(shadowOf(service).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        service.mBinding.gotoPhone.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(service).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        service.onRequestPermissionsResult(shadowOf(service).getLastRequestedPermission().requestCode, asked,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("请授予相应权限，否则无法识别语音", lastToast());
        // Only the permission request was started, no call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(service).getNextStartedActivity().getAction());
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    /** An app that takes the intent (QQ here), so that starting it does not fail. */
    private static void installHandler(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Chat";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
