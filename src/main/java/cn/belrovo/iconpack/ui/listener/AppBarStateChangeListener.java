/*
 * Turns an app bar's scroll offset into an expanded fraction, where 1 means fully expanded. For
 * example, with a total range of 200 and an offset of -150, subclasses receive (200-150)/200 =
 * 0.25.
 */
package cn.belrovo.iconpack.ui.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public abstract void onExpandStateChanged(float percent);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float totalScrollRange = appBarLayout.getTotalScrollRange();
        onExpandStateChanged((totalScrollRange - Math.abs(verticalOffset)) / totalScrollRange);
    }
}
