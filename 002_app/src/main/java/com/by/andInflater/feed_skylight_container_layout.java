/*
 * Builds a full-width container of fixed 181dp height that stacks two bottom-aligned children in a
 * FrameLayout: a horizontal row and an empty-state column. The row holds a weighted ContentLayout
 * (iaa) that takes the width left over, plus a clickable panel (ia3) with one label. The column
 * (ia9) holds a title and a capsule ActionButton2 built with a themed context. The tree is built
 * from the leaves inward: each child is configured and added before its parent is added one level
 * up, and the root's own params are set last. The root, ia3 and ia9 all start GONE, so nothing
 * shows until the root is made visible.
 */
package com.by.andInflater;

import app.ui.ActionButton2;
import ui.ContentLayout;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import binder.ButtonAttrBinder;
import binder.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class feed_skylight_container_layout implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup group, boolean attachToRoot) {
        Resources res = context.getResources();
        FrameLayout rootView = new android.widget.FrameLayout(context);
        rootView.setId(R.id.iab);
        ViewUtils.setVisibility(8, rootView); // View.GONE
        // The background comes from a theme attribute, and a missing attribute gives 0, which is
        // transparent.
        int[] attrBgColor = {R.attr.ed};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrBgColor);
        int bgColor = ta.getColor(0,0);
        rootView.setBackgroundColor(bgColor);
        ta.recycle();

        // Clipping is turned off here, on the row and on the content area, so that descendants can
        // draw past their parents' bounds. Any level that still clips would cut the drawing at
        // that level.
        rootView.setClipChildren(false);
        // The width is MATCH_PARENT (-1) and the height is 181dp, which is 362px at a density of
        // 2.0.
        ViewGroup.MarginLayoutParams rootGroupLayoutParams = ViewHelper.createLayoutParams(-1, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 181, res.getDisplayMetrics()), group);
        LinearLayout ttLinearLayout1 = new LinearLayout(context);
        ttLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        ttLinearLayout1.setClipChildren(false);
        // The row fills the width and wraps its height, and gravity BOTTOM pins it to the bottom
        // of the 181dp frame.
        FrameLayout.LayoutParams scrollContentLayoutParams = new android.widget.FrameLayout.LayoutParams(-1, -2);
        if (android.widget.LinearLayout.LayoutParams.class.isInstance(scrollContentLayoutParams)) {
            android.widget.LinearLayout.LayoutParams.class.cast(scrollContentLayoutParams).gravity = Gravity.BOTTOM;
        }
// The params are FrameLayout.LayoutParams, so this branch always applies.
if (FrameLayout.LayoutParams.class.isInstance(scrollContentLayoutParams)) {
    FrameLayout.LayoutParams.class.cast(scrollContentLayoutParams).gravity = Gravity.BOTTOM;
}
if (GravityFrameLayout.LayoutParams.class.isInstance(scrollContentLayoutParams)) {
    GravityFrameLayout.LayoutParams.class.cast(scrollContentLayoutParams).gravity = Gravity.BOTTOM;
}

        ContentLayout frameLayout2 = new ContentLayout(context);
        frameLayout2.setId(R.id.iaa);
        ViewUtils.setVisibility(0, frameLayout2); // View.VISIBLE
        frameLayout2.setClipChildren(false);
        // A width of 0 with a weight of 1 gives the content area whatever width is left after the
        // panel is measured. For example, in a 360dp row with an 80dp panel, the content area gets
        // 280dp.
        LinearLayout.LayoutParams frameLayoutParamsBlank = new android.widget.LinearLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, res.getDisplayMetrics()), -2);
        if (android.widget.LinearLayout.LayoutParams.class.isInstance(frameLayoutParamsBlank)) {
            android.widget.LinearLayout.LayoutParams.class.cast(frameLayoutParamsBlank).weight = 1;
        }
        ViewHelper.onInflated(frameLayout2);
        if( frameLayout2.getParent() == null){
            ttLinearLayout1.addView(frameLayout2, frameLayoutParamsBlank);
        }
        FrameLayout ttFrameLayout3 = new android.widget.FrameLayout(context);
        ttFrameLayout3.setId(R.id.ia3);
        int[] attrBgColor3 = {R.attr.zr};
        TypedArray ta3 = context.getTheme().obtainStyledAttributes(attrBgColor3);
        int bgColor3 = ta3.getColor(0,0);
        ttFrameLayout3.setBackgroundColor(bgColor3);
        ta3.recycle();
        ViewUtils.setVisibility(8, ttFrameLayout3); // View.GONE
        // Because the panel is clickable, it handles touches inside its bounds instead of letting
        // them fall through to views beneath it.
        ttFrameLayout3.setClickable(true);
        ttFrameLayout3.setFocusable(true);
        // The panel wraps its width and fills the row's height, so its width is the label's text
        // plus 16dp of padding on each side.
        LinearLayout.LayoutParams deleteLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -1);
        TuxTextView ttTextView4 = new com.bytedance.tux.input.TuxTextView(context);
        // Each call sets one side and reads the others back, which leaves 16dp on the left and on
        // the right.
        ttTextView4.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics()), ttTextView4.getPaddingTop(), ttTextView4.getPaddingRight(), ttTextView4.getPaddingBottom()); // 16dp value
        ttTextView4.setPadding(ttTextView4.getPaddingLeft(), ttTextView4.getPaddingTop(), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics()), ttTextView4.getPaddingBottom()); // 16dp value
        ttTextView4.setText(2131835671);
        int[] ttTextView4Color = {R.attr.a00};
        TypedArray a4 = context.getTheme().obtainStyledAttributes(ttTextView4Color);
        int primaryColor4 = a4.getColor(0,0);
        ttTextView4.setTextColor(primaryColor4);
        a4.recycle();
        // The label is centred vertically in the panel. FrameLayout subtracts bottomMargin from
        // the centred top, so the 10dp bottom margin set below lifts the label 10dp above true
        // centre.
        FrameLayout.LayoutParams deleteTextLayoutParams = new android.widget.FrameLayout.LayoutParams(-2, -2);
        if (android.widget.LinearLayout.LayoutParams.class.isInstance(deleteTextLayoutParams)) {
            android.widget.LinearLayout.LayoutParams.class.cast(deleteTextLayoutParams).gravity = Gravity.CENTER_VERTICAL;
        }
