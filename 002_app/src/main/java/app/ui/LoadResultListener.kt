/*
 * Receives the outcome of one request attempt made by FrescoImageLoader.startImageRequest and
 * carries all of that attempt's settings. Success and failure both check the view's URL and
 * start-time tags first, ignoring superseded or finished loads. A failure within both the retry
 * list and the timeout schedules a RetryLoadRunnable with the same settings; otherwise the load
 * ends, its tags are cleared and false is reported. Submit, release, cancel and
 * intermediate-failure events are ignored.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

class LoadResultListener(
    val attempt: Int,
    val background: Int,
    val startTime: Long,
    val timeoutMs: Long,
    val placeholder: Drawable,
    val errorDrawable: Drawable?,
    val loadingDrawable: Drawable,
    val scaleType: ImageView.ScaleType,
    val view: ImageView,
    val loader: FrescoImageLoader,
    val url: String,
    val retryDelays: List<Long>,
    val retryTasks: MutableList<Runnable>?,
    val callback: ((Boolean) -> Unit)?,
    val isPlaceholder: Boolean,
    val placeholderMode: Boolean,
    val replacePlaceholder: Boolean,
    val cacheFailedUrl: Boolean
) : ImageLoadListener {
    override fun onSubmit(uri: Uri, ext: ImageInfo3) {
    }

    override fun onRelease(uri: Uri, ext: View) {
    }

    override fun onCancel(uri: Uri) {
    }

    override fun onSuccess(uri: Uri, ext: View, info: ImageInfo3?, anim: Animatable?) {
        val currentKey = view.getTag(R.id.ucp_image_url) as? String
        val currentStartTime = view.getTag(R.id.ucp_image_start_time) as? Long
        // The start time matters as well as the URL: two loads of the same URL on one view differ
        // only by start time.
        if (currentKey == url && currentStartTime == startTime) {
            val duration = System.currentTimeMillis() - startTime
            // Restores the target scale type after the CENTER used for the failure icon.
            view.scaleType = scaleType
            if (anim == null) {
                view.setTag(R.id.ucp_image_animatable, null)
            } else {
                // Storing the animation lets the next load() on this view stop it first.
                view.setTag(R.id.ucp_image_animatable, anim)
            }
            val animatable = view.getTag(R.id.ucp_image_animatable) as? Animatable
            // When the loader supplied no Animatable, the drawable itself is started if it is
            // animatable.
            if (animatable != null) {
                animatable.start()
            } else {
                (view.drawable as? Animatable)?.start()
            }
            UcpServiceRegistry.getLogger().debug {
                "[Fresco] display ok attempt=$attempt key=${FrescoImageLoader.shortKey(
                    url
                )} duration=${duration}ms"
            }
            // Success removes the URL from failedUrls, so later loads no longer open with the
            // failure icon.
            FrescoImageLoader.failedUrls.remove(url)
            FrescoImageLoader.updateViewState(view)
            callback?.invoke(true)
            // Clearing the URL tag ends this load, so the pending LoadTimeoutTask and any later
            // callback fail the guard.
            view.setTag(R.id.ucp_image_url, null)
        }
    }

    override fun onFailure(uri: Uri, ext: View, throwable: Throwable?) {
        val currentKey = view.getTag(R.id.ucp_image_url) as? String
        val currentStartTime = view.getTag(R.id.ucp_image_start_time) as? Long
        if (currentKey != url || currentStartTime == null || currentStartTime != startTime) return
        val elapsed = System.currentTimeMillis() - startTime
        // Example: with five delays, attempts 0 to 4 may retry, but only while elapsed stays under
        // timeoutMs; with an empty list, the first failure is final.
        val hasRemainingRetry = attempt < retryDelays.size
        val hasTimeLeft = elapsed < timeoutMs
        if (hasRemainingRetry && hasTimeLeft) {
            // The delay is the entry at index attempt, e.g. 1000 ms for attempt 0.
            val delay = (ListProtector.get(retryDelays, attempt) as Number).toLong()
            UcpServiceRegistry.getLogger().debug {
                "[Fresco] load fail, retry in ${delay}ms (attempt=${attempt + 1}) key=${FrescoImageLoader.shortKey(
                    url
                )}"
            }
            val retry =
                RetryLoadRunnable(attempt, background, startTime, timeoutMs, placeholder, errorDrawable,
                    loadingDrawable, scaleType, view, loader, url, retryDelays, retryTasks, callback,
                    placeholderMode, replacePlaceholder, cacheFailedUrl, isPlaceholder )
            // Tracked in retryTasks next to the timeout task when that list exists.
            retryTasks?.add(retry)
            HandlerHook.viewPostDelay(view,retry, delay)
            return
        }
        view.setTag(R.id.ucp_image_url, null)
        view.setTag(R.id.ucp_image_model_url, null)
        UcpServiceRegistry.getLogger().error {
            "[Fresco] display final fail view=${view.javaClass.simpleName} key=${FrescoImageLoader.shortKey(
                url
            )} msg=${throwable?.javaClass?.simpleName}:${throwable?.message}"
        }
        // The URL is recorded for later loads unless isPlaceholder is set.
        if (!isPlaceholder) {
            FrescoImageLoader.failedUrls.add(url)
        }
        FrescoImageLoader.updateViewState(view)
        callback?.invoke(false)
    }

    override fun onIntermediateFailure(uri: Uri, throwable: Throwable?) {
    }
}
