/*
 * Renders one live room as a feed card with a sized preview box, cover image, viewer count, title,
 * owner avatar, nickname and optional badge, and can play the room's stream inside that box.
 * onBindItemView fills the views from the bound item's room and clears impressionSent.
 * isVisibleEnough checks the card's on-screen share. bindPlayer then creates a LivePlayHelper and
 * starts playback into the player container, while releasePlayer and onViewDetachedFromWindow stop
 * it and show the cover again. Child views are looked up by id on first use and cached in fields
 * that binding, playback and mute handling share, and updateMuteIcon applies the shared
 * LiveToggleFlags.MUTED flag to both the icon and the active helper.
 */
package com.ss.android.ugc.aweme.toplive.cell;

import app.ui.AnimationHelper;
import app.ui.AttrResolver;
import app.ui.AvatarImageView3;
import app.ui.DensityUtils;
import app.ui.DeviceConfigHelper;
import app.ui.DimensionUtils;
import app.ui.ImageLoader3;
import app.ui.IconDrawableBuilder;
import app.ui.LiveEnterScene;
import app.ui.LivePlayHelper;
import app.ui.LivePlayListener;
import app.ui.LivePreviewCell;
import app.ui.NameFormatter;
import app.ui.PlayerCallback;
import app.ui.RoundCornerLayout;
import app.ui.RoomConverter;
import app.ui.ThemeHelper4;
import app.ui.TimeFormatter2;
import app.ui.TopLiveReporter;
import app.ui.ViewUtils;
import app.ui.LiveToggleFlags;
import app.ui.FeedSectionItem;
import app.ui.ItemListener;
import app.ui.PlayerItemListener;
import app.ui.ViewVisibility2;
import app.ui.YouMayLikeCardItem;

import app.listener.IndexedClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.TopFrameSummary;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrl;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.views.RoundedFrameLayout;

import webcast.api.feed.ToplivePageItem;

/**
 * The card item type is YouMayLikeCardItem, and the overridden methods below supply the item view,
 * the player lifecycle and the visibility and show-report checks that the surrounding list code
 * calls.
 */
public final class YouMayLikeSingleCell extends ToplivePagePowerCell<YouMayLikeCardItem> implements ViewVisibility2, LivePreviewCell {

    public YouMayLikeSingleCell() {
        super(true);
    }

    /**
     * Reset to false on every bind, and while it is true isVisibleEnough returns false.
     */
    public boolean impressionSent;

    public RoundCornerLayout badgeView;

    public RoundCornerLayout coverView;

    public TuxIconView speakerIcon;

    public View muteView;

    /**
     * Non-null only between a successful bindPlayer and the next releasePlayer; updateMuteIcon
     * pushes the mute flag to it when present.
     */
    public LivePlayHelper livePlayHelper;

    /**
     * Stored by bindPlayer and cleared by releasePlayer; nothing else in this class reads it.
     */
    public ItemListener itemListener;

    /**
     * Looked up lazily by both bindPlayer and onBindItemView, so whichever runs first fills the
     * cache.
     */
    public FrameLayout playerContainer;

    public TuxTextView nicknameView;

    public RoundedFrameLayout roundedLayout;

    public TuxTextView titleView;

    public AvatarImageView3 avatarView;

    public TuxTextView watchCountView;

    @Override
    public final View getItemView() {
        return itemView;
    }

