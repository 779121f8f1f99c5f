/*
 * Creates a full-width horizontal bar in code with a background, a fixed height and a top margin.
 * It holds a one-line hint text that fills the spare width, followed by a LinearLayout that starts
 * empty. The text color and the hint color both come from the same theme attribute. The root's
 * params get their margin before being applied after both children are added, and the root is
 * attached to viewGroup only when attachToRoot is set.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

// Builds the comment input bar: a hint text followed by a container in code.
public class friends_tab_v3_comment_input_bar implements ViewFactory {


    @Override

    public final View createView(Context ctx, ViewGroup viewGroup, boolean attachToRoot) {

        Resources res = ctx.getResources();

        LinearLayout root = new LinearLayout(ctx);

        root.setId(R.id.ek_);

        root.setOrientation(0);

        root.setBackgroundResource(R.drawable.bvl);

        // Start and end padding come from two different dimension resources and are set one side
        // at a time.
        root.setPadding((int) res.getDimension(R.dimen.u1) , root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());

        root.setPadding(root.getPaddingLeft() , root.getPaddingTop(), (int) res.getDimension(R.dimen.u2) , root.getPaddingBottom());

        // Gravity 16 is CENTER_VERTICAL, which centres the children within the 40dp height.
        root.setGravity(16);

        

        // -1 is MATCH_PARENT for the width; the height is 40dp, for example 120 pixels at density
        // 3.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()), viewGroup);

        if (ViewGroup.MarginLayoutParams.class.isInstance(rootParams)){

            rootParams.topMargin = (int) res.getDimension(R.dimen.u1);

        }

        TuxTextView hintView = new TuxTextView(ctx);

        hintView.setId(R.id.ekc);

        final int[] textColorAttrs = new int[]{R.attr.a2i};

        TypedArray colors = ctx.getTheme().obtainStyledAttributes(textColorAttrs);

        hintView.setTextColor(colors.getColor(0, 0));

        colors.recycle();

        // The hint is looked up by numeric string resource id; TextView shows a hint only while
        // its text is empty.
        hintView.setHint(ctx.getResources().getString(2131829481));

        hintView.setHintTextColor(ViewHelper.resolveThemeColor(R.attr.a2i, ctx));

        hintView.setSingleLine(true);

        hintView.setEllipsize(TextUtils.TruncateAt.END);

        

        // Width 0 with weight 1 gives the hint all the width left after its sibling and its
        // margin. For example, at density 3, a 300-pixel inner width and a 60-pixel container
        // leave 300 - 60 - 6 = 234 pixels.
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams ((int) TypedValue.applyDimension(1, 0.0f, res.getDisplayMetrics()) ,-2 );

        if (LinearLayout.LayoutParams.class.isInstance(hintParams)){

            hintParams.weight = 1;

        }

        

        new FontAttrBinder();

        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Regular"), hintView);

        // The minimum text size is passed as a dimension value of 12 in dp units.
        FontAttrBinder.bind("app:tux_minTextSize", new AttrValue.DimensionValue("12", "dp"), hintView);

        if (ViewGroup.MarginLayoutParams.class.isInstance(hintParams)){

            hintParams.setMarginEnd((int) TypedValue.applyDimension(1, 2.0f, res.getDisplayMetrics()));

        }

        ViewHelper.bind(hintView);

        if (hintView.getParent() == null) {

            root.addView(hintView, hintParams);

        }

        

        // The container wraps its content, so while it has no children and no padding it takes no
        // width and the hint gets the whole row.
        LinearLayout actionsLayout = new LinearLayout(ctx);

        actionsLayout.setId(R.id.ekb);

        actionsLayout.setOrientation(0);

 

        LinearLayout.LayoutParams actionsParams = new LinearLayout.LayoutParams (-2 ,-2 );

        ViewHelper.bind(actionsLayout);

        if (actionsLayout.getParent() == null) {

            root.addView(actionsLayout, actionsParams);

        }

        

        ViewHelper.bind(root);

        ViewUtils.applyLayoutParams(root, rootParams);

        // The root is attached only when viewGroup is non-null and attachToRoot is set; it is
        // returned in every case.
        if (viewGroup != null && attachToRoot) {

            viewGroup.addView(root);

        }

        

        return root;

    }

}
