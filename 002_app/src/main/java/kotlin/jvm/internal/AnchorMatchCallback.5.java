/*
 * Static callback bodies that each cast the shared untyped target field to one specific widget,
 * assem or message type and act on a single argument. Most return Unit after updating UI state;
 * the sticker matcher returns a Boolean and the competition helpers return a copied event builder.
 * The target's runtime type must match the method that is called, or the cast throws
 * ClassCastException. Several methods read and write shared persisted values in AppSettings2 and
 * LiveSettings5, and several read room data from the target's DataChannel. When that channel or
 * its entries are missing, they fall back to empty or zero values, or skip the step.
 */
package kotlin.jvm.internal;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.ServiceLocator7;
import app.ui.PersistentValue;
import app.EventBus5;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.AppSettings2;
import app.ui.LiveSettings5;
import app.ui.VisibilityState3;
import app.ui.ContributorListTracker;
import app.ui.ContributorPageState;
import app.ui.CompetitionTeamIds;
import app.ui.CompetitionEventBuilder;
import app.ui.CompetitionEventType;
import app.ui.ButtonPosition;
import app.ui.ImageLoader12;
import app.ui.GiftPayload;
import app.ui.GiftEvent;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.gift.SendGiftEvent;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.BaseSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog;
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedScreenGuideWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewShoppingManageLiveWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameDropsPreviewBanner;
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.PreviewGameDropsWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewShoppingManageLiveSchemaSetting;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel;
import com.bytedance.android.livesdk.game.model.PartnershipBriefDrops;
import com.bytedance.android.livesdk.grouplive.assem.timedcompetition.TimedCompetitionAssem;
import com.bytedance.android.livesdk.grouplive.assem.timedcompetition.TimedCompetitionViewModel;
import com.bytedance.android.livesdk.livesetting.grouplive.GroupLiveConfig;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.android.livesdk.model.Sticker;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.ugc.live.sdk.message.data.IMessage;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ecommerce.AnchorIdProvider;
import webcast.api.partnership.AnchorInfoResponse;

/**
 * Function1 callback whose target is cast by each static method below. A given instance is only
 * usable with the method matching the object it was built around.
 */
public class AnchorMatchCallback extends LambdaBase implements Function1 {
    /**
     * Holds the receiver object for every static method below, for example an
     * ExtendedScreenGuideWidget, a RoomSticker or a CompetitionMessage. Most methods dereference
     * it unconditionally, so it must be non-null when they run.
     */
    public Object target;

