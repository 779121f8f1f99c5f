/*
 * Implements the chat canvas facade: it decides whether the canvas entry appears for a
 * conversation, binds a generating-task capsule view to a fragment, exposes per-scene task flows
 * and forwards typing-recommendation calls. The entry gate gathers conversation, user, request and
 * config signals into a CanvasGateDecision and combines them in one boolean expression. For single
 * chats the peer canvas permission is looked up and then reused from CanvasPeerCache.latchMap
 * until clearPeerCanvasCache removes the entry. The task service comes from
 * CanvasTaskServiceHolder: scene queries fall back to emptyFlow without it, while capsule binding
 * throws.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.HostSceneRef;
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.im.ai.canvas.capsule.GeneratingCapsuleView$bind$3;
import com.ss.android.ugc.aweme.im.ai.canvas.task.IDmCanvasTaskService;
import com.ss.android.ugc.aweme.im.ai.canvas.typing.TypingRecommendationSource;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.FeatureResult;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserCanvasInfo;
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.b0;

/**
 * Canvas feature facade implementation.
 * Handles the entry gate, task flows, capsule binding, canvas module creation
 * and typing recommendations.
 */
public final class DmCanvasController implements ChatCanvasFacade {

    // fallback flow used when no task service is available
    public static final MutableStateFlow2 emptyFlow =
            StateFlowFactory.create(EmptyListValue.INSTANCE);

    /**
     * Held so capsule binding and scene queries can null-check it through getClass() before
     * calling the static AiCanvasGate.warmUp().
     */
    public final AiCanvasGate featureFlags;

    public DmCanvasController(AiCanvasGate featureFlags) {
        this.featureFlags = featureFlags;
    }

