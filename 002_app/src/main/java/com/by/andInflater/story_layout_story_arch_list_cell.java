/*
 * Builds a FixedRatioFrameLayout whose sizing mode and ratio are given through a binder, and
 * stacks four children in add order, so later ones are drawn on top. First comes a SmartImageView
 * filling the cell. Next is a 50 dp bottom strip holding a 16 dp icon and a count label. Then come
 * a full-size colour overlay and a three-line text, both passed to ViewUtils.setGone with 8.
 * Colours are read from theme attributes on context's theme, and each TypedArray is recycled right
 * after use. The cell's own params, with a 0.5 dp margin on every side, are applied only after all
 * children are added.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout;
import com.ss.android.ugc.aweme.challenge.ui.RatioAttrBinder;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class story_layout_story_arch_list_cell implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        android.content.res.Resources resources = context.getResources();
        // With a null attribute set, the layout's mode and ratio come only from the binder calls
        // below.
        FixedRatioFrameLayout selfView = new FixedRatioFrameLayout(context, null);
        ViewGroup.MarginLayoutParams selfParams = ViewHelper.createLayoutParams(-1, -2, parent);
        // A 0.5 dp margin per side truncates when cast to int: at density 1.5 it is 0.75, giving 0
        // px; at 2.0 it is 1 px; at 3.0 it is 1.5, giving 1 px.
        if (ViewGroup.MarginLayoutParams.class.isInstance(selfParams)) {
            ((ViewGroup.MarginLayoutParams)selfParams).setMargins(
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.getDisplayMetrics()),
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.getDisplayMetrics()),
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.getDisplayMetrics()),
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.getDisplayMetrics())
            );
        }
        // The mode "fixed_width" and the ratio "0.75" are passed to the RatioAttrBinder as plain
        // strings, before any child is added.
        RatioAttrBinder ratioAttrBinder = new RatioAttrBinder();
        AttrValue.StringValue stringValue = new AttrValue.StringValue("fixed_width");
        ratioAttrBinder.bind("app:frMode", stringValue, selfView);
        AttrValue.StringValue stringValue2 = new AttrValue.StringValue("0.75");
        ratioAttrBinder.bind("app:whRatio", stringValue2, selfView);
        SmartImageView smartImageView = new SmartImageView(context);
        smartImageView.setId(R.id.m1a);
        // The background colour comes from R.attr.br and falls back to 0, which is transparent, if
        // the theme lacks it.
        int[] attrs = new int[] { R.attr.br };
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        int ac = ta.getColor(0, 0);
        smartImageView.setBackgroundColor(ac);
        ta.recycle();
        // These params are built against selfView, the view that will hold the image, not against
        // the outer parent.
        ViewGroup.LayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, selfView);
        ViewHelper.commitAttributes(smartImageView);
        if (smartImageView.getParent() == null) {
            selfView.addView(smartImageView, layoutParams);
        }
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.o19);
        linearLayout.setBackgroundResource(R.drawable.d4g);
        // 80 is Gravity.BOTTOM. It is used here as content gravity and again below as layout
        // gravity, so the strip sits at the cell's bottom and its icon and label sit at the
        // strip's bottom.
        linearLayout.setGravity(80);
        // Only the bottom padding changes, to 4 dp; the other three sides are read back and kept.
        linearLayout.setPadding(
                linearLayout.getPaddingLeft(),
                linearLayout.getPaddingTop(),
                linearLayout.getPaddingRight(),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.getDisplayMetrics())
        );
        // The strip is full width and 50 dp high; at density 3.0 that is 150 px.
        ViewGroup.LayoutParams layoutParams2 = ViewHelper.createLayoutParams(-1,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, resources.getDisplayMetrics()),
                selfView
        );
        if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
            ((LinearLayout.LayoutParams)layoutParams2).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
            ((FrameLayout.LayoutParams)layoutParams2).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
            ((GravityFrameLayout.LayoutParams)layoutParams2).gravity = 80;
        }
        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setId(R.id.kdi);
        // The icon's params wrap its content, while its drawn size is given to the binder as 16 dp
        // in each direction.
        ViewGroup.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        IconAttrBinder iconAttrBinder = new IconAttrBinder();
        AttrValue.DimensionValue dimensionValue = new AttrValue.DimensionValue("16", "dp");
        iconAttrBinder.bind("app:tux_iconWidth", dimensionValue, tuxIconView);
        AttrValue.DimensionValue dimensionValue2 = new AttrValue.DimensionValue("16", "dp");
        iconAttrBinder.bind("app:tux_iconHeight", dimensionValue2, tuxIconView);
        AttrValue.ResourceValue pack_improve = new AttrValue.ResourceValue("2130773866", "raw");
        iconAttrBinder.bind("app:tux_icon", pack_improve, tuxIconView);
        AttrValue.ResourceValue zh = new AttrValue.ResourceValue("2131099781", "attr");
        iconAttrBinder.bind("app:tux_tintColor", zh, tuxIconView);
        ViewHelper.commitAttributes(tuxIconView);
        if (tuxIconView.getParent() == null) {
            linearLayout.addView(tuxIconView, layoutParams3);
        }
        TuxTextView tuxTextView = new TuxTextView(context);
        tuxTextView.setId(R.id.tv_count);
        int[] attrs3 = new int[] { R.attr.er };
        TypedArray ta3 = context.getTheme().obtainStyledAttributes(attrs3);
        int ac3 = ta3.getColor(0, 0);
        tuxTextView.setTextColor(ac3);
        ta3.recycle();
        // A 2 dp start margin is all that separates the count label from the icon.
        ViewGroup.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
            ((ViewGroup.MarginLayoutParams)layoutParams4).setMarginStart(
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, resources.getDisplayMetrics())
            );
        }
        FontAttrBinder fontAttrBinder = new FontAttrBinder();
        AttrValue.StringValue stringValue4 = new AttrValue.StringValue("P2_Semibold");
        fontAttrBinder.bind("app:tux_font", stringValue4, tuxTextView);
        ViewHelper.commitAttributes(tuxTextView);
        if (tuxTextView.getParent() == null) {
            linearLayout.addView(tuxTextView, layoutParams4);
        }
        ViewHelper.commitAttributes(linearLayout);
        if (linearLayout.getParent() == null) {
            selfView.addView(linearLayout, layoutParams2);
        }
        // The overlay matches the cell in both directions and is added after the image and the
        // strip, so it is drawn above both.
        View view = new View(context);
        view.setId(R.id.oqo);
        int[] attrs5 = new int[] { R.attr.a1x };
        TypedArray ta5 = context.getTheme().obtainStyledAttributes(attrs5);
        int ac5 = ta5.getColor(0, 0);
        view.setBackgroundColor(ac5);
        ta5.recycle();
        // ViewUtils.setGone receives 8, which is the value of View.GONE.
        ViewUtils.setGone(8, view);
        ViewGroup.LayoutParams layoutParams6 = ViewHelper.createLayoutParams(-1, -1, selfView);
        ViewHelper.commitAttributes(view);
        if (view.getParent() == null) {
            selfView.addView(view, layoutParams6);
        }
        TuxTextView tuxTextView6 = new TuxTextView(context);
        tuxTextView6.setId(R.id.t9i);
        tuxTextView6.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView6.setMaxLines(3);
        // Each setPadding call reads the other sides back, so the five calls add up. Afterwards
        // left and right are 8 dp, bottom is 5.5 dp, and top is unchanged. At density 2.0 that is
        // 16, 16 and 11 px.
        tuxTextView6.setPadding(
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()),
                tuxTextView6.getPaddingTop(),
                tuxTextView6.getPaddingRight(),
                tuxTextView6.getPaddingBottom()
        );
        tuxTextView6.setPadding(
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()),
                tuxTextView6.getPaddingTop(),
                tuxTextView6.getPaddingRight(),
                tuxTextView6.getPaddingBottom()
        );
        tuxTextView6.setPadding(
                tuxTextView6.getPaddingLeft(),
                tuxTextView6.getPaddingTop(),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()),
                tuxTextView6.getPaddingBottom()
        );
        tuxTextView6.setPadding(
                tuxTextView6.getPaddingLeft(),
                tuxTextView6.getPaddingTop(),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()),
                tuxTextView6.getPaddingBottom()
        );
        tuxTextView6.setPadding(
                tuxTextView6.getPaddingLeft(),
                tuxTextView6.getPaddingTop(),
                tuxTextView6.getPaddingRight(),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5f, resources.getDisplayMetrics())
        );
        // The text is set from a string resource id passed as a raw integer.
        tuxTextView6.setText(2131829975);
        int[] attrs9 = new int[] { R.attr.er };
        TypedArray ta9 = context.getTheme().obtainStyledAttributes(attrs9);
        int ac9 = ta9.getColor(0, 0);
        tuxTextView6.setTextColor(ac9);
        ta9.recycle();
        // 5 is TEXT_ALIGNMENT_VIEW_START, which aligns text to the start edge according to layout
        // direction.
        tuxTextView6.setTextAlignment(5);
        ViewUtils.setGone(8, tuxTextView6);
        ViewGroup.LayoutParams layoutParams10 = ViewHelper.createLayoutParams(-1, -2, selfView);
        // bottomToBottom is set only if createLayoutParams returned ConstraintLayoutParams for
        // selfView. For any other params class this step does nothing.
        if (ConstraintLayoutParams.class.isInstance(layoutParams10)) {
            ((ConstraintLayoutParams)layoutParams10).bottomToBottom = 0;
        }
        FontAttrBinder fontAttrBinder11 = new FontAttrBinder();
        AttrValue.StringValue stringValue11 = new AttrValue.StringValue("P3_Bold");
        fontAttrBinder11.bind("app:tux_font", stringValue11, tuxTextView6);
        ViewHelper.commitAttributes(tuxTextView6);
        // As the last child added, this text is drawn above the image, the strip and the overlay.
        if (tuxTextView6.getParent() == null) {
            selfView.addView(tuxTextView6, layoutParams10);
        }
        // The frame is committed after all four children are added, then receives the margin
        // params built at the start.
        ViewHelper.commitAttributes(selfView);
        ViewUtils.applyLayoutParams(selfView, selfParams);
        if (parent != null && attachToParent) {
            parent.addView(selfView);
        }
        return (View)selfView;
    }
}
