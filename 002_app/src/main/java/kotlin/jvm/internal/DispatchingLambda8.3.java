/*
 * Holds the static bodies of many small one-argument callbacks that share one lambda class, each
 * reading its captured receiver from the target field and its single argument from arg. The
 * callbacks fall into groups: edit-session steps on an engine, ad event and realtime-info
 * handling, lane parameter filling for two SKU cells, a cold-start task filter, random-match close
 * and visibility handling, avatar sizing and frame-mode updates for chat list rows, and plain
 * setters. Several groups pair up, because a setter stores a cell state that the matching
 * frame-mode handler reads later, so the handler skips that work until the setter has run. Each
 * body casts target to one fixed type, so a callback must only be built around a receiver of that
 * type or the cast fails at call time. Apart from bindHolder, onCreateEditSession and
 * matchesAfterBudgetTask, which return a computed value, every body returns Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import android.graphics.Matrix;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AdEventCarrier;
import app.ui.AdEventListener;
import app.ui.AdEventParams;
import app.ui.AdInfoHolder3;
import app.ui.AdPendingEvent;
import app.ui.ArrayHolder;
import app.ui.AvatarFrameMode;
import app.ui.AvatarTextRequest;
import app.ui.BaseChatListItem;
import app.ui.BaseSessionItem;
import app.ui.BudgetStatus2;
import app.ui.CellState;
import app.ui.ChatPageNameUtil;
import app.ui.ChatSessionInfo;
import app.ui.ChatSessionManager;
import app.ui.ChatTab;
import app.ui.ColdStartTask;
import app.ui.ComposeLambdaScope;
import app.ui.ComposeLambdaScopeB;
import app.ui.EditFlow;
import app.ui.EditFlowMapper;
import app.ui.EditSessionEngine;
import app.ui.HangoutTracker;
import app.ui.HolderBinder;
import app.LambdaBase;
import app.ui.Logger13;
import app.ui.MatchState2;
import app.ui.MatrixHolder2;
import app.ui.MediaType9;
import app.ui.PickerFolderHelper;
import app.ui.SingleChatSessionVOWrapper;
import app.ui.SkuBudgetKey;
import app.StringBuilderUtils;
import app.ui.StringResolver3;
import app.ui.SymphonyEngineInstance;
import app.ui.ViewUtils4;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragmentV2;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageSpecPowerCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageWithTextCell;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonAdRealtimeInfoResult;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListGroupChatWithStoryVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatWithStoryVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListIMBaseVH;
import com.ss.android.ugc.aweme.im.service.chat.InboxSocPubStatusViewModel;
import com.ss.android.ugc.aweme.services.IMainSAFLifecycleKt;
import com.ss.android.ugc.aweme.sticker.ab.EffectUploadPickerFolderUIExperiment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

/**
 * Implements Function1 so one class can serve many call sites, with each static method below being
 * the body for one of them and taking the lambda instance first so it can reach the shared target.
 */
public class DispatchingLambda8 extends LambdaBase implements Function1 {
    // Captured receiver that each lambda body casts to its own type.
    public Object target;

    /**
     * Ends editing on the engine passed in, then clears the receiver's flowState, so a later check
     * of flowState sees no active session.
     */
    public static final Object onEndEdit(DispatchingLambda8 lambda, Object arg) {
        Logger13.log("SymphonyEngineInstance", "endEdit");
        ((SymphonyEngine) arg).endEdit();
        ((SymphonyEngineInstance) lambda.target).flowState = null;
        return Unit.INSTANCE;
    }

    /**
     * Creates a new edit session on the engine and both stores it in the receiver's flowState and
     * returns it, so the caller and the receiver hold the same session object.
     */
    public static final Object onCreateEditSession(DispatchingLambda8 lambda, Object arg) {
        EditSessionEngine session = ((SymphonyEngine) arg).createEditSession();
        ((SymphonyEngineInstance) lambda.target).flowState = session;
        return session;
    }

