/*
 * Snapshot of crop preview state: model, selected track and slot, play position, canvas size and
 * materials. Holders for invalidation and touch enabling default to null.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class CropPreviewStates(
    val updateNleModel: ValueHolder2<NLEModel> = ValueHolder2(NLEModel()),
    val currentSelectSlot: Pair<NLETrack, NLETrackSlot>? = null,
    val currentPlayProcess: Long = 0L,
    val canvasSize: Pair<Float, Float> = 0f to 0f,
    val materials: List<MaterialPanel> = emptyList(),
    val notifyInvalidate: ValueHolder2<Unit>? = null,
    val enableTouchEvent: ValueHolder2<Boolean>? = null,
)
