/*
 * Builds a LinearLayout row for the comment keyboard, horizontal by default, holding icon buttons
 * and a trailing capsule button. Each TuxIconView gets the same 36dp square slot, 2dp start
 * margin, centered 24dp glyph and shared tint attribute through IconAttrBinder; they differ only
 * in id, icon resource, content description, accessibility flag and starting visibility. Several
 * start GONE and take no room until shown elsewhere. One icon shares a clickable FrameLayout with
 * an AnimatedIconView, and a zero-size spacer sits before the ActionButton2. The root gets its
 * params last and joins parent only on request.
 */
package com.by.andInflater;

import app.ui.ActionButton2;
import ui.AnimatedIconView;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;

import binder.ButtonAttrBinder;
import binder.IconAttrBinder;

import inflation.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class aweme_comment_keyboard_icon_group_view implements ViewFactory {

    @Override
    public final View createView(
        Context context,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Every dp size below is converted with these DisplayMetrics: applyDimension multiplies by
        // density and the int cast truncates. At density 2.75, 36dp becomes 99 px and 2dp becomes
        // 5 px, since 5.5 is truncated.
        Resources res = context.getResources();
        LinearLayout view = new LinearLayout(context);
        // Wrap content in both directions, so the row is only as wide as its non-GONE children and
        // as tall as the tallest one.
        ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-2, -2, parent);
        TuxIconView view2 = new TuxIconView(context);
        view2.setId(R.id.mn1);
        // 8 is View.GONE: unlike INVISIBLE, this icon takes no width in the row until made
        // visible.
        ViewUtils.setViewVisibility(view2, 8);
        // The 36dp slot is larger than the 24dp glyph set below, so the view's touch area is
        // larger than the drawn icon.
        ViewGroup.MarginLayoutParams params2 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        // setMarginStart applies the 2dp gap on the start edge, which is the right side in
        // right-to-left layouts.
        if (ViewGroup.MarginLayoutParams.class.isInstance(params2)) {
            params2.setMarginStart(intValue2);
        }
        new IconAttrBinder();
        // Each apply call takes an XML-style attribute name, a typed AttrValue and the target
        // view. Resource references are passed as a numeric id string plus a resource type, and
        // dimensions as a number string plus a unit.
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view2);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130775065", "raw"), view2);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view2);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view2);
        // The tint is a theme attribute reference, so the color follows the active theme; every
        // TuxIconView in this row uses this same attribute.
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view2);
        // Every child goes through ViewHelper.prepareView before it is added to its container.
        ViewHelper.prepareView(view2);
        // addView throws IllegalStateException if the child already has a parent, so the add is
        // skipped in that case.
        if (view2.getParent() == null) {
            view.addView(view2, params2);
        }
        // Same slot, margin and glyph setup as the first icon; this one starts GONE and carries a
        // content description for screen readers.
        TuxIconView view3 = new TuxIconView(context);
        view3.setId(R.id.m_x);
        // getString throws Resources.NotFoundException if this id is not in the app's resources.
        view3.setContentDescription(context.getResources().getString(2131823372));
        ViewUtils.setViewVisibility(view3, 8);
        ViewGroup.MarginLayoutParams params3 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params3)) {
            params3.setMarginStart(intValue3);
        }
        new IconAttrBinder();
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view3);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130774181", "raw"), view3);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view3);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view3);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view3);
        ViewHelper.prepareView(view3);
        if (view3.getParent() == null) {
            view.addView(view3, params3);
        }
        // Unlike most icons here, this one is never set GONE, so it is visible when the row first
        // appears.
        TuxIconView view4 = new TuxIconView(context);
        view4.setId(R.id.lw8);
        view4.setContentDescription(context.getResources().getString(2131823372));
        ViewGroup.MarginLayoutParams params4 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params4)) {
            params4.setMarginStart(intValue4);
        }
        new IconAttrBinder();
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view4);
        // This icon resource is also used by the last icon, under a different id and description.
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130772506", "raw"), view4);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view4);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view4);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view4);
        ViewHelper.prepareView(view4);
        if (view4.getParent() == null) {
            view.addView(view4, params4);
        }
        // Starts GONE, with its own content description.
        TuxIconView view5 = new TuxIconView(context);
        view5.setId(R.id.m71);
        view5.setContentDescription(context.getResources().getString(2131831948));
        ViewUtils.setViewVisibility(view5, 8);
        ViewGroup.MarginLayoutParams params5 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params5)) {
            params5.setMarginStart(intValue5);
        }
        new IconAttrBinder();
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view5);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130772791", "raw"), view5);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view5);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view5);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view5);
        ViewHelper.prepareView(view5);
        if (view5.getParent() == null) {
            view.addView(view5, params5);
        }
        // Left visible from the start, like the third icon.
        TuxIconView view6 = new TuxIconView(context);
        view6.setId(R.id.m3t);
        view6.setContentDescription(context.getResources().getString(2131823370));
        ViewGroup.MarginLayoutParams params6 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params6)) {
            params6.setMarginStart(intValue6);
        }
        new IconAttrBinder();
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view6);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130773695", "raw"), view6);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view6);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view6);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view6);
        ViewHelper.prepareView(view6);
        if (view6.getParent() == null) {
            view.addView(view6, params6);
        }
        // A focusable, clickable FrameLayout wraps a static icon and an animated icon in one cell.
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so screen readers treat the wrapper as one control
        // with its own description.
        FrameLayout view7 = new FrameLayout(context);
        view7.setId(R.id.l0d);
        view7.setImportantForAccessibility(1);
        view7.setFocusable(true);
        view7.setClickable(true);
        view7.setContentDescription(context.getResources().getString(2131823330));
        // The wrapper wraps its content, so it ends up 38dp wide (36dp child plus 2dp start
        // margin) and 36dp tall.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(-2, -2);
                TuxIconView view8 = new TuxIconView(context);
        view8.setId(R.id.m9i);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO: the inner icon is hidden so that only the wrapper's
        // description is read.
        view8.setImportantForAccessibility(2);
        // These are FrameLayout params because this child goes into the wrapper, not into the
        // LinearLayout row.
        ViewGroup.MarginLayoutParams params8 = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params8)) {
            params8.setMarginStart(intValue8);
        }
        new IconAttrBinder();
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view8);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130774036", "raw"), view8);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view8);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view8);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view8);
        ViewHelper.prepareView(view8);
        if (view8.getParent() == null) {
            view7.addView(view8, params8);
        }
        // The animated view starts GONE and fills the same 36dp cell as the static icon; added
        // later, it draws above it. It gets no binder attributes.
        AnimatedIconView view9 = new AnimatedIconView(context);
        view9.setId(R.id.l0e);
        ViewUtils.applyVisibility(8, view9);
        ViewGroup.MarginLayoutParams params9 = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue9 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params9)) {
            params9.setMarginStart(intValue9);
        }
        ViewHelper.prepareView(view9);
        if (view9.getParent() == null) {
            view7.addView(view9, params9);
        }
        // The wrapper joins the row only after both of its children are in it.
        ViewHelper.prepareView(view7);
        if (view7.getParent() == null) {
            view.addView(view7, params7);
        }
        // Starts GONE and is hidden from accessibility, and it has no content description.
        TuxIconView view10 = new TuxIconView(context);
        view10.setId(R.id.mn_);
        ViewUtils.setViewVisibility(view10, 8);
        view10.setImportantForAccessibility(2);
        ViewGroup.MarginLayoutParams params10 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params10)) {
            params10.setMarginStart(intValue10);
        }
        new IconAttrBinder();
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view10);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130774344", "raw"), view10);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view10);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view10);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view10);
        ViewHelper.prepareView(view10);
        if (view10.getParent() == null) {
            view.addView(view10, params10);
        }
        // Starts GONE, with its own content description.
        TuxIconView view11 = new TuxIconView(context);
        view11.setId(R.id.m6n);
        ViewUtils.setViewVisibility(view11, 8);
        view11.setContentDescription(context.getResources().getString(2131823371));
        ViewGroup.MarginLayoutParams params11 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue11 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params11)) {
            params11.setMarginStart(intValue11);
        }
        new IconAttrBinder();
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view11);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130773950", "raw"), view11);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view11);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view11);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view11);
        ViewHelper.prepareView(view11);
        if (view11.getParent() == null) {
            view.addView(view11, params11);
        }
        // Starts GONE, with its own content description.
        TuxIconView view12 = new TuxIconView(context);
        view12.setId(R.id.mf1);
        view12.setContentDescription(context.getResources().getString(2131829426));
        ViewUtils.setViewVisibility(view12, 8);
        ViewGroup.MarginLayoutParams params12 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params12)) {
            params12.setMarginStart(intValue12);
        }
        new IconAttrBinder();
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view12);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130774572", "raw"), view12);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view12);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view12);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view12);
        ViewHelper.prepareView(view12);
        if (view12.getParent() == null) {
            view.addView(view12, params12);
        }
        // Starts GONE and reuses the third icon's resource under a different id and description.
        TuxIconView view13 = new TuxIconView(context);
        view13.setId(R.id.mew);
        view13.setContentDescription(context.getResources().getString(2131829484));
        ViewUtils.setViewVisibility(view13, 8);
        ViewGroup.MarginLayoutParams params13 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
        int intValue13 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params13)) {
            params13.setMarginStart(intValue13);
        }
        new IconAttrBinder();
        IconAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view13);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceRef("2130772506", "raw"), view13);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("24", "dp"), view13);
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("24", "dp"), view13);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100652", "attr"), view13);
        ViewHelper.prepareView(view13);
        if (view13.getParent() == null) {
            view.addView(view13, params13);
        }
        // The spacer is 0dp by 0dp and has no layout weight, so it takes no space in the row.
        View view14 = new View(context);
        view14.setId(R.id.v_spacer);
        LinearLayout.LayoutParams params14 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()));
                ViewHelper.prepareView(view14);
        if (view14.getParent() == null) {
            view.addView(view14, params14);
        }
        // The trailing button starts GONE and disabled and is configured as a small capsule
        // through ButtonAttrBinder.
        ActionButton2 view15 = new ActionButton2(context);
        view15.setId(R.id.d1u);
        // Because ActionButton2 is tested against TextView, the 46dp minimum width goes through
        // the ViewHelper compat path for TextView subclasses and through plain setMinimumWidth
        // otherwise.
        if (TextView.class.isInstance(view15)) {
            ViewHelper.setMinimumWidthCompat((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46.0f, res.getDisplayMetrics()), view15);
        } else {
            view15.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46.0f, res.getDisplayMetrics()));
        }
        // The button's width stays between 46dp and 200dp.
        view15.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0f, res.getDisplayMetrics()));
        // These two setPadding calls set only the left and then the right padding to 6dp; each
        // reads back the other three sides, so the first call's value survives the second.
        view15.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, res.getDisplayMetrics()), view15.getPaddingTop(), view15.getPaddingRight(), view15.getPaddingBottom());
        view15.setPadding(view15.getPaddingLeft(), view15.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, res.getDisplayMetrics()), view15.getPaddingBottom());
        view15.setContentDescription(context.getResources().getString(2131823379));
        ViewUtils.setVisibility(8, view15);
        // Text is limited to one line and starts empty.
        view15.setMaxLines(1);
        view15.setText("");
        // Text color comes from a theme attribute and defaults to 0, which is transparent, if the
        // theme lacks it; the TypedArray is recycled right after.
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(new int[] { R.attr.a1c });
        view15.setTextColor(styledAttrs.getColor(0, 0));
        styledAttrs.recycle();
        // Height is fixed at 28dp, and width wraps content within the bounds above.
        ViewGroup.MarginLayoutParams params15 = new LinearLayout.LayoutParams(-2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, res.getDisplayMetrics()));
        int intValue15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(params15)) {
            params15.setMarginStart(intValue15);
        }
        new ButtonAttrBinder();
        // The button is disabled through the binder before any of its other attributes are
        // applied.
        ButtonAttrBinder.apply("android:enabled", new AttrValue.Literal("false"), view15);
        ButtonAttrBinder.apply("android:foregroundGravity", new AttrValue.Literal("center"), view15);
        // 48 is Gravity.TOP and is set on whichever params class is present. In this row, 36dp
        // tall from the icons, the 28dp button aligns to the top, and the 2dp top margin below
        // places it from 2dp to 30dp.
        if (LinearLayout.LayoutParams.class.isInstance(params15)) {
            ((LinearLayout.LayoutParams) params15).gravity = 48;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params15)) {
            ((FrameLayout.LayoutParams) params15).gravity = 48;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params15)) {
            ((GravityFrameLayout.LayoutParams) params15).gravity = 48;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params15)) {
            params15.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, res.getDisplayMetrics());
        }
        // The start icon is 16dp square and tinted from a different theme attribute than the 24dp
        // row icons.
        ButtonAttrBinder.apply("app:tux_iconStart", new AttrValue.ResourceRef("2130772482", "raw"), view15);
        ButtonAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("16", "dp"), view15);
        ButtonAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("16", "dp"), view15);
        ButtonAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceRef("2131100617", "attr"), view15);
        // Capsule shape, primary variant and tiny size are passed as literal strings for
        // ButtonAttrBinder to interpret.
        ButtonAttrBinder.apply("app:tux_buttonCapsule", new AttrValue.Literal("true"), view15);
        ButtonAttrBinder.apply("app:tux_buttonVariant", new AttrValue.Literal("primary"), view15);
        ButtonAttrBinder.apply("app:tux_buttonSize", new AttrValue.Literal("tiny"), view15);
        ViewHelper.prepareView(view15);
        if (view15.getParent() == null) {
            view.addView(view15, params15);
        }
                // The root is prepared and given its params only after every child is added; it is
                // attached only when parent is non-null and attachToParent is true, and it is
                // returned either way.
                ViewHelper.prepareView(view);
                                ViewUtils.setLayoutParams(view, params);
        if (parent != null && attachToParent) {
            parent.addView(view);
        }
                        return view;
    }
}
