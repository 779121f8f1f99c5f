/*
 * Builds a friends-tab post item view tree in code instead of inflating it from XML. The root is a
 * FriendsV3GestureInterceptLayout sized match-parent by wrap-content, with equal top and bottom
 * margins. It holds an inflated layout and then a vertical LinearLayout. That LinearLayout stacks
 * inflated sub-layouts and empty, id-tagged FrameLayouts in a fixed top-to-bottom order. The root
 * gets its layout params last and is attached to the parent only when the caller asks.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewInflater;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.friendstab.ui.FriendsV3GestureInterceptLayout;

import helpers.ViewHelper;

import online.lihon.tiktok.R;

public class friends_tab_v3_post_item implements ViewFactory {
    /**
     * Always returns the newly built root, whether or not it was attached to viewGroup. viewGroup
     * may be null; it then only matters as the layout-params source and is never added to.
     */
    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToParent) {
        Resources resources = context.getResources();
        // The root is clickable and focusable, so it can take touch and key focus as a whole item.
        var constraintLayout = new FriendsV3GestureInterceptLayout(context);
        constraintLayout.setId(R.id.uu5);
        constraintLayout.setClickable(true);
        constraintLayout.setFocusable(true);

        // Per the Android constants, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the item fills
        // the parent's width and wraps its content's height.
        ViewGroup.MarginLayoutParams marginLayoutParams = ViewHelper.createLayoutParams(-1, -2, viewGroup);
        // Class.isInstance is false for null, so if createLayoutParams returns null both margin
        // steps are skipped. Otherwise the check always passes, because the declared type is
        // already MarginLayoutParams.
        if (ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams)) {
            // getDimension returns pixels as a float, and the int cast truncates, so 12.75px
            // becomes 12.
            marginLayoutParams.topMargin = (int) resources.getDimension(R.dimen.u5);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams)) {
            marginLayoutParams.bottomMargin = (int) resources.getDimension(R.dimen.u5);
        }
        {
            // Inflated with attachToParent false so that this method controls the add. The final
            // argument is passed on to ViewInflater unchanged.
            var child = ViewInflater.inflate(context, R.layout.ccr, constraintLayout, false, R.layout.cdi);
            // Android throws IllegalStateException when a view that already has a parent is added
            // again, so the view is added only if the inflater left it detached.
            if (child.getParent() == null) {constraintLayout.addView(child);}
        }
        {
            // Vertical orientation means children appear in exactly the order of the addView calls
            // below. Reordering the blocks reorders the item on screen.
            var linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.START);

            var container = linearLayout;
            // These params are built against the root, not the LinearLayout, because the
            // LinearLayout is added to the root at the end.
            ViewGroup.MarginLayoutParams lp1 = ViewHelper.createLayoutParams(-1, -2, constraintLayout);
            {
                // Inflated as the first, topmost row of the column, with a zero final argument,
                // unlike the layout at the top of the root.
                var child = ViewInflater.inflate(context, R.layout.ce8, container, false, 0);
                if (child.getParent() == null) {container.addView(child);}
            }
            {
                // This FrameLayout and the others like it get an id but no children here. With
                // wrap-content height they add only their margins to the column until views are
                // put inside them.
                var frameLayout = new FrameLayout(context);
                frameLayout.setId(R.id.fyg);
                ViewGroup.MarginLayoutParams localLP = new LinearLayout.LayoutParams(-1, -2);
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    // Unit 1 is COMPLEX_UNIT_DIP, so 68dp becomes 136px at density 2.0 and 178px
                    // at density 2.625, where the cast drops the .5.
                    localLP.setMarginStart((int) TypedValue.applyDimension(1,68.0F,resources.getDisplayMetrics()));
                }
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginEnd((int) resources.getDimension(R.dimen.u5));
                }

                var child = frameLayout;
                ViewHelper.prepareView(child);
                if (child.getParent() == null) {container.addView(child, localLP);}
            }
            {
                var frameLayout = new FrameLayout(context);
                frameLayout.setId(R.id.ub5);
                ViewGroup.MarginLayoutParams localLP = new LinearLayout.LayoutParams(-1, -2);
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginStart((int) TypedValue.applyDimension(1,68.0F,resources.getDisplayMetrics()));
                }
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    // This frame adds a top gap from a separate dimension on top of the shared
                    // 68dp start inset.
                    localLP.topMargin = (int) resources.getDimension(R.dimen.ut);
                }
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginEnd((int) resources.getDimension(R.dimen.u5));
                }

                var child = frameLayout;
                ViewHelper.prepareView(child);
                if (child.getParent() == null) {container.addView(child, localLP);}
            }
            {
                var frameLayout = new FrameLayout(context);
                frameLayout.setId(R.id.f4v);
                ViewGroup.MarginLayoutParams localLP = new LinearLayout.LayoutParams(-1, -2);
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    // This frame sets no start or end margin, so unlike its neighbours it spans
                    // the full column width.
                    localLP.topMargin = (int) resources.getDimension(R.dimen.ty);
                }

                var child = frameLayout;
                ViewHelper.prepareView(child);
                if (child.getParent() == null) {container.addView(child, localLP);}
            }
            {
                var frameLayout = new FrameLayout(context);
                frameLayout.setId(R.id.liz);
                ViewGroup.MarginLayoutParams localLP = new LinearLayout.LayoutParams(-1, -2);
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginStart((int) TypedValue.applyDimension(1,68.0F,resources.getDisplayMetrics()));
                }
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    // The end inset comes from a different dimension than the u5 used by the
                    // frames above.
                    localLP.setMarginEnd((int) resources.getDimension(R.dimen.ux));
                }
                var child = frameLayout;
                ViewHelper.prepareView(child);
                if (child.getParent() == null) {container.addView(child, localLP);}
            }
            {
                var frameLayout = new FrameLayout(context);
                frameLayout.setId(R.id.ub1);
                ViewGroup.MarginLayoutParams localLP = new LinearLayout.LayoutParams(-1, -2);
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginStart((int) TypedValue.applyDimension(1,68.0F,resources.getDisplayMetrics()));
                }
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginEnd((int) resources.getDimension(R.dimen.ux));
                }
                var child = frameLayout;
                ViewHelper.prepareView(child);
                if (child.getParent() == null) {container.addView(child, localLP);}
            }
            {
                var frameLayout = new FrameLayout(context);
                frameLayout.setId(R.id.uc3);
                ViewGroup.MarginLayoutParams localLP = new LinearLayout.LayoutParams(-1, -2);
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginStart((int) TypedValue.applyDimension(1,68.0F,resources.getDisplayMetrics()));
                }
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginEnd((int) resources.getDimension(R.dimen.u5));
                }
                var child = frameLayout;
                ViewHelper.prepareView(child);
                if (child.getParent() == null) {container.addView(child, localLP);}
            }
            {
                // These two layouts are inflated straight into the column with default params from
                // the inflater, between the 68dp-inset frames and the 64dp-inset frames.
                var child = ViewInflater.inflate(context, R.layout.ccv, container, false, 0);
                if (child.getParent() == null) {container.addView(child);}
            }
            {
                var child = ViewInflater.inflate(context, R.layout.cdn, container, false, 0);
                if (child.getParent() == null) {container.addView(child);}
            }
            {
                var frameLayout = new FrameLayout(context);
                frameLayout.setId(R.id.ek7);
                ViewGroup.MarginLayoutParams localLP = new LinearLayout.LayoutParams(-1, -2);
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    // These last two frames are inset 64dp rather than 68dp, so at density 2.0
                    // they start 8px further left than the earlier frames.
                    localLP.setMarginStart((int) TypedValue.applyDimension(1,64.0F,resources.getDisplayMetrics()));
                }
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginEnd((int) resources.getDimension(R.dimen.u5));
                }
                var child = frameLayout;
                ViewHelper.prepareView(child);
                if (child.getParent() == null) {container.addView(child, localLP);}
            }
            {
                var frameLayout = new FrameLayout(context);
                frameLayout.setId(R.id.ub0);
                ViewGroup.MarginLayoutParams localLP = new LinearLayout.LayoutParams(-1, -2);
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginStart((int) TypedValue.applyDimension(1,64.0F,resources.getDisplayMetrics()));
                }
                if (ViewGroup.MarginLayoutParams.class.isInstance(localLP)) {
                    localLP.setMarginEnd((int) resources.getDimension(R.dimen.u5));
                }
                var child = frameLayout;
                ViewHelper.prepareView(child);
                if (child.getParent() == null) {container.addView(child, localLP);}
            }
            var child = linearLayout;
            ViewHelper.prepareView(child);
            // The column is attached only after all its children are added, using the match-width,
            // wrap-height params built against the root.
            if (child.getParent() == null) {constraintLayout.addView(child, lp1);}
        }
        {
            var root = constraintLayout;
            ViewHelper.prepareView(root);
            // Root params are applied at the end, after the whole subtree is built.
            ViewUtils.applyLayoutParams(root, marginLayoutParams);
            // The parent gets the root only when it is non-null and the caller asked for
            // attachment. Otherwise the caller must add the returned view itself.
            if (viewGroup != null && attachToParent) {
                viewGroup.addView(root);
            }
        }
        return constraintLayout;

    }

}
