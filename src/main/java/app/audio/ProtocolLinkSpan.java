/*
 * Clickable text span that opens WebViewActivity on a fixed protocol page, whose URL is built by
 * appending a path and query to AppConfig.APP_API_URL.
 */
package app.audio;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvelio.recording.activity.WebViewActivity;
import config.AppConfig;

public class ProtocolLinkSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(widget.getContext(), WebViewActivity.class);
        // The full URL travels under the extra key "id", so WebViewActivity must read it from that
        // key.
        intent.putExtra("id", AppConfig.APP_API_URL + "/appManage/app/article/u/protocolInfo?protocolId=adc4933e6a9c4113b8565785cfa4c96e");
        intent.putExtra("title", "注销须知");
        widget.getContext().startActivity(intent);
    }
}
