/*
 * Creates in code the same icon-and-count row as the plain comment button, using the same three
 * ids, but on a background drawable with a fixed height, a minimum width and side padding. The
 * icon is 16dp instead of 22dp, and the row centres its children both ways. The count is kept to
 * one line that ends in an ellipsis and has a minimum text size. The icon is added first, then the
 * count. The root's params are applied after the children are added, and the root is attached to
 * viewGroup only when attachToRoot is set.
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
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binding.IconAttrBinder;
import binding.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

// Builds the comment icon with its count text on a background in code.
public class friends_tab_v3_comment_button_with_bg implements ViewFactory {


    @Override

    public final View createView(Context ctx, ViewGroup viewGroup, boolean attachToRoot) {

        Resources res = ctx.getResources();

        LinearLayout root = new LinearLayout(ctx);

        root.setId(R.id.eos);

        // Gravity 17 is CENTER, so the icon and the count are centred as a group within the
        // minimum width.
        root.setGravity(17);

        root.setImportantForAccessibility(1);

        root.setClipChildren(false);

        root.setOrientation(0);

        // A LinearLayout is not a TextView, so the minimum width is set through
        // View.setMinimumWidth from a dimension resource in pixels.
        if (TextView.class.isInstance(root)){

            ViewHelper.setMinimumWidthCompat((int) res.getDimension(R.dimen.un) , root);

        } else {

            root.setMinimumWidth((int) res.getDimension(R.dimen.un) );

        }

        // Left and right padding both come from the same dimension resource; each call keeps the
        // other three sides unchanged.
        root.setPadding((int) res.getDimension(R.dimen.ux) , root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());

        root.setPadding(root.getPaddingLeft() , root.getPaddingTop(), (int) res.getDimension(R.dimen.ux) , root.getPaddingBottom());

        root.setBackgroundResource(R.drawable.bvl);

        // The width wraps its content and the height is a fixed dimension resource, so the
        // background keeps one height however long the count is.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, (int) res.getDimension(R.dimen.ue), viewGroup);

        

        TuxIconView iconView = new TuxIconView(ctx);

        iconView.setId(R.id.ehf);

        iconView.setContentDescription(ctx.getResources().getString(R.string.fs5));

        iconView.setFocusable(false);

        iconView.setFocusableInTouchMode(false);

        

        // The icon is 16dp square, for example 48 pixels at density 3.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams ((int) TypedValue.applyDimension(1, 16.0f, res.getDisplayMetrics()) ,(int) TypedValue.applyDimension(1, 16.0f, res.getDisplayMetrics()) );

        

        new IconAttrBinder();

        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772797", "raw"), iconView);

        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), iconView);

        if (LinearLayout.LayoutParams.class.isInstance(iconParams)){

            iconParams.gravity = 17;

        }

        if (FrameLayout.LayoutParams.class.isInstance(iconParams)){

            ((FrameLayout.LayoutParams) (Object) iconParams).gravity = 17;

        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(iconParams)){

            ((GravityFrameLayout.LayoutParams) (Object) iconParams).gravity = 17;

        }

        ViewHelper.bind(iconView);

        if (iconView.getParent() == null) {

            root.addView(iconView, iconParams);

        }

        

        TuxTextView countView = new TuxTextView(ctx);

        countView.setId(R.id.eit);

        // With one line and an END ellipsis, text wider than the remaining space is cut off with
        // an ellipsis instead of wrapping to a second line.
        countView.setMaxLines(1);

        countView.setEllipsize(TextUtils.TruncateAt.END);

        final int[] textColorAttrs = new int[]{R.attr.a2a};

        TypedArray colors = ctx.getTheme().obtainStyledAttributes(textColorAttrs);

        countView.setTextColor(colors.getColor(0, 0));

        colors.recycle();

 

        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams (-2 ,-2 );

        if (LinearLayout.LayoutParams.class.isInstance(countParams)){

            countParams.gravity = 17;

        }

        if (FrameLayout.LayoutParams.class.isInstance(countParams)){

            ((FrameLayout.LayoutParams) (Object) countParams).gravity = 17;

        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(countParams)){

            ((GravityFrameLayout.LayoutParams) (Object) countParams).gravity = 17;

        }

        new FontAttrBinder();

        // Binds a minimum text size from a dimension resource, typed as dimen, before the font
        // style is bound below.
        FontAttrBinder.bind("app:tux_minTextSize", new AttrValue.ResourceValue("2131296961", "dimen"), countView);

        if (ViewGroup.MarginLayoutParams.class.isInstance(countParams)){

            // The gap between icon and count is a start margin on the count here, while the plain
            // button uses an end margin on the icon; both come from the same dimension resource.
            countParams.setMarginStart((int) res.getDimension(R.dimen.uo));

        }

        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), countView);

        ViewHelper.bind(countView);

        if (countView.getParent() == null) {

            root.addView(countView, countParams);

        }

        

        ViewHelper.bind(root);

        ViewUtils.applyLayoutParams(root, rootParams);

        // The root is attached only when viewGroup is non-null and attachToRoot is set; otherwise
        // it is returned unattached.
        if (viewGroup != null && attachToRoot) {

            viewGroup.addView(root);

        }

        

        return root;

    }

}
