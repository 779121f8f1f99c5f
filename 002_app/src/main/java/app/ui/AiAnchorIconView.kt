/*
 * Adds two icon setters to the action icon view. One loads a UrlModel sized by its aspect ratio
 * and reports load timing to the AI live service's image monitor. The other loads a plain URL
 * string into a fixed 64dp square. Both follow the inherited attach rule by queuing themselves
 * until the layout exists, and both give the icon a 2dp round outline.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.services.external.ImageMonitorParams
import com.ss.android.ugc.aweme.services.external.aiLiveService

class AiAnchorIconView(context: Context) : ActionIconView(context, null, 0) {

    companion object {
        const val DEFAULT_STYLE3 = 0
    }

    fun setAiIcon(url: UrlModel?) {
        if (url == null) return

        if (!attached) {
            pendingSetting.offer {
                setAiIcon(url)
            }
            return
        }

        // The height is derived from the image ratio, as in the parent's icon setters, and falls
        // back to 64dp if the division throws.
        val width = 64.0f.dpToPx(context)
        val height = try {
            (url.height * 64 / url.width).toFloat().dpToPx(context)
        } catch (e: Exception) {
            64.0f.dpToPx(context)
        }
        val layoutParams = iconView.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        ViewUtils.updateLayoutParams(iconView, layoutParams)
        // The start time is captured before the request is built, and the monitor reads it through
        // a lambda under the "anchor_panel" tag. When aiLiveService is null, no monitor listener
        // is set and the load still proceeds.
        val startTime = System.currentTimeMillis()
        ImageLoader.load(url.toNetWorkImageModel()).apply {
            bitmapConfig = Bitmap.Config.ARGB_8888
            into(iconView)
            useAnimation = true
            monitorListener = aiLiveService?.provideImageMonitorListener(ImageMonitorParams(
                "anchor_panel",
                { startTime },
                { context }
            ))
        }.also { ViewUtils.submit(it) }
        iconView.clipToOutline = true
        iconView.outlineProvider = RoundOutlineProvider(DensityUtils2.toPx(2))
    }

    fun setUrlIcon(url: String?) {
        if (url == null) return

        if (!attached) {
            pendingSetting.offer {
                setUrlIcon(url)
            }
            return
        }
        // A raw URL carries no size, so both sides use 64dp.
        val layoutParams = iconView.layoutParams
        layoutParams.width = 64.0f.dpToPx(context).toInt()
        layoutParams.height = 64.0f.dpToPx(context).toInt()
        ViewUtils.updateLayoutParams(iconView, layoutParams)
        ImageLoader.loadUrl(url).apply {
            bitmapConfig = Bitmap.Config.ARGB_8888
            into(iconView)
            useAnimation = true
        }.also { ViewUtils.submit(it) }
        iconView.clipToOutline = true
        iconView.outlineProvider = RoundOutlineProvider(DensityUtils2.toPx(2))
    }
}
