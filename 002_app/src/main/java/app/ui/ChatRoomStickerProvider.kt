/*
 * Builds the group chat sticker view through IGroupChatStickerApi, wiring its sticker-added
 * callback to the coordinator passed in.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.IGroupChatStickerApi

class ChatRoomStickerProvider(
    val apiFacade: EffectSessionCoordinator,
) : StickerProvider {

    override fun createStickerView(
        context: Context,
        container: FrameLayout,
        overlayContainer: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        interactionHost: StickerInteractionHost,
        listenerRegistry: IEffectListenerRegistry,
        overlay: TransformAnalyzer4,
        vibratorPool: BarrageVibratorPool,
    ): IEffectInstanceObserver? {
        val api = IGroupChatStickerApi.provideApi()
        // When provideApi returns null, no view is built and the caller receives null.
        if (api != null) {
            // Only the context, both containers, the lifecycle owner and the vibrator pool are
            // passed on; the trailing lambda calls apiFacade.onStickerAdded.
            return api.createGroupChatSticker(
                context,
                container,
                overlayContainer,
                lifecycleOwner,
                vibratorPool
            ) { apiFacade.onStickerAdded() }
        }
        return null
    }
}