    /** Binds a task capsule to the host fragment's view lifecycle. */
    @Override
    public CanvasCapsuleView bindCanvasCapsule(
            Fragment fragment,
            SceneRefProvider sceneRef,
            CanvasTaskSource taskSource,
            CanvasEntrance entrance,
            ComposerConfig composerConfig,
            Function0 onDismiss,
            Function1 onEvent) {
        // getClass() throws NullPointerException if featureFlags is null; warmUp runs before any
        // view or service is touched.
        featureFlags.getClass();
        AiCanvasGate.warmUp();
        // requireContext() throws IllegalStateException when the fragment is not attached, so
        // binding must happen while it is attached.
        Context hostContext = fragment.requireContext();
        CanvasCapsuleView capsuleView = new CanvasCapsuleView(hostContext);
        // Both result callbacks get only this WeakReference, so they do not keep the fragment
        // reachable after it is gone.
        WeakReference<Fragment> fragmentRef = new WeakReference<>(fragment);
        Object wallpaperResult;
        // Any Throwable while resolving the chat-room scope or its wallpaper ability becomes a
        // failure Result, mapped to null below, so a missing scope, a missing ability and an error
        // all leave the capsule without wallpaper tracking.
        try {
            AbilityHost2 scopeHost = ScopeChecker.resolve(FragmentUtils2.getHost(fragment, null), ChatRoomScope.class);
            Object ability = scopeHost != null
                    ? scopeHost.getAbility(IChatWallpaperAbility.class)
                    : null;
            IChatWallpaperAbility wallpaperAbility = ability instanceof IChatWallpaperAbility
                    ? (IChatWallpaperAbility) ability
                    : null;
            wallpaperResult = Result2.constructor_impl(wallpaperAbility != null ? wallpaperAbility.getWallpaperEnabled() : null);
        } catch (Throwable th) {
            wallpaperResult = Result2.constructor_impl(new ResultFailure(th));
        }
        // A failure becomes null; a success holds the ability's StateFlow2, or null when no
        // ability was found.
        StateFlow2 wallpaperState = (StateFlow2) (Result2.isFailure_impl(wallpaperResult) ? null : wallpaperResult);
        HostSceneRef hostSceneRef = sceneRef.hostSceneRef;
        // Coroutines and the lifecycle observer use the view lifecycle rather than the fragment's
        // own; getViewLifecycleOwner() throws IllegalStateException if the view does not exist
        // yet.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        // Success and failure callbacks receive identical arguments, including this controller and
        // onDismiss.
        CanvasResultCallbackSuccess canvasResultCallbackSuccess = new CanvasResultCallbackSuccess(fragmentRef, this, sceneRef, entrance, composerConfig, onDismiss);
        CanvasResultCallbackFailure canvasResultCallbackFailure = new CanvasResultCallbackFailure(fragmentRef, this, sceneRef, entrance, composerConfig, onDismiss);
        capsuleView.coroutineScope = lifecycleScope;
        // 5000 ms, that is five seconds.
        capsuleView.timeoutMillis = 5000L;
        capsuleView.successCallback = canvasResultCallbackSuccess;
        capsuleView.failureCallback = canvasResultCallbackFailure;
        capsuleView.eventCallback = onEvent;
        CanvasSceneIdResolver.INSTANCE.getClass();
        // sceneId, the view's parentId and the view model's parentId all come from resolveId on
        // the same hostSceneRef.
        capsuleView.sceneId = CanvasSceneIdResolver.resolveId(hostSceneRef);
        IDmCanvasTaskService.Companion.getClass();
        IDmCanvasTaskService activeTaskService = CanvasTaskServiceHolder.get();
        // Without a task service binding fails here with IllegalStateException, after sceneId and
        // the callbacks were already set on the new view, which is then dropped; queryCanvasScene
        // instead falls back to emptyFlow.
        if (activeTaskService == null) {
            String message = "Canvas capsule task binding unavailable";
            message.toString();
            throw new IllegalStateException(message);
        }
        capsuleView.parentId = CanvasSceneIdResolver.resolveId(hostSceneRef);
        CapsuleViewModel contentViewModel = new CapsuleViewModel(lifecycleScope);
        capsuleView.contentViewModel = contentViewModel;
        String parentId = CanvasSceneIdResolver.resolveId(hostSceneRef);
        // The view model is reset, given the parentId and set to CapsuleUnreadInitial before any
        // observer or load is started.
        contentViewModel.reset();
        contentViewModel.parentId = parentId;
        contentViewModel.unreadState.setValue(CapsuleUnreadInitial.INSTANCE);
        // When b0.LJJJJIZL(parentId) is true, unread tracking is not started and only an info line
        // is logged.
        if (b0.LJJJJIZL(parentId)) {
            CanvasLogger.INSTANCE.getClass();
            CanvasLogger.logInfo("CapsuleContentUnread", "start skipped: blank parentId");
        } else {
            IIMCoreProxyService.Companion.getClass();
            IIMCoreProxyService coreProxyService = CoreProxyServiceHolder.get();
            ImClient imClient;
            ImManagerHub managerHub;
            ConversationManager conversationManager;
            // Each link in the chain (proxy service, client for the given biz type, manager hub,
            // conversation manager) may be null; any null skips unread tracking with a warning
            // instead of failing the bind.
            if (coreProxyService != null && (imClient = coreProxyService.getClient(ImBizType.TIKTOK_SOCIAL_IM)) != null
                    && (managerHub = imClient.getManagerHub()) != null
                    && (conversationManager = managerHub.getConversationManager()) != null) {
                CanvasLogger.INSTANCE.getClass();
                CanvasLogger.logInfo("CapsuleContentUnread", StringBuilderUtils.build(StringBuilderUtils.create().append("start parentId=").append(parentId)));
                // The observer is registered and its handle kept in contentViewModel.subscription
                // before loadUnread runs against the same conversation manager.
                contentViewModel.subscription = conversationManager.getObserverRegistry()
                        .register(new ParentUnreadObserver<>(parentId, contentViewModel, conversationManager));
                contentViewModel.loadUnread(conversationManager);
            } else {
                CanvasLogger.INSTANCE.getClass();
                CanvasLogger.logWarn("CapsuleContentUnread", StringBuilderUtils.build(StringBuilderUtils.create()
                        .append("start skipped: conversationManager null, parentId=").append(parentId)));
            }
        }
        // A missing wallpaper state counts as false.
        boolean wallpaperEnabled = wallpaperState != null && (Boolean) wallpaperState.getValue();
        // applyWallpaperState() runs only when the value differs from the view's current flag.
        if (capsuleView.wallpaperEnabled != wallpaperEnabled) {
            capsuleView.wallpaperEnabled = wallpaperEnabled;
            capsuleView.applyWallpaperState();
        }
        if (wallpaperState != null) {
            // Launched in the view lifecycle scope only when a wallpaper flow exists, receiving
            // that flow and the capsule view.
            CoroutineLauncher.launch(lifecycleScope, null, null, new CanvasStateCollector(wallpaperState, capsuleView, null), 3);
        }
        // Always launched; taskSource must be a Flow2 or this cast throws ClassCastException.
        CoroutineLauncher.launch(lifecycleScope, null, null, new CanvasTaskCollector(activeTaskService, hostSceneRef, (Flow2) taskSource, capsuleView, lifecycle, contentViewModel, null), 3);
        // Registered on the view lifecycle after both coroutines are launched.
        lifecycle.addObserver(new GeneratingCapsuleView$bind$3(capsuleView));
        return capsuleView;
    }

