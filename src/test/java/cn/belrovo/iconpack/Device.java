package cn.belrovo.iconpack;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.iconpack.ui.page.MainActivity;
import cn.belrovo.iconpack.ui.page.PagerFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The host's part: a phone's launcher apps, the app's launch, and time passing on the main looper.
 */
public final class Device {

    static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    /**
     * A ResolveInfo without an activity makes reading the launcher apps throw.
     */
    static void addLauncherApp(ResolveInfo resolveInfo) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(LAUNCHER, resolveInfo);
    }

    static void addLauncherApp(String packageName, String activityName, String label) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.nonLocalizedLabel = label;
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = activityName;
        resolveInfo.activityInfo.applicationInfo = new ApplicationInfo();
        resolveInfo.activityInfo.applicationInfo.packageName = packageName;
        addLauncherApp(resolveInfo);
    }

    /**
     * Four launcher apps; Settings and Camera are in the pack's appfilter.xml.
     */
    static void addLauncherApps() {
        addLauncherApp("com.android.settings", "com.android.settings.Settings", "Settings");
        addLauncherApp("com.android.camera2", "com.android.camera.CameraLauncher", "Camera");
        addLauncherApp("org.example.notes", "org.example.notes.NotesActivity", "Notes");
        addLauncherApp("org.example.weather", "org.example.weather.WeatherActivity", "Weather");
    }

    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> currentPage(controller.get()) instanceof PagerFragment);
        return controller;
    }

    /**
     * Runs the main looper 100 ms at a time, for 60 s at most, until the condition holds; what
     * runs on other threads (the pack's loading, Glide's decoding) gets a moment of real time
     * after each step.
     */
    static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle(100);
            LockSupport.parkNanos(10_000_000);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Fragment currentPage(MainActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
    }

    /**
     * The resumed fragment of that type: a page of the navigation graph or of the pager.
     */
    static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        fragments.addAll(host(activity).getChildFragmentManager().getFragments());
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Lays out a list and clicks the view of its row at that position.
     */
    static void clickRow(RecyclerView recyclerView, int position, int viewId) {
        idle(100);
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle(1000);
    }
}
