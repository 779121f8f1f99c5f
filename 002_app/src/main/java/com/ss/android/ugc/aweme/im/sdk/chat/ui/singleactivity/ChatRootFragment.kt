/*
 * Runs the direct-message chat room screen as a fragment. Most lifecycle callbacks are wrapped in
 * DurationPerfMon begin/end pairs, and setup work is queued through enqueueChatTask. Enter
 * parameters come either from a lazy provider or from the arguments bundle, chosen by
 * EnterParamsExperiment.mode, and many callbacks read them. Two lazily built view models (input
 * panel size and greeting card) are read later by onResume and the share-toast handler. Event-bus
 * handlers, active between onCreate and onDestroy, show share toasts, open a report panel, and
 * report video-play timing from the shared IdValidator.current record, which onPause also stamps.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import X.AbilityLocator
import X.AccountService2
import X.ActivityTracker
import X.ActivityVMScope
import X.ApiCallToken
import X.AppLifecycleObserver
import X.AssemVMs
import X.BackPressListener
import X.BlockUserEvent
import X.BlockUserTask
import X.BundleTask
import X.BusinessAccountHelper
import X.CellLoadListener
import X.ChatActivitySetup
import X.ChatCustomizeHelperHolder
import X.ChatDispatchers
import X.ChatListPanelType
import X.ChatNavigator
import X.ChatResourceFlag
import X.ChatRootPrepareCacheCoroutine
import X.ChatSetupTask
import X.ContextApiProxy
import X.CoroutineLauncher
import X.CoroutineScopeFactory
import X.DMServiceHolder
import X.DefaultVMFactory
import X.DurationEndOption
import X.EnterChatParamsProvider
import X.EnterParamsExperiment
import X.EnterTransitionReleaser
import X.EventBusRegistry
import X.EventSubscriber
import X.EventTitleHelper
import X.EventTracker2
import X.FeatureFlag
import X.FragmentUtils2
import X.FragmentVMScope
import X.GreetingCardFlag
import X.GreetingCardState
import X.GreetingCardVMActivityHost
import X.GreetingCardVMFragmentHost
import X.GreetingCardVMHierarchyHost
import X.GreetingCardVMKeyFactory
import X.GreetingFeatureCache
import X.GuidanceRenderScheduler
import X.HierarchyVMLazies
import X.HierarchyVMScope
import X.IMChatListApiHolder
import X.IMSafDelayedTransitionConfig
import X.IMServiceProvider
import X.IdValidator
import X.InputSizeFeatureCache
import X.InputSizeVMActivityHost
import X.InputSizeVMFragmentHost
import X.InputSizeVMHierarchyHost
import X.InputSizeVMKeyFactory
import X.InsetsListenerHolder
import X.IntentLauncher
import X.InteractionBlockable
import X.JsBroadcastEvent
import X.LayoutFlagHolder
import X.ListUtils
import X.NullSafe
import X.PageLoadTracker
import X.PageType
import X.ParamMap
import X.PerfEvent2
import X.PerfLoggerProvider
import X.PlayEvent
import X.PreDrawActions
import X.SafDelayedAnimUtils
import X.SequenceUtils
import X.ShareMessageCallback
import X.StatusBarUtils2
import X.Stopwatch
import X.StopwatchFactoryHolder
import X.ToastActionListener
import X.ToastBuilder2
import X.ToastHelperHolder
import X.VMContextProducer
import X.VMHostProducer
import X.VMLifecycleProducer
import X.VMOwnerProducer
import X.VMStoreProducer
import X.ViewGroupChildren
import X.ViewHolderState
import X.ViewInsetsHelper
import X.ViewVisibilityFilter
import X.ViewVisibilityListener
import X.ViewVisibilityTracker
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.router.SmartRouter
import com.bytedance.router.arg.RouteArgInjector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.actionbar.api.ability.ActionBarViewInfoAbility
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.share.ShareFeature
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.sdk.performance.IMResourceLogger
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel
import java.util.Arrays
import java.util.Collections
import online.lihon.tiktok.R
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * Chat room fragment that also acts as app-background listener, view attach listener, back-press
 * handler and view-visibility listener for its own root view.
 */
