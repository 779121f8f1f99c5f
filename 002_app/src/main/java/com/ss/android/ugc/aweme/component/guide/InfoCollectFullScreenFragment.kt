/*
 * Hosts the full-screen information-collection guide in a wallet landing fragment and reports a
 * terminal event once the flow ends. Arguments supply the guide model, entry point, session ID and
 * initial flow decision. The inflated view tree gets lifecycle, ViewModel-store and saved-state
 * owners so that embedded components can resolve them. Back presses and auto-close both go to
 * finishWithSkip, and a "close_info_collect_guide" bus event closes the page from elsewhere.
 * terminalSent is carried through saved state so a recreated page does not report again.
 */
package com.ss.android.ugc.aweme.component.guide

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityEventCallback
import app.ui.ActivityHost
import app.ui.AppUtils
import app.ui.BackPressHandler
import app.ui.BindModelRegistry
import app.ui.EventLogger
import app.ui.GuideEventBus
import app.ui.GuideEventListener
import app.ui.GuideFlowState
import app.ui.ModeTracker
import app.ui.PageAnnotation
import app.ui.PowerHostDispatcher
import com.ss.android.ugc.aweme.biz.wallet.biz.landing.base.BaseWalletLandingFragment
import com.ss.android.ugc.aweme.biz.wallet.network.model.WalletFlowDecision
import online.lihon.tiktok.R

@PageAnnotation
class InfoCollectFullScreenFragment : BaseWalletLandingFragment(), ActivityEventCallback, GuideEventListener {
    var guideModel: InfoCollectGuideModel? = null
    var enterFrom: String? = null
    var sessionId: String? = null
    var flowDecision: WalletFlowDecision? = null
    var terminalSent = false
    var finishing = false

    override fun readArguments() {
        super.readArguments()
        arguments?.let { safeArg ->
            guideModel = safeArg.getParcelable<InfoCollectGuideModel>("guide_content")
            // entrance_type takes priority over enter_from, and a missing session ID becomes an
            // empty string rather than null.
            enterFrom = safeArg.getString("entrance_type") ?: safeArg.getString("enter_from")
            sessionId = safeArg.getString("session_id").orEmpty()
            // A missing value, or one that is not a WalletFlowDecision, becomes null through the
            // safe cast.
            flowDecision = safeArg.getSerializable("initial_flow_decision") as? WalletFlowDecision
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores whether the terminal event was already sent; it is false on first creation.
        terminalSent = savedInstanceState?.getBoolean(KEY_TERMINAL_SENT, false) == true
        // Resets the shared logger flag on every creation, including restored ones.
        EventLogger.terminalReported = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = AppUtils.inflateView(inflater, R.layout.c9n, container, false)
        // Failures while attaching owners are swallowed, and the view is returned either way.
        runCatching {
            if (view != null) {
                // Attach lifecycle, ViewModel store and saved-state owners to the inflated view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BackPressHandler.addCallback(this) {
            finishWithSkip()
        }
        // Paired with the unregister call in onDestroyView, so events arrive only while the view
        // exists.
        GuideEventBus().register("close_info_collect_guide", this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_TERMINAL_SENT, terminalSent)
        super.onSaveInstanceState(outState)
    }

    /**
     * Once terminalSent is set, later calls return at once. The first call logs the skip click, a
     * close event named from flow state, and an info-collect SKIP event, then reports a
     * non-success terminal and finishes the activity. For example, with isFinished() false and
     * currentStage() 2, the name is click_close_false_2.
     */
    fun finishWithSkip() {
        if (finishing || terminalSent) return
        val model = guideModel
        // String?.equals returns false for a null scene, so a missing model counts as PIN.
        val isMobileScene = model?.scene.equals("SET_MOBILE", ignoreCase = true)
        val bizType = if (isMobileScene) "MOBILE" else "PIN"

        ModeTracker.click(bizType, "skip")
        EventLogger.logEvent("click_close_${GuideFlowState.isFinished()}_${GuideFlowState.currentStage()}", false)

        // The host lookup mirrors the guide page: the bind model's host first, then the decoded
        // guide host.
        val bindModel = BindModelRegistry.get(sourceUrl)
        val finalHost = bindModel?.host ?: guideModel?.host?.let { Uri.decode(it) }
        EventLogger.reportInfoCollect(
            host = finalHost,
            sessionId = sessionId,
            enterFrom = enterFrom,
            bizType = bizType,
            eventName = "SKIP"
        )

        if (!terminalSent) {
            terminalSent = true
            EventLogger.reportTerminal(false)
        }

        activity?.finish()
    }

    override fun getTrackParams(): Map<String, String> {
        // A missing enterFrom is tracked as an empty string.
        return mapOf("enter_from" to (enterFrom ?: ""))
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null
    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null
    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun autoCloseIfEnabled() {
        if (finishing) return
        // Closes only when hasCloseAction is exactly the string "1"; a missing model never closes.
        if (guideModel?.hasCloseAction == "1") {
            finishWithSkip()
        }
    }

    override fun onDestroy() {
        val hostActivity = activity
        // Skips reporting during configuration changes so that a rotation is not counted as an
        // exit; a null activity counts as a real exit.
        if ((hostActivity == null || !hostActivity.isChangingConfigurations) && !terminalSent) {
            terminalSent = true
            EventLogger.reportTerminal(false)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        GuideEventBus().unregister("close_info_collect_guide", this)
        super.onDestroyView()
    }

    /**
     * Other event types are ignored. When nothing was sent before, it marks terminalSent and
     * finishes the activity. It reports the terminal, passing the logger's terminalReported flag,
     * only while GuideFlowState says the flow is unfinished.
     */
    override fun onEvent(type: String?, payload: String?) {
        if (type == "close_info_collect_guide") {
            if (!terminalSent) {
                terminalSent = true
                if (!GuideFlowState.isFinished()) {
                    EventLogger.reportTerminal(EventLogger.terminalReported)
                }
                activity?.finish()
            }
        }
    }

    override fun onPageVisibilityChanged(visible: Boolean) {}
    override fun onDismissed() {}
    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity results are forwarded to PowerHostDispatcher with this fragment as the target.
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }
    override fun onNewIntent(intent: Intent?) {}
    override fun onAttachActivity(activity: Activity?) {}
    override fun onActivityFinish() {}
    override fun onExtraCallback(data: Bundle?) {}

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD88JiAiPWE0HELIOSPSwoLGEaJiMjCiA/JCAvPQkmJCkfKj02LSsKOy40JSAiPQ=="
        /**
         * Saved-state key for terminalSent.
         */
        private const val KEY_TERMINAL_SENT = "terminal_sent"
    }
}
