/*
 * Builds, in code, one row for the friends tab: a 40dp avatar at the left, a two-line text column
 * beside it, and at the right an album icon followed by a group with a second icon and a small
 * capsule button. createView nests the views depth first. Each child is configured, given its own
 * layout params, passed to ViewHelper.prepareView and then added to its parent, and a parent is
 * prepared and added only after all its children. The ConstraintLayout children refer to one
 * another by the ids blf, qem and ddn, so those ids and the constraint fields below must change
 * together. The root FrameLayout is returned and is added to container only when attachToTarget is
 * true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.ActionButton2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import avatar.AvatarAttrs;

import binder.ButtonAttrBinder;
import binder.IconAttrBinder;
import binder.FontAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

/**
 * Holds no fields, so each createView call builds a fresh, independent tree and one instance can
 * serve every row.
 */
public class friends_tab_v3_publish_item implements ViewFactory {
    /**
     * container is read only to build the root's params and for the optional attach. When it is
     * null or attachToTarget is false, the caller must add the returned view itself.
     */
    @Override
    public final View createView(Context context, ViewGroup container, boolean attachToTarget) {
        // Cached once to resolve the dimen resources and the display metrics used by every
        // dp-to-pixel conversion below.
        Resources res = context.getResources();
        FrameLayout current0 = new FrameLayout(context);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the width and takes its
        // height from its content. These params are built now but applied to the root only at the
        // end, after the whole tree exists.
        ViewGroup.MarginLayoutParams positionInfo0 = ViewHelper.createLayoutParams(-1, -2, container);

        ConstraintLayout current01 = new ConstraintLayout(context);
        {
            // Each setPadding call replaces one side and reads the other three back, so each call
            // keeps what the earlier ones set. The final padding is left u5, top u5, right u1 and
            // bottom ua, each a float pixel dimension truncated to int.
            current01.setPadding((int) res.getDimension(R.dimen.u5), current01.getPaddingTop(), current01.getPaddingRight(), current01.getPaddingBottom());
            current01.setPadding(current01.getPaddingLeft(), (int) res.getDimension(R.dimen.u5), current01.getPaddingRight(), current01.getPaddingBottom());
            current01.setPadding(current01.getPaddingLeft(), current01.getPaddingTop(), (int) res.getDimension(R.dimen.u1), current01.getPaddingBottom());
            current01.setPadding(current01.getPaddingLeft(), current01.getPaddingTop(), current01.getPaddingRight(), (int) res.getDimension(R.dimen.ua));

        // The ConstraintLayout fills the frame's width and wraps its height.
        FrameLayout.LayoutParams positionInfo01 = new FrameLayout.LayoutParams(-1, -2);
        // The id blf is the anchor that the text column's startToEnd and baselineToBaseline
        // constraints point at.
        AvatarComponentView current010 = new AvatarComponentView(context);
        {
        current010.setId(R.id.blf);

        // A 40dp square converted to pixels. At density 3.0 this gives 120px, and the int cast
        // truncates any fractional result.
        ConstraintLayoutParams positionInfo010 = new ConstraintLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, res.getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, res.getDisplayMetrics()));

            // positionInfo010 is declared as ConstraintLayoutParams, so each of these checks holds
            // and the avatar is pinned to the parent's start and top edges.
            if (ConstraintLayoutParams.class.isInstance(positionInfo010)) {
                positionInfo010.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo010)) {
                positionInfo010.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            {
                // Applies the "size40" attribute to the avatar view, alongside the 40dp box given
                // in its params.
                AvatarAttrs avatarAttrs0 = new AvatarAttrs();
                AttrValue value0 = new AttrValue.StringValue("size40");
                avatarAttrs0.apply(value0, current010);
            }
            // prepareView runs after every attribute is set and before the view joins its parent.
            // The same order is kept for each view in this method.
            ViewHelper.prepareView(current010);

            // addView fails on a view that already has a parent, so the add happens only for a
            // detached view.
            if (current010.getParent() == null) {
                current01.addView(current010, positionInfo010);
            }
        }

        // Vertical column that holds the name line and the second text line. Its id is f4v.
        LinearLayout current011 = new LinearLayout(context);
        {
            current011.setId(R.id.f4v);
            current011.setOrientation(LinearLayout.VERTICAL);
        // A width of 0dp leaves the width to the constraints, giving 0px at any density. The
        // column stretches from the avatar's end (blf) to the album icon's start (qem), less the
        // u1 margins on each side, with a horizontal weight of 1.
        ConstraintLayoutParams positionInfo011 = new ConstraintLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);

