/*
 * Pairs one captured object with an integer kind and provides static bodies that each cast the
 * captured target, and usually the single argument, to a concrete type and act on it. The bodies
 * wire a wallet home screen into an assembler, fill a result holder with wallet hierarchy strings,
 * refresh chat session rows and their social publish status, report activity status, dismiss
 * popups, match tasks to a group and run captured callbacks. Each static method receives an
 * instance as dispatcher and reads dispatcher.target. Most return Unit.INSTANCE, while a few
 * return a computed IntentResult, Boolean, Long or state object. The target's runtime type must
 * match the cast in the body that runs, or a ClassCastException follows.
 */
package kotlin.jvm.internal;
import app.ui.LambdaBase;
import app.ui.AssemClass;
import app.ui.ObjectRef;
import app.ui.StringUtils4;
import app.ui.JsBroadcastEvent;
import app.ui.AssemBinder;
import app.ui.BooleanRef;
import app.ui.ResultHolder;
import app.ui.BlockUserEvent;
import app.ui.CancellableTask;
import app.ui.VideoEvent;
import app.ui.UnblockUserEvent;
import app.ui.AwemeHolder;
import app.ui.DiggEvent;
import app.ui.DiggEvent2;
import app.ui.AvatarFrameMode;
import app.ui.DraftRecord;
import app.ui.ActivityStatusChecker;
import app.ui.ActiveStatusRequest;
import app.ui.ReportHelper;
import app.ui.ErrorResult;
import app.ui.Encoder;
import app.ui.TaskGroup2;
import app.ui.FeaturedVideoState;
import app.ui.FeaturedAwemeEvent;
import app.ui.SwitchUpdate;
import app.ui.WalletHierarchyData;
import app.ui.ActionTarget;
import app.ui.PrivateRealChangeEvent;
import app.ui.ReplyVisibility;
import app.ui.LiveReplySettingState;
import app.ui.SkuBudgetKey;
import app.ui.PanelState;
import app.ui.PanelEvent;
import app.ui.ModeKey;
import app.ui.OnThisDayBottomBarComponent;
import app.ui.OnThisDayBottomBarPresenter;
import app.ui.ImageEditFragment;
import app.ui.SnapshotParams;
import app.ui.PinnedStateResult;
import app.ui.RecallStatus;
import app.ui.FollowViewHolder;
import app.ui.FollowPresenter2;
import app.ui.ListCallback;
import app.ui.ComposeLambdaScope;
import app.ui.ComposeLambdaScopeB;
import app.ui.ItemCallback;
import app.ui.ReplayActivityRow;
import app.ui.AutoPostPresenter;
import app.ui.PlaybackPresenter2;
import app.ui.CardState;
import app.ui.LoadingFragment;
import app.ui.SelectTextPopup;
import app.ui.RecordPresenter5;
import app.ui.AliasShareItemProvider;
import app.ui.TouchHandler;
import app.ui.ProductState3;
import app.ui.BannerState;
import app.ui.PageState;
import app.ui.AdInfoHolder3;
import app.ui.AiAgentBannerView;
import app.ui.ProgressPresenter;
import app.ui.ProgressPresenter2;
import app.ui.ProgressState;
import app.ui.RepetitiveVideoBannerComponent;
import app.ui.DualButtonsComponent;
import app.ui.AdHolder3;
import app.ui.AdLogger7;
import app.ui.AdAwemeSource;
import app.ui.ProgressiveTask;
import app.ui.BudgetedTask;
import app.ui.ChatSessionViewData;
import app.ui.SingleChatSessionVOWrapper;
import app.ui.IntentResult;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.home.WalletHomeFragment;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListIMBaseVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListSingleChatVH;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.select.IMMessageListSelectTextAbility;
import com.ss.android.ugc.aweme.im.service.chat.InboxSocPubStatusViewModel;
import com.ss.android.ugc.aweme.notification.module.cell.TemplateCell;
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.DiyPropVideoStickerHandler;
import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The static bodies take an instance as an explicit dispatcher parameter instead of using this, so
 * any caller holding an instance can run them.
 */
