/*
 * Builds, in code, a 52dp-high navigation row as a RelativeLayout holding two 44dp icon views and
 * an alert badge that wraps a third icon, chained in layout direction by END_OF rules (jj6, then
 * k8j, then un5). For each child, create sets id, visibility, padding and size, binds icon, tint
 * or badge attributes through IconAttrBinder or BadgeAttrBinder, runs ViewHelper.prepareView and
 * only then adds it, so the root is prepared and given its own params last. Both plain icons start
 * gone, the badge icon is set visible, and the finished root is attached to viewGroup only when z
 * is true and viewGroup is non-null; it is returned either way.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;
import ui.BadgeAttrBinder;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.badge.TuxAlertBadgeLayout;
import com.bytedance.tux.icon.TuxIconView;

import binder.BadgeHolder;
import binder.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import value.AttrValue;

public class ad_web_nav_bar_end_view implements ViewFactory {
    /**
     * viewGroup is used twice: as the parent passed to createMarginParams for the root, and as the
     * optional attach target at the end; z alone decides the attach.
     */
    @Override
    public final View create(Context context, ViewGroup viewGroup, boolean z) {
        Resources resources = context.getResources();

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // 52dp is turned into pixels and truncated by the int cast, so at density 2.0 the height
        // is 104 px and at 2.625 it is 136.5, which becomes 136. These params are built now but
        // only applied to the root after all children are added.
        ViewGroup.MarginLayoutParams marginParams = ViewHelper.createMarginParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        52.0f,
                        resources.getDisplayMetrics()),
                viewGroup);
        TuxIconView iconView = new TuxIconView(context);
        iconView.setId(R.id.jj6);
        // 8 is View.GONE, so this icon takes no space until it is made visible.
        ViewUtils.setVisibility(iconView, 8);
        // 10dp on every side of a 44dp box leaves 24dp for the glyph, the same 24dp the badge icon
        // gets further down.
        iconView.setPadding(
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics()));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics()));
        // The check holds for the params just built, so the vertical-centre rule is always added.
        if (RelativeLayout.LayoutParams.class.isInstance(layoutParams)) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }

        new IconAttrBinder();
        // Icon and tint are given as resource ids in string form with a type tag and handed to
        // IconAttrBinder as they are; all three icons in this row share the same tint id.
        IconAttrBinder.bindAttr(
                "app:tux_icon",
                new AttrValue.ResourceValue("2130772930", "raw"),
                iconView);
        IconAttrBinder.bindAttr(
                "app:tux_tintColor",
                new AttrValue.ResourceValue("2131100652", "attr"),
                iconView);
        ViewHelper.prepareView(iconView);
        // addView throws IllegalStateException for a view that already has a parent, so the view
        // is added only if prepareView left it unparented.
        if (iconView.getParent() == null) {
            relativeLayout.addView(iconView, layoutParams);
        }
        // Second icon, built like the first and also gone at the start, but placed after jj6
        // instead of sitting at the start.
        TuxIconView iconView2 = new TuxIconView(context);
        iconView2.setId(R.id.k8j);
        ViewUtils.setVisibility(iconView2, 8);
        iconView2.setPadding(
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics()));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics()));
        if (RelativeLayout.LayoutParams.class.isInstance(layoutParams2)) {
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        new IconAttrBinder();
        IconAttrBinder.bindAttr(
                "app:tux_icon",
                new AttrValue.ResourceValue(
                        "2130775106",
                        "raw"),
                iconView2);

        if (RelativeLayout.LayoutParams.class.isInstance(layoutParams2)) {
            // Rule 17 is RelativeLayout.END_OF, so this icon sits after the view with id jj6; the
            // id here must match the setId call on the first icon.
            layoutParams2.addRule(17, R.id.jj6);
        }
        IconAttrBinder.bindAttr(
                "app:tux_tintColor",
                new AttrValue.ResourceValue(
                        "2131100652",
                        "attr"),
                iconView2);
        ViewHelper.prepareView(iconView2);
        if (iconView2.getParent() == null) {
            relativeLayout.addView(iconView2, layoutParams2);
        }
        // Badge container in a 44dp square like the icons, centred vertically and placed after
        // k8j; its badge variant is set to the string "dot".
        TuxAlertBadgeLayout alertBadgeLayout = new TuxAlertBadgeLayout(context);
        alertBadgeLayout.setId(R.id.un5);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics()));
        if (RelativeLayout.LayoutParams.class.isInstance(layoutParams3)) {
            layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        if (RelativeLayout.LayoutParams.class.isInstance(layoutParams3)) {
            layoutParams3.addRule(17, R.id.k8j);
        }

        new BadgeHolder();

        BadgeAttrBinder.bindAttr("app:tux_badgeVariant",
                new AttrValue.StringValue("dot"),
                alertBadgeLayout);

        // Only child of the badge layout, 24dp square; 0 is View.VISIBLE.
        TuxIconView badgeLayoutIconView = new TuxIconView(context);
        badgeLayoutIconView.setId(R.id.un4);
        ViewUtils.setVisibility(badgeLayoutIconView, 0);
        // These params are made by createMarginParams with the badge layout as parent, so their
        // concrete type is not fixed here; the three checks below set centre gravity for whichever
        // of the three types comes back and leave gravity unset if none matches.
        ViewGroup.MarginLayoutParams layoutParams4 = ViewHelper.createMarginParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24.0f,
                        resources.getDisplayMetrics()),
                alertBadgeLayout);
        if (LinearLayout.LayoutParams.class.isInstance(layoutParams4)) {
            ((LinearLayout.LayoutParams) layoutParams4).gravity = Gravity.CENTER;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams4)) {
            ((FrameLayout.LayoutParams) layoutParams4).gravity = Gravity.CENTER;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams4)) {
            ((GravityFrameLayout.LayoutParams) layoutParams4).gravity = Gravity.CENTER;
        }

        new IconAttrBinder();
        IconAttrBinder.bindAttr(
                "app:tux_icon",
                new AttrValue.ResourceValue(
                        "2130773694",
                        "raw"),
                badgeLayoutIconView);
        IconAttrBinder.bindAttr(
                "app:tux_tintColor",
                new AttrValue.ResourceValue(
                        "2131100652",
                        "attr"),
                badgeLayoutIconView);
        // Views are prepared and added from the inside out, icon into badge and then badge into
        // root, so each container is complete before it is attached.
        ViewHelper.prepareView(badgeLayoutIconView);
        if (badgeLayoutIconView.getParent() == null) {
            alertBadgeLayout.addView(badgeLayoutIconView, layoutParams4);
        }
        ViewHelper.prepareView(alertBadgeLayout);
        if (alertBadgeLayout.getParent() == null) {
            relativeLayout.addView(alertBadgeLayout, layoutParams3);
        }
        // The root is prepared last and only then given marginParams, so the params built from
        // viewGroup at the start take effect at this point.
        ViewHelper.prepareView(relativeLayout);
        ViewUtils.applyLayoutParams(relativeLayout, marginParams);
        // With a null viewGroup or z false the root stays detached and the caller must add it.
        if (viewGroup != null && z) {
            viewGroup.addView(relativeLayout);
        }
        return relativeLayout;
    }

}
