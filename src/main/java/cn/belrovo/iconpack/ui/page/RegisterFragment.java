package cn.belrovo.iconpack.ui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.state.RegisterViewModel;
import cn.belrovo.iconpack.databinding.FragmentRegisterBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;

/**
 * Registration page. Its close action pops back to the previous destination.
 */
public class RegisterFragment extends BaseFragment<FragmentRegisterBinding> {

    private RegisterViewModel registerViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel = getFragmentViewModelProvider(this).get(RegisterViewModel.class);
    }

    @Override
    protected void initBindingAndView() {
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(registerViewModel);
    }

    public class ClickProxy {

        public void register() {

        }

        public void close() {
            nav().popBackStack();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

}
