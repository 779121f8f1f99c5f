/*
 * Builds a vertical LinearLayout in code. The layout holds a one-line centred title and, beneath
 * it, a label of up to two lines that starts hidden. Each child gets its settings, a theme colour
 * and a font binding, then passes through ViewHelper.prepareView. It is added to the root only if
 * it has no parent yet. The root's own layout params come from ViewHelper.createLayoutParams
 * against the caller's container and are applied last. The root is added to the container only
 * when attach is true, and the same root is returned either way.
 */
package com.by.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView;

import binder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class relation_rec_user_card_square_middle_area implements ViewFactory {
    /**
     * Each call builds a fresh tree, so nothing is shared between calls. Container is used only by
     * ViewHelper.createLayoutParams and, when attach is true and it is non-null, to receive the
     * root.
     */
    @Override
    public final View inflate(Context context, ViewGroup container, boolean attach) {
        Resources resources = context.getResources();
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setId(R.id.p2u);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are the platform values of MATCH_PARENT and WRAP_CONTENT, so the root takes
        // the parent's full width and wraps its height around the two children.
        ViewGroup.MarginLayoutParams rootLayoutParams = ViewHelper.createLayoutParams(-1, -2, container);

        TuxTextView textView = new TuxTextView(context);
        textView.setId(R.id.pzg);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        int[] ATTRS = new int[]{R.attr.a2a};
        // Reads a single colour from the current theme. getColor(0, 0) yields 0, which is fully
        // transparent, if the theme leaves the attribute unset. recycle returns the array to the
        // platform pool, so it must come after the read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(ATTRS);
        textView.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();

        Class<android.widget.LinearLayout.LayoutParams> textLayoutParamsClass = LinearLayout.LayoutParams.class;
        // Wraps content in both directions and is centred across the width of the vertical root by
        // the CENTER_HORIZONTAL gravity set just below.
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        if (textLayoutParamsClass.isInstance(textLayoutParams)) {
            textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        Class<android.widget.FrameLayout.LayoutParams> textLayoutParamsFrameClass = FrameLayout.LayoutParams.class;
        if (textLayoutParamsFrameClass.isInstance(textLayoutParams)) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) (Object) textLayoutParams;
            frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(textLayoutParams)) {
            GravityFrameLayout.LayoutParams gravityFrameLayoutParams = (GravityFrameLayout.LayoutParams) (Object) textLayoutParams;
            gravityFrameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }

        FontAttrBinder textFontAttrBinder = new FontAttrBinder();
        // Binds the font by attribute name and string value before prepareView, so the text view
        // already carries its font when it is added to the root.
        textFontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), textView);
        ViewHelper.prepareView(textView);
        // Adding a view that already has a parent throws IllegalStateException, so the add is
        // skipped if the view was given a parent earlier.
        if (textView.getParent() == null) {
            rootLayout.addView(textView, textLayoutParams);
        }

        RelationLabelTextView labelView = new RelationLabelTextView(context);
        labelView.setId(R.id.u6i);
        // These two calls set the top and then the bottom padding to 3dp each, keeping the other
        // sides. At density 2.0 that is 6 pixels. The int cast drops fractions, so 3dp at density
        // 1.5 gives 4 pixels, not 4.5.
        labelView.setPadding(labelView.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, resources.getDisplayMetrics()), labelView.getPaddingRight(), labelView.getPaddingBottom());
        labelView.setPadding(labelView.getPaddingLeft(), labelView.getPaddingTop(), labelView.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, resources.getDisplayMetrics()));
        labelView.setGravity(Gravity.CENTER_HORIZONTAL);
        labelView.setMaxLines(2);
        int[] ATTRS2 = new int[]{R.attr.a2d};
        TypedArray typedArray2 = context.getTheme().obtainStyledAttributes(ATTRS2);
        labelView.setTextColor(typedArray2.getColor(0, 0));
        typedArray2.recycle();
        // 8 is the platform value of View.GONE, so the label starts hidden and takes no space in
        // the column until its visibility changes.
        ViewUtils.setVisibility(8, labelView);

        Class<android.widget.LinearLayout.LayoutParams> labelLayoutParamsClass = LinearLayout.LayoutParams.class;
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        if (labelLayoutParamsClass.isInstance(labelLayoutParams)) {
            labelLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        Class<android.widget.FrameLayout.LayoutParams> labelLayoutParamsFrameClass = FrameLayout.LayoutParams.class;
        if (labelLayoutParamsFrameClass.isInstance(labelLayoutParams)) {
            FrameLayout.LayoutParams frameLayoutParams2 = (FrameLayout.LayoutParams) (Object) labelLayoutParams;
            frameLayoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(labelLayoutParams)) {
            GravityFrameLayout.LayoutParams gravityFrameLayoutParams2 = (GravityFrameLayout.LayoutParams) (Object) labelLayoutParams;
            gravityFrameLayoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(labelLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (Object) labelLayoutParams;
            // LinearLayout.LayoutParams extends MarginLayoutParams, so this check holds and the
            // label sits 2dp below the title. At density 2.75 that is 5.5, cut to 5 pixels.
            marginLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, resources.getDisplayMetrics());
        }

        FontAttrBinder labelFontAttrBinder = new FontAttrBinder();
        labelFontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Regular"), labelView);
        ViewHelper.prepareView(labelView);
        if (labelView.getParent() == null) {
            rootLayout.addView(labelView, labelLayoutParams);
        }

        ViewHelper.prepareView(rootLayout);
        // Root params are applied only after both children are in place. Attach then decides
        // whether the container receives the root, much like attachToRoot in
        // LayoutInflater.inflate.
        ViewUtils.applyLayoutParams(rootLayout, rootLayoutParams);
        if (container != null && attach) {
            container.addView(rootLayout);
        }
        return rootLayout;
    }
}
