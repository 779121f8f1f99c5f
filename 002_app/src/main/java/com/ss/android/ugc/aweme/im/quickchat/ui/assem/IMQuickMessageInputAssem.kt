/*
 * Builds the quick-message input bar and wires it to its view model. setupInputArea binds widget
 * factories into slots, and adds the left area, top area and voice field only when the session and
 * panel config allow. onViewCreated starts input-state binding, sends a show-tracking event off
 * the main thread and preloads a ready sticker panel. IMQuickMessageInputVM gets the sticker panel
 * lazy, the input field and panel state VMs and the session data through a factory that is built
 * on first access and then cached.
 */
package com.ss.android.ugc.aweme.im.quickchat.ui.assem

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLazy
import app.ui.AbilityLocator
import app.ui.ChatSessionData
import app.ui.EmojiInputController
import app.ui.FeatureStatus
import app.ui.GradientDrawableBuilder
import app.ui.HostServices
import app.ui.QuickMessageInputAbility
import app.ui.QuickMessageInputLayout
import app.ui.SlotPosition
import app.ui.SlotRegistry
import app.ui.ViewModelFactoryCache
import app.ui.VisibilityMode
import app.ui.assemViewModel
import app.ui.dp
import app.ui.launchAssembler
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * 快捷消息输入框的 Assem
 */
class IMQuickMessageInputAssem : IMInputAssem() {

    /**
     * Null until defaultViewModelProviderFactory is first read, then reused for every later read.
     */
    private var viewModelFactoryCache: ViewModelFactoryCache? = null

    /**
     * Created on first value read and may be null; ResetInputOnTextCameraEventObserver reads it as
     * well as this class.
     */
    val stickerPanelLazy: Lazy<EmojiInputController?> = lazy { EmojiInputController.of(this) }

    val inputFieldVM by assemViewModel<InputFieldVM>()

    private val inputAbility = AbilityLazy<QuickMessageInputAbility>(
        checkSupervisorPrepared(),
        AbilityLocator(this, QuickMessageInputAbility::class.java, null)
    )

    /**
     * Nullable session data, passed to the view model and read in onViewCreated for tracking.
     */
    private val sessionDataLazy: Lazy<ChatSessionData?> = lazy { ChatSessionData.from(this) }

    private val panelStateVM by assemViewModel<PanelStateViewModel>()

    /**
     * IMQuickMessageInputVM has no no-argument constructor; the lambda registered in
     * defaultViewModelProviderFactory is what builds it.
     */
    val imQuickMessageInputVM by assemViewModel<IMQuickMessageInputVM>()

    /**
     * The input field, right area and panel slots are always bound; the left area, top area and
     * voice field depend on session and panel config checks.
     */
    override fun setupInputArea() {
        SlotRegistry.bind(this, SlotPosition.SLOT_INPUT_FIELD) {
            inputWidgetFactory(imQuickMessageInputVM, inputFieldVM)
        }
        // The VM holds the session as Lazy<*>, hence the cast. Example: an inactive session with
        // status SHOW and visibility FORCE_HIDE gets no left area, while an active session gets it
        // whatever the status.
        val session = imQuickMessageInputVM.sessionDataLazy.value as ChatSessionData?
        // 会话要求时总是展示左侧区域，否则仅在功能展示且未被强制隐藏时展示
        if (session?.isActive == true || (
                imQuickMessageInputVM.featureStatusFlow().value == FeatureStatus.FEATURE_STATUS_SHOW &&
                    (imQuickMessageInputVM.sessionDataLazy.value as ChatSessionData?)?.visibility != VisibilityMode.FORCE_HIDE
                )
        ) {
            SlotRegistry.bind(this, SlotPosition.SLOT_LEFT_AREA) {
                leftWidgetFactory(imQuickMessageInputVM, inputFieldVM)
            }
        }
        if (imQuickMessageInputVM.panelConfig.isAvailable()) {
            SlotRegistry.bind(this, SlotPosition.SLOT_TOP_AREA) {
                topWidgetFactory(imQuickMessageInputVM, inputFieldVM)
            }
        }
        SlotRegistry.bind(this, SlotPosition.SLOT_INPUT_RIGHT_AREA) {
            rightWidgetFactory(imQuickMessageInputVM, inputFieldVM)
        }
        if (imQuickMessageInputVM.panelConfig.isAvailable()) {
            val stateFlow = imQuickMessageInputVM.panelConfig.stateFlow()
            // Only showVoiceField reaches the assembler, as a flow mapped from the panel config
            // state.
            launchAssembler(stateFlow.map { it.showVoiceField }, "VoiceFieldAssem") {
                VoiceFieldAssem()
            }
        }
        SlotRegistry.bind(this, SlotPosition.SLOT_PANEL, valueFactory = { PanelWidgetAssem() })
    }

    override fun setupViews() {
        // Only the two left corners are rounded, at 12dp, and the colour comes from a theme
        // attribute.
        rootView.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.a04
            topLeftRadius = 12.dp
            bottomLeftRadius = 12.dp
        }.build(rootView.context)
        // 更新输入框的边距
        QuickMessageInputLayout.updateInputMargins(inputViewLazy.value, 6, 8, 16, 8)
        QuickMessageInputLayout.bindLeft(leftLayout)
        QuickMessageInputLayout.bindTop(topViewLazy.value)
        QuickMessageInputLayout.bindRight(rightLayout)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Runs in lifecycleScope, so the binding is cancelled when the assem's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            QuickMessageInputBinder.bindInputState(this@IMQuickMessageInputAssem)
        }

        // No tracking happens when session data is null. The fields and the tracking service are
        // read on the calling thread, so the background coroutine uses only the captured values.
        sessionDataLazy.value?.let { session ->
            val sessionKey = session.sessionKey
            val entranceType = session.entranceType
            val sourceType = session.sourceType
            val eventType = session.eventType
            val emojiContext = session.emojiContext
            val sender = session.sender
            val enterFrom = session.enterFrom
            val service = HostServices.getEventTrackingService()
            CoroutineScope(Dispatchers.Default).launch {
                QuickMessageInputTracker.trackInputShow(
                    service,
                    sessionKey,
                    entranceType,
                    sourceType,
                    eventType,
                    emojiContext,
                    sender,
                    enterFrom
                )
            }
        }

        val stickerPanel = stickerPanelLazy.value
        // Preloading is skipped when there is no sticker controller or it is not ready.
        if (stickerPanel != null && stickerPanel.isReady()) {
            lifecycleScope.launch {
                QuickMessageInputBinder.preloadStickerPanel(this@IMQuickMessageInputAssem)
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
            // The unlocked read is the fast path, and the second check inside synchronized(this)
            // keeps two threads from each building a cache.
            val factory = viewModelFactoryCache ?: synchronized(this) {
                viewModelFactoryCache ?: run {
                    // Pairs the VM class with a lambda that builds it; inputFieldVM and
                    // panelStateVM are read when the lambda runs, not when the array is made.
                    val arr = arrayOf<Any>(
                        IMQuickMessageInputVM::class.java,
                        // 用来自定义构建VM，这样就能注入其他依赖的VM了
                        {
                            IMQuickMessageInputVM(
                                stickerPanelLazy,
                                inputFieldVM,
                                panelStateVM,
                                sessionDataLazy
                            )
                        }
                    )
                    val cache = ViewModelFactoryCache(
                        arr, defaultViewModelProviderFactory
                    )
                    viewModelFactoryCache = cache
                    cache
                }
            }
            return factory
        }
}
