/*
 * Observable state of the icons page: the toolbar light-mode flag, false at first, and the current
 * page index, starting at 0.
 */
package cn.belrovo.iconpack.bridge.state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class IconsViewModel extends ViewModel {

    public final ObservableBoolean toolbarLightMode = new ObservableBoolean();

    public final ObservableInt currentPageIndex = new ObservableInt();
}