@FeatureFlag(featureKey = "tiktok_dm_chatroom")
class ChatRootFragment : BaseChatRootFragment(), AppLifecycleObserver, View.OnAttachStateChangeListener, BackPressListener, ViewVisibilityListener {

    /**
     * Cache used only when enterParamsMode is not negative: getEnterChatParams2 fills it on the
     * first successful read of the arguments bundle, and later calls return it without touching
     * the bundle. If the bundle has no params, the field stays null and every call reads the
     * bundle again.
     */
    var cachedEnterParams: EnterChatParams? = null

    /**
     * Read once when the fragment is constructed, so changing the experiment later does not switch
     * an existing fragment between the lazy-provider path and the arguments-bundle path.
     */
    val enterParamsMode: Int = EnterParamsExperiment.mode

    /**
     * Built only in the negative mode and null otherwise. getEnterChatParams2 reads it only in the
     * negative mode, so the null is never dereferenced.
     */
    val enterChatParamsLazy: Lazy<EnterChatParams?>? = when {
        enterParamsMode < 0 -> lazy(EnterChatParamsProvider(this))
        else -> null
    }

    /**
     * Null when the factory lazy yields no factory. Every use goes through ?., so then nothing is
     * timed and the stay time logged in onDestroyView falls back to 0.
     */
    val stopwatch: Stopwatch? = StopwatchFactoryHolder.factoryLazy.value?.create()

    val inputSizeVM: AssemVMLazy<InputPanelSizeViewModel>

    val greetingCardVM: AssemVMLazy<GreetingCardViewModel>

