/*
 * Builds a horizontal row that fills its parent, inset 68dp at the start. The row holds three
 * children in left-to-right order: a content slot that takes the free width, a FrameLayout
 * wrapping a RelationButton that starts hidden, and a 40dp-wide icon pinned to the top. Each child
 * is configured and then added to the row, so changing the order of these blocks changes the order
 * on screen. The row's own params are applied after its children are in place, and the row joins
 * the parent only when attach is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

import attrbinder.ButtonAttrBinder;
import attrbinder.IconAttrBinder;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class friends_tab_v3_top_area implements ViewFactory {
    @Override
    public final View createView(final Context context, final ViewGroup viewGroup, boolean attach) {
        final Resources resources = context.getResources();
        LinearLayout container = new LinearLayout(context);
            container.setId(R.id.o9l);
        container.setGravity(16);
        container.setOrientation(0);
        // -1 is MATCH_PARENT for both width and height; the 68dp start margin is 204px at density
        // 3.0.
        final ViewGroup.MarginLayoutParams containerLP = ViewHelper.createLayoutParams(-1, -1, viewGroup);
        if (ViewGroup.MarginLayoutParams.class.isInstance(containerLP))
            containerLP.setMarginStart((int) TypedValue.applyDimension(1, 68f, resources.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(containerLP))
            containerLP.setMarginEnd((int) resources.getDimension(R.dimen.uo));

        FrameLayout contentSlot = new FrameLayout(context);
            contentSlot.setId(R.id.is3);
        // A zero width with weight 1 lets the slot take the leftover space. The button frame and
        // icon are measured first and the slot gets the rest: in a 600px row, with 120px for the
        // icon, 60px for the button frame and a 15px end margin, the slot gets 405px.
        final LinearLayout.LayoutParams contentSlotLP = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 0f, resources.getDisplayMetrics()), -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(contentSlotLP))
            contentSlotLP.setMarginEnd((int) TypedValue.applyDimension(1, 5f, resources.getDisplayMetrics()));
        if (LinearLayout.LayoutParams.class.isInstance(contentSlotLP))
            contentSlotLP.weight = 1;
        ViewHelper.prepareView(contentSlot);
        if (contentSlot.getParent() == null)
            container.addView(contentSlot, contentSlotLP);

        FrameLayout buttonContainer = new FrameLayout(context);
            buttonContainer.setId(R.id.ctn);
        final LinearLayout.LayoutParams buttonContainerLP = new LinearLayout.LayoutParams(-2, -2);

        RelationButton button = new RelationButton(context);
            button.setId(R.id.u68);
            // Once the text reaches the 40dp maximum width, it is cut off with an ellipsis at the
            // end.
            button.setEllipsize(TextUtils.TruncateAt.END);
            button.setMaxWidth((int) TypedValue.applyDimension(1, 40f, resources.getDisplayMetrics()));
            // Each setPadding call changes one side and copies the other three back, so left and
            // right padding both come from the same dimension while top and bottom keep the
            // button's own values.
            button.setPadding((int) resources.getDimension(R.dimen.ty), button.getPaddingTop(), button.getPaddingRight(), button.getPaddingBottom());
            button.setPadding(button.getPaddingLeft(), button.getPaddingTop(), (int) resources.getDimension(R.dimen.ty), button.getPaddingBottom());
            // Visibility 8 is GONE, so the button takes no space and draws nothing until it is
            // made visible.
            ViewUtils.setVisibility(8, button);
        // The button has a fixed 24dp height and wraps its width; it sits inside the FrameLayout
        // and not directly in the row.
        final FrameLayout.LayoutParams buttonLP = new FrameLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 24f, resources.getDisplayMetrics()));
        new ButtonAttrBinder();
        // These binders set in code the tux attributes a layout file would give as app:
        // attributes: a tiny button size, a semibold font and a 10dp minimum text size.
        ButtonAttrBinder.bind("app:tux_buttonSize", new AttrValue.StringValue("tiny"), button);
        ButtonAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Semibold"), button);
        ButtonAttrBinder.bind("app:tux_minTextSize", new AttrValue.DimensionValue("10", "dp"), button);
        ViewHelper.prepareView(button);
        if (button.getParent() == null)
            buttonContainer.addView(button, buttonLP);
        ViewHelper.prepareView(buttonContainer);
        if (buttonContainer.getParent() == null)
            container.addView(buttonContainer, buttonContainerLP);

        TuxIconView moreIcon = new TuxIconView(context);
            moreIcon.setId(R.id.tv_more_op);
            moreIcon.setImportantForAccessibility(2);
        // The icon is 40dp wide, and its height comes from a dimension. Gravity 48 is TOP, so this
        // one child sits at the top instead of following the row's vertical centering. Only the
        // LinearLayout check applies, since the params object is a LinearLayout.LayoutParams.
        final LinearLayout.LayoutParams moreIconLP = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 40f, resources.getDisplayMetrics()), (int) resources.getDimension(R.dimen.uc));
        if (LinearLayout.LayoutParams.class.isInstance(moreIconLP))
            moreIconLP.gravity = 48;
        if (FrameLayout.LayoutParams.class.isInstance(moreIconLP))
            ((FrameLayout.LayoutParams) (Object) moreIconLP).gravity = 48;
        if (GravityFrameLayout.LayoutParams.class.isInstance(moreIconLP))
            ((GravityFrameLayout.LayoutParams) (Object) moreIconLP).gravity = 48;
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130773691", "raw"), moreIcon);
        IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("16", "dp"), moreIcon);
        IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("16", "dp"), moreIcon);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), moreIcon);
        ViewHelper.prepareView(moreIcon);
        // The icon is added last, so it ends up at the far end of the row.
        if (moreIcon.getParent() == null)
            container.addView(moreIcon, moreIconLP);
        ViewHelper.prepareView(container);
        ViewUtils.setLayoutParams(container, containerLP);
        if (viewGroup != null && attach)
            viewGroup.addView(container);
        return container;
    }
}
