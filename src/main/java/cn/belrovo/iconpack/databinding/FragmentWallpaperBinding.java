/*
 * Holds the views of the wallpapers page layout, looked up once by id when the binding is built,
 * so the page can fill the list and title without searching the tree again.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.iconpack.R;

import com.google.android.material.appbar.AppBarLayout;

public class FragmentWallpaperBinding extends BaseBinding {

    public final AppBarLayout appBarLayout;

    public final TextView tvTitle;

    public final RecyclerView rv;

    public FragmentWallpaperBinding(View root) {
        // Passes 0, like the other bindings here that register nothing;
        // FragmentWallpaperSetBinding, which registers one observable, passes 1.
        super(root, 0);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        tvTitle = root.findViewById(R.id.tvTitle);
        rv = root.findViewById(R.id.rv);
    }
}
