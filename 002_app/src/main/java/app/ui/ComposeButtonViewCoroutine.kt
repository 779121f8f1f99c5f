package app.ui

import android.content.Context
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import online.lihon.tiktok.R

/**
 * Coroutine started when the compose button view of [scene] is created: on matching states the
 * [layout] is aligned with its anchor view and, while still empty, gets the compose button added.
 */
internal fun composeButtonViewCoroutine(
    context: Context,
    layout: FrameLayout,
    scene: RecordComposeButtonScene
): suspend CoroutineScope.() -> Unit = {
    loadChain("RecordComposeButtonScene@29a4.onCreateView\$2")
    scene.composeButtonViewModel.stateFlow().collectLatest { state ->
        loadChain("RecordComposeButtonScene@29a4.onCreateView\$2\$1")
        // Any other state leaves the layout untouched.
        if (state is StickerReadyState || state is StickerLoadingState) {
            alignToAnchor(layout, scene.sceneView.findViewById(R.id.x09))
            // The empty check keeps repeated ready or loading states from adding a second compose
            // button; alignment still runs on every such state.
            if (layout.getChildAt(0) == null) {
                val composeView = ComposeHostView(context)
                composeView.setContent { scene.ComposeButton() }
                layout.addView(composeView)
            }
        }
        endChain("RecordComposeButtonScene@29a4.onCreateView\$2\$1")
    }
    endChain("RecordComposeButtonScene@29a4.onCreateView\$2")
}
