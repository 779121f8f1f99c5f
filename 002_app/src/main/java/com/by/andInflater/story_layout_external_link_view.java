/*
 * Builds a horizontal row holding a 14 dp icon and a one-line text label, both centred vertically,
 * and returns it. All views use a ContextThemeWrapper on R.style.xn, and the label's colour is
 * read from that theme. Both the icon and the label get ids, and no text is set here, so the label
 * starts empty. The children are prepared and attached first; the root is then prepared, given its
 * params and added to viewGroup only when hasParent is true.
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

public class story_layout_external_link_view implements ViewFactory {
    public story_layout_external_link_view() {
    }

    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean hasParent) {
        Resources res = context.getResources();
        int themeRes1 = R.style.xn;
        // Children created with this wrapper inherit the R.style.xn theme, and the theme lookup
        // for the text colour goes through it as well.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeRes1);
        Resources res2 = contextThemeWrapper.getResources();
        LinearLayout linearLayout = new LinearLayout(contextThemeWrapper);
        // Unit 1 is dip; 0 dp is 0 px at any density, so all four paddings are zero.
        linearLayout.setPadding((int) TypedValue.applyDimension(1, (float) 0, res2.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, (float) 0, res2.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, (float) 0, res2.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, (float) 0, res2.getDisplayMetrics()));
        // 0 is horizontal, so the icon comes before the label from the start edge.
        linearLayout.setOrientation(0);
        // -2 wide, -1 tall: wrap_content by match_parent. Which of the three gravity branches runs
        // depends on the runtime type returned; if it is none of them, no gravity is set. Gravity
        // 17 is centre.
        ViewGroup.MarginLayoutParams linearLayoutParams = ViewHelper.createLayoutParams(-2, -1, viewGroup);
        if (LinearLayout.LayoutParams.class.isInstance(linearLayoutParams)) {
            LinearLayout.LayoutParams themedLayoutParams = (LinearLayout.LayoutParams) linearLayoutParams;
            themedLayoutParams.gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(linearLayoutParams)) {
            FrameLayout.LayoutParams themedLayoutParams = (FrameLayout.LayoutParams) linearLayoutParams;
            themedLayoutParams.gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(linearLayoutParams)) {
            GravityFrameLayout.LayoutParams themedLayoutParams = (GravityFrameLayout.LayoutParams) linearLayoutParams;
            themedLayoutParams.gravity = 17;
        }

        TuxIconView tuxIconView = new TuxIconView(contextThemeWrapper);
        tuxIconView.setId(R.id.nfr);
        // 2 is "no", so this icon is left out of the accessibility tree.
        tuxIconView.setImportantForAccessibility(2);

        // 14 dp by 14 dp from the base context's metrics; at density 3.0 this is 42 px, and at
        // 1.75 it is 24.5, truncated to 24 px.
        ViewGroup.MarginLayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                (int) TypedValue.applyDimension(1, (float) 14, res.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, (float) 14, res.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(iconLayoutParams)) {
            ViewGroup.MarginLayoutParams themedLayoutParams = (ViewGroup.MarginLayoutParams) iconLayoutParams;
            // An 8 dp gap at the row's start edge, which is the right side in right-to-left
            // layouts.
            themedLayoutParams.setMarginStart(
                    (int) TypedValue.applyDimension(1, (float) 8, res2.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(iconLayoutParams)) {
            LinearLayout.LayoutParams themedLayoutParams = (LinearLayout.LayoutParams) iconLayoutParams;
            // 16 is centre_vertical, aligning the icon to the middle of the row's height.
            themedLayoutParams.gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(iconLayoutParams)) {
            FrameLayout.LayoutParams themedLayoutParams = (FrameLayout.LayoutParams) iconLayoutParams;
            themedLayoutParams.gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(iconLayoutParams)) {
            GravityFrameLayout.LayoutParams themedLayoutParams = (GravityFrameLayout.LayoutParams) iconLayoutParams;
            themedLayoutParams.gravity = 16;
        }
        new IconAttrBinder();

        // The icon source is a raw resource and the tint a theme attribute; both go through
        // IconAttrBinder keyed by the attribute names shown.
        hin.IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceValue("2130774181", "raw"), tuxIconView);
        hin.IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceValue("2131100616", "attr"), tuxIconView);

        ViewHelper.prepareView(tuxIconView);
        // Adding a view that already has a parent throws IllegalStateException, so the icon is
        // attached only when getParent is null.
        if (tuxIconView.getParent() == null) {
            linearLayout.addView(tuxIconView, iconLayoutParams);
        }

        TuxTextView tuxTextView = new TuxTextView(contextThemeWrapper);
        tuxTextView.setId(R.id.nfx);
        // Single line with the ellipsis at the end; the two calls can be made in either order.
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView.setMaxLines(1);

        int[] t = new int[]{R.attr.er};
        // Looks up R.attr.er in the wrapper's theme. getColor falls back to 0 when the attribute
        // is absent, and the array is recycled straight after the one read because TypedArray
        // instances are pooled.
        TypedArray a = contextThemeWrapper.getTheme().obtainStyledAttributes(t);
        int colorInt = a.getColor(0, 0);
        a.recycle();
        tuxTextView.setTextColor(colorInt);

        // wrap_content both ways, so the label is as wide as its text, up to whatever room the row
        // leaves.
        ViewGroup.MarginLayoutParams textLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(textLayoutParams)) {
            ViewGroup.MarginLayoutParams themedLayoutParams = (ViewGroup.MarginLayoutParams) textLayoutParams;
            // 4 dp between the icon and the label; at density 2.0 this is 8 px.
            themedLayoutParams.setMarginStart(
                    (int) TypedValue.applyDimension(1, (float) 4, res2.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(textLayoutParams)) {
            LinearLayout.LayoutParams themedLayoutParams = (LinearLayout.LayoutParams) textLayoutParams;
            themedLayoutParams.gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(textLayoutParams)) {
            FrameLayout.LayoutParams themedLayoutParams = (FrameLayout.LayoutParams) textLayoutParams;
            themedLayoutParams.gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(textLayoutParams)) {
            GravityFrameLayout.LayoutParams themedLayoutParams = (GravityFrameLayout.LayoutParams) textLayoutParams;
            themedLayoutParams.gravity = 16;
        }

        new FontAttrBinder();
        FontAttrBinder.apply("app:tux_font", new AttrValue.StringValue("P1_Regular"), tuxTextView);

        ViewHelper.prepareView(tuxTextView);
        if (tuxTextView.getParent() == null) {
            linearLayout.addView(tuxTextView, textLayoutParams);
        }

        // The root is prepared only after both children are attached, then receives the params
        // computed at the start.
        ViewHelper.prepareView(linearLayout);
        ViewUtils.applyLayoutParams(linearLayout, linearLayoutParams);
        // If hasParent is false or viewGroup is null, the caller gets the row back unattached.
        if (viewGroup != null && hasParent) {
            viewGroup.addView(linearLayout);
        }
        return linearLayout;
    }
}
