/*
 * Builds a media item made of a padded frame around a vertical column, with a rounded media area
 * in the first row and a layout inflated from a resource in the second. In adding order, the media
 * area stacks a plain container, a hidden placeholder image, a 54dp bottom bar, a full inflated
 * layer and a 20dp badge at the top-end. A hidden 10dp dot sits over the media area's top-start
 * corner. Each group is filled, finished and attached before its own parent is attached upward,
 * and the root joins the caller's parent only when inflate is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.widget.RadiusLayout;

import imageattr.ImageAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class friends_tab_v3_video_content implements ViewFactory {

    @Override
    public final View createView(final Context context, ViewGroup parent, boolean inflate) {
        final Resources res = context.getResources();
        FrameLayout view = new FrameLayout(context);
        view.setId(R.id.is8);
        // Each ViewGroup clips its children to its bounds by default, so clipping is turned off
        // here, on the column and on the media frame. All three levels must allow it for anything
        // drawn past the media area's edges to stay visible.
        view.setClipChildren(false);
        // Each setPadding call rewrites all four sides, so both calls read the current values
        // back. The first changes only the right side, and the second reads that new right value
        // and changes only the bottom, to 10dp.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int)res.getDimension(R.dimen.u5), view.getPaddingBottom());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int)TypedValue.applyDimension(1, 10F, res.getDisplayMetrics()));
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.generateLayoutParams(-1, -2, parent);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.o2_);
        linearLayout.setClipChildren(false);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        final FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(-1, -2);
        if (linearParams instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams)linearParams).setMarginStart((int)res.getDimension(R.dimen.a0f));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setClipChildren(false);
        final LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(-1, -2);
        RadiusLayout radiusLayout = new RadiusLayout(context);
        radiusLayout.setId(R.id.is7);
        // The theme attribute becomes the rounded layout's background color; getColor falls back
        // to 0, fully transparent, when the theme lacks it. The array is recycled right after its
        // single read.
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a0q});
        radiusLayout.setBackgroundColor(array.getColor(0, 0));
        array.recycle();
        final FrameLayout.LayoutParams radiusParams = new FrameLayout.LayoutParams(-1, -1);
        View container = new FrameLayout(context);
        container.setId(R.id.is_);
        final ViewGroup.MarginLayoutParams containerParams = ViewHelper.generateLayoutParams(-1, -1, radiusLayout);
        ViewHelper.finishInflate(container);
        if (container.getParent() == null) {
            radiusLayout.addView(container, containerParams);
        }
        SmartImageView imageView = new SmartImageView(context);
        imageView.setId(R.id.m1a);
        // Visibility 8 is GONE, so the placeholder image takes no space until something shows it.
        ViewUtils.setImageVisibility(8, imageView);
        final ViewGroup.MarginLayoutParams imageParams = ViewHelper.generateLayoutParams(-1, -1, radiusLayout);
        ImageAttrBinder imageAttrBinder = new ImageAttrBinder();
        imageAttrBinder.setAttr("app:placeholderImage", new AttrValue.ResourceValue("2131100594", "attr"), imageView);
        imageAttrBinder.setAttr("app:placeholderImageScaleType", new AttrValue.StringValue("centerCrop"), imageView);
        imageAttrBinder.apply(imageView);
        ViewHelper.finishInflate(imageView);
        if (imageView.getParent() == null) {
            radiusLayout.addView(imageView, imageParams);
        }
        // The inflated bar gets a full-width, 54dp-high slot with bottom gravity, so it sits along
        // the media area's bottom edge. The gravity is written only into whichever params type the
        // helper returned.
        View inflaterView = ViewInflater.inflate(context, R.layout.ce_, radiusLayout, false, 0);
        final ViewGroup.MarginLayoutParams barParams = ViewHelper.generateLayoutParams(-1, (int)TypedValue.applyDimension(1, 54F, res.getDisplayMetrics()), radiusLayout);
        if (barParams instanceof LinearLayout.LayoutParams) ((LinearLayout.LayoutParams)barParams).gravity = Gravity.BOTTOM;
        if (barParams instanceof FrameLayout.LayoutParams) ((FrameLayout.LayoutParams)barParams).gravity = Gravity.BOTTOM;
        if (barParams instanceof GravityFrameLayout.LayoutParams) ((GravityFrameLayout.LayoutParams)barParams).gravity = Gravity.BOTTOM;
        if (inflaterView.getParent() == null) {
            radiusLayout.addView(inflaterView, barParams);
        }
        View inflaterView2 = ViewInflater.inflate(context, R.layout.ceb, radiusLayout, false, 0);
        if (inflaterView2.getParent() == null) {
            // Added without params, so this layer keeps the layout params its inflation produced,
            // or the parent's defaults if it has none.
            radiusLayout.addView(inflaterView2);
        }
        View inflaterView3 = ViewInflater.inflate(context, R.layout.ce5, radiusLayout, false, 0);
        // The badge is WRAP_CONTENT wide and 20dp tall, held 8dp from the top and 8dp from the
        // end; at density 3 each inset is 24 px.
        final ViewGroup.MarginLayoutParams badgeParams = ViewHelper.generateLayoutParams(-2, (int)TypedValue.applyDimension(1, 20F, res.getDisplayMetrics()), radiusLayout);
        if (badgeParams instanceof LinearLayout.LayoutParams) ((LinearLayout.LayoutParams)badgeParams).gravity = Gravity.TOP | Gravity.END;
        if (badgeParams instanceof FrameLayout.LayoutParams) ((FrameLayout.LayoutParams)badgeParams).gravity = Gravity.TOP | Gravity.END;
        if (badgeParams instanceof GravityFrameLayout.LayoutParams) ((GravityFrameLayout.LayoutParams)badgeParams).gravity = Gravity.TOP | Gravity.END;
        if (badgeParams instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams)badgeParams).topMargin = (int)TypedValue.applyDimension(1, 8F, res.getDisplayMetrics());
        if (badgeParams instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams)badgeParams).setMarginEnd((int)TypedValue.applyDimension(1, 8F, res.getDisplayMetrics()));
        if (inflaterView3.getParent() == null) {
            radiusLayout.addView(inflaterView3, badgeParams);
        }
        ViewHelper.finishInflate(radiusLayout);
        if (radiusLayout.getParent() == null) {
            frameLayout.addView(radiusLayout, radiusParams);
        }
        // The dot is 10dp square and starts GONE. It is added to the media frame after the rounded
        // area, so once shown it draws over that area's top-start corner.
        View radiusLayout2 = new RadiusLayout(context);
        radiusLayout2.setId(R.id.mn6);
        ViewUtils.setVisibility(8, radiusLayout2);
        final FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams((int)TypedValue.applyDimension(1, 10F, res.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 10F, res.getDisplayMetrics()));
        if (LinearLayout.LayoutParams.class.isInstance(dotParams)) ((LinearLayout.LayoutParams) (Object) dotParams).gravity = Gravity.TOP | Gravity.START;
        if (dotParams instanceof FrameLayout.LayoutParams) dotParams.gravity = Gravity.TOP | Gravity.START;
        if (GravityFrameLayout.LayoutParams.class.isInstance(dotParams)) ((GravityFrameLayout.LayoutParams) (Object) dotParams).gravity = Gravity.TOP | Gravity.START;
        ViewHelper.finishInflate(radiusLayout2);
        if (radiusLayout2.getParent() == null) {
            frameLayout.addView(radiusLayout2, dotParams);
        }
        ViewHelper.finishInflate(frameLayout);
        if (frameLayout.getParent() == null) {
            linearLayout.addView(frameLayout, frameParams);
        }
        // Inflated last into the vertical column, so this layout sits below the media frame.
        View inflaterView4 = ViewInflater.inflate(context, R.layout.ce6, linearLayout, false, 0);
        if (inflaterView4.getParent() == null) {
            linearLayout.addView(inflaterView4);
        }
        ViewHelper.finishInflate(linearLayout);
        if (linearLayout.getParent() == null) {
            view.addView(linearLayout, linearParams);
        }
        ViewHelper.finishInflate(view);
        // The root's params are applied only after every child is attached; unless parent is
        // non-null and inflate is true, the caller gets the tree detached.
        ViewUtils.applyLayoutParams(view, rootParams);
        if (parent != null && inflate){
            parent.addView(view);
        }
        return view;
    }
}
