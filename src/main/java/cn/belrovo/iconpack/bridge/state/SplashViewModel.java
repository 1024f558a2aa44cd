/*
 * Drives the splash page with LiveData flags for its spring and arrow stages. loadIcons fills the
 * static lists in Icon and AppInfo on a worker thread and reports the outcome through loadStatus.
 * loadPack reads the pack's categories and its update list from resources. loadApps then reads the
 * component-to-drawable filter and matches every launcher activity on the device against it.
 */
package cn.belrovo.iconpack.bridge.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bean.AppInfo;
import cn.belrovo.iconpack.bean.Group;
import cn.belrovo.iconpack.bean.Icon;

import com.orhanobut.logger.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SplashViewModel extends ViewModel {

    public enum LoadStatus {
        LOADING, SUCCEED, FAILED
    }

    /**
     * Holds a value from the start, so the springs run as soon as the splash page is started.
     */
    public final MutableLiveData<Boolean> startSpring = new MutableLiveData<>(true);

    public final MutableLiveData<Boolean> springEnd = new MutableLiveData<>();

    public final MutableLiveData<Boolean> arrowEnd = new MutableLiveData<>();

    /**
     * Starts at LOADING. loadIcons sets it from its worker thread, and ObservableField calls its
     * callbacks on the thread that sets it.
     */
    public final ObservableField<LoadStatus> loadStatus = new ObservableField<>(LoadStatus.LOADING);

    /**
     * Reads the pack's icons and the device's launcher apps off the main thread. loadStatus ends
     * in SUCCEED, or in FAILED when reading throws.
     */
    public void loadIcons(Activity activity) {
        // Only the application context goes into the thread, so the running thread holds no
        // reference to the activity.
        Context context = activity.getApplicationContext();
        new Thread(() -> {
            try {
                // loadStatus becomes SUCCEED only after both loaders finish. An exception in
                // loadPack skips loadApps and ends in FAILED.
                loadPack(context.getResources(), context.getPackageName());
                loadApps(context.getResources(), context.getPackageName(), context.getPackageManager());
                loadStatus.set(LoadStatus.SUCCEED);
            } catch (Exception e) {
                Logger.e(e, "loadIcons");
                loadStatus.set(LoadStatus.FAILED);
            }
        }).start();
    }

    /**
     * res/xml/drawable.xml: each category tag starts a group, each item tag after it names a
     * drawable of the group.
     */
    private static void loadPack(Resources res, String packageName) throws XmlPullParserException, IOException {
        // Clearing first makes a repeated load rebuild the lists instead of doubling them.
        Icon.ALL.clear();
        Icon.UPDATE.clear();
        XmlResourceParser parser = res.getXml(R.xml.drawable);
        Group group = null;
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if ("category".equals(parser.getName())) {
                group = new Group(parser.getAttributeValue(null, "title"));
                Icon.ALL.add(group);
            } else if ("item".equals(parser.getName())) {
                String name = parser.getAttributeValue(null, "drawable");
                // getIdentifier returns 0 when the package has no drawable of that name, so such
                // an icon is kept with id 0.
                group.getIcons().add(new Icon(name, res.getIdentifier(name, "drawable", packageName)));
            }
        }
        for (String name : res.getStringArray(R.array.icons_update)) {
            Icon.UPDATE.add(new Icon(name, res.getIdentifier(name, "drawable", packageName)));
        }
    }

    /**
     * Lists the launcher activities; res/xml/appfilter.xml maps the adapted ones to their drawable.
     */
    private static void loadApps(Resources res, String packageName, PackageManager pm) throws XmlPullParserException, IOException {
        // The key is an item's component string and the value its drawable id. A component listed
        // twice keeps the id of its last item, and an unknown drawable name gives 0.
        Map<String, Integer> appFilter = new HashMap<>();
        XmlResourceParser parser = res.getXml(R.xml.appfilter);
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                appFilter.put(parser.getAttributeValue(null, "component"),
                        res.getIdentifier(parser.getAttributeValue(null, "drawable"), "drawable", packageName));
            }
        }
        AppInfo.ALL.clear();
        AppInfo.ADAPTED.clear();
        // Asks for every activity that answers MAIN with category LAUNCHER, so an app with two
        // launcher activities is listed twice.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(intent, 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // Looks the activity up in the form ComponentInfo{package/class}. For example, package
            // org.sample.notes with activity org.sample.notes.Home becomes
            // ComponentInfo{org.sample.notes/org.sample.notes.Home}. A filter key must match this
            // character for character, or the app counts as not adapted.
            Integer drawable = appFilter.get("ComponentInfo{" + activityInfo.packageName + "/" + activityInfo.name + "}");
            // A missing entry and a drawable that resolved to 0 both pass 0, which the AppInfo
            // constructor treats as not adapted.
            AppInfo appInfo = new AppInfo(resolveInfo.loadLabel(pm).toString(), activityInfo.packageName,
                    activityInfo.name, drawable == null ? 0 : drawable, resolveInfo.loadIcon(pm));
            AppInfo.ALL.add(appInfo);
            if (appInfo.isAdaptation()) {
                AppInfo.ADAPTED.add(appInfo);
            }
        }
    }
}
