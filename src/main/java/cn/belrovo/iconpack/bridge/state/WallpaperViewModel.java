/*
 * Observable light-mode flag for the wallpaper page's toolbar, false until set.
 */
package cn.belrovo.iconpack.bridge.state;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

public class WallpaperViewModel extends ViewModel {

    public final ObservableBoolean toolbarLightMode = new ObservableBoolean();
}
