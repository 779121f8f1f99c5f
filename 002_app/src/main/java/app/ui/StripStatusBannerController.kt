/*
 * Switches a strip status view among prepare, loading and result subviews as `StripStatus`
 * changes. Each subview is inflated from its stub the first time it is needed and reused
 * afterwards. `init` attaches a `StripStateListener` and calls `refreshState` again whenever the
 * panel state key emits. It then sets the first status: SUCCESS with a load error when
 * `isLocalBg`, otherwise PENDING with the restore action message. `startStripping` launches
 * `restoreStrip` with the restore action unless the status is FAIL. Every state change also tells
 * a `MusicPlayerController` config whether controls are interactive.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class StripStatusBannerController(
    context: StripBannerContext,
    config: StripBannerConfig,
    musicPanelManager: MusicPanelManager,
    val rootView: View,
    val onClose: () -> Unit,
    val onRetry: () -> Unit,
) : RestoreStatusController(context, config) {

    var stripView: StripStatusView? = null

    init {
        val listener = StripStateListener(this)
        val inflated = rootView.findViewById<ViewStub>(R.id.mhh)?.let { ViewUtils.inflateStub(it) }
        // A missing stub, or an inflated view of another type, leaves `stripView` null. The view
        // work in the callbacks is then skipped, but `onStateChanged` still notifies the player
        // controller.
        if (inflated is StripStatusView) {
            stripView = inflated
            inflated.stateListener = listener
        }
        refreshState()
        musicPanelManager.publicState
            .select(PanelStateKey.INSTANCE)
            .LJIIIZ(context.scene, Lifecycle.State.STARTED) {
                refreshState()
            }
        refreshState()
        if (config.settings().isLocalBg) {
            getState().set({ it.withStatus(StripStatus.SUCCESS) }, true)
            context.musicPanel.showLoadError()
        } else {
            getState().set({ it.withStatus(StripStatus.PENDING) }, true)
            context.musicPanel.showMessage(getRestoreAction())
        }
    }

    fun startStripping() {
        // A FAIL status returns before anything is launched, so no restore starts from this path
        // while the status is FAIL.
        val state = getState().select(StatusHolderKey.INSTANCE)
            .LJIIIIZZ(StatusValueKey.INSTANCE)
            .LIZJ()
        if (state == StripStatus.FAIL) {
            return
        }
        val action = getRestoreAction()
        // The coroutine belongs to the scene's `lifecycleScope`, so it is cancelled when that
        // lifecycle is destroyed, possibly before the status is set.
        context.scene.lifecycleScope.launch {
            restoreStrip(action)
        }
    }

    override fun onBusyChanged(isBusy: Boolean) {
        if (isBusy) {
            VisibilityUtils.show(stripView)
        } else {
            VisibilityUtils.hide(stripView)
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // `onClose` runs for both true and false, unlike the recover banner, which reacts only to
        // disabling.
        onClose()
    }

    override fun onProgress(progress: Int) {
        stripView?.let { view ->
            if (view.currentState == StripStatus.STRIPPING) {
                view.loadingDesc?.text = view.hostContext.getString(2131860428)
                    .replace("%1\$s", progress.toString())
            }
        }
    }

    override fun onStateChanged(state: StripStatus) {
        val view = stripView
        if (view != null) {
            val currentState = view.currentState
            // A repeat of the current state skips all view switching; only the notification at the
            // end runs. The first call always switches, because `currentState` starts as null.
            if (currentState == null || state.ordinal != currentState.ordinal) {
                val previousState = view.currentState
                if (previousState != null) {
                    // The subview of the old state is hidden before the new one is shown. FAIL and
                    // SUCCESS share one result view, so a change between them hides it and then
                    // shows it again.
                    when (previousState) {
                        StripStatus.PENDING -> {
                            view.prepareView?.let { VisibilityUtils.hide(it) }
                        }
                        StripStatus.STRIPPING -> {
                            view.loadingContainer?.let { VisibilityUtils.hide(it) }
                        }
                        StripStatus.FAIL, StripStatus.SUCCESS -> {
                            view.resultView?.let { VisibilityUtils.hide(it) }
                        }
                    }
                }

                when (state) {
                    StripStatus.PENDING -> {
                        // Inflation, the retry click binding and the border setup happen only on
                        // the first PENDING. Later entries reuse the stored views.
                        if (view.prepareView == null) {
                            val prepareView = view.prepareStub
                                ?.let { ViewUtils.inflateStub(it) }
                            prepareView?.let { container ->
                                ViewUtils.bindClickListener({ view.onRetryClicked() }, container)
                            }
                            view.prepareView = prepareView
                            view.prepareTitle = prepareView?.findViewById(R.id.tv_prepare)
                            view.prepareDesc = view.prepareView?.findViewById(R.id.tv_prepare_desc)
                            view.prepareView?.let { container ->
                                container.findViewById<View>(R.id.drr)?.let { spinnerContainer ->
                                    val builder = GradientDrawableBuilder().apply {
                                        strokeColorAttr = R.attr.a2a
                                        // The border uses the `a2a` attribute color, a 1.5dp
                                        // stroke and a 999dp corner radius.
                                        strokeWidth = DimenUtils.toPx(DpConverter.toDp(1.5f))
                                        cornerRadius = DpConverter.toDp(999f)
                                    }
                                    spinnerContainer.background = builder.build(spinnerContainer.context)
                                }
                            }
                        }
                        // Both texts are reassigned on every entry, so a reused prepare view
                        // always shows the same title and description.
                        view.prepareTitle?.text = view.hostContext.getString(2131860432)
                        view.prepareDesc?.text = view.hostContext.getString(2131860431)
                        view.prepareView?.let { showView ->
                            VisibilityUtils.show(showView)
                        }
                    }
                    StripStatus.STRIPPING -> {
                        // The cancel button listener is bound only when the loading view is first
                        // inflated. If the stub is missing, `loadingContainer` stays null and the
                        // show call below receives null.
                        if (view.loadingContainer == null) {
                            val loadingView = view.loadingStub
                                ?.let { ViewUtils.inflateStub(it) }
                            view.loadingContainer = loadingView
                            view.loadingDesc = loadingView?.findViewById(R.id.tv_loading_desc)
                            view.loadingContainer?.let { container ->
                                container.findViewById<View>(R.id.o_4)?.let { cancelButton ->
                                    ViewUtils.bindClickListener({ view.onCancelClicked() }, cancelButton)
                                }
                            }
                        }
                        view.loadingDesc?.text = view.hostContext.getString(2131860427)
                        VisibilityUtils.show(view.loadingContainer)
                    }
                    StripStatus.FAIL, StripStatus.SUCCESS -> {
                        // `isSuccess` chooses both the click behavior and the text. SUCCESS binds
                        // a null listener, and FAIL binds `onRetryClicked`. The listener is
                        // rebound on every entry because the same result view may have served the
                        // other outcome before.
                        val isSuccess = state == StripStatus.SUCCESS
                        if (view.resultView == null) {
                            val resultView = view.resultStub
                                ?.let { ViewUtils.inflateStub(it) }
                            view.resultView = resultView
                            view.resultText = resultView?.findViewById(R.id.tv_result)
                        }
                        if (isSuccess) {
                            view.resultView?.let { resultView ->
                                ViewUtils.bindClickListener(null, resultView)
                            }
                        } else {
                            view.resultView?.let { resultView ->
                                ViewUtils.bindClickListener({ view.onRetryClicked() }, resultView)
                            }
                        }
                        view.resultText?.text = view.hostContext.getString(
                            if (isSuccess) 2131860425 else 2131860424
                        )
                        VisibilityUtils.show(view.resultView)
                    }
                }
                // `currentState` is stored only after the views are switched. `onProgress` and the
                // next call of this method read it.
                view.currentState = state
            }
        }
        // Controls stay usable unless the strip is being processed.
        val interactive = state != StripStatus.STRIPPING
        // This runs on every call, even for repeated states or a null `stripView`. A config of any
        // other type gets no notification.
        val controller = config
        if (controller is MusicPlayerController) {
            controller.onVisibilityChanged(interactive)
        }
    }
}
