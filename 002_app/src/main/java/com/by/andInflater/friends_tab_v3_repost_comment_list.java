/*
 * Builds a padded holder for a list: a FrameLayout root, inset 68dp at the start and u5 at the
 * end, containing a PowerListView that fills it. The root is returned and is added to container
 * only when attachToTarget is true.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.PowerListView;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

public class friends_tab_v3_repost_comment_list implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup container, boolean attachToTarget) {
        Resources res = context.getResources();
        FrameLayout current0 = new FrameLayout(context);
        current0.setId(R.id.uaz);

        // The root matches the container's width (-1) and wraps its height (-2).
        ViewGroup.MarginLayoutParams positionInfo0 = ViewHelper.createLayoutParams(-1, -2, container);

        if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo0)) {
            // The 68dp start margin is converted with the display density, giving 136px at density
            // 2.0 and truncating any fraction.
            positionInfo0.setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, res.getDisplayMetrics()));
        }

        if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo0)) {
            positionInfo0.setMarginEnd((int)res.getDimension(R.dimen.u5));
        }

        // The list is built with a null attribute set and fills the frame in both directions.
        PowerListView current00 = new PowerListView(context, null);
        {
            current00.setId(R.id.j40);
            // With clipping off, items can draw into the list's padding area instead of being cut
            // off at its edge.
            current00.setClipToPadding(false);
        FrameLayout.LayoutParams positionInfo00 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ViewHelper.prepareView(current00);

            if (current00.getParent() == null) {
                current0.addView(current00, positionInfo00);
            }
        }

    ViewHelper.prepareView(current0);
    ViewUtils.applyLayoutParams(current0, positionInfo0);

    // The root is attached only for a non-null container with attachToTarget true. Otherwise the
    // caller adds it.
    if (container != null) {
        if (!attachToTarget) {
        }else {
        container.addView(current0);}
    }

    return current0;
    }
}
