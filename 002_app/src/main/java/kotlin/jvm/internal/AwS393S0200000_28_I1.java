/*
 * Bundles many small one-argument callbacks into one class. Each constructor stores two captured
 * objects in l0 and l1 plus an int tag. Each static invoke$ body takes the instance and the
 * callback argument, casts l0 and l1 to the types it expects, and acts on them. The bodies refresh
 * a layout context from a boolean, rewrite avatar, win-streak and league-badge images in an
 * animation's image map, forward gift, karaoke and competition data to other callbacks, and flip a
 * match toggle and sync its JSON. Every body returns Unit.INSTANCE, and no body keeps state
 * between calls beyond the three fields set at construction.
 */
package kotlin.jvm.internal;

import app.ui.AnimationComposition;
import app.ui.AnimBitmapTarget;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.EmptyListHolder;
import app.ui.SortUtils;
import app.ui.GsonHolder;
import app.ui.Logger;
import app.ui.AvatarStackView;
import app.ui.LinkServiceLocator;
import app.ui.CoHostUser;
import app.ui.AnchorInfo;
import app.ui.WidgetStateManager;
import app.ui.ItemListener;
import app.ui.GuestInfo;
import app.ui.AnchorInfoExtra;
import app.ui.BattleFeatureHelper;
import app.ui.BadgeSize;
import app.ui.LayoutUpdater;
import app.ui.ContributorListComponent;
import app.ui.InviterSource;
import app.ui.CompetitionInfoFetcher;
import app.ui.TwoMatchInviterCoordinator;
import app.ui.MatchStartAnimationComponent;
import app.ui.MatchBitmapReplacer;
import app.ui.MatchAvatarOverride;
import app.ui.PlaybookStatusViewHolder;
import app.ui.PlaybookTask;
import app.ui.PlaybookEntityBase;
import app.ui.GiftSelectionView;
import app.ui.MatchSpecificGiftInlineConfig;
import app.ui.CarrierMessage;
import app.ui.PlayFeedPowerItem;
import app.ui.FeedSource;
import app.ui.VideoInfo;

import comparators.StatelessComparator;
import comparators.CapturingComparator;

import android.content.Context;
import android.graphics.Bitmap;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig;
import com.bytedance.android.live.liveinteract.cohost.playentity.MatchToggleEntity;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchAudienceWidgetV2;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewMultiCoHostOffliveBannerWidget;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.feed.adapter.viewholder.GoLiveViewHolder;
import com.bytedance.android.livesdk.hangout.HangoutRandomMatchPanelFragment;
import com.bytedance.android.livesdk.model.MatchToggleConfig;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.hangout.component.interact.view.HangoutInteractModuleV2Assem;
import com.ss.android.ugc.aweme.hangout.component.livecard.view.MultiTopLivePlayFeedAssemV2;
import com.ss.android.ugc.aweme.hangout.component.livecard.view.PlayCardFeedCell;
import com.ss.android.ugc.aweme.hangout.component.livecard.view.PlayCardFeedCellV2;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostWatch;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.LiveReplayListV2Fragment;
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceMainBodyAssem;
import com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingVM;
import com.ss.android.ugc.aweme.toplive.assem.ToplivePageContentAssem;
import com.ss.android.ugc.aweme.toplive.vm.ToplivePageListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import alrelin.api.anchor.HighlightCollectionElement;
import alrelin.api.anchor.LiveFragmentDetail;
import alrelin.api.anchor.replay.NotificationBarInfo;
import alrelin.linkmic.common.CohostTypeSpotExtra;
import webcast.data.multi_guest_play.Playbook;

// One-argument lambda holding two captured values; $t tells which lambda body an instance stands for.
public class AwS393S0200000_28_I1 extends LambdaBase implements Function1 {

    /**
     * Final and assigned only in the constructors; none of the invoke$ bodies shown here reads it.
     */
    public final int $t;

    /**
     * First captured value, public and mutable. Bodies cast it without checking, so an object of
     * another type here makes the cast throw ClassCastException when the body runs.
     */
    public Object l0;
    /**
     * Second captured value; the same unchecked-cast rule as l0 applies.
     */
    public Object l1;

