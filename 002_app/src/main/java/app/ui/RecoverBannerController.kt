/*
 * Inflates a recover banner from a ViewStub in `rootView` and updates it from
 * `RestoreStatusController` callbacks. Busy changes show or hide the whole banner. Visibility
 * changes show the spinner track and replace a looping rotation animator. Progress writes a
 * percent text. Finishing makes the message clickable. Construction sets a stage and message
 * padding from `playerState.stage`. It then either shows the restore action message or marks the
 * status SUCCESS and shows a load error, depending on `isLocalBg`. Disabling calls `onCancel`.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewStub
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class RecoverBannerController(
    context: StripBannerContext,
    config: StripBannerConfig,
    val rootView: View,
    val anchorView: View?,
    val onCancel: () -> Unit,
) : RestoreStatusController(context, config) {

    var recoverView: View? = null
    var messageView: TuxTextView? = null
    var spinnerTrack: View? = null
    var spinnerIcon: View? = null
    var percentView: TuxTextView? = null
    var rotationAnimator: ValueAnimator? = null

    init {
        val stub = rootView.findViewById<ViewStub>(R.id.mhg)
        val recoverRoot = ViewUtils.inflateStub(stub)
        recoverView = recoverRoot
        // If the stub is absent these views stay null, and every later use goes through `?.`, so
        // the callbacks then change nothing on screen.
        messageView = recoverRoot?.findViewById(R.id.tv_recover_message)
        spinnerTrack = recoverRoot?.findViewById(R.id.t7z)
        spinnerIcon = recoverRoot?.findViewById(R.id.wz6)
        percentView = recoverRoot?.findViewById(R.id.t7r)
        messageView?.let { view ->
            ViewUtils.bindClickListener({ onRecoverClicked() }, view)
        }
        refreshState()
        // Stages are handled only while the player state is enabled. Stages 1 and 2 give 12dp top
        // and 4dp bottom padding; stage 3 gives 8dp on both sides. Any other stage sets no stage
        // and no padding, but the `isLocalBg` branch below still runs.
        if (context.playerState.isEnabled) {
            if (context.playerState.stage == 1) {
                getState().set({ it.withStage(1) }, true)
                messageView?.let { view ->
                    PaddingUtils.updatePadding(
                        view,
                        top = DimenUtils.toPx(DpConverter.toDp(12)),
                        bottom = DimenUtils.toPx(DpConverter.toDp(4)),
                    )
                }
            }
            if (context.playerState.stage == 2) {
                getState().set({ it.withStage(2) }, true)
                messageView?.let { view ->
                    PaddingUtils.updatePadding(
                        view,
                        top = DimenUtils.toPx(DpConverter.toDp(12)),
                        bottom = DimenUtils.toPx(DpConverter.toDp(4)),
                    )
                }
            }
            if (context.playerState.stage == 3) {
                getState().set({ it.withStage(3) }, true)
                messageView?.let { view ->
                    PaddingUtils.updatePadding(
                        view,
                        top = DimenUtils.toPx(DpConverter.toDp(8)),
                        bottom = DimenUtils.toPx(DpConverter.toDp(8)),
                    )
                }
            }
            if (!config.settings().isLocalBg) {
                context.musicPanel.showMessage(getRestoreAction())
            } else {
                getState().set({ it.withStatus(StripStatus.SUCCESS) }, true)
                context.musicPanel.showLoadError()
            }
        }
    }

    override fun onBusyChanged(isBusy: Boolean) {
        if (isBusy) {
            recoverView?.let { VisibilityUtils.show(it) }
            recoverView?.let { view ->
                view.findViewById<View>(R.id.mid)?.let { container ->
                    val builder = BackgroundBuilder().apply {
                        setColor(0)
                    }
                    container.background = builder.build(context.appContext)
                }
            }
        } else {
            recoverView?.let { VisibilityUtils.hide(it) }
        }
    }

    /**
     * Only a transition to disabled calls `onCancel`; becoming enabled has no effect here.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        if (!enabled) {
            onCancel()
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            spinnerTrack?.let { view ->
                HandlerHook.viewPost(view) {
                    spinnerTrack?.let { VisibilityUtils.show(it) }
                }
            }
            // The previous animator is cancelled before it is replaced, so two rotations never
            // drive `spinnerIcon` at once. A `repeatCount` of -1 is `ValueAnimator.INFINITE`, so
            // each turn of 0 to 360 degrees takes 1000 ms and repeats until cancelled.
            rotationAnimator?.cancel()
            rotationAnimator = ObjectAnimator.ofFloat(spinnerIcon, "rotation", 0f, 360f).apply {
                duration = 1000
                repeatCount = -1
                ViewUtils.registerAnimator(this)
            }
        } else {
            spinnerTrack?.let { VisibilityUtils.hide(it) }
            rotationAnimator?.cancel()
        }
    }

    override fun onProgress(progress: Int) {
        // Progress 42 shows "42%". The message text changes only while the status is STRIPPING and
        // the stage is 3. Its `%1$s` placeholder is replaced textually, for example with "42".
        percentView?.text = "$progress%"
        if (getState().cachedState.stateHolder.value == StripStatus.STRIPPING &&
            context.playerState.stage == 3
        ) {
            messageView?.text = context.appContext.getString(2131860428)
                .replace("%1\$s", progress.toString())
        }
    }

    override fun onMessage(message: CharSequence?) {
        messageView?.text = message
    }

    /**
     * The message is clickable, and so can reach `onRecoverClicked`, only while finished.
     */
    override fun onFinishedChanged(isFinished: Boolean) {
        messageView?.let { view ->
            view.isClickable = isFinished
        }
    }

    override fun onRelease() {}
}
