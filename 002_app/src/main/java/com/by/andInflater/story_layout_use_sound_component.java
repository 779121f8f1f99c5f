/*
 * Builds a FrameLayout holding one horizontally centred pill. The pill is a horizontal
 * LinearLayout with a background drawable, a 20dp tinted icon and a one-line bold label whose text
 * comes from a string resource. Its height, horizontal padding and bottom margin come from
 * dimension resources rather than dp literals. The pill is assembled first, then placed in the
 * frame, and the frame is returned, attached to parent only when requested.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.IconAttrBinder;
import binder.FontAttrBinder;

import views.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class story_layout_use_sound_component implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        FrameLayout root = new FrameLayout(context);
        ViewGroup.MarginLayoutParams rootLp = ViewHelper.generateLayoutParams(-1, -1, parent);
        LinearLayout llh = new LinearLayout(context);
        llh.setId(R.id.xex);
        // Gravity 16 is CENTER_VERTICAL, which lines the icon and label up on the pill's centre
        // line.
        llh.setGravity(16);
        llh.setOrientation(LinearLayout.HORIZONTAL);
        llh.setPadding(
            (int) resources.getDimension(R.dimen.uc),
            llh.getPaddingTop(),
            (int) resources.getDimension(R.dimen.uc),
            llh.getPaddingBottom()
        );
        llh.setBackgroundResource(R.drawable.ddf);
        Class<LinearLayout.LayoutParams> clazz = LinearLayout.LayoutParams.class;
        float layoutHeight = resources.getDimension(R.dimen.un);
        int wrapContent = -2;
        // The pill's params are FrameLayout.LayoutParams because its container is a FrameLayout.
        // The height is the R.dimen.un pixel value truncated to an int, and the width wraps the
        // content.
        FrameLayout.LayoutParams llhLp = new FrameLayout.LayoutParams(wrapContent, (int)layoutHeight);
        // layout_gravity is set on whichever LayoutParams type is in use
        if (clazz.isInstance(llhLp)) {
            ((LinearLayout.LayoutParams) (Object) llhLp).gravity = 1;
        }
        if (FrameLayout.LayoutParams.class.isInstance(llhLp)) {
            FrameLayout.LayoutParams lp = llhLp;
            // Gravity 1 is CENTER_HORIZONTAL and carries no vertical bits, so FrameLayout places
            // the pill at its top edge plus topMargin.
            lp.gravity = 1;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(llhLp)) {
            ((GravityFrameLayout.LayoutParams) (Object) llhLp).gravity = 1;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(llhLp)) {
            ViewGroup.MarginLayoutParams lp = llhLp;
            float marginBottom = resources.getDimension(R.dimen.ua);
            // The bottom margin comes from R.dimen.ua and is truncated to whole pixels.
            lp.bottomMargin = (int) marginBottom;
        }
        TuxIconView icon = new TuxIconView(context);
        icon.setContentDescription(context.getResources().getString(2131850247));
        int iconWidth = (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics());
        int iconHeight = (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics());
        // The icon is a fixed 20dp square, which is 60px at density 3.
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        new IconAttrBinder();
        AttrValue.ResourceValue iconValue = new AttrValue.ResourceValue("2130775066", "raw");
        // The icon drawable and tint are passed as resource references of kind raw and attr, and
        // IconAttrBinder applies them by attribute name.
        IconAttrBinder.bind("app:tux_icon", iconValue, icon);
        AttrValue.ResourceValue colorValue = new AttrValue.ResourceValue("2131100567", "attr");
        IconAttrBinder.bind("app:tux_tintColor", colorValue, icon);
        ViewHelper.prepareChild(icon);
        if (icon.getParent() == null) {
            llh.addView(icon, iconLp);
        }
        TuxTextView text = new TuxTextView(context);
        int[] attrs = new int[]{R.attr.a00};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        // The color comes from R.attr.a00 and falls back to 0, a transparent color, if the theme
        // lacks the attribute. The array is recycled right after reading.
        int textColor = typedArray.getColor(0, 0);
        text.setTextColor(textColor);
        typedArray.recycle();
        text.setMaxLines(1);
        text.setEllipsize(TextUtils.TruncateAt.END);
        // Passing an int resolves it as a string resource id, so the label follows the current
        // locale's resources.
        text.setText(2131860523);
        Class<ViewGroup.MarginLayoutParams> marginClazz = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams textLp = new LinearLayout.LayoutParams(-2, -2);
        if (marginClazz.isInstance(textLp)) {
            int textMarginStart = (int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics());
            // The 6dp start margin separates the label from the icon and follows layout direction.
            textLp.setMarginStart(textMarginStart);
        }
        new FontAttrBinder();
        AttrValue.StringValue fontValue = new AttrValue.StringValue("Headline_Bold");
        FontAttrBinder.bind("app:tux_font", fontValue, text);
        ViewHelper.prepareChild(text);
        if (text.getParent() == null) {
            llh.addView(text, textLp);
        }
        ViewHelper.prepareChild(llh);
        if (llh.getParent() == null) {
            // The pill is added to the frame only after its icon and label are inside it.
            root.addView(llh, llhLp);
        }
        ViewHelper.prepareChild(root);
        ViewUtils.setRootLayoutParams(root, rootLp);
        // The frame is attached only when parent is non-null and attachToParent is true.
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return root;
    }
}
