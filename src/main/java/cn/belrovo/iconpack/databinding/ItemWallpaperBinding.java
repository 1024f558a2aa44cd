/*
 * Holds the image view of one cell in the wallpapers grid.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;
import android.widget.ImageView;

import cn.belrovo.iconpack.R;

public class ItemWallpaperBinding extends BaseBinding {

    public final ImageView ivWallpaper;

    public ItemWallpaperBinding(View root) {
        super(root, 0);
        ivWallpaper = root.findViewById(R.id.ivWallpaper);
    }
}
