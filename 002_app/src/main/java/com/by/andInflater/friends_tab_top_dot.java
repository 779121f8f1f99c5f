/*
 * Creates a ConstraintLayout in code. It holds a centred one-line title, an 8dp dot and a count
 * badge, and the dot and the count start GONE so that at first only the title takes space.
 * createView builds each child, sets up its params, binds it through ViewHelper and adds it to the
 * root in the order title, dot, count, so the later children draw over the title. The root's
 * layout params are made from the passed parent first but applied only after all children are
 * added. The root is attached to viewGroup only when attachToRoot is set.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

// Builds the friends tab title with its dot and count badge in code.
public class friends_tab_top_dot implements ViewFactory {


    /**
     * Returns the built root even when it is attached to viewGroup, whereas LayoutInflater.inflate
     * returns the parent in that case; callers reach the children through the ids set here, such
     * as android.R.id.text1 for the title.
     */
    @Override

    public final View createView(Context ctx, ViewGroup viewGroup, boolean attachToRoot) {

        Resources res = ctx.getResources();

        ViewGroup root = new ConstraintLayout(ctx);

        

        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -2, viewGroup);

        TuxTextView titleView = new TuxTextView(ctx);

        // TypedValue unit 1 is dp, so the value is converted to pixels for the current density and
        // truncated to int; 8dp at density 2.75 gives 22 pixels. Left and right padding are set
        // one side at a time, so the other three sides keep their values.
        titleView.setPadding((int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()) , titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom());

        titleView.setPadding(titleView.getPaddingLeft() , titleView.getPaddingTop(), (int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()) , titleView.getPaddingBottom());

        // setLines(1) sets both the minimum and the maximum line count to one, so the title is
        // always exactly one line tall.
        titleView.setLines(1);

        titleView.setPadding((int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()) , titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom());

        titleView.setPadding(titleView.getPaddingLeft() , titleView.getPaddingTop(), (int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()) , titleView.getPaddingBottom());

        // Gravity 17 is CENTER, which centres the text both ways inside the title's 58dp-high box.
        titleView.setGravity(17);

        // Alpha 0.6 dims the whole view, including its text, on top of whatever color the color
        // state list gives.
        ViewUtils.setViewAlpha(titleView, 0.6f);

        titleView.setTextColor(res.getColorStateList(R.color.ao));

        titleView.setId(android.R.id.text1);

        titleView.setText(2131835775);

        // Visibility 0 is VISIBLE; the dot and the count below are set to 8, which is GONE.
        ViewUtils.setVisibility(0, titleView);

        // Width -2 is WRAP_CONTENT and the height is a fixed 58dp, for example 174 pixels at
        // density 3.
        ConstraintLayoutParams titleParams = new ConstraintLayoutParams (-2 ,(int) TypedValue.applyDimension(1, 58.0f, res.getDisplayMetrics()) );

        if (RelativeLayout.LayoutParams.class.isInstance(titleParams)){

            ((RelativeLayout.LayoutParams) (Object) titleParams).addRule(15, -1);

        }

        // Constraining all four edges to 0, the ConstraintLayout parent id, centres the title in
        // the root horizontally and vertically.
        if (ConstraintLayoutParams.class.isInstance(titleParams)){

            titleParams.bottomToBottom = 0;

        }

        if (ConstraintLayoutParams.class.isInstance(titleParams)){

            titleParams.endToEnd = 0;

        }

        if (ConstraintLayoutParams.class.isInstance(titleParams)){

            titleParams.startToStart = 0;

        }

        if (ConstraintLayoutParams.class.isInstance(titleParams)){

            titleParams.topToTop = 0;

        }

        new FontAttrBinder();

        // Applies the H3_Semibold font style through the static binder, the same way the
        // app:tux_font attribute would.
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H3_Semibold"), titleView);

        ViewHelper.bind(titleView);

        // addView throws IllegalStateException if the child already has a parent, so the child is
        // added only while it is unattached.
        if (titleView.getParent() == null) {

            root.addView(titleView, titleParams);

        }

        

        // A plain View whose background drawable forms the dot, sized 8dp square by its params
        // below.
        View dotView = new View(ctx);

        dotView.setId(R.id.tv_tab_dot);

        dotView.setBackgroundResource(R.drawable.bxu);

        ViewUtils.setVisibility(8, dotView);

        

        ConstraintLayoutParams dotParams = new ConstraintLayoutParams ((int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()) ,(int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()) );

        if (ViewGroup.MarginLayoutParams.class.isInstance(dotParams)){

            // A 16dp top margin, with the top and end edges constrained to the parent, puts the
            // dot in the top end corner; the count below uses 13dp in the same corner, so the two
            // overlap.
            dotParams.topMargin = (int) TypedValue.applyDimension(1, 16.0f, res.getDisplayMetrics());

        }

        if (ConstraintLayoutParams.class.isInstance(dotParams)){

            dotParams.endToEnd = 0;

        }

        if (ConstraintLayoutParams.class.isInstance(dotParams)){

            dotParams.topToTop = 0;

        }

        ViewHelper.bind(dotView);

        if (dotView.getParent() == null) {

            root.addView(dotView, dotParams);

        }

        

        TuxTextView countView = new TuxTextView(ctx);

        countView.setId(R.id.tv_tab_dot_count);

        countView.setBackgroundResource(R.drawable.bvi);

        countView.setClickable(false);

        countView.setGravity(17);

        countView.setMaxLines(1);

        // TextViews get their minimum width through ViewHelper.setMinimumWidthCompat and other
        // views through View.setMinimumWidth; here the badge is at least 16dp wide and grows past
        // that with 5dp padding on each side.
        if (TextView.class.isInstance(countView)){

            ViewHelper.setMinimumWidthCompat((int) TypedValue.applyDimension(1, 16.0f, res.getDisplayMetrics()) , countView);

        } else {

            countView.setMinimumWidth((int) TypedValue.applyDimension(1, 16.0f, res.getDisplayMetrics()) );

        }

        countView.setPadding((int) TypedValue.applyDimension(1, 5.0f, res.getDisplayMetrics()) , countView.getPaddingTop(), (int) TypedValue.applyDimension(1, 5.0f, res.getDisplayMetrics()) , countView.getPaddingBottom());

        // obtainStyledAttributes returns a one-slot array for the theme attribute, and getColor(0,
        // 0) reads that slot, falling back to 0 if the theme does not define it. recycle hands the
        // array back and must come after the read.
        final int[] textColorAttrs = new int[]{R.attr.er};

        TypedArray colors = ctx.getTheme().obtainStyledAttributes(textColorAttrs);

        countView.setTextColor(colors.getColor(0, 0));

        colors.recycle();

        ViewUtils.setVisibility(8, countView);

 

        // The height is fixed at 15dp and the width wraps, so the badge widens as the count text
        // gets longer.
        ConstraintLayoutParams countParams = new ConstraintLayoutParams (-2 ,(int) TypedValue.applyDimension(1, 15.0f, res.getDisplayMetrics()) );

        if (ViewGroup.MarginLayoutParams.class.isInstance(countParams)){

            countParams.topMargin = (int) TypedValue.applyDimension(1, 13.0f, res.getDisplayMetrics());

        }

        if (ConstraintLayoutParams.class.isInstance(countParams)){

            countParams.endToEnd = 0;

        }

        if (ConstraintLayoutParams.class.isInstance(countParams)){

            countParams.topToTop = 0;

        }

        new FontAttrBinder();

        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Regular"), countView);

        ViewHelper.bind(countView);

        if (countView.getParent() == null) {

            root.addView(countView, countParams);

        }

        

        // The root is bound and given its params only after all children are in place.
        ViewHelper.bind(root);

        ViewUtils.applyLayoutParams(root, rootParams);

        // When viewGroup is null or attachToRoot is false, the root is returned unattached.
        if (viewGroup != null && attachToRoot) {

            viewGroup.addView(root);

        }

        

        return root;

    }

}
