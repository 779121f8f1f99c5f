/*
 * Two single-argument callbacks for a chat page share one Function1 class. Kind 0 finishes a
 * streamed message once its last chunk result arrives, and kind 1 decides how the disclaimer is
 * handled once a conversation has loaded. Constructors store seven captured values in l0–l6 with a
 * kind, and invoke(Object) routes to invoke$0 or invoke$1. Each of these casts the fields back in
 * the order of the constructor it expects and receives the call argument as o. Kind 1 ends on one
 * of several exits that set chatConfig flags, start showing the disclaimer, or call the
 * DisclaimerCallback.
 */
package kotlin.jvm.internal;

import app.ui.ChunkCallbacks;
import app.ui.ConversationCache5;
import app.ui.ChatContext3;
import app.ui.ChatPageConfig;
import app.ui.DebugServiceLocator;
import app.ui.DeviceFlags2;
import app.ui.DisclaimerCallback;
import app.ui.DisclaimerPolicyAction;
import app.ui.DisclaimerShowContinuation;
import app.ui.EnterFeatureFlag;
import app.ui.EnterMethodWhitelist;
import app.ui.EntryChecker;
import app.ui.ExperimentFlags27;
import shared.ChunkResultCallback;
import app.ui.BlockChecker;
import app.ui.BotInfoFetcher;
import app.ui.AutoSendChecker;
import app.ui.BotPageStore;
import app.ui.CanShowChecker;
import app.ui.Decision;
import app.ui.DisclaimerGate;
import app.ui.ConfigValue2;
import app.ui.GuideHelper2;
import shared.HostActivity;
import app.ui.ImagePrefetcher;
import shared.IntHolder;
import shared.IoDispatcher;
import app.ui.ListUtils3;
import app.ui.LoadingState5;
import shared.LambdaBase;
import app.ui.MessageManager2;
import shared.ObjectHolder;
import app.ui.OnboardingInfo2;
import shared.StringBuilderUtils;
import shared.ViewUtils;
import shared.DispatcherProvider;
import shared.CoroutineLauncher;
import shared.CoroutineScopeFactory;
import app.ui.Dispatchers2;
import app.ui.TypewriterEventListener;

import lambdas.CapturedRunnable;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.keva.Keva;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.offline.tako.debug.ITakoDebugService;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult;
import com.ss.android.ugc.aweme.tako.ccl.model.api.ServerProcessInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPassExt;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoDisclaimerDialogProcessor;
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ItemRef;
import unnamed.ChunkContext;
import unnamed.ConversationRef;

public class AwS10S0700000_33_I1 extends LambdaBase implements Function1 {
    public final int $t;
    /**
     * Captured values whose types depend on the constructor used; each invoke body reads them by
     * position.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public Object l5;
    public Object l6;

    /**
     * Captures for invoke$0, with the ObjectHolder carrying the current Message and the two
     * IntHolders carrying counters.
     */
    public AwS10S0700000_33_I1(MessageChunkResult result, ObjectHolder objectRef, MessageManager2 messageManager, ChunkContext chunkContext, IntHolder intRefA, IntHolder intRefB, ItemRef itemRef,
            int kind) {
        super(1);
        $t = kind;
        l0 = result;
        l1 = objectRef;
        l2 = messageManager;
        l3 = chunkContext;
        l4 = intRefA;
        l5 = intRefB;
        l6 = itemRef;
    }

    /**
     * Captures for invoke$1.
     */
    public AwS10S0700000_33_I1(TakoDisclaimerDialogProcessor processor, Fragment fragment, TakoEnterParams params,
            ChatPageConfig chatConfig, IMessageAbility messageAbility, DisclaimerCallback callback, ChatContext3 chatContext, int kind) {
        super(1);
        $t = kind;
        l0 = processor;
        l1 = fragment;
        l2 = params;
        l3 = chatConfig;
        l4 = messageAbility;
        l5 = callback;
        l6 = chatContext;
    }

