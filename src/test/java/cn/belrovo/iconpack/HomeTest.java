/*
 * Checks the home page after launch: the icon count, the adapted-apps line with its smaller
 * suffix, the banner, the updated-icons list with its popup, and the progress bar's width. The
 * second test checks the progress bar with no adapted apps. Each test adds the launcher apps it
 * needs before calling home().
 */
package cn.belrovo.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.iconpack.bean.Icon;
import cn.belrovo.iconpack.ui.page.MainActivity;
import cn.belrovo.iconpack.ui.page.MainFragment;

import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTestBase {

    /**
     * Must be called after the launcher apps are added, since launching reads them.
     */
    private View home() {
        controller = Device.launch();
        // Two extra seconds let the home page finish its progress animation before widths are
        // read.
        Device.idle(2000);
        // Looks the page up by type through Device.find, which returns only a resumed fragment.
        return Device.find(controller.get(), MainFragment.class).requireView();
    }

    @Test
    public void homeShowsCountsBannerAndUpdatedIconsWithTheirPopup() {
        Device.addLauncherApps();
        View home = home();
        CharSequence all = ((TextView) home.findViewById(R.id.tvAll)).getText();
        assertEquals(Icon.getAllCount() + " icons", all.toString());
        Spanned adapted = (Spanned) ((TextView) home.findViewById(R.id.tvAdapted)).getText();
        // The four added apps plus this app's own launcher activity give 5; Settings and Camera
        // give 2.
        assertEquals("Adapted 2 / 5", adapted.toString());
        // the suffix, and only it, is set smaller
        AbsoluteSizeSpan span = adapted.getSpans(0, adapted.length(), AbsoluteSizeSpan.class)[0];
        assertEquals("/ 5", adapted.subSequence(adapted.getSpanStart(span), adapted.getSpanEnd(span)).toString());
        assertEquals(2, ((Banner) home.findViewById(R.id.banner)).getRealCount());

        RecyclerView updated = home.findViewById(R.id.rvIconUpdate);
        assertEquals(Icon.UPDATE.size(), updated.getAdapter().getItemCount());
        // Row 0 would be the camera icon; row 1 is music, which the popup must name.
        Device.clickRow(updated, 1, 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("music", ((TextView) popup.findViewById(R.id.tvName)).getText().toString());

        // 2 of 5 apps adapted: the bar animates to 40% of its track
        assertEquals((int) (0.4f * home.findViewById(R.id.rcProgress).getWidth()),
                home.findViewById(R.id.ivProgress).getLayoutParams().width);
    }

    @Test
    public void progressBarKeepsItsMinimumWidthForASmallShare() {
        // only this app is installed, and the pack has no icon for it
        View home = home();
        assertTrue(((TextView) home.findViewById(R.id.tvAdapted)).getText().toString().startsWith("Adapted 0 / "));
        // A share of 0 would give no width at all, so the bar falls back to its minimum width.
        assertEquals(home.getResources().getDimensionPixelSize(R.dimen.adapted_progress_min_width),
                home.findViewById(R.id.ivProgress).getLayoutParams().width);
    }
}
