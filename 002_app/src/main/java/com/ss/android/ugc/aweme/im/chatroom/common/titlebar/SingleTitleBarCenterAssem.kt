/*
 * Drives the centre of the single-chat title bar. onViewCreated binds the layout's views, then
 * posts initViews to the main looper; initViews styles the title, wires view-model subscriptions,
 * decorates the avatar and requests relation status. Data flows from SingleTitleBarCenterViewModel
 * state (user, status text, typing, thought bubble mode) and the chat session params into the
 * title, the avatar and the status text switcher. Lifecycle hooks pair thought-bubble show and
 * dismiss reports through pendingThought and thoughtShownAt, and onDestroy tears down the thought
 * animators and views. Depending on featureFlag, several helpers are cached either in lazies or in
 * plain fields.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import app.ui.AbilityLazy
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.AccuracyClient
import app.ui.ActiveStatus
import app.ui.ActiveStatusBadge
import app.ui.ActiveStatusDecoration
import app.ui.ActiveStatusParams
import app.ui.ActiveStatusReporter
import app.ui.ActiveStatusScene
import app.ui.ActiveStatusType
import app.ui.AnimBadgeConfig
import app.ui.AnimBadgeDecoration
import app.ui.AnimBadgeType
import app.ui.AssemContexts
import app.ui.AssemScopes
import app.ui.AssemVMLazyFactory
import app.ui.AttrUtils
import app.ui.AvatarDecoration
import app.ui.AvatarDecorationCallbacks
import app.ui.AvatarDecorationSource
import app.ui.AvatarLoadOptions
import app.ui.AvatarScene
import app.ui.AvatarStyle
import app.ui.BubbleShape
import app.ui.ChatEnterState
import app.ui.ChatFeature
import app.ui.ChatFeatureChecker
import app.ui.ChatRoomAbility
import app.ui.ComponentMarker
import app.ui.DefaultVMScope
import app.ui.DisplayMode
import app.ui.DoubleTapAreaHelper
import app.ui.DoubleTapHelper
import app.ui.DpUtils
import app.ui.HapticHelper
import app.ui.HostServices
import app.ui.LazyInflatedView
import app.ui.LazyInitConfig
import app.ui.ParamMap
import app.ui.PixelUtils
import app.ui.RelationSettings
import app.ui.RtlUtils
import app.ui.ScopeNode
import app.ui.ScopeProvider
import app.ui.ScopedViewModelFactory
import app.ui.SingleChatSessionInfo
import app.ui.SingleTitleBarCenterState
import app.ui.StatusBadgeController
import app.ui.StatusScene
import app.ui.SubscribeConfigs
import app.ui.ThemeColors
import app.ui.ThoughtBubbleMode
import app.ui.ThoughtEventParams
import app.ui.ThoughtSettings
import app.ui.ThoughtStateController
import app.ui.TitleBarAnimController
import app.ui.TitleBarExtraInfo
import app.ui.TitleLayoutSettings
import app.ui.TitleTagView
import app.ui.VMKeyStrategies
import app.ui.VerifyBadgeBinder
import app.ui.fastLazy
import app.ui.subscribe

import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.activestatus.api.service.IMActiveStatusApi
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.chatroom.api.IIMChatAnalytics
import com.ss.android.ugc.aweme.im.chatroom.api.doubletap.IDoubleTapService
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonState
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.FriendsFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.RelationFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.profile.ProfileFeature
import com.ss.android.ugc.aweme.im.service.IDmHelper
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import com.ss.android.ugc.aweme.social.thought.view.SocialThoughtBaseBubbleBackgroundView

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

open class SingleTitleBarCenterAssem : UISlotAssem(), ScopeProvider {
    /**
     * Cached result of the typing-indicator check, used when featureFlag is not negative; null
     * means not checked yet.
     */
    var fallbackMode: Boolean? = null

    /**
     * Plain-field cache for getUser, used when featureFlag is not negative.
     */
    var userCache: User? = null

    /**
     * Plain-field cache for the avatar status params that setupAvatar builds when featureFlag is
     * not negative.
     */
    var thoughtViewCache: ActiveStatusParams? = null

    var rootLayout: ConstraintLayout? = null

    var avatarTextSwitcher: TextSwitcher? = null

    var titleView: TuxTextView? = null

    var leftHolder: TitleTagView? = null

    var bottomLayout: ConstraintLayout? = null

    var statusSwitcher: ViewSwitcher? = null

    /**
     * Thought reported as shown and not yet dismissed; while non-null it blocks another show
     * report, and reportThoughtDismiss clears it.
     */
    var pendingThought: ThoughtInfo? = null
    /**
     * Elapsed-realtime stamp taken at the show report; dismissal subtracts it to get the stay
     * time.
     */
    var thoughtShownAt = 0L
    /**
     * Set by updateLargeMode; while true, onStart skips the show report.
     */
    var isLargeMode = false

    var avatarView: AvatarComponentView? = null

    var extraInfo: TitleBarExtraInfo? = null
    var cachedUser: User? = null
    /**
     * Live room id taken from ChatCommonState; while it is non-null, each onResume sends a
     * merge-enter report with it.
     */
    var pendingRoomId: Long? = null
    /**
     * JSON text that reportMergeEnter parses to count link-mic guests.
     */
    var pendingFromUser: String? = null
    /**
     * Once true, handleSmallState no longer posts the automatic switch to large mode.
     */
    var isPaused = false
    /**
     * Receives visible and invisible calls from InitAccuracyClientObserver on resume and pause.
     */
    var rotationAnimator: AccuracyClient? = null

    @Volatile
    var cachedChatRoomAbility: ChatRoomAbility? = null
    /**
     * Built once, lazily, by getDefaultViewModelProviderFactory.
     */
    var viewModelFactory: ScopedViewModelFactory? = null
    /**
     * Scope lookups cached by findChatRoomAbility.
     */
    var scopeNode: ScopeNode? = null
    var chatRoomScope: AbilityScope? = null

    // A negative mode reads lazily created values; otherwise they are cached in plain fields.
    val featureFlag: Int = LazyInitConfig.MODE

    /**
     * Located through the assem's ability tree; the thought show and dismiss reports read its
     * previous page.
     */
    val chatEnterState = AbilityLazy<ChatEnterState>(
            checkSupervisorPrepared(),
            AbilityLocator(this, ChatEnterState::class.java, null)
    )

    /**
     * Reads vm.chatParams once, on first use through getChatParams, and keeps that value.
     */
    val chatParamsLazy: Lazy<SingleChatSessionInfo?> = fastLazy { vm.chatParams }

    /**
     * All three view models are resolved through AssemVMLazyFactory, keyed by their class name.
     */
    val vm: SingleTitleBarCenterViewModel by AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.defaultOwner(this, SingleTitleBarCenterViewModel::class),
            DefaultVMScope,
            VMKeyStrategies.DEFAULT,
            { SingleTitleBarCenterViewModel::class.java.name },
            { it },
            null,
            true
    )

    val chatCommonViewModel: ChatCommonViewModel by AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.defaultOwner(this, ChatCommonViewModel::class),
            DefaultVMScope,
            VMKeyStrategies.DEFAULT,
            { ChatCommonViewModel::class.java.name },
            { it },
            null,
            true
    )

    val inputFieldVM: InputFieldVM by AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.defaultOwner(this, InputFieldVM::class),
            DefaultVMScope,
            VMKeyStrategies.DEFAULT,
            { InputFieldVM::class.java.name },
            { it },
            null,
            true
    )

    /**
     * Backs getUser only when featureFlag is negative; otherwise it is null and getUser never
     * dereferences it.
     */
    val userLazy: Lazy<User?>? = if (featureFlag < 0) lazy {
        getChatParams()?.fromUser?.let { IMUser.fromLegacy(it) }
    } else null

    val animControllerLazy: Lazy<TitleBarAnimController?> = fastLazy { TitleBarAnimController(this) }
    val thoughtBubbleLazy: Lazy<LazyInflatedView<View>> = fastLazy { LazyInflatedView<View>(this) }
    val thoughtViewLazy: Lazy<LazyInflatedView<SocialThoughtBaseBubbleBackgroundView>> =
            fastLazy { LazyInflatedView<SocialThoughtBaseBubbleBackgroundView>(this) }
    val thoughtDataLazy: Lazy<LazyInflatedView<TextView>> = fastLazy { LazyInflatedView<TextView>(this) }

    /**
     * Not synchronized; onDestroy checks isInitialized so that teardown never creates a tracker.
     */
    val thoughtTrackerLazy: Lazy<ThoughtStateController> = lazy(LazyThreadSafetyMode.NONE) {
        ThoughtStateController(this)
    }

    val avatarLoaderLazy: Lazy<IDMAvatarLoader?> = fastLazy { pluggableSpiForReal(IDMAvatarLoader::class.java) }

    var displayMode: DisplayMode = DisplayMode.NONE

    /**
     * Null when no double-tap service exists; released in onDestroy.
     */
    val doubleTapHelper: DoubleTapHelper? = IDoubleTapService.get()?.createHelper()

    /**
     * Reporter that bindDynamicState uses to request the partner's active status.
     */
    val sessionStateLazy: Lazy<ActiveStatusReporter?> = lazy { ActiveStatusReporter(this) }

    /**
     * Typing-indicator-disabled flag for the negative featureFlag path of observeViewModel.
     */
    val statusTextLazy: Lazy<Boolean>? = if (featureFlag < 0) lazy {
        ChatFeatureChecker.isDisabled(AssemContexts.getChatScene(this), ChatFeature.TYPING_INDICATOR)
    } else null

    val badgeLazy: Lazy<StatusBadgeController?> = fastLazy { StatusBadgeController() }

    val markerLazy = ComponentMarker(this)

    /**
     * Status params for the negative featureFlag path of setupAvatar, with the same settings as
     * the plain-field branch there.
     */
    val cachedTitleLazy: Lazy<ActiveStatusParams>? = if (featureFlag < 0) lazy {
        ActiveStatusParams(ownLifecycleOwner).apply {
            uid = getChatParams()?.fromUser?.uid
            setScene(ActiveStatusScene.CHAT_ROOM)
            sceneName = ActiveStatusScene.CHAT_ROOM.value
            enterFrom = "profile"
        }
    } else null

    /**
     * A non-empty result is cached in the backing field. An empty result (no session params, no
     * provider, or null text) is not cached, so the provider is asked again on the next read.
     */
    var defaultStatusText: String = ""
        get() {
            if (field.length > 0) return field
            val chatParams = getChatParams() ?: return ""
            var text = ""
            val provider = IIMBusinessChatService.instance?.getStatusTextProvider()
            if (provider != null) {
                val statusText = provider.getStatusText(chatParams, vm.state.chatInfo)
                if (statusText != null) {
                    text = statusText
                }
            }
            field = text
            return text
        }

    /**
     * Returns early when the layout had no avatar view. Applies the style, then installs a
     * click-callback decoration, an active-status badge and, unless the session's entranceType is
     * 3, an animated badge.
     */
    fun setupAvatar() {
        val view = avatarView ?: return
        val config = view.config
        val applyStyle: (AvatarStyle) -> Unit = { style -> style.bind(this, view) }
        applyStyle(config.style)
        val decoration = AvatarDecoration(
                AvatarDecorationSource(
                        AvatarScene.DM,
                        AvatarDecorationCallbacks(
                                onAvatarClick = { reportProfileClick() },
                                onStatusBind = { statusView: View -> statusView.contentDescription = view.contentDescription },
                                statusFilter = { true },
                                onThoughtClick = { updateLargeMode(true) }
                        )
                )
        )
        val scene = StatusScene.DM
        val badgeController = getBadgeController()
        val statusParams: ActiveStatusParams
        // Both branches yield CHAT_ROOM params for the partner uid, built once and reused on later
        // calls.
        if (featureFlag < 0) {
            statusParams = cachedTitleLazy!!.value
        } else {
            statusParams = thoughtViewCache ?: ActiveStatusParams(ownLifecycleOwner).apply {
                uid = getChatParams()?.fromUser?.uid
                setScene(ActiveStatusScene.CHAT_ROOM)
                sceneName = ActiveStatusScene.CHAT_ROOM.value
                enterFrom = "profile"
            }.also { thoughtViewCache = it }
        }
        val statusBadge = ActiveStatusBadge(ActiveStatusDecoration(scene, statusParams, controller = badgeController))
        var animBadge: AnimBadgeDecoration? = null
        val sessionInfo = getChatParams()
        // A missing session also gets the animated badge.
        if (sessionInfo == null || sessionInfo.entranceType != 3) {
            animBadge = AnimBadgeDecoration(AnimBadgeConfig(8, AnimBadgeType.ANIM_BADGE))
        }
        config.setDecorations(decoration, statusBadge, animBadge)
        config.setFrameRule { true }
        view.applyConfig(view.config)
        val doubleTapService = IDoubleTapService.get()
        // With double tap enabled, click-listener slot 2 also opens the profile.
        if (doubleTapService != null && doubleTapService.isEnabled()) {
            view.clickListener.setListener(2, View.OnClickListener { reportProfileClick() })
        }
    }

    /**
     * Relation labels and the initial status are always wired. Everything after the
     * ThoughtSettings check runs only when thoughts are enabled and both singleChatFromUserId and
     * the data-center service exist; otherwise the method returns after seeding the status.
     */
    fun observeViewModel() {
        getAnimController()?.attachContext(context)
        getAnimController()?.updateRelationLabel(vm.state.relationLabel)
        subscribe(vm, SingleTitleBarCenterState::relationLabel, SubscribeConfigs.uniqueOnly()) { label ->
            getAnimController()?.updateRelationLabel(label)
        }
        // Typing emissions are collected only when the indicator is not disabled for this chat
        // scene.
        val typingDisabled: Boolean
        if (featureFlag < 0) {
            typingDisabled = statusTextLazy!!.value
        } else {
            typingDisabled = fallbackMode
                    ?: ChatFeatureChecker.isDisabled(AssemContexts.getChatScene(this), ChatFeature.TYPING_INDICATOR)
                            .also { fallbackMode = it }
        }
        if (!typingDisabled) {
            lifecycleScope.launch {
                vm.typingFlow.collect { typing -> updateStatus(vm.state.activeStatus, typing) }
            }
        }
        // Seeds the status text with isTyping false before any typing emission arrives.
        updateStatus(vm.state.activeStatus, false)
        if (!ThoughtSettings.isEnabled()) return
        val singleChatFromUserId = getChatParams()?.singleChatFromUserId ?: return
        val dataCenterService = pluggableSpiForReal(ISocialThoughtDataCenterService::class.java) ?: return
        val hasThought = vm.state.thoughtInfo != null
        val thoughtView = getThoughtView()
        val clickListener = View.OnClickListener { vm.state.thoughtInfo?.let { reportThoughtClick(it) } }
        // If the bubble is not inflated yet, the listener is stored on the lazy view as
        // pendingClickListener.
        if (thoughtView.stub.isInflated()) {
            thoughtView.get()?.setOnClickListener(clickListener)
        } else {
            thoughtView.pendingClickListener = clickListener
        }
        val textValue = vm.state.thoughtText
        // An already present text is shown with animated true, which passes false to
        // updateTextViewBackground. Later texts from the subscription pass true, and empty texts
        // are skipped.
        if (textValue.length > 0) {
            showThoughtText(textValue, true)
        }
        subscribe(vm, SingleTitleBarCenterState::thoughtText, SubscribeConfigs.uniqueOnly()) { text ->
            if (text.isNotEmpty()) showThoughtText(text, false)
        }
        subscribe(vm, SingleTitleBarCenterState::thoughtMode, SubscribeConfigs.uniqueOnly()) { mode ->
            handleSmallState(mode)
        }
        // With a thought already in state, the tracker is reset to the current mode: pending
        // switch-out animations and view animations are cancelled before the mode-specific layout
        // is applied.
        if (hasThought) {
            val currentMode = vm.state.thoughtMode
            val thoughtTracker = thoughtTrackerLazy.value
            thoughtTracker.isSingleChat = false
            thoughtTracker.pendingEnterMethod = null
            thoughtTracker.currentThoughtState = currentMode
            thoughtTracker.switchOutAnimator?.cancel()
            thoughtTracker.switchOutAnimator = null
            thoughtTracker.getAvatarTextView()?.animate()?.cancel()
            thoughtTracker.thoughtShowingView?.animate()?.cancel()
            // NONE hides the views and leaves the avatar text transparent, scheduled to enter.
            // SMALL shows it fully opaque with the small background. LARGE keeps it transparent
            // and switches to large mode directly.
            when (currentMode) {
                ThoughtBubbleMode.NONE -> {
                    thoughtTracker.defaultTextView?.visibility = View.GONE
                    thoughtTracker.thoughtShowingView?.let { show ->
                        show.visibility = View.GONE
                        thoughtTracker.removeDismissAnimationListener(show)
                    }
                    thoughtTracker.avatarView?.visibility = View.GONE
                    thoughtTracker.getAvatarTextView()?.let {
                        thoughtTracker.applyConfig(it)
                        it.alpha = 0f
                        thoughtTracker.bubbleProvider()?.enterAfterMs(it, thoughtTracker.thoughtFrame())
                    }
                    thoughtTracker.switchToTextView(0)
                }
                ThoughtBubbleMode.SMALL -> {
                    thoughtTracker.defaultTextView?.visibility = View.GONE
                    thoughtTracker.thoughtShowingView?.let { show ->
                        show.animate()?.cancel()
                        thoughtTracker.dismissAnimator?.cancel()
                        thoughtTracker.dismissAnimator = null
                        show.visibility = View.GONE
                        thoughtTracker.removeDismissAnimationListener(show)
                    }
                    thoughtTracker.avatarView?.visibility = View.GONE
                    thoughtTracker.switchToTextView(0)
                    thoughtTracker.getAvatarTextView()?.let {
                        thoughtTracker.applyConfig(it)
                        it.alpha = 1f
                        thoughtTracker.bubbleProvider()?.updateTextViewBackground(it, false)
                    }
                }
                ThoughtBubbleMode.LARGE -> {
                    thoughtTracker.getAvatarTextView()?.let {
                        thoughtTracker.applyConfig(it)
                        it.alpha = 0f
                        thoughtTracker.bubbleProvider()?.showBubbleShowingViewBackground(it)
                    }
                    thoughtTracker.switchToLargeModeInternal(true)
                }
            }
            // Applied after the tracker is laid out, so an automatic switch to large starts from
            // the restored mode.
            handleSmallState(currentMode)
        }
        if (ThoughtSettings.isEnabled()) {
            // When a thought is already present, the first flow emission is dropped as a repeat;
            // every later emission replaces thoughtInfo. For example, with hasThought true and
            // emissions A then B, only B is written to state.
            var skipFirst = hasThought
            lifecycleScope.launch {
                dataCenterService.getThoughtFlow(singleChatFromUserId).collect { thought ->
                    if (skipFirst) {
                        skipFirst = false
                    } else {
                        vm.setState { copy(thoughtInfo = thought) }
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Opening the keyboard ends the current thought show and sends its hide and stay-time
            // reports.
            inputFieldVM.keyboardVisibleFlow.collect { visible -> if (visible) reportThoughtDismiss() }
        }
        // Only relation changes for this chat partner's uid trigger a new status request.
        FriendsFeature.get()?.relationObservable?.observe(this) { changedUid ->
            if (changedUid == singleChatFromUserId) bindDynamicState()
        }
        // Each guide emission re-runs the small-state check against the current mode.
        lifecycleScope.launch {
            vm.thoughtGuideFlow.collect { handleSmallState(vm.state.thoughtMode) }
        }
    }

    /**
     * Requests status for the conversation; a missing conversation id is sent as an empty string.
     */
    fun bindDynamicState() {
        val reporter = sessionStateLazy.value
        if (reporter != null) {
            reporter.report(1, getChatParams()?.conversationId ?: "", null, true)
        }
    }

    /**
     * Non-null imUser emissions rebind the title and avatar. A change to status text, typing or
     * active status rewrites the switcher from statusText, which updateStatus computes.
     */
    open fun subscribeData() {
        subscribe(vm, SingleTitleBarCenterState::imUser) { user ->
            user?.let { bindUser(it) }
        }
        val model = vm
        selectSubscribe(
                model,
                SingleTitleBarCenterState::statusText,
                SingleTitleBarCenterState::isTyping,
                SingleTitleBarCenterState::activeStatus,
                SubscribeConfigs.of(model.usedInReusedScene),
                null
        ) { statusText, _, _ ->
            avatarTextSwitcher?.setText(statusText)
        }
        // Only stores the id; onResume sends the report.
        subscribe(chatCommonViewModel, ChatCommonState::liveRoomId) { roomId ->
            pendingRoomId = roomId
        }
        val profileFeature = ProfileFeature.get()
        // Relation live data is observed only when relation settings are on and the profile
        // feature is either absent or has relations enabled.
        if ((profileFeature == null || profileFeature.isRelationEnabled()) && RelationSettings.isEnabled()) {
            RelationFeature.get()?.getRelationLiveData()?.observe(this) { _ ->
                bindDynamicState()
            }
        }
    }

    fun setupTitleStyle() {
        titleView?.setTuxFont(102)
        titleView?.setTextColor(ThemeColors.getColor(R.attr.a2a))
        bottomLayout?.setOnClickListener { reportProfileClick() }
    }

    /**
     * Sends the live-enter event for the partner's room; missing ids and follow status are sent as
     * empty strings.
     */
    fun reportMergeEnter(l: Long?) {
        val eventMap = ParamMap<String, String>()
        eventMap["enter_from_merge"] = "chat"
        eventMap["enter_method"] = "chat_head"
        eventMap["action_type"] = "click"
        eventMap["user_id"] = HostServices.getAccount().curUserId ?: ""
        eventMap["room_id"] = l?.toString() ?: ""
        eventMap["anchor_id"] = cachedUser?.uid ?: ""
        val followStatus = cachedUser?.followStatus
        eventMap["follow_status"] = followStatus?.toString() ?: ""
        eventMap["mg_distribution_type"] = "anchor"
        val distributionUserList = cachedUser?.uid ?: ""
        eventMap["distribution_user_list"] = distributionUserList
        val linkMicJson = pendingFromUser
        // Checks link_mic, then linkMic, and within it audience_id_list, then audienceIdList. Any
        // parse failure counts as 0. For example, {"linkMic":{"audienceIdList":["a","b"]}} gives
        // guest_cnt "2" and is_guest_connection "1", while a missing object gives "0" and "0".
        val guestCount = runCatching {
            if (linkMicJson != null && linkMicJson.length > 0) {
                val root = Gson().fromJson(linkMicJson, JsonObject::class.java)
                if (root != null) {
                    val linkMic = root.getAsJsonObject("link_mic") ?: root.getAsJsonObject("linkMic")
                    if (linkMic == null) {
                        0
                    } else {
                        val audience = linkMic.getAsJsonArray("audience_id_list")
                                ?: linkMic.getAsJsonArray("audienceIdList")
                        audience?.size() ?: 0
                    }
                } else 0
            } else 0
        }.getOrDefault(0)
        eventMap["guest_cnt"] = guestCount.toString()
        eventMap["is_guest_connection"] = if (guestCount > 0) "1" else "0"
        LiveFeature.get()?.reportEnterLive(eventMap)
    }

    /**
     * The first SMALL mode with the guide enabled sets isPaused and posts updateLargeMode(true) to
     * the bubble view. If the bubble is not inflated, it returns before setting isPaused, so a
     * later call can still trigger.
     */
    fun handleSmallState(newMode: ThoughtBubbleMode) {
        if (newMode == ThoughtBubbleMode.SMALL && vm.state.thoughtGuideEnabled && !isPaused) {
            val view = getThoughtView().get() ?: return
            isPaused = true
            HandlerHook.viewPost(view, Runnable { updateLargeMode(true) })
        }
    }

    /**
     * Missing conversation, user or thought ids are sent as empty strings.
     */
    fun reportThoughtClick(thought: ThoughtInfo) {
        val conversationId = getChatParams()?.conversationId ?: ""
        val singleChatFromUserId = getChatParams()?.singleChatFromUserId ?: ""
        val thoughtId = thought.thoughtId ?: ""
        HostServices.getEventReporter().sendEvent(
                "ttsocial_chat_header_thought_bubble_click",
                ThoughtEventParams.build(conversationId, "private", singleChatFromUserId, "0", thoughtId)
        )
    }

    /**
     * Does nothing when the session has no fromUser. Otherwise opens the profile, then reports
     * through the DM helper and the chat analytics service when each exists, the latter stamped
     * with the wall-clock millis as a string.
     */
    fun reportProfileClick() {
        val uid = getChatParams()?.singleChatFromUserId
        val fromUser = getChatParams()?.fromUser ?: return
        ProfileFeature.get()?.openProfile(IMUser.fromLegacy(fromUser))
        val chatService = IDmHelper.get()
        if (chatService != null) {
            chatService.reportEnterProfile(uid, null, getChatParams()?.enterMethod, getChatParams()?.conversationId)
        }
        val eventService = IIMChatAnalytics.get()
        if (eventService != null) {
            val timestamp = System.currentTimeMillis().toString()
            eventService.reportClick(HostServices.getEventReporter(), null, uid, "chat", "click_name", timestamp)
        }
    }

    /**
     * Runs from the main-looper post in onViewCreated, so every bound view is already in place.
     * subscribeData comes last, after the avatar decorations and the status request.
     */
    open fun initViews() {
        setupTitleStyle()
        observeViewModel()
        setupAvatar()
        bindDynamicState()
        subscribeData()
    }

    /**
     * Returns when the bubble is not inflated. animated true passes false to
     * updateTextViewBackground, and animated false passes true.
     */
    fun showThoughtText(title: String, animated: Boolean) {
        val view = getThoughtBubbleView() ?: return
        (thoughtDataLazy.value.get() as TextView?)?.text = title
        if (animated) {
            getAnimController()?.updateTextViewBackground(view, false)
        } else {
            getAnimController()?.updateTextViewBackground(view, true)
        }
    }

    /**
     * Sends at most one show per dismiss: a pending thought or an empty thoughtInfo returns early.
     */
    fun reportThoughtShow() {
        if (pendingThought != null) return
        val thought = vm.state.thoughtInfo ?: return
        pendingThought = thought
        thoughtShownAt = SystemClock.elapsedRealtime()
        // pendingThought and the timestamp are already set when no tracker exists, so a later
        // dismiss still clears them.
        val tracker = pluggableSpiForReal(SocialThoughtService::class.java)?.getEventTracker() ?: return
        tracker.reportShow(thought, getUser(), chatEnterState.value?.enterChatParams?.previousPage, null)
    }

    /**
     * Typing wins over status. Otherwise a real status's text is used, and NO_STATUS or a null
     * status fall back to defaultStatusText. For example, typing true gives the typing string
     * resource, and status type NO_STATUS gives the provider text.
     */
    fun updateStatus(latestStatus: ActiveStatus?, isTyping: Boolean) {
        var displayText = ""
        if (isTyping) {
            val hostContext = context
            if (hostContext != null) {
                displayText = hostContext.getString(R.string.ork)
            }
        } else if (latestStatus != null) {
            val monitor = IMActiveStatusApi.get().getStatusMonitor()
            if (monitor != null) {
                monitor.onStatusDisplayed(getChatParams()?.conversationId ?: "", latestStatus.type)
            }
            displayText = if (latestStatus.type != ActiveStatusType.NO_STATUS) latestStatus.text else defaultStatusText
        } else {
            displayText = defaultStatusText
        }
        val text = displayText
        vm.setState { copy(statusText = text) }
    }

    /**
     * Gravity follows the start-aligned setting. Blocked users get the bundled default avatar
     * instead of a loaded one. The display name from FriendsFeature also becomes the avatar's
     * content description.
     */
    fun bindUser(user: IMUser) {
        val view: View? = rootLayout
        val params = view?.layoutParams as FrameLayout.LayoutParams
        if (TitleLayoutSettings.isStartAligned()) {
            params.gravity = Gravity.CENTER_VERTICAL
        } else {
            params.gravity = Gravity.CENTER
        }
        val displayAvatar = user.displayAvatar
        val uid = user.uid
        if (user.isBlocked) {
            avatarView?.avatar?.setActualImageResource(R.raw.icon_color_default_avatar)
        } else {
            avatarLoaderLazy.value?.loadAvatar(uid ?: "", displayAvatar, AvatarLoadOptions())
        }
        rootLayout?.layoutParams = params
        val displayName = FriendsFeature.get()?.getDisplayName(user.uid, user.displayName)
        titleView?.text = displayName
        avatarView?.contentDescription = displayName
        VerifyBadgeBinder.bind(context, user.customVerify, user.enterpriseVerifyReason, titleView)
    }

    final override fun checkParentScope() {
        AssemScopes.checkParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * Double-checked creation under the assem's monitor. The factory pairs ChatCommonViewModel
     * with a supplier that reads the chat-room ability's view model, and it is built with the
     * default factory.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    val created = ScopedViewModelFactory(
                            arrayOf<Any>(ChatCommonViewModel::class.java, { findChatRoomAbility()?.chatCommonViewModel }),
                            defaultFactory
                    )
                    viewModelFactory = created
                    return created
                }
            }
        }
        return factory!!
    }

    final override fun getParentScopes(): List<Class<*>> {
        return mutableListOf(ChatRoomScope::class.java)
    }

    /**
     * Converts the session's fromUser once and returns the cached value afterwards; it yields null
     * when there is no session or fromUser.
     */
    fun getUser(): User? {
        if (featureFlag < 0) {
            return userLazy!!.value
        }
        var cached = userCache
        if (cached == null) {
            cached = getChatParams()?.fromUser?.let { IMUser.fromLegacy(it) }
            userCache = cached
        }
        return cached
    }

    /**
     * All three of these return false, and this class does override onResume, onStart and onStop.
     */
    final override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    final override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    final override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Caches the scope node and the ChatRoomScope. When no scope is found it returns null and
     * leaves chatRoomScope null, so the next call searches again. The ability goes through
     * checkAbility before it is returned.
     */
    fun findChatRoomAbility(): ChatRoomAbility? {
        var scope = chatRoomScope
        if (scope == null) {
            var node = scopeNode
            if (node == null) {
                node = AssemScopes.findScopeNode(this)
                scopeNode = node
            }
            scope = AssemScopes.findScope(node, arrayOf<Class<*>>(ChatRoomScope::class.java))
            chatRoomScope = scope
            if (scope == null) {
                return null
            }
        }
        val ability = scope.getAbility(ChatRoomAbility::class.java) as ChatRoomAbility?
        AssemScopes.checkAbility(ability, ChatRoomAbility::class.java)
        return ability
    }

    /**
     * Returns null when the bubble is not inflated. Otherwise it restyles the bubble on every
     * call, mirroring the shape in RTL layouts and using fill -1 when the colour attribute does
     * not resolve.
     */
    fun getThoughtBubbleView(): SocialThoughtBaseBubbleBackgroundView? {
        val view = getThoughtView().get() ?: return null
        view.setBodyMinWidthOverrideDp(DpUtils.dp(12))
        view.setBubbleShape(if (RtlUtils.isRtl(view.context)) BubbleShape.RIGHT_BOTTOM_SMALL else BubbleShape.LEFT_BOTTOM_SMALL)
        val fillColor = AttrUtils.resolveColor(R.attr.a08, view.context)
        view.setFillColor(fillColor ?: -1)
        view.refreshBubble()
        return view
    }

    /**
     * Acts only while the bubble is SMALL: it stores active (true at every call site here), plays
     * a haptic and moves the state to LARGE.
     */
    fun updateLargeMode(active: Boolean) {
        if (vm.state.thoughtMode != ThoughtBubbleMode.SMALL) return
        isLargeMode = active
        HapticHelper(getContainerView().context).perform(1)
        val model = vm
        if (model.state.thoughtMode != ThoughtBubbleMode.LARGE) {
            model.setState { copy(thoughtMode = ThoughtBubbleMode.LARGE) }
        }
    }

    /**
     * Reports hide and stay time once per show. For example, a show at 10000 ms elapsed and a
     * dismiss at 13500 ms report a stay time of 3500.
     */
    fun reportThoughtDismiss() {
        val thought = pendingThought ?: return
        pendingThought = null
        val elapsed = SystemClock.elapsedRealtime() - thoughtShownAt
        val tracker = pluggableSpiForReal(SocialThoughtService::class.java)?.getEventTracker() ?: return
        tracker.reportHide(thought, getUser(), chatEnterState.value?.enterChatParams?.previousPage, null)
        tracker.reportStayTime(thought, getUser(), elapsed, chatEnterState.value?.enterChatParams?.previousPage, null)
    }

    /**
     * Stops the badge controller and the double-tap helper, then, only if a thought tracker
     * exists, cancels its animators and drops its views.
     */
    final override fun onDestroy() {
        super.onDestroy()
        getBadgeController()?.destroy()
        doubleTapHelper?.release()
        if (thoughtTrackerLazy.isInitialized()) {
            val thoughtTracker = thoughtTrackerLazy.value
            thoughtTracker.getAvatarTextView()?.animate()?.cancel()
            thoughtTracker.thoughtShowingView?.animate()?.cancel()
            thoughtTracker.showAnimator?.cancel()
            thoughtTracker.showAnimator = null
            thoughtTracker.dismissAnimator?.cancel()
            thoughtTracker.dismissAnimator = null
            thoughtTracker.switchOutAnimator?.cancel()
            thoughtTracker.switchOutAnimator = null
            thoughtTracker.switchInAnimator?.cancel()
            thoughtTracker.switchInAnimator = null
            thoughtTracker.animationState = 0
            // Both views are detached from their parents before their references are cleared.
            thoughtTracker.defaultTextView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
            }
            thoughtTracker.avatarView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
            }
            thoughtTracker.defaultTextView = null
            thoughtTracker.avatarView = null
            thoughtTracker.thoughtTextView = null
            thoughtTracker.thoughtShowingView = null
            thoughtTracker.pendingEnterMethod = null
            thoughtTracker.isSingleChat = false
            thoughtTracker.pendingAction = null
            thoughtTracker.isLargeShowing = false
        }
    }

    /**
     * Refreshes chat info in the view-model scope when none is loaded, then repeats the
     * merge-enter report for any known room.
     */
    final override fun onResume() {
        super.onResume()
        val model = vm
        if (model.state.chatInfo == null) {
            model.viewModelScope.launch { model.refreshChatInfo() }
        }
        pendingRoomId?.let { reportMergeEnter(it) }
    }

    /**
     * Resumes a show report when the bubble is already large without a user-triggered switch.
     */
    final override fun onStart() {
        super.onStart()
        getBadgeController()?.onStart()
        if (vm.state.thoughtMode == ThoughtBubbleMode.LARGE && !isLargeMode) {
            reportThoughtShow()
        }
    }

    /**
     * Each stop closes the pending thought show, so the stay time covers only the visible period.
     */
    final override fun onStop() {
        super.onStop()
        getBadgeController()?.onStop()
        reportThoughtDismiss()
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The layout root must be a ConstraintLayout; bindUser later reads its FrameLayout params.
        rootLayout = view as ConstraintLayout
        avatarView = view.findViewById(R.id.lwg)
        titleView = view.findViewById(R.id.ig3)
        avatarTextSwitcher = view.findViewById(R.id.vkf)
        bottomLayout = view.findViewById(R.id.ysf)
        statusSwitcher = view.findViewById(R.id.vl2)
        leftHolder = view.findViewById(R.id.ig4)
        val doubleTapService = IDoubleTapService.get()
        // With slide enabled, the avatar's touch area inside the root is enlarged by 0, 8, 16 and
        // 8 dp.
        if (doubleTapService != null && doubleTapService.isSlideEnabled()) {
            val contentLayout = rootLayout
            if (contentLayout != null) {
                val avatar = avatarView
                if (avatar != null) {
                    DoubleTapAreaHelper.expand(
                            0,
                            PixelUtils.round(DpUtils.dp(8)),
                            PixelUtils.round(DpUtils.dp(16)),
                            PixelUtils.round(DpUtils.dp(8)),
                            avatar,
                            contentLayout
                    )
                }
            }
        }
        // initViews runs on a later main-looper turn, after onViewCreated has returned.
        BPEAHandler(Looper.getMainLooper()).post { initViews() }
    }

    fun getBadgeController(): StatusBadgeController? {
        return badgeLazy.value
    }

    fun getChatParams(): SingleChatSessionInfo? {
        return chatParamsLazy.value
    }

    final override fun getLayoutId(): Int {
        return R.layout.cuk
    }

    fun getThoughtView(): LazyInflatedView<SocialThoughtBaseBubbleBackgroundView> {
        return thoughtViewLazy.value
    }

    fun getAnimController(): TitleBarAnimController? {
        return animControllerLazy.value
    }
}
