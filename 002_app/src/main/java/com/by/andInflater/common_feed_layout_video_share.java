/*
 * Builds a share-button view tree in code and returns its root, with no XML inflation. A frame
 * layout holds a vertical linear layout. That linear layout holds a 50 dp wide constraint layout,
 * with a 40 dp avatar image and two icons placed relative to it, and then a relative layout
 * holding a single-line label. Each child is created, configured, given layout params made against
 * its future parent, passed through ViewHelper.prepareView and then added, so the tree is
 * assembled from the leaves upward. The root is attached to the caller's group only on request.
 */
package com.by.andInflater;

import app.ui.AvatarImageView2;
import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ShadowTextView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractConstraintLayout;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractFrameLayout;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractLinearLayout;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractRelativeLayout;

import hin.FontAttrBinder;
import hin.IconAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

/**
 * Has no fields, so each createView call builds a fresh, independent tree and one instance can be
 * reused.
 */
public class common_feed_layout_video_share implements ViewFactory {
    /**
     * Returns the root frame layout. When viewGroup is non-null and startTime is true, the root is
     * also added to viewGroup; otherwise the caller must attach it.
     */
    @Override
    public final View createView(final Context context, final ViewGroup viewGroup, final boolean startTime) {
        final Resources resources = context.getResources();
        final InteractFrameLayout interactFrameLayout = new InteractFrameLayout(context);
        interactFrameLayout.setId(R.id.w6u);
        // Params for the root are built now but only set on it at the end, via applyLayoutParams;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both dimensions.
        final ViewGroup.MarginLayoutParams lparams = ViewHelper.createLayoutParams(-2, -2, viewGroup);
        // Every descendant is created with this themed wrapper, so it resolves style attributes
        // from R.style.hi, while the root uses the plain context. resources2 comes from the
        // wrapper and is used below for paddings, margins and text metrics.
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.hi);
        final Resources resources2 = contextThemeWrapper.getResources();
        final InteractLinearLayout interactLinearLayout = new InteractLinearLayout(contextThemeWrapper);
        interactLinearLayout.setId(R.id.g6o);
        interactLinearLayout.setGravity(17);
        interactLinearLayout.setOrientation(LinearLayout.VERTICAL);
        interactLinearLayout.setClipChildren(false);
        // Value 1 marks this container as important for accessibility; the constraint layout below
        // uses 4 (no, hiding descendants) and the label uses 2 (no).
        interactLinearLayout.setImportantForAccessibility(1);
        final ViewGroup.MarginLayoutParams lparams2 = ViewHelper.createLayoutParams(-2, -2, interactFrameLayout);
        final Class<LinearLayout.LayoutParams> clLayOutParmas1 = LinearLayout.LayoutParams.class;
        // The concrete class of the returned MarginLayoutParams is checked, and gravity 8388613
        // (Gravity.END) is set only on the class that matches; for any other params type no
        // gravity is set.
        if (clLayOutParmas1.isInstance(lparams2)) {
            (clLayOutParmas1.cast(lparams2)).gravity = 8388613;
        }
        final Class<FrameLayout.LayoutParams> clLayOutParmas2 = FrameLayout.LayoutParams.class;
        if (clLayOutParmas2.isInstance(lparams2)) {
            (clLayOutParmas2.cast(lparams2)).gravity = 8388613;
        }
        final Class<GravityFrameLayout.LayoutParams> clLayOutParmas3 = GravityFrameLayout.LayoutParams.class;
        if (clLayOutParmas3.isInstance(lparams2)) {
            (clLayOutParmas3.cast(lparams2)).gravity = 8388613;
        }
        final InteractConstraintLayout interactConstraintLayout = new InteractConstraintLayout(contextThemeWrapper);
        interactConstraintLayout.setId(R.id.w2y);
        interactConstraintLayout.setImportantForAccessibility(4);
        // Width is 50 converted with unit 1 (dip) against the outer context's metrics and
        // truncated by the int cast: at density 2.75 this is 137.5, giving 137 px. Height wraps
        // content.
        final ViewGroup.MarginLayoutParams lparams3 = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics()), -2, interactLinearLayout);
        final Class<LinearLayout.LayoutParams> clLayOutParmas4 = LinearLayout.LayoutParams.class;
        if (clLayOutParmas4.isInstance(lparams3)) {
            (clLayOutParmas4.cast(lparams3)).gravity = 8388613;
        }
        final Class<FrameLayout.LayoutParams> clLayOutParmas5 = FrameLayout.LayoutParams.class;
        if (clLayOutParmas5.isInstance(lparams3)) {
            (clLayOutParmas5.cast(lparams3)).gravity = 8388613;
        }
        final Class<GravityFrameLayout.LayoutParams> clLayOutParmas6 = GravityFrameLayout.LayoutParams.class;
        if (clLayOutParmas6.isInstance(lparams3)) {
            (clLayOutParmas6.cast(lparams3)).gravity = 8388613;
        }
        final AvatarImageView2 avatarImageView2 = new AvatarImageView2(contextThemeWrapper);
        avatarImageView2.setId(R.id.w3k);
        avatarImageView2.setImageResource(R.drawable.cix);
        final ViewGroup.MarginLayoutParams lparams4 = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()), interactConstraintLayout);
        // The avatar gets endToEnd, startToStart and topToTop set to 0, and each check assigns its
        // field only when the params are a ConstraintLayoutParams.
        if (ConstraintLayoutParams.class.isInstance(lparams4)) {
            (ConstraintLayoutParams.class.cast(lparams4)).endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(lparams4)) {
            (ConstraintLayoutParams.class.cast(lparams4)).startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(lparams4)) {
            (ConstraintLayoutParams.class.cast(lparams4)).topToTop = 0;
        }
        ViewHelper.prepareView(avatarImageView2);
        // The getParent check keeps addView from being called on a view that already has a parent;
        // Android throws IllegalStateException in that case.
        if (avatarImageView2.getParent() == null) {
            interactConstraintLayout.addView(avatarImageView2, lparams4);
        }
        final TuxIconView tuxIconView = new TuxIconView(contextThemeWrapper);
        tuxIconView.setId(R.id.rpd);
        // This icon starts gone (visibility 8). Its 16 dp box is tied by id R.id.w3k to the
        // avatar's bottom and end edges, so the avatar must be a sibling in the same constraint
        // layout.
        ViewUtils.setViewVisibility(tuxIconView, 8);
        ViewUtils.applyDpSize(tuxIconView, TypedValue.applyDimension(1, 3.0f, resources2.getDisplayMetrics()));
        ViewUtils.applyDpOffset(tuxIconView, TypedValue.applyDimension(1, 2.0f, resources2.getDisplayMetrics()));
        final ViewGroup.MarginLayoutParams lparams5 = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), interactConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(lparams5)) {
            (ConstraintLayoutParams.class.cast(lparams5)).bottomToBottom = R.id.w3k;
        }
        if (ConstraintLayoutParams.class.isInstance(lparams5)) {
            (ConstraintLayoutParams.class.cast(lparams5)).endToEnd = R.id.w3k;
        }
        ViewHelper.prepareView(tuxIconView);
        if (tuxIconView.getParent() == null) {
            interactConstraintLayout.addView(tuxIconView, lparams5);
        }
        final TuxIconView tuxIconView2 = new TuxIconView(contextThemeWrapper);
        tuxIconView2.setId(R.id.gdd);
        // Left padding and top padding are set in two separate calls, each reading back the other
        // three sides so only one side changes. After the int cast, 0.5 dp becomes 1 px at density
        // 2 or 3, but 0 px at density 1.
        tuxIconView2.setPadding((int)TypedValue.applyDimension(1, 0.5f, resources2.getDisplayMetrics()), tuxIconView2.getPaddingTop(), tuxIconView2.getPaddingRight(), tuxIconView2.getPaddingBottom());
        tuxIconView2.setPadding(tuxIconView2.getPaddingLeft(), (int)TypedValue.applyDimension(1, 2.0f, resources2.getDisplayMetrics()), tuxIconView2.getPaddingRight(), tuxIconView2.getPaddingBottom());
        ViewUtils.applyDpSize(tuxIconView2, TypedValue.applyDimension(1, 5.0f, resources2.getDisplayMetrics()));
        ViewUtils.setViewVisibility(tuxIconView2, 8);
        final ViewGroup.MarginLayoutParams lparams6 = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 18.0f, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 18.0f, resources.getDisplayMetrics()), interactConstraintLayout);
        // The 2 dp end margin is converted with the themed metrics. The bottom is tied to the
        // avatar via R.id.w3k, and the end uses 0, the same value given to the avatar's own edges.
        final Class<ViewGroup.MarginLayoutParams> clMagrinLayOut1 = ViewGroup.MarginLayoutParams.class;
        if (clMagrinLayOut1.isInstance(lparams6)) {
            clMagrinLayOut1.cast(lparams6).setMarginEnd((int)TypedValue.applyDimension(1, 2.0f, resources2.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(lparams6)) {
            (ConstraintLayoutParams.class.cast(lparams6)).bottomToBottom = R.id.w3k;
        }
        if (ConstraintLayoutParams.class.isInstance(lparams6)) {
            (ConstraintLayoutParams.class.cast(lparams6)).endToEnd = 0;
        }
        new IconAttrBinder();
        // Icon attributes are applied by name, value and target view, as XML attributes would be.
        // Both dimension values are 12 dp, smaller than the 18 dp box the params give this view.
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774424", "raw"), tuxIconView2);
        IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("12", "dp"), tuxIconView2);
        IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("12", "dp"), tuxIconView2);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100595", "attr"), tuxIconView2);
        ViewHelper.prepareView(tuxIconView2);
        if (tuxIconView2.getParent() == null) {
            interactConstraintLayout.addView(tuxIconView2, lparams6);
        }
        // The constraint layout joins the linear layout only after all three of its children are
        // added, and before the label container, so it sits first in the vertical stack.
        ViewHelper.prepareView(interactConstraintLayout);
        if (interactConstraintLayout.getParent() == null) {
            interactLinearLayout.addView(interactConstraintLayout, lparams3);
        }
        final InteractRelativeLayout interactRelativeLayout = new InteractRelativeLayout(contextThemeWrapper);
        interactRelativeLayout.setId(R.id.w32);
        // Layout direction 0 is LTR, fixing this container left-to-right, while the label inside
        // it uses 3 (locale).
        interactRelativeLayout.setLayoutDirection(0);
        final ViewGroup.MarginLayoutParams lparams7 = ViewHelper.createLayoutParams(-2, -2, interactLinearLayout);
        final ShadowTextView shadowTextView = new ShadowTextView(contextThemeWrapper);
        // Each setShadowLayer call changes one component and reads the others back from the view.
        // After all three calls, the shadow has radius 2, the original dx, dy 2 and color
        // R.color.mp.
        shadowTextView.setShadowLayer(2.0f, shadowTextView.getShadowDx(), shadowTextView.getShadowDy(), shadowTextView.getShadowColor());
        shadowTextView.setShadowLayer(shadowTextView.getShadowRadius(), shadowTextView.getShadowDx(), 2.0f, shadowTextView.getShadowColor());
        shadowTextView.setShadowLayer(shadowTextView.getShadowRadius(), shadowTextView.getShadowDx(), shadowTextView.getShadowDy(), resources2.getColor(R.color.mp));
        final int[] itags = { R.attr.es };
        // Text color is read from theme attribute R.attr.es through the themed wrapper. getColor
        // falls back to 0 (fully transparent) if the attribute is absent, and the TypedArray is
        // recycled right after the read.
        final TypedArray array = contextThemeWrapper.getTheme().obtainStyledAttributes(itags);
        shadowTextView.setTextColor(array.getColor(0, 0));
        array.recycle();
        shadowTextView.setId(R.id.w31);
        shadowTextView.setLayoutDirection(3);
        shadowTextView.setGravity(17);
        // Text is capped at 70 dp wide on one line with an end ellipsis, so a long label is cut
        // off instead of widening the button.
        shadowTextView.setMaxWidth((int)TypedValue.applyDimension(1, 70.0f, resources2.getDisplayMetrics()));
        shadowTextView.setMaxLines(1);
        shadowTextView.setEllipsize(TextUtils.TruncateAt.END);
        shadowTextView.setImportantForAccessibility(2);
        final ViewGroup.MarginLayoutParams lparams8 = ViewHelper.createLayoutParams(-2, -2, interactRelativeLayout);
        // Rule 14 with -1 is RelativeLayout.CENTER_HORIZONTAL set to TRUE, which centers the label
        // in its container.
        if (RelativeLayout.LayoutParams.class.isInstance(lparams8)) {
            (RelativeLayout.LayoutParams.class.cast(lparams8)).addRule(14, -1);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(lparams8)) {
            // The negative top margin pulls the label 1.4 dp upward: at density 3 this is -4.2,
            // which the int cast truncates toward zero to -4 px.
            lparams8.topMargin = (int)TypedValue.applyDimension(1, -1.4f, resources2.getDisplayMetrics());
        }
        new FontAttrBinder();
        // The font is chosen through a named attribute value rather than a direct typeface call.
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), shadowTextView);
        ViewHelper.prepareView(shadowTextView);
        if (shadowTextView.getParent() == null) {
            interactRelativeLayout.addView(shadowTextView, lparams8);
        }
        ViewHelper.prepareView(interactRelativeLayout);
        if (interactRelativeLayout.getParent() == null) {
            interactLinearLayout.addView(interactRelativeLayout, lparams7);
        }
        // Containers join their parents bottom-up: the label container went into the linear
        // layout, and now the linear layout goes into the root frame.
        ViewHelper.prepareView(interactLinearLayout);
        if (interactLinearLayout.getParent() == null) {
            interactFrameLayout.addView(interactLinearLayout, lparams2);
        }
        ViewHelper.prepareView(interactFrameLayout);
        // The root receives its params via applyLayoutParams rather than addView, so it carries
        // them even when it is not attached below.
        ViewUtils.applyLayoutParams(interactFrameLayout, lparams);
        if (viewGroup != null && startTime) {
            viewGroup.addView(interactFrameLayout);
        }
        return interactFrameLayout;
    }
}
