/*
 * Builds the group chat sticker view through IGroupChatStickerApi and forwards its sticker-added
 * callback to the IElementCallback given at construction.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.infinisticker.IElementCallback
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.IGroupChatStickerApi

class GroupChatStickerProvider(
    val sceneFlow: IElementCallback,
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
        // When provideApi returns null, no view is created and null goes back to the caller.
        if (api != null) {
            // The trailing lambda runs sceneFlow.onStickerAdded; the interaction host, listener
            // registry and overlay arguments are not passed to the api.
            return api.createGroupChatSticker(
                context,
                container,
                overlayContainer,
                lifecycleOwner,
                vibratorPool
            ) { sceneFlow.onStickerAdded() }
        }
        return null
    }
}
