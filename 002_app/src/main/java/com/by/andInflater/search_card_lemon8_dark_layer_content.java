/*
 * Builds a vertical LinearLayout that takes the full width, wraps its height and has 20dp of top
 * padding but no children. It is returned, and added to the container only when attach is true.
 */
package com.by.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class search_card_lemon8_dark_layer_content implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup container, boolean attach) {
        Resources resources = context.getResources();
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setId(R.id.naa);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Only the top padding changes here, and the other sides keep their current values. At
        // density 2.0, 20dp is 40 pixels.
        contentLayout.setPadding(contentLayout.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, resources.getDisplayMetrics()), contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
        ViewGroup.MarginLayoutParams contentLayoutParams = ViewHelper.createLayoutParams(-1, -2, container);

        ViewHelper.prepareView(contentLayout);
        ViewUtils.applyLayoutParams(contentLayout, contentLayoutParams);
        if (container != null && attach) {
            container.addView(contentLayout);
        }
        return contentLayout;
    }
}
