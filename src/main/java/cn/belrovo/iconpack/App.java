/*
 * Application that sets up logging and toasts at process start and owns one ViewModelStore for the
 * whole process. getAppViewModelProvider builds a provider on that store with the Android
 * view-model factory.
 */
package cn.belrovo.iconpack;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.belrovo.arch.utils.toast.ToastUtil;
import cn.belrovo.logger.SimpleLogger;

public class App extends Application implements ViewModelStoreOwner {

    /**
     * One store for the whole process, so view models taken through it are shared by all screens.
     */
    private final ViewModelStore mAppViewModelStore = new ViewModelStore();

    @Override
    public void onCreate() {
        super.onCreate();
        SimpleLogger.initLogger();
        // This must run before any ToastUtil.show, because show reads the context and handler that
        // are set here.
        ToastUtil.init(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider(Activity activity) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
    }
}