    /**
     * The scope fixes which branch builds each view model lazy. The activity branch passes true to
     * the owner, store, context, lifecycle and host producers. A HierarchyVMScope goes through
     * HierarchyVMLazies. Any other scope must be the fragment scope or construction throws.
     */
    init {
        // The view models are bound to the fragment's own scope
        val scope: Any = FragmentVMScope.INSTANCE

        val inputSizeVMClass = InputPanelSizeViewModel::class
        val inputSizeKeyFactory = InputSizeVMKeyFactory(inputSizeVMClass)
        val inputSizeArgs = InputSizeFeatureCache.featureEnabledCache
        inputSizeVM = if (scope == ActivityVMScope.INSTANCE) {
            AssemVMLazy(
                AssemVMs.vmClass(this, inputSizeVMClass), inputSizeKeyFactory, DefaultVMFactory(),
                VMOwnerProducer(this, true), VMStoreProducer(this, true), InputSizeVMActivityHost(this),
                inputSizeArgs, VMContextProducer(this, true), VMLifecycleProducer(this, true),
                VMHostProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazies.create(
                this, scope, AssemVMs.vmClass(this, inputSizeVMClass), inputSizeKeyFactory,
                InputSizeVMHierarchyHost(this), inputSizeArgs, null, null, null
            )
        } else {
            // Guard on the final branch: a scope that is none of the three known kinds fails fast
            // at construction instead of building a lazy with the wrong owner.
            if (scope != FragmentVMScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMs.vmClass(this, inputSizeVMClass), inputSizeKeyFactory, DefaultVMFactory(),
                AssemVMs.ownerProducer(this), AssemVMs.storeProducer(this), InputSizeVMFragmentHost(this),
                inputSizeArgs, VMContextProducer(this, false), VMLifecycleProducer(this, false),
                VMHostProducer(this, false)
            )
        }

        // Same three-way construction as the input-size view model, with the greeting-card key
        // factory, host classes and cached feature args.
        val greetingCardVMClass = GreetingCardViewModel::class
        val greetingCardKeyFactory = GreetingCardVMKeyFactory(greetingCardVMClass)
        val greetingCardArgs = GreetingFeatureCache.featureEnabledCache
        greetingCardVM = if (scope == ActivityVMScope.INSTANCE) {
            AssemVMLazy(
                AssemVMs.vmClass(this, greetingCardVMClass), greetingCardKeyFactory, DefaultVMFactory(),
                VMOwnerProducer(this, true), VMStoreProducer(this, true), GreetingCardVMActivityHost(this),
                greetingCardArgs, VMContextProducer(this, true), VMLifecycleProducer(this, true),
                VMHostProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazies.create(
                this, scope, AssemVMs.vmClass(this, greetingCardVMClass), greetingCardKeyFactory,
                GreetingCardVMHierarchyHost(this), greetingCardArgs, null, null, null
            )
        } else {
            if (scope != FragmentVMScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMs.vmClass(this, greetingCardVMClass), greetingCardKeyFactory, DefaultVMFactory(),
                AssemVMs.ownerProducer(this), AssemVMs.storeProducer(this), GreetingCardVMFragmentHost(this),
                greetingCardArgs, VMContextProducer(this, false), VMLifecycleProducer(this, false),
                VMHostProducer(this, false)
            )
        }
    }

    /**
     * Receives visible and invisible view lists from onResume, onViewsShown and onViewsHidden.
     */
    val viewVisibilityTracker = ViewVisibilityTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Begin and end sit in try/finally, so the measured duration is closed even when
        // super.onCreate or the setup below throws.
        val ctx = PerfEvent2("charoom_oncreate")
        DurationPerfMon.monitor.begin(ctx, true)
        try {
            super.onCreate(savedInstanceState)
            // Registration is paired with the unregister at the end of onDestroy. The
            // @EventSubscriber handlers below receive events only between the two calls.
            EventBusRegistry.register(this)
            // Routes only when an account is logged in; otherwise nothing happens.
            openUserProfile()
            // The saved state is handed to a queued task rather than restored inline, so it runs
            // in the same queue as the ChatSetupTask from scheduleChatSetup.
            enqueueChatTask(BundleTask(savedInstanceState))
            PageLoadTracker.INSTANCE.onPageCreate(PageType.CHAT_ROOM)

            // The source token is null when no enter params are available, and the page is still
            // registered.
            BtmSDK.registerBtmPageOnCreate(this, "a2270.b7711", getEnterChatParams2()?.sourceBtmToken)
        } finally {
            DurationPerfMon.monitor.end(ctx, DurationEndOption.DEFAULT)
        }
    }

    override fun onStart() {
        val ctx = PerfEvent2("chatroom_onstart")
        DurationPerfMon.monitor.begin(ctx, true)
        try {
            super.onStart()
            EventTracker2.onEventV3("tiktok_dm_chatroom")
        } finally {
            DurationPerfMon.monitor.end(ctx, DurationEndOption.DEFAULT)
        }
    }

    override fun onResume() {
        val ctx = PerfEvent2("charoom_onresume")
        DurationPerfMon.monitor.begin(ctx, true)
        try {
            super.onResume()
            // The page is identified by its identity hash, and onPause removes the same value.
            // While resumed, the toast helper sees this page in its visible set and routes share
            // results to ShareMessageCallback.
            ToastHelperHolder.get()?.let {
                it.visiblePageIds().add(System.identityHashCode(this@ChatRootFragment))
                it.setShareResultCallback(ShareMessageCallback(this@ChatRootFragment))
            }

            // The root view is reported visible unless the greeting card flag is on and the
            // greeting card state's featureEnabledCache is non-null.
            if (!GreetingCardFlag.isEnabled() || (greetingCardVM.value.state_2 as GreetingCardState).featureEnabledCache == null) {
                viewVisibilityTracker.onViewsVisible(Collections.singletonList(view))
            }

            // The enter transition is delayed only if the timeout is positive and the chat was
            // entered less than onResumeDurationMs ago. Example: window 500 ms, entered 300 ms ago
            // gives 500 > 300, so it is delayed; entered 800 ms ago gives no delay. With no logger
            // the enter time reads as 0, so the elapsed time is the whole current epoch time.
            val param = IMSafDelayedTransitionConfig.paramLazy.value
            if (param.transitionTimeoutMs > 0L) {
                val onResumeDurationMs = param.onResumeDurationMs
                val currentTimeMillis = System.currentTimeMillis()
                val logger = PerfLoggerProvider.get()
                if (onResumeDurationMs > currentTimeMillis - NullSafe.orZero(logger?.getChatEnterTime())) {
                    SafDelayedAnimUtils.delayEnterTransition(this@ChatRootFragment, param.transitionTimeoutMs)
                    PerfLoggerProvider.get()?.onDelayedTransitionStart()
                    val rootView = this@ChatRootFragment.view
                    if (rootView != null && IMSafDelayedTransitionConfig.isSafDelayedTransitionEnabled()) {
                        // 添加监听器
                        val focusTarget: View =
                            rootView.findViewById<InteractionBlockable>(R.id.u25) ?: rootView
                        // Runs once before the next draw of the R.id.u25 view, or of the root view
                        // when that id is absent. The root view and this fragment are passed in
                        // for the postponed transition.
                        PreDrawActions.addOneShot(focusTarget, EnterTransitionReleaser(focusTarget, rootView, this))
                    }
                }
            }
        } finally {
            DurationPerfMon.monitor.end(ctx, DurationEndOption.DEFAULT)
        }
    }

    override fun onPause() {
        super.onPause()
        val currentTimeMillis = System.currentTimeMillis()
        val record = IdValidator.current
        // Only the first pause after a click is kept, because a later pause finds pauseTime
        // already positive. onVideoPlayerStatusEvent uses it for the click-to-pause and
        // pause-to-start costs.
        if (record != null && record.pauseTime <= 0L) {
            record.pauseTime = currentTimeMillis
        }
        // Undoes the registration from onResume, then lets the helper re-evaluate its toasts now
        // that this page is no longer visible.
        ToastHelperHolder.get()?.let {
            it.visiblePageIds().remove(System.identityHashCode(this@ChatRootFragment))
            it.refreshToastState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = PerfEvent2("charoom_onview_created")
        DurationPerfMon.monitor.begin(ctx, true)
        try {
            super.onViewCreated(view, savedInstanceState)
            // Paired with the removal in onDestroyView, so the listener lives only as long as the
            // view.
            ActivityStack.addAppBackGroundListener(this)
            // Measures time on screen from view creation. onDestroyView stops it and reads the
            // elapsed millis for the stay-time log.
            stopwatch?.start()
            view.addOnAttachStateChangeListener(this)
            // The insets listener is attached to R.id.kwl only when the layout flag is off. A
            // missing view is skipped.
            if (!LayoutFlagHolder.INSTANCE.isEnabled()) {
                view.findViewById<View>(R.id.kwl)?.let { v ->
                    ViewInsetsHelper.setInsetsListener(v, InsetsListenerHolder.featureEnabledCache)
                }
            }

            // Cache preparation runs off the main thread on the TASKS dispatcher, inside the
            // fragment's lifecycleScope.
            CoroutineLauncher.launch(
                lifecycleScope, ChatDispatchers.TASKS, null,
                ChatRootPrepareCacheCoroutine(this@ChatRootFragment, null), 2
            )
        } finally {
            DurationPerfMon.monitor.end(ctx, DurationEndOption.DEFAULT)
        }
    }

    /**
     * Queued through the same enqueueChatTask queue as the BundleTask from onCreate, behind any
     * earlier tasks.
     */
    override fun scheduleChatSetup() {
        val chatSetupTask = ChatSetupTask(this)
        enqueueChatTask(chatSetupTask)
    }

    /**
     * exitToReturnPage runs before the handled check on both back paths, so its navigation starts
     * whether or not the press is then reported as handled.
     */
    override fun onBackPress(): Boolean {
        exitToReturnPage()
        return isBackPressHandled()
    }

    override fun onBackPressed(): Boolean {
        exitToReturnPage()
        // When not handled here, the decision falls through to the base class.
        return if (isBackPressHandled()) {
            true
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared scheduler is released only if it belongs to this session's uuid. The released
        // flag makes the cleanup run at most once: pending handler messages are dropped, task
        // slots are nulled and the listener is detached. The static instance is then cleared even
        // if it was already released.
        sessionInfo?.uuid?.let { uuid ->
            val scheduler = GuidanceRenderScheduler.instance
            if (scheduler != null && scheduler.sessionUuid == uuid) {
                if (!scheduler.released) {
                    scheduler.released = true
                    scheduler.handler.removeCallbacksAndMessages(null)
                    val tasks = scheduler.tasks
                    Arrays.fill(tasks, 0, tasks.size, null)
                    scheduler.listener = null
                }
                GuidanceRenderScheduler.instance = null
            }
        }
        // Closes the CHAT_ROOM page opened in onCreate, then drops event-bus delivery.
        PageLoadTracker.INSTANCE.onPageDestroy(PageType.CHAT_ROOM)
        EventBusRegistry.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        ActivityStack.removeAppBackGroundListener(this)

        // Stopped before the elapsed time is read for the stay-time log below.
        stopwatch?.stop()

        IMResourceLogger.logScene(IMResourceLogger.INSTANCE, "leave_chat")

        sessionInfo?.conversationId?.let {
            ChatCustomizeHelperHolder.get()?.onChatroomExit(it)
        }

        // Logs stay time only when session info exists. With no stopwatch the elapsed time is 0.
        sessionInfo?.let {
            IMChatRoomAnalytics.logStayTime(
                    IMChatRoomAnalytics.INSTANCE,
                    it,
                    stopwatch?.elapsedMillis() ?: 0L,
                    0
            )
        }
    }

    /**
     * Both accessors share getEnterChatParams2, so base-class callers see the same cached or
     * lazily provided object.
     */
    override fun getEnterChatParams(): EnterChatParams? {
        return getEnterChatParams2()
    }

    /**
     * Route arguments are injected after the base class handles the bundle, and session info is
     * resolved only after that injection.
     */
    override fun initArguments(args: Bundle?) {
        super.initArguments(args)
        RouteArgInjector.inject(this)
        resolveSessionInfo(true)
    }

    /**
     * Activity-level setup runs once the host activity exists; requireActivity throws if the
     * fragment has no activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ChatActivitySetup.INSTANCE.setUp(requireActivity())
    }

    /**
     * Runs only while the fragment has an activity. The task is launched on a scope created here
     * rather than on lifecycleScope, with the fragment and activity passed in.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onBlockUserSuccessEvent(blockUserEvent: BlockUserEvent) {
        activity?.let {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(ChatDispatchers.TASKS), null, null,
                BlockUserTask(this, it, null), 3
            )
        }
    }

    /**
     * Both route params come from getEnterChatParams2. A missing user or enter source passes null
     * as the value. The business-account hook runs only after the route was opened, so logged-out
     * users get neither.
     */
    fun openUserProfile() {
        if (IMServiceProvider.getAccountService().isLogin()) {
            SmartRouter.buildRoute(this, "aweme://user/profile/").let { route ->
                route.withParam(
                    "uid",
                    getEnterChatParams2()?.imUser?.uid
                )
                route.withParam(
                    "enter_from",
                    getEnterChatParams2()?.enterFromForMob
                )
                route.open()
            }
            BusinessAccountHelper.onProfileRouteOpened(this)
        }
    }

    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
    }

    /**
     * A null list means the whole root view was shown. Otherwise only root children matched
     * against the given list are reported.
     */
    override fun onViewsShown(views: List<View>?) {
        if (views == null) {
            viewVisibilityTracker.onViewsVisible(Collections.singletonList(view))
        } else {
            viewVisibilityTracker.onViewsVisible(filterVisibleViews(views))
        }
    }

    override fun onViewsHidden(views: List<View>?) {
        if (views == null) {
            viewVisibilityTracker.onViewsInvisible(Collections.singletonList(view))
        } else {
            viewVisibilityTracker.onViewsInvisible(filterVisibleViews(views))
        }
    }

    override fun onAppForeground() {}

    override fun onAppBackground() {}

    /**
     * Exit navigation decided by the enter params' return page. "feed_fyp" restarts the main
     * activity with CLEAR_TOP, and "inbox" opens the chat list. Any other non-null return page
     * navigates nowhere. With no params or no return page, the chat list opens only when this
     * fragment is the top tracked page entry.
     */
    fun exitToReturnPage() {
        val activity = activity ?: return
        ContextApiProxy.onActivityApiCall(
            activity, 11,
            ApiCallToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMeb29IBUL3h3e9ZuZ16tfEXzMQG/vcyZ0EvAMaaoxBgguKiymzi9COo9mx2uipQQDUloGD6nKnFuqotJIYtQ=",
                null
            )
        )
        val params = getEnterChatParams2()
        if (params != null && params.returnPage != null) {
            val returnPage = getEnterChatParams2()?.returnPage
            if (returnPage == "feed_fyp") {
                val mainActivityIntent = ServiceManager.get().getService(IMainService::class.java).getMainActivityIntent(context)
                // Assignment replaces any flags the intent already had, leaving only CLEAR_TOP.
                // The safe call skips it when no intent is returned.
                mainActivityIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                val hostActivity = requireActivity()
                // The router monitor is notified and the intent prepared before the start call, so
                // both see the exact intent that is launched.
                RouterPageMonitor.dispatcher
                    .dispatchActivityOpReached(hostActivity, mainActivityIntent, "Context_startActivity_1")
                IntentLauncher.prepareIntent(mainActivityIntent, hostActivity)
                ContextApiProxy.startActivity(
                    hostActivity, mainActivityIntent,
                    ApiCallToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMeb29IBUL3h3e9ZuZ16tfEXzMQG/vcyZ0EvAMaaoxBgguCwOe5QhiKb6zE6pmF10TLXUohgObAq+JyvQXI8OR09MS9Aq1s6Nq8mtx4qVp5o6ncXNJaR2oBDQpUJSrR5dvNgcn+AF2ytDG6FOLw3d87x4RfVlhJPPWk1uhl0tqo6Ok2co1tppzIhhQrypkKPqJSS5C7r9KmVTY5QFTqGSRbVH6xAmIBDtZRqJWUkilyJUbgWMU9D/jCa1KyJk3XMvyDsJX8Jjr+A7KA/Wv0tuhtOCi7b5pn+zGSUTntu6J6+ec/oaB1tLrsGMiRfcxPcESVChuNbVvQORJaGs=",
                        null
                    )
                )
            } else if (returnPage == "inbox") {
                ChatNavigator.openChatList(IMServiceProvider.getImService().imChatService, activity, null, false, null, 12)
                return
            }
        } else {
            // An empty page-entry list yields null, so no navigation happens.
            val topEntry = ListUtils.lastOrNull(ActivityTracker.getPageEntries())
            if (topEntry?.page == this) {
                ChatNavigator.openChatList(IMServiceProvider.getImService().imChatService, activity, null, false, null, 12)
                return
            }
        }
    }

