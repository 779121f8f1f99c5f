/*
 * Builds in code a horizontal row that matches its parent's width, holding a semibold footer text
 * followed by a fixed-size icon, with a 6dp top margin on the row. createView creates the root
 * first. It then builds each child, styles it from the theme and the binders, and adds it to the
 * row. Only at the end are the root params applied and the root attached to parent, and only when
 * asked. The root is returned whether or not it was attached.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binding.IconAttrBinder;
import binding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the view tree of the layout in code instead of inflating it.
public class friends_tab_v3_comments_view_more_footer implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout root = new LinearLayout(context);
        // 0 is LinearLayout.HORIZONTAL, so the text and the icon sit side by side.
        root.setOrientation(0);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; these params are built now but only applied
        // to the root after its children are added.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, parent);
        if(ViewGroup.MarginLayoutParams.class.isInstance(rootParams)) {
            // Unit 1 is dip, so 6dp becomes 12px at density 2.0, truncated by the int cast.
            rootParams.topMargin = ((int)TypedValue.applyDimension(1, 6f, resources.getDisplayMetrics()));
        }

        TuxTextView textView = new TuxTextView(context);
        textView.setText(2131829484);
        int[] colorAttrs = new int[]{R.attr.footerTextColor};
        // The color is read from the current theme's footerTextColor attribute. getColor falls
        // back to 0 (fully transparent) when the attribute is missing, and recycle releases the
        // TypedArray once the value is taken.
        TypedArray colors = context.getTheme().obtainStyledAttributes(colorAttrs);
        textView.setTextColor(colors.getColor(0, 0));
        colors.recycle();
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        new FontAttrBinder();
        FontAttrBinder.applyTextAttr("app:tux_font", new AttrValue.LiteralValue("H4_Semibold"), textView);
        ViewHelper.prepareView(textView);
        // addView throws if the view already has a parent, so the add is skipped in that case.
        if(textView.getParent() == null) {
            root.addView(textView, textParams);
        }

        TuxIconView iconView = new TuxIconView(context);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so the icon is not reported to accessibility
        // services.
        iconView.setImportantForAccessibility(2);
        // The layout size comes from footer_icon_size, truncated to whole pixels; the icon's drawn
        // width and height are bound separately below.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(((int)resources.getDimension(R.dimen.footer_icon_size)), ((int)resources.getDimension(R.dimen.footer_icon_size)));
        new IconAttrBinder();
        IconAttrBinder.applyIconAttr("app:tux_icon", new AttrValue.ResourceValue("2130772909", "raw"), iconView);
        IconAttrBinder.applyIconAttr("app:tux_iconWidth", new AttrValue.ResourceValue("2131296974", "dimen"), iconView);
        IconAttrBinder.applyIconAttr("app:tux_iconHeight", new AttrValue.ResourceValue("2131296974", "dimen"), iconView);
        IconAttrBinder.applyIconAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100658", "attr"), iconView);
        ViewHelper.prepareView(iconView);
        if(iconView.getParent() == null) {
            root.addView(iconView, iconParams);
        }

        ViewHelper.prepareView(root);
        ViewUtils.applyLayoutParams(root, rootParams);
        // The root is attached only when a parent is given and the caller asks for it; otherwise
        // the caller must add the returned view itself.
        if(parent != null && attachToParent) {
            parent.addView(root);
        }

        return root;
    }
}
