/*
 * Drives the center of a group chat title bar: title text, an avatar container, an active-status
 * icon inflated on demand from a stub, and a streak view. onViewCreated inflates a child layout
 * and sizes the container and avatar right away, then posts init() to the main looper. init() runs
 * afterwards and wires clicks, the status icon, the title, the view-model subscriptions and the
 * streak refresh, in that order. State reaches the views through selectSubscribe: title and active
 * status from GroupTitleBarViewModel, members and the kicked flag from GroupChatVM, and preview
 * mode from ChatPreviewModeVM. The conversation id comes lazily from the session info of the
 * located GroupTitleBarAbility.
 */
package com.ss.android.ugc.aweme.titlebar

import app.ui.AbilityDelegate
import app.ui.AbilityLocator
import app.ui.ActiveStatus
import app.ui.ActiveStatusDisplay
import app.ui.ActiveStatusManager
import app.ui.ActiveStatusReporter
import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene
import app.ui.ActivityStatusConverter
import app.ui.AssemScope
import app.ui.AssemVMFactory
import app.ui.AvatarLoaders
import app.ui.AvatarView
import app.ui.ChatFeatureConfig
import app.ui.ChatPreviewModeState
import app.ui.ChatSessionType
import app.ui.ConvUpdateObserver
import app.ui.Conversation
import app.ui.ConversationChecker
import app.ui.ConversationStore
import app.ui.ConversationUIState
import app.ui.DefaultAssemVMCreator
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.ExperimentSwitch
import app.ui.FragmentUtils
import app.ui.GroupActiveStatusSwitch
import app.ui.GroupChatState
import app.ui.GroupSettingRouter
import app.ui.GroupTitleBarAbility
import app.ui.GroupTitleBarState
import app.ui.ListItem
import app.ui.PaddingUtils
import app.ui.PriorityIcon
import app.ui.SafeConversationBlockType
import app.ui.ScopeProvider
import app.ui.ServiceLocator
import app.ui.StatusController
import app.ui.StreakExperiment
import app.ui.StreakServiceHolder
import app.ui.StreakType
import app.ui.StreakView
import app.ui.SubscriptionConfigs
import app.ui.TitleBarDimens
import app.ui.TitleBarText
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.selectSubscribe
import app.ui.uiLazy
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.group.ChatConvUpdateVM
import com.ss.android.ugc.aweme.group.MockedConvVM
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import com.ss.android.ugc.aweme.publicgroup.preview.ChatPreviewModeVM
import com.ss.android.ugc.aweme.titlebar.viewmodel.GroupTitleBarViewModel
import online.lihon.tiktok.R

/**
 * Center content for GroupTitleBarAssem
 * Handles title display, group avatars, and streak functionality
 */
open class GroupTitleBarCenterAssem : UISlotAssem() {

    /**
     * Read once at construction. A negative value makes streakViewLazy non-null and selects it in
     * getChatPageHelper. Any other value creates the streak view on first call and keeps it in
     * cachedStreakView.
     */
    val streakInitMode: Int = StreakExperiment.VALUE

    var cachedStreakView: StreakView? = null

    var statusInitialized: Boolean = false

    /**
     * Assigned only by inflateStubView when the inflated stub is a PriorityIcon. While it is null,
     * getEraseEnabled returns null and openGroupSettings treats that as false.
     */
    var priorityIcon: PriorityIcon? = null

    val titleBarAbility = AbilityDelegate<GroupTitleBarAbility>(
        checkSupervisorPrepared(),
        AbilityLocator(this, GroupTitleBarAbility::class.java, null)
    )

    /**
     * Resolved on first access. It is null when the ability or its session info is absent.
     */
    private val sessionInfoLazy = uiLazy<SessionInfo?> {
        titleBarAbility.value?.sessionInfo
    }

    /**
     * Falls back to an empty string when there is no session info. That same value then reaches
     * every store lookup, status request and streak refresh.
     */
    private val conversationIdLazy = uiLazy {
        sessionInfoLazy.value?.conversationId ?: ""
    }

