/*
 * Applies a loaded background bitmap and an optional mask color to a card cell, as a two-parameter
 * suspend block. invoke builds a fresh instance through create and runs its body at once with
 * Unit. The body makes no suspending call, so it finishes in that single run. It checks the cell's
 * current background url first, so a result from an older request is dropped and cannot overwrite
 * a newer image.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.slash.cell.card.SlashMultipleImgCardCell
import coroutine.ContinuationImplBase

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.slash.cell.card.SlashMultipleImgCardCell\$bindBackgroundWithColorMask\$2\$onCompleted\$1\$1",
    f = "SlashMultipleImgCardCell.kt",
    l = [],
    m = "invokeSuspend",
)
class CardBackgroundApplyBlock(
    @JvmField val cell: SlashMultipleImgCardCell,
    @JvmField val url: String,
    @JvmField val imageView: SmartImageView,
    @JvmField val bitmap: Bitmap?,
    @JvmField val color: Int?,
    completion: ContinuationHandle<in CardBackgroundApplyBlock>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("SlashMultipleImgCardCell@4c18.bindBackgroundWithColorMask\$2\$onCompleted\$1\$1")
        SuspendIntrinsics.coroutineSuspended()
        ResultFailures.throwOnFailure(result)

        // Only apply if this request is still for the current bg url
        if (cell.currentBgUrl != url) {
            // The early return also closes the trace section opened above, so begin and end stay
            // paired on every path out of the body.
            TraceLogger.end("SlashMultipleImgCardCell@4c18.bindBackgroundWithColorMask\$2\$onCompleted\$1\$1")
            return Unit
        }

        imageView.setImageBitmap(bitmap)
        cell.setFrameVisible(true)

        val maskColor = color
        // A null color means no mask. The shared bgMask is hidden rather than left showing a color
        // from an earlier bind over the new image.
        if (maskColor != null) {
            cell.bgMask?.setBackgroundColor(maskColor)
            cell.bgMask?.show()
        } else {
            cell.bgMask?.hide()
        }

        TraceLogger.end("SlashMultipleImgCardCell@4c18.bindBackgroundWithColorMask\$2\$onCompleted\$1\$1")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as ContinuationHandle<*>) as ContinuationImplBase).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: ContinuationHandle<*>): ContinuationHandle<Unit> {
        return CardBackgroundApplyBlock(
            cell,
            url,
            imageView,
            bitmap,
            color,
            completion as ContinuationHandle<in CardBackgroundApplyBlock>,
        ) as ContinuationHandle<Unit>
    }
}
