/*
 * Builds a 60dp-tall horizontal strip: an image inset 68dp from the start, a text label, and a
 * small trailing icon, each vertically centred. Each child gets LinearLayout params that also
 * carry, under isInstance checks, gravity and constraint settings for other parent types. The
 * LinearLayout root reads the gravity and margins. Children are added left to right in creation
 * order, and then the root is prepared, given its params, and optionally attached to container.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.IconAttrBinder;
import binder.FontAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class friends_tab_v3_repost_entrance implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup container, boolean attachToTarget) {
        Resources res = context.getResources();
        // No orientation is set, so LinearLayout's default horizontal orientation lines the
        // children up in one row.
        LinearLayout current0 = new LinearLayout(context);
        // The strip spans the full width and is 60dp tall, which is 120px at density 2.0.
        ViewGroup.MarginLayoutParams positionInfo0 = ViewHelper.createLayoutParams(-1, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, res.getDisplayMetrics()), container);

        // Image kiu wraps its size.
        SmartImageView current00 = new SmartImageView(context);
        {
            current00.setId(R.id.kiu);
            // Only the right padding changes, to 6dp, which leaves a gap before the label. The
            // other three sides are read back unchanged.
            current00.setPadding(current00.getPaddingLeft(), current00.getPaddingTop(), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, res.getDisplayMetrics()), current00.getPaddingBottom());
        LinearLayout.LayoutParams positionInfo00 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A horizontal LinearLayout reads each child's params gravity for cross-axis
            // placement, so CENTER_VERTICAL centres the image in the 60dp row. The later branches
            // act only when the params are of those other types.
            if (LinearLayout.LayoutParams.class.isInstance(positionInfo00)) {
                positionInfo00.gravity = Gravity.CENTER_VERTICAL;
            }
            if (FrameLayout.LayoutParams.class.isInstance(positionInfo00)) {
                ((FrameLayout.LayoutParams) (Object) positionInfo00).gravity = Gravity.CENTER_VERTICAL;
            }
            if (GravityFrameLayout.LayoutParams.class.isInstance(positionInfo00)) {
                ((GravityFrameLayout.LayoutParams) (Object) positionInfo00).gravity = Gravity.CENTER_VERTICAL;
            }
            if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo00)) {
                positionInfo00.setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, res.getDisplayMetrics()));
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo00)) {
                ((ConstraintLayoutParams) (Object) positionInfo00).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo00)) {
                ((ConstraintLayoutParams) (Object) positionInfo00).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo00)) {
                ((ConstraintLayoutParams) (Object) positionInfo00).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }

            ViewHelper.prepareView(current00);

            if (current00.getParent() == null) {
                current0.addView(current00, positionInfo00);
            }
        }

        // Label tv_repost_more takes its colour from theme attribute a2d (0 fallback), uses the
        // H4_Semibold font, and has no text set here.
        TuxTextView current01 = new TuxTextView(context);
        {
            current01.setId(R.id.tv_repost_more);
            // The TypedArray is recycled right after the single colour read.
            int[] attrs0 = {R.attr.a2d};
            TypedArray a0 = context.getTheme().obtainStyledAttributes(attrs0);
            current01.setTextColor(a0.getColor(0, 0));
            a0.recycle();
        LinearLayout.LayoutParams positionInfo01 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (LinearLayout.LayoutParams.class.isInstance(positionInfo01)) {
                positionInfo01.gravity = Gravity.CENTER_VERTICAL;
            }
            if (FrameLayout.LayoutParams.class.isInstance(positionInfo01)) {
                ((FrameLayout.LayoutParams) (Object) positionInfo01).gravity = Gravity.CENTER_VERTICAL;
            }
            if (GravityFrameLayout.LayoutParams.class.isInstance(positionInfo01)) {
                ((GravityFrameLayout.LayoutParams) (Object) positionInfo01).gravity = Gravity.CENTER_VERTICAL;
            }
            if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo01)) {
                // A 2dp start margin separates the label from the image's 6dp right padding.
                positionInfo01.setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, res.getDisplayMetrics()));
            }
            {
                FontAttrBinder fontAttrBinder0 = new FontAttrBinder();
                AttrValue value0 = new AttrValue.StringValue("H4_Semibold");
                fontAttrBinder0.bind("app:tux_font", value0, current01);
            }
            ViewHelper.prepareView(current01);

            if (current01.getParent() == null) {
                current0.addView(current01, positionInfo01);
            }
        }

        // The trailing icon knp is excluded from accessibility, so screen readers skip it.
        TuxIconView current02 = new TuxIconView(context);
        {
            current02.setId(R.id.knp);
            current02.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // A 14dp square, which is 28px at density 2.0.
        LinearLayout.LayoutParams positionInfo02 = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, res.getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, res.getDisplayMetrics()));

            // In a horizontal row only the vertical part of CENTER takes effect, so the icon is
            // centred vertically and keeps its place after the label.
            if (LinearLayout.LayoutParams.class.isInstance(positionInfo02)) {
                positionInfo02.gravity = Gravity.CENTER;
            }
            if (FrameLayout.LayoutParams.class.isInstance(positionInfo02)) {
                ((FrameLayout.LayoutParams) (Object) positionInfo02).gravity = Gravity.CENTER;
            }
            if (GravityFrameLayout.LayoutParams.class.isInstance(positionInfo02)) {
                ((GravityFrameLayout.LayoutParams) (Object) positionInfo02).gravity = Gravity.CENTER;
            }
            {
                IconAttrBinder iconAttrBinder0 = new IconAttrBinder();
                // The icon image (a raw resource) and then its tint (a theme-attribute resource)
                // are bound by attribute name, with values passed as given.
                AttrValue value0 = new AttrValue.ResourceValue("2130772929", "raw");
                iconAttrBinder0.bind("app:tux_icon", value0, current02);
            }
            {
                IconAttrBinder iconAttrBinder0 = new IconAttrBinder();
                AttrValue value0 = new AttrValue.ResourceValue("2131100655", "attr");
                iconAttrBinder0.bind("app:tux_tintColor", value0, current02);
            }
            ViewHelper.prepareView(current02);

            if (current02.getParent() == null) {
                current0.addView(current02, positionInfo02);
            }}

    // The root is prepared and given its 60dp params only after all three children are added.
    ViewHelper.prepareView(current0);
    ViewUtils.applyLayoutParams(current0, positionInfo0);

    // The root is attached only for a non-null container with attachToTarget true. It is returned
    // either way.
    if (container != null) {
        if (!attachToTarget) {
        }else {
        container.addView(current0);}
    }

    return current0;
    }
}
