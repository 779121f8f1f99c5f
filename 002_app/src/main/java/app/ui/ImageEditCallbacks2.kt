package app.ui

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS117S1200000_23_I1

class ImageEditCallbacks2(
    val scene: ImageEditRootScene,
) : EffectPanelCallback2 {

    override fun onStickerSelect(effect: Effect?, extra: String?) {
        scene.textStickerController?.select(effect, extra)
    }

    override fun onStickerAdd(effect: Effect, extra: String) {
        if (SettingsManager2.get().getBoolean(31744, "studio_customer_sticker_add_box_error", true, true)) {
            val page = scene.currentPage
            if (page != null) {
                page.runOnEnd(AwS117S1200000_23_I1(scene, effect, extra, 4))
                return
            }
        }
        scene.applyEffect(effect, extra)
    }

    override fun onStart() {
        scene.textStickerController?.onStart()
        ContainerUnwrapper.unwrap(scene).findDiContainer()
            ?.getOrNull(null, EditSecondPageState::class.java)
            ?.dispatch(AFwS191S0000000_23_I1.`get$arr$`(433))
    }

    override fun onStop() {
        scene.textStickerController?.onStop()
        ContainerUnwrapper.unwrap(scene).findDiContainer()
            ?.getOrNull(null, EditSecondPageState::class.java)
            ?.dispatch(AFwS191S0000000_23_I1.`get$arr$`(434))
    }
}
