/*
 * A Handler that shows queued toast requests on its looper's thread. Each message carries a
 * ToastInfo, and the what code decides whether ToastUtil.show gets the resource id or the text,
 * along with the duration and mode.
 */
package cn.belrovo.arch.utils.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ToastUtilHandler extends Handler {
    static final int MSG_POST_CHAR_SEQUENCE = 2;
    static final int MSG_POST_RES_ID = 1;

    /**
     * The looper decides which thread handleMessage runs on, so the main looper puts the show
     * calls on the UI thread.
     */
    ToastUtilHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a ToastInfo. Other codes are ignored.
        ToastInfo toastInfo = (ToastInfo) msg.obj;
        switch (msg.what) {
            case MSG_POST_RES_ID:
                ToastUtil.show(toastInfo.resId, toastInfo.durationLong, toastInfo.mode);
                return;
            case MSG_POST_CHAR_SEQUENCE:
                ToastUtil.show(toastInfo.text, toastInfo.durationLong, toastInfo.mode);
                return;
            default:
                return;
        }
    }
}
