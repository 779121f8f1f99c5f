package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlinx.coroutines.CoroutineScope

class TextStickerFlattener(
    val labels: Map<Int, String>,
    val models: List<TextStickerModel>,
    val editorSession: EditorSession,
    val text: String,
    val bitmap: Bitmap,
    scope: LifecycleCoroutineScope,
    val area: RectF,
    val view: View,
    val enabled: Boolean,
    val activity: Activity,
    val resultCallback: ResultCallback,
) {

    var cachedSize: Pair<Int, Int>? = null

    val flattenMode: Int = FlattenModeConfig.mode

    val scope: CoroutineScope = scope

    // 仅在 flattenMode < 0 时创建
    val primaryLazy: Lazy<Any?>? = if (flattenMode < 0) lazy(AwS526S0100000_23_I1(this, 88)) else null

    val secondaryLazy: Lazy<Any?>? = if (flattenMode < 0) lazy(AwS526S0100000_23_I1(this, 87)) else null

    val sizeLazy: Lazy<Any?>? = if (flattenMode < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(57)) else null

    @Suppress("UNCHECKED_CAST")
    fun sizePair(): Pair<Int, Int> {
        if (flattenMode < 0) {
            return sizeLazy!!.value as Pair<Int, Int>
        }

        var pair = cachedSize

        if (pair == null) {
            pair = Pair(ImageRatioUtils.defaultWidth, ImageRatioUtils.sessionFlag)
            cachedSize = pair
        }

        return pair
    }

    companion object {

        fun removeTextBitmapTracks(editorSession: EditorSession) {
            val model: NLEModel = editorSession.model()
            val tracks = model.tracks
            val removeList = ArrayList<NLETrack>()

            for (track in tracks) {
                val id = "COMMENT_IMAGE_EDIT_FLATTEN"
                val value = track.getExtra(id)

                if (value == "TEXT_BITMAP") {
                    removeList.add(track)
                }
            }

            for (track in removeList) {
                model.removeTrack(track)
            }

            editorSession.refresh()
        }

        fun computeSrcRect(
            clipRect: Rect,
            bitmap: Bitmap,
            sizeRect: Rect
        ): Rect {
            val sizeWidth = sizeRect.width()
            val targetWidth = if (sizeWidth < 1) 1 else sizeWidth
            val sizeHeight = sizeRect.height()
            val targetHeight = if (sizeHeight < 1) 1 else sizeHeight

            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height

            val ratio = bitmapWidth.toFloat() / bitmapHeight.toFloat()
            val targetRatio = targetWidth.toFloat() / targetHeight.toFloat()

            val scale = Math.min(
                targetWidth.toFloat() / bitmapWidth,
                targetHeight.toFloat() / bitmapHeight
            )

            val adjustedWidth: Float
            val adjustedHeight: Float
            val offsetX: Float
            val offsetY: Float

            if (ratio > targetRatio) {
                adjustedWidth = targetWidth.toFloat()
                adjustedHeight = adjustedWidth / ratio
                offsetX = 0f
                offsetY = (targetHeight - adjustedHeight) / 2
            } else {
                adjustedHeight = targetHeight.toFloat()
                adjustedWidth = ratio * adjustedHeight
                offsetX = (targetWidth - adjustedWidth) / 2
                offsetY = 0f
            }

            val left = Math.max(clipRect.left.toFloat(), offsetX)
            val top = Math.max(clipRect.top.toFloat(), offsetY)
            val right = Math.min(clipRect.right.toFloat(), offsetX + adjustedWidth)
            val bottom = Math.min(clipRect.bottom.toFloat(), offsetY + adjustedHeight)

            val srcLeft = clamp(
                ((left - offsetX) / scale).toInt(),
                0,
                bitmapWidth - 1
            )

            val srcTop = clamp(
                ((top - offsetY) / scale).toInt(),
                0,
                bitmapHeight - 1
            )

            val srcRight = clamp(
                ((right - offsetX) / scale).toInt(),
                1,
                bitmapWidth
            )

            val srcBottom = clamp(
                ((bottom - offsetY) / scale).toInt(),
                1,
                bitmapHeight
            )

            val result = Rect(srcLeft, srcTop, srcRight, srcBottom)

            if (result.width() <= 0) {
                result.right = result.left + 1
            }
            if (result.height() <= 0) {
                result.bottom = result.top + 1
            }

            return result
        }
    }
}
