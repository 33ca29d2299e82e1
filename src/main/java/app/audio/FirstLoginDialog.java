/*
 * A first-launch agreement dialog that cannot be cancelled. All four of its views report to one
 * onClick, which picks the action by view id. Every action reaches the host through callback,
 * which onClick casts to AgreementDialogListener, so any other Callback implementation throws
 * ClassCastException there. Cancel finishes the host activity. Commit stores the first-login flag
 * as false and then moves the host on to its permission request or its startup step. The two text
 * links only forward a number to onLinkClick.
 */
package app.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvelio.recording.R;

import app.listener.AgreementDialogListener;
import prefs.PreferenceStore;
import storage.DatabaseHandle;

public class FirstLoginDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public Callback callback;

    public FirstLoginDialog(Context context, int styleId, Callback callback) {
        super(context,styleId);
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                if (callback != null) {
                    AgreementDialogListener agreementDialogListener = (AgreementDialogListener) callback;
                    agreementDialogListener.activity.finish();
                }

                // The dialog is dismissed even when callback is null, so it never stays open after
                // cancel.
                dismiss();
                break;
            case R.id.btnCommit:
                if (callback != null) {
                    AgreementDialogListener agreementDialogListener = (AgreementDialogListener) callback;
                    ((PreferenceStore) DatabaseHandle.getInstance().store).putBoolean("PREFERENCE_FIRST_LOGIN", false);
                    // The flag is already written before this branch, so both paths leave it
                    // false. Runtime permission requests exist only from API 23 (M), so older
                    // versions go straight to SDK init and the config fetch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        agreementDialogListener.activity.requestPhonePermission();
                    } else {
                        agreementDialogListener.activity.initSdkAndFetchConfig();
                    }
                }

                dismiss();
                break;
            case R.id.tv_agreement:
                // Link ids map to fixed numbers: the agreement text sends 1 and the privacy text
                // sends 2.
                if (callback != null) {
                    ((AgreementDialogListener) callback).onLinkClick(1);
                }
                break;
            case R.id.tv_privacy:
                if (callback != null) {
                    ((AgreementDialogListener) callback).onLinkClick(2);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // titleView actually holds the commit button, so the setSelected call below marks that
        // button as selected.
        titleView = findViewById(R.id.btnCommit);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.btnCommit).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        titleView.setSelected(true);
        // The back key and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        setCancelable(false);
    }


    public interface Callback {
        void onLinkClick(int position);
    }
}
