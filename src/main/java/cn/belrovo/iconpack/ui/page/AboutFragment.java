/*
 * Shows the about page: a list of designers supplied by AboutViewModel, plus a click handler that
 * opens the online page. The view model is fetched in onCreate, and the binding and list adapter
 * are set up in initBindingAndView. initData then observes the designer LiveData before asking the
 * view model to load it, so each emitted list replaces the adapter's contents. Links open through
 * an ACTION_VIEW intent.
 */
package cn.belrovo.iconpack.ui.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.arch.ui.page.SimpleBaseBindingAdapter;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bean.Designer;
import cn.belrovo.iconpack.bridge.state.AboutViewModel;
import cn.belrovo.iconpack.databinding.FragmentAboutBinding;
import cn.belrovo.iconpack.databinding.ItemDesignerBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;

public class AboutFragment extends BaseFragment<FragmentAboutBinding> {

    private AboutViewModel aboutViewModel;

    private SimpleBaseBindingAdapter<Designer, ItemDesignerBinding> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aboutViewModel = getFragmentViewModelProvider(this).get(AboutViewModel.class);
    }

    @Override
    protected void initBindingAndView() {
        mBinding.setClick(new ClickProxy());
        adapter = new SimpleBaseBindingAdapter<Designer, ItemDesignerBinding>(mActivity, R.layout.item_designer) {
            @Override
            protected void onBindItem(@NonNull ItemDesignerBinding itemBinding, Designer item, RecyclerView.ViewHolder holder) {
                itemBinding.ivIcon.setImageResource(item.getAvatarDrawableId());
                itemBinding.tvName.setText(item.getName());
                itemBinding.tvJob.setText(item.getJob());
                // An item with an empty link gets a muted icon tint, and tapping it does nothing.
                // Otherwise the icon gets the accent tint and a tap opens the link.
                itemBinding.ivLink.setColorFilter(TextUtils.isEmpty(item.getLink()) ?
                        getResources().getColor(R.color.secondaryTextColorLight) :
                        getResources().getColor(R.color.colorAccentForUi2));
                itemBinding.ivLink.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getLink())) {
                        openLink(item.getLink());
                    }
                });
            }
        };
        mBinding.rvDesigners.setAdapter(adapter);
    }

    /**
     * Set as the layout's click variable, so the layout's click handlers call these methods.
     */
    public class ClickProxy {
        public void openOnlinePage() {
            openLink(getString(R.string.link_icon_pack));
        }
    }

    private void openLink(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed. On
        // each change the whole list is reset and redrawn.
        aboutViewModel.designers.observe(getViewLifecycleOwner(), designers -> {
            adapter.setList(designers);
            adapter.notifyDataSetChanged();
        });
        aboutViewModel.loadDesigners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return false;
    }
}