    /**
     * Reacts only to VisibilityState3.SHOW, and only while the guide is showing; any other state
     * is ignored. The pending hideRunnable is removed before hideGuide so that the scheduled hide
     * does not fire again on a guide that is already hidden.
     */
    public static final Object hideGuideOnShow(AnchorMatchCallback anchorMatchCallback, Object obj) {
        if (obj == VisibilityState3.SHOW) {
            if (((ExtendedScreenGuideWidget) anchorMatchCallback.target).isShowing()) {
                ((ExtendedScreenGuideWidget) anchorMatchCallback.target).getHandler().removeCallbacks(((ExtendedScreenGuideWidget) anchorMatchCallback.target).hideRunnable);
                ((ExtendedScreenGuideWidget) anchorMatchCallback.target).hideGuide();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A CountDownForAllV2SettingsDialog opened from the bottom button also closes the anchor
     * widget's sheet with close(1). A null argument fails the instanceof check without throwing.
     * In every case shownDialog is cleared, so the widget stops referring to the dismissed dialog.
     */
    public static final Object closeSettingsSheet(AnchorMatchCallback anchorMatchCallback, Object obj) {
        BaseSheetFragment baseSheetFragment = (BaseSheetFragment) obj;
        if (baseSheetFragment instanceof CountDownForAllV2SettingsDialog) {
            if (((CountDownForAllV2SettingsDialog) baseSheetFragment).buttonPosition == ButtonPosition.BOTTOM_BUTTON) {
                LiveSheetFragment liveSheetFragment = ((CountDownForAllV2AnchorWidget) anchorMatchCallback.target).sheetFragment;
                if (liveSheetFragment != null) {
                    liveSheetFragment.close(1);
                }
            }
        }
        ((CountDownForAllV2AnchorWidget) anchorMatchCallback.target).shownDialog = null;
        return Unit.INSTANCE;
    }

    public static final Object toggleGuide(AnchorMatchCallback anchorMatchCallback, Object obj) {
        // The argument must be a non-null Boolean, because unboxing null throws. true calls show()
        // and false calls hide().
        if (((Boolean) obj).booleanValue()) {
            ((ExtendedScreenGuideWidget) anchorMatchCallback.target).show();
        } else {
            ((ExtendedScreenGuideWidget) anchorMatchCallback.target).hide();
        }
        return Unit.INSTANCE;
    }

    /**
     * Predicate over stickers: a sticker matches only when both its type and its id equal the
     * target RoomSticker's, compared with ==. For example, type 2 with id 5 against type 2 with id
     * 6 gives false.
     */
    public static final Object matchSticker(AnchorMatchCallback anchorMatchCallback, Object obj) {
        Sticker sticker = (Sticker) obj;
        return Boolean.valueOf(sticker.type == ((RoomSticker) anchorMatchCallback.target).type && sticker.id == ((RoomSticker) anchorMatchCallback.target).id);
    }

    /**
     * Runs in two phases: it always sends a tracking event, and it then opens the manage-live deep
     * link only when a room id is available. The room id is read separately in each phase.
     */
    public static final Object onManageLiveClick(AnchorMatchCallback anchorMatchCallback, Object obj) {
        RoomCreateInfo roomCreateInfo;
        View view = (View) obj;
        EventBuilder3 event = EventFactory.create("tiktokec_button_click");
        event.appendParam("TEMAI", "EVENT_ORIGIN_FEATURE");
        event.appendParam(AnchorIdProvider.getEnterFromMerge(), "enter_from_merge");
        event.appendParam(AnchorIdProvider.getEnterMethod(), "enter_method");
        DataChannel dataChannel = ((PreviewShoppingManageLiveWidget) anchorMatchCallback.target).dataChannel;
        // A missing DataChannel or RoomCreateInfo yields an empty room_id parameter instead of
        // skipping the event.
        event.appendParam((dataChannel == null || (roomCreateInfo = (RoomCreateInfo) dataChannel.get(RoomCreateInfoChannel.class)) == null) ? "" : Long.valueOf(roomCreateInfo.mLastRoomId).toString(), "room_id");
        event.appendParam(String.valueOf(AnchorIdProvider.getAnchorId()), "anchor_id");
        event.appendParam(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
        event.appendParam("anchor", "user_type");
        event.appendParam("manage_live_button", "button_name");
        event.appendParam("live_take_page", "page_name");
        event.send();
        IActionHandlerService iActionHandlerService = ServiceLocator7.get(IActionHandlerService.class);
        Context context = view.getContext();
        // The base link comes from a setting. room_id, is_living=true and
        // manage_shopping_live=true are appended to any query it already has, for example room 123
        // gives ...room_id=123&is_living=true&manage_shopping_live=true.
        Uri parse = UriProtector.parse(PreviewShoppingManageLiveSchemaSetting.INSTANCE.getValue());
        Uri.Builder buildUpon = parse.buildUpon();
        DataChannel dataChannel2 = ((PreviewShoppingManageLiveWidget) anchorMatchCallback.target).dataChannel;
        // Without a DataChannel or a RoomCreateInfo, no navigation happens and only the event
        // above has been sent.
        if (dataChannel2 != null) {
            RoomCreateInfo roomCreateInfo2 = (RoomCreateInfo) dataChannel2.get(RoomCreateInfoChannel.class);
            if (roomCreateInfo2 != null) {
                String str = Long.valueOf(roomCreateInfo2.mLastRoomId).toString();
                if (str != null) {
                    iActionHandlerService.handle(context, buildUpon.appendQueryParameter("room_id", str).appendQueryParameter("is_living", "true").appendQueryParameter("manage_shopping_live", "true").build().toString());
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the first element of the list is used. An empty list leaves the banner untouched and
     * does not show it.
     */
    public static final Object updateDropsBanner(AnchorMatchCallback anchorMatchCallback, Object obj) {
        List list = (List) obj;
        if (!list.isEmpty()) {
            ((GameDropsPreviewBanner) anchorMatchCallback.target).dropsId = ((PartnershipBriefDrops) ListProtector.get(list, 0)).idStr;
            String idStr = ((PartnershipBriefDrops) ListProtector.get(list, 0)).idStr;
            // A new drops id resets the stored banner value
            PersistentValue<String> lastDropsId = AppSettings2.lastDropsId;
            // If the incoming id equals the stored one, the earlier shown-at value is kept. For
            // example, a stored "a" and an incoming "b" store "b" and reset dropsBannerShownAt to
            // 0.
            if (!Intrinsics.areEqual(lastDropsId.getValue(), idStr)) {
                lastDropsId.setValue(idStr);
                AppSettings2.dropsBannerShownAt.setValue(0L);
            }
            ((GameDropsPreviewBanner) anchorMatchCallback.target).dropsReady = true;
            ((GameDropsPreviewBanner) anchorMatchCallback.target).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both permission and rewarded must be true; otherwise the widget is neither updated nor
     * shown.
     */
    public static final Object handleDropsEntrance(AnchorMatchCallback anchorMatchCallback, Object obj) {
        AnchorInfoResponse.DropsEntrance dropsEntrance = (AnchorInfoResponse.DropsEntrance) obj;
        if (dropsEntrance.permission && dropsEntrance.rewarded) {
            ((PreviewGameDropsWidget) anchorMatchCallback.target).dropsEnabled = true;
            ((PreviewGameDropsWidget) anchorMatchCallback.target).hasSigned = dropsEntrance.hasSign;
            // The signed flag is persisted only when true, so a later false response does not
            // clear an earlier true.
            if (dropsEntrance.hasSign) {
                LiveSettings5.partnershipDropsSigned.update(Boolean.TRUE);
            }
            // The sign-in event is posted with the widget before any icon work.
            EventBus5.post("signInPartnershipDropsEvent", (PreviewGameDropsWidget) anchorMatchCallback.target);
            PreviewGameDropsWidget widget = (PreviewGameDropsWidget) anchorMatchCallback.target;
            List<AnchorInfoResponse.DropsBrief> recentDropsBriefs = dropsEntrance.recentDropsBriefs;
            // A null brief list skips the icon logic, but the widget is still shown below.
            if (recentDropsBriefs != null) {
                String icon;
                if (!recentDropsBriefs.isEmpty()) {
                    // Ids of drops already shown, stored joined by "#"
                    List splitIds = StringsKt.LJJLIIIJL((String) AppSettings2.shownDropsIds.getValue(), new String[]{"#"}, 0, 6);
                    ArrayList shownIds = new ArrayList<>();
                    // Empty segments are dropped, so an empty stored value that splits into [""]
                    // becomes an empty id list.
                    for (Object id : splitIds) {
                        if (((String) id).length() > 0) {
                            shownIds.add(id);
                        }
                    }
                    AnchorInfoResponse.DropsBrief newBrief = null;
                    // Picks the first brief, in response order, whose dropsId is not among the
                    // stored ids; if every brief was already shown, no icon is loaded.
                    for (AnchorInfoResponse.DropsBrief brief : recentDropsBriefs) {
                        if (!shownIds.contains(brief.dropsId)) {
                            newBrief = brief;
                            break;
                        }
                    }
                    if (newBrief != null) {
                        // The new id is added to the stored ids, the list is capped at 20 entries
                        // and rejoined with "#", so the same drop is not reported as new next
                        // time.
                        String joined = ListUtils3.joinToString(ListUtils3.limit(20, ListUtils3.withElement(newBrief.dropsId, shownIds)), "#", null, null, 0,
                                null, null, 62);
                        AppSettings2.shownDropsIds.setValue(joined);
                        // A value of 1 marks the widget as having an unseen drop.
                        widget.newDropsState = 1;
                        icon = newBrief.icon;
                    } else {
                        icon = "";
                    }
                } else {
                    icon = "";
                }
                // The icon is loaded only when a new brief was found and its icon string is
                // non-empty.
                if (icon.length() > 0) {
                    ImageLoader12.loadImage((ImageView) widget.iconView.getValue(), 0.0F, new DropsIconCallback(icon, widget, 3), 6);
                }
            }
            ((PreviewGameDropsWidget) anchorMatchCallback.target).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies the given builder as a START event carrying the message's start data. The competition
     * id falls back to 0 when bizCommon is null.
     */
    public static final Object startCompetitionEvent(AnchorMatchCallback anchorMatchCallback, Object obj) {
        CompetitionMessage message = (CompetitionMessage) ((IMessage) anchorMatchCallback.target);
        CompetitionCommon bizCommon = message.bizCommon;
        return CompetitionEventBuilder.copy((CompetitionEventBuilder) obj, CompetitionEventType.START, message.start, null, bizCommon != null ? bizCommon.competitionId : 0L, 4);
    }

    /**
     * Same pattern as the start event, but typed SCORE_CHANGE, carrying scoreChange and no start
     * data.
     */
    public static final Object scoreChangeEvent(AnchorMatchCallback anchorMatchCallback, Object obj) {
        CompetitionMessage message = (CompetitionMessage) ((IMessage) anchorMatchCallback.target);
        CompetitionCommon bizCommon = message.bizCommon;
        return CompetitionEventBuilder.copy((CompetitionEventBuilder) obj, CompetitionEventType.SCORE_CHANGE, null, message.scoreChange, bizCommon != null ? bizCommon.competitionId : 0L, 2);
    }

    /**
     * A SETTLE_END copy carries neither start nor score data; only the type and the competition id
     * change, with 0 when bizCommon is missing.
     */
    public static final Object settleEndEvent(AnchorMatchCallback anchorMatchCallback, Object obj) {
        CompetitionCommon bizCommon = ((CompetitionMessage) ((IMessage) anchorMatchCallback.target)).bizCommon;
        return CompetitionEventBuilder.copy((CompetitionEventBuilder) obj, CompetitionEventType.SETTLE_END, null, null, bizCommon != null ? bizCommon.competitionId : 0L, 6);
    }

    /**
     * A null team id set does nothing. Otherwise the gift event is put on the data channel when
     * one exists, and the member is recorded and tracked as "match_member" when stateHolder is
     * present.
     */
    public static final Object sendHpAvatarGift(AnchorMatchCallback anchorMatchCallback, Object obj) {
        CompetitionTeamIds competitionTeamIds = (CompetitionTeamIds) obj;
        if (competitionTeamIds != null) {
            GiftEvent giftEvent = new GiftEvent((User) null);
            giftEvent.source = "group_show_hp_avatar";
            giftEvent.payload = new GiftPayload(competitionTeamIds.memberId, competitionTeamIds.anchorId, competitionTeamIds.teamId);
            DataChannel dataChannel = ((TimedCompetitionAssem) anchorMatchCallback.target).dataChannel;
            if (dataChannel != null) {
                dataChannel.put(SendGiftEvent.class, giftEvent);
            }
            ContributorPageState contributorPageState = ((TimedCompetitionAssem) anchorMatchCallback.target).stateHolder;
            if (contributorPageState != null) {
                contributorPageState.selectedUserId = String.valueOf(competitionTeamIds.memberId);
            }
            // stateHolder is re-read and null-checked again before tracking, so tracking still
            // requires a non-null holder at that point.
            ContributorPageState contributorPageState2 = ((TimedCompetitionAssem) anchorMatchCallback.target).stateHolder;
            if (contributorPageState2 != null) {
                ContributorListTracker.track(contributorPageState2, "match_member");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the retry count from the group-live match config, the current room id, and the
     * numeric argument to the view model. For example, a retry count of 3, room 42 and argument 7
     * call fetchCompetitionInfo(3, 42, 7).
     */
    public static final Object fetchCompetition(AnchorMatchCallback anchorMatchCallback, Object obj) {
        long j;
        Room room;
        long longValue = ((Number) obj).longValue();
        TimedCompetitionViewModel timedCompetitionViewModel = (TimedCompetitionViewModel) ((TimedCompetitionAssem) anchorMatchCallback.target).viewModelLazy.getValue();
        int i = GroupLiveConfig.INSTANCE.getGetValue().matchConfig.checkResultRetryCount;
        DataChannel dataChannel = ((TimedCompetitionAssem) anchorMatchCallback.target).dataChannel;
        // With no data channel or no Room in it, room id 0 is passed rather than skipping the
        // fetch.
        if (dataChannel == null || (room = (Room) dataChannel.get(RoomChannel.class)) == null) {
            j = 0;
        } else {
            j = room.getId();
        }
        timedCompetitionViewModel.fetchCompetitionInfo(i, j, longValue);
        return Unit.INSTANCE;
    }
}
