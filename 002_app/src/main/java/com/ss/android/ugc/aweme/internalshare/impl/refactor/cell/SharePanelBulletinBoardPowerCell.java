/*
 * Renders a bulletin-board entry in the share panel: a title, an avatar, a "new" badge, and a
 * check view that swaps with an action view. View creation hides the children from accessibility,
 * applies margins, an optional rounded background color taken from the share package extras, and
 * the cell style, then binds one shared listener to three children. A full bind fills the content
 * and selection state, while a payload bind only refreshes the selection. On attach, the cell
 * notifies IContactActionAbility after the base-class listeners are bound.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell;

import app.ui.ViewUtils;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.AbilityHost;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.AbilityLocator;
import app.ui.DimenUtils;
import app.ui.ListItem2;
import app.ui.GradientDrawableBuilder;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.UrlModelConverter;
import app.ui.ShareCellStyle;
import app.ui.ShareEventReporter;
import app.ui.CheckableView2;
import app.ui.SharePackageHolder;
import app.ui.SelectionState;
import app.ui.ViewEnabler;
import app.ui.BulletinItem;
import app.ui.BulletinData;
import app.ui.BulletinDetailInfo;
import app.ui.BulletinItemClickListener;
import app.ui.BulletinBoardClickListener;
import app.ui.BulletinTitleFactory;
import app.ui.BulletinAvatarFactory;
import app.ui.BulletinCheckFactory;
import app.ui.BulletinActionFactory;
import app.ui.BulletinBackgroundFactory;
import app.ui.BulletinNewBadgeFactory;
import app.ui.ItemStyle;

import android.os.Bundle;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IContactActionAbility;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import scope.FragmentScopes;

import java.util.List;

import compat.AppConfig;

public final class SharePanelBulletinBoardPowerCell extends AbsSharePanelPowerCell {
    /**
     * All six views resolve lazily through their factories. The getters cast without null checks,
     * so the layout must provide every view the code below dereferences.
     */
    public final LazyValue titleView = LazyFactory.lazy(new BulletinTitleFactory(this));
    public final LazyValue avatarView = LazyFactory.lazy(new BulletinAvatarFactory(this));
    public final LazyValue checkView = LazyFactory.lazy(new BulletinCheckFactory(this));
    public final LazyValue actionView = LazyFactory.lazy(new BulletinActionFactory(this));
    public final LazyValue backgroundView = LazyFactory.lazy(new BulletinBackgroundFactory(this));
    public final LazyValue newBadgeView = LazyFactory.lazy(new BulletinNewBadgeFactory(this));

    public final SmartAvatarImageView getAvatarView() {
        return (SmartAvatarImageView) this.avatarView.getValue();
    }

    public final TuxTextView getTitleView() {
        return (TuxTextView) this.titleView.getValue();
    }

    public final CheckableView2 getCheckView() {
        return (CheckableView2) this.checkView.getValue();
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        
        // The value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO for every child view. The title is then
        // made the label of the check view by that view's id.
        getTitleView().setImportantForAccessibility(2);
        getAvatarView().setImportantForAccessibility(2);
        ((View) this.actionView.getValue()).setImportantForAccessibility(2);
        getCheckView().setImportantForAccessibility(2);
        ((View) this.backgroundView.getValue()).setImportantForAccessibility(2);
        getTitleView().setLabelFor(getCheckView().getId());
        // Both margin arguments are 20dp converted to pixels.
        ViewEnabler.setMargins((View) this.backgroundView.getValue(), 
                DimenUtils.px(DpConverter.dp(20)), 
                DimenUtils.px(DpConverter.dp(20)));
        
        SharePackageHolder shareSource = getSharePanelSource();
        
        if (shareSource != null) {
            BaseSharePackage sharePackage = shareSource.sharePackage;
            if (sharePackage != null) {
                Bundle extras = sharePackage.extras;
                if (extras != null) {
                    // Only when the extras hold this key is the background replaced, by a drawable
                    // with a 200dp corner radius. Otherwise the layout's own background stays.
                    Integer sheetBackgroundColor = ShareEventReporter.extractInt(extras, "key_sheet_background_color");
                    if (sheetBackgroundColor != null) {
                        int color = sheetBackgroundColor.intValue();
                        View backgroundView = (View) this.backgroundView.getValue();
                        GradientDrawableBuilder drawableBuilder = new GradientDrawableBuilder();
                        drawableBuilder.color = color;
                        drawableBuilder.radius = DpConverter.dp(200);
                        backgroundView.setBackground(drawableBuilder.build(this.itemView.getContext()));
                    }
                }
            }
        }
        
        ShareCellStyle style = shareSource != null ? shareSource.cellStyle : null;
        // This is the same default-style fallback as in the other cells, so maxLines below always
        // has a style to read.
        if (style == null) {
            style = new ShareCellStyle(0, null, 2047);
        }
        
        ItemStyle itemStyle = style.itemStyle;
        if (itemStyle != null) {
            int width = itemStyle.width;
            this.itemView.getLayoutParams().width = width;
            
            SmartAvatarImageView avatarView = getAvatarView();
            // avatarSize is applied as a square pixel size to the avatar's existing layout params.
            avatarView.getLayoutParams().width = itemStyle.avatarSize;
            avatarView.getLayoutParams().height = itemStyle.avatarSize;
            
            Integer titleFont = itemStyle.titleFont;
            if (titleFont != null) {
                int fontRes = titleFont.intValue();
                getTitleView().setTuxFont(fontRes);
            }
        }
        
        // This is the same 8dp title padding call as in SharePanelAggregationPowerCell.
        RtlUtils.setPadding(getTitleView(), null, 
                DimenUtils.px(DpConverter.dp(8)), 
                null, null, false, 29);
        
        TuxTextView titleView = getTitleView();
        // When the style or its textColor is missing, the attribute a2a is used instead. Both
        // cases pass through setTextColorRes.
        int textColorAttr = itemStyle != null && itemStyle.textColor != null ? 
                itemStyle.textColor.intValue() : online.lihon.tiktok.R.attr.a2a;
        titleView.setTextColorRes(textColorAttr);
        
        getTitleView().setMaxLines(style.maxLines);
        
        // One listener instance is shared by the avatar touch, title focus and check hover
        // bindings.
        BulletinBoardClickListener clickListener = new BulletinBoardClickListener(this);
        ViewUtils.bindTouchListener(getAvatarView(), clickListener);
        ViewUtils.bindFocusListener(getTitleView(), clickListener);
        ViewUtils.bindHoverListener(getCheckView(), clickListener);
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        
        // The item is null before any bind. The host and the ability can also be missing, and each
        // case returns early without notifying.
        BulletinItem item = (BulletinItem) getItem();
        if (item == null) return;
        
        AbilityHost host = FragmentScopes.hostOf(this);
        if (host == null) return;
        
        IContactActionAbility ability = (IContactActionAbility) 
                AbilityLocator.locate(host, IContactActionAbility.class, null);
        if (ability != null) {
            ability.onCellAttached(item);
        }
    }

    @Override
    public final void onBindItemView(ListItem2 item) {
        BulletinItem bulletinItem = (BulletinItem) item;
        // bulletinItem.data must be non-null. Without detail info, nothing here runs, including
        // the click binding and the selection update.
        BulletinDetailInfo detailInfo = bulletinItem.data.getBbDetailInfo();
        if (detailInfo != null) {
            BulletinData data = bulletinItem.data;
            
            getTitleView().setText((CharSequence) detailInfo.title);
            
            String avatarUrl = detailInfo.avatarUrl;
            // The request is given its target first and then submitted. A null URL leaves the
            // avatar with whatever image it had before.
            if (avatarUrl != null) {
                ImageRequest2 avatarRequest = ImageLoader.load(
                        UrlModelConverter.convertUrl(avatarUrl));
                avatarRequest.into(getAvatarView());
                ViewUtils.submit(avatarRequest);
            }
            
            View newBadgeView = (View) this.newBadgeView.getValue();
            boolean isFirstShow = data.isFirstShow();
            // The value 0 is VISIBLE and 8 is GONE, so the badge appears only when isFirstShow is
            // true.
            int visibility = isFirstShow ? 0 : 8;
            ViewUtils.setVisibility(visibility, newBadgeView);
            
            // The item click listener is rebound on every full bind.
            AppConfig.bindClick(this.itemView, new BulletinItemClickListener(this));
            
            updateSelectionState(bulletinItem.selection);
        }
    }

    @Override
    public final void onBindItemView(ListItem2 item, List payloads) {
        BulletinItem bulletinItem = (BulletinItem) item;
        
        // Payload-based rebinds go through the superclass first. An empty payload list gets only
        // that handling, and a non-empty one also refreshes the check and action views and the
        // avatar alpha.
        super.onBindItemView(bulletinItem, payloads);
        
        if (!payloads.isEmpty()) {
            updateSelectionState(bulletinItem.selection);
        }
    }

    /**
     * State 1 shows the check view as selected and checked and hides the action view. Any other
     * value hides the check view and shows the action view. state and state.dim must be non-null.
     */
    public final void updateSelectionState(SelectionState state) {
        if (state.state == 1) {
            ViewUtils.setVisibility(0, getCheckView());
            getCheckView().setSelected(true);
            getCheckView().setChecked(true);
            ViewUtils.setVisibility(8, (View) this.actionView.getValue());
        } else {
            ViewUtils.setVisibility(8, getCheckView());
            ViewUtils.setVisibility(0, (View) this.actionView.getValue());
        }
        
        // A dimmed item draws only its avatar at 34% opacity. Everything else keeps full opacity.
        float alpha = state.dim.dimmed ? 0.34f : 1.0f;
        ViewUtils.setAlpha(getAvatarView(), alpha);
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.fdy;
    }

}
