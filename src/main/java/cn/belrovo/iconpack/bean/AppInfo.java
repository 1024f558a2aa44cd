package cn.belrovo.iconpack.bean;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class AppInfo {

    /**
     * Every launcher activity installed on the device.
     */
    public static final List<AppInfo> ALL = new ArrayList<>();

    /**
     * The apps of ALL that the pack has an icon for.
     */
    public static final List<AppInfo> ADAPTED = new ArrayList<>();

    private final String appName;
    private final String packageName;
    private final String startActivity;
    private final boolean adaptation;
    /**
     * The pack's drawable id for this app, 0 when it is not adapted.
     */
    private final int drawable;
    /**
     * The app's own icon.
     */
    private final Drawable icon;
    private boolean selected;

    public AppInfo(String appName, String packageName, String startActivity, int drawable, Drawable icon) {
        this.appName = appName;
        this.packageName = packageName;
        this.startActivity = startActivity;
        this.adaptation = drawable != 0;
        this.drawable = drawable;
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStartActivity() {
        return startActivity;
    }

    public boolean isAdaptation() {
        return adaptation;
    }

    public int getDrawable() {
        return drawable;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