    // ViewModels
    private val chatConvUpdateVM: ChatConvUpdateVM by ChatConvUpdateVM::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveStoreOwner(this, vmClass),
            AssemScope,
            DefaultAssemVMCreator,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * Like the other view models, it is created through AssemVMFactory in the store owner that
     * resolveStoreOwner picks for its class, keyed by the class's name.
     */
    val groupTitleBarVM: GroupTitleBarViewModel by GroupTitleBarViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveStoreOwner(this, vmClass),
            AssemScope,
            DefaultAssemVMCreator,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    private val groupChatVM: GroupChatVM by GroupChatVM::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveStoreOwner(this, vmClass),
            AssemScope,
            DefaultAssemVMCreator,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    private val mockedConvVM: MockedConvVM by MockedConvVM::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveStoreOwner(this, vmClass),
            AssemScope,
            DefaultAssemVMCreator,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * Subscribed only when the session info reports preview mode (see observeViewModels).
     */
    private val previewModeVM: ChatPreviewModeVM by ChatPreviewModeVM::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveStoreOwner(this, vmClass),
            AssemScope,
            DefaultAssemVMCreator,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * These view lookups run on first access, so they need contentView to be inflated; after that
     * each returns the same reference.
     */
    private val streakContainerLazy = lazy {
        contentView.findViewById<View>(R.id.a7i)
    }

    private val titleTextLazy = lazy {
        contentView.findViewById<TuxTextView>(R.id.a7e)
    }

    private val contentContainerLazy = lazy {
        contentView.findViewById<ViewGroup>(R.id.a7s)
    }

    private val titleBarContainerLazy = lazy {
        contentView.findViewById<FrameLayout>(R.id.a6y)
    }

    /**
     * Nullable because the lookup may find nothing; adjustLayoutParams skips avatar sizing in that
     * case.
     */
    private val avatarViewLazy = lazy<AvatarView?> {
        contentView.findViewById(R.id.a7_)
    }

    private val statusControllerLazy = uiLazy<StatusController?> {
        StatusController()
    }

    private val avatarLoaderLazy = uiLazy {
        AvatarLoaders.create()
    }

    // Only created eagerly-lazily when the streak experiment value is negative
    private val streakViewLazy: Lazy<StreakView?>? = if (streakInitMode < 0) {
        lazy {
            StreakServiceHolder.get().createStreakView(contentView.context, StreakType.CHAT_PAGE, null)
        }
    } else {
        // Null whenever streakInitMode is not negative, so only the negative-mode branch of
        // getChatPageHelper may dereference it.
        null
    }

    private val titleBarTextLazy = uiLazy {
        TitleBarText(titleTextLazy.value)
    }

    /**
     * Returns null when no ConversationStore is registered, and otherwise whatever the store holds
     * for the current id.
     */
    fun currentConversation(): Conversation? {
        val store = ServiceLocator.get(ConversationStore.KEY)
        if (store != null) {
            return store.getConversation(getConversationId())
        }
        return null
    }

    /**
     * For example, a mode of -1 returns the lazily built view, while a mode of 0 builds a view on
     * the first call and returns the cached one afterwards. The !! holds because streakViewLazy
     * and this branch both derive from the same streakInitMode value.
     */
    fun getChatPageHelper(): StreakView? {
        if (streakInitMode < 0) {
            return streakViewLazy!!.value
        }
        var streakView = cachedStreakView
        if (streakView == null) {
            streakView = StreakServiceHolder.get().createStreakView(contentView.context, StreakType.CHAT_PAGE, null)
            cachedStreakView = streakView
        }
        return streakView
    }

    open fun checkActivityStatus() {
        val settings = ActiveStatusManager.get().getSettings()
        // && binds tighter than ||, so the gate passes if the settings exist and are enabled, or
        // if the group switch is on, regardless of settings.
        if (settings != null && settings.isEnabled() || GroupActiveStatusSwitch.isOn()) {
            val conversationId = sessionInfoLazy.value?.conversationId ?: ""
            if (ChatFeatureConfig.isEnabled("group_chat_operation_enable_activity_status", conversationId, ChatSessionType.group(), false)
                && ConversationChecker.isGroupChat(currentConversation())
            ) {
                // The stub is inflated before subscribing, so priorityIcon already exists when
                // status updates reach onStateChanged.
                inflateStubView()
                selectSubscribe(groupTitleBarVM, GroupTitleBarState::activeStatus) { onStateChanged(it) }
            }
        }
    }

    /**
     * Both the view from getClickableView (by default the title bar container) and the whole
     * content view open group settings.
     */
    fun setupTouchListeners() {
        val clickableView = getClickableView()
        if (clickableView != null) {
            ViewUtils.setOnClick({ openGroupSettings() }, clickableView)
        }
        ViewUtils.setOnClick({ openGroupSettings() }, contentView)
    }

