/*
 * When attached, registers a store overlay jump handler on hybrid kit params, handing it the kit
 * reference, overlay container, assem, jump event and result callback.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreOverlayAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixJumpLynxEvent

class StoreOverlayAttacher(
    val kitRef: ValueRef<KitView>,
    val overlayLayout: FrameLayout,
    val overlayAssem: StoreOverlayAssem,
    val jumpEvent: StoreMixJumpLynxEvent,
    val onJumpResult: (Boolean, String?) -> Unit
) : EventHandlerBase() {
    override fun attach(event: KitParams) {
        val handler = StoreOverlayJumpHandler(
            span = kitRef,
            container = overlayLayout,
            assem = overlayAssem,
            event = jumpEvent,
            onJumpResult = onJumpResult
        )
        // The handler is always built but registered only on hybrid params; for any other params
        // type it is dropped.
        if (event is HybridParams) {
            event.registerHandler(handler)
        }
    }
}
