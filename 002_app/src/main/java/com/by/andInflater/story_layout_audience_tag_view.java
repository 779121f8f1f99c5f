/*
 * Builds, in code, a horizontal row with a 14 dp icon followed by a one-line text label, both
 * centred vertically, and returns the row. Every view is created under a ContextThemeWrapper using
 * R.style.xn, so theme attributes resolve against that theme. Each child is prepared and attached
 * only if it has no parent. Only then is the root prepared, given the params computed against
 * viewGroup, and added to viewGroup when hasParent is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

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

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import hin.FontAttrBinder;
import hin.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import yb.AttrValue;

public class story_layout_audience_tag_view implements ViewFactory {
    public story_layout_audience_tag_view() {
    }

    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean hasParent) {
        Resources res = context.getResources();

        // linear
        int res1 = R.style.xn;
        // Wrapping the caller's context makes every child below inherit this theme; the text
        // colour read later comes from this wrapper's theme, not the caller's.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, res1);
        Resources res2 = contextThemeWrapper.getResources();
        LinearLayout linearLayout = new LinearLayout(contextThemeWrapper);
        // Unit 1 is dip; 0 dp converts to 0 px at any density, so the row has no padding.
        linearLayout.setPadding(
                (int) TypedValue.applyDimension(1, (float) 0, res2.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, (float) 0, res2.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, (float) 0, res2.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, (float) 0, res2.getDisplayMetrics()));
        // 0 is horizontal, so the icon and the label sit side by side in the order they are added.
        linearLayout.setOrientation(0);
        // -2 by -1 is wrap_content wide and match_parent tall. The concrete params type is tested
        // below, so gravity 17 (centre) is set only when it is one of these three types; any other
        // type keeps its default gravity.
        ViewGroup.MarginLayoutParams linear1LayoutParams = ViewHelper.createLayoutParams(-2, -1, viewGroup);
        if (LinearLayout.LayoutParams.class.isInstance(linear1LayoutParams)) {
            LinearLayout.LayoutParams casted = (LinearLayout.LayoutParams) linear1LayoutParams;
            casted.gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(linear1LayoutParams)) {
            FrameLayout.LayoutParams casted = (FrameLayout.LayoutParams) linear1LayoutParams;
            casted.gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(linear1LayoutParams)) {
            GravityFrameLayout.LayoutParams casted = (GravityFrameLayout.LayoutParams) linear1LayoutParams;
            casted.gravity = 17;
        }

        // icon
        TuxIconView view1 = new TuxIconView(contextThemeWrapper);
        // 2 means "no", so accessibility services skip this icon.
        view1.setImportantForAccessibility(2);

        // 14 dp square, measured with the base context's display metrics; at density 2.0 this is
        // 28 px and at 1.5 it is 21 px, and the int cast drops any fraction.
        ViewGroup.MarginLayoutParams icon1LayoutParams = new LinearLayout.LayoutParams(
                (int) TypedValue.applyDimension(1, (float) 14, res.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, (float) 14, res.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(icon1LayoutParams)) {
            ViewGroup.MarginLayoutParams casted = (ViewGroup.MarginLayoutParams) icon1LayoutParams;
            // 8 dp start margin, e.g. 12 px at density 1.5; a start margin rather than a left
            // margin, so it moves to the other side in right-to-left layouts.
            casted.setMarginStart(
                    (int) TypedValue.applyDimension(1, (float) 8, res2.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(icon1LayoutParams)) {
            LinearLayout.LayoutParams casted = (LinearLayout.LayoutParams) icon1LayoutParams;
            // 16 centres the icon vertically inside the match_parent-tall row.
            casted.gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(icon1LayoutParams)) {
            FrameLayout.LayoutParams casted = (FrameLayout.LayoutParams) icon1LayoutParams;
            casted.gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(icon1LayoutParams)) {
            GravityFrameLayout.LayoutParams casted = (GravityFrameLayout.LayoutParams) icon1LayoutParams;
            casted.gravity = 16;
        }


        new IconAttrBinder();

        AttrValue iconSrc = new AttrValue.ResourceValue("2130774861", "raw");
        // The icon source goes in as a raw resource and the tint as a theme attribute reference,
        // each applied by IconAttrBinder under the named attribute.
        IconAttrBinder.apply("app:tux_icon", iconSrc, view1);

        AttrValue tint = new AttrValue.ResourceValue("2131100616", "attr");
        IconAttrBinder.apply("app:tux_tintColor", tint, view1);

        ViewHelper.prepareView(view1);
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // the icon is added only while it has none.
        if (view1.getParent() == null) {
            linearLayout.addView(view1, icon1LayoutParams);
        }
        //text

        TuxTextView view2 = new TuxTextView(contextThemeWrapper);
        view2.setId(R.id.tv_audience_tag);

        int thmAttr = R.attr.er;
        int[] fontSizeAttr = {thmAttr};
        int index = 0;
        // Resolves R.attr.er from the wrapper's theme and reads it as a colour; if the theme
        // leaves it undefined, getColor returns the default 0. A TypedArray must be recycled after
        // use, which is why recycle follows the single read at once.
        TypedArray fontSizeArray = contextThemeWrapper.getTheme().obtainStyledAttributes(fontSizeAttr);
        int valFontSize = fontSizeArray.getColor(index, 0);
        fontSizeArray.recycle();

        view2.setTextColor(valFontSize);
        // One line with an end ellipsis, so a long label is cut to fit and ends in an ellipsis
        // instead of wrapping.
        view2.setMaxLines(1);
        view2.setEllipsize(TextUtils.TruncateAt.END);

        view2.setText(2131850566);

        ViewGroup.MarginLayoutParams text1LayoutParams =
                new LinearLayout.LayoutParams(-2, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(text1LayoutParams)) {
            ViewGroup.MarginLayoutParams casted = (ViewGroup.MarginLayoutParams) text1LayoutParams;
            // 4 dp gap after the icon; at density 2.625 this is 10.5, truncated to 10 px.
            casted.setMarginStart(
                    (int) TypedValue.applyDimension(1, (float) 4, res2.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(text1LayoutParams)) {
            LinearLayout.LayoutParams casted = (LinearLayout.LayoutParams) text1LayoutParams;
            casted.gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(text1LayoutParams)) {
            FrameLayout.LayoutParams casted = (FrameLayout.LayoutParams) text1LayoutParams;
            casted.gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(text1LayoutParams)) {
            GravityFrameLayout.LayoutParams casted = (GravityFrameLayout.LayoutParams) text1LayoutParams;
            casted.gravity = 16;
        }

        new FontAttrBinder();
        AttrValue font = new AttrValue.StringValue("P1_Regular");
        FontAttrBinder.apply("app:tux_font", font, view2);

        ViewHelper.prepareView(view2);
        if (view2.getParent() == null) {
            linearLayout.addView(view2, text1LayoutParams);
        }

        // The root is prepared last, after both children are attached, and then gets the params
        // built at the start.
        ViewHelper.prepareView(linearLayout);
        ViewUtils.applyLayoutParams(linearLayout, linear1LayoutParams);
        // With hasParent false or a null viewGroup, the row is returned unattached but still holds
        // params built for viewGroup.
        if (viewGroup != null && hasParent) {
            viewGroup.addView(linearLayout);
        }
        return linearLayout;
    }
}
