/*
 * Checks the request page. It must list every launcher app and toggle a tick on apps without an
 * icon. Tapping an adapted app shows a toast instead, and the marks survive leaving and reopening
 * the page. A separate test checks that ToastUtil calls from background threads end up shown on
 * the main thread.
 */
package cn.belrovo.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.arch.utils.toast.ToastUtil;
import cn.belrovo.iconpack.bean.AppInfo;
import cn.belrovo.iconpack.ui.page.MainActivity;
import cn.belrovo.iconpack.ui.page.PagerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RequestTest extends AppTestBase {

    /**
     * Opens the page from the home button and returns its list once navigation has settled.
     */
    private RecyclerView openRequestPage(MainActivity activity) {
        activity.findViewById(R.id.btnRequest).performClick();
        Device.idle(1000);
        return activity.findViewById(R.id.rvAppInfo);
    }

    /**
     * Idles first, so a row that has just been clicked or scrolled to has a view holder before it
     * is read.
     */
    private static View tick(RecyclerView list, int position) {
        Device.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivSelected);
    }

    @Test
    public void requestPageListsAppsAndMarksTheUnadaptedOnes() {
        Device.addLauncherApps();
        controller = Device.launch();
        MainActivity activity = controller.get();
        RecyclerView list = openRequestPage(activity);
        assertEquals(AppInfo.ALL.size(), list.getAdapter().getItemCount());
        // Both positions are searched by name rather than assumed, since this test does not rely
        // on the order of AppInfo.ALL; -1 stays if an app is missing.
        int notes = -1;
        int settings = -1;
        for (int i = 0; i < AppInfo.ALL.size(); i++) {
            notes = "Notes".equals(AppInfo.ALL.get(i).getAppName()) ? i : notes;
            settings = "Settings".equals(AppInfo.ALL.get(i).getAppName()) ? i : settings;
        }
        Device.idle(100);
        View row = list.findViewHolderForAdapterPosition(notes).itemView;
        assertEquals("org.example.notes", ((TextView) row.findViewById(R.id.tvPackage)).getText().toString());
        assertEquals("org.example.notes.NotesActivity", ((TextView) row.findViewById(R.id.tvStartActivity)).getText().toString());

        // Each tap toggles the tick: on, then off, then on again for the rest of the test.
        Device.clickRow(list, notes, 0);
        assertEquals(View.VISIBLE, tick(list, notes).getVisibility());
        Device.clickRow(list, notes, 0);
        assertEquals(View.INVISIBLE, tick(list, notes).getVisibility());
        Device.clickRow(list, notes, 0);
        // Settings already has an icon, so tapping it only shows the toast, and its tick stays
        // hidden.
        Device.clickRow(list, settings, 0);
        assertEquals(activity.getString(R.string.tips_already_adapted), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, tick(list, settings).getVisibility());

        // close returns home, and the mark is still there on the next visit
        activity.findViewById(R.id.btnClose).performClick();
        Device.idle(1000);
        assertTrue(Device.currentPage(activity) instanceof PagerFragment);
        // The third tap above left Notes marked, and a fresh request page must still show that
        // mark.
        assertEquals(View.VISIBLE, tick(openRequestPage(activity), notes).getVisibility());
    }

    @Test
    public void toastsRequestedOffTheMainThreadShowOnIt() throws InterruptedException {
        // The call runs on a new thread; the toast must appear only after the main looper runs.
        Thread thread = new Thread(() -> ToastUtil.show("from a thread", false, ToastUtil.Mode.NORMAL));
        thread.start();
        // join ensures the background call has finished before the looper is stepped.
        thread.join();
        Device.idle(100);
        assertEquals("from a thread", ShadowToast.getTextOfLatestToast());

        // Shows a string resource in REPLACE mode, so its text must become the latest toast.
        thread = new Thread(() -> ToastUtil.show(R.string.tips_already_adapted, true, ToastUtil.Mode.REPLACE));
        thread.start();
        thread.join();
        Device.idle(100);
        assertEquals("This app already has an icon", ShadowToast.getTextOfLatestToast());
    }
}
