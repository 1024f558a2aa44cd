/*
 * Holds the image view of one cell in a category's icon grid.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;
import android.widget.ImageView;

import cn.belrovo.iconpack.R;

public class ItemIconBinding extends BaseBinding {

    public final ImageView ivIcon;

    public ItemIconBinding(View root) {
        super(root, 0);
        ivIcon = root.findViewById(R.id.ivIcon);
    }
}