    /**
     * Finishes one streamed message. First it reports the chunk result to an optional global
     * callback, then updates the message if the holder has one, and finally always rebuilds items
     * and ends streaming for the chunk context.
     */
    public static final Object invoke$0(AwS10S0700000_33_I1 i, Object o) {
        ChunkResultCallback callbacks = ChunkCallbacks.chunkResultCallback;
        if (callbacks != null) {
            Long streamTime = ((MessageChunkResult) i.l0).streamTime;
            ServerProcessInfo serverProcessInfo = ((MessageChunkResult) i.l0).serverProcessInfo;
            Message element = (Message) ((ObjectHolder) i.l1).element;
            String fallbackUuid = null;
            TakoMixFeed feed;
            TakoPassExt ext;
            String userIntent;
            // Any missing link among message, mix feed and ext yields a null user intent rather
            // than failing.
            if (element != null && (feed = element.getMixFeed()) != null && (ext = feed.ext) != null) {
                userIntent = ext.userIntent;
            } else {
                userIntent = null;
            }
            Message element1 = (Message) ((ObjectHolder) i.l1).element;
            // The uuid is read again from the holder and passed as null when no message is held.
            callbacks.invoke(streamTime, serverProcessInfo, o, userIntent, element1 != null ? element1.uuid : fallbackUuid);
        }
        Message element = (Message) ((ObjectHolder) i.l1).element;
        if (element != null) {
            MessageManager2 messageManager = (MessageManager2) i.l2;
            IntHolder intRefA = (IntHolder) i.l4;
            IntHolder intRefB = (IntHolder) i.l5;
            TakoBaseResponse response = (MessageChunkResult) i.l0;
            ChunkContext chunkContext = (ChunkContext) i.l3;
            ItemRef itemRef = (ItemRef) i.l6;
            // The status is set before updateMessage so the stored copy carries it; typing is
            // cleared for both channels 0 and 1.
            element.status = 6;
            String tag = MessageManager2.TAG;
            messageManager.updateMessage(element, false);
            ConversationCache5.clearTyping(0, element.uuid);
            ConversationCache5.clearTyping(1, element.uuid);
            // The two counters are merged by taking the larger, e.g. 3 and 5 pass 5.
            MessageManager2.dispatchUpdate(messageManager, element, chunkContext, Math.max(intRefA.element, intRefB.element), null, itemRef, response.extra, null, 72);
            String uuid = element.uuid;
            // Typewriter listeners are only told about a non-empty uuid, and only when the shared
            // list has entries.
            if (uuid != null && uuid.length() != 0) {
                List<TypewriterEventListener> listeners;
                List snapshot = listeners = ConversationCache5.typewriterListeners;
                if (!((ArrayList) listeners).isEmpty()) {
                    // Iterates over the result of ListUtils3.copyOf rather than the shared list
                    // itself.
                    for (Iterator iterator = ListUtils3.copyOf(snapshot).iterator(); iterator.hasNext();) {
                        TypewriterEventListener listener = (TypewriterEventListener) iterator.next();
                        listener.onEvent(uuid);
                    }
                }
            }
        }
        MessageManager2 messageManager = (MessageManager2) i.l2;
        // Runs whether or not a message was held, so item submission and finishStreaming happen
        // even when the holder is empty.
        messageManager.submit(messageManager.buildItems(((ChunkContext) i.l3).items, false, 4, new LinkedHashMap<>()));
        ((MessageManager2) i.l2).finishStreaming((ChunkContext) i.l3, false);
        return Unit.INSTANCE;
    }

