/*
 * Function object that shows an effect's sticker preview inside the given parent view through the
 * dialog service. While the host's panel visibility flow reads true, it returns null and shows
 * nothing.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent

class StickerPreviewAction(private val host: StickerLogicComponent) : Function2<Effect, ViewGroup, Any?> {
    override fun invoke(effect: Effect, parent: ViewGroup): Any? {
        if (host.panelVisibilityFlow.currentValue() == true){
            return null
        }
        return ServiceLocator5.getInstance().getStickerDialogService().showInView(effect, parent, host.stickerNotifier)
    }
}
