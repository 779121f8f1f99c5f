/*
 * Shows a blocking loading dialog while the preview is in a matching state. The scene's own view
 * is an empty FrameLayout. When previewState matches PreviewLifecycle.INSTANCE, onShow builds a
 * fresh LoadingState4 tied to the activity. If the activity is alive, it shows a progress dialog
 * that back cannot cancel, and then starts polling with pollPolicy. onHide posts a dismissal and
 * drops the state reference. The LoadingState4 callback also routes back into onHide.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper

class LoadingDialogScene : BaseEditFragment<CompileResult, CallbackHolder4>() {

    /**
     * Passed unchanged to startPolling on every onShow.
     */
    val pollPolicy = PollConfig(0, 10, 2000)
    var loadingState: LoadingState4? = null

    val throttle = Throttle(10, 100)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = FrameLayout(requireSceneContext())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered after super so the base fragment is set up before onShow can fire.
        BaseEditFragment.selectSubscribe(
            this,
            previewState,
            PreviewLifecycle.INSTANCE
        ) { onShow() }
    }

    override fun onShow() {
        val loadingState = LoadingState4(
            requireActivity()
        ) {
            onHide()
        }
        this.loadingState = loadingState
        val activity: Activity? = loadingState.activityRef.get()
        // With no live activity no dialog is created, but polling is still started below.
        if (activity != null && !activity.isFinishing) {
            val dialog = loadingState.dialog
            if (dialog == null || !dialog.isShowing) {
                val builder = CreativeLoadingDialogBuilder()
                builder.showProgress(true)
                // Back cannot close the dialog; only the cancel listener, which calls
                // dismissLoading, can.
                builder.backCanCancel(false)
                builder.cancelViewVisibleType(loadingState.cancelViewVisibleType)
                builder.loadingMessage(activity.getString(2131846605))
                builder.clickCancelListener { loadingState.dismissLoading() }
                val loadingDialog = LoadingDialogProvider.createLoadingDialog(
                    activity,
                    loadingState.dialogType,
                    builder
                ) as CreativeDialogWrapper
                loadingState.dialog = loadingDialog
                loadingDialog.show()
                // Posted with zero delay, so the reset runs after show() returns.
                DelayedExecutor.postDelayed(0L) { loadingState.setProgress(0) }
            }
        }
        this.loadingState?.let { state ->
            DelayedExecutor.postDelayed(0L) { state.startPolling(pollPolicy) }
        }
    }

    override fun onHide() {
        // The posted lambda captures the state before the field is nulled, so the dismissal still
        // reaches it.
        loadingState?.let { DelayedExecutor.postDelayed(0L) { it.dismissLoading() } }
        loadingState = null
    }
}
