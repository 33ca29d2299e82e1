package messages;

import toast.ToastUtils;

/**
 * The toasts of a backend reply that can't be used, run on the UI thread by the reply callbacks.
 */
public final class ErrorMessages {
    /** Logout: the reply has no body, or it decodes to nothing. */
    public static final Runnable LOGOUT_EMPTY_BODY = () -> ToastUtils.show("返回数据有误");
    public static final Runnable LOGOUT_EMPTY_DATA = () -> ToastUtils.show("数据有误");
    /** Account cancel: the reply has no body, or it decodes to nothing. */
    public static final Runnable SETTING_EMPTY_BODY = () -> ToastUtils.show("返回数据有误");
    public static final Runnable SETTING_EMPTY_DATA = () -> ToastUtils.show("数据有误");
    /** Login: the reply decodes to empty text, or is not the JSON expected. */
    public static final Runnable EMPTY_RESPONSE = () -> ToastUtils.show("数据有误");
    public static final Runnable PARSE_ERROR = () -> ToastUtils.show("数据解析异常");

    private ErrorMessages() {
    }
}
