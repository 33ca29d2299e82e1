/*
 * Prompt dialog whose body text contains a tappable membership phrase. Tapping it opens
 * VipOldActivity when RecordApplication reports a login, or WXLoginActivity otherwise. The two
 * layout buttons feed handleButtonClick, which calls the matching stored listener and then cancels
 * the dialog. A FrameLayout slot found in onCreate can hold one extra view through setContent,
 * clearContent and detachContent. Listeners and message may be set before show(), but the content
 * methods act only after onCreate has located the slot.
 */
package app.audio;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;

public class VipPromptDialog extends Dialog {
    public String message;
    /**
     * This is null until onCreate finds R.id.flAd, and null again after detachContent; each
     * content method checks for null and then does nothing.
     */
    public FrameLayout contentContainer;
    public Context context;
    public OnClickListener negativeListener;
    public OnClickListener positiveListener;
    public OnClickListener neutralListener;

    /**
     * 清空内容容器中的所有视图（不改变状态）
     */
    public void clearContent() {
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
    }

    /**
     * 清空内容容器并释放对它的引用
     */
    public void detachContent() {
        // After this, setContent and clearContent do nothing, because onCreate is the only place
        // that assigns the field.
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            contentContainer = null; // 移除引用
        }
    }

    /**
     * 设置内容视图（自动处理已有内容的移除）
     */
    public void setContent(View view) {
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(view);
        }
    }

    /**
     * 处理按钮点击（封装点击逻辑）
     */
    public void handleButtonClick(int which) {
        // A listener, if set, runs before cancel(), so it still sees the dialog showing. cancel()
        // also fires any OnCancelListener before dismissing. Values other than the three button
        // constants neither call a listener nor close the dialog.
        if (which == BUTTON_POSITIVE) {
            if (positiveListener != null) {
                positiveListener.onClick(this, which);
            }
            cancel();
        } else if (which == BUTTON_NEUTRAL) {
            if (neutralListener != null) {
                neutralListener.onClick(this, which);
            }
            cancel();
        } else if (which == BUTTON_NEGATIVE) {
            if (negativeListener != null) {
                negativeListener.onClick(this, which);
            }
            cancel();
        }
    }

    /**
     * 设置取消按钮监听
     */
    public void setNegativeButton(OnClickListener listener) {
        this.negativeListener = listener;
    }

    /**
     * 设置中立按钮监听
     */
    public void setNeutralButton(OnClickListener listener) {
        this.neutralListener = listener;
    }

    /**
     * 设置确认按钮监听
     */
    public void setPositiveButton(OnClickListener listener) {
        this.positiveListener = listener;
    }

    public VipPromptDialog(@NonNull Context context, String hintMsg) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.message = hintMsg;
        // Tapping outside the dialog cancels it without calling any button listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_vip_remind_ad);

        Button btnCancel = findViewById(R.id.btnCancel);
        Button btnConfirm = findViewById(R.id.btnGo);
        TextView tvContent = findViewById(R.id.tvRemindContent);

        if(!TextUtils.isEmpty(message)){
            // A non-empty hint replaces the label of the cancel button, not the body text.
            btnCancel.setText(message);
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(RecordApplication.instance.isLoggedIn()){
                    Intent intent = new Intent(context, VipOldActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, WXLoginActivity.class);
                    context.startActivity(intent);
                }
                // This uses dismiss rather than cancel, so no button listener or cancel listener
                // runs after the jump to the next screen.
                dismiss();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline that ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        };
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("非付费会员不支持识别\n开通会员解锁全部功能");
        // Both spans cover the four-character phrase after the newline: indexOf returns 11, so the
        // range is 11 to 15. If the text ever loses that phrase, indexOf returns -1 and setSpan
        // throws.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), spannableString.toString().indexOf("开通会员"), spannableString.toString().indexOf("开通会员") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, spannableString.toString().indexOf("开通会员"), spannableString.toString().indexOf("开通会员") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        contentContainer = findViewById(R.id.flAd);
// 确认按钮点击事件
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button maps to BUTTON_POSITIVE and the cancel button below maps to
                // BUTTON_NEGATIVE.
                handleButtonClick(DialogInterface.BUTTON_POSITIVE);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleButtonClick(DialogInterface.BUTTON_NEGATIVE);
            }
        });
        //获得窗体对象
        Window window = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // lp is the window's own attribute object, so the centered gravity is kept there and takes
        // effect when the window is shown.
        this.onWindowAttributesChanged(lp);
    }

}
