/*
 * Click listener for the entries of a popup menu opened on one transcription item. Action 0
 * deletes the item at position from audioItems and refreshes the adapter. Any other action opens
 * FullScreenActivity with the item's getToMsg text and the activity's language code. Both paths
 * dismiss the popup afterwards.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.elvelio.recording.activity.AudioTransActivity;
import com.elvelio.recording.activity.FullScreenActivity;

import java.util.Objects;

import popup.PopupWindowBuilder;

public final class TranscriptItemClickListener implements View.OnClickListener {

    public final int action;
    public final AudioTransActivity activity;
    public final int position;
    public final PopupWindowBuilder item;

    public TranscriptItemClickListener(AudioTransActivity activity, int position, PopupWindowBuilder item, int code) {
        this.action = code;
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AudioTransActivity activity1 = this.activity;
                int index = this.position;
                PopupWindowBuilder menu = this.item;
                // position is fixed when the listener is built, so it has to still point at the
                // same item; a removal shifts all later items down by one.
                activity1.audioItems.remove(index);
                // A full refresh after the removal makes every visible row rebind against the
                // shortened list.
                activity1.adapter.notifyDataSetChanged();
                menu.dismiss();
                return;
            default:
                AudioTransActivity activity2 = this.activity;
                int index2 = this.position;
                PopupWindowBuilder menu2 = this.item;
                int DEFAULT_INDEX5 = AudioTransActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity2);

                Intent intent = new Intent(activity2, FullScreenActivity.class);
                // The extras go out under the keys lOrR and content.
                intent.putExtra("lOrR", activity2.languageCode);
                intent.putExtra("content", activity2.audioItems.get(index2).getToMsg());
                activity2.startActivity(intent);
                menu2.dismiss();
        }
    }
}
