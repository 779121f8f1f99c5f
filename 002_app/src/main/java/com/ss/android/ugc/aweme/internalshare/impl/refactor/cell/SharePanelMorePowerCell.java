/*
 * Draws the trailing "more" entry of the share panel: an icon on a round background with a title
 * underneath. View creation sizes the cell from the share source's style, or falls back to 62dp
 * wide and leaves the icon's layout size as is. It then fixes the title's margin, color, font and
 * content description, and binds the icon's click. Binding chooses a chevron or a magnifying-glass
 * icon by actionType and writes "button_source" and "rank_num" into the share package's extras. On
 * attach, the cell notifies IContactActionAbility.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell;

import app.ui.ViewUtils;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.AbilityHost;
import app.ui.DpConverter;
import app.ui.AbilityLocator;
import app.ui.DimenUtils;
import app.ui.ListItem2;
import app.ui.GradientDrawableBuilder;
import app.ui.ShareCellStyle;
import app.ui.ItemStyle;
import app.ui.SharePackageHolder;
import app.ui.StringResolver6;
import app.ui.MorePowerClickListener;
import app.ui.MoreIconFactory;
import app.ui.MoreTitleFactory;
import app.ui.MoreItem;
import app.ui.MoreActionType;
import app.ui.PlainClickListener;
import app.ui.TuxIconParams;
import app.ui.RtlUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IContactActionAbility;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import scope.FragmentScopes;

import compat.AppConfig;

public final class SharePanelMorePowerCell extends AbsSharePanelPowerCell {
    public final LazyValue iconView = LazyFactory.lazy(new MoreIconFactory(this));
    public final LazyValue titleView = LazyFactory.lazy(new MoreTitleFactory(this));


    public final TuxIconView getIconView() {
        return (TuxIconView) this.iconView.getValue();
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        
        // This uses string resource mi1 on the title. It must run before the content description
        // is copied from the title text below.
        StringResolver6.applyHint(
                online.lihon.tiktok.R.string.mi1, 
                (TuxTextView) this.titleView.getValue());
        
        SharePackageHolder shareSource = getSharePanelSource();
        ShareCellStyle style = shareSource != null ? shareSource.cellStyle : null;
        if (style == null) {
            style = new ShareCellStyle(0, null, 2047);
        }
        ItemStyle itemStyle = style.itemStyle;
        
        // Both branches set the item width. Only a present itemStyle replaces the icon's layout
        // params with new square LinearLayout params of avatarSize.
        if (itemStyle != null) {
            int width = itemStyle.width;
            this.itemView.getLayoutParams().width = width;
            
            View iconView = this.getIconView();
            int iconSize = itemStyle.avatarSize;
            ViewUtils.setLayoutParams(
                    iconView, 
                    new LinearLayout.LayoutParams(iconSize, iconSize));
        } else {
            // For example, 62dp is converted to pixels by DimenUtils.px. The icon keeps the size
            // given by the layout.
            this.itemView.getLayoutParams().width = DimenUtils.px(DpConverter.dp(62));
        }
        
        TuxTextView titleTextView = (TuxTextView) this.titleView.getValue();
        if (titleTextView != null) {
            LinearLayout.LayoutParams params = null;
            ViewGroup.LayoutParams currentParams = titleTextView.getLayoutParams();
            // Only LinearLayout params get the 8dp top margin. Any other params type leaves params
            // null before it is passed on.
            if (currentParams instanceof LinearLayout.LayoutParams) {
                params = (LinearLayout.LayoutParams) currentParams;
            }
            if (params != null) {
                params.topMargin = DimenUtils.px(DpConverter.dp(8));
            }
            ViewUtils.applyLayoutParams((View) titleTextView, params);
            
            if (itemStyle != null) {
                Integer textColor = itemStyle.textColor;
                if (textColor != null) {
                    titleTextView.setTextColor(textColor.intValue());
                }
            }
            
            // Accessibility for the whole item reads the title's current text, which is set by the
            // hint call earlier in this method.
            this.itemView.setContentDescription(titleTextView.getText());
            
            if (itemStyle != null) {
                Integer titleFont = itemStyle.titleFont;
                if (titleFont != null) {
                    titleTextView.setTuxFont(titleFont.intValue());
                }
            }
        }
        
        View iconView = this.getIconView();
        // The click listener goes on the icon, while the item view is given a PlainClickListener
        // on each bind.
        ViewUtils.bindClickListener(new MorePowerClickListener(this), iconView);
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        
        MoreItem moreItem = (MoreItem) this.getItem();
        if (moreItem == null) return;
        
        AbilityHost host = FragmentScopes.hostOf(this);
        if (host == null) return;
        
        IContactActionAbility ability = (IContactActionAbility) 
                AbilityLocator.locate(host, IContactActionAbility.class, null);
        if (ability != null) {
            ability.onCellAttached(moreItem);
        }
    }

    @Override
    public final void onBindItemView(ListItem2 item) {
        MoreItem moreItem = (MoreItem) item;
        
        Drawable drawable;
        // Only RIGHT_ARROW selects the chevron. Every other action type gets the magnifying-glass
        // icon.
        if (moreItem.actionType == MoreActionType.RIGHT_ARROW) {
            int arrowRes = online.lihon.tiktok.R.raw.icon_chevron_right_ltr;
            Context context = getIconView().getContext();
            drawable = this.buildIconDrawable(arrowRes, context);
        } else {
            int searchIconRes = online.lihon.tiktok.R.raw.icon_magnifying_glass_fill;
            Context context = getIconView().getContext();
            drawable = this.buildIconDrawable(searchIconRes, context);
        }
        getIconView().setImageDrawable(drawable);
        
        AppConfig.bindClick(this.itemView, new PlainClickListener());
        
        SharePackageHolder shareSource = getSharePanelSource();
        if (shareSource != null) {
            BaseSharePackage sharePackage = shareSource.sharePackage;
            if (sharePackage != null) {
                Bundle extras = sharePackage.extras;
                if (extras != null) {
                    // This writes into the share package's own extras Bundle, so whichever "more"
                    // cell binds last sets "button_source" and "rank_num". The position comes from
                    // getBindingAdapterPosition, which is RecyclerView.NO_POSITION (-1) when the
                    // holder is not bound to an adapter.
                    String enterMethod = extras.getString("enter_method");
                    ViewUtils.putString("button_source", enterMethod, extras);
                    int position = this.getBindingAdapterPosition();
                    extras.putInt("rank_num", position);
                }
            }
        }
    }

    /**
     * Builds a tinted icon over a filled round background, both sized from the style when one
     * exists. For example, with avatarSize 96 the background is 96 by 96 with radius 48, and an
     * odd size such as 45 gives radius 22.5. Without a style the icon is 24dp and the background
     * 48dp, both converted to pixels, with radius dp(24).
     */
    public final Drawable buildIconDrawable(int iconRes, Context context) {
        SharePackageHolder shareSource = getSharePanelSource();
        ShareCellStyle style = shareSource != null ? shareSource.cellStyle : null;
        ItemStyle itemStyle = style != null ? style.itemStyle : null;
        
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.resId = iconRes;
        
        if (itemStyle != null) {
            // iconSize sets both icon dimensions, which keeps the icon square.
            iconParams.height = iconParams.width = itemStyle.iconSize;
        } else {
            iconParams.width = DimenUtils.px(DpConverter.dp(24));
            iconParams.height = DimenUtils.px(DpConverter.dp(24));
        }
        iconParams.tintAttr = online.lihon.tiktok.R.attr.a2c;
        
        TuxIconDrawable iconDrawable = iconParams.build(context);
        
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        backgroundBuilder.colorAttr = online.lihon.tiktok.R.attr.br;
        
        if (itemStyle != null) {
            backgroundBuilder.radius = itemStyle.avatarSize / 2.0f;
            backgroundBuilder.width = backgroundBuilder.height = itemStyle.avatarSize;
        } else {
            backgroundBuilder.radius = DpConverter.dp(24);
            backgroundBuilder.height = DimenUtils.px(DpConverter.dp(48));
            backgroundBuilder.width = DimenUtils.px(DpConverter.dp(48));
        }
        
        // RtlUtils.combine receives the icon drawable and the built background drawable and
        // returns the drawable used for the icon view.
        return RtlUtils.combine(iconDrawable, backgroundBuilder.build(context));
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.cp0;
    }

}
