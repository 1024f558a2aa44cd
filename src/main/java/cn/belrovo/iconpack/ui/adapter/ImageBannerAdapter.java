/*
 * Feeds a banner widget with pages that each show one image; each item is an Integer that Glide
 * loads as a drawable resource. onCreateHolder inflates the page layout and wraps it in
 * BannerViewHolder, which looks up and configures the ImageView once. onBindView then loads the
 * item into that view.
 */
package cn.belrovo.iconpack.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.iconpack.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<Integer, ImageBannerAdapter.BannerViewHolder> {

    public ImageBannerAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params are set by hand below to make each page
        // fill the banner.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_banner, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        Context context = holder.iv.getContext();
        Glide
                .with(context)
                .load(data)
                .signature(new ObjectKey(context.getString(R.string.icons_preview_update_time)))
                .into(holder.iv);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            // Center-crop with adjusted bounds fills the banner page without letterboxing.
            // Adjusting the bounds resets the scale type to fit-center, so it comes first.
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
