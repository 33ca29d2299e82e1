/*
 * Handles two clicks on the record-to-text screen: action 0 stamps activity.startTime with the
 * current time and hides llSmallVoice, and any other value hides llVipRemind.
 */
package app.listener;

import android.view.View;

import com.elvelio.recording.activity.RecordToWordAliActivity;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityRecordToWordBinding;

import java.util.Objects;

public final class RecordToWordClickListener implements View.OnClickListener {
    public final int action;
    public final RecordToWordAliActivity activity;

    public RecordToWordClickListener(RecordToWordAliActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            RecordToWordAliActivity recordToWordAliActivity = this.activity;
            // A null activity throws here before startTime is set.
            Objects.requireNonNull(recordToWordAliActivity);
            recordToWordAliActivity.startTime = System.currentTimeMillis();
            recordToWordAliActivity.binding.llSmallVoice.setVisibility(View.GONE);
        } else {
            // Read through the BaseActivity type, binding needs the cast to
            // ActivityRecordToWordBinding to reach llVipRemind.
            BaseActivity baseActivity = this.activity;
            ((ActivityRecordToWordBinding) baseActivity.binding).llVipRemind.setVisibility(View.GONE);
        }
    }
}