    /**
     * Any earlier player is released first, so a cell holds at most one helper. If the item, page
     * item or room is missing, the method returns with itemListener and livePlayHelper left null
     * by that release.
     */
    @Override
    public final void bindPlayer(PlayerItemListener playerItemListener) {
        releasePlayer();

        FeedSectionItem feedSectionItem = getItem();
        if (feedSectionItem == null) {
            return;
        }

        ToplivePageItem toplivePageItem = feedSectionItem.item;
        if (toplivePageItem == null) {
            return;
        }

        Room room = toplivePageItem.room;
        if (room == null) {
            return;
        }

        this.itemListener = playerItemListener;

        // The helper comes from the outer live service, with a listener wrapping this cell and the
        // SEARCH enter scene.
        LivePlayHelper livePlayHelper = ServiceManager.get().getService(ILiveOuterService.class).generateLivePlayHelper(new LivePlayListener(this), LiveEnterScene.SEARCH);
        LiveRoomStruct liveRoomStruct = RoomConverter.toLiveRoomStruct(room);
        String enterMethod = null;
        FeedSectionItem item = getItem();
        if (item != null) {
            ToplivePageItem toplivePageItem2 = item.item;
            if (toplivePageItem2 != null) {
                enterMethod = toplivePageItem2.enterMethod;
            }
        }
        // The callback is tagged "live_merge" and carries the item's enter method, which stays
        // null when the item or page item is gone.
        livePlayHelper.setPlayerCallback(new PlayerCallback("live_merge", enterMethod, "", null, false, true, 40));
        FrameLayout playerContainer = this.playerContainer;
        if (playerContainer == null) {
            View view = getItemView();
            playerContainer = (view != null) ? view.<FrameLayout>findViewById(online.lihon.tiktok.R.id.iol) : null;
            this.playerContainer = playerContainer;
        }
        // Playback starts with the current global mute flag. The helper is stored only after
        // startPlay returns, so a throw leaves the field null.
        livePlayHelper.startPlay(LiveToggleFlags.MUTED, liveRoomStruct, playerContainer, false, null, "", false, null);
        this.livePlayHelper = livePlayHelper;
    }

    /**
     * Shows the cover and hides the speaker and mute views before tearing down the helper. With no
     * helper bound, only these view resets happen.
     */
    @Override
    public final void releasePlayer() {
        AnimationHelper.show(getCoverView());
        updateMuteIcon(false);
        LivePlayHelper livePlayHelper = this.livePlayHelper;
        if (livePlayHelper != null) {
            livePlayHelper.release();
        }

        // switchStream is called on the same helper right after release, and then both fields are
        // cleared.
        LivePlayHelper livePlayHelper2 = this.livePlayHelper;
        if (livePlayHelper2 != null) {
            livePlayHelper2.switchStream(null, true);
        }

        this.livePlayHelper = null;
        this.itemListener = null;
    }

    /**
     * Returns false for missing item data, once impressionSent is set, for rooms whose liveSubOnly
     * is 1 and for rooms whose status is 4; only then is the geometry measured.
     */
    @Override
    public final boolean isVisibleEnough(Rect viewportRect) {
        FeedSectionItem feedSectionItem = getItem();
        if (feedSectionItem == null) {
            return false;
        }

        ToplivePageItem toplivePageItem = feedSectionItem.item;
        if (toplivePageItem == null) {
            return false;
        }

        Room room = toplivePageItem.room;
        if (room == null) {
            return false;
        }

        if (this.impressionSent) {
            return false;
        }

        if (room.liveSubOnly == 1L) {
            return false;
        }

        if (room.getStatus() == 4) {
            return false;
        }

        // Height of the card that lies inside the viewport
        Rect cellRect = new Rect();
        getRoundedLayout().getGlobalVisibleRect(cellRect);
        int cellHeight = getRoundedLayout().getHeight();
        int overlappedHeight;
        // A card clipped at the top counts from the viewport top down. With a viewport of 100..900
        // and a card rect of 50..450, overlap is 450 - 100 = 350. A card taller than the viewport
        // on both edges takes this first branch only.
        if (cellRect.top < viewportRect.top) {
            overlappedHeight = cellRect.bottom - viewportRect.top;
        } else if (cellRect.bottom > viewportRect.bottom) {
            overlappedHeight = viewportRect.bottom - cellRect.top;
        } else {
            overlappedHeight = cellRect.bottom - cellRect.top;
        }

        // Guards the division below; a laid-out height of zero would give an infinite or NaN
        // ratio.
        if (cellHeight == 0) {
            return false;
        }

        // At least 70% of the card must be visible
        float visibleRatio = (overlappedHeight * 1.0F) / cellHeight;
        // For a 400 px card, 260 px visible gives 0.65 and is rejected, while 280 px gives exactly
        // 0.7 and passes. A card entirely above the viewport yields a negative overlap and is
        // rejected too.
        if (visibleRatio < 0.7F) {
            return false;
        }

        return true;
    }

    /**
     * Sends the show report through reportEnterRoom with the page item's room, enter method and
     * the item's request id. The room is not checked here and may be passed as null.
     */
    @Override
    public final void reportShow() {
        FeedSectionItem feedSectionItem = getItem();
        if (feedSectionItem == null) {
            return;
        }

        ToplivePageItem page = feedSectionItem.item;
        if (page == null) {
            return;
        }

        Room room = page.room;
        String enterMethod = page.enterMethod;
        FeedSectionItem item = getItem();
        TopLiveReporter.reportEnterRoom(room, enterMethod, item != null ? item.requestId : null);
    }

