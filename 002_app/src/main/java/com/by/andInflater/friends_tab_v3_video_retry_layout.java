/*
 * Builds a full-size overlay that starts hidden and holds two hidden full-size states. One is an
 * error state, with an icon above a line of text in a centred vertical column; the other is a
 * loading state, with a spinner centred in a frame. The root and both states are GONE when
 * returned, so nothing shows until the caller makes the root and one state visible. The loading
 * frame is added after the error column, so if both were visible it would draw over it.
 * Backgrounds and the text color are read from theme attributes, and each array is recycled after
 * one read.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;

import tuxattr.FontAttrBinder;
import tuxattr.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import spinnerattr.TuxSpinnerConfig;

import attrvalue.AttrValue;

public class friends_tab_v3_video_retry_layout implements ViewFactory {

    @Override
    public final View createView(final Context context, ViewGroup parent, boolean inflate) {
        final Resources res = context.getResources();
        FrameLayout view = new FrameLayout(context);
        view.setId(R.id.ipd);
        // Visibility 8 is GONE, so the overlay takes no space until shown, even though it is
        // MATCH_PARENT in both directions.
        ViewUtils.setVisibility(8, view);
        // If the theme lacks the attribute, getColor returns the fallback 0, which gives a fully
        // transparent background.
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a04});
        view.setBackgroundColor(array.getColor(0, 0));
        array.recycle();
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.generateLayoutParams(-1, -1, parent);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.o7d);
        // CENTER gravity on the vertical column centres the icon-and-text pair both ways within
        // the full-size area.
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ViewUtils.setVisibility(8, linearLayout);
        TypedArray array1 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a0q});
        linearLayout.setBackgroundColor(array1.getColor(0, 0));
        array1.recycle();
        final FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(-1, -1);
        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setContentDescription(context.getResources().getString(2131823680));
        final LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int)res.getDimension(R.dimen.ue), (int)res.getDimension(R.dimen.ue));
        // The icon is square, with both sides from one dimension, and its bottom margin sets the
        // gap to the text below it.
        if (iconParams instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams)iconParams).bottomMargin = (int)res.getDimension(R.dimen.ux);
        new IconAttrBinder();
        IconAttrBinder.setAttr("app:tux_icon", new AttrValue.ResourceValue("2130772406", "raw"), tuxIconView);
        IconAttrBinder.setAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100660", "attr"), tuxIconView);
        ViewHelper.finishInflate(tuxIconView);
        if (tuxIconView.getParent() == null) {
            linearLayout.addView(tuxIconView, iconParams);
        }
        TuxTextView tuxTextView = new TuxTextView(context);
        TypedArray array2 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a2d});
        tuxTextView.setTextColor(array2.getColor(0, 0));
        array2.recycle();
        // The text and the icon's content description are both set from string resource ids, so
        // their wording follows the app's resources for the current locale.
        tuxTextView.setText(2131839993);
        final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        new FontAttrBinder();
        FontAttrBinder.setAttr("app:tux_font", new AttrValue.StringValue("P1_Regular"), tuxTextView);
        ViewHelper.finishInflate(tuxTextView);
        if (tuxTextView.getParent() == null) {
            linearLayout.addView(tuxTextView, textParams);
        }
        ViewHelper.finishInflate(linearLayout);
        if (linearLayout.getParent() == null) {
            view.addView(linearLayout, linearParams);
        }
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.wzd);
        ViewUtils.setVisibility(8, frameLayout);
        TypedArray array3 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a0q});
        frameLayout.setBackgroundColor(array3.getColor(0, 0));
        array3.recycle();
        // Like the error column, the loading frame is full size, starts GONE and paints the same
        // theme background attribute.
        final FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(-1, -1);
        TuxSpinner tuxSpinner = new TuxSpinner(context);
        final FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams((int)res.getDimension(R.dimen.ue), (int)res.getDimension(R.dimen.ue));
        if (LinearLayout.LayoutParams.class.isInstance(spinnerParams)) ((LinearLayout.LayoutParams) (Object) spinnerParams).gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Centring both ways puts the spinner in the middle of the loading frame.
        if (spinnerParams instanceof FrameLayout.LayoutParams) spinnerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        if (GravityFrameLayout.LayoutParams.class.isInstance(spinnerParams)) ((GravityFrameLayout.LayoutParams) (Object) spinnerParams).gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        TuxSpinnerConfig spinnerConfig = new TuxSpinnerConfig();
        spinnerConfig.setAttr("app:tux_icon", new AttrValue.ResourceValue("2130774779", "raw"), tuxSpinner);
        spinnerConfig.setAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100660", "attr"), tuxSpinner);
        ViewHelper.finishInflate(tuxSpinner);
        if (tuxSpinner.getParent() == null) {
            frameLayout.addView(tuxSpinner, spinnerParams);
        }
        ViewHelper.finishInflate(frameLayout);
        if (frameLayout.getParent() == null) {
            view.addView(frameLayout, frameParams);
        }
        ViewHelper.finishInflate(view);
        // The root's params are set after all children are attached. It is added to the parent
        // only when parent is non-null and inflate is true.
        ViewUtils.applyLayoutParams(view, rootParams);
        if (parent != null && inflate){
            parent.addView(view);
        }
        return view;
    }
}