    @Override
    public CanvasCapsuleFactory createTaskCapsule(Context context) {
        // Creates a new factory on each call; nothing is cached.
        return new CanvasCapsuleFactory(context);
    }

    /** Creates the canvas module bundle for the given context. */
    @Override
    public CanvasModuleBundle createCanvasModules(Context context) {
        // One CanvasFeature instance is shared by all five delegates in the bundle.
        CanvasFeature canvasFeature = new CanvasFeature(context);
        return new CanvasModuleBundle(canvasFeature, new CanvasEntryDelegate(canvasFeature), new CanvasPanelDelegate(canvasFeature), new CanvasComposerDelegate(canvasFeature), new CanvasResultDelegate(canvasFeature), new CanvasTaskDelegate(canvasFeature));
    }

    /** Queries task flow by scene. Falls back to an empty flow if no task service or task flow is available. */
    @Override
    public Flow2 queryCanvasScene(SceneRefProvider sceneRef) {
        // Same null-check and warmUp as in capsule binding.
        featureFlags.getClass();
        AiCanvasGate.warmUp();
        IDmCanvasTaskService.Companion.getClass();
        IDmCanvasTaskService taskService = CanvasTaskServiceHolder.get();
        Flow2 flow;
        // Falls back to the shared emptyFlow both when no task service exists and when the service
        // returns no flow for this scene, so a missing service does not fail the query.
        if (taskService == null || (flow = taskService.getTaskFlow(sceneRef.hostSceneRef)) == null) {
            flow = emptyFlow;
        }

        CanvasSceneIdResolver resolver = CanvasSceneIdResolver.INSTANCE;
        HostSceneRef sceneModel = sceneRef.hostSceneRef;
        resolver.getClass();

        String sceneId = CanvasSceneIdResolver.resolveId(sceneModel);
        // The chosen flow goes through FlowKt2.produceOn on CanvasDispatchers.ioDispatcher within
        // CanvasTaskRegistry2.taskScope, tagged by CanvasRequestArgs with the resolved scene id.
        return FlowKt2.asFlow(FlowKt2.produceOn(flow, CanvasDispatchers.ioDispatcher, CanvasTaskRegistry2.taskScope, new CanvasRequestArgs(sceneId, null)));
    }

