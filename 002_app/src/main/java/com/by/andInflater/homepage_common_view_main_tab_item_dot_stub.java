/*
 * Builds one hidden 8dp-square dot view with a drawable background and returns it, attaching it to
 * the caller's group only when asked.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import layout.LayoutHelper;

import online.lihon.tiktok.R;

public class homepage_common_view_main_tab_item_dot_stub implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean addToViewGroup) {
        Resources resources = context.getResources();
        View dotView = new View(context);
        dotView.setId(R.id.tv_tab_dot);
        dotView.setBackgroundResource(R.drawable.bwn);
        // 8 is the value of View.GONE, so the dot starts hidden.
        ViewUtils.applyVisibility(8, dotView);
        ViewGroup.MarginLayoutParams params = LayoutHelper.createLayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()),
                viewGroup);
        // Left and start margins are both set to -12dp, so the dot reaches 12dp into the space
        // before it whichever one the layout resolves. At density 2.0 the dot is a 16 px square
        // with margins of -24 px and a 34 px top margin.
        if ((ViewGroup.MarginLayoutParams.class.isInstance(params))) {
            params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -12.0f, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params)) {
            params.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -12.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params)) {
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17.0f, resources.getDisplayMetrics());
        }
        LayoutHelper.prepare(dotView);
        ViewUtils.setLayoutParams(dotView, params);
        // Both branches return the same dotView; only whether it is attached differs.
        if ((viewGroup == null || !addToViewGroup)) {
            return dotView;
        } else {
            viewGroup.addView(dotView);
            return dotView;
        }
    }
}
