/*
 * Holds the views of one row in the designers list on the about page: avatar, name, job, and a
 * link icon.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrovo.iconpack.R;

public class ItemDesignerBinding extends BaseBinding {

    public final ImageView ivIcon;

    public final TextView tvName;

    public final TextView tvJob;

    /**
     * PagesTest taps this view to open the designer's link; when a designer has no link, nothing
     * is started.
     */
    public final ImageView ivLink;

    public ItemDesignerBinding(View root) {
        super(root, 0);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvName = root.findViewById(R.id.tvName);
        tvJob = root.findViewById(R.id.tvJob);
        ivLink = root.findViewById(R.id.ivLink);
    }
}
