package cn.belrovo.iconpack.ui.page;

import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.databinding.ActivityMainBinding;
import cn.belrovo.iconpack.ui.base.BaseActivity;

/**
 * The launcher activity: its layout hosts the navigation graph that starts with the splash page.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
