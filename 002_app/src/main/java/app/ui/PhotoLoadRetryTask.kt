/*
 * Looks up an item by id through the aweme service and, once that item has a non-empty image list,
 * pushes it into a PostModePhotosComponent. It updates the host item's image info, the item
 * params, the pager data, the page indicator count, the level controller count and the
 * imagesLoaded flag. On a miss it builds a new task with the next retry count, stores it in the
 * component's retryLoadTask and posts it on the photo container 500 ms later. A successful load
 * clears retryLoadTask.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent
import online.lihon.tiktok.R

class PhotoLoadRetryTask(
    val awemeId: String,
    val photosComponent: PostModePhotosComponent,
    val retryCount: Int
) : Runnable {

    override fun run() {
        TraceLogger.beginSection("PostModePhotosComponent@3b97.retryLoadPhotosFromCache\$runnable\$1")
        try {
            loadPhotosFromCache()
        } catch (e: Throwable) {
            // Throwables that ExceptionFilter reports as handled are swallowed; any other
            // throwable is rethrown out of run.
            if (!ExceptionFilter.isHandled(e)) {
                // propagate non-filtered throwables
                throw e
            }
        }
        TraceLogger.endSection("PostModePhotosComponent@3b97.retryLoadPhotosFromCache\$runnable\$1")
    }

    fun loadPhotosFromCache() {
        val aweme = (pluggableSpi(IAwemeService::class.java) as IAwemeService?)
            ?.getAwemeById(awemeId)
        val photoModeImageInfo = aweme?.photoModeImageInfo
        val images = photoModeImageInfo?.imageList
        // A null service, a missing item, or a null or empty image list all count as a miss and
        // fall through to the retry logic.
        if (aweme != null && images != null && images.isNotEmpty()) {
            val targetAweme = photosComponent.hostParams.aweme
            if (targetAweme != null) {
                // Only the image info is copied onto the host's item, while itemParams takes the
                // looked-up item whole.
                targetAweme.photoModeImageInfo = aweme.photoModeImageInfo
            }

            photosComponent.itemParams.aweme = aweme

            photosComponent.pagerAdapter?.submitData(
                AwemeInfoMapper.map(aweme),
                null,
                null
            )

            photosComponent.pageIndicator?.setTotalNum(images.size)

            // The level controller is located by view id inside the page container and skipped if
            // either is absent.
            photosComponent.hostParams.getPageContainer()
                ?.findViewById<ImageLevelController>(R.id.j50)?.let {
                    it.setCount(images.size)
                }

            photosComponent.hostParams.pageViewModel.imagesLoaded.value = true
            photosComponent.retryLoadTask = null
            return
        }

        // Schedule another attempt, at most 10 in total, 500 ms apart
        val nextRetryCount = retryCount + 1
        // Example: the first task, built with retryCount 0, leads to tasks numbered 1 through 9;
        // the task numbered 9 computes 10 and schedules nothing, so retryLoadTask keeps referring
        // to that last task.
        if (nextRetryCount < 10) {
            val retryTask = PhotoLoadRetryTask(awemeId, photosComponent, nextRetryCount)
            photosComponent.retryLoadTask = retryTask
            val photoContainer = photosComponent.photoContainer
            // Without a photo container, the new task is still stored in retryLoadTask but is
            // never posted.
            if (photoContainer != null) {
                HandlerHook.viewPostDelay(photoContainer, retryTask, 500L)
            }
        }
    }
}
