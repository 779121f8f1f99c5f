/*
 * Loads album media into the picker view model in up to two stages. A first-screen warm-up's
 * buckets are published at once. Unless the warm-up reports it is finished, a full query follows,
 * and each result goes to onAllMediaResourcesLoaded. Both stages use the media types, GIF and
 * live-photo switches from the picker's loading strategy.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun SocialMediaPickerViewModel.loadMediaResources(isThoughtAlbumUI: Boolean) {
    // When the flag is false, the list's filter is cleared, bucket state is republished,
    // thoughtAlbumUI becomes true and nothing is loaded.
    if (!isThoughtAlbumUI) {
        mediaResourceListWithFilter = mediaResourceListWithFilter.copy(filter = NoFilter)
        mediaBucketList = buckets
        _mediaBucketListLiveData.value = mediaBucket
        thoughtAlbumUI.value = true
        return
    }
    dataLoadTracker?.let { tracker ->
        tracker.creationId = pickerParams?.creativeInfo?.creationId ?: ""
        // A negative begin time means unset, so only the first call records one.
        if (tracker.loadBeginTime < 0L) {
            tracker.loadBeginTime = SystemClock.elapsedRealtime()
        }
    }
    albumLoading.value = true
    // 先获取首屏的媒体数据
    val warmUpResult = albumOptimize().warmUpFirstScreenMediaResources(
        supportMediaTypes = pickerConfig.mediaLoadingStrategy.supportMediaType,
        supportGif = pickerConfig.mediaLoadingStrategy.supportGif,
        supportLivePhoto = pickerConfig.mediaLoadingStrategy.supportLivePhoto,
        contentResolver = contentResolver,
    )

    warmUpResult?.let {
        updateMediaBucketList(it.mediaBuckets)
        if (it.isFinished) {
            return
        }
    }

    // 查询全量媒体
    val albumPreloader = albumOptimize()
    val mediaTypes = pickerConfig.mediaLoadingStrategy.supportMediaType
    val supportGif = pickerConfig.mediaLoadingStrategy.supportGif
    val supportLivePhoto = pickerConfig.mediaLoadingStrategy.supportLivePhoto
    val resolver = contentResolver
    // The query runs on the IO dispatcher while collection stays in the caller's context.
    flow {
        emitAll(albumPreloader.queryAllMediaResources(mediaTypes, supportGif, supportLivePhoto, resolver))
    }
        .flowOn(Dispatchers.IO)
        .collect { onAllMediaResourcesLoaded(it) }
}
