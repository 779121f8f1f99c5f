/*
 * Builds a skip-button layout in code rather than from XML. The root is a TopViewSkipButton that
 * fills its parent and holds three children, added in this order: a hidden clickable strip, a
 * centered text label, and a clickable view anchored to the label. Each child gets its id, look
 * and layout params, passes through ViewHelper.prepareView, and is added only if it has no parent
 * yet. A constraint, gravity or margin field is set only when the params object from
 * ViewHelper.createParams is of the matching class, so the same code works with whatever params
 * type that helper returns. Last, the root itself is prepared, given its own params, and added to
 * viewGroup only when attach is true and viewGroup is non-null.
 */
package com.by.andInflater;

import shared.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import shared.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.ies.ugc.aweme.commercialize.splash.topview.mask.TopViewSkipButton;
import com.bytedance.tux.input.TuxTextView;

import fontattr.FontAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

public class view_skip_button implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup viewGroup, boolean attach) {
        Resources resources = context.getResources();
        TopViewSkipButton root = new TopViewSkipButton(context);
        // The root params are built against viewGroup, so their class follows the intended parent;
        // they are applied only at the end through attachLayout.
        ViewGroup.MarginLayoutParams lp_root = ViewHelper.createParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, viewGroup);
        {
            View view0 = new View(context);
            view0.setId(R.id.v_unClick);
            view0.setClickable(true);
            view0.setFocusable(true);
            // 8 is the value of View.GONE, so the strip takes no space until something makes it
            // visible.
            ViewUtils.setVisibility(8, view0);
            // applyDimension with unit 1 converts dp to pixels using the display density, and the
            // int cast truncates: 38 dp at density 2.0 gives 76 px, and 0 dp gives 0 px.
            ViewGroup.MarginLayoutParams lp = ViewHelper.createParams((int) TypedValue.applyDimension(1, 0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 38f, resources.getDisplayMetrics()), root);
            // This anchor names tv_skip_ui, the label created in the next block.
            if (ConstraintLayoutParams.class.isInstance(lp)) {
                ((ConstraintLayoutParams) lp).leftToLeft = R.id.tv_skip_ui;
            }
            if (ConstraintLayoutParams.class.isInstance(lp)) {
                ((ConstraintLayoutParams) lp).rightToRight = 0;
            }
            if (ConstraintLayoutParams.class.isInstance(lp)) {
                ((ConstraintLayoutParams) lp).topToTop = 0;
            }
            ViewHelper.prepareView(view0);
            // addView throws IllegalStateException for a child that already has a parent, so the
            // view is added only if prepareView left it unattached.
            if (view0.getParent() == null) {
                root.addView(view0, (ViewGroup.LayoutParams) lp);
            }
        }
        {
            TuxTextView view0 = new TuxTextView(context);
            view0.setId(R.id.tv_skip_ui);
            view0.setBackgroundResource(R.drawable.dc3);
            // 17 is the value of Gravity.CENTER, so the text is centered in both directions inside
            // the label.
            view0.setGravity(17);
            // Together with the next line, this sets left and right padding to 10 dp each. Each
            // call rereads the other three sides, so the two calls only change their own side.
            view0.setPadding((int) TypedValue.applyDimension(1, 10f, resources.getDisplayMetrics()), view0.getPaddingTop(), view0.getPaddingRight(), view0.getPaddingBottom());
            view0.setPadding(view0.getPaddingLeft(), view0.getPaddingTop(), (int) TypedValue.applyDimension(1, 10f, resources.getDisplayMetrics()), view0.getPaddingBottom());
            view0.setText(2131850321);
            // Resolves the theme attribute er as a color, falling back to 0 (transparent) when it
            // is not set. The TypedArray must be read before it is recycled.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.er});
            view0.setTextColor(typedArray.getColor(0, 0));
            typedArray.recycle();
            // The label wraps its text in width and is fixed at 24 dp high.
            ViewGroup.MarginLayoutParams lp = ViewHelper.createParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(1, 24f, resources.getDisplayMetrics()), root);
            if (LinearLayout.LayoutParams.class.isInstance(lp)) {
                ((LinearLayout.LayoutParams) lp).gravity = Gravity.CENTER;
            }
            if (FrameLayout.LayoutParams.class.isInstance(lp)) {
                ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
            }
            if (GravityFrameLayout.LayoutParams.class.isInstance(lp)) {
                ((GravityFrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
            }
            // Gives the label a 14 dp top margin and a 10 dp right margin, but only when the
            // params support margins.
            if (ViewGroup.MarginLayoutParams.class.isInstance(lp)) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin = (int) TypedValue.applyDimension(1, 14f, resources.getDisplayMetrics());
            }
            if (ViewGroup.MarginLayoutParams.class.isInstance(lp)) {
                ((ViewGroup.MarginLayoutParams) lp).rightMargin = (int) TypedValue.applyDimension(1, 10f, resources.getDisplayMetrics());
            }
            if (ConstraintLayoutParams.class.isInstance(lp)) {
                ((ConstraintLayoutParams) lp).rightToRight = 0;
            }
            if (ConstraintLayoutParams.class.isInstance(lp)) {
                ((ConstraintLayoutParams) lp).topToTop = 0;
            }
            new FontAttrBinder();
            // Binds the app:tux_font attribute to the string P3_Regular before the view is
            // prepared and added.
            FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Regular"), view0);
            ViewHelper.prepareView(view0);
            if (view0.getParent() == null) {
                root.addView(view0, (ViewGroup.LayoutParams) lp);
            }
        }
        {
            View view0 = new View(context);
            view0.setId(R.id.brj);
            view0.setClickable(true);
            view0.setFocusable(true);
            // With a size of 0 by 0 dp, this view's bounds come from its four anchors, all of
            // which name the label, so it covers the label's area.
            ViewGroup.MarginLayoutParams lp = ViewHelper.createParams((int) TypedValue.applyDimension(1, 0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 0f, resources.getDisplayMetrics()), root);
            if (ConstraintLayoutParams.class.isInstance(lp)) {
                ((ConstraintLayoutParams) lp).startToStart = R.id.tv_skip_ui;
            }
            if (ConstraintLayoutParams.class.isInstance(lp)) {
                ((ConstraintLayoutParams) lp).endToEnd = R.id.tv_skip_ui;
            }
            if (ConstraintLayoutParams.class.isInstance(lp)) {
                ((ConstraintLayoutParams) lp).bottomToBottom = R.id.tv_skip_ui;
            }
            if (ConstraintLayoutParams.class.isInstance(lp)) {
                ((ConstraintLayoutParams) lp).topToTop = R.id.tv_skip_ui;
            }
            ViewHelper.prepareView(view0);
            if (view0.getParent() == null) {
                root.addView(view0, (ViewGroup.LayoutParams) lp);
            }
        }
        // The root is prepared only after all three children are in place.
        ViewHelper.prepareView(root);
        ViewUtils.attachLayout(root, lp_root);
        // When attach is false or viewGroup is null, the caller gets the unattached root and must
        // add it to a parent itself.
        if (viewGroup != null && attach) {
            viewGroup.addView(root);
        }
        return root;
    }
}
