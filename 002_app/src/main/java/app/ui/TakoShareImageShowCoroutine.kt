/*
 * Runs the reverse step of the shared-element image preview. When the index is past the first item
 * and no background is showing, it marks the background shown and refreshes the item's geometry
 * and state. It then selects the item and fades the background alpha to 0.0 before calling
 * onCompletion.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

class TakoShareImageShowCoroutine(
    private val currentIndex: Int,
    private val gallery: ContentPreviewAbility?,
    private val showState: TakoContentPreviewItem.Image,
    private val seperateBackgroundAlpha: ProgressSource<Float, AnimationValue2>,
    private val onCompletion: () -> Unit,
    private val showBackground: MutableState<Boolean>,
    private val itemGeometry: MutableState<FloatRect?>,
    private val itemState: MutableState<PreviewItemData?>
) {

    suspend fun invoke() {
        TraceLogger.begin("TakoShareImageShowViewKt@b200.TakoShareImageSharedElementPreview\$4\$1")
        try {
            // Proceeds only when currentIndex > 0 and showBackground is false. For example, index
            // 0 or an already shown background does nothing, while index 2 with no background runs
            // the sequence.
            if (!(currentIndex <= 0 || showBackground.value)) {
                // Setting the flag first means a later call sees true and skips the sequence.
                showBackground.value = true
                // Geometry and state are overwritten only with non-null values, so a null gallery
                // or missing item keeps the previous values.
                gallery?.getItem(showState.itemUUID)?.let {
                    itemGeometry.value = it
                }
                gallery?.getItemState(showState.itemUUID)?.let {
                    itemState.value = it
                }
                gallery?.setItemSelected(showState.itemUUID, true)
                // onCompletion runs only once this fade to 0.0 with tween(300) has returned.
                seperateBackgroundAlpha.animateTo(
                    0.0f,
                    AnimationSpecs.tween(300)
                )
                onCompletion()
            }
        } finally {
            TraceLogger.end("TakoShareImageShowViewKt@b200.TakoShareImageSharedElementPreview\$4\$1")
        }
    }
}
