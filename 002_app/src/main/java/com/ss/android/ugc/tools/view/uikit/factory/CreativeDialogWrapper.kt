/*
 * Wraps one of three loading dialogs, chosen from the builder config, and routes show, delayed
 * show, dismiss, close-icon and progress calls to whichever one exists. init sets exactly one of
 * progressDialog, textDialog or simpleDialog. A Handler on the main looper runs the delayed show
 * and the timed reveal of the cancel button. dismiss clears shouldShow, so a delayed show already
 * queued does nothing. Shown progress only ever rises. When the memory-leak flag is on, the
 * wrapper dismisses itself on the destroy event of a lifecycle owner resolved from the context.
 */
package com.ss.android.ugc.tools.view.uikit.factory

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ActivityResolver
import app.ui.DebugFlags14
import app.ui.DialogDismisser
import app.ui.DialogMonitor
import app.ui.HostActivity
import app.ui.LoadingDialog3
import app.ui.LoadingDialog4
import app.ui.LoadingDialogFactory
import app.ui.Logger6
import app.ui.MemoryLeakFlags
import app.ui.ServiceLocator
import app.ui.SimpleLoadingDialog
import app.ui.StringBuilderUtils
import app.ui.ThreadUtils
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.services.requireTopSAFExpLifecycleOwner
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import online.lihon.tiktok.R

class CreativeDialogWrapper(context: Context, builder: CreativeLoadingDialogBuilder) : CreativeLoadingDialog {
    /**
     * The displayed percentage; updateProgress keeps it at its maximum so far.
     */
    private var progress: Int = 0
    /**
     * rawProgress and rawProgressTime record the last non-fake progress value and when it arrived.
     */
    private var rawProgress: Int = 0
    private var rawProgressTime: Long = 0
    /**
     * Set when progress reaches exactly 99.
     */
    private var completeTime: Long = 0
    /**
     * True from delayShow until the delayed runnable runs or dismiss removes it.
     */
    private var delayShowPending: Boolean = false
    /**
     * Created on first use and bound to the context's main looper, so posted runnables run on the
     * UI thread.
     */
    private val handlerLazy: Lazy<Handler> = lazy { Handler(context.mainLooper) }
    private val showCloseIconRunnable = Runnable {
        // Reveals the cancel button only if a dialog is still up when the timer fires.
        if (isShowing()) {
            progressDialog?.setCancelVisible(true)
            textDialog?.setCancelVisible(true)
        }
    }
    private val hideCloseIconRunnable = Runnable {
        progressDialog?.setCancelVisible(false)
        textDialog?.setCancelVisible(false)
    }
    /**
     * Milliseconds before the cancel button appears: 0 means at once, -1 means no timed reveal,
     * and a positive value is scheduled on each show.
     */
    private var cancelDelayMs: Int = -1
    private var shouldShow: Boolean = true
    private val delayedShowRunnable = Runnable {
        delayShowPending = false
        if (shouldShow) {
            show()
        }
    }
    private var progressDialog: LoadingDialog4? = null
    private var textDialog: LoadingDialog3? = null
    private var simpleDialog: SimpleLoadingDialog? = null

