/*
 * Shows one toast for a network response when run, with the message type choosing the fallback
 * text used when the response is null. As a Runnable, it can be posted to whichever thread or
 * handler the caller picks.
 */
package app.listener;

import toast.ToastUtils;
import com.elvelio.recording.bean.NetResponse;

/**
 * 响应数据回调
 */
public final class NetResponseRunnable implements Runnable {
    public final int messageType;
    public final NetResponse response;

    public NetResponseRunnable(NetResponse netResponse, int i2) {
        this.messageType = i2;
        this.response = netResponse;
    }

    @Override
    public final void run() {
        // Case 0 reads the message with no null check, so it needs a non-null response. Cases 1 to
        // 4 and the default show the response's message when it is present and a fixed text
        // otherwise.
        switch (this.messageType){
            case 0:
                ToastUtils.show(this.response.getMessage());
                return;
            case 1:
                NetResponse netResponse = this.response;
                ToastUtils.show(netResponse != null ? netResponse.getMessage() : "返回数据有误");
                return;
            case 2:
                NetResponse netResponse2 = this.response;
                ToastUtils.show(netResponse2 != null ? netResponse2.getMessage() : "VIP数据为空");
                return;
            case 3:
                NetResponse netResponse3 = this.response;
                ToastUtils.show(netResponse3 != null ? netResponse3.getMessage() : "数据有误");
                return;
            case 4:
                NetResponse netResponse4 = this.response;
                ToastUtils.show(netResponse4 != null ? netResponse4.getMessage() : "VIP数据为空");
                return;
            default:
                NetResponse netResponse5 = this.response;
                ToastUtils.show(netResponse5 != null ? netResponse5.getMessage() : "数据有误");
                return;

        }
    }
}
