/*
 * A plain holder for one queued toast: text or resource id, duration and mode.
 */
package cn.belrovo.arch.utils.toast;

class ToastInfo {
    boolean durationLong;
    ToastUtil.Mode mode;
    int resId;
    CharSequence text;
}
