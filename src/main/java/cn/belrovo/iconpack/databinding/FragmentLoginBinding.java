/*
 * Sign-in form binding. FormBinding handles the account and password fields, and this class sends
 * the three buttons to the fragment's click proxy by source id.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;

import cn.belrovo.arch.BR;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.state.LoginViewModel;
import cn.belrovo.iconpack.generated.callback.OnClickListener;
import cn.belrovo.iconpack.ui.page.LoginFragment;

public class FragmentLoginBinding extends FormBinding implements OnClickListener.Listener {

    private LoginFragment.ClickProxy mClick;

    public FragmentLoginBinding(View root) {
        super(root);
        root.findViewById(R.id.btnLogin).setOnClickListener(new OnClickListener(this, 1));
        root.findViewById(R.id.btnRegister).setOnClickListener(new OnClickListener(this, 2));
        root.findViewById(R.id.btnClose).setOnClickListener(new OnClickListener(this, 3));
    }

    public void setClick(LoginFragment.ClickProxy click) {
        mClick = click;
        notifyPropertyChanged(BR.click);
    }

    /**
     * Binds the model's account and password both ways; vm must not be null.
     */
    public void setVm(LoginViewModel vm) {
        setFields(vm.account, vm.password);
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (mClick == null) {
            return;
        }
        // Id 1 signs in, 2 opens register, and any other id, here only 3, closes.
        if (sourceId == 1) {
            mClick.login();
        } else if (sourceId == 2) {
            mClick.gotoRegister();
        } else {
            mClick.close();
        }
    }
}
