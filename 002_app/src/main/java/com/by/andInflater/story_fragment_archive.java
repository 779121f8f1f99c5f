/*
 * Builds a full-screen vertical page: a 44dp navigation bar, a 0.5dp divider in a theme color,
 * then the content of another layout inflated beneath them. The root is set to fit system windows,
 * so system bar insets can be applied as padding. Views are added top to bottom in the order they
 * are built. The root is attached to parent only when a parent is given and attachToParent is
 * true.
 */
package com.by.andInflater;

import app.ui.ViewInflater;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.navigation.TuxNavBar;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class story_fragment_archive implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        final Resources resources = context.getResources();

        LinearLayout root_layout_linward = new LinearLayout(context);
        root_layout_linward.setOrientation(LinearLayout.VERTICAL);
        root_layout_linward.setFitsSystemWindows(true);
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, parent);
        View com_bytedance_tux_navigation_TuxNavBar = new TuxNavBar(context);
        com_bytedance_tux_navigation_TuxNavBar.setId(R.id.prm);
        // MATCH_PARENT width and a fixed 44dp height, 88 pixels at density 2.0.
        LinearLayout.LayoutParams navBarParams = new LinearLayout.LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.getDisplayMetrics()));
        ViewHelper.prepareView(com_bytedance_tux_navigation_TuxNavBar);
        if (com_bytedance_tux_navigation_TuxNavBar.getParent() == null) {
            root_layout_linward.addView(com_bytedance_tux_navigation_TuxNavBar, navBarParams);
        }
        View boe_view = new View(context);
        int[] attrs = {R.attr.nq};
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs);
        // Divider color comes from theme attribute R.attr.nq; a missing attribute yields 0, a
        // transparent line.
        boe_view.setBackgroundColor(array.getColor(0, 0));
        array.recycle();
        // The int cast truncates: 0.5dp is 1 pixel at density 2.0 and 0 pixels at density 1.0.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.getDisplayMetrics()));
        ViewHelper.prepareView(boe_view);
        if (boe_view.getParent() == null) {
            root_layout_linward.addView(boe_view, dividerParams);
        }
        // The root row is passed to inflate with attach set to false. The result is added only if
        // inflate left it without a parent, and being added last puts it below the divider.
        View include_fi6 = ViewInflater.inflate(context, R.layout.fi1, root_layout_linward, false, R.layout.fi6);
        if (include_fi6.getParent() == null) {
            root_layout_linward.addView(include_fi6);
        }

        ViewHelper.prepareView(root_layout_linward);
        // The root's MATCH_PARENT params are applied only after all three children have been
        // added.
        ViewUtils.applyLayoutParams(root_layout_linward, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(root_layout_linward);
        }
        return root_layout_linward;
    }
}
