/*
 * Builds a vertical column: a row of user details, with a one-line RelationLabelTextView below it
 * that starts hidden. The row is a ContentContainerLayout with vertically centered content. In
 * order, it holds the nickname, a 16dp verified icon, an empty spacer frame, a timestamp and a
 * rounded mutual-follow badge. The spacer, timestamp and badge all start with visibility 8 (GONE),
 * so at first the row shows only the nickname and the icon. Inside the badge, a RelativeLayout
 * places its text relative to the icon's id. Each view is added to its parent only if it has none,
 * and the column's own params are applied last.
 */
package com.by.andInflater;

import app.ui.ContentContainerLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView;

import attrbinder.FontAttrBinder;
import attrbinder.IconAttrBinder;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class friends_tab_v3_user_info_area_layout implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        Resources res = context.getResources();
        LinearLayout container = new LinearLayout(context);
        // Orientation 1 is vertical, so the details row stacks above the short name.
        container.setOrientation(1);
        ViewGroup.MarginLayoutParams containerLP = ViewHelper.createLayoutParams(-1, -1, parent);
        ContentContainerLayout layout = new ContentContainerLayout(context, null, 6);
        layout.setGravity(16);
        // These are plain LinearLayout params because the row's parent is the vertical
        // LinearLayout.
        LinearLayout.LayoutParams layoutLP = new LinearLayout.LayoutParams(-1, -1);
        TuxTextView nickname = new TuxTextView(context);
        nickname.setId(R.id.j35);
        // One line with an END ellipsis keeps a long nickname on a single line that ends in an
        // ellipsis.
        nickname.setEllipsize(TextUtils.TruncateAt.END);
        nickname.setGravity(16);
        nickname.setMaxLines(1);
        // The color comes from a theme attribute and falls back to 0, transparent, if the
        // attribute does not resolve; the array is recycled right after the read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[] {R.attr.a2a});
        nickname.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        // createLayoutParams gets the row, so the params class matches what ContentContainerLayout
        // accepts; the isInstance guards below depend on that class.
        ViewGroup.MarginLayoutParams nicknameLP = ViewHelper.createLayoutParams(-2, -2, layout);
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("Headline_Semibold"), nickname);
        ViewHelper.prepareView(nickname);
        if (nickname.getParent() == null) {
            layout.addView(nickname, nicknameLP);
        }
        TuxIconView verifiedIcon = new TuxIconView(context);
        verifiedIcon.setId(R.id.verified_icon);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which stops screen readers from announcing
        // the icon.
        verifiedIcon.setImportantForAccessibility(2);
        ViewGroup.MarginLayoutParams verifiedIconLP = ViewHelper.createLayoutParams(-2, -2, layout);
        // A 2dp start margin separates the icon from the nickname, 6px at density 3.0.
        if (ViewGroup.MarginLayoutParams.class.isInstance(verifiedIconLP)) {
            ((ViewGroup.MarginLayoutParams)verifiedIconLP).setMarginStart((int)TypedValue.applyDimension(1, 2f, res.getDisplayMetrics()));
        }
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130773528", "raw"), verifiedIcon);
        IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("16", "dp"), verifiedIcon);
        IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("16", "dp"), verifiedIcon);
        ViewHelper.prepareView(verifiedIcon);
        if (verifiedIcon.getParent() == null) {
            layout.addView(verifiedIcon, verifiedIconLP);
        }
        // This frame has an id and a margin but no children here, and since it starts GONE it
        // takes no width.
        FrameLayout verifiedTimeSpace = new FrameLayout(context);
        verifiedTimeSpace.setId(R.id.xfl);
        ViewUtils.setVisibility(8, verifiedTimeSpace);
        ViewGroup.MarginLayoutParams verifiedTimeSpaceLP = ViewHelper.createLayoutParams(-2, -2, layout);
        if (ViewGroup.MarginLayoutParams.class.isInstance(verifiedTimeSpaceLP)) {
            ((ViewGroup.MarginLayoutParams)verifiedTimeSpaceLP).setMarginStart((int)TypedValue.applyDimension(1, 2f, res.getDisplayMetrics()));
        }
        ViewHelper.prepareView(verifiedTimeSpace);
        if (verifiedTimeSpace.getParent() == null) {
            layout.addView(verifiedTimeSpace, verifiedTimeSpaceLP);
        }
        TuxTextView timestamp = new TuxTextView(context);
        timestamp.setId(R.id.tv_user_info_timestamp);
        timestamp.setEllipsize(TextUtils.TruncateAt.END);
        timestamp.setGravity(16);
        timestamp.setMaxLines(1);
        // The timestamp reads its color from a different theme attribute than the nickname, and it
        // also starts GONE.
        typedArray = context.getTheme().obtainStyledAttributes(new int[] {R.attr.a2d});
        timestamp.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        ViewUtils.setVisibility(8, timestamp);
        ViewGroup.MarginLayoutParams timestampLP = ViewHelper.createLayoutParams(-2, -2, layout);
        // The timestamp and the badge share the same start-margin dimension, so both sit the same
        // distance from the view before them.
        if (ViewGroup.MarginLayoutParams.class.isInstance(timestampLP)) {
            ((ViewGroup.MarginLayoutParams)timestampLP).setMarginStart((int)res.getDimension(R.dimen.uo));
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Regular"), timestamp);
        ViewHelper.prepareView(timestamp);
        if (timestamp.getParent() == null) {
            layout.addView(timestamp, timestampLP);
        }
        RadiusLayout mutualFollowInfo = new RadiusLayout(context);
        mutualFollowInfo.setId(R.id.l23);
        // The badge background color comes from its own theme attribute; the RadiusLayout draws it
        // behind the inner layout.
        typedArray = context.getTheme().obtainStyledAttributes(new int[] {R.attr.a0q});
        mutualFollowInfo.setBackgroundColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        // As with the button padding elsewhere, each call sets one horizontal side and keeps the
        // other three, so left and right both come from one dimension.
        mutualFollowInfo.setPadding((int) res.getDimension(R.dimen.ur), mutualFollowInfo.getPaddingTop(),
                mutualFollowInfo.getPaddingRight(), mutualFollowInfo.getPaddingBottom());
        mutualFollowInfo.setPadding(mutualFollowInfo.getPaddingLeft(), mutualFollowInfo.getPaddingTop(),
                (int) res.getDimension(R.dimen.ur), mutualFollowInfo.getPaddingBottom());
        ViewUtils.setVisibility(8, mutualFollowInfo);
        ViewGroup.MarginLayoutParams mutualFollowInfoLP = ViewHelper.createLayoutParams(-2, -2, layout);
        if (ViewGroup.MarginLayoutParams.class.isInstance(mutualFollowInfoLP)) {
            ((ViewGroup.MarginLayoutParams)mutualFollowInfoLP).setMarginStart((int)res.getDimension(R.dimen.uo));
        }
        RelativeLayout container1 = new RelativeLayout(context);
        // The inner RelativeLayout has a fixed height from a dimension, and its params are made
        // for the badge it goes into.
        ViewGroup.MarginLayoutParams container1LP = ViewHelper.createLayoutParams(-2, (int) res.getDimension(R.dimen.ua), mutualFollowInfo);
        TuxIconView icon = new TuxIconView(context);
        icon.setId(R.id.l22);
        icon.setImportantForAccessibility(2);
        RelativeLayout.LayoutParams iconLP = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 20 is ALIGN_PARENT_START and rule 15 is CENTER_VERTICAL; -1 is RelativeLayout.TRUE,
        // which turns each rule on.
        if (RelativeLayout.LayoutParams.class.isInstance(iconLP)) {
            ((RelativeLayout.LayoutParams)iconLP).addRule(20, -1);
        }
        if (RelativeLayout.LayoutParams.class.isInstance(iconLP)) {
            ((RelativeLayout.LayoutParams)iconLP).addRule(15, -1);
        }
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774038", "raw"), icon);
        IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("12", "dp"), icon);
        IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("12", "dp"), icon);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100591", "attr"), icon);
        ViewHelper.prepareView(icon);
        if (icon.getParent() == null) {
            container1.addView(icon, iconLP);
        }
        TuxTextView text = new TuxTextView(context);
        text.setId(R.id.l01);
        text.setMaxLines(1);
        typedArray = context.getTheme().obtainStyledAttributes(new int[] {R.attr.a2a});
        text.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        RelativeLayout.LayoutParams textLP = new RelativeLayout.LayoutParams(-2, -2);
        if (RelativeLayout.LayoutParams.class.isInstance(textLP)) {
        	((RelativeLayout.LayoutParams)textLP).addRule(15, -1);
        }
        // This start margin is measured from the icon's end, because the END_OF rule below anchors
        // the text to the icon.
        if (ViewGroup.MarginLayoutParams.class.isInstance(textLP)) {
        	((ViewGroup.MarginLayoutParams)textLP).setMarginStart((int)res.getDimension(R.dimen.uk));
        }
        // Rule 17 is END_OF, anchored to R.id.l22, the id set on the icon above. If the icon's id
        // changes and this anchor does not, the text loses its anchor and falls back to the
        // parent's start edge, on top of the icon.
        if (RelativeLayout.LayoutParams.class.isInstance(textLP)) {
        	((RelativeLayout.LayoutParams)textLP).addRule(17, R.id.l22);
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Semibold"), text);
        ViewHelper.prepareView(text);
        if (text.getParent() == null) {
        	container1.addView(text, textLP);
        }
        // Nesting runs from the inside out: the icon and text go into the RelativeLayout, that
        // goes into the badge, and the badge goes into the row.
        ViewHelper.prepareView(container1);
        if (container1.getParent() == null) {
            mutualFollowInfo.addView(container1, container1LP);
        }
        ViewHelper.prepareView(mutualFollowInfo);
        if (mutualFollowInfo.getParent() == null) {
        	layout.addView(mutualFollowInfo, mutualFollowInfoLP);
        }
        ViewHelper.prepareView(layout);
        if (layout.getParent() == null) {
        	container.addView(layout, layoutLP);
        }
        RelationLabelTextView shortName = new RelationLabelTextView(context);
        shortName.setId(R.id.u6i);
        shortName.setMaxLines(1);
        // The short name reads its color from yet another theme attribute and stays GONE until it
        // is shown.
        typedArray = context.getTheme().obtainStyledAttributes(new int[] {R.attr.uy});
        shortName.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        ViewUtils.setVisibility(8, shortName);
        // The short name has a fixed height from a dimension and a 2dp top gap below the details
        // row.
        LinearLayout.LayoutParams shortNameLP = new LinearLayout.LayoutParams(-2, (int)res.getDimension(R.dimen.u7));
        if (ViewGroup.MarginLayoutParams.class.isInstance(shortNameLP)) {
        	((ViewGroup.MarginLayoutParams)shortNameLP).topMargin = (int)TypedValue.applyDimension(1, 2f, res.getDisplayMetrics());
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Regular"), shortName);
        ViewHelper.prepareView(shortName);
        if (shortName.getParent() == null) {
        	container.addView(shortName, shortNameLP);
        }
        ViewHelper.prepareView(container);
        // The column's params, built earlier for the parent, are applied only now that all its
        // children are attached.
        ViewUtils.setLayoutParams(container, containerLP);
        // When attach is false or parent is null, the column is returned unattached and the caller
        // must add it.
        if (parent != null && attach) {
        	parent.addView(container);
        }
        return container;
    }
}
