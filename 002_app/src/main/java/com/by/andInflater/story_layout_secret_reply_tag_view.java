/*
 * Builds a horizontal row in code: a small leading icon, a one-line text label and a trailing
 * icon, and returns the row as the root view. Every child is created from a ContextThemeWrapper
 * over R.style.xn, so the label's theme colour is read from that style and not from the caller's
 * plain theme. Each child goes through the same steps: create it, set its id and view properties,
 * build its layout params, run its attribute binders, call ViewHelper.commitAttributes, then add
 * it to the row. The row's own params are applied last. The row joins parent only when parent is
 * non-null and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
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

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class story_layout_secret_reply_tag_view implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        android.content.res.Resources resources = context.getResources();
        // The wrapper, not context, is passed to every view constructor below, so all theme
        // attribute lookups for the children go through R.style.xn.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(
                context,
                R.style.xn
        );
        android.content.res.Resources themeResources = themeWrapper.getResources();
        LinearLayout self = new LinearLayout(themeWrapper);
        // All four paddings are 0 dp, which converts to 0 px at any density. Unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP.
        self.setPadding(
                (int)TypedValue.applyDimension(1, 0.0f, themeResources.getDisplayMetrics()),
                (int)TypedValue.applyDimension(1, 0.0f, themeResources.getDisplayMetrics()),
                (int)TypedValue.applyDimension(1, 0.0f, themeResources.getDisplayMetrics()),
                (int)TypedValue.applyDimension(1, 0.0f, themeResources.getDisplayMetrics())
        );
        // Orientation 0 is LinearLayout.HORIZONTAL, so children are placed from start to end in
        // the order they are added.
        self.setOrientation(0);
        // The code does not assume the concrete class of these params. The isInstance checks below
        // set gravity 17 (Gravity.CENTER) only on the params type actually returned. -1 for both
        // sizes means MATCH_PARENT.
        ViewGroup.MarginLayoutParams selfParams = ViewHelper.createLayoutParams(-1, -1, parent);
        if (LinearLayout.LayoutParams.class.isInstance(selfParams)) {
            ((LinearLayout.LayoutParams)selfParams).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(selfParams)) {
            ((FrameLayout.LayoutParams)selfParams).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(selfParams)) {
            ((GravityFrameLayout.LayoutParams)selfParams).gravity = 17;
        }
        TuxIconView tuxIconView = new TuxIconView(themeWrapper);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this icon.
        tuxIconView.setImportantForAccessibility(2);
        // The icon is a 14 dp square. At density 2.0 that is 28 px, and at 1.5 it is 21 px; the
        // int cast drops any fraction.
        ViewGroup.LayoutParams ivParams = new LinearLayout.LayoutParams(
                (int)TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14.0f,
                        resources.getDisplayMetrics()
                ),
                (int)TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14.0f,
                        resources.getDisplayMetrics()
                )
        );
        // The 8 dp start margin separates the first icon from the row's start edge. Start margins
        // follow layout direction, so in right-to-left layouts the margin falls on the right.
        if (ViewGroup.MarginLayoutParams.class.isInstance(ivParams)) {
            ((ViewGroup.MarginLayoutParams)ivParams).setMarginStart(
                    (int)TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8.0f,
                            themeResources.getDisplayMetrics()
                    )
            );
        }
        // Gravity 16 is Gravity.CENTER_VERTICAL, which centres the icon within the row's height.
        if (LinearLayout.LayoutParams.class.isInstance(ivParams)) {
            ((LinearLayout.LayoutParams)ivParams).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(ivParams)) {
            ((FrameLayout.LayoutParams)ivParams).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(ivParams)) {
            ((GravityFrameLayout.LayoutParams)ivParams).gravity = 16;
        }
        IconAttrBinder iconBinder = new IconAttrBinder();
        // The resource value strings go to the binder unchanged, typed "raw" for the icon and
        // "attr" for the tint. Both binds run before commitAttributes is called for this view.
        AttrValue.ResourceValue resourceValue =  new AttrValue.ResourceValue("2130774693", "raw");
        iconBinder.bind("app:tux_icon", resourceValue, tuxIconView);
        AttrValue.ResourceValue resourceValue1 =  new AttrValue.ResourceValue("2131100616", "attr");
        iconBinder.bind("app:tux_tintColor", resourceValue1, tuxIconView);
        ViewHelper.commitAttributes(tuxIconView);
        // addView throws IllegalStateException if the child already has a parent, so the add is
        // skipped if binding or commit already gave the view one.
        if (tuxIconView.getParent() == null) {
            self.addView(tuxIconView, ivParams);
        }

        TuxTextView tuxTextView = new TuxTextView(themeWrapper);
        tuxTextView.setId(R.id.tv_audience_tag);
        // Reads the colour of R.attr.er from the wrapped theme. If the theme does not define it,
        // getColor returns the default 0, which is fully transparent.
        int[] attrs = new int[] { R.attr.er };
        TypedArray ta = themeWrapper.getTheme().obtainStyledAttributes(attrs);
        int ac = ta.getColor(0, 0);
        tuxTextView.setTextColor(ac);
        // The TypedArray is recycled right after the single colour is read and must not be used
        // after this.
        ta.recycle();
        // With one line and END ellipsizing, long text is cut to a single line that ends in an
        // ellipsis.
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView.setMaxLines(1);
        // Width 0 with the weight of 1 below makes the label take all the horizontal space left
        // after the two 14 dp icons and their margins, which keeps the trailing icon at the row's
        // end. Height -2 means WRAP_CONTENT.
        ViewGroup.LayoutParams tvParams = new LinearLayout.LayoutParams(
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                -2
        );
        if (LinearLayout.LayoutParams.class.isInstance(tvParams)) {
            ((LinearLayout.LayoutParams)tvParams).weight = 1;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvParams)) {
            ((ViewGroup.MarginLayoutParams)tvParams).setMarginStart(
                    (int)TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            4.0f,
                            themeResources.getDisplayMetrics()
                    )
            );
        }
        if (LinearLayout.LayoutParams.class.isInstance(tvParams)) {
            ((LinearLayout.LayoutParams)tvParams).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(tvParams)) {
            ((FrameLayout.LayoutParams)tvParams).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(tvParams)) {
            ((GravityFrameLayout.LayoutParams)tvParams).gravity = 16;
        }
        FontAttrBinder fontAttrBinder = new FontAttrBinder();
        AttrValue.StringValue stringValue = new AttrValue.StringValue("P1_Regular");
        // The font is given to the binder by name as a string, before commitAttributes runs for
        // the label.
        fontAttrBinder.bind("app:tux_font", stringValue, tuxTextView);
        ViewHelper.commitAttributes(tuxTextView);
        if (tuxTextView.getParent() == null) {
            self.addView(tuxTextView, tvParams);
        }

        // Unlike the first icon, this one gets an id, R.id.lw1, so it can be looked up by id after
        // inflation, as the label can through R.id.tv_audience_tag.
        TuxIconView tuxIconView2 = new TuxIconView(themeWrapper);
        tuxIconView2.setId(R.id.lw1);
        tuxIconView2.setImportantForAccessibility(2);
        ViewGroup.LayoutParams ivParams2 = new LinearLayout.LayoutParams(
                (int)TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14.0f,
                        resources.getDisplayMetrics()
                ),
                (int)TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14.0f,
                        resources.getDisplayMetrics()
                )
        );
        // This icon has only a 4 dp start margin, the same as the label's. The gap between label
        // and trailing icon is therefore 4 dp, and there is no end margin after it.
        if (ViewGroup.MarginLayoutParams.class.isInstance(ivParams2)) {
            ((ViewGroup.MarginLayoutParams)ivParams2).setMarginStart(
                    (int)TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            4.0f,
                            themeResources.getDisplayMetrics()
                    )
            );
        }
        if (LinearLayout.LayoutParams.class.isInstance(ivParams2)) {
            ((LinearLayout.LayoutParams)ivParams2).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(ivParams2)) {
            ((FrameLayout.LayoutParams)ivParams2).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(ivParams2)) {
            ((GravityFrameLayout.LayoutParams)ivParams2).gravity = 16;
        }
        IconAttrBinder iconAttrBinder = new IconAttrBinder();
        AttrValue.ResourceValue res =  new AttrValue.ResourceValue("2130772497", "raw");
        iconAttrBinder.bind("app:tux_icon", res, tuxIconView2);
        AttrValue.ResourceValue attr =  new AttrValue.ResourceValue("2131100616", "attr");
        iconAttrBinder.bind("app:tux_tintColor", attr, tuxIconView2);
        ViewHelper.commitAttributes(tuxIconView2);
        if (tuxIconView2.getParent() == null) {
            self.addView(tuxIconView2, ivParams2);
        }

        // The row is committed only after all three children are in place, and then it receives
        // the params built at the start.
        ViewHelper.commitAttributes(self);
        ViewUtils.applyLayoutParams(self, selfParams);
        // If parent is null or attachToParent is false, the row is returned detached but still
        // carries selfParams for whoever adds it later.
        if (parent != null && attachToParent) {
            parent.addView(self);
        }

        return (View)self;
    }
}
