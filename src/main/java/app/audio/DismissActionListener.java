/*
 * Click listener that closes the given PopupWindowBuilder by calling its dismiss method whenever
 * the bound view is clicked.
 */
package app.audio;

import android.view.View;

import popup.PopupWindowBuilder;

public class DismissActionListener implements View.OnClickListener{
    public final PopupWindowBuilder callback;

    public DismissActionListener(PopupWindowBuilder callback){
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.dismiss();
    }
}
