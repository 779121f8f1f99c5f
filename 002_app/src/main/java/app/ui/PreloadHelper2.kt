/*
 * Starts video, live-photo and image preloads for feed items. Each entry point returns at once
 * when isPreloadDisabled holds, re-posts itself to BackgroundExecutor when called on the main
 * looper, validates the item and then claims a key in preloadedAwemeIds, so each item is preloaded
 * once per kind: the aid for video, aid plus _live_ and the frame index for each live photo frame,
 * aid plus _img for images. Keys are claimed before the work, so a preload that fails or bails out
 * later is not retried.
 */
package app.ui

import android.os.Looper
import android.util.LruCache
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import java.util.Collections

object PreloadHelper2 {

  /**
   * Synchronized because the entry points run on background threads; this object only adds to it.
   */
  val preloadedAwemeIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

  val isPreloadDisabled: Boolean
    get() {
      val isPreloadDisabled = PreloadFeatureFlag.lazyFlag.value
      // Preload is off only when the flag is set and the RECENT feed filter is not enabled.
      return isPreloadDisabled && !FeedFilterManager.instance.isFilterEnabled(FilterType.RECENT)
    }

  fun preloadVideo(preloadSizeKB: Int, aweme: Aweme?, channelId: String) {
    if (isPreloadDisabled) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
      BackgroundExecutor.getExecutor()
              .execute(
                      Runnable {
                        preloadVideo(preloadSizeKB, aweme, channelId)
                      }
              )
      return
    }
    if (aweme == null) return
    if (aweme.video == null) return
    // Photo-mode items also need music to be preloaded.
    if (!isPhotoMode(aweme)) {
    } else {
      val music = aweme.music
      if (music == null) return
    }
    val aid = aweme.aid ?: return
    // 预加载size不大于0则不预加载
    if (preloadSizeKB <= 0) return
    // The size check runs first, so a zero-size call does not use up the aid.
    if (!preloadedAwemeIds.add(aid)) return
    // KB to bytes: 512 becomes 524288.
    val preloadSize = preloadSizeKB * 1024
    try {
      // Trims the item's own bitRate list to its first entry, changing the shared Aweme.
      aweme.video?.bitRate =
              aweme.video?.bitRate?.let { if (aweme.video != null) it.take(1) else null }
      val VIDEO_TASK_PRIORITY = PreloadConstants.PRELOAD_TASK_PRIORITY_DEFAULT
      val PRELOAD_CONFIG = PreloadConfig(PreloadMode.Normal, channelId)
      var callback = PreloadNoopCallback.callback
      AudioPreloader.preload(
              aweme,
              PreloadCallback3(
                      preloadSize,
                      VIDEO_TASK_PRIORITY,
                      PRELOAD_CONFIG,
                      callback,
              )
      )
    } catch (e: Exception) {
      Logger5.logException(e)
    }
  }

  fun preloadLivePhoto(photoFrameIndex: Int, aweme: Aweme, channelId: String) {
    if (PreloadHelper2.isPreloadDisabled) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
      BackgroundExecutor.getExecutor()
              .execute(
                      Runnable {
                        preloadLivePhoto(photoFrameIndex, aweme, channelId)
                      }
              )
      return
    }
    val photoModeImageInfo = aweme.photoModeImageInfo ?: return
    val imageList = photoModeImageInfo.imageList
    if (imageList.isNullOrEmpty() ||
                    photoFrameIndex < 0 ||
                    photoFrameIndex >= imageList.size
    ) {
      return
    }
    val livePhotoStruct =
            ListProtector.get(imageList, photoFrameIndex).livePhotoStruct ?: return
    val videoModel = livePhotoStruct.videoModel ?: return
    val aid = aweme.aid ?: return
    if (!preloadedAwemeIds.add(aid + "_live_" + photoFrameIndex)) return
    try {
      // The video model's sourceId is overwritten with the live photo vid before an address is
      // picked.
      videoModel.sourceId = livePhotoStruct.livePhotoVid

      // ProperPlayAddrFlags chooses between AudioPreloader.selectPlayAddr and the model's
      // properPlayAddr; a null address ends here with the key already claimed.
      val properPlayAddr: VideoUrlModel? =
              if (ProperPlayAddrFlags.useProperAddr) {
                AudioPreloader.selectPlayAddr(videoModel)
              } else {
                videoModel.properPlayAddr ?: (null as VideoUrlModel?)
              }
      if (properPlayAddr == null) return
      val cache: LruCache<String, SimVideoUrlModel> = AudioPreloader.urlModelCache
      DownloadManager.getInstance()
              .addPreloadTask(
                      PlayUrlConverter.convert(properPlayAddr)
              )
    } catch (e: Exception) {
      Logger5.logException(e)
    }
  }

  fun preloadImages(
          aweme: Aweme,
          maxCountLimit: Int,
          priority: ImagePriority,
          channelId: String,
  ) {
    if (isPreloadDisabled) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
      BackgroundExecutor.getExecutor()
              .execute(
                      Runnable {
                        preloadImages(aweme, maxCountLimit, priority, channelId)
                      }
              )
      return
    }
    if (maxCountLimit <= 0) return
    val imageList: List<PhotoModeImageUrlModel> =
            aweme.photoModeImageInfo?.imageList ?: emptyList()
    val imageCount = imageList.size
    if (imageCount <= 0) return
    val aid = aweme.aid ?: return
    if (!preloadedAwemeIds.add(aid + "_img")) return
    // A missing application context also returns after the key is claimed.
    val context = Holder.getApplicationContext() ?: return
    // Preloads indices 0 to min(limit, count) - 1; a limit of 3 with 5 images gives 0..2.
    ImagePreloadDispatcher.preloadImages(
            ImagePreloadMode.DEFAULT,
            channelId,
            context,
            aweme,
            0..(minOf(maxCountLimit, imageCount) - 1),
            priority,
    )
  }
}
