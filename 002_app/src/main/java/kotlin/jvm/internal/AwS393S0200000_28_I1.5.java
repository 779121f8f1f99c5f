/*
 * Callback bodies for live-interaction UI: each static method casts the two values stored in l0
 * and l1 to the types it expects, then applies them to the single argument. The argument can be a
 * config to fill, an event, a state to copy or a click payload. The methods rebind playbook
 * headers, assemble match components, react to battle and pairing state, fill animation and Lynx
 * stream data, auto-apply a playbook from a room-creation banner, and toggle play-card audio. The
 * methods only read l0 and l1 and never write them, so one instance's captured pair stays fixed
 * across calls. Most methods return Unit.INSTANCE; invoke$38 and invoke$39 return a copied
 * RecommendState.
 */
package kotlin.jvm.internal;

import app.AnimatedTarget;
import app.ui.AnimationConfig7;
import app.AnimationPair;
import app.ui.AutoEntryContinuation;
import app.ui.AvatarStackView;
import app.ui.BannerParams;
import app.BasePlayEntity;
import app.BattleState;
import app.ui.BottomSheetBase;
import app.ui.ChannelEventParams;
import app.ui.CoHostInviteeViewModel;
import app.DelegatedProperty;
import app.ui.Disposable2;
import app.DisposableBag;
import app.EmptyItems;
import app.ui.ErrorInfo11;
import app.ui.EventReporter34;
import app.ui.FeedSource;
import app.ui.FlagStore;
import app.ui.HangoutJoiner;
import app.HeaderBinder;
import app.ImageUrlExtractor;
import app.ui.InteractSession2;
import app.ui.ItemListener5;
import app.ui.JsonUtils5;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.Logger13;
import app.LynxStreamInfo;
import app.LynxStreamPayload;
import app.MuteHandler;
import app.MuteHandlerImpl;
import app.ui.Observable3;
import app.PlaybookApplyRequest;
import app.PlaybookIdSet;
import app.ui.PlaybookTask;
import app.PlayCardUser;
import app.ui.PlayFeedPowerItem;
import app.ui.RecommendState;
import app.ResourceUtils;
import app.ui.SelectionState3;
import app.ui.ServiceLocator18;
import app.ui.ServiceLocator7;
import app.StringBuilderUtils;
import app.TeamPairingHost;
import app.ui.UriFallbackResolver;
import app.ui.WidgetStateManager;

import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.fragment.app.Fragment;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.HeaderFinishSettingCondition;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.RoomTitleEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TextHeaderConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TextHeaderEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TitleConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TopicConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TopicEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.TryItNowPlaybookChannel;
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.InteractionLynxContainerLayout;
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.LynxCommonData;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerAssem;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewMultiCoHostOffliveBannerWidget;
import com.bytedance.android.livesdk.hangout.HangoutRandomMatchPanelFragment;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLynxConfigSetting;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.hangout.component.interact.view.HangoutInteractModuleV2Assem;
import com.ss.android.ugc.aweme.hangout.component.livecard.view.PlayCardFeedCell;
import com.ss.android.ugc.aweme.hangout.component.livecard.view.PlayCardFeedCellV2;
import com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel.MultiTopLivePlayFeedListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.api.room.PlaybookBannerContainer;

// Merged lambda bodies; l0 and l1 hold the values each lambda captured.
public class AwS393S0200000_28_I1 extends LambdaBase implements Function1 {
    /**
     * Each method casts this to a different type, so the value stored here must match the method
     * that reads it, or the cast throws ClassCastException.
     */
    public Object l0;
    public Object l1;

    /**
     * Rebinds the text header from the condition's headerState, passing true; invoke$27 makes the
     * same call with the entity's headerState and false.
     */
    public static final Object invoke$25(AwS393S0200000_28_I1 self, Object arg) {
        TextHeaderConfig textHeaderConfig = (TextHeaderConfig) self.l0;
        HeaderFinishSettingCondition headerFinishSettingCondition = (HeaderFinishSettingCondition) self.l1;
        HeaderBinder.bind(textHeaderConfig, headerFinishSettingCondition.headerState, true, new AwS562S0100000_28_I1(headerFinishSettingCondition, 185));
        return Unit.INSTANCE;
    }

