/*
 * Lists every known app with its name, package and start activity so the user can mark apps that
 * still lack an adapted icon. Selection is stored on each AppInfo item of AppInfo.ALL, so it
 * survives rebinding and stays on those items after the page closes.
 */
package cn.belrovo.iconpack.ui.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.arch.ui.page.SimpleBaseBindingAdapter;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bean.AppInfo;
import cn.belrovo.iconpack.databinding.FragmentRequestBinding;
import cn.belrovo.iconpack.databinding.ItemRequestInfoBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;
import cn.belrovo.iconpack.util.CrossFadeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;

public class RequestFragment extends BaseFragment<FragmentRequestBinding> {

    private SimpleBaseBindingAdapter<AppInfo, ItemRequestInfoBinding> adapter;

    @Override
    protected void initBindingAndView() {
        mBinding.setClick(new ClickProxy());
        adapter = new SimpleBaseBindingAdapter<AppInfo, ItemRequestInfoBinding>(mActivity, R.layout.item_request_info) {
            @Override
            protected void onBindItem(ItemRequestInfoBinding binding, AppInfo item, RecyclerView.ViewHolder holder) {
                binding.tvAppName.setText(item.getAppName());
                binding.tvPackage.setText(item.getPackageName());
                binding.tvStartActivity.setText(item.getStartActivity());
                // Adapted apps show the pack's drawable, cached per version name; others show
                // their own app icon with no version signature.
                if (item.isAdaptation()) {
                    Glide.with(mActivity).load(item.getDrawable())
                            .signature(new ObjectKey(getString(R.string.version_name)))
                            .transition(DrawableTransitionOptions.with(CrossFadeUtil.getDrawableCrossFadeFactory()))
                            .into(binding.ivLogo);
                } else {
                    Glide.with(mActivity).load(item.getIcon())
                            .transition(DrawableTransitionOptions.with(CrossFadeUtil.getDrawableCrossFadeFactory()))
                            .into(binding.ivLogo);
                }
                // INVISIBLE keeps the check mark's space, so rows do not shift when toggled.
                binding.ivSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
                binding.getRoot().setOnClickListener(v -> {
                    // Adapted apps cannot be selected and a tap only shows a toast; otherwise the
                    // tap flips the item's flag and updates the mark in place without notifying
                    // the adapter.
                    if (item.isAdaptation()) {
                        showShortToast(R.string.tips_already_adapted);
                    } else {
                        item.setSelected(!item.isSelected());
                        binding.ivSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
                    }
                });
            }
        };
        mBinding.rvAppInfo.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setList(AppInfo.ALL);
        adapter.notifyDataSetChanged();
    }

    public class ClickProxy {

        public void close() {
            nav().popBackStack();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_request;
    }

}
