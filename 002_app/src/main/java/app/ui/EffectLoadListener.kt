/*
 * Follows one effect download and mirrors each stage onto the effect's flags, the optional
 * EffectStateListener, EffectSessionManager.reportEffect and the list adapter, whose updates are
 * posted to the main thread. When a parent effect is given, results are reported and refreshed for
 * the parent rather than the child. onStart records startTime, which most result reports use for
 * duration, and onProgress stores the byte total sent with each result. Every callback stops right
 * after notifying the state listener when the adapter is an animated-text sticker view.
 */
package app.ui

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import online.lihon.tiktok.R

class EffectLoadListener(
    private val bgModel: BgEffectViewModel,
    private val loadListener: EffectStateListener?,
    private val stickerModel: StickerEffectViewModel,
    private val listenerHolder: EffectListAdapter?,
    private val effect: LiveEffect,
    private val parentEffect: LiveEffect?,
    private val dataChannel: DataChannel,
    private val timestamp: Long?
) : EffectDownloadListener {
    /**
     * Stays -1 until onProgress runs, so a result reported without any progress callback sends -1
     * bytes.
     */
    private var progressBytes: Long = -1
    /**
     * Zero until onStart records the time, so a duration computed before that spans from the
     * epoch.
     */
    private var startTime: Long = 0
    override fun onSuccess(liveEffect: LiveEffect) {
        effect.setLoading(true)
        effect.setCompleted(false)

        if (ComposerConfigs.isBackground(parentEffect)) {
            parentEffect?.setLoading(true)
            parentEffect?.setCompleted(false)
        }

        loadListener?.onLoaded(bgModel, effect)

        // The listener call above still runs for animated-text sticker views; only reporting and
        // adapter refresh are skipped.
        val shouldSkip = listenerHolder?.isAnimTextStickerView == true
        if (shouldSkip) {
            return
        }

        if (parentEffect != null) {
            if (ComposerConfigs.isBackground(parentEffect)) {
                // Background parents measure duration from the constructor's timestamp rather than
                // startTime, and a null timestamp counts as 0; error code -1 with an empty message
                // marks success.
                EffectSessionManager.reportEffect(
                    dataChannel,
                    parentEffect,
                    true,
                    System.currentTimeMillis() - (timestamp ?: 0L),
                    progressBytes,
                    -1,
                    "",
                    null,
                    null
                )

                ViewUtils.runOnMain { listenerHolder?.applyEffectHolder(parentEffect) }
            } else {
                // Non-background parents refresh their collection item only when they have a child
                // list; without one nothing is reported or refreshed.
                parentEffect.getChildEffects()?.let {
                    it.size
                    ViewUtils.runOnMain {
                        stickerModel.setCollectionItemEffect(
                            listenerHolder,
                            parentEffect
                        )
                    }
                }
            }

        } else {
            // A standalone effect reports now minus startTime, e.g. started at 1000 ms and
            // finished at 3500 ms gives 2500.
            EffectSessionManager.reportEffect(
                dataChannel,
                effect,
                true,
                System.currentTimeMillis() - startTime,
                progressBytes,
                -1,
                "",
                null,
                null
            )

            ViewUtils.runOnMain {
                listenerHolder?.applyEffectHolder(effect)
            }
        }
    }

    override fun onFail(liveEffect: LiveEffect, exceptionResult: ExceptionResult?) {
        effect.setLoading(false)
        effect.setCompleted(false)
        loadListener?.onFailed(effect)

        val shouldSkip = listenerHolder?.isAnimTextStickerView == true
        if (shouldSkip) {
            return
        }

        // Unlike onSuccess, any parent, background or not, is reported and refreshed here.
        val composerType = parentEffect
        if (composerType != null) {
            EffectSessionManager.reportEffect(
                dataChannel,
                composerType,
                false,
                System.currentTimeMillis() - startTime,
                progressBytes,
                exceptionResult?.errorCode,
                exceptionResult?.msg,
                null,
                null
            )
            ViewUtils.runOnMain {
                listenerHolder?.applyEffectHolder(
                    parentEffect
                )
            }
        } else {
            EffectSessionManager.reportEffect(
                dataChannel,
                effect,
                false,
                System.currentTimeMillis() - startTime,
                progressBytes,
                exceptionResult?.errorCode,
                exceptionResult?.msg,
                null,
                null
            )

            ViewUtils.runOnMain {
                listenerHolder?.applyEffectHolder(effect)
            }
        }

        // Every failure that gets past the animated-text check shows this error toast, whichever
        // effect was reported.
        val toastConfig = ToastConfig()
        toastConfig.messageResId = R.string.avf
        toastConfig.enabled = true
        toastConfig.dataChannel = dataChannel
        toastConfig.eventName = "pm_liveBackground_backgroundPanel_errorToast"
        ToastUtils.show(toastConfig)
    }

    override fun onProgress(liveEffect: LiveEffect, progress: Int, totalBytes: Long) {
        // Only the latest total is kept; the next success or failure report sends it.
        progressBytes = totalBytes
        loadListener?.onProgress(effect)

        val shouldSkip = listenerHolder?.isAnimTextStickerView == true
        if (shouldSkip) {
            return
        }

        // Child downloads under a parent get no per-item progress bar.
        if (parentEffect == null) {
            ViewUtils.runOnMain {
                listenerHolder?.applyDownloadProgressBar(effect, progress)
            }
        }
    }

    override fun onStart(liveEffect: LiveEffect) {
        effect.setLoading(false)
        effect.setCompleted(true)
        // The listener is told about the parent when one exists, otherwise the effect itself.
        loadListener?.onStart(parentEffect ?: effect)

        val shouldSkip = listenerHolder?.isAnimTextStickerView == true
        if (shouldSkip) {
            return
        }

        // Set only after the skip check, so animated-text sticker views never record a start time.
        startTime = System.currentTimeMillis()

        ViewUtils.runOnMain {
            listenerHolder?.animatorDownloadStatus(parentEffect, effect)
        }
    }
}