    /**
     * Shows a share-result toast for a cell-load event after a chain of early exits. Video
     * stickers shared from a homepage are ignored, and so are events already consumed. A single
     * share whose target is this chat gets no toast: for a group the conversation ids are
     * compared, for a one-to-one chat the target user. Events a ShareFeature can handle are also
     * skipped.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(cellLoadListener: CellLoadListener) {
        if (cellLoadListener.contentType == "video_sticker" &&
                (cellLoadListener.enterFrom == "personal_homepage" || cellLoadListener.enterFrom == "others_homepage")) {
            return
        }

        if (cellLoadListener.isConsumed) return
        if (!cellLoadListener.isBatchShare
                && (if (sessionInfo?.isGroupChat == true) {
                    (cellLoadListener.target as? IMConversation)?.conversationId == sessionInfo?.conversationId
                } else {
                    cellLoadListener.target as? IMUser == sessionInfo?.singleChatFromUser
                })) {
            return
        }

        val feature = ShareFeature.Companion.getInstance()
        if (feature != null && feature.canHandleShareEvent(cellLoadListener)) {
            return
        }

        // Null when detached from an activity or when the helper gives no text; no toast is shown
        // then.
        val realTitle = activity?.let { EventTitleHelper.getToastText(it, cellLoadListener) }
        val inputPanelHeight = (inputSizeVM.value.state_2 as ViewHolderState).inputPanelHeight
        val ability = AbilityLocator.find(
                FragmentUtils2.abilityScope(this, null),
                ActionBarViewInfoAbility::class.java,
                null
        )
        // Zero when no action bar ability is registered in the fragment's ability scope.
        val actionBarHeight = ability?.getViewStyle() ?: 0
        // The toast sits above the status bar, input panel and action bar combined. Example: 24 +
        // 300 + 56 gives a bottom margin of 380.
        val defaultOffset = StatusBarUtils2.getStatusBarHeight(requireContext()) + inputPanelHeight + actionBarHeight

        if (realTitle != null) {
            val builder = ToastBuilder2(this)
            builder.setText(realTitle)
            builder.params.type = 0
            builder.setStyle(R.style.y1)
            builder.setDuration(3000L)
            builder.setMarginBottom(defaultOffset)
            // Null when the fragment has no context, which leaves the toast with no click
            // listener.
            val listener = context?.let { ToastActionListener(it, cellLoadListener) }
            val toastParams = builder.params
            toastParams.clickListener = listener
            toastParams.iconRes = 0
            builder.show()
        }
    }

    /**
     * Opens the report panel when the chat-list API accepts the broadcast's "eventName" for the
     * current lifecycle state. No panel opens if the fragment manager is null.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onJsBroadCastEvent(event: JsBroadcastEvent) {
        try {
            val api = IMChatListApiHolder.get()
            if (api.shouldOpenReport(
                    JSONObjectProtectorUtils.getString(event.params, "eventName"),
                    lifecycle.currentState
                )) {
                val manager = fragmentManager
                if (manager != null) {
                    api.openPanel(manager, ChatListPanelType.REPORT, null)
                }
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * Records click-to-play timing for a chat video. Only statuses 5 and 1 are handled, and 5
     * counts as success. The shared record must belong to the same video id. Each stage cost is
     * derived from the record's timestamps, with -1 when either timestamp is missing, and only
     * positive costs are sent.
     */
    @EventSubscriber
    fun onVideoPlayerStatusEvent(event: PlayEvent) {
        // Chat type 3 is reported as group; every other value, or missing params, as private.
        val chatType = if (getEnterChatParams2()?.chatType == 3) {
            "group"
        } else {
            "private"
        }
        if (event.status == 5 || event.status == 1) {
            if (ChatResourceFlag.isEnabled()) {
                val videoId = event.videoId
                if (videoId != null) {
                    DMServiceHolder.get()?.releaseVideo(videoId)
                }
            }

            val success = event.status == 5

            // A null video id becomes an empty string so it can be compared with the record's id.
            val preId = event.videoId ?: ""
            val finishTime = System.currentTimeMillis()
            val record = IdValidator.current
            if (record != null) {
                // A record for a different video ends the handler early, leaving
                // IdValidator.current and isFirstOpen untouched for that video's own event.
                if (record.videoId != preId) return

                val start = record.clickTime
                val duration = finishTime - start

                // Written back to the record: the remainder after click handling and activity
                // transit. Example: click at 1000, finish at 1800 gives duration 800; handle 100
                // and transit 200 leave 500.
                record.layoutTraversalCost = duration - record.handleClickEventCost - record.transitNewActivityCost

                val activityCreateEnd = record.activityCreateEndTime
                val activityCreateStart = record.activityCreateStartTime
                val enterCreateDuration =
                    if (activityCreateEnd > 0L && activityCreateStart > 0L) activityCreateEnd - activityCreateStart else -1L

                val pauseTime = record.pauseTime
                val startTime = record.startTime
                val clickToPauseDuration: Long
                val pauseToStartDuration: Long
                // No pause stamp from onPause leaves both pause-based costs at -1, and they are
                // then left out of the event.
                if (pauseTime > 0L) {
                    clickToPauseDuration = pauseTime - start
                    pauseToStartDuration = if (startTime > 0L) startTime - pauseTime else -1L
                } else {
                    clickToPauseDuration = -1L
                    pauseToStartDuration = -1L
                }

                val resumeTime = record.resumeTime
                val startToResumeDuration =
                    if (startTime > 0L && resumeTime > 0L) resumeTime - startTime else -1L

                val uiFrameTime = record.uiFrameTime
                val resumeToUiFrameDuration =
                    if (resumeTime > 0L && uiFrameTime > 0L) uiFrameTime - resumeTime else -1L

                val firstFrameTime = record.firstFrameTime
                val uiFrameToFirstFrameDuration =
                    if (firstFrameTime > 0L) finishTime - firstFrameTime else -1L

                val firstUiFrameDuration =
                    if (uiFrameTime > 0L && firstFrameTime > 0L) firstFrameTime - uiFrameTime else -1L

                // Sent only when a click time exists and the end is after it. Zero or negative
                // totals from clock skew or a missing click are dropped.
                if (start > 0L && duration > 0L) {
                    val params = ParamMap<String, String>()
                    params.put("duration", duration.toString())
                    params.put("enter_method", "click")
                    params.put("chat_type", chatType)
                    params.put("is_success", if (success) "1" else "0")
                    params.put("tag_type", record.tagType.toString())
                    params.put("handle_click_event_cost", record.handleClickEventCost.toString())
                    params.put("transit_new_activity_cost", record.transitNewActivityCost.toString())
                    params.put("detail_feed_layout_traversal_cost", record.layoutTraversalCost.toString())

                    if (enterCreateDuration > 0L) params.put("detail_activity_create_cost", enterCreateDuration.toString())
                    if (clickToPauseDuration > 0L) params.put(
                        "detail_click_to_activity_pause_cost",
                        clickToPauseDuration.toString()
                    )
                    if (pauseToStartDuration > 0L) params.put(
                        "detail_activity_pause_to_start_cost",
                        pauseToStartDuration.toString()
                    )
                    if (startToResumeDuration > 0L) params.put(
                        "detail_activity_start_to_resume_cost",
                        startToResumeDuration.toString()
                    )
                    if (resumeToUiFrameDuration > 0L) params.put(
                        "detail_activity_resume_to_ui_frame_cost",
                        resumeToUiFrameDuration.toString()
                    )
                    if (uiFrameToFirstFrameDuration > 0L) params.put(
                        "detail_ui_frame_to_first_frame_cost",
                        uiFrameToFirstFrameDuration.toString()
                    )
                    if (firstUiFrameDuration > 0L) params.put(
                        "detail_first_ui_frame_cost",
                        firstUiFrameDuration.toString()
                    )

                    val timeOnCreate = record.fragmentOnCreateViewCost
                    if (timeOnCreate > 0L) params.put("detail_fragment_on_create_view_cost", timeOnCreate.toString())

                    val timeOnViewCreated = record.fragmentOnViewCreatedCost
                    if (timeOnViewCreated > 0L) params.put("detail_fragment_on_view_created_cost", timeOnViewCreated.toString())

                    val timeOnResume = record.fragmentOnResumeCost
                    if (timeOnResume > 0L) params.put("detail_fragment_on_resume_cost", timeOnResume.toString())

                    val replyTimeOnCreate = record.replyFragmentOnCreateViewCost
                    if (replyTimeOnCreate > 0L) params.put("detail_reply_fragment_on_create_view_cost", replyTimeOnCreate.toString())

                    val replyTimeOnViewCreated = record.replyFragmentOnViewCreatedCost
                    if (replyTimeOnViewCreated > 0L) params.put("detail_reply_fragment_on_view_created_cost", replyTimeOnViewCreated.toString())
                    // isFirstOpen is cleared below after any handled status, so only the first
                    // matching play in the process reports "1".
                    params.put("is_first_open", if (IdValidator.isFirstOpen) "1" else "0")

                    AccountService2.get().sendEvent("chat_video_play_performance_v2", params)
                }
            }
            // Reset after every status 1 or 5 whose record matched or was null, whether or not the
            // event was sent, so the next click starts a fresh record.
            IdValidator.current = null
            IdValidator.isFirstOpen = false
        }
    }

