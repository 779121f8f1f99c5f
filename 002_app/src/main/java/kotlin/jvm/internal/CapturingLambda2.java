/*
 * Dispatches one Function1.invoke across many unrelated one-argument callbacks, choosing the body
 * by the integer kind fixed at construction and reading two captured objects from first and
 * second. The bodies fall into families: kinds 0, 1 and 3 to 18 rebuild a MatchItemState with one
 * or two item slots replaced, switch kinds enable or disable a preview-setting SwitchView2,
 * guest-show kinds track an event and show a formatted toast, play-engine kinds drop their work
 * once the engine is destroyed, and ranking kinds check a data version before updating the panel
 * view model. Each constructor only stores its two captures, sometimes in swapped order, and
 * invoke casts them back without checks, so a caller must pair a kind with captures of the types
 * that case reads. Kinds 2, 21, 45 and 50 hand their longer bodies to private helpers. Cases
 * return Unit.INSTANCE, a rebuilt state, a new object or whatever a captured function returns, and
 * an unknown kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.ComposeActions;
import app.ui.PackedValue;
import app.ui.AdEventParams;
import app.ui.MutableState;
import app.ui.DensityScope2;
import app.ui.MutableLiveData2;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.CollectionUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.IntRef;
import app.ui.ObjectRef;
import app.ui.ListUtils3;
import app.ui.FlowCollector;
import app.ui.DisposableBag;
import app.ui.ActiveJobHandle;
import app.ui.ParentJob;
import app.ui.Dispatchers2;
import app.ui.AssemHost;
import app.ui.CoroutineLauncher;
import app.ui.ContextUtils;
import app.ui.ServiceLocator7;
import app.ui.ResourceUtils;
import app.ui.SetUtils2;
import app.ui.ToastBuilder;
import app.ui.Logger13;
import app.ui.ServiceLocator9;
import app.ui.ApiResponse;
import app.ui.PersistentValue;
import app.ui.LocaleFormatter;
import app.ui.RoomIdProvider;
import app.ui.AbortFlowException;
import app.ui.LiveSettings5;
import app.ui.ViewUtils4;
import app.ui.ResponseMapper;
import app.ui.AlertDialogBuilder;
import app.ui.Clock2;
import app.ui.ServiceLocator18;
import app.ui.BattleStateHolderStore;
import app.ui.TextFormatter;
import app.ui.ChannelIdProvider;
import app.ui.MatchReporter;
import app.ui.BattleInfoNotifier;
import app.ui.LiveShowModelBase;
import app.ui.FeatureConfig4;
import app.ui.AnalyticsProvider;
import app.ui.MemberMessageFactory;
import app.ui.ActionButton3;
import app.ui.DialogHandle;
import app.ui.ObjectUtil;
import app.ui.ComposerManager;
import app.ui.NoopErrorHandler;
import app.ui.GuestShowController;
import app.ui.PlayApiSource;
import app.ui.GroupMemberLookup;
import app.ui.PlayRuntimeEngine;
import app.ui.EventTracker15;
import app.ui.RankingStatus;
import app.ui.GroupLiveStatusUpdate;
import app.ui.ContributorListTracker;
import app.ui.RankingCountdownTask;
import app.ui.ContributorPageState;
import app.ui.RankingEventPayload;
import app.ui.CompetitionRankResult;
import app.ui.CompetitionTeamIds;
import app.ui.MemberRankItem;
import app.ui.GuestSettingFetchTask;
import app.ui.PreviewSettingSyncTask;
import app.ui.StoryOnThisDayState;
import app.ui.TakoPreviewPair;
import app.ui.TakoPreviewState;
import app.ui.MatchItemState;
import app.ui.BattleItemAction;
import app.ui.ItemKey;
import app.ui.ResetAction2;
import app.ui.StartAction;
import app.ui.CardEffectTracker;
import app.ui.MessageRenderCollector;
import app.ui.TakoImageBridge;
import app.ui.ImagePreviewDisposable;
import app.ui.NoopClickListener;
import app.ui.CapsuleMessageHolder;
import app.ui.ContributorPageOpener;
import app.ui.ToastUtils;
import app.ui.BannerSchemaHandler;
import app.ui.GuestActionPresenter;
import app.ui.GuestSettingToggleA;
import app.ui.GuestSettingToggleB;
import app.ui.BattleInfoScene;
import app.ui.EventTracker31;
import app.ui.MatchArmiesController;
import app.ui.SwitchView2;

import Y.MultiActionDialogListener;
import Y.ActionConsumer3;
import Y.UpdateSettingCallbackLambda;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.competition.model.MemberRankInfo;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestDistributeStatus;
import com.bytedance.android.live.liveinteract.multilive.model.BannerAction;
import com.bytedance.android.live.liveinteract.multilive.model.CreatePlayInstanceResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetGuestSettingResponse;
import com.bytedance.android.live.liveinteract.multilive.model.InRoomMultiGuestBanner;
import com.bytedance.android.live.liveinteract.multilive.model.SubmitPlayEventResponse;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel;
import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.chatroom.model.multilive.UpdateSettingParams;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.grouplive.assem.mvpseat.GroupLiveMvpSeatAssem;
import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveMemberList;
import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveStatus;
import com.bytedance.android.livesdk.grouplive.inroomranking.panel.GroupLiveRankingPanelViewModel;
import com.bytedance.android.livesdk.livesetting.grouplive.GroupLiveConfig;
import com.bytedance.android.livesdk.livesetting.linkmic.match.GroupLiveMemberMatchOptimizationSetting;
import com.bytedance.android.livesdk.model.message.AnnouncementEvent;
import com.bytedance.android.livesdk.model.message.CompetitionRankListMessage;
import com.bytedance.android.livesdk.model.message.MemberInfo;
import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage;
import com.bytedance.android.livesdk.model.message.RoomMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.topeffect.LiveTopStickerEffectWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListHasRenderedProvider;
import com.ss.android.ugc.aweme.story.archive2.model.GetAwemeDetailByIDResponse;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import webcast.data.multi_guest_play.PlaySnapshot;
import webcast.data.multi_guest_play.ShowConfig;
import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play.ShowListUser;
import webcast.data.multi_guest_play.TransitionInfo;
import webcast.im.LiveShowMessage;

// One class holding many one-argument lambdas; "kind" selects the body, "first" and "second" are the captures.
public class CapturingLambda2 extends LambdaBase implements Function1 {
    /**
     * Chooses the case that invoke runs and never changes after construction; several kinds share
     * one body, such as 4 and 5, 12 and 13, 34 and 36, and the list-index group led by 20.
     */
    public final int kind;
    /**
     * Holds the first capture as a plain Object; its real type depends on the constructor and the
     * kind, and invoke casts it directly, so a mismatched pairing surfaces as a ClassCastException
     * only when the lambda runs.
     */
    public Object first;
    /**
     * Holds the second capture, typed and cast the same way as first; some constructors store
     * their parameters here in the reverse order of their signature.
     */
    public Object second;

    /**
     * Kind 43 casts first to the density scope and second to the state it writes; every
     * constructor passes 1 to super, the arity of a one-argument function.
     */
    public CapturingLambda2(DensityScope2 densityScope, MutableState mutableState, int kind) {
        super(1);
        this.kind = kind;
        this.first = densityScope;
        this.second = mutableState;
    }

    /**
     * Kind 41 casts first to ActiveJobHandle rather than ParentJob, so the job passed here must
     * also be an ActiveJobHandle, and casts second to the FlowCollector that the cancel handler
     * wraps.
     */
    public CapturingLambda2(ParentJob parentJob, FlowCollector flowCollector, int kind) {
        super(1);
        this.kind = kind;
        this.first = parentJob;
        this.second = flowCollector;
    }

    /**
     * Kind 48 launches work in the host's lifecycle scope and casts second to Function1, so the
     * listener lambda given here must be usable as a Function1.
     */
    public CapturingLambda2(AssemHost assemHost, RenderedListenerLambda renderedListenerLambda, int kind) {
        super(1);
        this.kind = kind;
        this.first = assemHost;
        this.second = renderedListenerLambda;
    }

    /**
     * Kind 49 uses the button only for its Context when building a dialog, and uses the presenter
     * either as the dialog's positive action target or to refresh directly.
     */
    public CapturingLambda2(ActionButton3 actionButton3, GuestActionPresenter guestActionPresenter, int kind) {
        super(1);
        this.kind = kind;
        this.first = actionButton3;
        this.second = guestActionPresenter;
    }

    /**
     * Stores the parameters reversed: the Function1 goes into first and the dialog handle into
     * second, which is the order kind 28 reads them in.
     */
    public CapturingLambda2(DialogHandle dialogHandle, Function1 function1, int kind) {
        super(1);
        this.kind = kind;
        this.first = function1;
        this.second = dialogHandle;
    }

    /**
     * Kind 53 reads first as the controller whose current show holds the finished list and second
     * as the incoming show whose ready users are searched.
     */
    public CapturingLambda2(GuestShowController guestShowController, ShowContent showContent, int kind) {
        super(1);
        this.kind = kind;
        this.first = guestShowController;
        this.second = showContent;
    }

    /**
     * Kinds 51 and 52 cast first to LiveShowMessage and second to GuestShowController, while the
     * helper behind kind 50 casts them the other way, so both storage orders are needed.
     */
    public CapturingLambda2(GuestShowController guestShowController, LiveShowMessage liveShowMessage, int kind) {
        super(1);
        this.kind = kind;
        // Only kind 50 keeps the controller first; the other kinds read the message first.
        if (50 - kind != 0) {
            this.first = liveShowMessage;
            this.second = guestShowController;
        } else {
            this.first = guestShowController;
            this.second = liveShowMessage;
        }
    }

    /**
     * Kinds 33 to 36 read first as the engine and skip all work once its isDestroyed flag is set;
     * kinds 33 and 35 call second as a Function0 and kinds 34 and 36 call it as a Function1, so
     * the lambda type passed here must match the kind's expectation.
     */
    public CapturingLambda2(PlayRuntimeEngine playRuntimeEngine, EngineCallbackLambda engineCallbackLambda, int kind) {
        super(1);
        this.kind = kind;
        this.first = playRuntimeEngine;
        this.second = engineCallbackLambda;
    }

    /**
     * Same layout as the other engine constructors: the engine goes into first, where the
     * play-engine kinds check isDestroyed, and the request lambda into second.
     */
    public CapturingLambda2(PlayRuntimeEngine playRuntimeEngine, EngineRequestLambda engineRequestLambda, int kind) {
        super(1);
        this.kind = kind;
        this.first = playRuntimeEngine;
        this.second = engineRequestLambda;
    }

    /**
     * Same engine layout; the state lambda stored in second must match the Function0 or Function1
     * shape that the chosen kind calls.
     */
    public CapturingLambda2(PlayRuntimeEngine playRuntimeEngine, EngineStateLambda engineStateLambda, int kind) {
        super(1);
        this.kind = kind;
        this.first = playRuntimeEngine;
        this.second = engineStateLambda;
    }

    /**
     * Same engine layout; the event lambda stored in second is skipped entirely when the engine is
     * destroyed before the callback fires.
     */
    public CapturingLambda2(PlayRuntimeEngine playRuntimeEngine, EngineEventLambda engineEventLambda, int kind) {
        super(1);
        this.kind = kind;
        this.first = playRuntimeEngine;
        this.second = engineEventLambda;
    }

    /**
     * Kind 24 ignores its argument and wraps these two captures in a new TakoPreviewPair on every
     * call.
     */
    public CapturingLambda2(TakoPreviewState takoPreviewState, TakoContentPreviewAssem takoContentPreviewAssem, int kind) {
        super(1);
        this.kind = kind;
        this.first = takoPreviewState;
        this.second = takoContentPreviewAssem;
    }

    /**
     * Serves the slot-replacing reducer kinds 3 to 18: second is the item model placed into one
     * slot, and first is the action passed to the reducer, which may be null because those cases
     * then fall back to the state's defaultKey.
     */
    public CapturingLambda2(BattleItemAction battleItemAction, BattleItem4FEModel battleItem4FEModel, int kind) {
        super(1);
        this.kind = kind;
        this.first = battleItemAction;
        this.second = battleItem4FEModel;
    }

    /**
     * Kind 64 ignores its argument and returns a new ImagePreviewDisposable built from these two
     * captures each time it runs.
     */
    public CapturingLambda2(TakoImageBridge takoImageBridge, TakoContentPreviewItem.Image image, int kind) {
        super(1);
        this.kind = kind;
        this.first = takoImageBridge;
        this.second = image;
    }

    /**
     * Kind 56 reads first as the toggle passed to the success callback and second as the bag that
     * keeps the settings request subscription.
     */
    public CapturingLambda2(GuestSettingToggleA guestSettingToggleA, DisposableBag disposableBag, int kind) {
        super(1);
        this.kind = kind;
        this.first = guestSettingToggleA;
        this.second = disposableBag;
    }

    /**
     * Kind 55 reads first as the toggle whose enabledState guards the request and second as the
     * bag that keeps the subscription.
     */
    public CapturingLambda2(GuestSettingToggleB guestSettingToggleB, DisposableBag disposableBag, int kind) {
        super(1);
        this.kind = kind;
        this.first = guestSettingToggleB;
        this.second = disposableBag;
    }

    /**
     * Kind 38 reads only second, cast to Function2, as the receiver of a fallback battle-info
     * response; the controller in first is not read by that case.
     */
    public CapturingLambda2(MatchArmiesController matchArmiesController, MatchItemLambda matchItemLambda, int kind) {
        super(1);
        this.kind = kind;
        this.first = matchArmiesController;
        this.second = matchItemLambda;
    }

    /**
     * Kind 19 casts first to SwitchView2 and second to the initializer, while kinds 29 and 30 cast
     * them the other way, which is what the kind check below arranges.
     */
    public CapturingLambda2(SwitchView2 switchView2, BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer, int kind) {
        super(1);
        this.kind = kind;
        // Only kind 19 keeps the switch first; the other kinds read the initializer first.
        if (19 - kind != 0) {
            this.first = basePreviewSettingMainFragmentSheetInitializer;
            this.second = switchView2;
        } else {
            this.first = switchView2;
            this.second = basePreviewSettingMainFragmentSheetInitializer;
        }
    }

    /**
     * Kinds 39 and 40 resolve an Activity from the context for a toast and then always call the
     * Function0, even when no Activity is found.
     */
    public CapturingLambda2(Context context, Function0 function0, int kind) {
        super(1);
        this.kind = kind;
        this.first = context;
        this.second = function0;
    }

    /**
     * Stores the parameters reversed: the data channel goes into first and the lifecycle owner
     * into second, matching kind 25, which publishes to the channel and launches in the owner's
     * scope.
     */
    public CapturingLambda2(LifecycleOwner lifecycleOwner, DataChannel dataChannel, int kind) {
        super(1);
        this.kind = kind;
        this.first = dataChannel;
        this.second = lifecycleOwner;
    }

    /**
     * Stores the handler in first and the banner in second; kind 57 casts first to Function2, so
     * the handler must be a Function2 taking the schema and the banner id string.
     */
    public CapturingLambda2(InRoomMultiGuestBanner inRoomMultiGuestBanner, BannerSchemaHandler bannerSchemaHandler, int kind) {
        super(1);
        this.kind = kind;
        this.first = bannerSchemaHandler;
        this.second = inRoomMultiGuestBanner;
    }

    /**
     * Kinds 0 and 1 place these two item models into two slots of the rebuilt state; which slots
     * depends on the kind.
     */
    public CapturingLambda2(BattleItem4FEModel battleItem4FEModel, BattleItem4FEModel battleItem4FEModel2, int kind) {
        super(1);
        this.kind = kind;
        this.first = battleItem4FEModel;
        this.second = battleItem4FEModel2;
    }

    /**
     * Kind 2 reads first as the view model whose data channel receives the tracking calls and
     * second as the set of keys to exclude.
     */
    public CapturingLambda2(MatchItemViewModel matchItemViewModel, Set set, int kind) {
        super(1);
        this.kind = kind;
        this.first = matchItemViewModel;
        this.second = set;
    }

    /**
     * Kind 21 reads first as the seat assem holding both team infos, the data channel and the
     * contributor state, and second as the Context used to open the page.
     */
    public CapturingLambda2(GroupLiveMvpSeatAssem groupLiveMvpSeatAssem, Context context, int kind) {
        super(1);
        this.kind = kind;
        this.first = groupLiveMvpSeatAssem;
        this.second = context;
    }

    /**
     * Kinds 44 and 45 read first as the rank list message, whose dataVersion gates the update, and
     * second as the panel view model that receives the new state.
     */
    public CapturingLambda2(CompetitionRankListMessage competitionRankListMessage, GroupLiveRankingPanelViewModel groupLiveRankingPanelViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.first = competitionRankListMessage;
        this.second = groupLiveRankingPanelViewModel;
    }

    /**
     * Kind 47 reads only the sticker model from second; the widget in first is not read by that
     * case.
     */
    public CapturingLambda2(LiveTopStickerEffectWidget liveTopStickerEffectWidget, PrivilegeDynamicEffectMessage.StickerEffectModel stickerEffectModel, int kind) {
        super(1);
        this.kind = kind;
        this.first = liveTopStickerEffectWidget;
        this.second = stickerEffectModel;
    }

    /**
     * Kind 26 checks the channel in first for a room and takes the host context from the holder in
     * second.
     */
    public CapturingLambda2(DataChannel dataChannel, CapsuleMessageHolder capsuleMessageHolder, int kind) {
        super(1);
        this.kind = kind;
        this.first = dataChannel;
        this.second = capsuleMessageHolder;
    }

    /**
     * Kind 65 copies the map in first and adds each story from the response in second whose id is
     * not yet present.
     */
    public CapturingLambda2(Map map, GetAwemeDetailByIDResponse getAwemeDetailByIDResponse, int kind) {
        super(1);
        this.kind = kind;
        this.first = map;
        this.second = getAwemeDetailByIDResponse;
    }

    /**
     * Kind 62 calls first when its argument is true and second when it is false.
     */
    public CapturingLambda2(Function0 function0, Function0 function02, int kind) {
        super(1);
        this.kind = kind;
        this.first = function0;
        this.second = function02;
    }

    /**
     * Kind 22 calls the Function0 on true and the Function1 with Boolean.TRUE on false, each only
     * when non-null.
     */
    public CapturingLambda2(Function0 function0, Function1 function1, int kind) {
        super(1);
        this.kind = kind;
        this.first = function0;
        this.second = function1;
    }

    /**
     * Kind 54 keeps the last seen value in the IntRef so each call can report the change since the
     * previous one.
     */
    public CapturingLambda2(Function1 function1, IntRef intRef, int kind) {
        super(1);
        this.kind = kind;
        this.first = function1;
        this.second = intRef;
    }

    /**
     * Kind 27 walks this list as a chain of steps, and creates a new instance of this constructor
     * with a shorter list for each following step.
     */
    public CapturingLambda2(Function1 function1, List list, int kind) {
        super(1);
        this.kind = kind;
        this.first = function1;
        this.second = list;
    }

    /**
     * Kind 59 uses first to map each id to an optional index and second to receive each index and
     * id pair that resolves.
     */
    public CapturingLambda2(Function1 function1, Function2 function2, int kind) {
        super(1);
        this.kind = kind;
        this.first = function1;
        this.second = function2;
    }

    /**
     * Kind 63 passes its argument to the Function2 together with the ObjectRef's element as read
     * at call time, so later writes to the reference are seen.
     */
    public CapturingLambda2(Function2 function2, ObjectRef objectRef, int kind) {
        super(1);
        this.kind = kind;
        this.first = function2;
        this.second = objectRef;
    }

    /**
     * Serves the index kinds 20, 23, 31, 32, 37, 42, 46, 60 and 61, which look up the element at
     * the given index in the list and pass both to the Function2.
     */
    public CapturingLambda2(Function2 function2, List list, int kind) {
        super(1);
        this.kind = kind;
        this.first = function2;
        this.second = list;
    }

    /**
     * Backs kind 2: for each activated key missing from the captured set, finds the matching item
     * in the state's root or back list and marks and tracks it through CardEffectTracker; always
     * returns Unit.INSTANCE.
     */
    private Object markActivatedItems(Object obj) {
        MatchItemState matchItemState = (MatchItemState) obj;
        // Subtracts every key in the captured set from the keys collectActivatedItems returns for
        // this state with the flag true; for example activated {a, b, c} against a captured set
        // {a} leaves b and c to process.
        Iterable activatedKeys = SetUtils2.difference(MatchItemViewModel.collectActivatedItems(matchItemState, true), (Set) this.second);
        MatchItemViewModel matchItemViewModel = (MatchItemViewModel) this.first;
        for (ItemKey itemKey : (Iterable<ItemKey>) activatedKeys) {
            UUID uuid = itemKey.id;
            // The item is searched by comparing its itemId with the key's UUID, root list first,
            // and the first match wins.
            ItemInfo4FE itemInfo4FE = null;
            List<ItemInfo4FE> itemList = matchItemState.rootItem.itemList;
            // A null root list is treated as having no match, so the lookup moves on to the back
            // list instead of failing.
            if (itemList != null) {
                for (ItemInfo4FE candidate : itemList) {
                    if (Intrinsics.areEqual(candidate.itemId, uuid)) {
                        itemInfo4FE = candidate;
                        break;
                    }
                }
            }
            // Only when the root list yields nothing is the back list tried; a null back list or
            // no match there skips the key without tracking anything.
            if (itemInfo4FE == null) {
                List<ItemInfo4FE> backItemList = matchItemState.backItem.itemList;
                if (backItemList == null) {
                    continue;
                }
                for (ItemInfo4FE candidate : backItemList) {
                    if (Intrinsics.areEqual(candidate.itemId, uuid)) {
                        itemInfo4FE = candidate;
                        break;
                    }
                }
                if (itemInfo4FE == null) {
                    continue;
                }
            }
            EventTracker31 eventTracker31 = EventTracker31.INSTANCE;
            // Marks the found item as activated before reporting the award, both through the view
            // model's data channel and with the sender uid taken from the item itself.
            CardEffectTracker.markActivated(matchItemViewModel.dataChannel, itemInfo4FE, true);
            CardEffectTracker.trackAward(matchItemViewModel.dataChannel, 11, itemInfo4FE.senderUid, itemInfo4FE, false, "award music activated", 80);
        }
        return Unit.INSTANCE;
    }

    private Object openContributorsPage(Object obj) {
        // A true argument selects the red team and false the blue team for the competition id,
        // default member and voted member.
        boolean booleanValue = (Boolean) obj;
        GroupLiveMvpSeatAssem groupLiveMvpSeatAssem = (GroupLiveMvpSeatAssem) this.first;
        CompetitionTeamIds redTeam = groupLiveMvpSeatAssem.redTeamInfo;
        // Both team infos must be present; if either is null the method returns Unit.INSTANCE
        // without opening anything or touching the contributor state.
        if (redTeam != null) {
            CompetitionTeamIds blueTeam = groupLiveMvpSeatAssem.blueTeamInfo;
            if (blueTeam != null) {
                long competitionId;
                long defaultMemberId;
                if (booleanValue) {
                    competitionId = redTeam.competitionId;
                    defaultMemberId = redTeam.memberId;
                } else {
                    competitionId = blueTeam.competitionId;
                    defaultMemberId = blueTeam.memberId;
                }
                Context context = (Context) this.second;
                DataChannel dataChannel = groupLiveMvpSeatAssem.dataChannel;
                Long competitionIdValue = competitionId;
                Long defaultMemberIdValue = defaultMemberId;
                Long redMemberId = redTeam.memberId;
                Long blueMemberId = blueTeam.memberId;
                // Every value put into the map is a String, and each id falls back to "0" when its
                // source is missing; for example choosing red with red competitionId 7, red
                // memberId 100 and blue memberId 200 yields competition_id 7, red_team_member_id
                // 100, blue_team_member_id 200 and default_member_id 100.
                HashMap<String, String> params = new HashMap<>();
                params.put("competition_id", String.valueOf(competitionIdValue != null ? competitionIdValue.longValue() : 0L));
                String roomId = "0";
                Room room;
                String anchorId;
                // The anchor id is the owner user id of the Room in the data channel, or "0" when
                // there is no data channel or no Room in it.
                if (dataChannel == null || (room = (Room) dataChannel.get(RoomChannel.class)) == null
                        || (anchorId = Long.valueOf(room.getOwnerUserId()).toString()) == null) {
                    anchorId = "0";
                }
                params.put("anchor_id", anchorId);
                // The room id is read the same way from a second lookup of the Room, keeping the
                // "0" default when either the channel or the Room is missing.
                if (dataChannel != null) {
                    Room currentRoom = (Room) dataChannel.get(RoomChannel.class);
                    if (currentRoom != null) {
                        String currentRoomId = Long.valueOf(currentRoom.getId()).toString();
                        if (currentRoomId != null) {
                            roomId = currentRoomId;
                        }
                    }
                }
                params.put("room_id", roomId);
                params.put("red_team_member_id", String.valueOf(redMemberId != null ? redMemberId.longValue() : 0L));
                params.put("blue_team_member_id", String.valueOf(blueMemberId != null ? blueMemberId.longValue() : 0L));
                params.put("default_member_id", String.valueOf(defaultMemberIdValue != null ? defaultMemberIdValue.longValue() : 0L));
                // Opens the page at the link supplied by the match-optimization setting, passing
                // the assembled parameters.
                ContributorPageOpener.open(context, GroupLiveMemberMatchOptimizationSetting.INSTANCE.getContributorsPageLink(), params);
                ContributorPageState contributorPageState = ((GroupLiveMvpSeatAssem) this.first).contributorState;
                if (contributorPageState != null) {
                    // Records the chosen team's member id as a String on the contributor state, so
                    // with the red choice above votedMemberId becomes "100".
                    contributorPageState.votedMemberId = String.valueOf(booleanValue ? redTeam.memberId : blueTeam.memberId);
                }
                // The contributor state is read again from the assem rather than reused, and
                // tracking is skipped when it is null.
                ContributorPageState contributorPageState2 = ((GroupLiveMvpSeatAssem) this.first).contributorState;
                if (contributorPageState2 != null) {
                    ContributorListTracker.track(contributorPageState2, "contributer_list");
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Backs kind 45: applies a competition ranking result to the panel view model when its version
     * is not newer than the message's dataVersion and the ranking announcement has not ended,
     * updating group-live status, the member list state and the countdown.
     */
    private Object applyRankingUpdate(Object obj) {
        RankingEventPayload rankingEventPayload = ((CompetitionRankResult) obj).ranking;
        long version = rankingEventPayload.version;
        CompetitionRankListMessage competitionRankListMessage = (CompetitionRankListMessage) this.first;
        // Continues only when the payload's version is at most the message's dataVersion; with
        // dataVersion 6, payload versions 5 and 6 proceed and version 7 returns at once.
        if (version <= competitionRankListMessage.dataVersion) {
            AnnouncementEvent announcementEvent = null;
            // Takes the first announcement whose type is 2; when none is found the end-time check
            // below passes.
            for (AnnouncementEvent candidate : competitionRankListMessage.annonuncementEvents) {
                if (candidate.announcementType == 2) {
                    announcementEvent = candidate;
                    break;
                }
            }
            // Proceeds when there is no such announcement or its end is still later than the
            // server clock; an announcement that has already ended stops all further updates.
            if (announcementEvent == null || announcementEvent.end > Clock2.serverNowMs()) {
                // When the payload's competition differs from the message's, the status is set to
                // INROOMRANKING and a text message is sent to the public screen of the current
                // room before the list is rebuilt.
                if (rankingEventPayload.competitionId != ((CompetitionRankListMessage) this.first).competitionId) {
                    GroupLiveRankingPanelViewModel groupLiveRankingPanelViewModel = (GroupLiveRankingPanelViewModel) this.second;
                    RankingStatus rankingStatus = RankingStatus.INROOMRANKING;
                    DataChannel dataChannel = groupLiveRankingPanelViewModel.getDataChannelState().dataChannel;
                    if (dataChannel != null) {
                        dataChannel.put(GroupLiveStatus.class, new GroupLiveStatusUpdate(rankingStatus, null));
                    }
                    GroupLiveRankingPanelViewModel groupLiveRankingPanelViewModel2 = (GroupLiveRankingPanelViewModel) this.second;
                    String hint = ResourceUtils.getString(2131854468);
                    // A missing string resource becomes the empty string, so a message is still
                    // built and sent.
                    String text = hint == null ? "" : hint;
                    long roomId = ViewUtils4.getRoomId(groupLiveRankingPanelViewModel2.getDataChannelState().dataChannel);
                    RoomMessage roomMessage = MemberMessageFactory.create(roomId, text);
                    ServiceLocator7.getService(IPublicScreenService.class).sendMessage(roomId, roomMessage, true, null);
                }
                GroupLiveRankingPanelViewModel groupLiveRankingPanelViewModel3 = (GroupLiveRankingPanelViewModel) this.second;
                CompetitionRankListMessage rankListMessage = (CompetitionRankListMessage) this.first;
                List<MemberRankInfo> memberRankInfo = rankListMessage.memberRankInfo;
                // Members in state 2 are collected first and members in state 1 after them, each
                // keeping the message order, and members in any other state are dropped; states
                // [1, 2, 3, 2] give the two state-2 members followed by the state-1 member.
                ArrayList<MemberRankInfo> rankedMembers = new ArrayList<>();
                for (MemberRankInfo info : memberRankInfo) {
                    if (info.state == 2) {
                        rankedMembers.add(info);
                    }
                }
                ArrayList<MemberRankInfo> pendingMembers = new ArrayList<>();
                for (MemberRankInfo info : memberRankInfo) {
                    if (info.state == 1) {
                        pendingMembers.add(info);
                    }
                }
                List concat = ListUtils3.concat(rankedMembers, pendingMembers);
                // The combined list is cut to the configured maximum number of visible members
                // before item conversion, so with a maximum of 2 only the first two entries above
                // become items.
                int maxVisibleMembers = GroupLiveConfig.INSTANCE.getGetValue().rankingPanelConfig.maxVisibleMembers;
                DataChannel dataChannel2 = groupLiveRankingPanelViewModel3.getDataChannelState().dataChannel;
                GroupMemberLookup groupMemberLookup;
                if (dataChannel2 != null) {
                    groupMemberLookup = (GroupMemberLookup) dataChannel2.get(GroupLiveMemberList.class);
                } else {
                    groupMemberLookup = null;
                }
                List visibleMembers = ListUtils3.take(concat, maxVisibleMembers);
                ArrayList<MemberRankItem> rankItems = new ArrayList<>(CollectionUtils.mapCapacity(visibleMembers, 10));
                for (MemberRankInfo rankInfo : (List<MemberRankInfo>) visibleMembers) {
                    // Nickname and avatar come from the group member list in the data channel; a
                    // missing channel, list or member gives an empty nickname and a null avatar,
                    // while userId, points and rank still come from the rank info.
                    MemberInfo memberInfo = groupMemberLookup != null ? groupMemberLookup.find(rankInfo.userId) : null;
                    long userId = rankInfo.userId;
                    // The rank is narrowed to int, and finished is true only for state-2 members,
                    // so state-1 entries appear as unfinished.
                    int rank = (int) rankInfo.rank;
                    String nickname;
                    if (memberInfo == null || (nickname = memberInfo.nickname) == null) {
                        nickname = "";
                    }
                    long points = rankInfo.points;
                    Boolean finished = rankInfo.state == 2;
                    ImageModel avatar = memberInfo != null ? memberInfo.avatar : null;
                    rankItems.add(new MemberRankItem(userId, rank, nickname, points, finished, avatar));
                }
                // The new state receives the message, the converted items and the full untrimmed
                // combined list, so the trim applies only to the items.
                groupLiveRankingPanelViewModel3.setState(new LiveInteractLambda(rankListMessage, rankItems, concat, 3));
                // When an announcement was found, the status is set to NORMAL and a countdown runs
                // for the time left until its end.
                if (announcementEvent != null) {
                    GroupLiveRankingPanelViewModel groupLiveRankingPanelViewModel4 = (GroupLiveRankingPanelViewModel) this.second;
                    CompetitionRankListMessage competitionRankListMessage2 = (CompetitionRankListMessage) this.first;
                    RankingStatus rankingStatus2 = RankingStatus.NORMAL;
                    DataChannel dataChannel3 = groupLiveRankingPanelViewModel4.getDataChannelState().dataChannel;
                    if (dataChannel3 != null) {
                        dataChannel3.put(GroupLiveStatus.class, new GroupLiveStatusUpdate(rankingStatus2, null));
                    }
                    // The server clock is read again here, so the remaining time reflects this
                    // moment; for an end 3000 ms after now the task gets 3000.
                    long remainingMs = announcementEvent.end - Clock2.serverNowMs();
                    // A non-positive remainder, possible if the end passed since the earlier
                    // check, schedules no countdown.
                    if (remainingMs > 0L) {
                        groupLiveRankingPanelViewModel4.runOnUIThread(new RankingCountdownTask(remainingMs, groupLiveRankingPanelViewModel4, competitionRankListMessage2));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Backs kind 50: compares the incoming show message with the controller's current show and, by
     * which part changed, tracks one event and shows one toast formatted with the call's argument.
     */
    private Object notifyShowContentChange(Object obj) {
        ShowContent currentShow = ((GuestShowController) this.first).currentShow;
        LiveShowMessage liveShowMessage = (LiveShowMessage) this.second;
        ShowListUser returningUser = null;
        // Nothing is compared unless both the current show and the incoming show have a config;
        // otherwise the call only returns Unit.INSTANCE.
        if (currentShow != null && currentShow.showConfig != null) {
            ShowContent incomingShow = liveShowMessage.showContent;
            if (incomingShow != null && incomingShow.showConfig != null) {
                ShowConfig currentConfig = currentShow.showConfig;
                // The mic permission flag is compared first; only when it is unchanged is the
                // transition duration compared, so a call that changes both reports the mic change
                // alone.
                Boolean currentAllowMic = currentConfig != null ? Boolean.valueOf(currentConfig.allowOpenMicFreely) : null;
                ShowContent incomingShow2 = liveShowMessage.showContent;
                ShowConfig incomingConfig;
                Boolean incomingAllowMic;
                if (incomingShow2 != null && (incomingConfig = incomingShow2.showConfig) != null) {
                    incomingAllowMic = incomingConfig.allowOpenMicFreely;
                } else {
                    incomingAllowMic = null;
                }
                Integer messageRes = null;
                if (!Intrinsics.areEqual(currentAllowMic, incomingAllowMic)) {
                    ShowContent changedShow = liveShowMessage.showContent;
                    ShowConfig changedConfig;
                    String event;
                    // The tracked event follows the incoming value: turning the flag on gives
                    // turn_on_mic_permission, turning it off gives turn_off_mic_permission.
                    if (changedShow != null && (changedConfig = changedShow.showConfig) != null
                            && changedConfig.allowOpenMicFreely) {
                        event = "turn_on_mic_permission";
                    } else {
                        event = "turn_off_mic_permission";
                    }
                    EventTracker15.track(event);
                    messageRes = 2131855881;
                } else {
                    ShowConfig currentConfig2 = currentShow.showConfig;
                    Long currentDuration = currentConfig2 != null ? Long.valueOf(currentConfig2.transitionDurationOfConfig) : null;
                    ShowContent changedShow = liveShowMessage.showContent;
                    ShowConfig changedConfig;
                    Long incomingDuration;
                    if (changedShow != null && (changedConfig = changedShow.showConfig) != null) {
                        incomingDuration = changedConfig.transitionDurationOfConfig;
                    } else {
                        incomingDuration = null;
                    }
                    // A changed transition duration, with the mic flag unchanged, tracks
                    // change_interval_duration and picks its own message.
                    if (!Intrinsics.areEqual(currentDuration, incomingDuration)) {
                        EventTracker15.track("change_interval_duration");
                        messageRes = 2131855882;
                    }
                }
                // Config changes and list changes are handled independently, so one message can
                // show both the config toast here and a list toast below.
                if (messageRes != null) {
                    ToastUtils.showFormatted(messageRes, obj);
                }
                LiveShowModelBase showModel = (GuestShowController) this.first;
                ShowContent messageShow = ((LiveShowMessage) this.second).showContent;
                List<ShowListUser> showingAndReadyList;
                List<ShowListUser> finishedList;
                if (messageShow != null) {
                    showingAndReadyList = messageShow.showingAndReadyList;
                    finishedList = messageShow.finishedList;
                } else {
                    showingAndReadyList = null;
                    finishedList = null;
                }
                ShowContent modelShow = showModel.currentShow;
                List currentShowing = modelShow != null ? modelShow.showingAndReadyList : null;
                ShowContent modelShow2 = ((GuestShowController) this.first).currentShow;
                List currentFinished = modelShow2 != null ? modelShow2.finishedList : null;
                // The incoming showing and finished lists are normalized and compared with the
                // current ones; only when they differ are the counts of showing users examined.
                if (!ObjectUtil.sameAs(ObjectUtil.normalize(showingAndReadyList, finishedList, false), ObjectUtil.normalize(currentShowing, currentFinished, false))) {
                    ShowContent messageShow2 = ((LiveShowMessage) this.second).showContent;
                    List<ShowListUser> incomingShowing;
                    Integer incomingCount;
                    if (messageShow2 != null && (incomingShowing = messageShow2.showingAndReadyList) != null) {
                        incomingCount = incomingShowing.size();
                    } else {
                        incomingCount = null;
                    }
                    ShowContent modelShow3 = ((GuestShowController) this.first).currentShow;
                    List<ShowListUser> currentShowing2;
                    Integer currentCount;
                    if (modelShow3 != null && (currentShowing2 = modelShow3.showingAndReadyList) != null) {
                        currentCount = currentShowing2.size();
                    } else {
                        currentCount = null;
                    }
                    // A different count of showing users is treated as someone coming back; an
                    // equal count with different lists is treated as a reorder and tracks
                    // change_show_order.
                    if (!Intrinsics.areEqual(incomingCount, currentCount)) {
                        EventTracker15.track("show_again");
                        ShowContent modelShow4 = ((GuestShowController) this.first).currentShow;
                        if (modelShow4 != null) {
                            // Walks the current finished users in order and stops at the first one
                            // whose userId also appears in the incoming showing list; with
                            // finished [u1, u2] and incoming showing [u3, u2], u2 is chosen.
                            List<ShowListUser> finishedUsers = modelShow4.finishedList;
                            if (finishedUsers != null) {
                                LiveShowMessage message = (LiveShowMessage) this.second;
                                search:
                                for (ShowListUser finishedUser : finishedUsers) {
                                    ShowContent messageShow3 = message.showContent;
                                    if (messageShow3 == null) {
                                        continue;
                                    }
                                    List<ShowListUser> showingUsers = messageShow3.showingAndReadyList;
                                    if (showingUsers == null) {
                                        continue;
                                    }
                                    for (ShowListUser showingUser : showingUsers) {
                                        if (showingUser.userId == finishedUser.userId) {
                                            returningUser = finishedUser;
                                            break search;
                                        }
                                    }
                                }
                                // The toast is shown only when such a user is found and uses that
                                // finished entry's nickname; when none matches, show_again is
                                // still tracked but no toast appears.
                                if (returningUser != null) {
                                    ToastUtils.show(ResourceUtils.getFormattedString(2131855883, obj, returningUser.nickname));
                                }
                            }
                        }
                    } else {
                        EventTracker15.track("change_show_order");
                        ToastUtils.show(ResourceUtils.getFormattedString(2131855880, obj));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The reducer takes fourteen item slots in the order root, left, right, top, bottom,
            // front, back, next, prev, extra, alt, alt2, alt3 and last, followed by an action;
            // this case puts first into the root slot and second into the back slot and passes
            // StartAction.
            case 0: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItem4FEModel battleItem4FEModel = (BattleItem4FEModel) this.first;
                BattleItem4FEModel battleItem4FEModel2 = (BattleItem4FEModel) this.second;
                return MatchItemState.reduce(battleItem4FEModel, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, battleItem4FEModel2, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, StartAction.INSTANCE);
            }
            // Puts first into the next slot and second into the last slot, keeping every other
            // slot, and passes ResetAction2 as the action.
            case 1: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItem4FEModel battleItem4FEModel = (BattleItem4FEModel) this.first;
                BattleItem4FEModel battleItem4FEModel2 = (BattleItem4FEModel) this.second;
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, battleItem4FEModel, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, battleItem4FEModel2, ResetAction2.INSTANCE);
            }
            case 2:
                return markActivatedItems(obj);
            // Kinds 3 to 18 share one pattern: second replaces one slot, all other slots come from
            // the current state, and the action is first or, when first is null, the state's
            // defaultKey; this kind replaces the prev slot.
            case 3: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, (BattleItem4FEModel) this.second, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Kinds 4 and 5 run the same body, replacing the next slot.
            case 4:
            case 5: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, (BattleItem4FEModel) this.second, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the last slot, the fourteenth item argument.
            case 6: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, (BattleItem4FEModel) this.second, battleItemAction);
            }
            // Replaces the extra slot, the tenth item argument.
            case 7: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, (BattleItem4FEModel) this.second, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the alt slot, the eleventh item argument.
            case 8: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, (BattleItem4FEModel) this.second, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the alt2 slot, the twelfth item argument.
            case 9: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, (BattleItem4FEModel) this.second, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the alt3 slot, the thirteenth item argument.
            case 10: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, (BattleItem4FEModel) this.second, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the left slot, the second item argument.
            case 11: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, (BattleItem4FEModel) this.second, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Kinds 12 and 13 run the same body, replacing the root slot.
            case 12:
            case 13: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce((BattleItem4FEModel) this.second, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the back slot, the seventh item argument.
            case 14: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, (BattleItem4FEModel) this.second, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the right slot, the third item argument.
            case 15: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, (BattleItem4FEModel) this.second, matchItemState.topItem, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the top slot, the fourth item argument.
            case 16: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, (BattleItem4FEModel) this.second, matchItemState.bottomItem, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the bottom slot, the fifth item argument.
            case 17: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, (BattleItem4FEModel) this.second, matchItemState.frontItem, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            // Replaces the front slot, the sixth item argument.
            case 18: {
                MatchItemState matchItemState = (MatchItemState) obj;
                BattleItemAction battleItemAction = (BattleItemAction) this.first;
                if (battleItemAction == null) {
                    battleItemAction = matchItemState.defaultKey;
                }
                return MatchItemState.reduce(matchItemState.rootItem, matchItemState.leftItem, matchItemState.rightItem, matchItemState.topItem, matchItemState.bottomItem, (BattleItem4FEModel) this.second, matchItemState.backItem, matchItemState.nextItem, matchItemState.prevItem, matchItemState.extraItem, matchItemState.altItem, matchItemState.altItem2, matchItemState.altItem3, matchItemState.lastItem, battleItemAction);
            }
            case 19: {
                Integer num = (Integer) obj;
                // Only the value 1 enables and checks the switch and then runs the initializer's
                // setup with true; null and every other value disable and uncheck it without
                // running setup.
                if (num != null && num.intValue() == 1) {
                    SwitchView2 switchView2 = (SwitchView2) this.first;
                    if (switchView2 != null) {
                        switchView2.setEnabled(true);
                    }
                    SwitchView2 switchView22 = (SwitchView2) this.first;
                    if (switchView22 != null) {
                        switchView22.setChecked(true);
                    }
                    ((BasePreviewSettingMainFragmentSheetInitializer) this.second).runSetupScope(true);
                } else {
                    // A null switch skips the view calls but the branch choice still stands, so
                    // the setup call above depends only on the value.
                    SwitchView2 switchView23 = (SwitchView2) this.first;
                    if (switchView23 != null) {
                        switchView23.setEnabled(false);
                    }
                    SwitchView2 switchView24 = (SwitchView2) this.first;
                    if (switchView24 != null) {
                        switchView24.setChecked(false);
                    }
                }
                return Unit.INSTANCE;
            }
            // Every kind listed here shares one body, an index lookup that forwards to the
            // captured Function2.
            case 20:
            case 23:
            case 31:
            case 32:
            case 37:
            case 42:
            case 46:
            case 60:
            case 61: {
                // The argument is any Number and is narrowed to int before use as the index.
                int intValue = ((Number) obj).intValue();
                // Passes the index and the list element at that index, fetched through
                // ListProtector.get rather than List.get, and returns whatever the Function2
                // returns.
                return ((Function2) this.first).invoke(intValue, ListProtector.get((List) this.second, intValue));
            }
            case 21:
                return openContributorsPage(obj);
            // Neither function is required; a null capture on the chosen branch makes the call do
            // nothing.
            case 22: {
                if ((Boolean) obj) {
                    Function0 function0 = (Function0) this.first;
                    if (function0 != null) {
                        function0.invoke();
                    }
                } else {
                    // The false branch calls the Function1 with Boolean.TRUE, not with the
                    // received false.
                    Function1 function1 = (Function1) this.second;
                    if (function1 != null) {
                        function1.invoke(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 24:
                return new TakoPreviewPair((TakoPreviewState) this.first, (TakoContentPreviewAssem) this.second);
            // A null response is ignored entirely; nothing is published and no task starts.
            case 25: {
                GetGuestSettingResponse.ResponseData responseData = (GetGuestSettingResponse.ResponseData) obj;
                if (responseData != null) {
                    int flowDistribute = responseData.flowDistribute;
                    DataChannel dataChannel = (DataChannel) this.first;
                    if (dataChannel != null) {
                        // The flow distribution value is published to the data channel for
                        // MultiGuestDistributeStatus whenever a channel is present, before the
                        // range check.
                        dataChannel.put(MultiGuestDistributeStatus.class, flowDistribute);
                    }
                    // Only values 0 and 1 also start a GuestSettingFetchTask on the IO dispatcher
                    // in the owner's lifecycle scope; for example 2 is published but starts
                    // nothing, as does a missing owner.
                    if (flowDistribute == 0 || flowDistribute == 1) {
                        LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                        if (lifecycleOwner != null) {
                            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                            if (lifecycleScope != null) {
                                CoroutineLauncher.launch(lifecycleScope, Dispatchers2.IO, null, new GuestSettingFetchTask(responseData, null), 2);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // The boolean argument is unboxed but its value does not affect the outcome.
            case 26: {
                ((Boolean) obj).booleanValue();
                // The toast needs a Room in the data channel and a host context that is a
                // HostActivity; otherwise nothing is shown.
                if (((DataChannel) this.first).get(RoomChannel.class) != null) {
                    Context context = ((CapsuleMessageHolder) this.second).getHostContext().context;
                    if (context instanceof HostActivity && context != null) {
                        ToastUtils.showResId(2131854674);
                    }
                }
                return Unit.INSTANCE;
            }
            // Runs a list of step functions in sequence: each step receives a new instance of this
            // kind as its completion callback, and a false result ends the chain by calling first
            // with false.
            case 27: {
                if (!(Boolean) obj) {
                    ((Function1) this.first).invoke(Boolean.FALSE);
                } else {
                    List list = (List) this.second;
                    // The list's head is the step that just reported, so the list must hold at
                    // least one element, since subList(1, size) on an empty list throws
                    // IndexOutOfBoundsException; the rest becomes the new chain.
                    List subList = list.subList(1, list.size());
                    Function1 function1 = (Function1) this.first;
                    // Traced with steps [a, b, c] and results all true: the rest [b, c] makes b
                    // run with a callback holding [b, c], then c runs with [c], and when c reports
                    // true the empty rest calls first with true.
                    if (subList.isEmpty()) {
                        function1.invoke(Boolean.TRUE);
                    } else {
                        ((Function1) ListProtector.get(subList, 0)).invoke(new CapturingLambda2(function1, subList, 27));
                    }
                }
                return Unit.INSTANCE;
            }
            // Ignores its argument and hands the captured dialog handle to the Function1, skipping
            // the call when the function is null.
            case 28: {
                Function1 function1 = (Function1) this.first;
                if (function1 != null) {
                    function1.invoke((DialogHandle) this.second);
                }
                return Unit.INSTANCE;
            }
            // The value 1 enables the switch, 2 disables it, any other non-null value returns
            // without touching it, and null falls back to the initializer's giftSwitchOn flag.
            case 29: {
                Integer num = (Integer) obj;
                boolean enable;
                if (num != null) {
                    int intValue = num;
                    if (intValue == 1) {
                        enable = true;
                    } else if (intValue == 2) {
                        enable = false;
                    } else {
                        return Unit.INSTANCE;
                    }
                } else {
                    enable = ((BasePreviewSettingMainFragmentSheetInitializer) this.first).giftSwitchOn;
                }
                if (enable) {
                    SwitchView2 switchView2 = (SwitchView2) this.second;
                    if (switchView2 != null) {
                        switchView2.setEnabled(true);
                    }
                    SwitchView2 switchView22 = (SwitchView2) this.second;
                    if (switchView22 != null) {
                        // When enabled, the checked state comes from the stored SWITCH_CHECKED
                        // setting, treating a missing value as checked.
                        Boolean bool = (Boolean) LiveSettings5.SWITCH_CHECKED.getValue();
                        switchView22.setChecked(bool != null ? bool.booleanValue() : true);
                    }
                    return Unit.INSTANCE;
                }
                // Disabling both turns the switch off and unchecks it, and a null switch makes
                // both calls no-ops.
                SwitchView2 switchView23 = (SwitchView2) this.second;
                if (switchView23 != null) {
                    switchView23.setEnabled(false);
                }
                SwitchView2 switchView24 = (SwitchView2) this.second;
                if (switchView24 != null) {
                    switchView24.setChecked(false);
                }
                return Unit.INSTANCE;
            }
            // Uses the same value mapping as kind 29: 1 enables, 2 disables, other values do
            // nothing and null reads giftSwitchOn.
            case 30: {
                Integer num = (Integer) obj;
                boolean enable;
                if (num != null) {
                    int intValue = num;
                    if (intValue == 1) {
                        enable = true;
                    } else if (intValue == 2) {
                        enable = false;
                    } else {
                        return Unit.INSTANCE;
                    }
                } else {
                    enable = ((BasePreviewSettingMainFragmentSheetInitializer) this.first).giftSwitchOn;
                }
                if (enable) {
                    SwitchView2 switchView2 = (SwitchView2) this.second;
                    if (switchView2 != null) {
                        switchView2.setEnabled(true);
                    }
                    SwitchView2 switchView22 = (SwitchView2) this.second;
                    if (switchView22 != null) {
                        // Unlike kind 29, the checked state comes from the initializer's default
                        // and a sync task is launched afterwards.
                        switchView22.setChecked(BasePreviewSettingMainFragmentSheetInitializer.getDefaultOnSwitch());
                    }
                    BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer = (BasePreviewSettingMainFragmentSheetInitializer) this.first;
                    SwitchView2 switchView29 = (SwitchView2) this.second;
                    // The task runs in the initializer fragment's lifecycle scope and receives the
                    // switch, even when the switch is null.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(basePreviewSettingMainFragmentSheetInitializer.fragment), null, null, new PreviewSettingSyncTask(basePreviewSettingMainFragmentSheetInitializer, switchView29, null), 3);
                    return Unit.INSTANCE;
                }
                SwitchView2 switchView23 = (SwitchView2) this.second;
                if (switchView23 != null) {
                    switchView23.setEnabled(false);
                }
                SwitchView2 switchView24 = (SwitchView2) this.second;
                if (switchView24 != null) {
                    switchView24.setChecked(false);
                }
                return Unit.INSTANCE;
            }
            case 33: {
                CreatePlayInstanceResponse.ResponseData responseData = (CreatePlayInstanceResponse.ResponseData) obj;
                PlayRuntimeEngine playRuntimeEngine = (PlayRuntimeEngine) this.first;
                // Once the engine is destroyed the response is dropped and the completion
                // Function0 is not called.
                if (!playRuntimeEngine.isDestroyed) {
                    if (responseData != null) {
                        // Logs whether the play already existed and the snapshot's playId, or null
                        // when the response has no snapshot.
                        StringBuilder builder = StringBuilderUtils.obtain().append("create success: playExists=").append(responseData.playExists)
                                .append(" playId=");
                        PlaySnapshot snapshot = responseData.snapshot;
                        Logger13.logInfo("PlayRuntimeEngine",
                                StringBuilderUtils.release(builder.append(snapshot != null ? Long.valueOf(snapshot.playId) : null)));
                        // The snapshot and dispatch batch are applied with API_CREATE as the
                        // source, so the engine can tell create responses from submit-event
                        // responses.
                        playRuntimeEngine.applySnapshot(responseData.snapshot, responseData.executorDispatchBatch, PlayApiSource.API_CREATE);
                    }
                    // The completion function runs even when the response data is null, provided
                    // the engine is still alive.
                    Function0 function0 = (Function0) this.second;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 34:
            case 36: {
                // Kinds 34 and 36 forward the raw argument to the Function1 only while the engine
                // is alive; nothing is called after destruction.
                if (!((PlayRuntimeEngine) this.first).isDestroyed) {
                    Function1 function1 = (Function1) this.second;
                    if (function1 != null) {
                        function1.invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            }
            // Mirrors kind 33 for submitted events: it skips the log, applies the snapshot with
            // API_SUBMIT_EVENT and then calls the completion function.
            case 35: {
                SubmitPlayEventResponse.ResponseData responseData = (SubmitPlayEventResponse.ResponseData) obj;
                PlayRuntimeEngine playRuntimeEngine = (PlayRuntimeEngine) this.first;
                if (!playRuntimeEngine.isDestroyed) {
                    if (responseData != null) {
                        playRuntimeEngine.applySnapshot(responseData.snapshot, responseData.executorDispatchBatch, PlayApiSource.API_SUBMIT_EVENT);
                    }
                    Function0 function0 = (Function0) this.second;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 38: {
                ApiResponse apiResponse = (ApiResponse) obj;
                // The fallback applies only while no battle is running; otherwise the response is
                // ignored.
                if (!ServiceLocator18.get().isBattleRunning()) {
                    BattleStateHolderStore.record(0, "armies_fall_back");
                    BattleInfoResponse battleInfoResponse = (BattleInfoResponse) apiResponse.data;
                    // With more than two teams the whole API response goes to MatchReporter; with
                    // two or fewer only its data goes to the notifier with both flags false.
                    if (ServiceLocator18.getBattleService().getTeams(true).size() > 2) {
                        MatchReporter.INSTANCE.handleBattleInfo(apiResponse, "armies_fall_back");
                    } else {
                        BattleInfoNotifier.notifyBattleInfo("armies_fall_back", battleInfoResponse, false, false);
                    }
                    // The second capture receives the data and the fallback scene type only when
                    // the response carries a setting, after the debug log.
                    if (battleInfoResponse.setting != null) {
                        Logger13.logDebug("MatchArmiesMessageIdentifier",
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("requestBattleInfo")
                                        .append(": Armies message fallback identify success")));
                        ((Function2) this.second).invoke(battleInfoResponse, BattleInfoScene.BATTLE_INFO_SCENE_ARMIES_FALLBACK.getType());
                    }
                }
                return Unit.INSTANCE;
            }
            case 39: {
                // The context may wrap an Activity; when none is found the toast is skipped but
                // the Function0 still runs.
                Activity findActivity = ContextUtils.findActivity((Context) this.first);
                if (findActivity != null) {
                    ToastBuilder toastBuilder = new ToastBuilder(findActivity);
                    toastBuilder.setMessage(2131821748);
                    toastBuilder.show();
                }
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            }
            // Same flow as kind 39 with a different message resource.
            case 40: {
                Activity findActivity = ContextUtils.findActivity((Context) this.first);
                if (findActivity != null) {
                    ToastBuilder toastBuilder = new ToastBuilder(findActivity);
                    toastBuilder.setMessage(2131821736);
                    toastBuilder.show();
                }
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            }
            case 41:
                // The cancel handler is registered only while the job is active, and it wraps the
                // captured collector in an AbortFlowException; the argument is not used.
                if (((ActiveJobHandle) this.first).isActive()) {
                    ((ActiveJobHandle) this.first).invokeOnCancel(new AbortFlowException((FlowCollector) this.second));
                }
                return Unit.INSTANCE;
            case 43: {
                // The upper 32 bits of the packed long are taken as an int and converted to dp;
                // for (100L << 32) | 50 the value 100 is converted and 50 is ignored.
                long packedValue = ((PackedValue) obj).packedValue;
                MutableState mutableState = (MutableState) this.second;
                float dp = ((DensityScope2) this.first).toDp((int) (packedValue >> 32));
                mutableState.setValue(new ComposeActions(dp));
                return Unit.INSTANCE;
            }
            case 44: {
                long version = ((CompetitionRankResult) obj).ranking.version;
                CompetitionRankListMessage competitionRankListMessage = (CompetitionRankListMessage) this.first;
                // Applies the same version gate as kind 45: the state is replaced only when the
                // result's version is at most the message's dataVersion.
                if (version <= competitionRankListMessage.dataVersion) {
                    ((GroupLiveRankingPanelViewModel) this.second).setState(new AnchorMatchCallback(competitionRankListMessage, 229));
                }
                return Unit.INSTANCE;
            }
            case 45:
                return applyRankingUpdate(obj);
            case 47: {
                PrivilegeDynamicEffectMessage.StickerEffectModel stickerEffectModel = (PrivilegeDynamicEffectMessage.StickerEffectModel) this.second;
                ComposerManager composerManager = ServiceLocator7.getService(IEffectService.class).composerManagerB();
                // Builds a JSON object holding a key and an extra_data object; text and language
                // are added only when the sticker has text, so otherwise extra_data is empty.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("key", "tt_privilege_sticker_multilingual_param");
                    JSONObject jSONObject2 = new JSONObject();
                    Text text = stickerEffectModel.text;
                    if (text != null) {
                        jSONObject2.put("text", TextFormatter.format(text, "").toString());
                        jSONObject2.put("language", LocaleFormatter.format(ServiceLocator7.getService(IHostAppContext.class).currentLocale()));
                    }
                    // Any exception while filling the JSON is caught and wrapped as a failure
                    // result, so the effect message below is still sent with whatever fields were
                    // filled.
                    Result2.constructor_impl(jSONObject.put("extra_data", jSONObject2));
                } catch (Throwable th2) {
                    Result2.constructor_impl(new ResultFailure(th2));
                }
                // The message goes to the effect service's composer manager with the JSON
                // converted to effect parameters.
                composerManager.sendEffectMsg(40, 101, 2000, ViewUtils.toEffectParams(jSONObject));
                return Unit.INSTANCE;
            }
            case 48: {
                MessageListHasRenderedProvider provider = (MessageListHasRenderedProvider) obj;
                // The collector receives the rendered-state provider, the host and the captured
                // Function1, and runs in the host's lifecycle scope.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((AssemHost) this.first), null, null,
                        new MessageRenderCollector(provider, (AssemHost) this.first, (Function1) this.second, null), 3);
                return Unit.INSTANCE;
            }
            case 49: {
                PersistentValue<Integer> persistentValue = LiveSettings5.REMAINING_DIALOG_COUNT;
                Integer num4 = persistentValue.get();
                FeatureConfig4 featureConfig = AnalyticsProvider.getConfig();
                // The dialog appears only when the feature config exists and is enabled and the
                // stored remaining count is above zero; otherwise the presenter refreshes
                // directly.
                if (featureConfig != null && featureConfig.isEnabled() && num4.intValue() > 0) {
                    // Each shown dialog uses up one from the stored count before building the
                    // dialog, so a count of 2 allows two more showings and then refresh runs
                    // instead.
                    persistentValue.set(num4.intValue() - 1);
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(((ActionButton3) this.first).getContext());
                    dialogBuilder.setTitle(2131856879);
                    dialogBuilder.setMessage(2131856878);
                    dialogBuilder.cancelable = true;
                    dialogBuilder.canceledOnTouchOutside = true;
                    dialogBuilder.setPositiveButton(2131856882, new MultiActionDialogListener((GuestActionPresenter) this.second, 5));
                    // The negative button does nothing beyond the dialog's own dismissal, while
                    // the positive button hands control to the presenter.
                    dialogBuilder.setNegativeButton(2131856881, NoopClickListener.INSTANCE);
                    ViewUtils4.showDialog(dialogBuilder.build());
                } else {
                    ((GuestActionPresenter) this.second).refresh();
                }
                return Unit.INSTANCE;
            }
            case 50:
                return notifyShowContentChange(obj);
            case 51: {
                int showuserfinishreason = ((LiveShowMessage) this.first).showuserfinishreason;
                // Finish reason 11 tracks end_guest_show and names the current showing user, 12
                // tracks end_live_show, and any other reason shows nothing.
                if (showuserfinishreason == 11) {
                    EventTracker15.track("end_guest_show");
                    Object[] args = new Object[2];
                    args[0] = obj;
                    ShowContent showContent = ((GuestShowController) this.second).currentShow;
                    String nickname;
                    // Without a current show, a showing user or a nickname, the second format
                    // argument becomes the empty string.
                    if (showContent != null) {
                        ShowListUser showListUser = GuestShowController.findShowingUser(showContent);
                        if (showListUser != null) {
                            nickname = showListUser.nickname;
                            if (nickname == null) {
                                nickname = "";
                            }
                        } else {
                            nickname = "";
                        }
                    } else {
                        nickname = "";
                    }
                    args[1] = nickname;
                    ToastUtils.show(ResourceUtils.getFormattedString(2131855887, args));
                } else if (showuserfinishreason == 12) {
                    EventTracker15.track("end_live_show");
                    ToastUtils.show(ResourceUtils.getFormattedString(2131855884, obj));
                }
                return Unit.INSTANCE;
            }
            case 52: {
                ShowContent showContent = ((LiveShowMessage) this.first).showContent;
                TransitionInfo transitionInfo;
                if (showContent != null) {
                    transitionInfo = showContent.transitionInfo;
                } else {
                    transitionInfo = null;
                }
                // The transition counts as running when start and duration are both positive and
                // the elapsed milliseconds since start are below duration times 1000; with start
                // 4000 ms ago, a duration of 5 gives 4000 below 5000 and the end_guest_show toast,
                // while 3 gives skip_interval.
                if (transitionInfo != null && transitionInfo.transitionStartTime > 0L
                        && transitionInfo.transitionDurationOfCurrent > 0L
                        && Clock2.nowMs() - transitionInfo.transitionStartTime < transitionInfo.transitionDurationOfCurrent * 1000L) {
                    EventTracker15.track("end_guest_show");
                    Object[] args = new Object[2];
                    args[0] = obj;
                    ShowContent currentShow = ((GuestShowController) this.second).currentShow;
                    String nickname;
                    if (currentShow != null) {
                        ShowListUser showListUser = GuestShowController.findShowingUser(currentShow);
                        if (showListUser != null) {
                            nickname = showListUser.nickname;
                            if (nickname == null) {
                                nickname = "";
                            }
                        } else {
                            nickname = "";
                        }
                    } else {
                        nickname = "";
                    }
                    args[1] = nickname;
                    // Builds the same two-argument message as kind 51, using the current showing
                    // user's nickname or the empty string.
                    ToastUtils.show(ResourceUtils.getFormattedString(2131855887, args));
                } else {
                    EventTracker15.track("skip_interval");
                    ToastUtils.show(ResourceUtils.getFormattedString(2131855885, obj));
                }
                return Unit.INSTANCE;
            }
            // Always tracks show_again and shows the toast, even when no returning user is found
            // and the nickname is empty.
            case 53: {
                EventTracker15.track("show_again");
                Object[] args = new Object[2];
                args[0] = obj;
                ShowContent currentShow = ((GuestShowController) this.first).currentShow;
                ShowContent incomingShow = (ShowContent) this.second;
                ShowListUser returningUser = null;
                String nickname;
                if (currentShow != null && incomingShow != null) {
                    List<ShowListUser> showingAndReadyList = incomingShow.showingAndReadyList;
                    ArrayList<ShowListUser> readyUsers = new ArrayList<>();
                    // Only incoming users with status 1 are considered, in list order.
                    for (ShowListUser user : showingAndReadyList) {
                        if (user.status == 1) {
                            readyUsers.add(user);
                        }
                    }
                    // The first ready user whose userId also appears in the current finished list
                    // is chosen; its own nickname is used.
                    search:
                    for (ShowListUser user : readyUsers) {
                        for (ShowListUser finishedUser : currentShow.finishedList) {
                            if (finishedUser.userId == user.userId) {
                                returningUser = user;
                                break search;
                            }
                        }
                    }
                    if (returningUser != null) {
                        nickname = returningUser.nickname;
                        if (nickname == null) {
                            nickname = "";
                        }
                    } else {
                        nickname = "";
                    }
                } else {
                    nickname = "";
                }
                args[1] = nickname;
                ToastUtils.show(ResourceUtils.getFormattedString(2131855883, args));
                return Unit.INSTANCE;
            }
            // Reports the difference from the previous value and then stores the new one; with the
            // stored value 3 and an argument of 5, first receives 2 and the stored value becomes
            // 5.
            case 54: {
                int intValue = ((Number) obj).intValue();
                Function1 function1 = (Function1) this.first;
                // The stored value is updated even when no function is set, so the next difference
                // is still measured from this call.
                if (function1 != null) {
                    function1.invoke(intValue - ((IntRef) this.second).element);
                }
                ((IntRef) this.second).element = intValue;
                return Unit.INSTANCE;
            }
            case 55: {
                boolean booleanValue = (Boolean) obj;
                GuestSettingToggleB guestSettingToggleB = (GuestSettingToggleB) this.first;
                DisposableBag disposableBag = (DisposableBag) this.second;
                // Proceeds only when enabledState is false and the host is not in preview mode;
                // setting it to true before the request means further calls do nothing while it
                // stays true.
                if (!(Boolean) ((MutableLiveData2) guestSettingToggleB.enabledState).getValue() && !ServiceLocator18.get().isPreviewMode()) {
                    Long roomId = RoomIdProvider.getRoomId();
                    long liveId = ServiceLocator7.getService(IHostAppContext.class).liveId();
                    long channelId = ChannelIdProvider.getChannelId(ServiceLocator18.currentMatch());
                    MutableState enabledState = guestSettingToggleB.enabledState;
                    ((MutableLiveData2) enabledState).setValue(Boolean.TRUE);
                    ServiceLocator9.getInstance();
                    MultiLiveApi multiLiveApi = (MultiLiveApi) ServiceLocator9.getService(MultiLiveApi.class);
                    UpdateSettingParams updateSettingParams = new UpdateSettingParams();
                    updateSettingParams.channelId = channelId;
                    updateSettingParams.roomId = roomId;
                    updateSettingParams.liveId = liveId;
                    // The requested state is encoded as 1 for true and 2 for false, and the
                    // request is marked with update scene 11.
                    updateSettingParams.multiGuestAllowCohostInvitation = booleanValue ? 1 : 2;
                    updateSettingParams.updateScene = 11;
                    // The mapped request is subscribed with a success callback that receives the
                    // toggle and the requested value and an error consumer bound to the toggle,
                    // and the subscription is kept in the bag.
                    disposableBag.add(multiLiveApi.updateAnchorPanelSettingsV2(updateSettingParams).map(new ResponseMapper<>())
                            .subscribe(new UpdateSettingCallbackLambda(guestSettingToggleB, booleanValue, 6), new ActionConsumer3(guestSettingToggleB, 199)));
                }
                return Unit.INSTANCE;
            }
            case 56: {
                boolean booleanValue = (Boolean) obj;
                GuestSettingToggleA guestSettingToggleA = (GuestSettingToggleA) this.first;
                DisposableBag disposableBag = (DisposableBag) this.second;
                // In preview mode only a toast is shown and no request is made.
                if (ServiceLocator18.get().isPreviewMode()) {
                    ToastUtils.show(ResourceUtils.getString(2131837718));
                } else {
                    Long roomId = RoomIdProvider.getRoomId();
                    long liveId = ServiceLocator7.getService(IHostAppContext.class).liveId();
                    long channelId = ChannelIdProvider.getChannelId(ServiceLocator18.currentMatch());
                    ServiceLocator9.getInstance();
                    MultiLiveApi multiLiveApi = (MultiLiveApi) ServiceLocator9.getService(MultiLiveApi.class);
                    UpdateSettingParams updateSettingParams = new UpdateSettingParams();
                    updateSettingParams.channelId = channelId;
                    updateSettingParams.roomId = roomId;
                    updateSettingParams.liveId = liveId;
                    // The requested state is encoded as 3 for true and 4 for false, with update
                    // scene 8.
                    updateSettingParams.resetPointAfterLeave = booleanValue ? 3 : 4;
                    // Errors from this request go to a handler that does nothing, so a failure
                    // leaves no visible trace here.
                    updateSettingParams.updateScene = 8;
                    disposableBag.add(multiLiveApi.updateAnchorPanelSettingsV2(updateSettingParams).map(new ResponseMapper<>())
                            .subscribe(new UpdateSettingCallbackLambda(guestSettingToggleA, booleanValue, 7), NoopErrorHandler.INSTANCE));
                }
                return Unit.INSTANCE;
            }
            // Ignores its argument and passes the banner's action schema, or null when it has no
            // action, together with the banner id as a String.
            case 57: {
                Function2 function2 = (Function2) this.first;
                InRoomMultiGuestBanner inRoomMultiGuestBanner = (InRoomMultiGuestBanner) this.second;
                BannerAction bannerAction = inRoomMultiGuestBanner.action;
                function2.invoke(bannerAction != null ? bannerAction.schema : null, String.valueOf(inRoomMultiGuestBanner.id));
                return Unit.INSTANCE;
            }
            // Stores the upper 32 bits of the packed value as a float in the state; for (40L <<
            // 32) | 7 the state becomes 40.0.
            case 58: {
                AdEventParams adEventParams = (AdEventParams) obj;
                ((MutableState) this.second).setValue((float) (int) (adEventParams.getPackedValue() >> 32));
                return Unit.INSTANCE;
            }
            case 59: {
                List list = (List) obj;
                Function1 function1 = (Function1) this.first;
                Function2 function2 = (Function2) this.second;
                for (Number number : (List<Number>) list) {
                    long longValue = number.longValue();
                    // Each id is mapped to an index by first; ids that map to null are skipped, so
                    // ids [10, 20] with an index of 0 for 10 and null for 20 call second only with
                    // (0, 10).
                    Integer index = (Integer) function1.invoke(longValue);
                    if (index != null) {
                        function2.invoke(index.intValue(), longValue);
                    }
                }
                return Unit.INSTANCE;
            }
            // The argument must be a non-null Boolean; true runs first and false runs second.
            case 62:
                if ((Boolean) obj) {
                    ((Function0) this.first).invoke();
                } else {
                    ((Function0) this.second).invoke();
                }
                return Unit.INSTANCE;
            case 63:
                ((Function2) this.first).invoke(obj, ((ObjectRef) this.second).element);
                return Unit.INSTANCE;
            // Like kind 24, it ignores its argument and builds a new object from both captures.
            case 64:
                return new ImagePreviewDisposable((TakoImageBridge) this.first, (TakoContentPreviewItem.Image) this.second);
            case 65: {
                StoryOnThisDayState storyOnThisDayState = (StoryOnThisDayState) obj;
                Map map = (Map) this.first;
                GetAwemeDetailByIDResponse getAwemeDetailByIDResponse = (GetAwemeDetailByIDResponse) this.second;
                // The result is a new LinkedHashMap copy, so the captured map is not modified and
                // its entries keep their order ahead of the added ones.
                HashMap hashMap = new LinkedHashMap<>(map);
                for (Aweme aweme : getAwemeDetailByIDResponse.getStories()) {
                    String aid = aweme.getAid();
                    // Stories with a null id are skipped and existing ids win; a map holding a
                    // plus stories a and b keeps the old a and adds b.
                    if (aid != null && !hashMap.containsKey(aid)) {
                        hashMap.put(aid, aweme);
                    }
                }
                // Returns a copy of the state with the merged map as the only value supplied, with
                // the mask 891 passed as the copy's last argument.
                return StoryOnThisDayState.copy(storyOnThisDayState, null, null, hashMap, null, 0L, false, false, false, null, 891);
            }
            // Any kind without a case returns null rather than Unit.INSTANCE.
            default:
                return null;
        }
    }
}
