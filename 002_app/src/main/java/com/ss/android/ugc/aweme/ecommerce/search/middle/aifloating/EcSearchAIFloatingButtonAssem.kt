/*
 * Shows an AI search floating button, inflated from the ViewStub this Assem receives. Its
 * visibility and vertical offset follow EcSearchAIFloatingButtonVM state. The page-state ability
 * decides visibility against the VM's visible scenes, and the keyboard monitor feeds the bottom
 * offset. onCreate registers the session-info receiver and seeds AiSessionInfo from the page's
 * session id, and onDestroy reverses both. The onStop/onStart pair re-reports the AI session when
 * the app returns from background while the button is visible.
 */
package com.ss.android.ugc.aweme.ecommerce.search.middle.aifloating

import android.view.View
import android.view.ViewStub
import app.ui.AbilityLocator
import app.ui.ActivityTrackerHolder
import app.ui.AiSessionInfo
import app.ui.AiSessionReporter
import app.ui.AnalyticsTracker
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.BoardParamKey
import app.ui.CloseClickListener
import app.ui.DefaultScope
import app.ui.DimensionUtils
import app.ui.Disposable
import app.ui.FloatingButtonState
import app.ui.KeyboardListener
import app.ui.KeyboardStateHelper
import app.ui.PageSourceProvider
import app.ui.PageStateListener
import app.ui.ProviderWrapper
import app.ui.SessionInfoReceiver
import app.ui.StrokeBuilder
import app.ui.bindClickListener
import app.ui.inflateSafely
import app.ui.selectSubscribe
import app.ui.updateElevation
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.ecommerce.search.page.state.IEcSearchPageStateObserveAbility
import com.ss.android.ugc.aweme.ecommerce.search.utils.EcSearchKeyboardMonitor
import online.lihon.tiktok.R

/**
 * AI 搜索悬浮按钮 Assem，在 SUGGEST/SUG 页面状态下展示。
 */
class EcSearchAIFloatingButtonAssem : UIContentAssem() {

    private val providerLazy = AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, ProviderWrapper::class.java, null),
    )
    private val floatingButtonVM: EcSearchAIFloatingButtonVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.scopeOf(this, EcSearchAIFloatingButtonVM::class),
        DefaultScope,
        AssemLazyConfig.DEFAULT,
        { EcSearchAIFloatingButtonVM::class.java.name },
        { EcSearchAIFloatingButtonVM() },
        null,
        true,
    )

    private var floatingButtonView: View? = null
    private var keyboardMonitor: EcSearchKeyboardMonitor? = null
    private var aiSessionInfo: AiSessionInfo? = null
    private var aiSessionSubscription: Disposable? = null
    /**
     * Set only when onStop happens with the app in background, so moving to another in-app screen
     * does not trigger a report on return.
     */
    private var wasStopped = false
    private var sessionResumed = false

    override fun onCreate() {
        super.onCreate()
        // Registered under "update_ai_session_info"; onDestroy must unregister the same key and
        // receiver.
        AnalyticsTracker.get().register("update_ai_session_info", sessionInfoReceiver)
        // With no session id, aiSessionInfo stays null, and the later report in onStart is sent
        // with a null map.
        val sessionId = PageSourceProvider.getString("ec_search_session_id")
        if (sessionId != null) {
            aiSessionInfo = AiSessionInfo(originSessionId = sessionId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.get().unregister("update_ai_session_info", sessionInfoReceiver)
        aiSessionInfo = null
        aiSessionSubscription?.dispose()
        aiSessionSubscription = null
    }

    override fun onStart() {
        super.onStart()
        // Reports only after a background stop and only while the button is showing.
        if (wasStopped && floatingButtonView?.visibility == View.VISIBLE) {
            // A resumed session keeps its extras and is marked resumed; otherwise it is marked not
            // resumed and its extras are cleared.
            if (sessionResumed) aiSessionInfo?.isResumed = true else {
                aiSessionInfo?.isResumed = false
                aiSessionInfo?.extras = null
            }
            AiSessionReporter.report(pageStateAbility?.pageState, aiSessionInfo?.toMap())
        }
        // Both flags are reset on every start, so each background cycle yields at most one report.
        wasStopped = false
        sessionResumed = false
    }

    override fun onStop() {
        super.onStop()
        if (!ActivityTrackerHolder.isForeground) wasStopped = true
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Inflate
        floatingButtonView = (view as? ViewStub)?.let { stub ->
            stub.layoutResource = R.layout.bs8
            stub.inflateSafely()
        }

        // Setup UI
        floatingButtonView?.let { floatingButton ->
            floatingButton.context?.let { context ->
                floatingButton.background = StrokeBuilder().apply {
                    cornerRadius = DimensionUtils.dp(R.dimen.bw)
                    floatingButton.updateElevation(DimensionUtils.dp(6))
                    strokeWidth = DimensionUtils.dp(24)
                    strokeColor = R.attr.at9
                }.build(context)
            }
            floatingButton.findViewById<View>(R.id.aq0)?.let { closeButton ->
                bindClickListener(CloseClickListener(closeButton, this@EcSearchAIFloatingButtonAssem), closeButton)
            }
            // The monitor is also added as a lifecycle observer so it follows this Assem's
            // lifecycle.
            keyboardMonitor = EcSearchKeyboardMonitor(floatingButton, keyboardListener, lifecycle).also {
                lifecycle.addObserver(it)
            }
        }

        // Subscribe state
        selectSubscribe(floatingButtonVM, FloatingButtonState::visible) { visible ->
            floatingButtonView?.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
        // A null y means no offset, so translationY becomes 0.
        selectSubscribe(floatingButtonVM, FloatingButtonState::y) { y ->
            floatingButtonView?.translationY = (y ?: 0).toFloat()
        }

        // Observe page state with explicit scene list
        pageStateAbility?.also { ability ->
            aiSessionSubscription?.dispose()
            // Any earlier subscription is disposed first, so a recreated view does not leave two
            // observers on the page state.
            aiSessionSubscription = ability.observePageState(pageStateObserver)

            val pageState = ability.pageState
            if (pageState != null) {
                // Applies the current page state right away, and only if it differs from the last
                // one the VM recorded. Visibility becomes true only for a state in visibleScenes
                // (SUGGEST or SUG).
                floatingButtonVM.let { vm ->
                    if (vm.currentPageState != pageState) {
                        val shouldShow = vm.visibleScenes.contains(pageState)
                        vm.setStateImmediate { copy(visible = shouldShow) }
                        vm.currentPageState = pageState
                    }
                }
            }
        }

        // Reads the keyboard state once when the view is created, and shifts the button only if
        // the keyboard is already visible.
        keyboardMonitor?.let { KeyboardStateHelper.read(it.view) }
            ?.takeIf { it.visible }
            ?.let { floatingButtonVM.updateBottomOffset(it.height) }
    }

    /**
     * Looked up on every access rather than cached, so each use sees whatever ability the locator
     * finds at that time.
     */
    private val pageStateAbility: IEcSearchPageStateObserveAbility?
        get() = AbilityLocator.find(AbilityLocator.locate(this), IEcSearchPageStateObserveAbility::class.java, null)

    /**
     * These are built as the Assem is constructed, so they exist before onCreate registers
     * sessionInfoReceiver and before onViewCreated uses the other two.
     */
    private val pageStateObserver = PageStateListener(this@EcSearchAIFloatingButtonAssem)
    private val keyboardListener = KeyboardListener(this@EcSearchAIFloatingButtonAssem)
    private val sessionInfoReceiver = SessionInfoReceiver(this@EcSearchAIFloatingButtonAssem)
}
