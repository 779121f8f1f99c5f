/*
 * Builds a vertical LinearLayout in code holding two horizontal rows. The top row has an 18dp
 * rounded image, a one-line ellipsized label and a 12dp icon. The 48dp-tall bottom row has a
 * background drawable, a 20dp rounded image and a bold one-line label. Each view gets its layout
 * params and is added to its container before that container joins its own parent, so the tree is
 * assembled from the leaves upward. Sizes come from dp literals converted with TypedValue or from
 * dimension resources, and text color is read from the current theme. The root is returned whether
 * or not it is attached to parent.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

import binder.IconAttrBinder;
import binder.FontAttrBinder;

import views.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

/**
 * The class has no fields, so every call to inflate builds a fresh, independent view tree and one
 * instance can serve repeated inflations.
 */
public class story_layout_two_btn_bottom implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The root asks for MATCH_PARENT (-1) in both directions, generated against parent. The
        // params are applied only at the end through ViewUtils.setRootLayoutParams, because the
        // root is not added to a container here.
        ViewGroup.MarginLayoutParams rootLp = ViewHelper.generateLayoutParams(-1, -1, parent);
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.xdb);
        // Gravity 16 is Gravity.CENTER_VERTICAL, so the image, label and icon line up on the row's
        // vertical centre.
        row.setGravity(16);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The same R.dimen.uy value pads all four sides. getDimension returns pixels as a float,
        // and the cast truncates them.
        row.setPadding(
            (int) resources.getDimension(R.dimen.uy),
            (int) resources.getDimension(R.dimen.uy),
            (int) resources.getDimension(R.dimen.uy),
            (int) resources.getDimension(R.dimen.uy)
        );
        Class<LinearLayout.LayoutParams> clazz = LinearLayout.LayoutParams.class;
        int wrapContent = -2;
        // Unit 1 is COMPLEX_UNIT_DIP, so 38dp at density 2.625 gives 99.75, which is truncated to
        // 99px for the row height. The width stays WRAP_CONTENT (-2).
        int heightRow = (int) TypedValue.applyDimension(1, 38.0f, resources.getDisplayMetrics());
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(wrapContent, heightRow);
        // layout_gravity is set on whichever LayoutParams type is in use
        if (clazz.isInstance(rowLp)) {
            LinearLayout.LayoutParams lp = rowLp;
            // Gravity 1 is CENTER_HORIZONTAL, which centres the wrap-content row inside the
            // vertical root.
            lp.gravity = 1;
        }
        if (FrameLayout.LayoutParams.class.isInstance(rowLp)) {
            ((FrameLayout.LayoutParams) (Object) rowLp).gravity = 1;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(rowLp)) {
            ((GravityFrameLayout.LayoutParams) (Object) rowLp).gravity = 1;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(rowLp)) {
            ViewGroup.MarginLayoutParams lp = rowLp;
            float value = 2.0f;
            // The 2dp bottom margin (6px at density 3) separates this row from the button row
            // below it.
            lp.bottomMargin = (int) TypedValue.applyDimension(1, value, resources.getDisplayMetrics());
        }
        RadiusLayout riv = new RadiusLayout(context);
        riv.setId(R.id.xda);
        int width1 = (int) TypedValue.applyDimension(1, 18.0f, resources.getDisplayMetrics());
        int height1 = (int) TypedValue.applyDimension(1, 18.0f, resources.getDisplayMetrics());
        LinearLayout.LayoutParams rivLp = new LinearLayout.LayoutParams(width1, height1);
        SmartImageView siv = new SmartImageView(context);
        siv.setId(R.id.xd_);
        siv.setContentDescription(context.getResources().getString(2131834291));
        siv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image fills its 18dp RadiusLayout through MATCH_PARENT params generated against that
        // container.
        ViewGroup.MarginLayoutParams sivLp = ViewHelper.generateLayoutParams(-1, -1, riv);
        ViewHelper.prepareChild(siv);
        // addView throws if the child already has a parent, so each add here runs after
        // prepareChild and only when getParent() is null.
        if (siv.getParent() == null) {
            riv.addView(siv, sivLp);
        }
        ViewHelper.prepareChild(riv);
        if (riv.getParent() == null) {
            row.addView(riv, rivLp);
        }
        TuxTextView ttvLeft = new TuxTextView(context);
        ttvLeft.setId(R.id.xdc);
        int[] attrs = new int[]{R.attr.a00};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        int index = 0;
        // Index 0 is both the position of R.attr.a00 in attrs and the fallback color. If the theme
        // does not define the attribute, the text color becomes 0, which is fully transparent.
        int colorGray1 = ta.getColor(index, index);
        ttvLeft.setTextColor(colorGray1);
        // Recycling has to wait until the color has been read, because a recycled TypedArray must
        // not be used again.
        ta.recycle();
        ttvLeft.setMaxLines(1);
        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
        // With one line and END ellipsizing, a long label is cut with an ellipsis instead of
        // wrapping and growing past the 38dp row.
        ttvLeft.setEllipsize(truncateAt);
        float marginStart = 6.0f;
        // The label is MATCH_PARENT in height, filling the row inside its padding, and
        // WRAP_CONTENT in width.
        LinearLayout.LayoutParams ttvLeftLp = new LinearLayout.LayoutParams(wrapContent, -1);
        new FontAttrBinder();
        AttrValue.StringValue stringValue = new AttrValue.StringValue("600");
        // Font weight and the tux font style are applied by XML attribute name through
        // FontAttrBinder, each passed as a string value.
        FontAttrBinder.bind("android:textFontWeight", stringValue, ttvLeft);
        if (ViewGroup.MarginLayoutParams.class.isInstance(ttvLeftLp)) {
            ViewGroup.MarginLayoutParams lp = ttvLeftLp;
            // Start margin follows layout direction, so the 6dp gap stays between image and label
            // in right-to-left layouts too.
            int marginStartNum = (int) TypedValue.applyDimension(1, marginStart, resources.getDisplayMetrics());
            lp.setMarginStart(marginStartNum);
        }
        AttrValue.StringValue stringValue1 = new AttrValue.StringValue("P2_Semibold");
        FontAttrBinder.bind("app:tux_font", stringValue1, ttvLeft);
        ViewHelper.prepareChild(ttvLeft);
        if (ttvLeft.getParent() == null) {
            row.addView(ttvLeft, ttvLeftLp);
        }
        TuxIconView tiv = new TuxIconView(context);
        tiv.setContentDescription(context.getResources().getString(R.string.ez2));
        Class<ViewGroup.MarginLayoutParams> marginClazz = ViewGroup.MarginLayoutParams.class;
        // The icon is a fixed 12dp square. Its params are built as LinearLayout.LayoutParams
        // because row is a LinearLayout.
        ViewGroup.MarginLayoutParams tivLp = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()));
        float margin = -4.0f;
        if (marginClazz.isInstance(tivLp)) {
            // The negative -4dp start margin (-12px at density 3) pulls the icon back toward the
            // label.
            int marginStartNum = (int) TypedValue.applyDimension(1, margin, resources.getDisplayMetrics());
            tivLp.setMarginStart(marginStartNum);
        }
        new IconAttrBinder();
        AttrValue.ResourceValue iconValue = new AttrValue.ResourceValue("2130772932", "raw");
        // The icon drawable and tint are passed as resource references of kind raw and attr, and
        // IconAttrBinder applies them by attribute name.
        IconAttrBinder.bind("app:tux_icon", iconValue, tiv);
        AttrValue.ResourceValue tintValue = new AttrValue.ResourceValue("2131099781", "attr");
        IconAttrBinder.bind("app:tux_tintColor", tintValue, tiv);
        ViewHelper.prepareChild(tiv);
        if (tiv.getParent() == null) {
            row.addView(tiv, tivLp);
        }
        // The row joins the root only after all three of its children are in place, which makes it
        // the first child of the vertical root.
        ViewHelper.prepareChild(row);
        if (row.getParent() == null) {
            root.addView(row, rowLp);
        }
        LinearLayout btn = new LinearLayout(context);
        btn.setId(R.id.xd8);
        btn.setOrientation(LinearLayout.HORIZONTAL);
        btn.setGravity(16);
        int btnStartPad = (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics());
        // Only start and end padding become 16dp. The current top and bottom padding are read back
        // and passed through unchanged.
        btn.setPadding(btnStartPad, btn.getPaddingTop(), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), btn.getPaddingBottom());
        btn.setBackgroundResource(R.drawable.dd0);
        Class<LinearLayout.LayoutParams> layoutParamsClazz = LinearLayout.LayoutParams.class;
        int btnWidth = -2;
        // The button row is 48dp tall (96px at density 2) and wraps its content in width.
        int btnHeight = (int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics());
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(btnWidth, btnHeight);
        if (layoutParamsClazz.isInstance(btnLp)) {
            LinearLayout.LayoutParams lp1 = btnLp;
            lp1.gravity = 1;
        }
        if (FrameLayout.LayoutParams.class.isInstance(btnLp)) {
            ((FrameLayout.LayoutParams) (Object) btnLp).gravity = 1;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(btnLp)) {
            ((GravityFrameLayout.LayoutParams) (Object) btnLp).gravity = 1;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(btnLp)) {
            ViewGroup.MarginLayoutParams lp1 = btnLp;
            // The 20dp bottom margin leaves space under the button at the foot of the root.
            int value1 = (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics());
            lp1.bottomMargin = value1;
        }
        // This repeats the image-in-RadiusLayout structure of the top row, at 20dp square.
        RadiusLayout riv1 = new RadiusLayout(context);
        riv1.setId(R.id.xd7);
        int width2 = (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics());
        int height2 = (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics());
        LinearLayout.LayoutParams rivLp1 = new LinearLayout.LayoutParams(width2, height2);
        SmartImageView siv1 = new SmartImageView(context);
        siv1.setId(R.id.xd6);
        siv1.setContentDescription(context.getResources().getString(2131834291));
        siv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.MarginLayoutParams sivLp1 = ViewHelper.generateLayoutParams(-1, -1, riv1);
        ViewHelper.prepareChild(siv1);
        if (siv1.getParent() == null) {
            riv1.addView(siv1, sivLp1);
        }
        ViewHelper.prepareChild(riv1);
        if (riv1.getParent() == null) {
            btn.addView(riv1, rivLp1);
        }
        TuxTextView ttv1 = new TuxTextView(context);
        ttv1.setId(R.id.xd9);
        int[] attrs1 = new int[]{R.attr.a00};
        TypedArray ta1 = context.getTheme().obtainStyledAttributes(attrs1);
        int index1 = 0;
        int btnTextColor = ta1.getColor(index1, index1);
        ttv1.setTextColor(btnTextColor);
        ta1.recycle();
        ttv1.setMaxLines(1);
        TextUtils.TruncateAt truncateAt1 = TextUtils.TruncateAt.END;
        ttv1.setEllipsize(truncateAt1);
        Class<ViewGroup.MarginLayoutParams> marginClazz1 = ViewGroup.MarginLayoutParams.class;
        int wrapContent1 = -2;
        // The button label wraps its content in both directions and sits 8dp after the image.
        LinearLayout.LayoutParams ttvLp1 = new LinearLayout.LayoutParams(wrapContent1, wrapContent1);
        float marginStart1 = 8.0f;
        if (marginClazz1.isInstance(ttvLp1)) {
            int marginStartNum2 = (int) TypedValue.applyDimension(1, marginStart1, resources.getDisplayMetrics());
            ttvLp1.setMarginStart(marginStartNum2);
        }
        new FontAttrBinder();
        AttrValue.StringValue stringValue2 = new AttrValue.StringValue("Headline_Bold");
        FontAttrBinder.bind("app:tux_font", stringValue2, ttv1);
        ViewHelper.prepareChild(ttv1);
        if (ttv1.getParent() == null) {
            btn.addView(ttv1, ttvLp1);
        }
        ViewHelper.prepareChild(btn);
        // Added last, the button row sits below the top row in the vertical root.
        if (btn.getParent() == null) {
            root.addView(btn, btnLp);
        }
        ViewHelper.prepareChild(root);
        ViewUtils.setRootLayoutParams(root, rootLp);
        // The root is attached only when a parent exists and attachToParent is true. Otherwise the
        // caller gets a detached tree with its root layout params already set.
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return root;
    }
}