if (FrameLayout.LayoutParams.class.isInstance(deleteTextLayoutParams)) {
    FrameLayout.LayoutParams.class.cast(deleteTextLayoutParams).gravity = Gravity.CENTER_VERTICAL;
}
if (GravityFrameLayout.LayoutParams.class.isInstance(deleteTextLayoutParams)) {
    GravityFrameLayout.LayoutParams.class.cast(deleteTextLayoutParams).gravity = Gravity.CENTER_VERTICAL;
}
// FrameLayout.LayoutParams extends MarginLayoutParams, so this check always passes.
if (ViewGroup.MarginLayoutParams.class.isInstance(deleteTextLayoutParams)) {
    ViewGroup.MarginLayoutParams.class.cast(deleteTextLayoutParams).bottomMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, res.getDisplayMetrics());
}

        new FontAttrBinder();
		FontAttrBinder.apply("app:tux_font", new AttrValue.Literal("H4_Semibold"), ttTextView4);
        ViewHelper.onInflated(ttTextView4);
        if( ttTextView4.getParent() == null){
            ttFrameLayout3.addView(ttTextView4, deleteTextLayoutParams);
        }
        ViewHelper.onInflated(ttFrameLayout3);
        if( ttFrameLayout3.getParent() == null){
            ttLinearLayout1.addView(ttFrameLayout3, deleteLayoutParams);
        }
        ViewHelper.onInflated(ttLinearLayout1);
        if( ttLinearLayout1.getParent() == null){
            rootView.addView(ttLinearLayout1, scrollContentLayoutParams);
        }
        // Despite its name, this is a view, not a params object: a vertical LinearLayout that
        // centres its children, has 16dp side padding and starts GONE.
        LinearLayout emptyViewLayoutParams = new LinearLayout(context);
        emptyViewLayoutParams.setId(R.id.ia9);
        emptyViewLayoutParams.setOrientation(LinearLayout.VERTICAL);
        emptyViewLayoutParams.setGravity(Gravity.CENTER);
        emptyViewLayoutParams.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics()), emptyViewLayoutParams.getPaddingTop(), emptyViewLayoutParams.getPaddingRight(), emptyViewLayoutParams.getPaddingBottom()); // 16dp value
        emptyViewLayoutParams.setPadding(emptyViewLayoutParams.getPaddingLeft(), emptyViewLayoutParams.getPaddingTop(), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics()), emptyViewLayoutParams.getPaddingBottom()); // 16dp value
        ViewUtils.setVisibility(8, emptyViewLayoutParams); // View.GONE
        // These params are used for the empty-state column: full width, 122dp tall and pinned to
        // the bottom. That covers the lower 122dp of the 181dp frame and leaves 59dp above it.
        FrameLayout.LayoutParams videoListLayoutParams = new android.widget.FrameLayout.LayoutParams(-1, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122, res.getDisplayMetrics()));
        if (android.widget.LinearLayout.LayoutParams.class.isInstance(videoListLayoutParams)) {
            android.widget.LinearLayout.LayoutParams.class.cast(videoListLayoutParams).gravity = Gravity.BOTTOM;
        }