    /**
     * Here the captured target is an EditFlow rather than an engine, so the flow is logged as is
     * and then converted by EditFlowMapper before it is handed to startEdit.
     */
    public static final Object onStartEdit(DispatchingLambda8 lambda, Object arg) {
        Logger13.log("SymphonyEngineInstance", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("startEdit, flow=").append((Object) ((EditFlow) lambda.target))));
        ((SymphonyEngine) arg).startEdit(EditFlowMapper.map((EditFlow) lambda.target));
        return Unit.INSTANCE;
    }

    /**
     * Delegates straight to the captured binder and returns whatever bind produces for the given
     * view holder.
     */
    public static final Object bindHolder(DispatchingLambda8 lambda, Object arg) {
        return ((HolderBinder) lambda.target).bind((RecyclerView.ViewHolder) arg);
    }

    /**
     * Unboxes the argument and discards the value, so a null argument throws a
     * NullPointerException here, while any non-null Boolean just yields Unit.
     */
    public static final Object consumeToggle(DispatchingLambda8 lambda, Object arg) {
        ((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Forwards the event to the receiver's listener along with its adTag and adExtra; with no
     * listener set the event is dropped and nothing else happens.
     */
    public static final Object dispatchAdEvent(DispatchingLambda8 lambda, Object arg) {
        AdEventParams eventParams = (AdEventParams) arg;
        AdEventCarrier self = (AdEventCarrier) lambda.target;
        AdEventListener listener = self.listener;
        if (listener != null) {
            listener.onAdEvent(eventParams, self.adTag, self.adExtra);
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the result first, even when it is null, so a null result clears any earlier realtime
     * info.
     */
    public static final Object onRealtimeInfoLoaded(DispatchingLambda8 lambda, Object arg) {
        AmazonAdRealtimeInfoResult info = (AmazonAdRealtimeInfoResult) arg;
        AdInfoHolder3 self = (AdInfoHolder3) lambda.target;
        self.realtimeInfo = info;
        // Queued events are replayed only once info JSON is available; if the result or its JSON
        // is null they stay queued for a later load.
        if (info != null) {
            JSONObject infoJson = info.adInfoJsonObject;
            if (infoJson != null) {
                // Each queued event gets the same JSON applied, and the list is cleared only after
                // the loop so no event is skipped or applied twice by this call.
                for (AdPendingEvent pending : self.pendingEvents) {
                    self.applyAdInfo(pending, infoJson);
                }
                ((AdInfoHolder3) lambda.target).pendingEvents.clear();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the spec cell's bar name, slide type and rank to the lane parameters the caller passes
     * in.
     */
    public static final Object fillSpecCellLaneParams(DispatchingLambda8 lambda, Object arg) {
        LaneParams info = (LaneParams) arg;
        info.plusAssign("bar_name", ((SkuImageSpecPowerCell) lambda.target).barName);
        info.plusAssign("slide_type", ((SkuImageSpecPowerCell) lambda.target).slideType);
        // The rank is sent one higher than stored, so a cell with rank 0 reports 1 and rank 2
        // reports 3.
        info.plusAssign("pdp_sku_attr_rank", ((SkuImageSpecPowerCell) lambda.target).rank + 1);
        return Unit.INSTANCE;
    }

    /**
     * Same three entries as fillSpecCellLaneParams, taken from the image-with-text cell instead,
     * including the rank-plus-one rule.
     */
    public static final Object fillTextCellLaneParams(DispatchingLambda8 lambda, Object arg) {
        LaneParams info = (LaneParams) arg;
        info.plusAssign("bar_name", ((SkuImageWithTextCell) lambda.target).barName);
        info.plusAssign("slide_type", ((SkuImageWithTextCell) lambda.target).slideType);
        info.plusAssign("pdp_sku_attr_rank", ((SkuImageWithTextCell) lambda.target).rank + 1);
        return Unit.INSTANCE;
    }

    /**
     * A predicate for filtering cold-start tasks that returns a boxed Boolean.
     */
    public static final Object matchesAfterBudgetTask(DispatchingLambda8 lambda, Object arg) {
        ColdStartTask task = (ColdStartTask) arg;
        // A task matches only when its budget key is the very same object as the captured key
        // (reference comparison), its status is AFTER_BUDGET, and none of cancelled, requiresIdle
        // or confirmedOnly is set; for example, a task with the right key and status but
        // requiresIdle true is rejected.
        return task.budgetKey == (SkuBudgetKey) lambda.target && task.budgetStatus == BudgetStatus2.AFTER_BUDGET && !task.cancelled && !task.requiresIdle && !task.confirmedOnly;
    }

    /**
     * Handles the close click in a fixed order: record the close reason, run the optional close
     * callback, send the tracking event, then close with argument 1.
     */
    public static final Object onCloseClick(DispatchingLambda8 lambda, Object arg) {
        ((RandomMatchFragment) lambda.target).closeReason = "click_close";
        // The callback is optional; when it is null the tracking and close steps still run.
        Function0<Unit> closeCallback = ((RandomMatchFragment) lambda.target).closeCallback;
        if (closeCallback != null) {
            closeCallback.invoke();
        }
        HangoutTracker.trackEvent(((RandomMatchFragment) lambda.target).getOpenSource(), "opy_out", "click", ((RandomMatchFragment) lambda.target).viewModel.trackExtra);
        ((RandomMatchFragment) lambda.target).close(1);
        return Unit.INSTANCE;
    }

    /**
     * Fills the avatar config with a 64 by 56 size, no badge and the enabled flag set, taking the
     * lifecycle owner from the row's itemView and activity.
     */
    public static final Object configureGroupChatAvatar(DispatchingLambda8 lambda, Object arg) {
        ArrayHolder holder = (ArrayHolder) arg;
        holder.width = 64;
        holder.height = 56;
        holder.showBadge = false;
        holder.lifecycleOwner = IMainSAFLifecycleKt.findSAFExpLifecycleOwner(((ChatListGroupChatWithStoryVH) lambda.target).itemView, ((ChatListGroupChatWithStoryVH) lambda.target).getActivity());
        holder.enabled = true;
        return Unit.INSTANCE;
    }

    /**
     * Maps the frame mode to an avatar size and, for a framed mode, may push the mode into the
     * row's cell state once per session.
     */
    public static final Object onGroupChatFrameModeChanged(DispatchingLambda8 lambda, Object arg) {
        AvatarFrameMode mode = (AvatarFrameMode) arg;
        boolean isAvatarFrameType = false;
        String sessionId = ((ChatListGroupChatWithStoryVH) lambda.target).sessionId;
        // Only ON and OFF count as framed, so they shrink the avatar to 52 while any other mode,
        // such as NONE, keeps it at 56.
        if (mode == AvatarFrameMode.ON || mode == AvatarFrameMode.OFF) {
            isAvatarFrameType = true;
        }
        if (isAvatarFrameType) {
            ((ChatListGroupChatWithStoryVH) lambda.target).getAvatarView().updateSize(52, null);
        } else {
            ((ChatListGroupChatWithStoryVH) lambda.target).getAvatarView().updateSize(56, null);
        }
        // Beyond resizing, the state is touched only when the row has a session id, the mode is
        // framed, the manager knows the session, and its selected flag is explicitly false; a null
        // flag counts as not false and skips it.
        if (sessionId != null && isAvatarFrameType) {
            ChatSessionManager manager = ((ChatListGroupChatWithStoryVH) lambda.target).getChatSessionManager();
            if (manager != null) {
                ChatSessionInfo info = manager.findSession(sessionId);
                if (info != null) {
                    Boolean bool = info.selected;
                    if (bool != null && !bool.booleanValue()) {
                        // The cell state comes from setGroupChatCellState, so until that setter
                        // has run the mode is not applied and the session is not marked either.
                        CellState cellState = ((ChatListGroupChatWithStoryVH) lambda.target).listState;
                        if (cellState != null) {
                            cellState.applyFrameMode(mode);
                            ChatSessionManager manager2 = ((ChatListGroupChatWithStoryVH) lambda.target).getChatSessionManager();
                            if (manager2 != null) {
                                // Marking the session with true happens only after the cell state
                                // took the mode, keyed by both the conversation id and the session
                                // id.
                                manager2.markSession(info.conversationId, sessionId, true);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the cell state that onGroupChatFrameModeChanged later reads from listState.
     */
    public static final Object setGroupChatCellState(DispatchingLambda8 lambda, Object arg) {
        ((ChatListGroupChatWithStoryVH) lambda.target).listState = (CellState) arg;
        return Unit.INSTANCE;
    }

    /**
     * Does nothing unless the picker folder experiment is enabled.
     */
    public static final Object onScopeBItemPicked(DispatchingLambda8 lambda, Object arg) {
        ComposeLambdaScopeB self = (ComposeLambdaScopeB) lambda.target;
        if (EffectUploadPickerFolderUIExperiment.isEnabled()) {
            // The picked argument is wrapped in a new one-item list, which replaces pickedItems
            // and is the same list handed to dispatchSelection.
            ArrayList list = new ArrayList<>();
            list.add(arg);
            self.pickedItems = list;
            PickerFolderHelper.dispatchSelection(list);
            // The picker is refreshed after the dispatch for every media type except VIDEO.
            if (self.mediaType != MediaType9.VIDEO) {
                self.refreshPicker();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as onScopeItemPicked for ComposeLambdaScopeB, applied to the other scope type:
     * experiment gate, one-item list, dispatch, then a refresh unless the media type is VIDEO.
     */
    public static final Object onScopeItemPicked(DispatchingLambda8 lambda, Object arg) {
        ComposeLambdaScope self = (ComposeLambdaScope) lambda.target;
        if (EffectUploadPickerFolderUIExperiment.isEnabled()) {
            ArrayList list = new ArrayList<>();
            list.add(arg);
            self.pickedItems = list;
            PickerFolderHelper.dispatchSelection(list);
            if (self.mediaType != MediaType9.VIDEO) {
                self.refreshPicker();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts only while the match is in the FAIL state and the fragment is not finished; in any
     * other state the change is ignored.
     */
    public static final Object onRandomMatchVisibilityChanged(DispatchingLambda8 lambda, Object arg) {
        if (((RandomMatchFragment) lambda.target).matchState == MatchState2.FAIL && !((RandomMatchFragment) lambda.target).finished) {
            // The timer is shown only when the argument is true and the fragment is attached, so
            // true while detached still hides it.
            boolean visible = ((Boolean) arg).booleanValue() && ((RandomMatchFragment) lambda.target).attached;
            if (((RandomMatchFragment) lambda.target).countdownTimer != null) {
                ViewUtils4.setVisible(((RandomMatchFragment) lambda.target).countdownTimer, visible);
            }
            // The opyOutShown flag makes the show event fire at most once per fragment, on the
            // first visible update.
            if (visible && !((RandomMatchFragment) lambda.target).opyOutShown) {
                ((RandomMatchFragment) lambda.target).opyOutShown = true;
                HangoutTracker.trackShowEvent("show", ChatTab.RANDOM_CHAT);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Works like onRandomMatchVisibilityChanged for the V2 fragment, gated on FAIL and not
     * destroyed, but it uses the argument alone without an attached check.
     */
    public static final Object onRandomMatchV2VisibilityChanged(DispatchingLambda8 lambda, Object arg) {
        boolean visible = ((Boolean) arg).booleanValue();
        if (((RandomMatchFragmentV2) lambda.target).matchState == MatchState2.FAIL && !((RandomMatchFragmentV2) lambda.target).destroyed) {
            if (((RandomMatchFragmentV2) lambda.target).danceTabTarget != null) {
                ViewUtils4.setVisible(((RandomMatchFragmentV2) lambda.target).danceTabTarget, visible);
            }
            ((RandomMatchFragmentV2) lambda.target).updateLayoutMargins(visible);
            // pendingFlag limits the show event to the first visible update, and this event is
            // tagged with the current tab.
            if (visible && !((RandomMatchFragmentV2) lambda.target).pendingFlag) {
                ((RandomMatchFragmentV2) lambda.target).pendingFlag = true;
                HangoutTracker.trackShowEvent("show", ((RandomMatchFragmentV2) lambda.target).getCurrentTab());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the avatar view through its lazy holder and, if present, posts work carrying the flag
     * to the view instead of running it inline; with no view the flag is dropped.
     */
    public static final Object onAvatarViewFlagChanged(DispatchingLambda8 lambda, Object arg) {
        boolean flag = ((Boolean) arg).booleanValue();
        View rootView = (View) ((SessionListIMBaseVH) lambda.target).avatarViewLazy.getValue();
        if (rootView != null) {
            StringResolver3.post(rootView, new MediaChooseLambda(flag, 18));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same 64 by 56 size and hidden badge as the group config, but the lifecycle owner comes from
     * the holder itself and the enabled flag is left untouched.
     */
    public static final Object configureSingleChatAvatar(DispatchingLambda8 lambda, Object arg) {
        ArrayHolder holder = (ArrayHolder) arg;
        holder.width = 64;
        holder.height = 56;
        holder.showBadge = false;
        holder.lifecycleOwner = ((NewSessionListSingleChatVH) lambda.target).getLifecycleOwner();
        return Unit.INSTANCE;
    }

    /**
     * Sizes the single-chat avatar from the frame mode and keeps the social status view model's
     * pending set and status map in step with it.
     */
    public static final Object onSingleChatFrameModeChanged(DispatchingLambda8 lambda, Object arg) {
        AvatarFrameMode mode = (AvatarFrameMode) arg;
        String userId;
        boolean isAvatarFrameType = false;
        boolean hasAnimated = false;
        SingleChatSessionVOWrapper sessionItem = (SingleChatSessionVOWrapper) ((NewSessionListSingleChatVH) lambda.target).sessionItem;
        if (sessionItem != null) {
            userId = sessionItem.getUid();
        } else {
            userId = null;
        }
        // With no session item or no uid, nothing is done at all, not even recording the mode.
        if (userId != null) {
            // When the status is hidden or disabled, the only effect is recording the mode in the
            // status map.
            if (((NewSessionListSingleChatVH) lambda.target).statusVisible && ((NewSessionListSingleChatVH) lambda.target).statusEnabled) {
                if (mode == AvatarFrameMode.ON || mode == AvatarFrameMode.OFF) {
                    isAvatarFrameType = true;
                }
                InboxSocPubStatusViewModel viewModel = ((NewSessionListSingleChatVH) lambda.target).getSocialStatusViewModel();
                if (viewModel != null) {
                    Set pending = viewModel.getPendingUids();
                    // A uid already in the pending set means a frame mode was applied to it
                    // before, which selects the branch below.
                    if (pending != null && pending.contains(userId)) {
                        hasAnimated = true;
                    }
                }
                if (hasAnimated) {
                    // For a pending uid with an unframed mode, only the size goes back to 56 and
                    // the cell state is left alone.
                    if (!isAvatarFrameType) {
                        ((NewSessionListSingleChatVH) lambda.target).getAvatarHolderView().updateSize(56, null);
                    } else {
                        InboxSocPubStatusViewModel viewModel2 = ((NewSessionListSingleChatVH) lambda.target).getSocialStatusViewModel();
                        Map<String, Serializable> statusMap;
                        Object previousMode;
                        if (viewModel2 != null && (statusMap = viewModel2.getStatusMap()) != null) {
                            previousMode = statusMap.get(userId);
                        } else {
                            previousMode = null;
                        }
                        // The stored mode is compared by reference, so the cell state is updated
                        // only when the mode changes; for example, ON followed by ON applies
                        // nothing the second time.
                        if (previousMode != mode) {
                            CellState cellState = ((NewSessionListSingleChatVH) lambda.target).cellState;
                            if (cellState != null) {
                                cellState.applyFrameMode(mode);
                            }
                        }
                        ((NewSessionListSingleChatVH) lambda.target).getAvatarHolderView().updateSize(52, null);
                    }
                } else {
                    // For a uid not yet pending, any mode other than NONE is applied to the cell
                    // state, and the uid is added to the pending set so the next call takes the
                    // branch above.
                    if (mode != AvatarFrameMode.NONE) {
                        CellState cellState2 = ((NewSessionListSingleChatVH) lambda.target).cellState;
                        if (cellState2 != null) {
                            cellState2.applyFrameMode(mode);
                        }
                        InboxSocPubStatusViewModel viewModel3 = ((NewSessionListSingleChatVH) lambda.target).getSocialStatusViewModel();
                        if (viewModel3 != null) {
                            Set pending2 = viewModel3.getPendingUids();
                            if (pending2 != null) {
                                pending2.add(userId);
                            }
                        }
                    }
                    // Size still follows the framed check: ON or OFF gives 52 and anything else
                    // gives 56.
                    if (!isAvatarFrameType) {
                        ((NewSessionListSingleChatVH) lambda.target).getAvatarHolderView().updateSize(56, null);
                    } else {
                        ((NewSessionListSingleChatVH) lambda.target).getAvatarHolderView().updateSize(52, null);
                    }
                }
                // The mode is recorded after the branch so the comparison above sees it next time;
                // for example, a first ON for a new uid applies ON, marks the uid pending, sizes
                // to 52 and stores ON.
                InboxSocPubStatusViewModel viewModel4 = ((NewSessionListSingleChatVH) lambda.target).getSocialStatusViewModel();
                if (viewModel4 != null) {
                    Map<String, Serializable> statusMap4 = viewModel4.getStatusMap();
                    if (statusMap4 != null) {
                        statusMap4.put(userId, mode);
                    }
                }
            } else {
                InboxSocPubStatusViewModel viewModel5 = ((NewSessionListSingleChatVH) lambda.target).getSocialStatusViewModel();
                if (viewModel5 != null) {
                    Map<String, Serializable> statusMap5 = viewModel5.getStatusMap();
                    if (statusMap5 != null) {
                        statusMap5.put(userId, mode);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as onCloseClick: set the close reason, run the optional callback, track the
     * click, then close with argument 1.
     */
    public static final Object onCloseIconClick(DispatchingLambda8 lambda, Object arg) {
        ((RandomMatchFragment) lambda.target).closeReason = "click_close";
        Function0<Unit> closeCallback = ((RandomMatchFragment) lambda.target).closeCallback;
        if (closeCallback != null) {
            closeCallback.invoke();
        }
        HangoutTracker.trackEvent(((RandomMatchFragment) lambda.target).getOpenSource(), "opy_out", "click", ((RandomMatchFragment) lambda.target).viewModel.trackExtra);
        ((RandomMatchFragment) lambda.target).close(1);
        return Unit.INSTANCE;
    }

    /**
     * Stores the cell state that onSingleChatFrameModeChanged reads; until it is set, the frame
     * mode is never applied.
     */
    public static final Object setSingleChatCellState(DispatchingLambda8 lambda, Object arg) {
        ((NewSessionListSingleChatVH) lambda.target).cellState = (CellState) arg;
        return Unit.INSTANCE;
    }

    /**
     * Fills the avatar text request with a page name and a fixed chat_list source and tag.
     */
    public static final Object fillSingleChatTextRequest(DispatchingLambda8 lambda, Object arg) {
        AvatarTextRequest request = (AvatarTextRequest) arg;
        String pageName = "notification_page";
        Object sessionItem = ((NewSessionListSingleChatVH) lambda.target).sessionItem;
        // When there is no session item, the list item's wrapped item is used instead, and it
        // stays null if the list item is null too.
        if (sessionItem == null) {
            Object rawItem = null;
            BaseChatListItem listItem = ((NewSessionListSingleChatVH) lambda.target).listItem;
            if (listItem != null) {
                rawItem = listItem.getItem();
            }
            sessionItem = rawItem;
        }
        // Only a BaseSessionItem yields a derived page name; a null or any other kind of item
        // keeps the notification_page default.
        if (sessionItem instanceof BaseSessionItem) {
            pageName = ChatPageNameUtil.getPageName((BaseSessionItem) sessionItem);
        }
        request.pageName = pageName;
        request.eventSource = "chat_list";
        request.eventTag = "chat_list";
        return Unit.INSTANCE;
    }

    /**
     * Identical setup to configureGroupChatAvatar for the session-list group row: 64 by 56, no
     * badge, lifecycle owner from itemView and activity, enabled.
     */
    public static final Object configureSessionGroupAvatar(DispatchingLambda8 lambda, Object arg) {
        ArrayHolder holder = (ArrayHolder) arg;
        holder.width = 64;
        holder.height = 56;
        holder.showBadge = false;
        holder.lifecycleOwner = IMainSAFLifecycleKt.findSAFExpLifecycleOwner(((SessionListGroupChatWithStoryVH) lambda.target).itemView, ((SessionListGroupChatWithStoryVH) lambda.target).getActivity());
        holder.enabled = true;
        return Unit.INSTANCE;
    }

    /**
     * Same logic as onGroupChatFrameModeChanged, but the cell state it reads is storyState rather
     * than listState.
     */
    public static final Object onSessionGroupFrameModeChanged(DispatchingLambda8 lambda, Object arg) {
        AvatarFrameMode mode = (AvatarFrameMode) arg;
        boolean isAvatarFrameType = false;
        String sessionId = ((SessionListGroupChatWithStoryVH) lambda.target).sessionId;
        if (mode == AvatarFrameMode.ON || mode == AvatarFrameMode.OFF) {
            isAvatarFrameType = true;
        }
        // ON or OFF shrinks the avatar to 52; any other mode keeps 56.
        if (isAvatarFrameType) {
            ((SessionListGroupChatWithStoryVH) lambda.target).getAvatarView().updateSize(52, null);
        } else {
            ((SessionListGroupChatWithStoryVH) lambda.target).getAvatarView().updateSize(56, null);
        }
        // The mode is applied and the session marked only for a framed mode on a known session
        // whose selected flag is explicitly false.
        if (sessionId != null && isAvatarFrameType) {
            ChatSessionManager manager = ((SessionListGroupChatWithStoryVH) lambda.target).getChatSessionManager();
            if (manager != null) {
                ChatSessionInfo info = manager.findSession(sessionId);
                if (info != null) {
                    Boolean bool = info.selected;
                    if (bool != null && !bool.booleanValue()) {
                        CellState cellState = ((SessionListGroupChatWithStoryVH) lambda.target).storyState;
                        if (cellState != null) {
                            cellState.applyFrameMode(mode);
                            ChatSessionManager manager2 = ((SessionListGroupChatWithStoryVH) lambda.target).getChatSessionManager();
                            if (manager2 != null) {
                                manager2.markSession(info.conversationId, sessionId, true);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the storyState that onSessionGroupFrameModeChanged reads before applying a frame
     * mode.
     */
    public static final Object setSessionGroupCellState(DispatchingLambda8 lambda, Object arg) {
        ((SessionListGroupChatWithStoryVH) lambda.target).storyState = (CellState) arg;
        return Unit.INSTANCE;
    }

    /**
     * Same page-name fallback as fillSingleChatTextRequest, but the source and tag are
     * chat_group_head.
     */
    public static final Object fillSessionGroupTextRequest(DispatchingLambda8 lambda, Object arg) {
        AvatarTextRequest request = (AvatarTextRequest) arg;
        String pageName = "notification_page";
        Object sessionItem = ((SessionListGroupChatWithStoryVH) lambda.target).sessionItem;
        if (sessionItem == null) {
            Object rawItem = null;
            BaseChatListItem listItem = ((SessionListGroupChatWithStoryVH) lambda.target).listItem;
            if (listItem != null) {
                rawItem = listItem.getItem();
            }
            sessionItem = rawItem;
        }
        if (sessionItem instanceof BaseSessionItem) {
            pageName = ChatPageNameUtil.getPageName((BaseSessionItem) sessionItem);
        }
        request.pageName = pageName;
        request.eventSource = "chat_group_head";
        request.eventTag = "chat_group_head";
        return Unit.INSTANCE;
    }

    /**
     * Replaces the holder's matrix with the given instance; the argument is stored as is, not
     * copied.
     */
    public static final Object setMatrix(DispatchingLambda8 lambda, Object arg) {
        ((MatrixHolder2) lambda.target).matrix = (Matrix) arg;
        return Unit.INSTANCE;
    }
}
