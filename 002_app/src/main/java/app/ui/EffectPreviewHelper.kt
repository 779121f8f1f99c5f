/*
 * Runs an effect preview track for a container and surface. The first startPreview creates the
 * track inside a coroutine tied to the lifecycle owner and hands the rest of the work to the IO
 * dispatcher. Later calls reuse the existing track and apply the new effect. updateTryingEffect
 * and selectNoneTryingEffect push effect lists into that shared track. stopPreview stops and
 * releases the track and the pending launch, so the next startPreview builds a fresh track.
 */
package app.ui

import X._03RI
import X._03Sq
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.jvm.internal.AwS521S0100000_18_I1

class EffectPreviewHelper(
    val container: ViewGroup,
    val surfaceView: SurfaceView
) : PreviewCallbacks {

    var effectTrack: EffectTrack? = null
    var previewJob: _03RI? = null

    override fun startPreview(lifecycleOwner: LifecycleOwner?, previewingEffect: LiveEffect, onStarted: AwS521S0100000_18_I1) {
        // With no track yet, a launch that is still running means a track is already being
        // created, so the call returns rather than creating a second one. A null lifecycleOwner
        // leaves previewJob null and starts nothing.
        if (effectTrack == null) {
            val activeJob = previewJob
            if (activeJob != null && activeJob.isActive) return
            
            previewJob = lifecycleOwner?.let { owner ->
                ViewUtils3.launch(
                    owner,
                    _03Sq.LIZ,
                    {
                        TraceLogger.beginSection("LiveEffectPreviewHelper@7d76.startPreview$1")
                        effectTrack = EffectManager.inst().createEffectTrack()
                        CoroutineLauncher.withContext(IoDispatcher.instance, StartPreviewEffectWork(this@EffectPreviewHelper, onStarted, previewingEffect, null, null))
                        TraceLogger.endSection("LiveEffectPreviewHelper@7d76.startPreview$1")
                    }
                )
            }
            
        } else if (!previewingEffect.isPreviewDisabled()) {
            // The track already exists here, so the effect is applied and the track restarted
            // directly, but only when the effect allows preview.
            updateTryingEffect(previewingEffect)
            effectTrack?.start()
        }
    }

    override fun updateTryingEffect(liveEffect: LiveEffect?): Boolean {
        if (effectTrack == null || liveEffect == null) return false

        var target: LiveEffect = liveEffect
        // A group effect is previewed through its first child; with no children, the group itself
        // is sent.
        if (EffectUtils.isGroupEffect(target)) {
            val childEffects = target.getChildEffects()

            if (childEffects != null) {
                ListUtils3.firstOrNull(childEffects)?.let { firstEffect ->
                    target = firstEffect
                }
            }
        }

        Logger13.d("LiveEffectPreviewHelper", "updateTryingEffect: ${target.filePath}")
        effectTrack?.setEffects(
            arrayOf(target.filePath),
            intArrayOf(target.effectId.toInt()),
            target.extra
        )
        return effectTrack != null
    }

    override fun selectNoneTryingEffect() {
        Logger13.d("LiveEffectPreviewHelper", "selectNoneTryingEffect")
        // Empty arrays and an empty extra string remove every effect while keeping the track
        // alive.
        effectTrack?.setEffects(emptyArray(), intArrayOf(), "")
    }

    override fun stopPreview() {
        // The track is stopped before it is released, and the field is cleared afterwards so that
        // startPreview takes its creation path again.
        val currentTrack = effectTrack
        if (currentTrack != null) {
            currentTrack.stop()
            EffectManager.inst().releaseEffectTrack(currentTrack)
        }
        effectTrack = null
        
        val activeJob = previewJob
        if (activeJob != null && activeJob.isActive) {
            previewJob?.LIZ(null)
        }
        Logger13.i("LiveEffectPreviewHelper", "stopPreview")
    }

    companion object{
        @JvmStatic
        fun normalizeSize(width: Int, height: Int): Pair<Int, Int> {
            var w = width
            var h = height

            if (w <= 0) {
                w = 0
            }

            if (h <= 0) {
                h = 0
            }

            if (w == 0 || h == 0) {
                h = 0
                w = 0
            }

            return Pair(w, h)
        }
    }

}
