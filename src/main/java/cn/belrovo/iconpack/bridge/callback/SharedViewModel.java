/*
 * Passes a page-jump callback and an observable wallpaper address between the pages that fetch
 * this model.
 */
package cn.belrovo.iconpack.bridge.callback;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * App-wide state, taken from the application's view model store.
 */
public class SharedViewModel extends ViewModel {

    /**
     * Null until setIPagerJumpCallback runs, so callers check it before use.
     */
    public IPagerJumpCallback iPagerJumpCallback;

    public final ObservableField<String> wallpaperUrl = new ObservableField<>();

    public void setIPagerJumpCallback(IPagerJumpCallback iPagerJumpCallback) {
        this.iPagerJumpCallback = iPagerJumpCallback;
    }
}
