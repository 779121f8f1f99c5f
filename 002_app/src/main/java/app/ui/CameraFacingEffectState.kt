/*
 * Applies a sticker's camera-facing requirement when a recorded state is recovered. matches picks
 * events whose effect is camera-facing, and onEnter restores the back cert and turns the camera
 * switch back on. onRecover applies the facing tag at once, or defers it through a
 * CameraFacingCallback while no camera is counted.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import com.ss.android.ugc.effectmanager.effect.model.Effect

class CameraFacingEffectState(
    private val cameraController: CameraControllerApi,
    private val effectSource: StickerPanelPresenter,
    private val cameraSwitch: CameraApi2,
    private val frontCertProvider: () -> Cert,
    private val backCertProvider: () -> Cert,
) : RecordStateHandler() {
    override fun matches(event: RecoverEvent): Boolean =
        StickerUtils.isCameraFacing(event.effect)

    override fun onEnter() {
        cameraController.setCert(backCertProvider())
        cameraSwitch.setSwitchEnabled(true)
    }

    override fun onRecover(context: RecordContext, event: RecoverEvent) {
        // With zero cameras the tag is applied later by the registered callback; otherwise it is
        // applied now.
        if (cameraController.cameraCount() == 0) {
            cameraController.addCallback(CameraFacingCallback(this))
        } else {
            applyCameraFacingTag()
        }
    }

    fun applyCameraFacingTag() {
        val change = effectSource.getViewModel().getEffectChangeLive().value as EffectChangeEvent?
        val oldEffect: Effect? = change?.oldEffect
        val newEffect: Effect? = change?.newEffect
        // Acts when the old and new effects differ in camera-facing status, or when both carry the
        // same effect id, as when one sticker is applied again.
        if ((StickerUtils.isCameraFacing(oldEffect) != StickerUtils.isCameraFacing(newEffect)) || oldEffect?.effectId == newEffect?.effectId) {
            val tags = newEffect!!.tags
            // camera_front is checked before camera_back; with neither tag, null is passed as the
            // facing and the front cert is still used.
            val isFront = when {
                tags.contains("camera_front") -> true
                tags.contains("camera_back") -> false
                else -> null
            }
            cameraController.applyFacing(true, isFront, frontCertProvider())
            cameraSwitch.setSwitchEnabled(false)
        }
    }
}