    /**
     * Children of the root view kept by a ViewVisibilityFilter built from the given list. A root
     * that is not a ViewGroup, or a missing view, yields an empty list.
     */
    fun filterVisibleViews(views: List<View>): List<View> {
        val root = view
        if (root is ViewGroup) {
            return SequenceUtils.toList(SequenceUtils.filter(ViewGroupChildren(root), ViewVisibilityFilter(views)))
        }
        return emptyList()
    }

    /**
     * A negative mode reads the lazy provider. Otherwise the cached value is returned, or the
     * arguments' "key_enter_chat_params" entry is read, its context field nulled, and the result
     * stored in cachedEnterParams. A missing or non-EnterChatParams entry gives null and is not
     * cached.
     */
    fun getEnterChatParams2(): EnterChatParams? = when {
        enterParamsMode < 0 -> {
            enterChatParamsLazy?.value
        }
        else -> {
            cachedEnterParams.let {
                if (it != null) return@let it
                return@let (arguments?.getSerializable("key_enter_chat_params") as? EnterChatParams).let { ep ->
                    ep?.context = null
                    cachedEnterParams = ep
                    return@let ep
                }
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzw3I2svIS4nHELIOSZjAlZzw6JiIgLC4wPCw6IDsqZgYkKDsBJyo4Dz0yLygpJzs="
    }
}
