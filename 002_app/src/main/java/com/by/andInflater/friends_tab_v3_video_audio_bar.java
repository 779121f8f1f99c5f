/*
 * Builds a 54dp-tall bar laid out by ConstraintLayout, holding a square icon pinned to the
 * bottom-end corner and a card that fills the space from the start edge up to that icon. The
 * card's constraints name the icon's id, so the icon's id and the card's anchors must change
 * together. Each child is finished and attached before the root gets its own layout params. The
 * root joins the caller's parent only when inflate is true.
 */
package com.by.andInflater;

import app.ui.CardView2;
import app.ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;

import tuxattr.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class friends_tab_v3_video_audio_bar implements ViewFactory {

    @Override
    public final View createView(final Context context, ViewGroup parent, boolean inflate) {
        final Resources res = context.getResources();
        ConstraintLayout view = new ConstraintLayout(context);
        view.setId(R.id.video_audio_bar);
        // Unit 1 of applyDimension is dip, so the height scales with screen density. At density
        // 2.625, 54 × 2.625 = 141.75, and the int cast truncates this to 141 px; width -1 is
        // MATCH_PARENT.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.generateLayoutParams(-1, (int)TypedValue.applyDimension(1, 54F, res.getDisplayMetrics()), parent);
        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setId(R.id.pmd);
        tuxIconView.setContentDescription("mute");
        // Width and height come from the same dimension, so the icon stays square; getDimension
        // returns pixels as a float, and the cast drops any fraction.
        final ConstraintLayoutParams iconParams = new ConstraintLayoutParams((int)res.getDimension(R.dimen.ue), (int)res.getDimension(R.dimen.ue));
        if (LinearLayout.LayoutParams.class.isInstance(iconParams)) ((LinearLayout.LayoutParams) (Object) iconParams).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        if (FrameLayout.LayoutParams.class.isInstance(iconParams)) ((FrameLayout.LayoutParams) (Object) iconParams).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        if (GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) ((GravityFrameLayout.LayoutParams) (Object) iconParams).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        if (iconParams instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams)iconParams).setMarginEnd((int)res.getDimension(R.dimen.ty));
        if (iconParams instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams)iconParams).bottomMargin = (int)res.getDimension(R.dimen.ux);
        // Constraining bottom and end to the parent puts the icon in the bottom-end corner, which
        // flips sides in right-to-left layouts; the margins above inset it from those two edges.
        if (iconParams instanceof ConstraintLayoutParams) ((ConstraintLayoutParams)iconParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        if (iconParams instanceof ConstraintLayoutParams) ((ConstraintLayoutParams)iconParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        new IconAttrBinder();
        IconAttrBinder.setAttr("app:tux_icon", new AttrValue.ResourceValue("2130774773", "raw"), tuxIconView);
        IconAttrBinder.setAttr("app:tux_iconHeight", new AttrValue.ResourceValue("2131296968", "dimen"), tuxIconView);
        IconAttrBinder.setAttr("app:tux_iconWidth", new AttrValue.ResourceValue("2131296968", "dimen"), tuxIconView);
        IconAttrBinder.setAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), tuxIconView);
        ViewHelper.finishInflate(tuxIconView);
        // Android throws when a view that already has a parent is added again, so the add runs
        // only while the icon is still unattached.
        if (tuxIconView.getParent() == null) {
            view.addView(tuxIconView, iconParams);
        }
        CardView2 cardView2 = new CardView2(context, null);
        cardView2.setId(R.id.pno);
        final ConstraintLayoutParams cardParams = new ConstraintLayoutParams(-1, -2);
        if (cardParams instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams)cardParams).setMarginStart((int)res.getDimension(R.dimen.ux));
        if (cardParams instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams)cardParams).setMarginEnd((int)res.getDimension(R.dimen.ux));
        // Tying the card's top and bottom to the icon centres it vertically on the icon's span.
        // Horizontally it runs from the parent's start to the icon's start.
        if (cardParams instanceof ConstraintLayoutParams) ((ConstraintLayoutParams)cardParams).bottomToBottom = R.id.pmd;
        if (cardParams instanceof ConstraintLayoutParams) ((ConstraintLayoutParams)cardParams).endToStart = R.id.pmd;
        // A bias of 0 pushes the card to the start of that span whenever it is narrower than the
        // span, instead of centring it.
        if (cardParams instanceof ConstraintLayoutParams) ((ConstraintLayoutParams)cardParams).horizontalBias = 0F;
        if (cardParams instanceof ConstraintLayoutParams) ((ConstraintLayoutParams)cardParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        if (cardParams instanceof ConstraintLayoutParams) ((ConstraintLayoutParams)cardParams).topToTop = R.id.pmd;
        ViewHelper.finishInflate(cardView2);
        if (cardView2.getParent() == null) {
            view.addView(cardView2, cardParams);
        }
        ViewHelper.finishInflate(view);
        // The root's params are applied only after both children are attached. If parent is null
        // or inflate is false, the bar is returned detached for the caller to add.
        ViewUtils.applyLayoutParams(view, rootParams);
        if (parent != null && inflate){
            parent.addView(view);
        }
        return view;
    }
}