    /**
     * Every overload passes 1 to the superclass, matching Function1's single argument, then stores
     * the tag and the two captured values in order. Overloads differ only in parameter types, so
     * passing an untyped null for a parameter that several overloads share can be ambiguous at
     * compile time.
     */
    public AwS393S0200000_28_I1(MatchAudienceWidgetV2 widget, LinkMicBattleMessage message, int type) {
        super(1);
        $t = type;
        l0 = widget;
        l1 = message;
    }

    public AwS393S0200000_28_I1(PreviewMultiCoHostOffliveBannerWidget widget, AvatarStackView avatarStackView, int type) {
        super(1);
        $t = type;
        l0 = widget;
        l1 = avatarStackView;
    }

    /**
     * invoke$100 later reads l0 as a GiftMode and calls l1 through Function1, so the lambda stored
     * here must implement Function1.
     */
    public AwS393S0200000_28_I1(GiftMode mode, AwS219S0300000_28_I1 lambda, int type) {
        super(1);
        $t = type;
        l0 = mode;
        l1 = lambda;
    }

    public AwS393S0200000_28_I1(DataChannel channel, WidgetStateManager stateManager, int type) {
        super(1);
        $t = type;
        l0 = channel;
        l1 = stateManager;
    }

    public AwS393S0200000_28_I1(DataChannel channel, InviterSource inviterSource, int type) {
        super(1);
        $t = type;
        l0 = channel;
        l1 = inviterSource;
    }

    /**
     * Matches invoke$10, which reads l0 as a LiveWidget and wraps l1 as a Function2.
     */
    public AwS393S0200000_28_I1(LiveWidget widget, Function2 function, int type) {
        super(1);
        $t = type;
        l0 = widget;
        l1 = function;
    }

    public AwS393S0200000_28_I1(HangoutInteractModuleV2Assem assem, HangoutRandomMatchPanelFragment fragment, int type) {
        super(1);
        $t = type;
        l0 = assem;
        l1 = fragment;
    }

    public AwS393S0200000_28_I1(MultiTopLivePlayFeedAssemV2 assem, Throwable throwable, int type) {
        super(1);
        $t = type;
        l0 = assem;
        l1 = throwable;
    }

    public AwS393S0200000_28_I1(PlayCardFeedCell cell, PlayFeedPowerItem item, int type) {
        super(1);
        $t = type;
        l0 = cell;
        l1 = item;
    }

    public AwS393S0200000_28_I1(PlayCardFeedCellV2 cell, PlayFeedPowerItem item, int type) {
        super(1);
        $t = type;
        l0 = cell;
        l1 = item;
    }

    public AwS393S0200000_28_I1(LiveHostWatch watch, EnterRoomConfig config, int type) {
        super(1);
        $t = type;
        l0 = watch;
        l1 = config;
    }

    public AwS393S0200000_28_I1(LiveReplayVideoClipActivity activity, Pair pair, int type) {
        super(1);
        $t = type;
        l0 = activity;
        l1 = pair;
    }

    public AwS393S0200000_28_I1(HighlightPreviewClipFragment fragment, VideoInfo videoInfo, int type) {
        super(1);
        $t = type;
        l0 = fragment;
        l1 = videoInfo;
    }

    public AwS393S0200000_28_I1(LiveHighlightViewModel model, HighlightCollectionElement element, int type) {
        super(1);
        $t = type;
        l0 = model;
        l1 = element;
    }

    public AwS393S0200000_28_I1(LiveHighlightViewModel model, LiveFragmentDetail detail, int type) {
        super(1);
        $t = type;
        l0 = model;
        l1 = detail;
    }

    public AwS393S0200000_28_I1(LiveReplayListV2Fragment fragment, NotificationBarInfo info, int type) {
        super(1);
        $t = type;
        l0 = fragment;
        l1 = info;
    }

    public AwS393S0200000_28_I1(ToplivePageContentAssem assem, Throwable throwable, int type) {
        super(1);
        $t = type;
        l0 = assem;
        l1 = throwable;
    }

    public AwS393S0200000_28_I1(ToplivePageListViewModel model, List list, int type) {
        super(1);
        $t = type;
        l0 = model;
        l1 = list;
    }

    /**
     * The three overloads taking a List first differ only in the second parameter type, which
     * alone picks the constructor.
     */
    public AwS393S0200000_28_I1(List list, FeedSource feedSource, int type) {
        super(1);
        $t = type;
        l0 = list;
        l1 = feedSource;
    }

    public AwS393S0200000_28_I1(List list, BaseListResponse response, int type) {
        super(1);
        $t = type;
        l0 = list;
        l1 = response;
    }

