package cn.belrovo.iconpack.bridge.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * What the user types on the sign-in page, bound both ways to its fields.
 */
public class LoginViewModel extends ViewModel {

    public final ObservableField<String> account = new ObservableField<>();

    public final ObservableField<String> password = new ObservableField<>();
}