public class AwS574S0100000_40_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body runs for this instance.
    public final int kind;
    // The object captured by the lambda.
    public Object target;
    /**
     * Casts the argument to an Assembler and the target to WalletHomeFragment. It calls assemble
     * with the fragment before calling attach with the same fragment and a cached object from
     * AFwS198S0000000_27_I1.getCached(76).
     */
    public static final Object bindWalletHomeAssembly(AwS574S0100000_40_I1 dispatcher, Object value) {
        Assembler assembler = (Assembler) value;
        WalletHomeFragment fragment = (WalletHomeFragment) dispatcher.target;
        // The fragment is read into a local once, and a fresh instance capturing that same
        // fragment with kind 79 is handed to assemble next to it.
        assembler.assemble(fragment, new AwS574S0100000_40_I1(fragment, 79));
        assembler.attach((WalletHomeFragment) dispatcher.target, AFwS198S0000000_27_I1.getCached(76));
        return Unit.INSTANCE;
    }

    /**
     * Reads ten string delegates from the WalletHomeFragment target and resolves an id from a
     * primary or fallback delegate. It writes a WalletHierarchyData and a fixed key into the
     * ResultHolder argument, and because it returns Unit the holder is its only output.
     */
    public static final Object fillWalletHierarchyResult(AwS574S0100000_40_I1 dispatcher, Object value) {
        ResultHolder resultHolder = (ResultHolder) value;
        String changeAvatarApi = (String) ((WalletHomeFragment) dispatcher.target).changeAvatarApiDelegate.getValue();
        String buildFlag = (String) ((WalletHomeFragment) dispatcher.target).buildFlagDelegate.getValue();
        String creationVmLazy = (String) ((WalletHomeFragment) dispatcher.target).creationVmLazyDelegate.getValue();
        String debugMatcherView = (String) ((WalletHomeFragment) dispatcher.target).debugMatcherViewDelegate.getValue();
        String apiComponent = (String) ((WalletHomeFragment) dispatcher.target).apiComponentDelegate.getValue();
        String debugMatchByView = (String) ((WalletHomeFragment) dispatcher.target).debugMatchByViewDelegate.getValue();
        String debugScoreView = (String) ((WalletHomeFragment) dispatcher.target).debugScoreViewDelegate.getValue();
        String flagBits = (String) ((WalletHomeFragment) dispatcher.target).flagBitsDelegate.getValue();
        String extraValue = (String) ((WalletHomeFragment) dispatcher.target).extraValueDelegate.getValue();
        String darkTextColors = (String) ((WalletHomeFragment) dispatcher.target).darkTextColorsDelegate.getValue();
        WalletHomeFragment fragment = (WalletHomeFragment) dispatcher.target;
        String resolvedId;
        // The primary id is used only when StringUtils4.isValid accepts it, and its delegate is
        // read twice. Otherwise the fallback is taken without any check of its own, so it can be
        // null here.
        if (StringUtils4.isValid((String) fragment.primaryIdDelegate.getValue())) {
            resolvedId = (String) fragment.primaryIdDelegate.getValue();
        } else {
            resolvedId = (String) fragment.fallbackIdDelegate.getValue();
        }
        // A null resolved id is replaced before construction. For example, an invalid primary with
        // a null fallback stores the replacement rather than null.
        String safeValue = resolvedId == null ? "" : resolvedId;
        Boolean flag = Boolean.FALSE;
        // Argument order differs from read order: darkTextColors is passed before flagBits and
        // extraValue, so keep positions aligned with the constructor when editing. The last
        // argument is always false.
        resultHolder.data = new WalletHierarchyData(changeAvatarApi, buildFlag, creationVmLazy, debugMatcherView, apiComponent, debugMatchByView, debugScoreView, darkTextColors, flagBits, extraValue, safeValue, flag);
        resultHolder.key = "wallet_home_hierarchy_data";
        return Unit.INSTANCE;
    }

    /**
     * Parses the Intent argument with the target handler's resultParser and returns the parsed
     * value wrapped in an IntentResult whose first field is null.
     */
    public static final Object buildIntentResult(AwS574S0100000_40_I1 dispatcher, Object value) {
        Intent intent = (Intent) value;
        return new IntentResult(null, ((DiyPropVideoStickerHandler) dispatcher.target).resultParser.parse(intent));
    }

    /**
     * The getClass call throws NullPointerException on a null target before the static bindSession
     * runs. Only the session argument, not the holder, is passed to bindSession.
     */
    public static final Object handleSingleChatRecord(AwS574S0100000_40_I1 dispatcher, Object value) {
        SingleChatSessionVOWrapper session = (SingleChatSessionVOWrapper) value;
        ((NewSessionListSingleChatVH) dispatcher.target).getClass();
        SessionListSingleChatVH.bindSession(session);
        return Unit.INSTANCE;
    }

    /**
     * Gets the event parameters from the group chat holder and overwrites their activityStatus
     * with the value ActivityStatusChecker derives from the session's activity status view data.
     * The request is reported only after that field is set.
     */
    public static final Object updateGroupActivityStatus(AwS574S0100000_40_I1 dispatcher, Object value) {
        ChatSessionViewData chatSession = (ChatSessionViewData) value;
        ActiveStatusRequest request = ((SessionListGroupChatVH) dispatcher.target).getEventParams();
        request.activityStatus = ActivityStatusChecker.fromViewData(chatSession.getActivityStatusViewData());
        ReportHelper.report(request);
        return Unit.INSTANCE;
    }

    /**
     * Runs the same steps as updateGroupActivityStatus: fetch the event parameters, set
     * activityStatus from the session's view data, then report.
     */
    public static final Object refreshGroupActivityStatus(AwS574S0100000_40_I1 dispatcher, Object value) {
        ChatSessionViewData chatSession = (ChatSessionViewData) value;
        ActiveStatusRequest request = ((SessionListGroupChatVH) dispatcher.target).getEventParams();
        request.activityStatus = ActivityStatusChecker.fromViewData(chatSession.getActivityStatusViewData());
        ReportHelper.report(request);
        return Unit.INSTANCE;
    }

    /**
     * Updates the social publish indicator of a single chat row for the session's uid and records
     * the new status in the view model's statusByUid map. It does nothing unless lifecycleHelper
     * is a non-null session with a non-null uid. lifecycleHelper is cast to
     * SingleChatSessionVOWrapper, so any other type there throws.
     */
    public static final Object applySocialPublishStatus(AwS574S0100000_40_I1 dispatcher, Object value) {
        Serializable status = (Serializable) value;
        SingleChatSessionVOWrapper session = (SingleChatSessionVOWrapper) ((SessionListSingleChatVH) dispatcher.target).lifecycleHelper;
        if (session != null) {
            String uid = session.getUid();
            if (uid != null) {
                SessionListSingleChatVH holder = (SessionListSingleChatVH) dispatcher.target;
                // The indicator may be drawn only when both socPubEnabled and socPubVisible are
                // true. In the else branch, only the map is updated.
                if (holder.socPubEnabled && holder.socPubVisible) {
                    InboxSocPubStatusViewModel model = holder.getSocPubStatusViewModel();
                    // A break out of l1 skips all drawing but still falls through to the map
                    // update below, so the status is recorded even when nothing is shown.
                    l1: {
                        Set<String> set;
                        // For a uid already in shownUids, the row is redrawn only when the stored
                        // status is ON or OFF and differs from the new one. For example, stored ON
                        // with new OFF calls showSocPubStatus(OFF), stored ON with new ON does
                        // nothing, and a stored null breaks out of l1.
                        if (model != null && (set = model.getShownUids()) != null && set.contains(uid)) {
                            InboxSocPubStatusViewModel model1 = ((SessionListSingleChatVH) dispatcher.target).getSocPubStatusViewModel();
                            Object currentStatus = null;
                            Map<String, Serializable> map;
                            Object statusA;
                            if (model1 != null && (map = model1.getStatusByUid()) != null) {
                                statusA = map.get(uid);
                            } else {
                                statusA = null;
                            }
                            if (statusA != AvatarFrameMode.ON) {
                                InboxSocPubStatusViewModel model2 = ((SessionListSingleChatVH) dispatcher.target).getSocPubStatusViewModel();
                                Map<String, Serializable> map1;
                                Object statusB;
                                if (model2 != null && (map1 = model2.getStatusByUid()) != null) {
                                    statusB = map1.get(uid);
                                } else {
                                    statusB = null;
                                }
                                // Reached only when the stored status is not ON. Any stored value
                                // other than OFF, including null, ends the drawing step here.
                                if (statusB != AvatarFrameMode.OFF) {
                                    break l1;
                                }
                            }
                            // Reads the stored status again for the comparison. A missing model or
                            // map leaves currentStatus null.
                            InboxSocPubStatusViewModel model2 = ((SessionListSingleChatVH) dispatcher.target).getSocPubStatusViewModel();
                            if (model2 != null) {
                                Map<String, Serializable> map1 = model2.getStatusByUid();
                                if (map1 != null) {
                                    currentStatus = map1.get(uid);
                                }
                            }
                            // Intrinsics.areEqual is a null-safe equality test, so a repeated
                            // status causes no redraw.
                            if (!Intrinsics.areEqual(currentStatus, status)) {
                                ((SessionListSingleChatVH) dispatcher.target).showSocPubStatus((AvatarFrameMode) status);
                            }
                        } else if (status != AvatarFrameMode.NONE) {
                            ((SessionListSingleChatVH) dispatcher.target).showSocPubStatus((AvatarFrameMode) status);
                            // For a uid not yet marked shown, or with no model or set, any status
                            // except NONE is drawn and the uid is added to shownUids, so the next
                            // call takes the comparison path above. NONE draws nothing and leaves
                            // the uid unmarked.
                            InboxSocPubStatusViewModel model1 = ((SessionListSingleChatVH) dispatcher.target).getSocPubStatusViewModel();
                            if (model1 != null) {
                                Set<String> set1 = model1.getShownUids();
                                if (set1 != null) {
                                    set1.add(uid);
                                }
                            }
                        }
                    }
                    // Runs on every path of the enabled branch after l1, so whenever the model and
                    // map exist, statusByUid holds the latest status for the uid even if nothing
                    // was drawn.
                    InboxSocPubStatusViewModel model1 = ((SessionListSingleChatVH) dispatcher.target).getSocPubStatusViewModel();
                    if (model1 != null) {
                        Map<String, Serializable> map = model1.getStatusByUid();
                        if (map != null) {
                            map.put(uid, status);
                        }
                    }
                } else {
                    // When the indicator is disabled or hidden, the status is still stored per
                    // uid, and this stored value is what the enabled path later reads from
                    // statusByUid.
                    InboxSocPubStatusViewModel model = holder.getSocPubStatusViewModel();
                    if (model != null) {
                        Map<String, Serializable> map = model.getStatusByUid();
                        if (map != null) {
                            map.put(uid, status);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls refreshView on the holder first, then passes the session argument to the static
     * bindSession, so the view refresh happens before binding.
     */
    public static final Object refreshSingleChatSession(AwS574S0100000_40_I1 dispatcher, Object value) {
        SingleChatSessionVOWrapper session = (SingleChatSessionVOWrapper) value;
        ((SessionListSingleChatVH) dispatcher.target).refreshView();
        ((SessionListSingleChatVH) dispatcher.target).getClass();
        SessionListSingleChatVH.bindSession(session);
        return Unit.INSTANCE;
    }

    /**
     * Follows the same sequence as refreshSingleChatSession: refreshView on the holder, then
     * bindSession with the session argument.
     */
    public static final Object reloadSingleChatSession(AwS574S0100000_40_I1 dispatcher, Object value) {
        SingleChatSessionVOWrapper session = (SingleChatSessionVOWrapper) value;
        ((SessionListSingleChatVH) dispatcher.target).refreshView();
        ((SessionListSingleChatVH) dispatcher.target).getClass();
        SessionListSingleChatVH.bindSession(session);
        return Unit.INSTANCE;
    }

    /**
     * Adds the view argument to the container returned by containerDelegate. A null container
     * means the view is not added. ViewGroup.addView throws IllegalStateException if the view
     * already has a parent.
     */
    public static final Object attachViewToContainer(AwS574S0100000_40_I1 dispatcher, Object value) {
        View view = (View) value;
        ViewGroup container = (ViewGroup) ((SessionListIMBaseVH) dispatcher.target).containerDelegate.getValue();
        if (container != null) {
            container.addView(view);
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and asks the select-text ability to scroll its selection.
     */
    public static final Object scrollSelectText(AwS574S0100000_40_I1 dispatcher, Object value) {
        ((IMMessageListSelectTextAbility) dispatcher.target).scrollSelectText();
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and dismisses the popup held by the SelectTextPopup target.
     */
    public static final Object dismissSelectTextPopup(AwS574S0100000_40_I1 dispatcher, Object value) {
        ((SelectTextPopup) dispatcher.target).popup.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the LiveReplySettingState argument built by copyWith. The sixth argument
     * is an ErrorResult wrapping the captured Throwable, the other slots get null, and the
     * constant 447 is passed as the final argument.
     */
    public static final Object wrapErrorResult(AwS574S0100000_40_I1 dispatcher, Object value) {
        return LiveReplySettingState.copyWith((LiveReplySettingState) value, null, null, null, null, null, new ErrorResult<>((Throwable) dispatcher.target), null, null, 447);
    }

    /**
     * Ignores the argument and returns the creative id of the target's raw ad, boxed as a Long. A
     * missing raw ad and a missing creative id both give 0L, so neither case can be told apart
     * from an id of zero.
     */
    public static final Object resolveCreativeId(AwS574S0100000_40_I1 dispatcher, Object value) {
        CommonAdData rawAd = ((AdAwemeSource) dispatcher.target).aweme.getAwemeRawAd();
        Long creativeId;
        long longValue;
        if (rawAd != null && (creativeId = rawAd.getCreativeId()) != null) {
            longValue = creativeId;
        } else {
            longValue = 0L;
        }
        return longValue;
    }

    /**
     * handleTouch runs before enabled and intercepted are read, so any change it makes to those
     * flags applies to this same event. Its result reaches onTouchHandled only when the handler is
     * enabled and not intercepted.
     */
    public static final Object handleTouchEvent(AwS574S0100000_40_I1 dispatcher, Object value) {
        MotionEvent event = (MotionEvent) value;
        boolean touched = ((TouchHandler) dispatcher.target).handleTouch(event);
        TouchHandler handler = (TouchHandler) dispatcher.target;
        if (handler.enabled && !handler.intercepted) {
            handler.onTouchHandled(touched);
        }
        // The caller always receives Boolean.FALSE, whatever handleTouch returned.
        return Boolean.FALSE;
    }

    /**
     * Sets the binder argument's owner to the captured AssemClass, replacing any earlier owner.
     */
    public static final Object bindComponentOwner(AwS574S0100000_40_I1 dispatcher, Object value) {
        ((AssemBinder) value).owner = (AssemClass) dispatcher.target;
        return Unit.INSTANCE;
    }

    /**
     * Makes the same assignment as bindComponentOwner: the binder's owner becomes the captured
     * AssemClass.
     */
    public static final Object bindComponentOwnerAgain(AwS574S0100000_40_I1 dispatcher, Object value) {
        ((AssemBinder) value).owner = (AssemClass) dispatcher.target;
        return Unit.INSTANCE;
    }

    /**
     * Chooses HAS_PINNED when the captured event's pinned flag is true, and NOT_PINNED otherwise,
     * before looking at the argument.
     */
    public static final Object createPinnedState(AwS574S0100000_40_I1 dispatcher, Object value) {
        FeaturedVideoState pinnedState = ((FeaturedAwemeEvent) dispatcher.target).pinned ? FeaturedVideoState.HAS_PINNED : FeaturedVideoState.NOT_PINNED;
        // The argument is otherwise unused, and getClass throws NullPointerException when it is
        // null.
        value.getClass();
        return new PinnedStateResult(pinnedState);
    }

    /**
     * intValue truncates a fractional Number, so 2.7 becomes index 2 before it reaches the cell
     * view model's updateIndex.
     */
    public static final Object applyTemplateCellIndex(AwS574S0100000_40_I1 dispatcher, Object value) {
        int intValue = ((Number) value).intValue();
        ((TemplateCell) dispatcher.target).getCellViewModel().updateIndex(intValue);
        return Unit.INSTANCE;
    }

    public static final Object matchesTaskGroupProgress(AwS574S0100000_40_I1 dispatcher, Object value) {
        // Compares by reference, so the result is true only for the same TaskGroup2 instance. An
        // equal but distinct group gives false.
        return ((ProgressiveTask) value).group == (TaskGroup2) dispatcher.target;
    }

    public static final Object matchesTaskGroupBudget(AwS574S0100000_40_I1 dispatcher, Object value) {
        // Makes the same reference comparison as matchesTaskGroupProgress, applied to a
        // BudgetedTask's group.
        return ((BudgetedTask) value).group == (TaskGroup2) dispatcher.target;
    }

    /**
     * Runs the captured no-argument callback and discards its result. The argument is ignored.
     */
    public static final Object invokeFirstCallback(AwS574S0100000_40_I1 dispatcher, Object value) {
        ((Function0) dispatcher.target).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Makes the same call as invokeFirstCallback: it runs the captured Function0 and returns Unit.
     */
    public static final Object invokeSecondCallback(AwS574S0100000_40_I1 dispatcher, Object value) {
        ((Function0) dispatcher.target).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Again runs the captured Function0, ignoring both the argument and the callback's result.
     */
    public static final Object invokeThirdCallback(AwS574S0100000_40_I1 dispatcher, Object value) {
        ((Function0) dispatcher.target).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Every constructor stores kind and its single argument as target and passes 1 to the
     * LambdaBase constructor. The overloads differ only in parameter type, so the caller's static
     * type picks one while target stays a plain Object.
     */
    public AwS574S0100000_40_I1(ObjectRef objectRef, int kind) {
        super(1);
        this.kind = kind;
        this.target = objectRef;
    }

    public AwS574S0100000_40_I1(JsBroadcastEvent broadcastEvent, int kind) {
        super(1);
        this.kind = kind;
        this.target = broadcastEvent;
    }

    public AwS574S0100000_40_I1(BooleanRef booleanRef, int kind) {
        super(1);
        this.kind = kind;
        this.target = booleanRef;
    }

    public AwS574S0100000_40_I1(BlockUserEvent blockUserEvent, int kind) {
        super(1);
        this.kind = kind;
        this.target = blockUserEvent;
    }

    public AwS574S0100000_40_I1(CancellableTask cancellableTask, int kind) {
        super(1);
        this.kind = kind;
        this.target = cancellableTask;
    }

    public AwS574S0100000_40_I1(VideoEvent videoEvent, int kind) {
        super(1);
        this.kind = kind;
        this.target = videoEvent;
    }

    public AwS574S0100000_40_I1(UnblockUserEvent unblockUserEvent, int kind) {
        super(1);
        this.kind = kind;
        this.target = unblockUserEvent;
    }

    public AwS574S0100000_40_I1(AwemeHolder awemeHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = awemeHolder;
    }

    public AwS574S0100000_40_I1(DiggEvent diggEvent, int kind) {
        super(1);
        this.kind = kind;
        this.target = diggEvent;
    }

    public AwS574S0100000_40_I1(DiggEvent2 diggEvent2, int kind) {
        super(1);
        this.kind = kind;
        this.target = diggEvent2;
    }

    public AwS574S0100000_40_I1(DraftRecord draftRecord, int kind) {
        super(1);
        this.kind = kind;
        this.target = draftRecord;
    }

    public AwS574S0100000_40_I1(Encoder encoder, int kind) {
        super(1);
        this.kind = kind;
        this.target = encoder;
    }

    /**
     * A TaskGroup2 captured here is what matchesTaskGroupProgress and matchesTaskGroupBudget
     * compare against by reference.
     */
    public AwS574S0100000_40_I1(TaskGroup2 taskGroup, int kind) {
        super(1);
        this.kind = kind;
        this.target = taskGroup;
    }

    /**
     * A FeaturedAwemeEvent captured here supplies the pinned flag read by createPinnedState.
     */
    public AwS574S0100000_40_I1(FeaturedAwemeEvent featuredAwemeEvent, int kind) {
        super(1);
        this.kind = kind;
        this.target = featuredAwemeEvent;
    }

    public AwS574S0100000_40_I1(SwitchUpdate switchUpdate, int kind) {
        super(1);
        this.kind = kind;
        this.target = switchUpdate;
    }

    public AwS574S0100000_40_I1(ActionTarget source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }

    public AwS574S0100000_40_I1(PrivateRealChangeEvent privateRealChangeEvent, int kind) {
        super(1);
        this.kind = kind;
        this.target = privateRealChangeEvent;
    }

    public AwS574S0100000_40_I1(ReplyVisibility replyVisibility, int kind) {
        super(1);
        this.kind = kind;
        this.target = replyVisibility;
    }

    public AwS574S0100000_40_I1(SkuBudgetKey skuBudgetKey, int kind) {
        super(1);
        this.kind = kind;
        this.target = skuBudgetKey;
    }

    public AwS574S0100000_40_I1(PanelState source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }

    public AwS574S0100000_40_I1(PanelEvent source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }

    public AwS574S0100000_40_I1(ModeKey modeKey, int kind) {
        super(1);
        this.kind = kind;
        this.target = modeKey;
    }

    public AwS574S0100000_40_I1(OnThisDayBottomBarComponent bottomBarComponent, int kind) {
        super(1);
        this.kind = kind;
        this.target = bottomBarComponent;
    }

    public AwS574S0100000_40_I1(OnThisDayBottomBarPresenter bottomBarPresenter, int kind) {
        super(1);
        this.kind = kind;
        this.target = bottomBarPresenter;
    }

    public AwS574S0100000_40_I1(ImageEditFragment imageEditFragment, int kind) {
        super(1);
        this.kind = kind;
        this.target = imageEditFragment;
    }

    public AwS574S0100000_40_I1(SnapshotParams snapshotParams, int kind) {
        super(1);
        this.kind = kind;
        this.target = snapshotParams;
    }

    public AwS574S0100000_40_I1(RecallStatus recallStatus, int kind) {
        super(1);
        this.kind = kind;
        this.target = recallStatus;
    }

    public AwS574S0100000_40_I1(FollowViewHolder followViewHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = followViewHolder;
    }

    public AwS574S0100000_40_I1(FollowPresenter2 followPresenter, int kind) {
        super(1);
        this.kind = kind;
        this.target = followPresenter;
    }

    public AwS574S0100000_40_I1(ListCallback source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }

    public AwS574S0100000_40_I1(ComposeLambdaScope composeLambdaScope, int kind) {
        super(1);
        this.kind = kind;
        this.target = composeLambdaScope;
    }

    public AwS574S0100000_40_I1(ComposeLambdaScopeB composeLambdaScopeB, int kind) {
        super(1);
        this.kind = kind;
        this.target = composeLambdaScopeB;
    }

    public AwS574S0100000_40_I1(ItemCallback source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }

    public AwS574S0100000_40_I1(ReplayActivityRow replayActivityRow, int kind) {
        super(1);
        this.kind = kind;
        this.target = replayActivityRow;
    }

    public AwS574S0100000_40_I1(AutoPostPresenter autoPostPresenter, int kind) {
        super(1);
        this.kind = kind;
        this.target = autoPostPresenter;
    }

    public AwS574S0100000_40_I1(PlaybackPresenter2 playbackPresenter, int kind) {
        super(1);
        this.kind = kind;
        this.target = playbackPresenter;
    }

    public AwS574S0100000_40_I1(CardState source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }

    public AwS574S0100000_40_I1(LoadingFragment loadingFragment, int kind) {
        super(1);
        this.kind = kind;
        this.target = loadingFragment;
    }

    /**
     * A SelectTextPopup captured here is what dismissSelectTextPopup casts target back to before
     * dismissing its popup.
     */
    public AwS574S0100000_40_I1(SelectTextPopup selectTextPopup, int kind) {
        super(1);
        this.kind = kind;
        this.target = selectTextPopup;
    }

    public AwS574S0100000_40_I1(RecordPresenter5 recordPresenter, int kind) {
        super(1);
        this.kind = kind;
        this.target = recordPresenter;
    }

    public AwS574S0100000_40_I1(AliasShareItemProvider aliasShareItemProvider, int kind) {
        super(1);
        this.kind = kind;
        this.target = aliasShareItemProvider;
    }

    /**
     * A TouchHandler captured here receives the MotionEvent in handleTouchEvent.
     */
    public AwS574S0100000_40_I1(TouchHandler handler, int kind) {
        super(1);
        this.kind = kind;
        this.target = handler;
    }

    public AwS574S0100000_40_I1(ProductState3 productState, int kind) {
        super(1);
        this.kind = kind;
        this.target = productState;
    }

    public AwS574S0100000_40_I1(BannerState source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }

    public AwS574S0100000_40_I1(PageState source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }

    public AwS574S0100000_40_I1(AdInfoHolder3 adInfoHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = adInfoHolder;
    }

    public AwS574S0100000_40_I1(AiAgentBannerView bannerView, int kind) {
        super(1);
        this.kind = kind;
        this.target = bannerView;
    }

    public AwS574S0100000_40_I1(ProgressPresenter progressPresenter, int kind) {
        super(1);
        this.kind = kind;
        this.target = progressPresenter;
    }

    public AwS574S0100000_40_I1(ProgressPresenter2 progressPresenter2, int kind) {
        super(1);
        this.kind = kind;
        this.target = progressPresenter2;
    }

    public AwS574S0100000_40_I1(ProgressState source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }

    public AwS574S0100000_40_I1(RepetitiveVideoBannerComponent bannerComponent, int kind) {
        super(1);
        this.kind = kind;
        this.target = bannerComponent;
    }

    public AwS574S0100000_40_I1(DualButtonsComponent buttonsComponent, int kind) {
        super(1);
        this.kind = kind;
        this.target = buttonsComponent;
    }

    public AwS574S0100000_40_I1(AdHolder3 adHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = adHolder;
    }

    public AwS574S0100000_40_I1(AdLogger7 adLogger, int kind) {
        super(1);
        this.kind = kind;
        this.target = adLogger;
    }

    /**
     * An AdAwemeSource captured here provides the aweme whose raw ad resolveCreativeId reads.
     */
    public AwS574S0100000_40_I1(AdAwemeSource source, int kind) {
        super(1);
        this.kind = kind;
        this.target = source;
    }
}
