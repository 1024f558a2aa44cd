package cn.belrovo.arch.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.logger.Logger;

/**
 * Colors the status bar by drawing a colored view behind a transparent bar.
 */
public class BarUtils {
    private static final String TAG_STATUS_BAR = "TAG_STATUS_BAR";

    public static View setStatusBarColor(AppCompatActivity activity, int color) {
        return setStatusBarColor(activity, color, false);
    }

    public static View setStatusBarColor(AppCompatActivity activity, int color, boolean understatusBar) {
        // The bar has to be transparent first, or its own color would hide the painted view.
        transparentStatusBar(activity);
        return applyStatusBarColor(activity, color, understatusBar);
    }

    private static void transparentStatusBar(AppCompatActivity activity) {
        Window window = activity.getWindow();
        window.addFlags(-2147483648);
        // Keep only the light-status-bar flag, then add layout-fullscreen and layout-stable
        int lightFlag = window.getDecorView().getSystemUiVisibility() & 8192;
        window.getDecorView().setSystemUiVisibility(lightFlag | 1280);
        window.setStatusBarColor(0);
    }

    private static View applyStatusBarColor(AppCompatActivity activity, int color, boolean understatusBar) {
        // With understatusBar the view goes into the decor view and spans the whole window.
        // Otherwise it goes into the content frame.
        ViewGroup contentView = understatusBar ? (ViewGroup) activity.getWindow().getDecorView() : (ViewGroup) activity.findViewById(android.R.id.content);
        // The tag lets repeated calls recolor one view instead of adding another each time.
        View statusBarView = contentView.findViewWithTag(TAG_STATUS_BAR);
        if (statusBarView != null) {
            if (statusBarView.getVisibility() == 8) {
                statusBarView.setVisibility(0);
            }
            statusBarView.setBackgroundColor(color);
        } else {
            statusBarView = createStatusBarView(activity, color);
            contentView.addView(statusBarView);
        }
        return statusBarView;
    }

    private static View createStatusBarView(AppCompatActivity activity, int color) {
        View statusBarView = new View(activity);
        // Full width and exactly the platform status bar height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, getStatusBarHeight());
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        statusBarView.setTag(TAG_STATUS_BAR);
        return statusBarView;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // The platform dimension is looked up by name. An id of 0 means not found, and
        // getDimensionPixelSize would then throw.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static void setStatusBarLightMode(AppCompatActivity activity, boolean openLightMode) {
        Window window = activity.getWindow();
        setStatusBarLightMode(window, openLightMode);
    }

    /**
     * Synchronized so concurrent callers don't interleave the read-modify-write of the visibility
     * flags.
     */
    public static synchronized void setStatusBarLightMode(Window window, boolean openLightMode) {
        Logger.d("setStatusBarLightMode -> " + openLightMode);
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = window.getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (openLightMode) {
                vis |= 8192;
            } else {
                // -8193 is the complement of 8192, so only that bit is cleared.
                vis &= -8193;
            }
            decorView.setSystemUiVisibility(vis);
        } else if (openLightMode) {
            window.addFlags(-2147483648);
            window.setStatusBarColor(Color.parseColor("#33000000"));
        }
    }
}
