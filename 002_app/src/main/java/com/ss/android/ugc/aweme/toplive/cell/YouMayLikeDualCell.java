/*
 * Binds one live-room card in a two-column grid, sized from the screen width, filling cover,
 * viewer count, title, host avatar, nickname and badge from the item's Room. Each view is found by
 * id on first use and kept in a field, so later binds reuse the same reference. The host asks
 * isVisibleEnough to decide when the card counts as shown, then calls reportShow. startLivePlay
 * first releases any earlier player, then builds a LivePlayHelper from the live service and plays
 * into the live container. releasePlayer undoes that and also runs when the view leaves the
 * window.
 */
package com.ss.android.ugc.aweme.toplive.cell;

import ui.AnimationHelper;
import ui.AttrResolver;
import app.ui.AvatarImageView3;
import ui.DeviceConfigHelper;
import app.ui.FeedSectionItem;
import ui.IconDrawableBuilder;
import ui.ImageLoader3;
import ui.ImageRequestBuilder2;
import ui.ImageRequest3;
import app.ui.ItemBindable;
import app.ui.ImpressionTracker3;
import app.ui.LiveToggleFlags;
import ui.LivePlayCallback;
import ui.LivePlayHelper;
import ui.NameFormatter;
import ui.PageEventListener;
import ui.PageListener;
import ui.PlayScene;
import app.ui.PlayerCallback;
import ui.RoomStructConverter;
import ui.RoundCornerLayout;
import app.ui.ThemeHelper4;
import ui.TimeFormatter2;
import app.ui.TopLiveItemDecoration;
import app.ui.TopLiveReporter;
import ui.ViewUtils;
import app.ui.YouMayLikeItem;

import listeners.ViewClickListener;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.AuthenticationInfo;
import com.bytedance.android.livesdk.model.TopFrameSummary;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.views.RoundedFrameLayout;

import webcast.api.feed.ToplivePageItem;

