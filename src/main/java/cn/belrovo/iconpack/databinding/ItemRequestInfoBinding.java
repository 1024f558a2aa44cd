/*
 * Holds the views of one installed-app row on the request page: label, package, launch activity,
 * logo, and the selection tick.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrovo.iconpack.R;

public class ItemRequestInfoBinding extends BaseBinding {

    public final TextView tvAppName;

    public final TextView tvPackage;

    public final TextView tvStartActivity;

    public final ImageView ivLogo;

    /**
     * RequestTest expects this view to be VISIBLE for a marked app and INVISIBLE otherwise.
     */
    public final ImageView ivSelected;

    public ItemRequestInfoBinding(View root) {
        super(root, 0);
        tvAppName = root.findViewById(R.id.tvAppName);
        tvPackage = root.findViewById(R.id.tvPackage);
        tvStartActivity = root.findViewById(R.id.tvStartActivity);
        ivLogo = root.findViewById(R.id.ivLogo);
        ivSelected = root.findViewById(R.id.ivSelected);
    }
}
