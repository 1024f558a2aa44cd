/*
 * Observable index of the pager's current page, starting at 0.
 */
package cn.belrovo.iconpack.bridge.state;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class PagerViewModel extends ViewModel {

    public final ObservableInt currentPageIndex = new ObservableInt();
}
