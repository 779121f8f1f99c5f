/*
 * Runs after the delay chosen in FrescoImageLoader.load and ends a load that has neither succeeded
 * nor failed by then. run() wraps handleTimeout in trace markers and rethrows an error only when
 * CrashProtector.shouldCatch rejects it.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import online.lihon.tiktok.R

class LoadTimeoutTask(
    val view: ImageView,
    val key: String,
    val startTime: Long,
    val timeoutMs: Long,
    val loader: FrescoImageLoader,
    val replacePlaceholder: Boolean,
    val placeholder: Drawable?,
    val cacheFailedUrl: Boolean,
    val callback: ((Boolean) -> Unit)?
) : Runnable {
    override fun run() {
        TraceLogger.begin("UcpFrescoImageLoaderImpl@6984.load\$timeoutRunnable\$1")
        try {
            handleTimeout()
        } catch (e: Throwable) {
            if (!CrashProtector.shouldCatch(e)) {
                throw e
            }
        }
        TraceLogger.end("UcpFrescoImageLoaderImpl@6984.load\$timeoutRunnable\$1")
    }

    fun handleTimeout() {
        val currentKey = view.getTag(R.id.ucp_image_url) as? String
        val currentStartTime = view.getTag(R.id.ucp_image_start_time) as? Long
        // A finished or superseded load has a cleared or different URL tag or another start time,
        // so nothing happens.
        if (currentKey != key || currentStartTime == null || currentStartTime != startTime) return
        UcpServiceRegistry.getLogger().error {
            "[Fresco] load timeout(${timeoutMs}ms) view=${view.javaClass.simpleName} key=${FrescoImageLoader.shortKey(key)}"
        }
        // replacePlaceholder, filled from load()'s placeholderMode, keeps the current content;
        // otherwise the centered failure icon is shown.
        if (!replacePlaceholder) {
            view.scaleType = ImageView.ScaleType.CENTER
            view.setImageDrawable(placeholder)
        }
        // With the tags cleared, late success or failure callbacks of this load ignore themselves.
        view.setTag(R.id.ucp_image_url, null)
        view.setTag(R.id.ucp_image_model_url, null)
        if (!cacheFailedUrl) {
            FrescoImageLoader.failedUrls.add(key)
        }
        FrescoImageLoader.updateViewState(view)
        callback?.invoke(false)
    }
}