    public AwS393S0200000_28_I1(List list, LocalServiceMainBodyAssem assem, int type) {
        super(1);
        $t = type;
        l0 = list;
        l1 = assem;
    }

    public AwS393S0200000_28_I1(Map map, PlaybookEntityBase entity, int type) {
        super(1);
        $t = type;
        l0 = map;
        l1 = entity;
    }

    public AwS393S0200000_28_I1(Function1 function, GoLiveViewHolder holder, int type) {
        super(1);
        $t = type;
        l0 = function;
        l1 = holder;
    }

    public AwS393S0200000_28_I1(AwS562S0100000_28_I1 lambda, TwoMatchInviterCoordinator coordinator, int type) {
        super(1);
        $t = type;
        l0 = lambda;
        l1 = coordinator;
    }

    public AwS393S0200000_28_I1(AwS562S0100000_28_I1 lambda, MultiCoHostSearchFragment fragment, int type) {
        super(1);
        $t = type;
        l0 = lambda;
        l1 = fragment;
    }

    public AwS393S0200000_28_I1(AwS562S0100000_28_I1 lambda, TakoWaitingVM vm, int type) {
        super(1);
        $t = type;
        l0 = lambda;
        l1 = vm;
    }

    public AwS393S0200000_28_I1(Playbook playbook, PlaybookStatusViewHolder holder, int type) {
        super(1);
        $t = type;
        l0 = playbook;
        l1 = holder;
    }

    /**
     * Unboxes p1, then recomputes sparkContext from its old value, the widget's context, the flag
     * and the data channel. The result is written back, so each call builds on the value left by
     * the previous one.
     */
    public static final Object invoke$0(AwS393S0200000_28_I1 lambda, Object p1) {
        // A null argument fails here with NullPointerException during unboxing, before any state
        // changes.
        boolean it = (Boolean) p1;
        ContributorListComponent component = (ContributorListComponent) lambda.l0;
        component.sparkContext = LayoutUpdater.update(component.sparkContext, ((MatchBaseWidget) lambda.l1).context, it, component.dataChannel);
        return Unit.INSTANCE;
    }

