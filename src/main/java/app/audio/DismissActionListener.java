package app.audio;

import android.view.View;

import popup.ActionCallback;

public class DismissActionListener implements View.OnClickListener{
    public final ActionCallback callback;

    public DismissActionListener(ActionCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Every click only forwards to callback.dismiss(), so callback must be non-null.
        callback.dismiss();
    }
}
