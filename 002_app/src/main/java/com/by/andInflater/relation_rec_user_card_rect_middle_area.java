/*
 * Builds a vertical LinearLayout that stacks a one-line title, a relation label that starts
 * hidden, and a small tag, in that top-to-bottom order. Each child gets its id, text settings and
 * theme color, then its font or tag style through the binders, and is bound and added. Only
 * afterwards is the column itself bound, given wrap-content params with a 12dp end margin, and
 * attached when a parent is passed with attach true. The column is returned either way.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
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

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView;

import binder.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import tagbinder.TagAttrBinder;

import attrvalue.AttrValue;

public class relation_rec_user_card_rect_middle_area implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        Resources resources = context.getResources();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.p2u);
        // 16 is Gravity.CENTER_VERTICAL, so when the column is taller than its content, the rows
        // are centered vertically as a group.
        linearLayout.setGravity(16);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        Class layoutClass = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams createLayoutParams = ViewHelper.createLayoutParams(-2, -2, parent);
        if (layoutClass.isInstance(createLayoutParams)) {
            createLayoutParams.setMarginEnd((int) TypedValue.applyDimension(1, 12f, resources.getDisplayMetrics()));
        }
        TuxTextView tuxTextView = new TuxTextView(context);
        tuxTextView.setId(R.id.pzg);
        // One line with END ellipsizing cuts a long title with a trailing ellipsis instead of
        // wrapping it.
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView.setMaxLines(1);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a0q});
        tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Semibold"), tuxTextView);
        ViewHelper.bindView(tuxTextView);
        if (tuxTextView.getParent() == null) {
            linearLayout.addView(tuxTextView, titleLayoutParams);
        }
        RelationLabelTextView relationLabelTextView = new RelationLabelTextView(context);
        relationLabelTextView.setId(R.id.u6i);
        // 8 is View.GONE, so the label takes no space and the tag sits directly under the title
        // until something makes the label visible.
        ViewUtils.setVisibility(8, relationLabelTextView);
        obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.uy});
        relationLabelTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        // Unlike the title, the label may wrap to three lines.
        relationLabelTextView.setMaxLines(3);
        layoutClass = LinearLayout.LayoutParams.class;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        if (layoutClass.isInstance(layoutParams)) {
            // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL. Inside this vertical column only
            // the horizontal part takes effect, aligning the label to the leading edge.
            layoutParams.gravity = 8388627;
        }
        layoutClass = FrameLayout.LayoutParams.class;
        if (layoutClass.isInstance(layoutParams)) {
            ((FrameLayout.LayoutParams) (Object) layoutParams).gravity = 8388627;
        }
        layoutClass = GravityFrameLayout.LayoutParams.class;
        if (layoutClass.isInstance(layoutParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) layoutParams).gravity = 8388627;
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Regular"), relationLabelTextView);
        ViewHelper.bindView(relationLabelTextView);
        if (relationLabelTextView.getParent() == null) {
            linearLayout.addView(relationLabelTextView, layoutParams);
        }
        TuxTag tuxTag = new TuxTag(context);
        tuxTag.setId(R.id.video_reason);
        LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        new TagAttrBinder();
        TagAttrBinder.bind("app:tux_tagSize", new AttrValue.StringValue("small"), tuxTag);
        TagAttrBinder.bind("app:tux_backgroundColor", new AttrValue.ResourceValue("2131099671", "attr"), tuxTag);
        TagAttrBinder.bind("app:tux_tagTextColor", new AttrValue.ResourceValue("2131100655", "attr"), tuxTag);
        ViewHelper.bindView(tuxTag);
        if (tuxTag.getParent() == null) {
            linearLayout.addView(tuxTag, tagLayoutParams);
        }
        ViewHelper.bindView(linearLayout);
        // The params are applied after all three children are added and before attaching, since
        // addView without params keeps the child's existing layout params.
        ViewUtils.applyLayoutParams(linearLayout, createLayoutParams);
        if (parent != null && attach) {
            parent.addView(linearLayout);
        }
        return linearLayout;
    }
}
