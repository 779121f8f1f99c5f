/*
 * Builds a FrameLayout action slot holding a text button and a 16dp icon, both pinned to the end
 * edge and vertically centered. The button gets width bounds, a string resource, a 12sp text size
 * and several style attributes through ButtonAttrBinder, and it is passed 8 (View.GONE's value).
 * The icon gets its drawable and tint through IconAttrBinder and is kept out of accessibility.
 * Both children share one gravity in a FrameLayout, so the icon, added second, draws over the
 * button where they overlap. The root wraps its content and is attached to parent only on request.
 */
package com.by.andInflater;

import app.ui.ActionButton2;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;

import attrbinder.ButtonAttrBinder;
import attrbinder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class creator_monetization_series_bottom_bar_action
implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        FrameLayout layout = new FrameLayout(context);
        layout.setId(R.id.f16);
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, -2, parent);

        ActionButton2 button = new ActionButton2(context);
        button.setId(R.id.dcw);
        // The button's width is bounded between 75dp and 130dp, each converted from dp to pixels;
        // at density 3.0 that is 225px to 390px.
        button.setMaxWidth(((int)TypedValue.applyDimension(1, 130.0F, resources.getDisplayMetrics())));
        // A TextView subclass gets its minimum width through ViewHelper.setMinWidth, and any other
        // view falls back to View.setMinimumWidth.
        if (TextView.class.isInstance(button)) {
            ViewHelper.setMinWidth(((int)TypedValue.applyDimension(1, 75.0F, resources.getDisplayMetrics())), button);
        } else {
            button.setMinimumWidth(((int)TypedValue.applyDimension(1, 75.0F, resources.getDisplayMetrics())));
        }
        button.setText(2131848990);
        button.setFocusable(true);
        button.setContentDescription("");
        // Unit 2 is scaled pixels, so the 12 text size follows the user's font scale as well as
        // the screen density.
        button.setTextSize(2, 12.0F);
        ViewUtils.setGone(8, button);
        // Height is a fixed 24dp, while width wraps the text within the bounds set above.
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ((int)TypedValue.applyDimension(1, 24.0F, resources.getDisplayMetrics())));
        // 8388629 is Gravity.END combined with CENTER_VERTICAL. It places the button at the end
        // edge, which switches sides in right-to-left layouts.
        if (LinearLayout.LayoutParams.class.isInstance(buttonParams)) {
            ((LinearLayout.LayoutParams)(Object)buttonParams).gravity = 8388629;
        }

        if (FrameLayout.LayoutParams.class.isInstance(buttonParams)) {
            buttonParams.gravity = 8388629;
        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(buttonParams)) {
            ((GravityFrameLayout.LayoutParams)(Object)buttonParams).gravity = 8388629;
        }

        new ButtonAttrBinder();
        ButtonAttrBinder.setAttr("app:tux_buttonAutoSizing", new AttrValue.StringValue("true"), button);
        ButtonAttrBinder.setAttr("app:tux_buttonVariant", new AttrValue.StringValue("const_secondary"), button);
        ButtonAttrBinder.setAttr("app:tux_font", new AttrValue.StringValue("P3_Semibold"), button);
        // Gives a 12dp minimum text size for the auto-sizing turned on two lines above.
        ButtonAttrBinder.setAttr("app:tux_minTextSize", new AttrValue.DimensionValue("12", "dp"), button);
        ViewHelper.prepare(button);
        if (button.getParent() == null) {
            layout.addView(button, buttonParams);
        }

        TuxIconView icon = new TuxIconView(context);
        icon.setId(R.id.hi4);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO. Together with focus turned off, the icon is skipped
        // by accessibility services and by focus navigation.
        icon.setImportantForAccessibility(2);
        icon.setFocusable(false);
        icon.setContentDescription("");
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(((int)TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics())), ((int)TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics())));
        if (LinearLayout.LayoutParams.class.isInstance(iconParams)) {
            ((LinearLayout.LayoutParams)(Object)iconParams).gravity = 8388629;
        }

        // Uses the same end and vertical-center gravity as the button, so the 16dp icon sits on
        // the button's end side.
        if (FrameLayout.LayoutParams.class.isInstance(iconParams)) {
            iconParams.gravity = 8388629;
        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((GravityFrameLayout.LayoutParams)(Object)iconParams).gravity = 8388629;
        }

        new IconAttrBinder();
        IconAttrBinder.setAttr("app:tux_icon", new AttrValue.ResourceValue("2130772930", "raw"), icon);
        IconAttrBinder.setAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), icon);
        ViewHelper.prepare(icon);
        // The icon is added after the button, so it is drawn above it.
        if (icon.getParent() == null) {
            layout.addView(icon, iconParams);
        }

        ViewHelper.prepare(layout);
        ViewUtils.applyLayoutParams(layout, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(layout);
        }

        return layout;
    }
}