    /** Checks whether the canvas entry should be shown for a conversation. */
    @Override
    public boolean shouldShowDmCanvas(String conversationId) {
        CanvasPeerCache.INSTANCE.getClass();
        // An empty id returns false before any lookup and leaves the peer cache untouched.
        if (conversationId.length() == 0) {
            return false;
        }
        // A missing message store or an unknown conversation also means no entry.
        ImMessageStore imMessageStore = ServiceRegistry2.getService(ImMessageStore.SERVICE_TYPE);
        if (imMessageStore == null) {
            return false;
        }
        Conversation conversation = imMessageStore.findMessage(conversationId);
        if (conversation == null) {
            return false;
        }
        boolean isSingle = conversation.isSingleChat();
        boolean isGroup = conversation.isGroupChat();
        boolean groupTypeConfigured = true;
        // A group chat passes this signal only when its core info ext map has the a:group_type
        // key; other chats keep true.
        if (isGroup) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            groupTypeConfigured = coreInfo != null
                    && coreInfo.getExt() != null
                    && coreInfo.getExt().containsKey("a:group_type");
        }
        // Starts true for every non-single chat, so only single chats must resolve both users.
        boolean usersResolved = !isSingle;
        boolean isBusinessOrService = false;
        boolean hasCommerceUser = false;
        boolean isPeerBlocked = false;
        if (isSingle) {
            // The peer uid is parsed from the conversation id; a value of 0 or less gives no peer
            // text, which leaves usersResolved false and skips the peer lookups.
            Long peerUid = ImRuntimeBridge.parseTimestamp(conversationId);
            String peerUidText = peerUid > 0L ? peerUid.toString() : null;
            IMContactApi.Companion.getClass();
            IMContactApi contactApi = IMContactApiProvider.get();
            // A missing contact API or repository returns false outright, whereas a missing
            // business chat service only leaves usersResolved false, which fails the final check
            // later.
            if (contactApi == null) {
                return false;
            }
            ContactRepository2 contactRepo = contactApi.getContactRepository();
            if (contactRepo == null) {
                return false;
            }
            IIMBusinessChatService.Companion.getClass();
            IIMBusinessChatService businessChatService = BusinessChatServiceHolder.service;
            BusinessChatService chatService = null;
            if (businessChatService != null) {
                chatService = businessChatService.getChatService();
            }
            String uid = CurrentUserProvider.getCurrentUserId();
            IMUser selfRawUser = contactRepo.getUser(uid, null);
            IMUser peerRawUser = peerUidText != null ? contactRepo.getUser(peerUidText, null) : null;
            CanvasUserResolver resolver = CanvasPeerCache.userResolver;
            // The resolver may return null; the commerce and block checks then fall back to the
            // raw repository users.
            IMUser selfUser = resolver.resolve(selfRawUser, uid);
            IMUser peerUser = peerUidText != null ? resolver.resolve(peerRawUser, peerUidText) : null;
            // All four must be present: chat service, peer uid text, resolved self user and
            // resolved peer user.
            usersResolved = chatService != null && peerUidText != null && selfUser != null && peerUser != null;
            // True when either side is a business user or a verified business, judged only on
            // resolved users.
            isBusinessOrService = chatService != null
                    && ((selfUser != null && (chatService.isBusinessUser(selfUser) || chatService.isVerifiedBusiness(selfUser)))
                    || (peerUser != null && (chatService.isBusinessUser(peerUser) || chatService.isVerifiedBusiness(peerUser))));
            IMUser self = selfUser != null ? selfUser : selfRawUser;
            IMUser peer = peerUser != null ? peerUser : peerRawUser;
            // A commerce user level above zero on either side counts, e.g. self level 0 and peer
            // level 2 gives true.
            hasCommerceUser = (self != null && self.getCommerceUserLevel() > 0)
                    || (peer != null && peer.getCommerceUserLevel() > 0);
            isPeerBlocked = peer != null && peer.isBlock();
        }
        IChatRequestRepository.Companion.getClass();
        IChatRequestRepository requestRepository = ChatRepositoryHolder.get();
        // requestRepository is cast to ChatRepository to check for a pending request on this
        // conversation.
        boolean hasPendingRequest = requestRepository != null && ((ChatRepository) requestRepository).hasPendingRequest(conversationId);
        boolean performanceEnabled = CanvasGateConfig.isPerformanceEnabled();
        // Stranger, flagged and pending-request conversations all fold into one blocking signal.
        boolean strangerOrRequest = conversation.isStranger() || ConversationFlag.hasFlag(conversation) || hasPendingRequest;
        boolean isRiskyConversation = conversation.isRisky();
        boolean isRestricted = ConversationChecker.isRestricted(conversation);
        boolean isPublicGroup = isGroup && GroupTypeUtils.INSTANCE.isPublicGroupById(conversationId);
        boolean checkSingle = CanvasGateConfig.get().checkSingle;
        boolean peerCanvasAllowed = true;
        // The peer permission is checked only for single chats with checkSingle on; otherwise
        // peerCanvasAllowed stays true and does not block.
        if (isSingle && CanvasGateConfig.get().checkSingle) {
            // cached per-conversation result of the peer canvas permission lookup
            ConcurrentHashMap<String, Boolean> concurrentMap = CanvasPeerCache.latchMap;
            // A cached answer, true or false, is reused without another lookup until
            // clearPeerCanvasCache removes it.
            Boolean cached = concurrentMap.get(conversationId);
            if (cached != null) {
                peerCanvasAllowed = cached.booleanValue();
            } else {
                long peerUid = ImRuntimeBridge.parseTimestamp(conversationId);
                // A non-positive peer uid is cached as false with no lookup.
                if (peerUid <= 0) {
                    concurrentMap.put(conversationId, Boolean.FALSE);
                    peerCanvasAllowed = false;
                } else {
                    Object latchResult;
                    // Any Throwable from the contact API or biz repository becomes a failure
                    // Result; it is logged and then read as a null canvas info, so the outcome is
                    // cached as false.
                    try {
                        IMUserCanvasInfo canvasInfoValue = null;
                        IMContactApi.Companion.getClass();
                        IMContactApi contactApi = IMContactApiProvider.get();
                        UserBizRepository bizRepository;
                        IMUserBizInfo bizInfo;
                        if (contactApi != null && (bizRepository = contactApi.getBizInfoRepository()) != null
                                && (bizInfo = bizRepository.getBizInfo(peerUid)) != null) {
                            canvasInfoValue = bizInfo.getCanvasInfo();
                        }
                        latchResult = Result2.constructor_impl(canvasInfoValue);
                    } catch (Throwable th) {
                        latchResult = Result2.constructor_impl(new ResultFailure(th));
                    }
                    Throwable exception = Result2.exceptionOrNull_impl(latchResult);
                    if (exception != null) {
                        CanvasLogger.INSTANCE.getClass();
                        CanvasLogger.logWarn("DmCanvasEntryGate", StringBuilderUtils.build(StringBuilderUtils.create().append("peerCanvas read failed cid=").append(conversationId).append(" peerUid=").append(peerUid).append(": ").append(exception.getMessage())));
                    }
                    FeatureResult result = null;
                    IMUserCanvasInfo canvasInfo = (IMUserCanvasInfo) (Result2.isFailure_impl(latchResult) ? null : latchResult);
                    // Allowed only when featureStatus equals the ordinal of
                    // IM_FEATURE_STATUS_ALLOWED boxed as Integer; a null info, a null feature
                    // result, a null status or any other status gives false.
                    boolean allowed = canvasInfo != null && (result = canvasInfo.featureResult) != null && Intrinsics.areEqual(result.featureStatus, Integer.valueOf(ImFeatureStatus.IM_FEATURE_STATUS_ALLOWED.ordinal()));
                    // Both allowed and denied outcomes are stored, so later calls for this
                    // conversation skip the lookup.
                    CanvasPeerCache.latchMap.put(conversationId, Boolean.valueOf(allowed));
                    CanvasLogger.INSTANCE.getClass();
                    CanvasLogger.logInfo("DmCanvasEntryGate", "peerCanvas latch cid=" + conversationId + " peerUid=" + peerUid + " allowed=" + allowed);
                    peerCanvasAllowed = allowed;
                }
            }
        }
        // Arguments are positional booleans, so their order must match the CanvasGateDecision
        // constructor exactly; a swapped pair would still compile.
        CanvasGateDecision decision = new CanvasGateDecision(
                performanceEnabled,
                strangerOrRequest,
                isRiskyConversation,
                isRestricted,
                isGroup,
                groupTypeConfigured,
                isPublicGroup,
                isSingle,
                usersResolved,
                isBusinessOrService,
                hasCommerceUser,
                isPeerBlocked,
                checkSingle,
                peerCanvasAllowed);
        // Every condition must hold: performance on, baseAllowed, not stranger, risky or
        // restricted; groups need the group type key and must not be public; single chats need
        // resolved users, no business, commerce or blocked peer, and peer permission when
        // checkSingle is on. Example: a single chat passing everything else but with latchMap
        // false and checkSingle true returns false.
        return decision.performanceEnabled && decision.baseAllowed && !decision.isStrangerOrRequest && !decision.isRisky && !decision.isRestricted && (!decision.isGroup || (decision.groupTypeConfigured && !decision.isPublicGroup)) && (!decision.isSingle || (decision.usersResolved && !decision.isBusinessOrService && !decision.hasCommerceUser && !decision.isPeerBlocked && (!decision.checkSingle || decision.peerCanvasAllowed)));
    }

    /** Returns whether a generating task is registered for the task's conversation. */
    @Override
    public boolean hasActiveTask(GeneratingTask task) {
        CanvasTaskRegistry2 registry = CanvasTaskRegistry2.INSTANCE;
        String conversationId = task.conversationId;
        boolean active;
        // activeTasks is read while holding the CanvasTaskRegistry2.INSTANCE monitor; the result
        // is false when b0.LJJJJIZL(conversationId) is true or the id is not a key.
        synchronized (registry) {
            boolean blank = b0.LJJJJIZL(conversationId);
            active = true;
            if (blank || !CanvasTaskRegistry2.activeTasks.containsKey(conversationId)) {
                active = false;
            }
        }
        return active;
    }

    /** Fetches typing recommendations for the given scene. */
    @Override
    public Object fetchTypingRecommendation(
            SceneRefProvider sceneRef,
            String conversationId,
            CoroutineContinuation continuation) {
        TypingRecommendationSource.Companion.getClass();
        TypingRecommendationSource source = TypingRecommendationSourceProvider.getSource();
        // Returns null when no source is registered; otherwise returns whatever the source's
        // continuation-based fetch returns.
        return source != null ? source.fetch(sceneRef.hostSceneRef, conversationId, continuation) : null;
    }

    /** Clears typing recommendations for the given scene. */
    @Override
    public void clearTypingRecommendation(SceneRefProvider sceneRef) {
        TypingRecommendationSource.Companion.getClass();
        TypingRecommendationSource source = TypingRecommendationSourceProvider.getSource();
        // Does nothing when no source is registered.
        if (source != null) {
            source.clear(sceneRef.hostSceneRef);
        }
    }

    /** Clears cached peer canvas permission latch for a conversation. */
    @Override
    public void clearPeerCanvasCache(String conversationId) {
        CanvasPeerCache.INSTANCE.getClass();
        // Empty ids are ignored; removing an entry makes the next shouldShowDmCanvas call look up
        // the peer permission again.
        if (conversationId.length() != 0) {
            CanvasPeerCache.latchMap.remove(conversationId);
        }
    }

    /**
     * Builds event params from the AiChatContext for the holder's scene id plus peerId; a null
     * scene id, or one for which b0.LJJJJIZL is true, yields an empty map.
     */
    public static Map buildSceneArgs(CanvasSceneHolder provider, String peerId) {
        String sceneId = provider.getScene().sceneId;
        if (!b0.LJJJJIZL(sceneId) && sceneId != null) {
            AiChatContext chatContext = AiContextFactory.create(sceneId);
            return EventBuilder9.toMap(EventBuilder9.buildParams(chatContext.sceneType, chatContext.sceneKey, chatContext.sceneName, peerId, null, null));
        }
        return MapUtils2.emptyMap();
    }

}
