package cn.belrovo.arch.utils.toast;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows toasts from any thread: a request made off the main thread is posted to the main looper.
 */
public class ToastUtil {

    public enum Mode {
        /**
         * Shown after the toasts already queued.
         */
        NORMAL,
        /**
         * Cancels the toast this util showed last, so the new one shows at once.
         */
        REPLACE
    }

    private static Context sContext;
    private static ToastUtilHandler sHandler;
    private static Toast sLastToast;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        sHandler = new ToastUtilHandler(Looper.getMainLooper());
    }

    public static void show(int resId, boolean durationLong, Mode mode) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ToastInfo toastInfo = new ToastInfo();
            toastInfo.resId = resId;
            post(ToastUtilHandler.MSG_POST_RES_ID, toastInfo, durationLong, mode);
            return;
        }
        show(sContext.getText(resId), durationLong, mode);
    }

    public static void show(CharSequence text, boolean durationLong, Mode mode) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ToastInfo toastInfo = new ToastInfo();
            toastInfo.text = text;
            post(ToastUtilHandler.MSG_POST_CHAR_SEQUENCE, toastInfo, durationLong, mode);
            return;
        }
        if (mode == Mode.REPLACE && sLastToast != null) {
            sLastToast.cancel();
        }
        sLastToast = Toast.makeText(sContext, text, durationLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sLastToast.show();
    }

    private static void post(int what, ToastInfo toastInfo, boolean durationLong, Mode mode) {
        toastInfo.durationLong = durationLong;
        toastInfo.mode = mode;
        sHandler.obtainMessage(what, toastInfo).sendToTarget();
    }
}