    /**
     * Runs three stages against the same imageMap taken from the composition: avatars for each
     * linked user by slot, then win-streak images if keys exist, then league badges if keys exist.
     * The win-streak and badge stages each catch their own exceptions, so a failure in one does
     * not stop the other.
     */
    public static final Object invoke$1(AwS393S0200000_28_I1 lambda, Object p1) {
        AnimationComposition it = (AnimationComposition) p1;
        Logger.e("MatchStartAnimationComponent", "replace Avatar callback ---");
        Map<String, AnimBitmapTarget> imageMap = it.imageMap;
        // Starts in the order the service returns; the block below may replace it with a sorted
        // copy before slots are assigned.
        List list = LinkServiceLocator.get().getLinkedUsers();
        boolean empty = list.isEmpty();
        // Users are reordered by the guest labels only when every online guest has a pre-enlarged spot.
        sortUsers:
        {
            // Sorting is tried only when users exist and the service reports cohost mode;
            // otherwise the service order is kept.
            if (!empty && LinkServiceLocator.get().isCohostMode()) {
                AnchorInfo anchorInfo = LinkServiceLocator.get().getAnchorInfo();
                AnchorInfoExtra anchorInfoExtra;
                List<GuestInfo> guests;
                Collection onlineGuests;
                // A missing anchor info, extra or guest list yields an empty collection, which
                // skips sorting. Only guests with status 1 count as online.
                if (anchorInfo != null && (anchorInfoExtra = anchorInfo.getExtra()) != null && (guests = anchorInfoExtra.guests) != null) {
                    ArrayList arrayList = new ArrayList<>();
                    onlineGuests = arrayList;
                    for (Object next : guests) {
                        if (((GuestInfo) next).status == 1) {
                            arrayList.add(next);
                        }
                    }
                } else {
                    onlineGuests = EmptyListHolder.INSTANCE;
                }
                if (!onlineGuests.isEmpty()) {
                    if (!onlineGuests.isEmpty()) {
                        Iterator it3 = onlineGuests.iterator();
                        while (it3.hasNext()) {
                            CohostTypeSpotExtra cohostTypeSpotExtra = ((GuestInfo) it3.next()).spotExtra;
                            // One online guest lacking spot extra, or with preEnlargeSpotId of 0
                            // or less, leaves the list unsorted. For example, spot ids 3, 5, 0
                            // break out at the third guest.
                            if (cohostTypeSpotExtra == null || cohostTypeSpotExtra.preEnlargeSpotId <= 0) {
                                break sortUsers;
                            }
                        }
                    }
                    // Guests are ordered by StatelessComparator and their non-null labels are
                    // collected in that order. The user list is then sorted by a
                    // CapturingComparator holding those labels.
                    List sortedWith = SortUtils.sortedWith(new StatelessComparator(0), onlineGuests);
                    ArrayList arrayList2 = new ArrayList<>();
                    for (GuestInfo guest : (List<GuestInfo>) sortedWith) {
                        String str = guest.label;
                        if (str != null) {
                            arrayList2.add(str);
                        }
                    }
                    list = SortUtils.sortedWith(new CapturingComparator(arrayList2, 0), list);
                }
            }
        }
        MatchStartAnimationComponent component = (MatchStartAnimationComponent) lambda.l0;
        MatchAvatarOverride matchAvatarOverride = (MatchAvatarOverride) lambda.l1;
        // i is the slot index passed to replaceAvatar, so the first user in the list gets slot 0.
        int i = 0;
        for (Object obj2 : list) {
            int i2 = i + 1;
            // i only goes negative if the count wraps past Integer.MAX_VALUE. throwIndexOverflow
            // is expected to throw, and the following throw null guarantees the loop cannot
            // continue either way.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            MatchBitmapReplacer.replaceAvatar(i, component.listContext, (CoHostUser) obj2, imageMap, matchAvatarOverride.avatarOverrides);
            i = i2;
        }
        // Needs at least two keys. With only one, get(1) throws IndexOutOfBoundsException before
        // any target is changed, and the catch below logs it.
        if (!((MatchAvatarOverride) lambda.l1).winStreakKeys.isEmpty()) {
            MatchStartAnimationComponent animationComponent = (MatchStartAnimationComponent) lambda.l0;
            List winStreakKeys = ((MatchAvatarOverride) lambda.l1).winStreakKeys;
            try {
                // Key 0 names the red image and key 1 the blue one. A key absent from the map is
                // logged, and only that side is skipped.
                AnimBitmapTarget redTarget = imageMap.get(winStreakKeys.get(0));
                AnimBitmapTarget blueTarget = imageMap.get(winStreakKeys.get(1));
                if (redTarget == null) {
                    Logger.e("MatchStartAnimationComponent",
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("replaceAvatarWinStreak: redImageFile is null for key ")
                            .append((String) winStreakKeys.get(0))));
                }
                if (blueTarget == null) {
                    Logger.e("MatchStartAnimationComponent",
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("replaceAvatarWinStreak: blueImageFile is null for key ")
                            .append((String) winStreakKeys.get(1))));
                }
                // Uses the component's redBitmap when set. Otherwise it builds a transparent
                // bitmap sized like the target's current one, or 1x1 when the target has none: a
                // 120x80 current image gives a 120x80 blank.
                if (redTarget != null) {
                    Bitmap bitmap = animationComponent.redBitmap;
                    if (bitmap == null) {
                        Bitmap current = redTarget.bitmap;
                        int width;
                        if (current != null) {
                            width = current.getWidth();
                        } else {
                            width = 1;
                        }
                        Bitmap currentForHeight = redTarget.bitmap;
                        int height;
                        if (currentForHeight != null) {
                            height = currentForHeight.getHeight();
                        } else {
                            height = 1;
                        }
                        Logger.d("MatchStartAnimationComponent",
                                StringBuilderUtils.release(StringBuilderUtils.obtain()
                                .append("replaceAvatarWinStreak: redBitmap is null, creating transparent bitmap with width=")
                                .append(width).append(", height=").append(height)));
                        // The created bitmap is not stored in redBitmap, so each call with no red
                        // bitmap builds a fresh one.
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // eraseColor(0) sets every pixel to fully transparent, so the slot keeps
                        // its size but shows nothing.
                        bitmap.eraseColor(0);
                    }
                    redTarget.bitmap = bitmap;
                }
                // Mirrors the red branch using blueBitmap and the blue target, with the same 1x1
                // fallback size.
                if (blueTarget != null) {
                    Bitmap bitmap = animationComponent.blueBitmap;
                    if (bitmap == null) {
                        Bitmap current = blueTarget.bitmap;
                        int width;
                        if (current != null) {
                            width = current.getWidth();
                        } else {
                            width = 1;
                        }
                        Bitmap currentForHeight = blueTarget.bitmap;
                        int height;
                        if (currentForHeight != null) {
                            height = currentForHeight.getHeight();
                        } else {
                            height = 1;
                        }
                        Logger.d("MatchStartAnimationComponent",
                                StringBuilderUtils.release(StringBuilderUtils.obtain()
                                .append("replaceAvatarWinStreak: blueBitmap is null, creating transparent bitmap with width=")
                                .append(width).append(", height=").append(height)));
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(0);
                    }
                    blueTarget.bitmap = bitmap;
                }
            } catch (Exception e) {
                Logger.e("MatchStartAnimationComponent",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("replaceAvatarWinStreak: exception occurred - ")
                        .append(e.getMessage())));
            }
        }
        if (!((MatchAvatarOverride) lambda.l1).leagueKeys.isEmpty()) {
            Widget widget = ((MatchStartAnimationComponent) lambda.l0).rootWidget;
            List<String> keys = ((MatchAvatarOverride) lambda.l1).leagueKeys;
            // SMALL is chosen only when exactly four online users exist and the feature helper is
            // enabled. Three users, or a disabled helper, give DEFAULT.
            BadgeSize sizeType = LinkServiceLocator.get().getOnlineUsers(true).size() == 4 && BattleFeatureHelper.isEnabled() ? BadgeSize.SMALL : BadgeSize.DEFAULT;
            // Stays null when rootWidget is null, and is passed to replaceLeagueBadge as null in
            // that case.
            Context context = null;
            try {
                if (widget != null) {
                    context = widget.context;
                }
                // One list shared by every replaceLeagueBadge call in this loop, created fresh on
                // each invocation.
                LinkedList badgeTargets = new LinkedList<>();
                // Reads the linked users again in service order, not the possibly sorted list used
                // for avatars. After a sort, a user's badge index can therefore differ from their
                // avatar slot.
                Iterator<CoHostUser> users = LinkServiceLocator.get().getLinkedUsers().iterator();
                int i3 = 0;
                while (users.hasNext()) {
                    int i4 = i3 + 1;
                    CoHostUser user = users.next();
                    GiftGalleryBadgeInfo leagueInfo = user.leagueInfo;
                    // Users without league info are skipped but still use up an index. If the user
                    // at position 2 has a badge, it goes to index 2 even when users 0 and 1 had
                    // none.
                    if (leagueInfo == null) {
                        Logger.i("MatchLottieExtension",
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("[LeagueBadgePerUser] uid=").append(user.uid)
                                .append(" leagueInfo=null, skip slot index=").append(i3)));
                    } else {
                        Logger.i("MatchLottieExtension",
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("[LeagueBadgePerUser] uid=").append(user.uid)
                                .append(" leagueInfo present, replace at index=").append(i3)));
                        MatchBitmapReplacer.replaceLeagueBadge(leagueInfo, context, badgeTargets, imageMap, keys, i3, sizeType);
                    }
                    i3 = i4;
                }
            } catch (Exception e) {
                Logger.d("MatchLottieExtension",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("getLeagueInfoBitmap Exception, ").append(e)));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Treats the response data as CompetitionInfo and binds it to the widget with a new fetcher on
     * each call. The captured Function2 is wrapped in another lambda built with tag 9.
     */
    public static final Object invoke$10(AwS393S0200000_28_I1 lambda, Object p1) {
        BaseResponse it = (BaseResponse) p1;
        new CompetitionInfoFetcher().bind(((LiveWidget) lambda.l0), ((CompetitionInfo) it.data), new AwS593S0100000_28_I1((Function2) lambda.l1, 9));
        return Unit.INSTANCE;
    }

    /**
     * Ignores p1 and builds a config from the captured gift mode. A missing icon or URL list
     * becomes an empty list and a null name becomes "", so a mode with no icon and no name yields
     * its id, "" and an empty list.
     */
    public static final Object invoke$100(AwS393S0200000_28_I1 lambda, Object p1) {
        ImageModel giftIconImage = ((GiftMode) lambda.l0).giftIconImage;
        List emptyList;
        if (giftIconImage == null || (emptyList = giftIconImage.getUrls()) == null) {
            emptyList = EmptyListHolder.INSTANCE;
        }
        GiftMode giftMode = (GiftMode) lambda.l0;
        String giftName = giftMode.giftName;
        ((Function1) lambda.l1).invoke(new DesignatedGiftConfig(giftMode.giftId, giftName == null ? "" : giftName, emptyList));
        return Unit.INSTANCE;
    }

    /**
     * Clears the fetching flag on every call. Binds only if the view's uiState is still the very
     * same config object (reference comparison) and the view is attached; a result for a replaced
     * state is dropped.
     */
    public static final Object invoke$101(AwS393S0200000_28_I1 lambda, Object p1) {
        ((GiftSelectionView) lambda.l0).isFetchingGifts = false;
        if (((GiftSelectionView) lambda.l0).uiState == ((MatchSpecificGiftInlineConfig) lambda.l1) && ((GiftSelectionView) lambda.l0).isAttachedToWindow()) {
            ((GiftSelectionView) lambda.l0).bindState(((MatchSpecificGiftInlineConfig) lambda.l1));
        }
        return Unit.INSTANCE;
    }

    /**
     * The failure path also clears the fetching flag every time, so a new fetch is not blocked. It
     * logs only while the failed request's config is still the current state.
     */
    public static final Object invoke$102(AwS393S0200000_28_I1 lambda, Object p1) {
        Throwable throwable = (Throwable) p1;
        ((GiftSelectionView) lambda.l0).isFetchingGifts = false;
        if (((GiftSelectionView) lambda.l0).uiState == ((MatchSpecificGiftInlineConfig) lambda.l1)) {
            Logger.e("MatchSpecificGiftInlineView", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Failed to fetch gifts for inline picker: ").append(throwable.getMessage())));
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores p1 and forwards the captured message to the fragment's view model. If the fragment
     * has no view model yet, the message is dropped without error.
     */
    public static final Object invoke$103(AwS393S0200000_28_I1 lambda, Object p1) {
        KaraokeViewModel viewModel = ((KaraokeSongListFragment) lambda.l0).viewModel;
        if (viewModel != null) {
            viewModel.handle(((CarrierMessage) lambda.l1));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$103: the captured message goes to the view model only when one exists.
     */
    public static final Object invoke$104(AwS393S0200000_28_I1 lambda, Object p1) {
        KaraokeViewModel viewModel = ((KaraokeSongListFragment) lambda.l0).viewModel;
        if (viewModel != null) {
            viewModel.handle(((CarrierMessage) lambda.l1));
        }
        return Unit.INSTANCE;
    }

    /**
     * Unboxes p1 and acts only when it differs from the current enabled value. Repeating the same
     * value changes nothing and sends nothing.
     */
    public static final Object invoke$105(AwS393S0200000_28_I1 lambda, Object p1) {
        boolean isOn = (Boolean) p1;
        MatchToggleEntity matchToggleEntity = (MatchToggleEntity) lambda.l0;
        PlaybookTask task = (PlaybookTask) lambda.l1;
        MatchToggleConfig config = matchToggleEntity.toggleConfig;

        if (config.enabled != isOn) {
            config.enabled = isOn;

            // Every real change forces bizCase to 1, creating BizExtraInfo(1L, null) when none
            // exists yet.
            MatchToggleConfig.BizExtraInfo bizExtraInfo = config.bizExtraInfo;
            if (bizExtraInfo == null) {
                config.bizExtraInfo = new MatchToggleConfig.BizExtraInfo(1L, null);
            } else if (bizExtraInfo.bizCase != 1L) {
                bizExtraInfo.bizCase = 1L;
            }

            // With a null task, the config changes in memory but is never sent. With a task, a
            // listener takes precedence over syncConfig.
            if (task != null) {
                // Serializes after the edits above, so the JSON carries the new enabled flag and
                // bizCase.
                String json = GsonProtectorUtils.toJson(GsonHolder.gson, matchToggleEntity.toggleConfig);
                ItemListener itemListener = matchToggleEntity.listener;
                if (itemListener != null) {
                    itemListener.onUpdate(task.sessionId, json, true);
                } else {
                    PlayEntityUtilKt.syncConfig(matchToggleEntity, matchToggleEntity.toggleConfig, task, null, true);
                }
            }
        }

        return Unit.INSTANCE;
    }

}
