/*
 * Function object that opens the sticker download dialog for an effect and returns the service's
 * result. While the host's panel visibility flow reads true, it returns null instead.
 */
package app.ui

import android.content.DialogInterface
import android.os.Handler
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent

class StickerDownloadAction(private val host: StickerLogicComponent) : Function3<Effect, Handler, DialogInterface.OnDismissListener, Any?>{
    override fun invoke(effect: Effect, uiHandler: Handler, onDismissListener: DialogInterface.OnDismissListener): Any? {
        if (host.panelVisibilityFlow.currentValue() == true){
            return null
        }
        // The same AIGC check fills both of the last two arguments.
        return ServiceLocator5.getInstance().getStickerDialogService().showDialog(effect, onDismissListener, uiHandler, host.stickerNotifier, true, 
            StickerUtils.isAigcEffect(effect), StickerUtils.isAigcEffect(effect))
    }
}
