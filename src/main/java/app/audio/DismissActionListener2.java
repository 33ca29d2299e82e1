package app.audio;

import android.view.View;

import popup.ActionCallback;

public class DismissActionListener2 implements View.OnClickListener{
    public final ActionCallback callback;
    public DismissActionListener2(ActionCallback callback){
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        // Every click only forwards to callback.dismiss(), so callback must be non-null.
        callback.dismiss();
    }
}
