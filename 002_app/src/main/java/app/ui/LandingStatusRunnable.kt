/*
 * Applies a wallet landing page's load state to its UI when run as a posted runnable. run
 * delegates to updateStatus and rethrows any throwable the exception filter does not report as
 * handled. Loading resets the status view and success leaves the UI unchanged. An error either
 * shows a blocking risk dialog or falls back to a status view with an action, followed by the next
 * step.
 */
package app.ui

import android.graphics.Color
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.biz.wallet.biz.landing.base.BaseWalletLandingAssem
import online.lihon.tiktok.R

/**
 * Runnable posted from [BaseWalletLandingAssem.onViewCreated].
 * Updates the status view or shows a risk dialog based on the load state.
 */
class LandingStatusRunnable(
    val loadState: ResultStatus,
    val uiAssem: UIAssem,
    val errorCode: String?,
    val statusMessage: String,
    val walletLanding: BaseWalletLandingAssem,
    val nextStep: String
) : Runnable {
    fun updateStatus() {
        when (loadState) {
            // For LOADING the background is cleared to transparent and the status view is reset.
            // The method then returns without reaching the error handling below.
            ResultStatus.LOADING -> {
                uiAssem.rootView.setBackgroundColor(Color.TRANSPARENT)
                val view = uiAssem.rootView
                if (view != null) {
                    (view.findViewById(R.id.tux_status_view) as StatusView?)?.reset()
                }
                return
            }
            // SUCCESS makes no UI changes in this runnable.
            ResultStatus.SUCCESS -> {
            }
            ResultStatus.ERROR -> {
                // Each risk code shows a non-cancelable dialog with its own title and message
                // strings, whose negative action finishes the activity, and returns early. If no
                // activity is found, control falls through to the generic error path. For example,
                // "RISK_REJECTED" with a found activity shows its dialog and skips both the status
                // view and onNextStep.
                if (errorCode == "RISK_PIN_MANAGEMENT_REJECTED") {
                    val activity = FragmentFinder.find(uiAssem)
                    if (activity != null) {
                        val dialogBuilder = DialogBuilder2(activity)
                        dialogBuilder.setTitle(activity.getString(R.string.gas))
                        dialogBuilder.setMessage(activity.getString(R.string.gar))
                        AgeDialogNegativeHelper.attach(
                            dialogBuilder,
                            { activity.finish() }
                        )
                        dialogBuilder.cancelable = false
                        DialogPresenter(dialogBuilder).show()
                        return
                    }
                }
                if (errorCode == "RISK_REJECTED") {
                    val activity = FragmentFinder.find(uiAssem)
                    if (activity != null) {
                        val dialogBuilder = DialogBuilder2(activity)
                        dialogBuilder.setTitle(activity.getString(R.string.gay))
                        dialogBuilder.setMessage(activity.getString(R.string.gax))
                        AgeDialogNegativeHelper.attach(
                            dialogBuilder,
                            { activity.finish() }
                        )
                        dialogBuilder.cancelable = false
                        DialogPresenter(dialogBuilder).show()
                        return
                    }
                }
                // On the generic error path, a fresh model is bound with the status message and an
                // action calling walletLanding.onAction, then set on the status view if that view
                // exists.
                val view = uiAssem.rootView
                if (view != null) {
                    (view.findViewById(R.id.tux_status_view) as StatusView?)?.let { statusView ->
                        val model = StatusModel()
                        StatusHelper.bind(
                            model,
                            statusMessage,
                            { walletLanding.onAction() }
                        )
                        statusView.setStatus(model)
                    }
                }
                // The background color is resolved from a theme attribute against the assem's
                // context. It is applied only when both the context and the resolved color are
                // non-null.
                val themeContext = uiAssem.context_2
                if (themeContext != null) {
                    val bgColor = AttrResolver.resolveColor(R.attr.a1z, themeContext)
                    if (bgColor != null) {
                        uiAssem.rootView.setBackgroundColor(bgColor)
                    }
                }
                // onNextStep runs for every error that reaches the generic path, whether or not
                // the status view or the color were found.
                walletLanding.onNextStep(nextStep)
            }
        }
    }

    override fun run() {
        MethodTracer.begin("BaseWalletLandingAssem@c71d.onViewCreated$6$1")
        try {
            updateStatus()
        } catch (e: Throwable) {
            // Throwables the filter reports as handled are swallowed here; all others are rethrown
            // to the caller of run.
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        MethodTracer.end("BaseWalletLandingAssem@c71d.onViewCreated$6$1")
    }
}
