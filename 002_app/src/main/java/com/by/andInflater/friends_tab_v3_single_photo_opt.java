/*
 * Builds a rounded photo tile in code. The tile is a RadiusLayout root holding a 200dp image, a
 * ViewStub slot, a hidden label badge, a live-photo icon, a hidden caption and an inflated
 * include. createView makes each child and sets its id, size and theme-resolved colors. It builds
 * layout params against the future parent and adds the child only when the child has no parent
 * yet. The badge subtree is built with a themed context, so its attribute lookups resolve against
 * that style. The root's own params are computed first, against the caller's viewGroup, but are
 * applied only after every child is in place.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

import binders.FontAttrBinder;
import binders.IconAttrBinder;

import imageattrs.ImageAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

// Builds the single photo layout in code instead of inflating it from XML.
public class friends_tab_v3_single_photo_opt implements ViewFactory {
    /**
     * Returns the root whether or not it was attached. Children are added in call order, and a
     * ViewGroup draws children in index order by default, so the icon, caption and include paint
     * over the image.
     */
    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources resources = context.getResources();
        RadiusLayout radiusLayout = new RadiusLayout(context);
        radiusLayout.setId(R.id.r8g);
        // Root params wrap content both ways (-2). They are built against the caller's viewGroup,
        // which may be null, and are held until the end.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -2, viewGroup);
        SmartImageView smartImageView = new SmartImageView(context);
        smartImageView.setId(R.id.wr0);
        // Unit 1 is dp, giving 0.5dp on every side, truncated by the int cast. At density 2.0 that
        // is 1px, but at 1.5 it is 0.75 and becomes 0px.
        smartImageView.setPadding((int) TypedValue.applyDimension(1, 0.5f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 0.5f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 0.5f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 0.5f, resources.getDisplayMetrics()));
        // A fixed 200dp square, for example 600px at density 3.0. The params are created against
        // radiusLayout so their type matches the parent that will hold the image.
        ViewGroup.MarginLayoutParams imageParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 200.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 200.0f, resources.getDisplayMetrics()), radiusLayout);
        // Gravity 17 is Gravity.CENTER. Each check applies it only when the returned params are of
        // that class; for any other params type no gravity is set.
        if (LinearLayout.LayoutParams.class.isInstance(imageParams)) {
            ((LinearLayout.LayoutParams) imageParams).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(imageParams)) {
            ((FrameLayout.LayoutParams) imageParams).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(imageParams)) {
            ((GravityFrameLayout.LayoutParams) imageParams).gravity = 17;
        }
        ImageAttrBinder imageAttrBinder = new ImageAttrBinder();
        imageAttrBinder.setAttr("app:roundedCornerRadius", new AttrValue.ResourceValue("null", "dimen"), smartImageView);
        imageAttrBinder.apply(smartImageView);
        ViewHelper.prepare(smartImageView);
        // addView throws IllegalStateException for a child that already has a parent, so each add
        // is guarded. A child that already has a parent is left where it is.
        if (smartImageView.getParent() == null) {
            radiusLayout.addView(smartImageView, imageParams);
        }
        // Match_parent placeholder (-1) with no layout resource set here, so one must be assigned
        // before inflate(). The inflated view then takes id r81 and the stub's params.
        ViewStub viewStub = new ViewStub(context);
        viewStub.setId(R.id.r80);
        viewStub.setInflatedId(R.id.r81);
        ViewGroup.MarginLayoutParams stubParams = ViewHelper.createLayoutParams(-1, -1, radiusLayout);
        ViewHelper.prepare(viewStub);
        if (viewStub.getParent() == null) {
            radiusLayout.addView(viewStub, stubParams);
        }
        // The badge and its children use a context themed with style z6, so the attribute reads
        // for them resolve against that style, not the caller's theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.z6);
        Resources resources2 = contextThemeWrapper.getResources();
        RadiusLayout radiusLayout2 = new RadiusLayout(contextThemeWrapper);
        radiusLayout2.setId(R.id.l23);
        // getColor falls back to 0, which is transparent, if the attribute is absent. The value
        // must be read before the TypedArray is recycled.
        TypedArray obtainStyledAttributes = contextThemeWrapper.getTheme().obtainStyledAttributes(new int[]{R.attr.zw});
        radiusLayout2.setBackgroundColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        // Two calls set the left padding and then the right padding from dimen ur, each keeping
        // the other sides. The second call reads the left padding back from the first, so the
        // badge gets equal horizontal padding.
        radiusLayout2.setPadding((int) resources2.getDimension(R.dimen.ur), radiusLayout2.getPaddingTop(), radiusLayout2.getPaddingRight(), radiusLayout2.getPaddingBottom());
        radiusLayout2.setPadding(radiusLayout2.getPaddingLeft(), radiusLayout2.getPaddingTop(), (int) resources2.getDimension(R.dimen.ur), radiusLayout2.getPaddingBottom());
        // Visibility 8 is View.GONE, so the badge starts hidden and takes no space.
        ViewUtils.setVisibility(8, radiusLayout2);
        ViewGroup.MarginLayoutParams badgeParams = ViewHelper.createLayoutParams(-2, -2, radiusLayout);
        // 8388661 is Gravity.TOP | Gravity.END, and below it gets 8dp top and end margins.
        // setMarginEnd makes the inset follow layout direction, so in right-to-left layouts the
        // badge moves to the top-left.
        if (LinearLayout.LayoutParams.class.isInstance(badgeParams)) {
            ((LinearLayout.LayoutParams) badgeParams).gravity = 8388661;
        }
        if (FrameLayout.LayoutParams.class.isInstance(badgeParams)) {
            ((FrameLayout.LayoutParams) badgeParams).gravity = 8388661;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(badgeParams)) {
            ((GravityFrameLayout.LayoutParams) badgeParams).gravity = 8388661;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(badgeParams)) {
            badgeParams.topMargin = (int) TypedValue.applyDimension(1, 8.0f, resources2.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(badgeParams)) {
            badgeParams.setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, resources2.getDisplayMetrics()));
        }
        RelativeLayout relativeLayout = new RelativeLayout(contextThemeWrapper);
        // The row wraps its width but takes a fixed height from dimen ua, read from the caller's
        // resources rather than the themed ones.
        ViewGroup.MarginLayoutParams rowParams = ViewHelper.createLayoutParams(-2, (int) resources.getDimension(R.dimen.ua), radiusLayout2);
        TuxIconView tuxIconView = new TuxIconView(contextThemeWrapper);
        tuxIconView.setId(R.id.l22);
        // Mode 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip this icon.
        tuxIconView.setImportantForAccessibility(2);
        // Rule 20 is ALIGN_PARENT_START and rule 15 is CENTER_VERTICAL, with -1 meaning
        // RelativeLayout.TRUE. Together they put the icon at the row's start, centered vertically.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(-2, -2);
        if (RelativeLayout.LayoutParams.class.isInstance(iconParams)) {
            iconParams.addRule(20, -1);
        }
        if (RelativeLayout.LayoutParams.class.isInstance(iconParams)) {
            iconParams.addRule(15, -1);
        }
        new IconAttrBinder();
        // The icon image, a 12dp by 12dp size and a tint from a theme attribute are set through
        // the binder, keyed by the XML attribute names.
        IconAttrBinder.applyAttr("app:tux_icon", new AttrValue.ResourceValue("2130774038", "raw"), tuxIconView);
        IconAttrBinder.applyAttr("app:tux_iconHeight", new AttrValue.DimensionValue("12", "dp"), tuxIconView);
        IconAttrBinder.applyAttr("app:tux_iconWidth", new AttrValue.DimensionValue("12", "dp"), tuxIconView);
        IconAttrBinder.applyAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100591", "attr"), tuxIconView);
        ViewHelper.prepare(tuxIconView);
        if (tuxIconView.getParent() == null) {
            relativeLayout.addView(tuxIconView, iconParams);
        }
        TuxTextView tuxTextView = new TuxTextView(contextThemeWrapper);
        tuxTextView.setId(R.id.l01);
        tuxTextView.setMaxLines(1);
        TypedArray obtainStyledAttributes2 = contextThemeWrapper.getTheme().obtainStyledAttributes(new int[]{R.attr.a2a});
        tuxTextView.setTextColor(obtainStyledAttributes2.getColor(0, 0));
        obtainStyledAttributes2.recycle();
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
        if (RelativeLayout.LayoutParams.class.isInstance(labelParams)) {
            // Rule 17 is END_OF, placing the label after the icon l22 with a start gap from dimen
            // uk. The rule depends on the icon id set above.
            labelParams.addRule(15, -1);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(labelParams)) {
            labelParams.setMarginStart((int) resources2.getDimension(R.dimen.uk));
        }
        if (RelativeLayout.LayoutParams.class.isInstance(labelParams)) {
            labelParams.addRule(17, R.id.l22);
        }
        new FontAttrBinder();
        FontAttrBinder.applyAttr("app:tux_font", new AttrValue.StringValue("P3_Semibold"), tuxTextView);
        ViewHelper.prepare(tuxTextView);
        if (tuxTextView.getParent() == null) {
            relativeLayout.addView(tuxTextView, labelParams);
        }
        ViewHelper.prepare(relativeLayout);
        if (relativeLayout.getParent() == null) {
            radiusLayout2.addView(relativeLayout, rowParams);
        }
        ViewHelper.prepare(radiusLayout2);
        if (radiusLayout2.getParent() == null) {
            radiusLayout.addView(radiusLayout2, badgeParams);
        }
        // This icon uses the caller's context, not the themed one, and an 18dp size. Its literal
        // content description is what screen readers announce.
        TuxIconView tuxIconView2 = new TuxIconView(context);
        tuxIconView2.setId(R.id.ns7);
        tuxIconView2.setContentDescription("live photo icon");
        // It uses the same top-end gravity and 8dp insets as the badge, so both occupy the same
        // corner of the root.
        ViewGroup.MarginLayoutParams livePhotoIconParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 18.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 18.0f, resources.getDisplayMetrics()), radiusLayout);
        if (LinearLayout.LayoutParams.class.isInstance(livePhotoIconParams)) {
            ((LinearLayout.LayoutParams) livePhotoIconParams).gravity = 8388661;
        }
        if (FrameLayout.LayoutParams.class.isInstance(livePhotoIconParams)) {
            ((FrameLayout.LayoutParams) livePhotoIconParams).gravity = 8388661;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(livePhotoIconParams)) {
            ((GravityFrameLayout.LayoutParams) livePhotoIconParams).gravity = 8388661;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(livePhotoIconParams)) {
            livePhotoIconParams.topMargin = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(livePhotoIconParams)) {
            livePhotoIconParams.setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        new IconAttrBinder();
        IconAttrBinder.applyAttr("app:tux_icon", new AttrValue.ResourceValue("2130774216", "raw"), tuxIconView2);
        IconAttrBinder.applyAttr("app:tux_iconHeight", new AttrValue.DimensionValue("18", "dp"), tuxIconView2);
        IconAttrBinder.applyAttr("app:tux_iconWidth", new AttrValue.DimensionValue("18", "dp"), tuxIconView2);
        IconAttrBinder.applyAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), tuxIconView2);
        ViewHelper.prepare(tuxIconView2);
        if (tuxIconView2.getParent() == null) {
            radiusLayout.addView(tuxIconView2, livePhotoIconParams);
        }
        TuxTextView tuxTextView2 = new TuxTextView(context);
        tuxTextView2.setId(R.id.ft0);
        // The caption is capped at 180dp wide (540px at density 3.0), starts GONE, and takes its
        // color from attribute er in the caller's theme.
        tuxTextView2.setMaxWidth((int) TypedValue.applyDimension(1, 180.0f, resources.getDisplayMetrics()));
        ViewUtils.setVisibility(8, tuxTextView2);
        TypedArray obtainStyledAttributes3 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.er});
        tuxTextView2.setTextColor(obtainStyledAttributes3.getColor(0, 0));
        obtainStyledAttributes3.recycle();
        ViewGroup.MarginLayoutParams textParams = ViewHelper.createLayoutParams(-2, -2, radiusLayout);
        if (LinearLayout.LayoutParams.class.isInstance(textParams)) {
            ((LinearLayout.LayoutParams) textParams).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(textParams)) {
            ((FrameLayout.LayoutParams) textParams).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(textParams)) {
            ((GravityFrameLayout.LayoutParams) textParams).gravity = 17;
        }
        new FontAttrBinder();
        FontAttrBinder.applyAttr("app:tux_font", new AttrValue.StringValue("P2_Regular"), tuxTextView2);
        ViewHelper.prepare(tuxTextView2);
        if (tuxTextView2.getParent() == null) {
            radiusLayout.addView(tuxTextView2, textParams);
        }
        // The inflater is given the root and false, and the returned view is then added by hand
        // with the params below if it has no parent.
        View includedView = ViewInflater.inflate(context, R.layout.ce5, radiusLayout, false, R.layout.cdw);
        // Wrap_content width, a fixed 20dp height, top-end gravity and 8dp insets put this view in
        // the same corner as the badge and the live-photo icon.
        ViewGroup.MarginLayoutParams includedParams = ViewHelper.createLayoutParams(-2, (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()), radiusLayout);
        if (LinearLayout.LayoutParams.class.isInstance(includedParams)) {
            ((LinearLayout.LayoutParams) includedParams).gravity = 8388661;
        }
        if (FrameLayout.LayoutParams.class.isInstance(includedParams)) {
            ((FrameLayout.LayoutParams) includedParams).gravity = 8388661;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(includedParams)) {
            ((GravityFrameLayout.LayoutParams) includedParams).gravity = 8388661;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(includedParams)) {
            includedParams.topMargin = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(includedParams)) {
            includedParams.setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        if (includedView.getParent() == null) {
            radiusLayout.addView(includedView, includedParams);
        }
        // Root params are applied last. The root is attached only when viewGroup is non-null and
        // attachToRoot is true; otherwise the caller must add it.
        ViewHelper.prepare(radiusLayout);
        ViewUtils.setLayoutParams(radiusLayout, rootParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(radiusLayout);
        }
        return radiusLayout;
    }
}