    /**
     * Cached lookup of the rounded preview frame. The result is null when the item view is null or
     * the id is absent, and isVisibleEnough and onBindItemView dereference it directly.
     */
    public final RoundedFrameLayout getRoundedLayout() {
        RoundedFrameLayout roundedFrameLayout = this.roundedLayout;
        if (roundedFrameLayout == null) {
            View view = getItemView();
            roundedFrameLayout = (view != null) ? view.<RoundedFrameLayout>findViewById(online.lihon.tiktok.R.id.ika) : null;
            this.roundedLayout = roundedFrameLayout;
        }

        return roundedFrameLayout;
    }

    /**
     * Cached lookup of the cover view that sits over the player and holds the cover or avatar
     * image.
     */
    public final RoundCornerLayout getCoverView() {
        RoundCornerLayout roundCornerLayout = this.coverView;
        if (roundCornerLayout == null) {
            View view = getItemView();
            roundCornerLayout = (view != null) ? view.<RoundCornerLayout>findViewById(online.lihon.tiktok.R.id.l4a) : null;
            this.coverView = roundCornerLayout;
        }

        return roundCornerLayout;
    }

    /**
     * Cached lookup of the speaker icon that updateMuteIcon shows, hides and attaches a click
     * listener to.
     */
    public final TuxIconView getSpeakerIcon() {
        TuxIconView tuxIconView = this.speakerIcon;
        if (tuxIconView == null) {
            View view = getItemView();
            tuxIconView = (view != null) ? view.<TuxIconView>findViewById(online.lihon.tiktok.R.id.mcq) : null;
            this.speakerIcon = tuxIconView;
        }

        return tuxIconView;
    }

    /**
     * Cached lookup of the authentication badge view, hidden on every bind unless a badge image
     * exists.
     */
    public final RoundCornerLayout getBadgeView() {
        RoundCornerLayout roundCornerLayout = this.badgeView;
        if (roundCornerLayout == null) {
            View view = getItemView();
            roundCornerLayout = (view != null) ? view.<RoundCornerLayout>findViewById(online.lihon.tiktok.R.id.mcw) : null;
            this.badgeView = roundCornerLayout;
        }

        return roundCornerLayout;
    }

    /**
     * Cached lookup of the title text view.
     */
    public final TuxTextView getTitleView() {
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView == null) {
            View view = getItemView();
            tuxTextView = (view != null) ? view.<TuxTextView>findViewById(online.lihon.tiktok.R.id.tv_title) : null;
            this.titleView = tuxTextView;
        }