public final class YouMayLikeDualCell
  extends ToplivePagePowerCell<YouMayLikeItem>
  implements ItemBindable, ImpressionTracker3 {
  /**
   * View fields start null and are filled by the first lookup against itemView; a null itemView
   * leaves them null and the lookup runs again on the next call.
   */
  public RoundCornerLayout coverImage;
  public FrameLayout liveContainer;
  public TuxTextView watchCountView;
  public TuxTextView titleView;
  public AvatarImageView3 avatarView;
  public TuxTextView nicknameView;
  public RoundCornerLayout badgeView;
  public TuxIconView muteIcon;
  public View muteContainer;
  public RoundedFrameLayout coverFrame;
  public LivePlayHelper livePlayHelper;
  public PageEventListener pageListener;
  /**
   * Cleared on every bind; while true, isVisibleEnough returns false.
   */
  public boolean hasExposed;

  public YouMayLikeDualCell() {
    super(false);
  }

  @Override
  public final View getItemView() {
    return itemView;
  }

  /**
   * Same lazy pattern as the getters below: look up once, cache, return the cached view
   * afterwards.
   */
  public final RoundedFrameLayout getCoverFrame() {
    RoundedFrameLayout cached = coverFrame;
    if (cached == null) {
      View root = getItemView();
      cached = root != null ? (RoundedFrameLayout) root.findViewById(online.lihon.tiktok.R.id.ika) : null;
      coverFrame = cached;
    }
    return cached;
  }

  public final RoundCornerLayout getCoverImage() {
    RoundCornerLayout cached = coverImage;
    if (cached == null) {
      View root = getItemView();
      cached = root != null ? (RoundCornerLayout) root.findViewById(online.lihon.tiktok.R.id.l4a) : null;
      coverImage = cached;
    }
    return cached;
  }

  public final TuxIconView getMuteIcon() {
    TuxIconView cached = muteIcon;
    if (cached == null) {
      View root = getItemView();
      cached = root != null ? (TuxIconView) root.findViewById(online.lihon.tiktok.R.id.mcq) : null;
      muteIcon = cached;
    }
    return cached;
  }

  public final RoundCornerLayout getBadgeView() {
    RoundCornerLayout cached = badgeView;
    if (cached == null) {
      View root = getItemView();
      cached = root != null ? (RoundCornerLayout) root.findViewById(online.lihon.tiktok.R.id.mcw) : null;
      badgeView = cached;
    }
    return cached;
  }

  public final TuxTextView getTitleView() {
    TuxTextView cached = titleView;
    if (cached == null) {
      View root = getItemView();
      cached = root != null ? (TuxTextView) root.findViewById(online.lihon.tiktok.R.id.tv_title) : null;
      titleView = cached;
    }
    return cached;
  }

  @Override
  public final void onBindItemView(YouMayLikeItem item) {
    super.onBindItemView(item);
    Context context = itemView.getContext();
    int screenWidth = DeviceConfigHelper.getInfo(context, null).screenWidth;
    // Three side gaps (left, middle, right) are taken from the width before halving, e.g.
    // screenWidth 1080 and sideGap 12 give (1080 - 36) / 2 = 522.
    int itemWidth = (screenWidth - 3 * TopLiveItemDecoration.sideGap) / 2;
    getCoverFrame().getLayoutParams().width = itemWidth;
    // Height is 1.6 times the width, truncated by the cast: 522 * 1.6 = 835.2 becomes 835.
    getCoverFrame().getLayoutParams().height = (int) (itemWidth * 1.6);
    Room room = item.item.room;
    // Sizing runs before this check, so a card with no room still keeps the grid size.
    if (room == null) return;

    AnimationHelper.show(getCoverImage());
    Integer colorAttr;
    // The background attribute depends on the theme; if it resolves to null the cover background
    // is left unchanged.
    if (ThemeHelper4.isLightTheme(itemView.getContext())) {
      colorAttr = AttrResolver.resolve(online.lihon.tiktok.R.attr.a0q, itemView.getContext());
    } else {
      colorAttr = AttrResolver.resolve(online.lihon.tiktok.R.attr.a0p, itemView.getContext());
    }
    if (colorAttr != null) {
      getCoverImage().setBackgroundColor(colorAttr);
    }

    // Fall back to the owner's avatar (large, medium, thumb) when the room has no cover
    ImageModel coverImage = null;
    ImageModel cover = room.getCover();
    if (cover == null) {
      User owner1 = room.getOwner();
      if (owner1 != null && (coverImage = owner1.getAvatarLarge()) != null) {
        ImageLoader3.get().load(coverImage).into(getCoverImage());
      } else {
        User owner2 = room.getOwner();
        if (owner2 != null && (coverImage = owner2.getAvatarMedium()) != null) {
          ImageLoader3.get().load(coverImage).into(getCoverImage());
        } else {
          User owner = room.getOwner();
          // The thumb is the last choice; if the owner or every avatar is null, no load is issued
          // for the cover.
          if (owner != null) {
            cover = owner.getAvatarThumb();
            if (cover != null) {
              ImageLoader3.get().load(cover).into(getCoverImage());
            }
          }
        }
      }
    } else {
      ImageLoader3.get().load(cover).into(getCoverImage());
    }

    FrameLayout container = liveContainer;
    if (container == null) {
      View root = getItemView();
      container = root != null ? (FrameLayout) root.findViewById(online.lihon.tiktok.R.id.iol) : null;
      liveContainer = container;
    }
    ViewUtils.reset(container);
    TuxTextView watchCount = watchCountView;
    if (watchCount == null) {
      watchCount = itemView != null
          ? (TuxTextView) itemView.findViewById(online.lihon.tiktok.R.id.tv_watch_count)
          : null;
      watchCountView = watchCount;
    }
    // The formatted value comes from the room's user count.
    watchCount.setText(TimeFormatter2.format(room.getUserCount()));
    // Each bind hides the mute controls; only updateMuteState(true) shows them again.
    updateMuteState(false);
    AnimationHelper.show(getTitleView());
    String title = room.getTitle();
    // Title order: room title, else the top frame summary title, else the title view is hidden,
    // e.g. an empty room title with summary title "A" shows "A".
    if (!TextUtils.isEmpty(title)) {
      getTitleView().setText(room.getTitle());
    } else {
      TopFrameSummary tfs = room.topFrameSummary;
      String tfTitle;
      if (tfs == null) {
        tfTitle = null;
      } else {
        tfTitle = tfs.title;
      }
      if (!TextUtils.isEmpty(tfTitle)) {
        TuxTextView view = getTitleView();
        TopFrameSummary summary = room.topFrameSummary;
        String summaryTitle;
        if (summary == null) {
          summaryTitle = null;
        } else {
          summaryTitle = summary.title;
        }
        view.setText(summaryTitle);
      } else {
        AnimationHelper.hide(getTitleView());
      }
    }

    AvatarImageView3 avatar = avatarView;
    if (avatar == null) {
      View root = getItemView();
      avatar = root != null ? (AvatarImageView3) root.findViewById(online.lihon.tiktok.R.id.l3u) : null;
      avatarView = avatar;
    }
    // The background resource is set before the thumb load; with no owner the load is given a null
    // image.
    avatar.setBackgroundResource(online.lihon.tiktok.R.drawable.eqb);
    ImageRequestBuilder2 imageLoader = ImageLoader3.get();
    User avatarOwner = room.getOwner();
    ImageModel avatarCover;
    if (avatarOwner == null) {
      avatarCover = null;
    } else {
      avatarCover = avatarOwner.getAvatarThumb();
    }
    ImageRequest3 avatarRequest = imageLoader.load(avatarCover);
    avatarRequest.into(avatar);

    TuxTextView nickname = nicknameView;
    if (nickname == null) {
      nickname = itemView != null
          ? (TuxTextView) itemView.findViewById(online.lihon.tiktok.R.id.tv_nickname)
          : null;
      nicknameView = nickname;
    }
    nickname.setText(NameFormatter.format(room.getOwner()));

    // Hidden first so a reused card does not keep the previous room's badge; shown only when
    // owner, authentication info and badge are all non-null.
    AnimationHelper.hide(getBadgeView());
    User authOwner = room.getOwner();
    if (authOwner != null) {
      AuthenticationInfo authInfo = authOwner.getAuthenticationInfo();
      if (authInfo != null) {
        ImageModel authBadge = authInfo.authenticationBadge;
        if (authBadge != null) {
          AnimationHelper.show(getBadgeView());
          ImageLoader3.get().load(authBadge).into(getBadgeView());
        }
      }
    }

    // A newly bound item can be counted as shown again.
    hasExposed = false;
  }

  /**
   * With true, shows the icon and its container, picks the icon from the shared
   * LiveToggleFlags.isMuted flag and pushes that same flag to the active player, if any; with
   * false, hides both views.
   */
  public final void updateMuteState(boolean mute) {
    if (mute) {
      AnimationHelper.show(getMuteIcon());
      View muteContainer = this.muteContainer;
      if (muteContainer == null) {
        View root = getItemView();
        muteContainer = root != null ? root.findViewById(online.lihon.tiktok.R.id.mcs) : null;
        this.muteContainer = muteContainer;
      }
      AnimationHelper.show(muteContainer);
      TuxIconView muteIcon = getMuteIcon();
      IconDrawableBuilder muteIconDrawable = new IconDrawableBuilder();
      int rawResource = LiveToggleFlags.isMuted
              ? online.lihon.tiktok.R.raw.icon_speaker_x_mark_ltr
              : online.lihon.tiktok.R.raw.icon_speaker_2_ltr;
      muteIconDrawable.iconRes = rawResource;
      muteIconDrawable.tintAttr = online.lihon.tiktok.R.attr.a00;
      muteIcon.setTuxIcon(muteIconDrawable);

      LivePlayHelper helper = livePlayHelper;
      if (helper != null) {
        helper.setMute(LiveToggleFlags.isMuted);
      }

      // Mute taps are debounced and routed through the listener with code 126, separate from the
      // code 125 used for the whole card.
      ViewUtils.bindDebouncedClick(
                getMuteIcon(),
                new ViewClickListener(this, 126));
      return;
    }
    AnimationHelper.hide(getMuteIcon());
    View muteContainer = this.muteContainer;
    if (muteContainer == null) {
      View root = getItemView();
      muteContainer = root != null ? root.findViewById(online.lihon.tiktok.R.id.mcs) : null;
      this.muteContainer = muteContainer;
    }
    AnimationHelper.hide(muteContainer);
  }

  @Override
  public final View onCreateItemView(ViewGroup parent) {
    Context themedContext = ViewUtils.themedContext(parent.getContext());
    return ViewUtils.inflate(themedContext, online.lihon.tiktok.R.layout.doi, parent, false);
  }

  @Override
  public final void onItemViewCreated() {
    super.onItemViewCreated();
    View target = itemView;
    // Whole-card clicks are bound once here, not on each bind.
    ViewUtils.bindClickListener(new ViewClickListener(this, 125), target);
  }

  @Override
  public final void onViewDetachedFromWindow() {
    super.onViewDetachedFromWindow();
    // Leaving the window stops and drops the player so a stream does not keep running for a card
    // that is not on screen.
    releasePlayer();
  }

  @Override
  public final boolean isVisibleEnough(Rect rect) {
    FeedSectionItem sectionItem = getItem();
    ToplivePageItem pageItem = sectionItem == null ? null : sectionItem.item;
    Room room = pageItem == null ? null : pageItem.room;
    if (room == null) return false;

    if (hasExposed)
      return false;

    if (room.liveSubOnly == 1L)
      return false;
    if (room.getStatus() == 4)
      return false;

    // At least 95% of the cover must be inside the given bounds
    Rect rect1 = new Rect();
    getCoverFrame().getGlobalVisibleRect(rect1);
    int height = getCoverFrame().getHeight();
    int visibleHeight;
    // Example: cover top 60, bottom 860, height 800, rect top 100 gives 860 - 100 = 760, and 760 /
    // 800 = 0.95 passes, since only values below 0.95 fail.
    if (rect1.top < rect.top) {
      visibleHeight = rect1.bottom - rect.top;
    } else {
      visibleHeight = rect1.bottom > rect.bottom ? rect.bottom - rect1.top : rect1.bottom - rect1.top;
    }
    // A zero height returns false before the ratio is used, so an unmeasured cover never counts as
    // visible.
    return height != 0 && !((float) visibleHeight * 1.0F / (float) height < 0.95F);
  }

  @Override
  public final void reportShow() {
    FeedSectionItem sectionItem = getItem();
    ToplivePageItem item = sectionItem == null ? null : sectionItem.item;
    if (item == null)
      return;

    Room room = item.room;
    String enterMethod = item.enterMethod;
    FeedSectionItem current = getItem();
    // The request id is read from the section item, while the room and enter method come from its
    // page item.
    TopLiveReporter.reportEnterRoom(
            room,
            enterMethod,
            current == null ? null : current.requestId
    );
  }

  @Override
  public final void releasePlayer() {
    // The cover is shown again and the mute controls hidden before the player is torn down, so the
    // card falls back to its static look.
    AnimationHelper.show(getCoverImage());
    updateMuteState(false);
    LivePlayHelper helper = livePlayHelper;
    if (helper != null) {
      // release runs before switchStream(null, true); both are skipped when no helper exists, so
      // calling this with no player only resets the views.
      helper.release();
    }

    LivePlayHelper helper2 = livePlayHelper;
    if (helper2 != null) {
      helper2.switchStream(null, true);
    }
    // Dropping both references makes later mute updates skip the player.
    livePlayHelper = null;
    pageListener = null;
  }

  @Override
  public final void startLivePlay(PageListener paramListener) {
    // Any earlier player is released first, so the cell holds at most one helper.
    releasePlayer();

    FeedSectionItem sectionItem = getItem();
    if (sectionItem == null)
      return;

    ToplivePageItem item = sectionItem.item;
    if (item == null)
      return;

    Room room;
    room = item.room;

    if (room == null)
      return;

    // The listener is kept only once a room is known; on the early returns it stays null from
    // releasePlayer.
    pageListener = paramListener;
    Object pageAPI = ServiceManager.get().getService(ILiveOuterService.class);

    // The helper is created through the live service with a callback bound to this cell.
    LivePlayHelper helper = ((ILiveOuterService) pageAPI).generateLivePlayHelper(new LivePlayCallback(this), PlayScene.SEARCH);
    LiveRoomStruct roomStruct = RoomStructConverter.toRoomStruct(room);

    FeedSectionItem current = getItem();
    ToplivePageItem currentItem;
    String enterMethod;
    if (current != null && (currentItem = current.item) != null) {
      enterMethod = currentItem.enterMethod;
    } else {
      enterMethod = null;
    }

    // Fixed arguments apart from the enter method, which may be null when the item is gone.
    PlayerCallback playerCB = new PlayerCallback(
            "live_merge",
            enterMethod,
            "",
            null,
            false,
            true,
            40
    );

    helper.setPlayerCallback(playerCB);
    // Playback starts muted or not according to the shared flag also used by the mute icon.
    boolean isMute = LiveToggleFlags.isMuted;
    FrameLayout container = this.liveContainer;
    if (container == null) {
      View root = getItemView();
      container = root != null ? (FrameLayout) root.findViewById(online.lihon.tiktok.R.id.iol) : null;
      this.liveContainer = container;
    }

    helper.startPlay(isMute, roomStruct, container, false, null, "", false, null);
    // Stored only after startPlay, so releasePlayer and updateMuteState act on this helper from
    // now on.
    this.livePlayHelper = helper;
  }
}