    /**
     * Reports a title edit. With a null listener the edit is dropped. Otherwise only changedTitle
     * is set, and the config is sent as JSON keyed by the room title entity's id.
     */
    public static final Object invoke$26(AwS393S0200000_28_I1 self, Object arg) {
        String str = (String) arg;
        ItemListener5 itemListener5 = (ItemListener5) self.l0;
        if (itemListener5 != null) {
            TitleConfig titleConfig = new TitleConfig();
            titleConfig.changedTitle = str;
            itemListener5.onConfigChanged(((RoomTitleEntity) self.l1).getEntityConfig().entityId, JsonUtils5.toJson(titleConfig), true);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$27(AwS393S0200000_28_I1 self, Object arg) {
        TextHeaderConfig textHeaderConfig = (TextHeaderConfig) self.l0;
        TextHeaderEntity textHeaderEntity = (TextHeaderEntity) self.l1;
        HeaderBinder.bind(textHeaderConfig, textHeaderEntity.headerState, false, new AwS562S0100000_28_I1(textHeaderEntity, 191));
        return Unit.INSTANCE;
    }

    /**
     * Reports a topic list change the same way as the title edit. The collection is copied into a
     * new ArrayList, so later changes to the caller's collection do not alter the serialized list.
     */
    public static final Object invoke$28(AwS393S0200000_28_I1 self, Object arg) {
        Collection collection = (Collection) arg;
        ItemListener5 itemListener5 = (ItemListener5) self.l0;
        if (itemListener5 != null) {
            TopicConfig topicConfig = new TopicConfig();
            topicConfig.textType = 2;
            topicConfig.contentList = new ArrayList<>(collection);
            itemListener5.onConfigChanged(((TopicEntity) self.l1).getEntityConfig().entityId, JsonUtils5.toJson(topicConfig), true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the fragment before any assemble call, so every component set below is assembled
     * against a bound fragment.
     */
    public static final Object invoke$29(AwS393S0200000_28_I1 self, Object arg) {
        Assembler assembler = (Assembler) arg;
        assembler.bindFragment((Fragment) self.l0, new AwS562S0100000_28_I1((MultiCoHostWidget) self.l1, 195));
        // Exactly one of sets 36 or 37 is assembled, chosen by inMultiGuestMode; set 38 is
        // assembled in both modes.
        if (!((MultiCoHostWidget) self.l1).inMultiGuestMode) {
            assembler.assemble((Fragment) self.l0, AFwS200S0000000_28_I1.get$arr$(36));
        } else {
            assembler.assemble((Fragment) self.l0, AFwS200S0000000_28_I1.get$arr$(37));
        }
        assembler.assemble((Fragment) self.l0, AFwS200S0000000_28_I1.get$arr$(38));
        // Set 39 is added only when the Lynx container setting is on, so with the setting off that
        // set is never assembled for this fragment.
        if (LiveMatchLynxConfigSetting.INSTANCE.loadLynxContainer()) {
            assembler.assemble((Fragment) self.l0, AFwS200S0000000_28_I1.get$arr$(39));
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a team-pairing channel event. The log line records both flags and the match service
     * status for the captured session.
     */
    public static final Object invoke$3(AwS393S0200000_28_I1 self, Object arg) {
        ChannelEventParams params = (ChannelEventParams) arg;
        Logger13.log("TeamMatchInviterCoordinator",
                StringBuilderUtils.build(StringBuilderUtils.create().append("BattleIsInTeamPairing = ").append(params.inTeamPairing).append(", transitToNone = ")
                .append(params.transitToNone).append(", matchService.status() ").append(ServiceLocator18.getMatchService().getStatus(((TeamPairingHost) self.l0).matchSession))));
        // Leaving team pairing resets the invitee view model if one exists; a null view model
        // skips the reset.
        if (!params.inTeamPairing) {
            CoHostInviteeViewModel coHostInviteeViewModel = ((TeamPairingHost) self.l0).inviteeViewModel;
            if (coHostInviteeViewModel != null) {
                coHostInviteeViewModel.reset();
            }
        }
        // The callback in l1 runs only when both conditions hold. For example, transitToNone true
        // while the match service still reports matching does nothing.
        if (params.transitToNone && !ServiceLocator18.getMatchService().isMatching()) {
            ((Function0) self.l1).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the stream info from the container's current interactive status and stream rectangle.
     * Each rectangle edge and size is converted from pixels to dp.
     */
    public static final Object invoke$30(AwS393S0200000_28_I1 self, Object arg) {
        LynxStreamInfo lynxStreamInfo = (LynxStreamInfo) arg;
        InteractionLynxContainerLayout containerLayout = (InteractionLynxContainerLayout) self.l0;
        lynxStreamInfo.status = containerLayout.currentInteractiveStatus;
        lynxStreamInfo.frame = new LynxCommonData.StreamContainerFrame(ResourceUtils.pxToDp(containerLayout.streamRect.left),
                ResourceUtils.pxToDp(((InteractionLynxContainerLayout) self.l0).streamRect.top),
                ResourceUtils.pxToDp(((InteractionLynxContainerLayout) self.l0).streamRect.width()),
                ResourceUtils.pxToDp(((InteractionLynxContainerLayout) self.l0).streamRect.height()));
        LynxStreamPayload lynxStreamPayload = (LynxStreamPayload) self.l1;
        // A null payload leaves both commonData and customData null, rather than keeping earlier
        // values.
        lynxStreamInfo.commonData = lynxStreamPayload != null ? lynxStreamPayload.commonData : null;
        lynxStreamInfo.customData = lynxStreamPayload != null ? lynxStreamPayload.customData : null;
        return Unit.INSTANCE;
    }

    /**
     * The identity hash in the log tells apart several assem instances that receive the same
     * battle state.
     */
    public static final Object invoke$31(AwS393S0200000_28_I1 self, Object arg) {
        Logger13.log("MatchItemHammerAssem",
                StringBuilderUtils.build(StringBuilderUtils.create().append("BattleStateChannel \u2192 ").append(arg).append(" assem@")
                .append(System.identityHashCode((MatchHammerAssem) self.l0))));
        // The root view is bound on every state event while the hammer effect is enabled, not only
        // on the first.
        if (ServiceLocator18.getMatchService().isHammerEffectEnabled()) {
            ((MatchHammerAssem) self.l0).bindRoot((View) self.l1);
        }
        // On MATCH_END or NONE, running animations are cancelled before effects are cleared, and
        // viewPager is reset to the shared empty instance. Any other state leaves effects in
        // place.
        if (arg == BattleState.MATCH_END || arg == BattleState.NONE) {
            ((MatchHammerAssem) self.l0).cancelAnimations();
            ((MatchHammerAssem) self.l0).clearEffects();
            ((MatchHammerAssem) self.l0).viewPager = EmptyItems.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the applied effect, then pushes a state update built from the captured UUID.
     */
    public static final Object invoke$32(AwS393S0200000_28_I1 self, Object arg) {
        AssemViewModel matchHammerViewModel = (MatchHammerViewModel) self.l0;
        UUID uuid = (UUID) self.l1;
        matchHammerViewModel.getClass();
        Logger13.log("MatchItemHammerVM", "Hammer star effect applied");
        matchHammerViewModel.setState(new AwS562S0100000_28_I1(uuid, 719));
        return Unit.INSTANCE;
    }

    /**
     * Shows the user's first avatar thumbnail URL in slot 1 of the avatar stack. A missing
     * thumbnail, missing URL list, empty list or null view each skip this step silently.
     */
    public static Object invoke$33(AwS393S0200000_28_I1 self, Object arg) {
        ImageModel avatarThumb = ((User) arg).getAvatarThumb();
        if (avatarThumb != null) {
            List<String> urls = ImageUrlExtractor.getUrls(avatarThumb);
            if (urls != null) {
                Object firstUrl = ListUtils3.firstOrNull(urls);
                if (firstUrl != null) {
                    AvatarStackView avatarStackView = (AvatarStackView) self.l1;
                    if (avatarStackView != null) {
                        AvatarStackView.setAvatar(avatarStackView, 1, firstUrl, "", null, null, false, null, 2040);
                    }
                }
            }
        }
        // Runs whether or not the avatar was set. The banner shows only while the stored count is
        // 0, 1 or 2; at 3 or more it stays hidden.
        if (((Number) FlagStore.bannerShowCount.getValue()).longValue() < 3) {
            ((PreviewMultiCoHostOffliveBannerWidget) self.l0).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts the entity's playbook task under the "autoStart" source. The continuation carries the
     * same entity and task so later steps can refer back to them.
     */
    public static final Object invoke$34(AwS393S0200000_28_I1 self, Object arg) {
        Context context = (Context) arg;
        BasePlayEntity basePlayEntity = (BasePlayEntity) self.l0;
        PlaybookTask playbookTask = (PlaybookTask) self.l1;
        basePlayEntity.launch(playbookTask, "autoStart", new BannerParams(null, null, 7), new AutoEntryContinuation(basePlayEntity, playbookTask), context);
        return Unit.INSTANCE;
    }

    /**
     * First half of a two-step animation, from start to middle over 125 ms. invoke$36 covers
     * middle to end with the same timing and curve, so the full sequence lasts 250 ms.
     */
    public static final Object invoke$35(AwS393S0200000_28_I1 self, Object arg) {
        AnimationConfig7 animationConfig7 = (AnimationConfig7) arg;
        animationConfig7.targets = Collections.singletonList((AnimatedTarget) self.l0);
        AnimationPair animationPair = (AnimationPair) self.l1;
        AnimationConfig7.setRange(animationConfig7, animationPair.start, animationPair.middle);
        animationConfig7.duration = 125L;
        animationConfig7.interpolator = new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f);
        return Unit.INSTANCE;
    }

    public static final Object invoke$36(AwS393S0200000_28_I1 self, Object arg) {
        AnimationConfig7 animationConfig7 = (AnimationConfig7) arg;
        animationConfig7.targets = Collections.singletonList((AnimatedTarget) self.l0);
        AnimationPair animationPair = (AnimationPair) self.l1;
        AnimationConfig7.setRange(animationConfig7, animationPair.middle, animationPair.end);
        animationConfig7.duration = 125L;
        animationConfig7.interpolator = new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f);
        return Unit.INSTANCE;
    }

    /**
     * The dialog is hidden before the optional callback receives the argument. With a null
     * callback the call only hides the dialog.
     */
    public static final Object invoke$37(AwS393S0200000_28_I1 self, Object arg) {
        ((BottomSheetBase) self.l0).dialog.hide();
        Function1 function1 = (Function1) self.l1;
        if (function1 != null) {
            function1.invoke(arg);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the state with the captured list and feed source. The other copy
     * parameters are null and the flag value 26 comes from the copy helper.
     */
    public static final Object invoke$38(AwS393S0200000_28_I1 self, Object arg) {
        return RecommendState.copy((RecommendState) arg, (List) self.l0, null, (FeedSource) self.l1, null, null, 26);
    }

    /**
     * On failure the list is replaced with the empty items instance and the error message is
     * stored. A null message becomes "request failed", so the state never holds a null error text.
     */
    public static final Object invoke$39(AwS393S0200000_28_I1 self, Object arg) {
        RecommendState recommendState = (RecommendState) arg;
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        FeedSource feedSource = (FeedSource) self.l0;
        String str = ((ErrorInfo11) self.l1).message;
        if (str == null) {
            str = "request failed";
        }
        return RecommendState.copy(recommendState, emptyItems, null, feedSource, str, null, 18);
    }

    /**
     * Consumes a playbook banner attached to room creation info and may auto-apply its playbook,
     * then clear the insight cache.
     */
    public static final Object invoke$4(AwS393S0200000_28_I1 self, Object arg) {
        RoomCreateInfo roomCreateInfo = (RoomCreateInfo) arg;
        Logger13.logInfo("PlaybookBannerWidget",
                StringBuilderUtils.build(StringBuilderUtils.create().append("onAttach RoomCreateInfoChannel it=").append(roomCreateInfo)));
        PlaybookBannerContainer playbookBanner = roomCreateInfo.playbookBanner;
        // No banner means nothing to do, so the method returns before any session lookup.
        if (playbookBanner == null) {
            return Unit.INSTANCE;
        }
        // Clearing the field makes the banner single-use. A later call with the same
        // RoomCreateInfo sees null and returns early, so the playbook is not applied twice.
        roomCreateInfo.playbookBanner = null;
        Boolean tryItNowValue = (Boolean) ((DataChannel) self.l0).get(TryItNowPlaybookChannel.class);
        // A missing channel value counts as false, so auto-apply goes ahead unless a try-it-now
        // playbook is explicitly flagged.
        boolean hasTryItNowPlaybook = tryItNowValue != null ? tryItNowValue : false;
        Logger13.logInfo("PlaybookBannerWidget",
                StringBuilderUtils.build(StringBuilderUtils.create().append("hasTryItNowPlaybook=").append(hasTryItNowPlaybook)));
        if (!hasTryItNowPlaybook) {
            Logger13.logInfo("PlaybookBannerWidget", "start playbook");
            InteractSession2 createLinkSession = ServiceLocator7.getService(IInteractService.class).createLinkSession((DataChannel) self.l0);
            if (createLinkSession != null) {
                long appliedPlaybookId = 0L;
                String str = playbookBanner.playbookId;
                Long parsedId;
                // Each id string falls back to 0 when it is null or parseLong returns null. For
                // example, a null playbookId with contentId "42" gives the id set (0, 42,
                // original-or-0).
                long mmtId = (str != null && (parsedId = UriFallbackResolver.parseLong(str)) != null) ? parsedId : 0L;
                String str2 = playbookBanner.playbookContentId;
                Long parsedContentId;
                long mmtContentId = (str2 != null && (parsedContentId = UriFallbackResolver.parseLong(str2)) != null) ? parsedContentId : 0L;
                String str3 = playbookBanner.originalPlaybookContentId;
                if (str3 != null) {
                    Long parsedOriginalId = UriFallbackResolver.parseLong(str3);
                    if (parsedOriginalId != null) {
                        appliedPlaybookId = parsedOriginalId.longValue();
                    }
                }
                PlaybookIdSet playbookIdSet = new PlaybookIdSet(mmtId, mmtContentId, appliedPlaybookId);
                long scene = playbookBanner.playbookSaveScene;
                String sceneValue = "live_end_continue";
                // Save scene 1 maps to "live_recap"; every other value, including 0, maps to
                // "live_end_continue".
                if (scene == 1) {
                    sceneValue = "live_recap";
                }
                createLinkSession.applyPlaybook(new PlaybookApplyRequest(null, playbookIdSet, "auto_apply", sceneValue, null, false, false, null, null, null, 496));
            }
        }
        // This runs independently of the apply branch, so the cache is cleared for scene 1 even
        // when a try-it-now playbook skipped the auto-apply.
        if (playbookBanner.playbookSaveScene == 1) {
            Logger13.logInfo("PlaybookBannerWidget", "clear playbook insight cache");
            InteractSession2 createLinkSession2 = ServiceLocator7.getService(IInteractService.class).createLinkSession((DataChannel) self.l0);
            if (createLinkSession2 != null) {
                Observable3 playbookSource = createLinkSession2.getPlaybookSource();
                if (playbookSource != null) {
                    // The clear call's Disposable is added to the widget's bag, so its lifetime
                    // follows the widget's disposables.
                    Disposable2 disposable = playbookSource.getInsightCache().clearCache();
                    ((DisposableBag) ((WidgetStateManager) self.l1).disposables.getValue()).add(disposable);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Decides how the panel continues. The callback receives either the current selection flag or
     * is passed on to the permission or preview-finish step.
     */
    public static final Object invoke$40(AwS393S0200000_28_I1 self, Object arg) {
        Function1 function1 = (Function1) arg;
        boolean z = true;
        // While entering a room the callback gets the selection directly, with a null selection
        // state reported as false.
        if (((HangoutInteractModuleV2Assem) self.l0).enteringRoom) {
            SelectionState3 selectionState3 = ((HangoutInteractModuleV2Assem) self.l0).selectionState;
            function1.invoke(Boolean.valueOf(selectionState3 != null && selectionState3.selected));
        } else {
            SelectionState3 selectionState32 = ((HangoutInteractModuleV2Assem) self.l0).selectionState;
            // Outside room entry, no selection or an unselected state asks for camera permission.
            // A selected state finishes the panel preview with false instead.
            if (selectionState32 != null && selectionState32.selected) {
                z = false;
            }
            if (z) {
                ((HangoutInteractModuleV2Assem) self.l0).requestCameraPermission((HangoutRandomMatchPanelFragment) self.l1, function1);
            } else {
                ((HangoutInteractModuleV2Assem) self.l0).finishPanelPreview((HangoutRandomMatchPanelFragment) self.l1, false, function1);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Card-body click: opens the card with false and reports the click, then a "card" event.
     * invoke$43 does the same for the V2 cell.
     */
    public static final Object invoke$41(AwS393S0200000_28_I1 self, Object arg) {
        Logger13.log("legolas", "playCardCellItemView clicked");
        PlayCardFeedCell playCardFeedCell = (PlayCardFeedCell) self.l0;
        PlayFeedPowerItem playFeedPowerItem = (PlayFeedPowerItem) self.l1;
        int layoutType = PlayCardFeedCell.LAYOUT_TYPE;
        playCardFeedCell.onPlayCardClick(playFeedPowerItem, false);
        EventReporter34.report("click", ((PlayCardFeedCell) self.l0).eventParams);
        ((PlayCardFeedCell) self.l0).reportCardEvent("card");
        return Unit.INSTANCE;
    }

    /**
     * Join click on the V2 cell: opens the card with true and reports a "join" event instead of
     * "card".
     */
    public static final Object invoke$42(AwS393S0200000_28_I1 self, Object arg) {
        ((PlayCardFeedCellV2) self.l0).onPlayCardClick((PlayFeedPowerItem) self.l1, true);
        EventReporter34.report("click", ((PlayCardFeedCellV2) self.l0).eventParams);
        ((PlayCardFeedCellV2) self.l0).reportCardEvent("join");
        return Unit.INSTANCE;
    }

    public static final Object invoke$43(AwS393S0200000_28_I1 self, Object arg) {
        Logger13.log("legolas", "playCardCellItemView clicked");
        PlayCardFeedCellV2 playCardFeedCellV2 = (PlayCardFeedCellV2) self.l0;
        PlayFeedPowerItem playFeedPowerItem = (PlayFeedPowerItem) self.l1;
        DelegatedProperty<Object>[] propertyArr = PlayCardFeedCellV2.$$delegatedProperties;
        playCardFeedCellV2.onPlayCardClick(playFeedPowerItem, false);
        EventReporter34.report("click", ((PlayCardFeedCellV2) self.l0).eventParams);
        ((PlayCardFeedCellV2) self.l0).reportCardEvent("card");
        return Unit.INSTANCE;
    }

    /**
     * Toggles audio for the play card's user. The session key is formatted from the user id and
     * used to address the mute handler or a new stream pull.
     */
    public static final Object invoke$44(AwS393S0200000_28_I1 self, Object arg) {
        MultiTopLivePlayFeedListViewModel viewModel = ((PlayCardFeedCellV2) self.l0).getViewModel();
        PlayCardUser playCardUser = ((PlayFeedPowerItem) self.l1).item;
        HangoutJoiner hangoutJoiner = HangoutJoiner.INSTANCE;
        long j = playCardUser.id;
        hangoutJoiner.getClass();
        String sessionKey = HangoutJoiner.formatId(j);
        // Unmuting when the playing room is this user's only clears mute on the existing session.
        // When another room or none is playing, a stream pull starts for this user instead.
        if (viewModel.isMute) {
            viewModel.isMute = false;
            Long l = viewModel.playingRoomId;
            long j2 = playCardUser.id;
            if (l != null && l.longValue() == j2) {
                MuteHandler muteHandler = viewModel.getMuteHandler();
                if (muteHandler != null) {
                    ((MuteHandlerImpl) muteHandler).setMute(sessionKey, false);
                }
            } else {
                viewModel.startPulling(playCardUser, sessionKey);
            }
        } else {
            viewModel.isMute = true;
            Long l2 = viewModel.playingRoomId;
            long j3 = playCardUser.id;
            // Muting applies to the handler only when this user's room is playing; otherwise the
            // flag still flips to true but only an error is logged.
            if (l2 != null && l2.longValue() == j3) {
                MuteHandler muteHandler2 = viewModel.getMuteHandler();
                if (muteHandler2 != null) {
                    ((MuteHandlerImpl) muteHandler2).setMute(sessionKey, true);
                }
            } else {
                Logger13.logError("MultiTopLivePlayFeedListVM", "onMuteIconClick, isMute == true, not pullinh");
            }
        }
        ((PlayCardFeedCellV2) self.l0).updateMuteIcon();
        ((PlayCardFeedCellV2) self.l0).updateLiveVolumeAnimator(false);
        // Reads isMute after the toggle, so the report names the new state: "mute_audio" after
        // muting, "open_audio" after unmuting.
        String str = ((PlayCardFeedCellV2) self.l0).getViewModel().isMute ? "mute_audio" : "open_audio";
        EventReporter34.reportAudio(((PlayFeedPowerItem) self.l1).item.id, "cell_audio", str);
        return Unit.INSTANCE;
    }
}
