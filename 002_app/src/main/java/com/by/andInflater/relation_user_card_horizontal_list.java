/*
 * Builds a list section from a header row on top and a CellTypeA below it, both as wide as a root
 * LinearLayout that fills its container. The header is a RelativeLayout with 16dp side padding,
 * and its children place themselves by rules. The title hugs the start, a 12dp icon follows the
 * title, and a right-hand LinearLayout of action text plus a 10dp icon hugs the end. Views are
 * built inside out: each child is configured, prepared and added to its parent before that parent
 * joins its own parent. The root is attached to the container only when attach is true.
 */
package com.by.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.CellTypeA;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class relation_user_card_horizontal_list implements ViewFactory {
    /**
     * Returns the root LinearLayout whether or not it was attached. Container also shapes the
     * root's params through ViewHelper.createLayoutParams.
     */
    @Override
    public final View inflate(Context context, ViewGroup container, boolean attach) {
        Resources resources = context.getResources();
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // -1, -1 is MATCH_PARENT in both directions, so the section fills its container.
        ViewGroup.MarginLayoutParams rootLayoutParams = ViewHelper.createLayoutParams(-1, -1, container);

        RelativeLayout headerLayout = new RelativeLayout(context);
        headerLayout.setId(R.id.k2m);
        // Sets the left and then the right padding to 16dp each, keeping the other sides. At
        // density 3.0 that is 48 pixels, which keeps the title and the action block off the
        // header's edges.
        headerLayout.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.getDisplayMetrics()), headerLayout.getPaddingTop(), headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
        headerLayout.setPadding(headerLayout.getPaddingLeft(), headerLayout.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.getDisplayMetrics()), headerLayout.getPaddingBottom());

        Class<ViewGroup.MarginLayoutParams> headerLayoutParamsClass = ViewGroup.MarginLayoutParams.class;
        // Declared as MarginLayoutParams but built as LinearLayout.LayoutParams to suit the
        // vertical root. The header takes the full width, wraps its height, and gets the 4dp top
        // margin set below.
        ViewGroup.MarginLayoutParams headerLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        if (headerLayoutParamsClass.isInstance(headerLayoutParams)) {
            headerLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.getDisplayMetrics());
        }

        TuxTextView titleView = new TuxTextView(context);
        titleView.setId(R.id.za6);
        titleView.setMaxLines(1);
        int[] ATTRS2 = new int[]{R.attr.a2d};
        // Uses the same theme attribute as the action text, so the title and the action share one
        // colour, or 0 (transparent) if the theme lacks it.
        TypedArray typedArray2 = context.getTheme().obtainStyledAttributes(ATTRS2);
        titleView.setTextColor(typedArray2.getColor(0, 0));
        typedArray2.recycle();

        Class<android.widget.RelativeLayout.LayoutParams> titleLayoutParamsClass = RelativeLayout.LayoutParams.class;
        // ALIGN_PARENT_START pins the title to the start edge: the left in left-to-right layouts
        // and the right in right-to-left ones.
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        if (titleLayoutParamsClass.isInstance(titleLayoutParams)) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) (Object) titleLayoutParams;
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        }

        FontAttrBinder titleFontAttrBinder = new FontAttrBinder();
        titleFontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), titleView);
        ViewHelper.prepareView(titleView);
        if (titleView.getParent() == null) {
            headerLayout.addView(titleView, titleLayoutParams);
        }

        TuxIconView titleIconView = new TuxIconView(context);
        titleIconView.setId(R.id.l_h);

        Class<android.widget.RelativeLayout.LayoutParams> titleIconLayoutParamsClass = RelativeLayout.LayoutParams.class;
        // The icon is centred vertically in the header and placed END_OF the title. That rule
        // relies on the title carrying R.id.za6, set above, and the 4dp start margin spaces the
        // icon from the title text.
        RelativeLayout.LayoutParams titleIconLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        if (titleIconLayoutParamsClass.isInstance(titleIconLayoutParams)) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) (Object) titleIconLayoutParams;
            relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(titleIconLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (Object) titleIconLayoutParams;
            marginLayoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.getDisplayMetrics()));
        }
        if (RelativeLayout.LayoutParams.class.isInstance(titleIconLayoutParams)) {
            RelativeLayout.LayoutParams relativeLayoutParams2 = (RelativeLayout.LayoutParams) (Object) titleIconLayoutParams;
            relativeLayoutParams2.addRule(RelativeLayout.END_OF, R.id.za6);
        }

        IconAttrBinder titleIconAttrBinder = new IconAttrBinder();
        // Binds the icon resource, its 12dp square size and its tint by attribute name. Each
        // resource value is passed as a string together with its resource type.
        titleIconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774053", "raw"), titleIconView);
        titleIconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("12", "dp"), titleIconView);
        titleIconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("12", "dp"), titleIconView);
        titleIconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), titleIconView);

        ViewHelper.prepareView(titleIconView);
        if (titleIconView.getParent() == null) {
            headerLayout.addView(titleIconView, titleIconLayoutParams);
        }

        LinearLayout rightWidgetLayout = new LinearLayout(context);
        // No orientation is set, so this LinearLayout keeps the default horizontal one and places
        // the action text before its icon.
        rightWidgetLayout.setId(R.id.user_card_horizontal_right_widget);

        Class<android.widget.RelativeLayout.LayoutParams> rightWidgetLayoutParamsClass = RelativeLayout.LayoutParams.class;
        // A wrap-content block pinned to the parent's end edge and centred vertically, so it sits
        // opposite the title however wide the header is.
        RelativeLayout.LayoutParams rightWidgetLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        if (rightWidgetLayoutParamsClass.isInstance(rightWidgetLayoutParams)) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) (Object) rightWidgetLayoutParams;
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        }
        Class<android.widget.RelativeLayout.LayoutParams> rightWidgetLayoutParamsRelativeClass = RelativeLayout.LayoutParams.class;
        if (rightWidgetLayoutParamsRelativeClass.isInstance(rightWidgetLayoutParams)) {
            RelativeLayout.LayoutParams relativeLayoutParams2 = (RelativeLayout.LayoutParams) (Object) rightWidgetLayoutParams;
            relativeLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }

        TuxTextView actionTextView = new TuxTextView(context);
        actionTextView.setId(R.id.vmr);
        actionTextView.setMaxLines(1);
        // The action text is set here from a string resource, while the title gets no text in this
        // method.
        actionTextView.setText(2131848792);
        int[] ATTRS3 = new int[]{R.attr.a2d};
        TypedArray typedArray3 = context.getTheme().obtainStyledAttributes(ATTRS3);
        actionTextView.setTextColor(typedArray3.getColor(0, 0));
        typedArray3.recycle();

        // Plain wrap-content params with no gravity. The text sets the row height, and the icon's
        // CENTER_VERTICAL gravity below lines the icon up with it.
        LinearLayout.LayoutParams actionTextLayoutParams = new LinearLayout.LayoutParams(-2, -2);

        FontAttrBinder actionTextFontAttrBinder = new FontAttrBinder();
        actionTextFontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), actionTextView);
        ViewHelper.prepareView(actionTextView);
        if (actionTextView.getParent() == null) {
            rightWidgetLayout.addView(actionTextView, actionTextLayoutParams);
        }

        TuxIconView actionIconView = new TuxIconView(context);
        actionIconView.setId(R.id.vmp);

        Class<android.widget.LinearLayout.LayoutParams> actionIconLayoutParamsClass = LinearLayout.LayoutParams.class;
        LinearLayout.LayoutParams actionIconLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        if (actionIconLayoutParamsClass.isInstance(actionIconLayoutParams)) {
            actionIconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        Class<android.widget.FrameLayout.LayoutParams> actionIconLayoutParamsFrameClass = FrameLayout.LayoutParams.class;
        if (actionIconLayoutParamsFrameClass.isInstance(actionIconLayoutParams)) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) (Object) actionIconLayoutParams;
            frameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(actionIconLayoutParams)) {
            GravityFrameLayout.LayoutParams gravityFrameLayoutParams = (GravityFrameLayout.LayoutParams) (Object) actionIconLayoutParams;
            gravityFrameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }

        IconAttrBinder actionIconAttrBinder = new IconAttrBinder();
        actionIconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772932", "raw"), actionIconView);
        // The action icon is 10dp square, 2dp smaller than the title icon, and uses the same tint
        // attribute.
        actionIconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("10", "dp"), actionIconView);
        actionIconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("10", "dp"), actionIconView);
        actionIconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), actionIconView);

        ViewHelper.prepareView(actionIconView);
        if (actionIconView.getParent() == null) {
            rightWidgetLayout.addView(actionIconView, actionIconLayoutParams);
        }

        ViewHelper.prepareView(rightWidgetLayout);
        if (rightWidgetLayout.getParent() == null) {
            // The right widget joins the header after the title and the icon, so all three are in
            // place before the header joins the root. RelativeLayout resolves the END_OF rule by
            // id when it lays out.
            headerLayout.addView(rightWidgetLayout, rightWidgetLayoutParams);
        }

        ViewHelper.prepareView(headerLayout);
        if (headerLayout.getParent() == null) {
            rootLayout.addView(headerLayout, headerLayoutParams);
        }

        CellTypeA cellView = new CellTypeA(context);
        cellView.setId(R.id.u6o);

        Class<ViewGroup.MarginLayoutParams> cellLayoutParamsClass = ViewGroup.MarginLayoutParams.class;
        // A full-width cell 12dp below the header; at density 2.0 that margin is 24 pixels.
        ViewGroup.MarginLayoutParams cellLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        if (cellLayoutParamsClass.isInstance(cellLayoutParams)) {
            cellLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics());
        }

        ViewHelper.prepareView(cellView);
        if (cellView.getParent() == null) {
            rootLayout.addView(cellView, cellLayoutParams);
        }

        ViewHelper.prepareView(rootLayout);
        // Root params are applied last, once the whole tree exists. Attach then decides whether
        // the container receives the root.
        ViewUtils.applyLayoutParams(rootLayout, rootLayoutParams);
        if (container != null && attach) {
            container.addView(rootLayout);
        }
        return rootLayout;
    }
}
