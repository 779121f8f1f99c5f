/*
 * Runs the entry sequence of the shared-element image preview. It captures the item's geometry and
 * state from the gallery and waits on the background alpha source. It then collects a derived
 * state built from model until that collection returns. Finally it shows the background, deselects
 * the item and fades the alpha to 1.0 before calling onCompletion.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import kotlin.jvm.internal.AwS515S0100000_12_I1

class TakoShareImageEnterCoroutine(
    private val gallery: ContentPreviewAbility?,
    private val showState: TakoContentPreviewItem.Image,
    private val seperateBackgroundAlpha: ProgressSource<Float, AnimationValue2>,
    private val onCompletion: () -> Unit,
    private val itemGeometry: MutableState<FloatRect?>,
    private val itemState: MutableState<PreviewItemData?>,
    private val model: MutableState<PackedValue?>,
    private val showBackground: MutableState<Boolean>
) {

    suspend fun invoke() {
        TraceLogger.begin("TakoShareImageShowViewKt@b200.TakoShareImageSharedElementPreview\$3\$1")
        try {
            // With a null gallery both values are set to null here rather than left unchanged.
            itemGeometry.value = gallery?.getItem(showState.itemUUID)
            itemState.value = gallery?.getItemState(showState.itemUUID)
            // The collection below starts only after this await on the alpha source returns.
            seperateBackgroundAlpha.awaitIdle(0.0f)
            val throttler = MutableStates.derived(AwS515S0100000_12_I1(model, 231))
            // collectLatest suspends this coroutine, so the background and animation steps wait
            // until the collection completes.
            collectLatest(throttler, ImagePreviewSuspendLambda(null))
            showBackground.value = true
            // The item is marked not selected once the background is shown.
            gallery?.setItemSelected(showState.itemUUID, false)
            val now = 1.0f
            val spec = AnimationSpecs.tween(300)
            // onCompletion runs only after this animation to 1.0 with tween(300) returns. If the
            // coroutine is cancelled or throws first, it is skipped.
            seperateBackgroundAlpha.animateTo(
                now,
                spec
            )
            onCompletion()
        } finally {
            TraceLogger.end("TakoShareImageShowViewKt@b200.TakoShareImageSharedElementPreview\$3\$1")
        }
    }
}
