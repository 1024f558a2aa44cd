/*
 * Registration page: the account and password bound in RegisterViewModel go to SignInService when
 * register is tapped, and close leaves without registering.
 */
package cn.belrovo.iconpack.ui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.belrovo.arch.utils.toast.ToastUtil;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.state.RegisterViewModel;
import cn.belrovo.iconpack.databinding.FragmentRegisterBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;

import signin.SignInService;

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
            // A non-null result is the failure message to show; null means success, which shows a
            // confirmation and pops back to the previous screen.
            String reason = SignInService.register(registerViewModel.account.get(), registerViewModel.password.get());
            if (reason != null) {
                ToastUtil.show(reason, false, ToastUtil.Mode.REPLACE);
                return;
            }
            showShortToast(R.string.tips_register_succeed);
            nav().popBackStack();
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