    fun setupTitleBar() {
        titleTextLazy.value.setTuxFont(102)
        // The text wrapper is attached before the first setTitle. The current title is applied
        // immediately, and the uniqueOnly subscription then re-applies only changed titles.
        titleBarTextLazy.value.attach(context)
        titleBarTextLazy.value.setTitle(groupTitleBarVM.state.title)
        selectSubscribe(groupTitleBarVM, GroupTitleBarState::title, SubscriptionConfigs.uniqueOnly()) {
            titleBarTextLazy.value.setTitle(it)
        }
    }

    open fun observeViewModels() {
        // Registers an observer keyed by this assem in the shared update map, feeding conversation
        // updates into groupTitleBarVM.
        chatConvUpdateVM.convUpdateObservers.put(this, ConvUpdateObserver(groupTitleBarVM))
        selectSubscribe(groupTitleBarVM, GroupTitleBarState::uiState) { updateEnabledState(it) }
        selectSubscribe(groupChatVM, GroupChatState::members) { onItemsUpdated(it) }
        // This subscription and updateEnabledState both write contentView.isEnabled, so whichever
        // runs last decides the value.
        selectSubscribe(groupChatVM, GroupChatState::isKicked) { isKicked ->
            contentView.isEnabled = !isKicked
        }
        val sessionInfo = sessionInfoLazy.value
        if (sessionInfo != null && sessionInfo.isPreviewMode) {
            // The emitted preview flag is ignored; the enabled state is recomputed from the view
            // model's current uiState.
            selectSubscribe(previewModeVM, ChatPreviewModeState::previewMode) {
                updateEnabledState(groupTitleBarVM.state.uiState)
            }
        }
    }

    open fun inflateStubView() {
        // When the stub is no longer found, priorityIcon keeps whatever value it already had.
        val stub = contentView.findViewById<ViewStub>(R.id.a7q)
        if (stub != null) {
            val view = ViewUtils.inflateStub(stub)
            val icon = view as? PriorityIcon
            priorityIcon = icon
            if (icon != null) {
                PaddingUtils.setPadding(icon, 0, 0, 0, relative = false)
            }
        }
        // An idle animator simply gets the icon as its new target. During an animation, a non-null
        // icon is made visible but fully transparent first, and a null icon clears pendingTarget
        // before the target is replaced. Afterwards visibility follows the current activeStatus.
        val controller = statusControllerLazy.value
        if (controller != null) {
            val icon = priorityIcon
            val animator = controller.animator
            if (animator != null) {
                if (!animator.isAnimating) {
                    animator.target = icon
                } else {
                    if (icon == null) {
                        animator.pendingTarget = null
                    } else {
                        ViewVisibility.show(icon)
                        icon.alpha = 0.0f
                    }
                    animator.target = icon
                }
            }
        }
        statusControllerLazy.value?.setStatusVisible(groupTitleBarVM.state.activeStatus.visible)
    }

    open fun getEraseEnabled(): Boolean? {
        return priorityIcon?.isEraseEnabled
    }

    open fun inflateChildLayout(view: View) {
        // Inflation happens only when the created view is a ViewGroup; the new layout goes into
        // its descendant with id bmj.
        if (view is ViewGroup) {
            ViewUtils.inflate(
                R.layout.cug,
                ViewUtils.layoutInflater(view.context),
                view.findViewById<ViewGroup>(R.id.bmj)
            )
        }
    }

    open fun onItemsUpdated(items: List<ListItem>) {}

    /**
     * Requires a hosting activity. A single call opens the group settings route with the current
     * conversation (null if there is no store). If a status navigator exists, it also opens an
     * active-status request with enterFrom "group_setting" and statusShown taken from the icon's
     * erase flag.
     */
    fun openGroupSettings() {
        val activity = FragmentUtils.findActivity(this)
        if (activity != null) {
            val store = ServiceLocator.get(ConversationStore.KEY)
            GroupSettingRouter.open(
                activity,
                "name",
                store?.getConversation(getConversationId()),
                sessionInfoLazy.value as SafeConversationBlockType?
            )
            ownLifecycleOwner
            val conversationId = getConversationId()
            val scene = ActiveStatusScene.CHAT_ROOM
            val sceneName = scene.value
            val statusShown = getEraseEnabled() ?: false
            val navigator = ActiveStatusManager.get().getStatusNavigator()
            if (navigator != null) {
                val request = ActiveStatusRequest(this)
                request.conversationId = conversationId
                request.setScene(scene)
                request.sceneName = sceneName
                request.statusShown = statusShown
                request.enterFrom = "group_setting"
                navigator.open(request, false, ScopeProvider.appScope())
            }
        }
    }

