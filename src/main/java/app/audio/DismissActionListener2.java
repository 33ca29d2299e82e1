/*
 * Click listener that closes the given PopupWindowBuilder through its dismiss method each time the
 * bound view is clicked.
 */
package app.audio;

import android.view.View;

import popup.PopupWindowBuilder;

public class DismissActionListener2 implements View.OnClickListener{
    public final PopupWindowBuilder callback;
    public DismissActionListener2(PopupWindowBuilder callback){
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        callback.dismiss();
    }
}