    /**
     * Runs with the loaded conversation as o. A null conversation only calls the callback's
     * onFinished. Otherwise the method checks the disclaimer flag, an entry decision and several
     * switches, then takes one exit.
     */
    public static final Object invoke$1(AwS10S0700000_33_I1 i, Object o) {
        ConversationRef conversation = (ConversationRef) o;
        // Breaking out of "exit" skips the closing steps at the end of the block
        exit: {
            if (conversation != null) {
                TakoDisclaimerDialogProcessor processor = (TakoDisclaimerDialogProcessor) i.l0;
                Fragment fragment = (Fragment) i.l1;
                TakoEnterParams params = (TakoEnterParams) i.l2;
                ChatPageConfig chatConfig = (ChatPageConfig) i.l3;
                IMessageAbility messageAbility = (IMessageAbility) i.l4;
                DisclaimerCallback callback = (DisclaimerCallback) i.l5;
                ChatContext3 chatContext = (ChatContext3) i.l6;
                HostActivity activity = fragment.getActivity();
                processor.getClass();
                BotInfoFetcher.INSTANCE.getClass();
                boolean disclaimerAccepted;
                // The debug service is told only when the check fails; a missing service is
                // skipped.
                if (!BotInfoFetcher.isDisclaimerAccepted(conversation)) {
                    DebugServiceLocator.INSTANCE.getClass();
                    ITakoDebugService service = DebugServiceLocator.getService();
                    if (service != null) {
                        service.onDisclaimerDeclined();
                    }
                    disclaimerAccepted = false;
                } else {
                    disclaimerAccepted = true;
                }
                int skipFlag;
                Decision decision;
                // With flag bit 4 set and a blocked entry, skipFlag is 1 and no decision is
                // computed, which bypasses the whole gated block below.
                if ((ExperimentFlags27.getFlags() & 4) != 0 && BlockChecker.isBlocked(params)) {
                    skipFlag = 1;
                    decision = null;
                } else {
                    skipFlag = 0;
                    decision = EntryChecker.check(params);
                }
                // Sends event types 1 and 2 once per unreported conversation, each tagged 2 for
                // auto-send entries and 1 otherwise.
                if (!conversation.reported && BotPageStore.shouldReport(BotPageStore.INSTANCE)) {
                    messageAbility.reportEvent(1, AutoSendChecker.isAutoSend(params) ? 2 : 1, "", "");
                    messageAbility.reportEvent(2, AutoSendChecker.isAutoSend(params) ? 2 : 1, "", "");
                }
                // Breaking out of "decision" falls through to the closing steps below
                decision: {
                    if (skipFlag == 0) {
                        EnterFeatureFlag.INSTANCE.getClass();
                        boolean contains;
                        // With the feature on, only whitelisted enter methods pass; with it off,
                        // any entry that shouldSkip rejects is excluded.
                        if ((Boolean) EnterFeatureFlag.enabled.getValue()) {
                            EnterMethodWhitelist.INSTANCE.getClass();
                            contains = EnterMethodWhitelist.getEnterMethods().contains(params.enterMethod);
                        } else {
                            contains = !AutoSendChecker.shouldSkip(params);
                        }
                        CanShowChecker.INSTANCE.getClass();
                        if (CanShowChecker.canShow() && contains && !BlockChecker.isBlocked(params)) {
                            int decisionFlag;
                            if (decision != null && decision.shouldShow()) {
                                decisionFlag = 1;
                            } else {
                                decisionFlag = 0;
                            }
                            // With the flag false and no positive decision, the block is left and
                            // the closing steps run instead of a deferred action.
                            if (!disclaimerAccepted && decisionFlag == 0) {
                                break decision;
                            }
                            // Prefetching runs only for config value 1, with an activity, and when
                            // the per-device Keva flag is unset; a null device id uses "" in the
                            // key.
                            if (((Number) ConfigValue2.lazyValue.getValue()).intValue() == 1) {
                                DeviceFlags2.INSTANCE.getClass();
                                boolean deviceFlag = DeviceFlags2.isEnabled();
                                CanShowChecker.INSTANCE.getClass();
                                OnboardingInfo2 onboardingInfo = CanShowChecker.getOnboardingInfo(deviceFlag);
                                if (activity != null) {
                                    Keva keva = (Keva) ImagePrefetcher.keva.getValue();
                                    StringBuilder builder = StringBuilderUtils.newBuilder()
                                            .append("has_prefetched_onboarding_images_once_did_");
                                    String deviceId = AppLog.getServerDeviceIdViaLancet();
                                    if (!keva.getBoolean(StringBuilderUtils.build(builder.append(deviceId == null ? "" : deviceId)), false)) {
                                        ImagePrefetcher.prefetch(activity, onboardingInfo);
                                    }
                                }
                            }
                            // Marks the disclaimer pending and stores an action to run later. A
                            // positive decision picks DisclaimerPolicyAction, otherwise the kind-4
                            // lambda. The exit skips the closing steps, so onFinished is not
                            // called here.
                            chatConfig.disclaimerPending = true;
                            chatConfig.disclaimerAccepted = disclaimerAccepted;
                            chatConfig.pendingAction = decisionFlag != 0 ? new DisclaimerPolicyAction(disclaimerAccepted, processor, params, chatConfig, messageAbility, callback, chatContext, conversation)
                                    : new AwS67S0500000_33_I1(processor, params, chatConfig, messageAbility, callback, chatContext, 4);
                            break exit;
                        }
                    }
                    // Reached when the gated block was skipped or its conditions failed, while the
                    // flag is true.
                    if (disclaimerAccepted) {
                        if (DisclaimerGate.isEnabled()) {
                            // With the gate on, the disclaimer is shown at once if GuideHelper2 is
                            // enabled. Otherwise onFinished is called now and the runnable is
                            // posted 800 ms later on the main looper.
                            if (GuideHelper2.isEnabled()) {
                                processor.showDisclaimer(params, chatConfig, messageAbility, callback);
                                break exit;
                            }
                            chatConfig.delayedShow = true;
                            chatConfig.disclaimerShowing = true;
                            callback.onFinished(processor);
                            ITakoChatPageAbility chatPageAbility = processor.chatPageAbility;
                            ITakoContextAbility contextAbility = processor.contextAbility;
                            // The activity is held weakly, so the delayed runnable does not keep
                            // it reachable.
                            WeakReference weakActivity = new WeakReference<>(activity);
                            ViewUtils.postDelayed(800L, new BPEAHandler(Looper.getMainLooper()),
                                    new CapturedRunnable(weakActivity, params, messageAbility, contextAbility, chatPageAbility, 1));
                            LoadingState5.state.setValue(Boolean.TRUE);
                            break exit;
                        }
                        // Auto-send entries show the disclaimer directly; all others load it
                        // through DisclaimerShowContinuation on an IO scope after marking it
                        // showing and loading.
                        if (AutoSendChecker.isAutoSend(params)) {
                            processor.showDisclaimer(params, chatConfig, messageAbility, callback);
                            break exit;
                        }
                        BotPageStore.INSTANCE.getClass();
                        BotPageStore.setDisclaimerShowing(true);
                        chatConfig.disclaimerShowing = true;
                        LoadingState5.state.setValue(Boolean.TRUE);
                        DispatcherProvider dispatcher = Dispatchers2.instance;
                        CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new DisclaimerShowContinuation(activity, messageAbility, params, processor, null), 3);
                        break exit;
                    }
                }
                // Closing steps for a false flag. Refreshing follows conversation status 2, the
                // disclaimer is marked checked and not showing, and the callback is told it
                // finished.
                messageAbility.setRefreshing(conversation.status == 2);
                BotPageStore.setDisclaimerChecked(BotPageStore.INSTANCE, true);
                BotPageStore.setDisclaimerShowing(false);
                chatConfig.disclaimerShowing = false;
                callback.onFinished(processor);
            } else {
                TakoDisclaimerDialogProcessor processor = (TakoDisclaimerDialogProcessor) i.l0;
                ((DisclaimerCallback) i.l5).onFinished(processor);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o) {
        // Only kinds 0 and 1 are handled; any other kind returns null.
        switch ($t) {
            case 0:
                return invoke$0((AwS10S0700000_33_I1) this, o);
            case 1:
                return invoke$1((AwS10S0700000_33_I1) this, o);
            default:
                return null;
        }
    }
}