    /**
     * Called from onStateChanged on every active-status update, so a show report is sent for each
     * visible and hidden state alike.
     */
    fun reportClick(status: ActiveStatus, visible: Boolean) {
        ownLifecycleOwner
        val request = ActiveStatusRequest(this)
        val scene = ActiveStatusScene.CHAT_ROOM
        request.setScene(scene)
        request.sceneName = scene.value
        request.statusType = ActivityStatusConverter.toStatusType(status)
        request.conversationId = getConversationId()
        request.statusShown = visible
        ActiveStatusReporter.reportShow(request)
    }

    fun updateEnabledState(state: ConversationUIState) {
        // For example, a loading or preview uiState gives false, which disables the container, the
        // content view, the title bar container and each direct child of the container; deeper
        // descendants are not touched.
        val enabled = !state.isLoadingOrPreview
        contentContainerLazy.value.isEnabled = enabled
        contentView.isEnabled = enabled
        getTitleBarContainer().isEnabled = enabled
        val childCount = contentContainerLazy.value.childCount
        for (index in 0 until childCount) {
            contentContainerLazy.value.getChildAt(index).isEnabled = enabled
        }
    }

    fun getConversationId(): String {
        return conversationIdLazy.value
    }

    /**
     * Runs from the posted runnable in onViewCreated. setupTitleBar and observeViewModels come
     * after checkActivityStatus, so the status icon is set up before the title and other
     * subscriptions.
     */
    open fun init() {
        setupTouchListeners()
        checkActivityStatus()
        setupTitleBar()
        observeViewModels()
        refreshChatPage()
    }

    open fun getClickableView(): View? {
        return getTitleBarContainer()
    }

    open fun applyTitleBarConfig() {
        val config = TitleBarDimens.configLazy
    }

    /**
     * AvatarView is returned directly, so it must be an ImageView subtype for this to compile.
     */
    open fun getAvatarImageView(): ImageView? {
        return getAvatarView()
    }

    /**
     * A visible status shows the icon and picks its color attribute by the canvas-erase
     * experiment; a hidden status only hides it. The update is reported in both cases.
     */
    open fun onStateChanged(status: ActiveStatusDisplay) {
        val visible = status.visible
        val activeStatus = status.status
        if (visible) {
            statusControllerLazy.value?.setStatusVisible(true)
            if (ExperimentSwitch.isCanvasEraseEnabled()) {
                priorityIcon?.setUseCanvasErase(true)
                priorityIcon?.setColorAttr(R.attr.v1)
            } else {
                priorityIcon?.setColorAttr(R.attr.a04)
            }
        } else {
            statusControllerLazy.value?.setStatusVisible(false)
        }
        reportClick(activeStatus, visible)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        inflateChildLayout(view)
        adjustLayoutParams()
        // Posting to the main looper defers init until the current message finishes, after the
        // child layout and layout params above are applied.
        ViewUtils.post(BPEAHandler(Looper.getMainLooper()), Runnable { init() })
    }

    fun refreshChatPage() {
        // Does nothing when no streak view is available.
        getChatPageHelper()?.refresh(1, getConversationId(), null, true)
    }

    open fun adjustLayoutParams() {
        val containerView = getTitleBarContainer()
        // The cast throws unless the container's parent is a ConstraintLayout, and the avatar cast
        // below likewise requires a FrameLayout parent. The container is set to 40dp square and
        // the avatar to 32dp square, both rounded to pixels.
        val layoutParams = containerView.layoutParams as ConstraintLayout.LayoutParams
        val config = TitleBarDimens.configLazy
        layoutParams.width = DensityUtils.roundToPx(DimenUtils.dp(40))
        layoutParams.height = DensityUtils.roundToPx(DimenUtils.dp(40))
        ViewUtils.setLayoutParams(containerView, layoutParams)
        val avatarView = getAvatarView()
        if (avatarView != null) {
            val avatarLayoutParams = avatarView.layoutParams as FrameLayout.LayoutParams
            avatarLayoutParams.width = DensityUtils.roundToPx(DimenUtils.dp(32))
            avatarLayoutParams.height = DensityUtils.roundToPx(DimenUtils.dp(32))
            ViewUtils.setLayoutParams(avatarView, avatarLayoutParams)
        }
    }

    override fun ur(): Int {
        return R.layout.cuf
    }

    fun getAvatarView(): AvatarView? {
        return avatarViewLazy.value
    }

    fun getTitleBarContainer(): FrameLayout {
        return titleBarContainerLazy.value
    }

    /**
     * The loader is created on first call and reused for the lifetime of this assem.
     */
    open fun getAvatarLoader(): IDMAvatarLoader {
        return avatarLoaderLazy.value
    }
}
