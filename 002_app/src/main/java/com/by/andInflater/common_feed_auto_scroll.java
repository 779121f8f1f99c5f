/*
 * Builds a 36dp-high strip for the feed in code. The root is a hidden FrameLayout holding a
 * background FrameLayout pinned to the end edge. On top of the background is a horizontal row
 * containing a single-line TuxTextView and a 36dp-square TuxIconView. Each view is created, given
 * an id and look, given its LayoutParams, passed to ViewHelper.prepare and added to its container
 * from the inside out. The root gets rootParams last and joins parent only when attachToRoot is
 * set.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;
import binding.IconAttrBinder;

import views.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

/**
 * Has no fields, so each createView call builds an independent tree and one instance can be
 * reused.
 */
public class common_feed_auto_scroll implements ViewFactory {

    /**
     * Returns the root FrameLayout whether or not it was attached to parent.
     */
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        Resources resources = context.getResources();

        FrameLayout root = new FrameLayout(context);
        root.setId(online.lihon.tiktok.R.id.bii);
        // The root starts GONE, so it takes no layout space until its visibility is changed.
        ViewUtils.setVisibility(View.GONE, root);
        // Width is WRAP_CONTENT (-2) and height is 36dp, scaled by display density and truncated
        // by the int cast. At density 2.0 that is 72px; at 2.625 it is 94.5, truncated to 94px.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, resources.getDisplayMetrics())), parent);
        // isInstance is false for null, so the 14dp start margin is set only when
        // createLayoutParams returned an object. The start side follows layout direction.
        if (ViewGroup.MarginLayoutParams.class.isInstance(rootParams)) {
            rootParams.setMarginStart((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, resources.getDisplayMetrics())));
        }
        FrameLayout background = new FrameLayout(context);
        background.setId(online.lihon.tiktok.R.id.bid);
        background.setBackgroundResource(online.lihon.tiktok.R.drawable.al4);
        // Uses the same 36dp height as the root and the content row, so all three line up
        // vertically.
        FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(-2, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, resources.getDisplayMetrics())));
        // Each check sets END gravity only when the params are of that class. backgroundParams is
        // a FrameLayout.LayoutParams, so the first check holds and the background sits at the end
        // edge of the root.
        if (FrameLayout.LayoutParams.class.isInstance(backgroundParams)) {
            ((FrameLayout.LayoutParams) backgroundParams).gravity = Gravity.END;
        }
        if (LinearLayout.LayoutParams.class.isInstance(backgroundParams)) {
            ((LinearLayout.LayoutParams) (Object) backgroundParams).gravity = Gravity.END;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(backgroundParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) backgroundParams).gravity = Gravity.END;
        }
        ViewHelper.prepare(background);
        // addView throws IllegalStateException for a view that already has a parent, so the view
        // is added only while detached. The same guard precedes every addView below.
        if (background.getParent() == null) {
            root.addView(background, backgroundParams);
        }
        LinearLayout content = new LinearLayout(context);
        content.setId(online.lihon.tiktok.R.id.bie);
        content.setOrientation(LinearLayout.HORIZONTAL);
        // contentParams carry no gravity, so the row takes FrameLayout's default top-start
        // position. It is drawn over the background, which was added first.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-2, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, resources.getDisplayMetrics())));
        TuxTextView titleView = new TuxTextView(context);
        titleView.setId(online.lihon.tiktok.R.id.bim);
        titleView.setMaxLines(1);
        // The first call sets only the left padding, to 12dp; the second sets only the right
        // padding, to 0dp. Each call copies the other sides from the current values, so at density
        // 3.0 the title gets 36px left and 0px right.
        titleView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics())), titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom());
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics())), titleView.getPaddingBottom());
        {
            int[] attrs = new int[]{
                    R.attr.es
            };
            // Reads the text color from theme attribute es. getColor falls back to 0, a fully
            // transparent color, when the theme does not resolve it.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs);
            titleView.setTextColor(a.getColor(0, 0));
            // The TypedArray must be recycled after its last read and not touched afterwards.
            a.recycle();
        }
        // The title starts GONE, so until it is shown the row's width comes from the icon alone.
        ViewUtils.setVisibility(View.GONE, titleView);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
        // titleParams is a LinearLayout.LayoutParams, so the first check applies. In a horizontal
        // LinearLayout, CENTER centers the title vertically within the 36dp row.
        if (LinearLayout.LayoutParams.class.isInstance(titleParams)) {
            ((LinearLayout.LayoutParams) titleParams).gravity = Gravity.CENTER;
        }
        if (FrameLayout.LayoutParams.class.isInstance(titleParams)) {
            ((FrameLayout.LayoutParams) (Object) titleParams).gravity = Gravity.CENTER;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(titleParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) titleParams).gravity = Gravity.CENTER;
        }
        new FontAttrBinder();
        // Hands the tux_font attribute and the string value P2_Semibold to FontAttrBinder for
        // titleView.
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), titleView);
        ViewHelper.prepare(titleView);
        if (titleView.getParent() == null) {
            content.addView(titleView, titleParams);
        }
        TuxIconView iconView = new TuxIconView(context);
        iconView.setId(online.lihon.tiktok.R.id.bif);
        // 8dp padding on every side of the 36dp box leaves 20dp for the glyph. At density 2.0 that
        // is 16px padding inside a 72px box.
        iconView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics())));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, resources.getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, resources.getDisplayMetrics())));
        if (LinearLayout.LayoutParams.class.isInstance(iconParams)) {
            ((LinearLayout.LayoutParams) iconParams).gravity = Gravity.CENTER;
        }
        if (FrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((FrameLayout.LayoutParams) (Object) iconParams).gravity = Gravity.CENTER;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) iconParams).gravity = Gravity.CENTER;
        }
        new IconAttrBinder();
        // The icon and tint are passed as numeric resource id strings tagged with their resource
        // types, raw and attr, for IconAttrBinder to apply to iconView.
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772516", "raw"), iconView);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099782", "attr"), iconView);
        ViewHelper.prepare(iconView);
        if (iconView.getParent() == null) {
            content.addView(iconView, iconParams);
        }
        // The row is prepared and attached only after both children are inside it.
        ViewHelper.prepare(content);
        if (content.getParent() == null) {
            root.addView(content, contentParams);
        }
        ViewHelper.prepare(root);
        // rootParams are applied after the whole subtree is built.
        ViewUtils.applyLayoutParams(root, rootParams);

        // With a null parent or attachToRoot false, the caller must attach the returned root
        // itself.
        if (parent != null && attachToRoot) {
            parent.addView(root);
        }
        return root;
    }
}
