/*
 * Static helpers that paint a colored status bar and switch it between light and dark icons.
 * setStatusBarColor first makes the real status bar transparent and lets the layout extend under
 * it. It then adds a plain View tagged TAG_STATUS_BAR, as tall as the system status bar, or reuses
 * one already there. The view goes into either the content frame or the decor view. On API 23 and
 * newer, light mode toggles SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; on older versions, turning it on
 * tints the bar instead.
 */
package cn.belrovo.arch.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.logger.Logger;

public class BarUtils {
    private static final String TAG_STATUS_BAR = "TAG_STATUS_BAR";

    public static View setStatusBarColor(AppCompatActivity activity, int color) {
        return setStatusBarColor(activity, color, false);
    }

    public static View setStatusBarColor(AppCompatActivity activity, int color, boolean understatusBar) {
        // This runs first because fullscreen layout makes content start at the top of the screen,
        // so the added view sits behind the now transparent bar.
        transparentStatusBar(activity);
        return applyStatusBarColor(activity, color, understatusBar);
    }

    private static void transparentStatusBar(AppCompatActivity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Keep only the light-status-bar flag, then add layout-fullscreen and layout-stable
        int lightFlag = window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(lightFlag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static View applyStatusBarColor(AppCompatActivity activity, int color, boolean understatusBar) {
        // With understatusBar the view is added to the decor view; otherwise it goes into the
        // android.R.id.content frame that holds the activity's layout.
        ViewGroup contentView = understatusBar ? (ViewGroup) activity.getWindow().getDecorView() : activity.findViewById(android.R.id.content);
        // Looking the view up by tag means repeated calls reuse one view: a second call only
        // recolors it, and makes it visible again if it was GONE.
        View statusBarView = contentView.findViewWithTag(TAG_STATUS_BAR);
        if (statusBarView != null) {
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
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
        // The height is in pixels from the system resource; for example, a 24dp status bar at
        // density 3 gives 72 pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        statusBarView.setTag(TAG_STATUS_BAR);
        return statusBarView;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when the name is not found, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static void setStatusBarLightMode(AppCompatActivity activity, boolean openLightMode) {
        setStatusBarLightMode(activity.getWindow(), openLightMode);
    }

    /**
     * Because the method is static synchronized, it locks on BarUtils.class, so concurrent callers
     * cannot interleave the read and write of the visibility flags.
     */
    public static synchronized void setStatusBarLightMode(Window window, boolean openLightMode) {
        Logger.d("setStatusBarLightMode -> " + openLightMode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // Only the light-status-bar bit changes, so other flags, such as the layout flags set
            // by transparentStatusBar, are kept.
            if (openLightMode) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        } else if (openLightMode) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#33000000"));
        }
    }
}
