/*
 * Builds an emoji panel as a vertical LinearLayout whose height comes from a dimension resource. A
 * 44dp bar on top holds a 36dp icon button, a 1dp divider and a RecyclerView that takes the
 * remaining width. Below the bar, a FrameLayout holding an EmojiPanelView fills the rest of the
 * height. Views are built depth-first: each leaf is added to its row, each row to the root, and
 * only then are the root's params applied and the root optionally attached.
 */
package com.by.andInflater;

import app.ui.EmojiPanelView;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;

import binder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class aweme_comment_im_emoji_panel_v2 implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout view_0 = new LinearLayout(context);
        view_0.setGravity(Gravity.CENTER_HORIZONTAL);
        view_0.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams params_0 = ViewHelper.createLayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) (resources.getDimension(R.dimen.z1)),
                parent);
        LinearLayout view_1 = new LinearLayout(context);
        view_1.setId(R.id.mzm);
        int[] var_0 = new int[] {R.attr.a1z};
        // The bar background is read from a theme attribute, falls back to 0 (transparent) when
        // unresolved, and the array is recycled once read.
        TypedArray typedArr_0 = context.getTheme().obtainStyledAttributes(var_0);
        view_1.setBackgroundColor(typedArr_0.getColor(0, 0));
        typedArr_0.recycle();
        view_1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 44.0, resources.getDisplayMetrics())));
        TuxIconView view_2 = (TuxIconView) new TuxIconView(context);
        view_2.setId(R.id.he2);
        view_2.setBackgroundResource(R.drawable.bs4);
        {
            // Each setPadding reads back the other sides, so the first call sets only the right
            // padding to 2dp and the second only the left padding to 0. Top and bottom keep
            // whatever the bs4 background supplied.
            int var_1 = view_2.getPaddingLeft();
            int var_2 = view_2.getPaddingTop();
            int var_3 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 2.0, resources.getDisplayMetrics()));
            int var_4 = view_2.getPaddingBottom();
            view_2.setPadding(var_1, var_2, var_3, var_4);
            int var_5 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics()));
            int var_6 = view_2.getPaddingTop();
            int var_7 = view_2.getPaddingRight();
            int var_8 = view_2.getPaddingBottom();
            view_2.setPadding(var_5, var_6, var_7, var_8);
        }
        // The button is a 36dp square while its icon is bound to 24dp, leaving 12dp in total
        // around the drawn icon.
        ViewGroup.MarginLayoutParams params_2 = new LinearLayout.LayoutParams(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 36.0, resources.getDisplayMetrics())),
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 36.0, resources.getDisplayMetrics())));
        new IconAttrBinder();
        IconAttrBinder.bind(
                "app:tux_iconWidth",
                new AttrValue.DimensionValue("24", "dp"),
                view_2);
        IconAttrBinder.bind(
                "app:tux_iconHeight",
                new AttrValue.DimensionValue("24", "dp"),
                view_2);
        // params_2 is a LinearLayout.LayoutParams, so both checks pass, giving 12dp before the
        // button and 8dp after it, resolved against layout direction.
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_2)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_2)).setMarginStart(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12.0, resources.getDisplayMetrics())));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_2)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_2)).setMarginEnd(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 8.0, resources.getDisplayMetrics())));
        }
        IconAttrBinder.bind(
                "app:tux_icon",
                new AttrValue.ResourceValue("2130773945", "raw"),
                view_2);
        ViewHelper.prepareView(view_2);
        if (view_2.getParent() == null) {
            view_1.addView(view_2, params_2);
        }
        View view_3 = (View) new View(context);
        int[] var_9 = new int[] {R.attr.nq};
        TypedArray typedArr_1 = context.getTheme().obtainStyledAttributes(var_9);
        view_3.setBackgroundColor(typedArr_1.getColor(0, 0));
        typedArr_1.recycle();
        Class cls_0 = ViewGroup.MarginLayoutParams.class;
        // The divider is 1dp wide and fills the bar height minus its margins, so in the 44dp bar
        // it is 24dp tall (44 − 6 − 14).
        ViewGroup.MarginLayoutParams params_3 = new LinearLayout.LayoutParams(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1.0, resources.getDisplayMetrics())),
                LayoutParams.MATCH_PARENT);
        if (cls_0.isInstance(params_3)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_3)).topMargin =
                    ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 6.0, resources.getDisplayMetrics())));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_3)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_3)).bottomMargin =
                    ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 14.0, resources.getDisplayMetrics())));
        }
        ViewHelper.prepareView(view_3);
        if (view_3.getParent() == null) {
            view_1.addView(view_3, params_3);
        }
        RecyclerView view_4 = (RecyclerView) new RecyclerView(context);
        view_4.setId(R.id.heh);
        Class cls_1 = ViewGroup.MarginLayoutParams.class;
        // Zero width plus weight 1 gives the RecyclerView all width left in the bar. In a 360dp
        // bar that is 360 − (12 + 36 + 8) − 1 − 16 = 287dp.
        LinearLayout.LayoutParams params_4 = new LinearLayout.LayoutParams(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics())),
                LayoutParams.MATCH_PARENT);
        // The start margin and the left margin are both 16dp, so the leading gap is 16dp, and in
        // left-to-right layouts the left margin agrees with it.
        if (cls_1.isInstance(params_4)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_4)).setMarginStart(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 16.0, resources.getDisplayMetrics())));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_4)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_4)).leftMargin =
                    ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 16.0, resources.getDisplayMetrics())));
        }
        if (LinearLayout.LayoutParams.class.isInstance(params_4)) {
            ((LinearLayout.LayoutParams) (Object) (params_4)).weight =
                    (1);
        }
        ViewHelper.prepareView(view_4);
        if (view_4.getParent() == null) {
            view_1.addView(view_4, params_4);
        }
        ViewHelper.prepareView(view_1);
        if (view_1.getParent() == null) {
            view_0.addView(view_1, params_1);
        }
        FrameLayout view_5 = new FrameLayout(context);
        view_5.setId(R.id.qso);
        Class cls_2 = LinearLayout.LayoutParams.class;
        // The same weight rule applies vertically: zero height with weight 1 gives this container
        // the root height minus the 44dp bar. If the dimension resolves to 300dp, the container
        // gets 256dp.
        LinearLayout.LayoutParams params_5 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics())));
        if (cls_2.isInstance(params_5)) {
            ((LinearLayout.LayoutParams) (Object) (params_5)).weight =
                    (1);
        }
        EmojiPanelView view_6 = new EmojiPanelView(context);
        view_6.setId(R.id.hds);
        FrameLayout.LayoutParams params_6 = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // The EmojiPanelView fills its FrameLayout in both directions, so its size is exactly the
        // weighted leftover height.
        ViewHelper.prepareView(view_6);
        if (view_6.getParent() == null) {
            view_5.addView(view_6, params_6);
        }
        ViewHelper.prepareView(view_5);
        if (view_5.getParent() == null) {
            view_0.addView(view_5, params_5);
        }
        ViewHelper.prepareView(view_0);
        // The root's params are set only after both rows are attached, and the root joins parent
        // only when parent is non-null and attachToParent is true.
        ViewUtils.applyLayoutParams(view_0, params_0);
        if (parent != null && attachToParent) {
            parent.addView(view_0);
        }
        return view_0;
    }
}