if (FrameLayout.LayoutParams.class.isInstance(videoListLayoutParams)) {
    FrameLayout.LayoutParams.class.cast(videoListLayoutParams).gravity = Gravity.BOTTOM;
}
if (GravityFrameLayout.LayoutParams.class.isInstance(videoListLayoutParams)) {
    GravityFrameLayout.LayoutParams.class.cast(videoListLayoutParams).gravity = Gravity.BOTTOM;
}

        // The title is centred, with its text and colour taken from resources and the theme, and
        // it uses the P2_Regular font.
        TuxTextView ttTextViewEmptyTitle = new com.bytedance.tux.input.TuxTextView(context);
        ttTextViewEmptyTitle.setId(R.id.ia_);
        ttTextViewEmptyTitle.setGravity(Gravity.CENTER);
        ttTextViewEmptyTitle.setText(2131835666);
        int[] ttTextViewEmptyTitleColor = {R.attr.a03};
        TypedArray ae = context.getTheme().obtainStyledAttributes(ttTextViewEmptyTitleColor);
        int primaryColorEmpty = ae.getColor(0,0);
        ttTextViewEmptyTitle.setTextColor(primaryColorEmpty);
        ae.recycle();
        LinearLayout.LayoutParams emptyTitleLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        new FontAttrBinder();
		FontAttrBinder.apply("app:tux_font", new AttrValue.Literal("P2_Regular"), ttTextViewEmptyTitle);
        ViewHelper.onInflated(ttTextViewEmptyTitle);
        if( ttTextViewEmptyTitle.getParent() == null){
            emptyViewLayoutParams.addView(ttTextViewEmptyTitle, emptyTitleLayoutParams);
        }
        // The button is built with a ContextThemeWrapper on style y1, so its theme attributes
        // resolve against that style layered over the caller's theme. The other views use the
        // plain context.
        ContextThemeWrapper ContextThemeWrapperGoLive = new ContextThemeWrapper(context, R.style.y1);
        Resources ContextThemeWraoperRes = ContextThemeWrapperGoLive.getResources();
        ActionButton2 actionButtonGoLive = new ActionButton2(ContextThemeWrapperGoLive);
        actionButtonGoLive.setId(R.id.ia8);
        actionButtonGoLive.setText(2131835665);
        // The params are created as LinearLayout.LayoutParams, so the margin check always passes.
        // The 8dp top margin spaces the button below the title.
        ViewGroup.MarginLayoutParams actionButtonGoLiveLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
if (ViewGroup.MarginLayoutParams.class.isInstance(actionButtonGoLiveLayoutParams)) {
    ViewGroup.MarginLayoutParams.class.cast(actionButtonGoLiveLayoutParams).topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ContextThemeWraoperRes.getDisplayMetrics());
}

        new ButtonAttrBinder();
		// Size, variant and capsule shape are passed to ButtonAttrBinder as string literals.
		ButtonAttrBinder.apply("app:tux_buttonSize", new AttrValue.Literal("tiny"), actionButtonGoLive);
		ButtonAttrBinder.apply("app:tux_buttonVariant", new AttrValue.Literal("secondary"), actionButtonGoLive);
		ButtonAttrBinder.apply("app:tux_buttonCapsule", new AttrValue.Literal("true"), actionButtonGoLive);
        ViewHelper.onInflated(actionButtonGoLive);
        if( actionButtonGoLive.getParent() == null){
            emptyViewLayoutParams.addView(actionButtonGoLive, actionButtonGoLiveLayoutParams);
        }
        ViewHelper.onInflated(emptyViewLayoutParams);
        // The column is added after the row, and FrameLayout draws later children on top, so where
        // the two overlap the column covers the row.
        if( emptyViewLayoutParams.getParent() == null){
            rootView.addView(emptyViewLayoutParams, videoListLayoutParams);
        }
        ViewHelper.onInflated(rootView);
        // The root's layout params are applied only after the whole subtree is built.
        ViewUtils.setLayoutParams(rootView, rootGroupLayoutParams);
        if (group != null && attachToRoot) {
            group.addView(rootView);
        }
        return rootView;
    }
}
