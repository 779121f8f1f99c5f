/*
 * Groups the callbacks a video crop screen uses: commands for crop, scale, move, cancel, play and
 * ratio mode changes, plus mask animation and display hooks.
 */
package app.ui

import android.graphics.RectF
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.vesdk.VESize

/**
 * The get-prefixed members return the size, video rectangle, scale, transform and model. All other
 * members are commands that return Unit.
 */
data class VideoCropActions(
    val onCrop: () -> Unit,
    val onScale: (scaleFactor: Float) -> Unit,
    // receives x, y and a flag
    val onMove: TriFunction<Float, Float, Boolean, Unit>,
    val onCancel: () -> Unit,
    val getInitSize: () -> VESize?,
    val getVideoRect: () -> RectF?,
    val getPreviewScaleWithRatio: (Float) -> Float,
    val getScale: () -> Float,
    val getTransform: () -> Pair<Float, Float>?,
    val getVideo2StickerModel: () -> Video2StickerModel,
    val updatePreviewMaskRatio: (screenWidth: Boolean, scale: Float) -> Unit,
    val onAnimationEnd: (isOpen: Boolean) -> Unit,
    val maskViewCropAnim: (isOpen: Boolean, scale: Float) -> Unit,
    val showPreviewMaskView: () -> Unit,
    val play: (isPlay: Boolean) -> Unit,
    val updateRatioMode: (mode: Int, byUser: Boolean) -> Unit
)