        return tuxTextView;
    }

    /**
     * Sizes the preview box first, even when the room is null, and then fills the remaining views
     * only when a room is present.
     */
    @Override
    public final void onBindItemView(YouMayLikeCardItem youMayLikeCardItem) {
        super.onBindItemView(youMayLikeCardItem);

        // Landscape streams get a 9:16 box, everything else 4:3
        Room room = youMayLikeCardItem.item.room;
        double aspectRatio = 1.3333;
        if (room != null) {
            StreamUrl streamUrl = room.getStreamUrl();
            if (streamUrl != null) {
                // The ratio is height over width. A 1920x1080 stream is wider than tall, so it
                // gets 0.5625, while a square or portrait stream keeps 1.3333.
                aspectRatio = (streamUrl.streamSizeWidth > streamUrl.streamSizeHeight) ? 0.5625 : 1.3333;
            }
        }

        Context context = this.itemView.getContext();
        int screenWidth = DeviceConfigHelper.getScreenSize(context, null).width;
        // The box width is the screen width minus 32dp, and its height is that width times the
        // ratio plus 16dp. On a 1080 px screen at density 3: width 1080 - 96 = 984, height
        // (int)(984 * 1.3333) + 48 = 1311 + 48 = 1359.
        int displayWidth = screenWidth - DensityUtils.roundToInt(DimensionUtils.dpToPx(32));
        RoundedFrameLayout roundedLayout = getRoundedLayout();
        roundedLayout.getLayoutParams().width = displayWidth;
        roundedLayout.getLayoutParams().height = (int) (displayWidth * aspectRatio) + DensityUtils.roundToInt(DimensionUtils.dpToPx(16));

        Room itemRoom = youMayLikeCardItem.item.room;
        // With no room, the text, image and badge views keep whatever the previous bind put in
        // them.
        if (itemRoom == null) {
            return;
        }

        // The cover is shown on every bind so that a reused cell starts with its cover visible
        // rather than a player surface.
        AnimationHelper.show(getCoverView());

        Integer background = null;
        // The cover background is resolved from one of two theme attributes depending on whether
        // the theme is light, and it is applied only when the attribute resolves.
        if (ThemeHelper4.isLightTheme(this.itemView.getContext())) {
            background = AttrResolver.resolveAttr(online.lihon.tiktok.R.attr.a0q, this.itemView.getContext());
        } else {
            background = AttrResolver.resolveAttr(online.lihon.tiktok.R.attr.a0p, this.itemView.getContext());
        }

        if (background != null) {
            getCoverView().setBackgroundColor(background.intValue());
        }

        // Fall back to the owner's avatars when the room has no cover
        ImageModel coverImage = itemRoom.getCover();
        // The avatar is tried as large, then medium, then thumb, and the first non-null one is
        // loaded. With no owner, or no avatar at all, no image is loaded here.
        if (coverImage == null) {
            User user = itemRoom.getOwner();
            if (user != null) {
                ImageModel ownerImage = user.getAvatarLarge();
                if (ownerImage != null) {
                    ImageLoader3.get().load(ownerImage).into(getCoverView());
                } else {
                    User user2 = itemRoom.getOwner();
                    if (user2 != null) {
                        ImageModel thumbImage = user2.getAvatarMedium();
                        if (thumbImage != null) {
                            ImageLoader3.get().load(thumbImage).into(getCoverView());
                        } else {
                            User user3 = itemRoom.getOwner();
                            if (user3 != null) {
                                ImageModel avatarImage = user3.getAvatarThumb();
                                if (avatarImage != null) {
                                    ImageLoader3.get().load(avatarImage).into(getCoverView());
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ImageLoader3.get().load(coverImage).into(getCoverView());
        }

        FrameLayout playerContainer = this.playerContainer;
        if (playerContainer == null) {
            View view = getItemView();
            playerContainer = (view != null) ? view.<FrameLayout>findViewById(online.lihon.tiktok.R.id.iol) : null;
            this.playerContainer = playerContainer;
        }
        ViewUtils.clearViewState(playerContainer);

        TuxTextView watchCountView = this.watchCountView;
        if (watchCountView == null) {
            View view = this.itemView;
            watchCountView = (view != null) ? view.<TuxTextView>findViewById(online.lihon.tiktok.R.id.tv_watch_count) : null;
            this.watchCountView = watchCountView;
        }
        Context viewContext = this.itemView.getContext();
        String watchCountText = null;
        if (viewContext != null) {
            Resources resources = viewContext.getResources();
            if (resources != null) {
                // A plural string is picked by the user count and given the formatted count as its
                // argument. The text stays null if the context or its resources are missing.
                watchCountText = resources.getQuantityString(2131756071, itemRoom.getUserCount(), TimeFormatter2.formatCount(itemRoom.getUserCount()));
            }
        }
        watchCountView.setText(watchCountText);

        // The speaker and mute views are hidden on every bind; only updateMuteIcon(true) shows
        // them.
        updateMuteIcon(false);

        // The title view is shown again first, because an earlier bind with no title may have
        // hidden it.
        AnimationHelper.show(getTitleView());

        // The room title wins. Otherwise the top-frame summary title is used, and if neither is
        // non-empty the title view is hidden.
        String liveDesc = itemRoom.getTitle();
        if (!TextUtils.isEmpty(liveDesc)) {
            getTitleView().setText(liveDesc);
        } else {
            TopFrameSummary titleData = itemRoom.topFrameSummary;
            String liveTopic = (titleData != null) ? titleData.title : null;
            if (!TextUtils.isEmpty(liveTopic)) {
                TopFrameSummary titleData2 = itemRoom.topFrameSummary;
                getTitleView().setText((titleData2 != null) ? titleData2.title : null);
            } else {
                AnimationHelper.hide(getTitleView());
            }
        }

        AvatarImageView3 avatarView = this.avatarView;
        if (avatarView == null) {
            View view = getItemView();
            avatarView = (view != null) ? view.<AvatarImageView3>findViewById(online.lihon.tiktok.R.id.l3u) : null;
            this.avatarView = avatarView;
        }

        // Sets the avatar background and then loads the owner's thumb avatar, passing null to the
        // loader when there is no owner.
        avatarView.setBackgroundResource(online.lihon.tiktok.R.drawable.eqb);

        ImageLoader3.get()
                .load(((itemRoom.getOwner() != null) ?
                        itemRoom.getOwner().getAvatarThumb() : null))
                .into(avatarView);

        TuxTextView nicknameView = this.nicknameView;
        if (nicknameView == null) {
            View view = this.itemView;
            nicknameView = (view != null) ? view.<TuxTextView>findViewById(online.lihon.tiktok.R.id.tv_nickname) : null;
            this.nicknameView = nicknameView;
        }
        nicknameView.setText(NameFormatter.getDisplayName(itemRoom.getOwner()));

        // The badge is hidden first and shown again only when the owner's authentication info
        // carries a badge image, so a recycled cell never keeps a stale badge.
        AnimationHelper.hide(getBadgeView());
        if (itemRoom.getOwner() != null && (itemRoom.getOwner().getAuthenticationInfo()) != null) {
            ImageModel avaterBadgeImage = (itemRoom.getOwner().getAuthenticationInfo()).authenticationBadge;
            if (avaterBadgeImage != null) {
                AnimationHelper.show(getBadgeView());
                ImageLoader3.get().load(avaterBadgeImage).into(getBadgeView());
            }
        }

        // Clearing the flag lets a newly bound room pass the impression check in isVisibleEnough.
        this.impressionSent = false;
    }

    /**
     * Inflates the card layout without attaching it; the parent supplies the context and layout
     * params.
     */
    @Override
    public final View onCreateItemView(ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.getContext()), online.lihon.tiktok.R.layout.doj, parent, false);
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();

        // The whole card gets an IndexedClickListener with index 127, and the speaker icon gets
        // one with index 128 in updateMuteIcon, so both clicks route back to this cell and are
        // told apart by index.
        ViewUtils.bindClickListener(new IndexedClickListener(this, 127),
                this.itemView);
    }

    @Override
    public final void onViewDetachedFromWindow() {
        // Detaching releases the player, so a cell scrolled out of the window does not keep a
        // stream or helper alive.
        super.onViewDetachedFromWindow();
        releasePlayer();
    }

    /**
     * With true, this shows the speaker icon and mute view, picks the icon from the global mute
     * flag, applies that flag to the current helper and installs the speaker click listener. With
     * false, it hides both views. Neither branch changes the flag itself.
     */
    public final void updateMuteIcon(boolean isVisibility) {
        if (isVisibility) {
            AnimationHelper.show(getSpeakerIcon());
            View muteView = this.muteView;
            if (muteView == null) {
                View view = getItemView();
                muteView = (view != null) ? view.<View>findViewById(online.lihon.tiktok.R.id.mcs) : null;
                this.muteView = muteView;
            }

            AnimationHelper.show(muteView);

            TuxIconView tuxIconView = getSpeakerIcon();
            IconDrawableBuilder icon = new IconDrawableBuilder();
            // The crossed-speaker icon is used while muted and the plain speaker icon otherwise,
            // both tinted from the same theme attribute.
            icon.iconRes = LiveToggleFlags.MUTED ?
                    online.lihon.tiktok.R.raw.icon_speaker_x_mark_ltr :
                    online.lihon.tiktok.R.raw.icon_speaker_2_ltr;
            icon.colorAttr = online.lihon.tiktok.R.attr.a00;
            tuxIconView.setTuxIcon(icon);

            LivePlayHelper livePlayHelper = this.livePlayHelper;
            if (livePlayHelper != null) {
                livePlayHelper.setMute(LiveToggleFlags.MUTED);
            }

            ViewUtils.setClickListener(getSpeakerIcon(),
                    new IndexedClickListener(this, 128));
            return;
        }

        AnimationHelper.hide(getSpeakerIcon());
        View muteIconView = this.muteView;
        if (muteIconView == null) {
            View view = getItemView();
            muteIconView = (view != null) ? view.<View>findViewById(online.lihon.tiktok.R.id.mcs) : null;
            this.muteView = muteIconView;
        }

        AnimationHelper.hide(muteIconView);
    }
}
