/*
 * After a 300 ms pause, shows a two-second tip popup centered on the transformed bounds of the
 * holder's view, placed 25 dp below that center. It returns without showing anything when the
 * holder has no anchor, no view, or no first time stamp for its track. Each of those early returns
 * ends the trace section begun at the start, as does the normal path.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.RectF
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp
import kotlinx.coroutines.delay
import online.lihon.tiktok.R

/**
 * 表情滑块消失动画结束后，延迟展示提示气泡
 */
class EmojiDisappearAnimJob(private val holder: ProgressHolder2) {

    suspend fun run() {
        TraceLogger.begin("EmojiSliderConsumptionAnimUtil@10b9.getEmojiDisappearAnim\$1\$1\$onAnimationEnd\$1")
        delay(300L)

        holder.anchor ?: run {
            TraceLogger.end("EmojiSliderConsumptionAnimUtil@10b9.getEmojiDisappearAnim\$1\$1\$onAnimationEnd\$1")
            return
        }

        val view = holder.view ?: run {
            TraceLogger.end("EmojiSliderConsumptionAnimUtil@10b9.getEmojiDisappearAnim\$1\$1\$onAnimationEnd\$1")
            return
        }

        // Only the first stamp of the track supplies the scale and rotation.
        val relatedTrack = TrackUtils.stamps(holder.trackId)
        val trackData = relatedTrack?.let { ListUtils3.getAt(0, it) } as NormalTrackTimeStamp?
        if (trackData == null) {
            TraceLogger.end("EmojiSliderConsumptionAnimUtil@10b9.getEmojiDisappearAnim\$1\$1\$onAnimationEnd\$1")
            return
        }

        val scale = trackData.scale
        val rotation = trackData.rotation
        val borderView = view

        val bannerConfig = PopupBuilder3(holder.context)
        val bannerData = bannerConfig.config
        bannerData.gravity = PopupPosition.BOTTOM
        bannerConfig.text = holder.context.getString(R.string.tti)
        bannerData.duration = 2000L
        bannerConfig.setTextColor(DarkModeChecker.resolve(R.attr.a11, holder.context))

        // The first stamp must carry a scale, because the !! operator throws on null.
        val floatScale = scale!!
        val bounds = RectF(0.0f, 0.0f, borderView.width.toFloat(), borderView.height.toFloat())
        val matrix = Matrix()
        // Scales, then rotates, the view's own rectangle around its pivot, so bounds becomes the
        // axis-aligned box of the transformed view in local coordinates. For example, a 100×50
        // view scaled by 2 about (50,25) maps to (-50,-25,150,75), whose center stays at (50,25).
        matrix.postScale(floatScale, floatScale, borderView.pivotX, borderView.pivotY)
        matrix.postRotate(rotation, borderView.pivotX, borderView.pivotY)
        matrix.mapRect(bounds)

        val tipX = bounds.centerX()
        val tipY = bounds.centerY()
        val location = IntArray(2)
        borderView.getLocationOnScreen(location)

        // Adding the view's on-screen origin turns the local center into screen coordinates for
        // the popup position.
        val tipCenterX = tipX + location[0].toFloat()
        val tipCenterY = tipY + location[1].toFloat()

        bannerConfig.setPosition(
            tipCenterX.toInt(),
            tipCenterY.toInt() + DimenUtils.toPx(DimensionUtils.dp(25))
        )

        val banner = bannerConfig.build()
        banner.addListener(DismissListener())
        banner.show()
        TraceLogger.end("EmojiSliderConsumptionAnimUtil@10b9.getEmojiDisappearAnim\$1\$1\$onAnimationEnd\$1")
    }
}
