/*
 * Moves the caption panel between a loading state and a loaded bulk-edit state, and also builds an
 * exit view and a confirmation dialog. setLoading(true) hides the header or select-mode container
 * and starts caption loading, either as a coroutine job or as a posted runnable. It then observes
 * the controller's load state and shows the loading panel. setLoading(false) cancels that work,
 * removes the observers, clears posted callbacks and shows the bulk-edit entry. cleanup runs the
 * same teardown and is called by showExitView before the exit panel is built. All of these write
 * uiState on the shared CaptionContext.
 */
package app.ui

import adapters.ClickListenerLambda
import adapters.ObserverLambda
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.port.`in`.IAVSettingService
import kotlin.jvm.internal.AwS388S0200000_23_I1
import online.lihon.tiktok.R

/**
 * Handles the loading and exit state UI of the caption panel.
 */
class CaptionPanelController(
    val context: CaptionContext,
    val viewHolder: CaptionViewHolder
) {
    /**
     * Set only by the asynchronous path of setLoading(true). cleanup and setLoading(false) cancel
     * it.
     */
    var pendingJob: SimpleJob? = null
    /**
     * Only showExitView sets this, to true, once the exit panel has been shown.
     */
    var panelShown = false
    var editPanel: BulkEditPanel? = null
    /**
     * showExitView replaces this with a new BulkEditPanel each time it gets past its null checks.
     */
    var bulkEditPanel: BulkEditPanel? = null

    /**
     * Shows a confirmation dialog whose confirm action is bound to [cont].
     */
    fun suspendOpen(cont: ResultCallback<in Boolean>) {
        // Both branches build the same kind of dialog and store it on fragment.dialogHolder. They
        // differ only in the message resource and the selector passed to the confirm lambda with
        // this and cont.
        if (CaptionSettingFix.isEnabled()) {
            val activity = context.fragment.activity
            if (activity != null) {
                val fragment = context.fragment
                val builder = DialogBuilder(activity)
                builder.setMessage(2131831194)
                DialogHelper.setConfirmAction(builder, AwS388S0200000_23_I1(this, cont, 358))
                fragment.dialogHolder = ConfirmDialog(builder)
            }
        } else {
            val activity = context.fragment.activity
            if (activity != null) {
                val fragment = context.fragment
                val builder = DialogBuilder(activity)
                builder.setMessage(2131827237)
                DialogHelper.setConfirmAction(builder, AwS388S0200000_23_I1(this, cont, 359))
                fragment.dialogHolder = ConfirmDialog(builder)
            }
        }
        // When the activity is null, no dialog is built above, so this shows whatever dialog the
        // fragment already holds, or nothing.
        context.fragment.dialogHolder?.show()
    }

    /**
     * Show the exit view.
     */
    fun showExitView() {
        Logger.e(LogTag.CAPTION, "InlineCaptionFragment -> showExitView")
        context.fragment.hideKeyboard()
        // The loading job, observers and posted callbacks are stopped before the exit panel is
        // built, and the fragment becomes interactive again.
        cleanup()
        ViewUtils.setVisibility(View.GONE, viewHolder.bulkEditEntry)
        context.fragment.mainHandler().removeCallbacksAndMessages(null)
        // If any of these views is missing, the method stops here: bulkEditPanel and panelShown
        // stay unchanged, but the teardown above has already happened.
        val panelView = viewHolder.panelView ?: return
        val panelFrame = viewHolder.panelFrame ?: return
        val exitLayout = viewHolder.exitLayout ?: return
        bulkEditPanel = BulkEditPanel(exitLayout, panelView, panelFrame)
        val mUnselectView = panelView.findViewById<View>(R.id.diq)
        ViewUtils.bindClickListener(ClickListenerLambda(this, 119), mUnselectView)
        bulkEditPanel?.show(PanelTransition())
        panelShown = true
    }

    /**
     * Cleanup resources when panel is closed.
     */
    fun cleanup() {
        // This is the same teardown as the loaded branch of setLoading, except that the bulk-edit
        // entry is not shown and the main handler is also cleared.
        context.fragment.mainHandler().removeCallbacksAndMessages(null)
        context.viewModel.controller?.loadState?.removeObservers(context.fragment)
        context.fragment.postHandler().removeCallbacksAndMessages(null)
        pendingJob?.cancel(null)
        viewHolder.loadingPanel?.hide()
        viewHolder.exitLayout?.let { ViewUtils.setVisibility(View.GONE, it) }
        context.fragment.setInteractive(true, true)
    }

    /**
     * Set the loading state of the panel.
     * @param isLoading true to show loading state, false for loaded state
     */
    fun setLoading(isLoading: Boolean) {
        // For example, calling setLoading(true) and then setLoading(false) leaves panelName as
        // "bulk_edit_panel" and bulkEditOpen true, with the job cancelled, the observers removed
        // and the fragment interactive.
        if (isLoading) {
            // Loading state
            if (context.isSelectMode()) {
                val fragment = context.fragment
                // The container is looked up once and cached on the fragment
                var view: View? = fragment.selectModeContainer
                // The container is found by id only the first time and is then cached on the
                // fragment. A missing view stays null and nothing is hidden.
                if (view == null) {
                    view = fragment.view?.findViewById<View>(R.id.dka)
                    fragment.selectModeContainer = view as FrameLayout?
                }
                (view as FrameLayout?)?.let { ViewUtils.setFrameVisibility(View.GONE, it) }
            } else {
                val fragment = context.fragment
                // The container is looked up once and cached on the fragment
                var view: View? = fragment.headerContainer
                if (view == null) {
                    view = fragment.view?.findViewById<View>(R.id.xs5)
                    fragment.headerContainer = view as ConstraintLayout?
                }
                (view as ConstraintLayout?)?.let { ViewUtils.setConstraintVisibility(View.GONE, it) }
            }
            context.uiState.panelName = "captions_loading_panel"
            // Hide the title and subtitle when loading
            viewHolder.captionTitle?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }
            viewHolder.captionSubtitle?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }
            val model = context.model
            // If the model supports asynchronous loading, LoadCaptionsTask runs in the fragment's
            // lifecycleScope. Otherwise ShowLoadingRunnable is posted to postHandler. The loaded
            // branch and cleanup cancel both.
            if (model != null && CaptionTaskManager.supportsAsyncLoad(model)) {
                pendingJob = CoroutineLauncher.launch(
                    context.fragment.lifecycleScope,
                    null,
                    null,
                    LoadCaptionsTask(this, null),
                    3,
                )
            } else {
                context.fragment.postHandler().post(ShowLoadingRunnable(this))
            }
            // The observer is tied to the fragment's lifecycle. Each loading call adds another
            // observer, and removeObservers drops them all at once.
            context.viewModel.controller?.loadState?.observe(context.fragment, ObserverLambda(this, 317))
            val exitLayout = viewHolder.exitLayout
            exitLayout?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            ViewUtils.setVisibility(View.GONE, viewHolder.bulkEditEntry)
            viewHolder.loadingPanel?.show()
            exitLayout?.let {
                // The same entry view first gets a click listener and is then hidden, so during
                // loading it is bound but not visible.
                it.findViewById<View>(R.id.dix)?.let { mBulkEditEntry ->
                    ViewUtils.bindClickListener(ClickListenerLambda(this, 120), mBulkEditEntry)
                }
                it.findViewById<View>(R.id.dix)?.let { entry ->
                    ViewUtils.setViewVisibility(View.GONE, entry)
                }
            }
            if (context.isSelectMode()) {
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.selectModeView)
                viewHolder.subtitleTextView?.let { ViewUtils.setTextViewVisibility(it, View.GONE) }
                viewHolder.optionGroup?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
                viewHolder.tuxTitleText?.let { ViewUtils.setTextViewVisibility(it, View.GONE) }
            }
            // bulkEditOpen is false throughout loading and becomes true only in the loaded branch.
            context.uiState.bulkEditOpen = false
        } else {
            // Loaded state
            context.uiState.panelName = "bulk_edit_panel"
            context.uiState.bulkEditOpen = true
            // Loading work is torn down before the loaded views are shown, so pending loading
            // callbacks are dropped.
            context.viewModel.controller?.loadState?.removeObservers(context.fragment)
            context.fragment.postHandler().removeCallbacksAndMessages(null)
            pendingJob?.cancel(null)

            viewHolder.loadingPanel?.hide()
            viewHolder.exitLayout?.let { ViewUtils.setVisibility(View.GONE, it) }
            ViewUtils.setVisibility(View.VISIBLE, viewHolder.bulkEditEntry)
            // The entry is made visible and set fully opaque.
            ViewUtils.setAlpha(viewHolder.bulkEditEntry, 1.0f)
            if (context.isSelectMode()) {
                ViewUtils.setVisibility(View.GONE, viewHolder.selectModeView)
                viewHolder.optionGroup?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
                // The cast throws if the setting value is not a Boolean. The smaller text sizes,
                // 12sp for the title and 13sp for the subtitle, apply only when the app language
                // is in the fragment's supported list; otherwise the sizes are left unchanged.
                if (CaptionTemplateSetting.enabled.value as Boolean) {
                    val iAVSettingService = ServiceManager.get().getService(IAVSettingService::class.java)
                    val languageCode = iAVSettingService.getAppLanguage()
                    if (context.fragment.supportedLanguages.contains(languageCode)) {
                        viewHolder.tuxTitleText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        viewHolder.subtitleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    }
                }
                viewHolder.subtitleTextView?.let {
                    // The subtitle is shown unless DeviceUtils asks for it to be hidden.
                    ViewUtils.setTextViewVisibility(it, if (DeviceUtils.shouldHideSubtitle()) View.GONE else View.VISIBLE)
                }
                viewHolder.tuxTitleText?.let { ViewUtils.setTextViewVisibility(it, View.VISIBLE) }
            }
        }
        // Interactivity is the inverse of isLoading: input is disabled while loading and enabled
        // once loaded.
        context.fragment.setInteractive(!isLoading, true)
    }
}