    init {
        builder.config.isShowProgress()
        // VISIBLE maps to 0, VISIBLE_AFTER_5S to 5000, VISIBLE_AFTER_15S to 15000, and any other
        // type (GONE included) to -1.
        val cancelBtnDisplayInterval = when (builder.config.cancelViewVisibleType) {
            CreativeLoadingDialogBuilder.CancelType.VISIBLE -> 0
            CreativeLoadingDialogBuilder.CancelType.VISIBLE_AFTER_5S -> 5000
            CreativeLoadingDialogBuilder.CancelType.VISIBLE_AFTER_15S -> 15000
            else -> -1
        }
        cancelDelayMs = cancelBtnDisplayInterval
        // Without message and cancel button only the plain loading dialog is needed
        val useSimpleDialog = builder.config.message.isNullOrEmpty() &&
            builder.config.cancelViewVisibleType == CreativeLoadingDialogBuilder.CancelType.GONE
        // The progress config wins whatever the message is. Without progress, a message "Loading"
        // gives the text dialog; an empty message with GONE gives the simple dialog.
        if (builder.config.isShowProgress()) {
            val dialog = LoadingDialog4(context)
            dialog.setDimBackground(false)
            // The progress variant never dims and maps hasOverLay to an overlay, while the text
            // variant below maps hasOverLay to dimming.
            dialog.setOverlay(builder.config.hasOverLay)
            dialog.setMessage(builder.config.message)
            dialog.setCancelVisible(cancelBtnDisplayInterval == 0)
            dialog.setCancelable(builder.config.backCanCancel)
            progressDialog = dialog
        } else if (!builder.config.isShowProgress() && !useSimpleDialog) {
            val dialog = LoadingDialog3(context)
            dialog.setDimBackground(builder.config.hasOverLay)
            dialog.setMessage(builder.config.message)
            dialog.setCancelVisible(cancelBtnDisplayInterval == 0)
            dialog.setCancelable(builder.config.backCanCancel)
            textDialog = dialog
        } else {
            val dialog = SimpleLoadingDialog(context)
            dialog.setCancelable(builder.config.backCanCancel)
            simpleDialog = dialog
        }
        if (MemoryLeakFlags.enable.value) {
            Logger6.info("CreativeDialogWrapper", "no memory leak usage")
            val activity = ActivityResolver.resolveActivity(context)
            var lifecycleOwner: LifecycleOwner? =
                if (activity != null) requireTopSAFExpLifecycleOwner(activity, true) else null
            // A HostActivity is swapped for the lifecycle owner that the activity-lifecycle
            // service holds for it.
            if (lifecycleOwner is HostActivity) {
                lifecycleOwner = ServiceLocator.instance().activityLifecycle()
                    .lifecycleOwnerOf(lifecycleOwner as Activity)
            }
            if (lifecycleOwner != null) {
                val lifecycle = lifecycleOwner.lifecycle
                lifecycle?.addObserver(object : DefaultLifecycleObserver, GenericLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        Logger6.info("CreativeDialogWrapper", "dialog dismiss, no memory leak usage")
                        this@CreativeDialogWrapper.dismiss()
                    }

                    // Left empty; destroy handling is in onDestroy.
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    }
                })
            }
        }
    }

    override fun dismiss() {
        shouldShow = false
        // The pending post is removed only when nothing is on screen yet; clearing shouldShow
        // above already stops it from showing.
        if (!isShowing() && delayShowPending) {
            delayShowPending = false
            handlerLazy.value.removeCallbacks(delayedShowRunnable)
        }
        if (isShowing()) {
            try {
                val simple = simpleDialog
                if (simple != null) {
                    simple.dismiss()
                    DialogDismisser.onDismissed(simple)
                }
                val progressLoading = progressDialog
                if (progressLoading != null) {
                    progressLoading.dismiss()
                    DialogDismisser.onDismissed(progressLoading)
                }
                val textLoading = textDialog
                if (textLoading != null) {
                    textLoading.dismiss()
                    DialogDismisser.onDismissed(textLoading)
                }
                // The close-icon runnable is posted only when the delay is positive, so it is
                // removed only in that case.
                if (cancelDelayMs > 0) {
                    handlerLazy.value.removeCallbacks(showCloseIconRunnable)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun isShowing(): Boolean {
        val progressLoading = progressDialog
        if (progressLoading != null && progressLoading.isShowing) {
            return true
        }
        val textLoading = textDialog
        if (textLoading != null && textLoading.isShowing) {
            return true
        }
        val simple = simpleDialog
        return simple != null && simple.isShowing
    }

    override fun originalDialog(): Dialog? {
        // Only one of the three is non-null, so this returns the single wrapped dialog or null.
        return progressDialog ?: textDialog ?: simpleDialog
    }

    override fun show() {
        // show does nothing while a dialog is showing, so repeated calls do not re-post the
        // close-icon runnable.
        if (!isShowing()) {
            try {
                val simple = simpleDialog
                if (simple != null) {
                    simple.show()
                    DialogDismisser.onShown(simple)
                    PopupMonitorServiceImpl.monitorDialog(simple)
                    DialogMonitor.monitor(simple)
                }
                val progressLoading = progressDialog
                if (progressLoading != null) {
                    ViewUtils.showProgressDialog(progressLoading)
                }
                val textLoading = textDialog
                if (textLoading != null) {
                    ViewUtils.showTextDialog(textLoading)
                }
                // With VISIBLE_AFTER_5S the cancel button appears 5000 ms after show, if a dialog
                // is still showing by then.
                if (cancelDelayMs > 0) {
                    ViewUtils.postDelayed(cancelDelayMs.toLong(), handlerLazy.value, showCloseIconRunnable)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun delayShow(delayMs: Long) {
        shouldShow = true
        delayShowPending = true
        // A delay of zero or less falls back to the factory default. Each call posts again; extra
        // runs are harmless because show() ignores a dialog that is already showing.
        ViewUtils.postDelayed(
            if (delayMs <= 0L) LoadingDialogFactory.defaultDelayMs() else delayMs,
            handlerLazy.value,
            delayedShowRunnable
        )
    }

    override fun showCloseIcon(show: Boolean) {
        if (show) {
            // Runs at once on the calling thread rather than through the handler.
            showCloseIconRunnable.run()
            return
        }
        hideCloseIconRunnable.run()
    }

    /**
     * Fakes progress in two timed stages. With totalTime 1000, values run 1..50 over 200 ms, then
     * 51..99 over 800 ms. Each animator cancels itself once no dialog is showing.
     */
    override fun updateFakeProgress(totalTime: Int) {
        val beforeIfprogressAni = ValueAnimator.ofInt(1, 50)?.apply {
            duration = (totalTime * 0.2).toLong()
            val animator = this
            addUpdateListener { animation ->
                if (!this@CreativeDialogWrapper.isShowing()) {
                    animator.cancel()
                } else {
                    val value = animation.animatedValue as Int
                    // Only values above the current progress are applied, so real progress that is
                    // already ahead is never pulled back.
                    if (value > this@CreativeDialogWrapper.progress) {
                        this@CreativeDialogWrapper.updateProgress(value, true)
                    }
                }
            }
        }
        val afterIfprogressAni = ValueAnimator.ofInt(51, 99)?.apply {
            duration = (totalTime * 0.8).toLong()
            val animator = this
            addUpdateListener { animation ->
                if (!this@CreativeDialogWrapper.isShowing()) {
                    animator.cancel()
                } else {
                    val value = animation.animatedValue as Int
                    if (value > this@CreativeDialogWrapper.progress) {
                        this@CreativeDialogWrapper.updateProgress(value, true)
                    }
                }
            }
        }
        val afterAniSet = AnimatorSet()
        // The second stage starts only after the first ends.
        afterAniSet.playSequentially(beforeIfprogressAni, afterIfprogressAni)
        afterAniSet.start()
    }

    override fun updateProgressContent(text: String) {
        if (isShowing()) {
            progressDialog?.setMessage(text)
            textDialog?.setMessage(text)
        }
    }

    override fun updateProgress(progress: Int, fake: Boolean) {
        // With the debug flag on, calls from other threads are re-posted to the main handler;
        // otherwise the update runs on the caller's thread.
        if (DebugFlags14.isEnabled() && !ThreadUtils.isMainThread()) {
            ViewUtils.post(handlerLazy.value, Runnable { updateProgress(progress, fake) })
            return
        }
        if (!fake) {
            rawProgress = progress
            rawProgressTime = System.currentTimeMillis()
        }
        // For example, current 60 and update 40 stays at 60.
        this.progress = Math.max(progress, this.progress)
        // Only an exact 99 counts; a jump from 98 to 100 does not set completeTime.
        if (this.progress == 99) {
            completeTime = System.currentTimeMillis()
        }
        if (isShowing()) {
            progressDialog?.setProgress(this.progress, false)
            val textLoading = textDialog
            if (textLoading != null) {
                // The text variant shows a string resource followed by the number and '%', for
                // example 42 becomes "…42%".
                textLoading.setMessage(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append(textLoading.context.resources.getString(R.string.v4f))
                            .append(this.progress)
                            .append('%')
                    )
                )
            }
        }
    }
}
