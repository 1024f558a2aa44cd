/*
 * Shows a tapped icon enlarged in a PopupWindow anchored to the tapped view, built from the
 * popup_icon layout with the given drawable and name.
 */
package cn.belrovo.iconpack.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.belrovo.iconpack.R;

public class PopupWindowUtil {

    /**
     * Shows the icon large with its name, below the tapped view. A touch outside closes it.
     */
    public static void showIconPopupWindow(int drawableId, String name, View anchor) {
        // A null parent means the layout's own root size attributes are dropped; the window size
        // is set by the WRAP_CONTENT values below instead.
        View view = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_icon, null);
        ((ImageView) view.findViewById(R.id.ivIcon)).setImageResource(drawableId);
        ((TextView) view.findViewById(R.id.tvName)).setText(name);
        // The final true makes the window focusable, so it takes the back key and touches outside
        // it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is what lets the window handle outside touches on older platform
        // versions; transparency leaves only the layout visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchor);
    }
}
