/*
 * Styled texts that FragmentMainBinding shows in tvAll and tvAdapted; setting either field rebinds
 * both views.
 */
package cn.belrovo.iconpack.bridge.state;

import android.text.SpannableString;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {

    public final ObservableField<SpannableString> all = new ObservableField<>();

    public final ObservableField<SpannableString> adapted = new ObservableField<>();
}
