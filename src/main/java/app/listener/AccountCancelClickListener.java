/*
 * Handles a tap on the settings screen's account cancellation entry by building and showing a
 * confirmation dialog. The body text is styled so the first bracketed notice title is colored and
 * clickable through ProtocolLinkSpan, and LinkMovementMethod makes that tap work. The cancel
 * button only dismisses the dialog. The confirm button gets a ConfirmDismissListener holding both
 * the dialog and a CancelAccountListener built for the same activity.
 */
package app.listener;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.elvelio.recording.activity.SettingActivity;

import java.util.Objects;

import app.audio.ConfirmDismissListener;
import app.audio.DialogDismissListener;
import app.audio.ProtocolLinkSpan;
import config.AppConfig;

/**
 * 用户账号注销按钮点击事件监听器
 */
public class AccountCancelClickListener implements View.OnClickListener {

    // 宿主Activity引用（用于弹出注销确认弹窗）
    public final SettingActivity activity;

    /**
     * 构造器：强制传入Activity实例
     * @param activity 设置页面Activity
     */
    public AccountCancelClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(this.activity);
        // Built before the dialog so the confirm button's listener can receive it together with
        // the dialog.
        CancelAccountListener cancelAccountListener = new CancelAccountListener(this.activity);
        this.activity.getSharedPreferences(AppConfig.PREFS_NAME, 0);
        // 弹出「账号注销」确认弹窗
        Dialog dialog = new Dialog(this.activity, 2131821281);
        dialog.setContentView(2131427423);
        TextView titleView = (TextView) dialog.findViewById(2131231507);
        TextView contentView = (TextView) dialog.findViewById(2131231464);
        TextView cancelView = (TextView) dialog.findViewById(2131231534);
        TextView confirmView = (TextView) dialog.findViewById(2131231554);
        titleView.setText("账号注销");
        cancelView.setText("取消");
        confirmView.setText("注销");
        ProtocolLinkSpan linkSpan = new ProtocolLinkSpan();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("很遗憾我们无法继续为您提供服务，在您提交账户注销之前，为避免操作失误带来的损失，请认真阅读并充分理解《注销须知》。确认注销表示您自愿放弃该账户内的所有权益并同意《注销须知》。");
        // 首个《注销须知》着色并设为可点击链接
        builder.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(2131034171)),
                builder.toString().indexOf("《注销须知》"),
                builder.toString().indexOf("《注销须知》") + 6, 33);
        // Uses the same offsets as the color span: indexOf finds the first match and adding 6
        // covers its six characters, from the opening to the closing bracket, so both spans mark
        // the same range.
        builder.setSpan(linkSpan, builder.toString().indexOf("《注销须知》"),
                builder.toString().indexOf("《注销须知》") + 6, 33);
        contentView.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps on to the link span, and the
        // title would only look like a link.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        cancelView.setOnClickListener(new DialogDismissListener(dialog));
        confirmView.setOnClickListener(new ConfirmDismissListener(cancelAccountListener, dialog));
        dialog.show();
    }

}