            if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo011)) {
                positionInfo011.setMarginStart((int)res.getDimension(R.dimen.u1));
            }
            if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo011)) {
                positionInfo011.setMarginEnd((int)res.getDimension(R.dimen.u1));
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo011)) {
                // qem belongs to the album icon, which is added later. ConstraintLayout resolves
                // sibling ids at layout time, so the order in which the children are added does
                // not matter here.
                positionInfo011.endToStart = R.id.qem;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo011)) {
                positionInfo011.horizontalWeight = 1.0f;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo011)) {
                positionInfo011.startToEnd = R.id.blf;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo011)) {
                // The column aligns its baseline with the avatar, and topToTop also pins it to the
                // parent's top.
                positionInfo011.baselineToBaseline = R.id.blf;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo011)) {
                positionInfo011.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }

            // First line, id user_info. It shows one line and cuts off too-long text with an
            // ellipsis at the end.
            TuxTextView current0110 = new TuxTextView(context);
            {
                current0110.setId(R.id.user_info);
                current0110.setEllipsize(TextUtils.TruncateAt.END);
                current0110.setMaxLines(1);
                // Resolves theme attribute a2a through the context's theme. getColor(0, 0) falls
                // back to 0 (fully transparent) when the theme gives no value. After recycle the
                // array returns to the pool, so a0 must not be read again.
                int[] attrs0 = {R.attr.a2a};
                TypedArray a0 = context.getTheme().obtainStyledAttributes(attrs0);
                current0110.setTextColor(a0.getColor(0, 0));
                a0.recycle();
            LinearLayout.LayoutParams positionInfo0110 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                if (ViewGroup.MarginLayoutParams.class.isInstance(positionInfo0110)) {
                    // The u9 bottom margin separates the first line from the second.
                    positionInfo0110.bottomMargin = (int)res.getDimension(R.dimen.u9);
                }
                {
                    // Font weight 600 and then the Headline_Semibold font are bound by attribute
                    // name, each with a fresh binder and value.
                    FontAttrBinder fontAttrBinder0 = new FontAttrBinder();
                    AttrValue value0 = new AttrValue.StringValue("600");
                    fontAttrBinder0.bind("android:textFontWeight", value0, current0110);
                }
                {
                    FontAttrBinder fontAttrBinder0 = new FontAttrBinder();
                    AttrValue value0 = new AttrValue.StringValue("Headline_Semibold");
                    fontAttrBinder0.bind("app:tux_font", value0, current0110);
                }
                ViewHelper.prepareView(current0110);

                if (current0110.getParent() == null) {
                    current011.addView(current0110, positionInfo0110);
                }
            }

            // Second line, id sjj. It uses the same single-line ellipsizing, takes its colour from
            // a2i (0 fallback), gets weight 450 and the H4_Regular font, and has no margins.
            TuxTextView current0111 = new TuxTextView(context);
            {
                current0111.setId(R.id.sjj);
                current0111.setEllipsize(TextUtils.TruncateAt.END);
                current0111.setMaxLines(1);
                int[] attrs0 = {R.attr.a2i};
                TypedArray a0 = context.getTheme().obtainStyledAttributes(attrs0);
                current0111.setTextColor(a0.getColor(0, 0));
                a0.recycle();
            LinearLayout.LayoutParams positionInfo0111 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                {
                    FontAttrBinder fontAttrBinder0 = new FontAttrBinder();
                    AttrValue value0 = new AttrValue.StringValue("450");
                    fontAttrBinder0.bind("android:textFontWeight", value0, current0111);
                }
                {
                    FontAttrBinder fontAttrBinder0 = new FontAttrBinder();
                    AttrValue value0 = new AttrValue.StringValue("H4_Regular");
                    fontAttrBinder0.bind("app:tux_font", value0, current0111);
                }
                ViewHelper.prepareView(current0111);

                if (current0111.getParent() == null) {
                    current011.addView(current0111, positionInfo0111);
                }
            }

            // The column is prepared only after both text lines are inside it.
            ViewHelper.prepareView(current011);

            if (current011.getParent() == null) {
                current01.addView(current011, positionInfo011);
            }}

        // Album icon qem. Its content description is read by screen readers. It is 36dp square,
        // sits directly left of the ddn group (endToStart), and is vertically centred by its top
        // and bottom parent constraints.
        TuxIconView current012 = new TuxIconView(context);
        {
            current012.setId(R.id.qem);
            current012.setContentDescription("open album");

        ConstraintLayoutParams positionInfo012 = new ConstraintLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, res.getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, res.getDisplayMetrics()));

            if (ConstraintLayoutParams.class.isInstance(positionInfo012)) {
                positionInfo012.endToStart = R.id.ddn;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo012)) {
                positionInfo012.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo012)) {
                positionInfo012.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            {
                IconAttrBinder iconAttrBinder0 = new IconAttrBinder();
                // The tint is bound as a theme-attribute resource. The yyj icon gets the same
                // value, so both icons share one tint.
                AttrValue value0 = new AttrValue.ResourceValue("2131100654", "attr");
                iconAttrBinder0.bind("app:tux_tintColor", value0, current012);
            }
            ViewHelper.prepareView(current012);

            if (current012.getParent() == null) {
                current01.addView(current012, positionInfo012);
            }
        }

        // The ddn group uses LinearLayout's default horizontal orientation. It is pinned to the
        // parent's end, vertically centred, and lays out the second icon and then the button from
        // left to right.
        LinearLayout current013 = new LinearLayout(context);
        {
            current013.setId(R.id.ddn);
        ConstraintLayoutParams positionInfo013 = new ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (ConstraintLayoutParams.class.isInstance(positionInfo013)) {
                positionInfo013.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo013)) {
                positionInfo013.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayoutParams.class.isInstance(positionInfo013)) {
                positionInfo013.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }

            // Second icon, yyj. It is 36dp square and carries its own content description for
            // screen readers.
            TuxIconView current0130 = new TuxIconView(context);
            {
                current0130.setId(R.id.yyj);
                current0130.setContentDescription("text to photo");
            LinearLayout.LayoutParams positionInfo0130 = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, res.getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, res.getDisplayMetrics()));

                {
                    IconAttrBinder iconAttrBinder0 = new IconAttrBinder();
                    AttrValue value0 = new AttrValue.ResourceValue("2131100654", "attr");
                    iconAttrBinder0.bind("app:tux_tintColor", value0, current0130);
                }
                ViewHelper.prepareView(current0130);

                if (current0130.getParent() == null) {
                    current013.addView(current0130, positionInfo0130);
                }
            }

            // Button yx6. Its text comes from a string resource id, ViewUtils.setButtonVariant
            // receives 8 as given, and its width is capped at 200dp.
            ActionButton2 button0 = new ActionButton2(context);
            {
                button0.setId(R.id.yx6);
                button0.setText(2131851799);
                ViewUtils.setButtonVariant(8, button0);
                button0.setMaxWidth((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, res.getDisplayMetrics()));
            // This is a new params object declared in its own block, separate from the icon's
            // params of the same name. It gives the button wrap width and a fixed 32dp height.
            LinearLayout.LayoutParams positionInfo0130 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, res.getDisplayMetrics()));

                {
                    // The enabled state, the start icon (a raw resource), the capsule shape and
                    // the small size are bound by attribute name in this order, each with a new
                    // binder.
                    ButtonAttrBinder attrBinder0 = new ButtonAttrBinder();
                    AttrValue value0 = new AttrValue.StringValue("true");
                    attrBinder0.bind("android:enabled", value0, button0);
                }
                {
                    ButtonAttrBinder attrBinder0 = new ButtonAttrBinder();
                    AttrValue value0 = new AttrValue.ResourceValue("2130774440", "raw");
                    attrBinder0.bind("app:tux_iconStart", value0, button0);
                }
                {
                    ButtonAttrBinder attrBinder0 = new ButtonAttrBinder();
                    AttrValue value0 = new AttrValue.StringValue("true");
                    attrBinder0.bind("app:tux_buttonCapsule", value0, button0);
                }
                {
                    ButtonAttrBinder attrBinder0 = new ButtonAttrBinder();
                    AttrValue value0 = new AttrValue.StringValue("small");
                    attrBinder0.bind("app:tux_buttonSize", value0, button0);
                }
                ViewHelper.prepareView(button0);

                if (button0.getParent() == null) {
                    current013.addView(button0, positionInfo0130);
                }
            }

            // The group is prepared and attached last among the four row parts. Its id ddn must
            // exist for the album icon's endToStart to resolve.
            ViewHelper.prepareView(current013);

            if (current013.getParent() == null) {
                current01.addView(current013, positionInfo013);
            }}

        // The ConstraintLayout is prepared once all four children are present, and then goes into
        // the root frame.
        ViewHelper.prepareView(current01);

        if (current01.getParent() == null) {
            current0.addView(current01, positionInfo01);
        }}

    // The root is prepared and given the params from the start of the method only after its whole
    // subtree is built.
    ViewHelper.prepareView(current0);
    ViewUtils.applyLayoutParams(current0, positionInfo0);

    // A non-null container with attachToTarget false leaves the root detached. When attachToTarget
    // is true, addView(View) keeps the params the root already carries.
    if (container != null) {
        if (!attachToTarget) {
        }else {
        container.addView(current0);}
    }

    // The root is returned in every case, attached or not.
    return current0;
    }
}
