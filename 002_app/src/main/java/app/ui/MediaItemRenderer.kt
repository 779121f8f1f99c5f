/*
 * Renders one lazy item for the media at a given index and picks a video or image composable by
 * resource type. Each call remembers three callbacks in their own groups: one writes a preview
 * target into scrollRequest, one forwards event strings to onEvent and one writes a float into
 * onLongPress. Both branches receive a selection flag computed from selectedIndex. Only the video
 * branch also gets showBadge.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine

class MediaItemRenderer(
    val mediaList: List<SocMediaResource>,
    val onEvent: (String) -> Unit,
    val callbacks: Size,
    val previewEngine: PurePreviewMediaEngine,
    val showBadge: Boolean,
    val selectedIndex: State<Int>,
    val scrollRequest: MutableState<MediaPreviewTarget>,
    val onLongPress: MutableFloatState
) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val resource = ListProtector.get(mediaList, index)
        if (resource.isVideo()) {
            // Each branch opens a replace group with its own key. When a cell switches between
            // video and image, its remembered lambdas are dropped rather than picked up by the
            // other branch.
            composer.startReplaceGroup(1087570728)
            // Reading selectedIndex.value here makes this item recompose when the selection moves.
            // With selectedIndex at 3, only the item at index 3 gets true.
            val isSelected = selectedIndex.value == index
            composer.startReplaceGroup(5004770)
            val previewState = scrollRequest
            var previewValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (previewValue === empty) {
                // This lambda is remembered once with no key. Later calls keep the first lambda,
                // which captured whichever scrollRequest instance was passed at that time.
                previewValue = { target: MediaPreviewTarget -> previewState.value = target }
                composer.updateRememberedValue(previewValue)
            }
            val onPreview = previewValue as (MediaPreviewTarget) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val eventChanged = composer.changed(onEvent)
            val eventHandler = onEvent
            var eventValue = composer.rememberedValue()
            // The wrapper is rebuilt whenever onEvent differs from the last composition, so
            // forwarded strings reach the current handler. Between such changes the same lambda
            // instance is passed down.
            if (eventChanged || eventValue === empty) {
                eventValue = { value: String -> eventHandler(value) }
                composer.updateRememberedValue(eventValue)
            }
            val onItemEvent = eventValue as (String) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val floatState = onLongPress
            var fractionValue = composer.rememberedValue()
            if (fractionValue === empty) {
                // Like the preview setter, this is created once and keeps the onLongPress instance
                // it first captured.
                fractionValue = { fraction: Float -> floatState.floatValue = fraction }
                composer.updateRememberedValue(fractionValue)
            }
            val onFraction = fractionValue as (Float) -> Unit
            composer.endReplaceGroup()
            VideoMediaItem(
                resource,
                onPreview,
                onItemEvent,
                onFraction,
                isSelected,
                callbacks,
                previewEngine,
                false,
                showBadge,
                composer,
                3120,
                128
            )
            // This closes the video group opened above. Group starts and ends must balance within
            // each branch.
            composer.endReplaceGroup()
        } else {
            // This branch repeats the same three remembered callbacks. ImageMediaItem takes no
            // showBadge, and the selection comparison is passed inline.
            composer.startReplaceGroup(1088141066)
            composer.startReplaceGroup(5004770)
            val previewState = scrollRequest
            var previewValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (previewValue === empty) {
                previewValue = { target: MediaPreviewTarget -> previewState.value = target }
                composer.updateRememberedValue(previewValue)
            }
            val onPreview = previewValue as (MediaPreviewTarget) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val eventChanged = composer.changed(onEvent)
            val eventHandler = onEvent
            var eventValue = composer.rememberedValue()
            if (eventChanged || eventValue === empty) {
                eventValue = { value: String -> eventHandler(value) }
                composer.updateRememberedValue(eventValue)
            }
            val onItemEvent = eventValue as (String) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val floatState = onLongPress
            var fractionValue = composer.rememberedValue()
            if (fractionValue === empty) {
                fractionValue = { fraction: Float -> floatState.floatValue = fraction }
                composer.updateRememberedValue(fractionValue)
            }
            val onFraction = fractionValue as (Float) -> Unit
            composer.endReplaceGroup()
            ImageMediaItem(
                resource,
                onPreview,
                onItemEvent,
                onFraction,
                callbacks,
                selectedIndex.value == index,
                previewEngine,
                composer,
                3120
            )
            // This closes the image group, mirroring the video branch.
            composer.endReplaceGroup()
        }
    }
}
