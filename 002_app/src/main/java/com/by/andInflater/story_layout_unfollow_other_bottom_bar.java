/*
 * Builds a horizontal LinearLayout holding three empty FrameLayout slots, each 48dp tall and each
 * given an id. Every slot has width 0 and weight 1, so the three share whatever width is left
 * after their margins. The margins differ from slot to slot, which makes the gaps and edge insets
 * uneven. Children are added first, then the root's layout params are applied, and the root is
 * attached to parent only when asked.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import views.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_unfollow_other_bottom_bar implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        // The root asks for MATCH_PARENT (-1) in both directions against parent, and these params
        // are applied only after all slots are added.
        ViewGroup.MarginLayoutParams rootLp = ViewHelper.generateLayoutParams(-1, -1, parent);
        FrameLayout firstSlot = new FrameLayout(context);
        firstSlot.setId(R.id.ikv);
        // A width of 0 lets LinearLayout divide the space by weight instead of measuring the slot.
        // 0dp converts to 0px at any density.
        int widthOne = (int) TypedValue.applyDimension(1, 0, resources.getDisplayMetrics());
        int heightDp = 48;
        int heightOne = (int) TypedValue.applyDimension(1, heightDp, resources.getDisplayMetrics());
        Class<LinearLayout.LayoutParams> clazz = LinearLayout.LayoutParams.class;
        LinearLayout.LayoutParams firstLp = new LinearLayout.LayoutParams(widthOne, heightOne);
        if (clazz.isInstance(firstLp)) {
            LinearLayout.LayoutParams lp = firstLp;
            int weight = 1;
            // Equal weights of 1 give each slot a third of the free width. For example, a 360dp
            // row loses 16+4+4+16+8+8 = 56dp to margins, which leaves 304dp, or about 101dp per
            // slot.
            lp.weight = weight;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(firstLp)) {
            ViewGroup.MarginLayoutParams lp = firstLp;
            int startDp = 16;
            // The pixel value is truncated to an int before it is stored in the float, so the
            // later cast changes nothing: 16dp at density 2.625 becomes 42px.
            float value = (int) TypedValue.applyDimension(1, startDp, resources.getDisplayMetrics());
            lp.setMarginStart((int) value);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(firstLp)) {
            ViewGroup.MarginLayoutParams lp = firstLp;
            int endDp = 4;
            float value = (int) TypedValue.applyDimension(1, endDp, resources.getDisplayMetrics());
            // This 4dp end margin plus the second slot's 4dp start margin makes an 8dp gap between
            // the first two slots.
            lp.setMarginEnd((int) value);
        }
        ViewHelper.prepareChild(firstSlot);
        if (firstSlot.getParent() == null) {
            root.addView(firstSlot, firstLp);
        }
        FrameLayout secondSlot = new FrameLayout(context);
        secondSlot.setId(R.id.ilq);
        int widthDp1 = 0;
        int widthTwo = (int) TypedValue.applyDimension(1, widthDp1, resources.getDisplayMetrics());
        int heightTwo = (int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics());
        Class<LinearLayout.LayoutParams> clazz1 = LinearLayout.LayoutParams.class;
        LinearLayout.LayoutParams secondLp = new LinearLayout.LayoutParams(widthTwo, heightTwo);
        if (clazz1.isInstance(secondLp)) {
            LinearLayout.LayoutParams lp = secondLp;
            int weight = 1;
            lp.weight = weight;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(secondLp)) {
            ViewGroup.MarginLayoutParams lp = secondLp;
            int startDp = 4;
            int startNum1 = (int) TypedValue.applyDimension(1, startDp, resources.getDisplayMetrics());
            lp.setMarginStart(startNum1);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(secondLp)) {
            ViewGroup.MarginLayoutParams lp = secondLp;
            int endDp = 16;
            int endNum = (int) TypedValue.applyDimension(1, endDp, resources.getDisplayMetrics());
            // The second slot's 16dp end margin plus the third slot's 8dp start margin makes a
            // 24dp gap between them.
            lp.setMarginEnd(endNum);
        }
        ViewHelper.prepareChild(secondSlot);
        if (secondSlot.getParent() == null) {
            root.addView(secondSlot, secondLp);
        }
        FrameLayout thirdSlot = new FrameLayout(context);
        thirdSlot.setId(R.id.is1);
        int widthDp2 = 0;
        int widthThree = (int) TypedValue.applyDimension(1, widthDp2, resources.getDisplayMetrics());
        int heightThree = (int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics());
        Class<LinearLayout.LayoutParams> clazz2 = LinearLayout.LayoutParams.class;
        LinearLayout.LayoutParams thirdLp = new LinearLayout.LayoutParams(widthThree, heightThree);
        if (clazz2.isInstance(thirdLp)) {
            LinearLayout.LayoutParams lp = thirdLp;
            int weight = 1;
            lp.weight = weight;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(thirdLp)) {
            ViewGroup.MarginLayoutParams lp = thirdLp;
            int startDp = 8;
            int startNum = (int) TypedValue.applyDimension(1, startDp, resources.getDisplayMetrics());
            lp.setMarginStart(startNum);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(thirdLp)) {
            ViewGroup.MarginLayoutParams lp = thirdLp;
            int endDp = 8;
            int endNum = (int) TypedValue.applyDimension(1, endDp, resources.getDisplayMetrics());
            // The third slot has 8dp on both sides, so the trailing edge inset is 8dp while the
            // leading edge inset is the first slot's 16dp.
            lp.setMarginEnd(endNum);
        }
        ViewHelper.prepareChild(thirdSlot);
        if (thirdSlot.getParent() == null) {
            root.addView(thirdSlot, thirdLp);
        }
        ViewHelper.prepareChild(root);
        ViewUtils.setRootLayoutParams(root, rootLp);
        // The root is attached only when parent is non-null and attachToParent is true. It is
        // returned in both cases.
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return root;
    }
}
