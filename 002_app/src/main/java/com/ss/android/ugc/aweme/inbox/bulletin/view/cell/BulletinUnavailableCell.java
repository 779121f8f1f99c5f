/*
 * Renders a bulletin message whose content can't be shown, replacing it with an icon and a message
 * chosen by card type. The replacement widgets live in a ViewStub wrapped by UnavailableHolder,
 * which is created by whichever of initLazyWidgets or updateAbilityViews runs first. Both generic
 * onBindItemView overloads cast their item and forward to the UnavailableItem overload. That
 * overload runs the base bind, fills the holder and shows the stub. bindEmojiWidget separately
 * restyles the content area with a rounded background and fixed spacing.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell;

import common.CellBackgrounds;
import common.CellRoundingHolder;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import common.LayoutParamsUtils;
import app.ui.LayoutTarget;
import common.ListItem;
import common.RoundingParams;
import common.StringResolver;
import app.ui.TuxIconParams;
import common.UnavailableHolder;
import common.UnavailableItem;
import common.ViewHideUtils;
import common.ViewUtils;
import app.ui.ViewVisibility;

import android.view.ViewGroup;
import android.view.ViewStub;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

public final class BulletinUnavailableCell extends BulletinBaseCell {
    /**
     * Null until one of the two init hooks runs; the typed bind returns early while it is still
     * null.
     */
    public UnavailableHolder unavailableStubHolder;

    @Override
    public final void initLazyWidgets() {
        super.initLazyWidgets();
        // The null check creates the holder only once, so running both hooks doesn't wrap the stub
        // twice.
        if (this.unavailableStubHolder == null) {
            this.unavailableStubHolder = new UnavailableHolder((ViewStub) this.itemView.findViewById(online.lihon.tiktok.R.id.d7f));
        }
    }

    @Override
    public final void updateAbilityViews() {
        super.updateAbilityViews();
        if (this.unavailableStubHolder == null) {
            this.unavailableStubHolder = new UnavailableHolder((ViewStub) this.itemView.findViewById(online.lihon.tiktok.R.id.d7f));
        }
    }

    @Override
    public final void onBindItemView(BulletinBaseItem item) {
        // Both generic overloads funnel into the typed bind, so the base class path and the list
        // path produce the same result.
        onBindItemView((UnavailableItem) item);
    }

    @Override
    public final void bindEmojiWidget(CellRoundingHolder holder, BulletinBaseItem data) {
        UnavailableItem unavailableItem = (UnavailableItem) data;
        LayoutTarget contentLayout = getContentView();
        // Without a content view or rounding params the layout is left unchanged.
        if (contentLayout == null) {
            return;
        }
        RoundingParams roundingParams = holder.roundingParams;
        if (roundingParams == null) {
            return;
        }
        // The background shape comes from the holder's rounding params together with the item's
        // spaceEnd.
        contentLayout.setBackground(CellBackgrounds.createBackground(this.itemView.getContext(), roundingParams, unavailableItem.spaceEnd));
        ViewGroup.MarginLayoutParams layoutParams = LayoutParamsUtils.getMarginLayoutParams(contentLayout);
        if (layoutParams != null) {
            layoutParams.setMarginEnd(DimenUtils.px(DpConverter.dp(4)));
        }
        // Writing the params back applies the 4dp end margin set just above.
        ViewUtils.updateLayoutParams(contentLayout, layoutParams);
        // Arguments run left, top, right, bottom: 12dp horizontally and 10dp vertically.
        contentLayout.setPadding(DimenUtils.px(DpConverter.dp(12)), DimenUtils.px(DpConverter.dp(10)), DimenUtils.px(DpConverter.dp(12)), DimenUtils.px(DpConverter.dp(10)));
    }

    public final void onBindItemView(UnavailableItem data) {
        super.onBindItemView(data);
        UnavailableHolder holder = this.unavailableStubHolder;
        if (holder == null) {
            return;
        }
        // TEXT, LINK and VOICE hide the icon and share one message. Every other listed type makes
        // the icon visible before setting its own glyph, because a recycled view may still have it
        // hidden from an earlier text-type bind. All icons use the same tint attribute.
        switch (data.cardType) {
            case TEXT:
            case LINK:
            case VOICE:
                ViewHideUtils.hide(holder.getIcon());
                holder.getTitle().setText(StringResolver.getString(2131828467));
                break;
            case IMAGE:
                ViewVisibility.setVisibility(0, holder.getIcon());
                holder.getTitle().setText(StringResolver.getString(2131828464));
                TuxIconView icon = holder.getIcon();
                TuxIconParams tuxIconParams = new TuxIconParams();
                tuxIconParams.iconRes = online.lihon.tiktok.R.raw.icon_image_alt_1_fill;
                tuxIconParams.tintAttr = online.lihon.tiktok.R.attr.a0p;
                icon.setTuxIcon(tuxIconParams);
                break;
            case FORWARD:
                ViewVisibility.setVisibility(0, holder.getIcon());
                holder.getTitle().setText(StringResolver.getString(2131828466));
                TuxIconView icon2 = holder.getIcon();
                TuxIconParams tuxIconParams2 = new TuxIconParams();
                tuxIconParams2.iconRes = online.lihon.tiktok.R.raw.icon_camera_x;
                tuxIconParams2.tintAttr = online.lihon.tiktok.R.attr.a0p;
                icon2.setTuxIcon(tuxIconParams2);
                break;
            case LYNX_CARD:
                ViewVisibility.setVisibility(0, holder.getIcon());
                TuxIconView icon3 = holder.getIcon();
                TuxIconParams tuxIconParams3 = new TuxIconParams();
                tuxIconParams3.iconRes = online.lihon.tiktok.R.raw.icon_exclamation_mark_triangle_inline;
                tuxIconParams3.tintAttr = online.lihon.tiktok.R.attr.a0p;
                icon3.setTuxIcon(tuxIconParams3);
                holder.getTitle().setText(StringResolver.getString(2131828469));
                break;
            case LIVE_ROOM:
                ViewVisibility.setVisibility(0, holder.getIcon());
                TuxIconView icon4 = holder.getIcon();
                TuxIconParams tuxIconParams4 = new TuxIconParams();
                tuxIconParams4.iconRes = online.lihon.tiktok.R.raw.icon_live_wave_fill;
                tuxIconParams4.tintAttr = online.lihon.tiktok.R.attr.a0p;
                icon4.setTuxIcon(tuxIconParams4);
                holder.getTitle().setText(StringResolver.getString(2131828468));
                break;
            case POLL:
                ViewVisibility.setVisibility(0, holder.getIcon());
                holder.getTitle().setText(StringResolver.getString(2131828286));
                TuxIconView icon5 = holder.getIcon();
                TuxIconParams tuxIconParams5 = new TuxIconParams();
                tuxIconParams5.iconRes = online.lihon.tiktok.R.raw.icon_poll_fill_ltr;
                tuxIconParams5.tintAttr = online.lihon.tiktok.R.attr.a0p;
                icon5.setTuxIcon(tuxIconParams5);
                break;
            // Unlisted types leave the icon and title as they were; the stub below is still shown.
            default:
                break;
        }
        // Runs after the switch, so the stub becomes visible whatever the card type.
        ViewVisibility.setVisibility(0, holder.stubView);
    }

    @Override
    public final void onBindItemView(ListItem item) {
        onBindItemView((UnavailableItem) item);
    }
}
