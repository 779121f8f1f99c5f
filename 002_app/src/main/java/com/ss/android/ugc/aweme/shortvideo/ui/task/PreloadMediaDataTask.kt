/*
 * Requests recent photo and video media through ThumbLoaderRegistry so the first items can be
 * shown as the album icon, and cancels those requests when the given lifecycle is destroyed. run
 * calls preloadMedia. preloadMedia stops early without permission, picks request sizes from two
 * configs, then takes one of three paths: photos only, photos zipped with videos, or photos for
 * the icon plus a separate video request. Results go to showAlbumIcon, which updates
 * PublishViewModel on the main thread. Each subscription is stored in a field so onDestroy can
 * dispose it.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.task

import android.os.Looper
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.config.AlbumIconConfig
import app.ui.ExceptionFilter
import app.ui.HostActivity
import app.ui.LoaderStrategy
import app.ui.MediaGroup
import app.ui.MediaStream
import app.ui.MediaSubscription
import app.ui.PerfTracer
import app.ui.PermissionUtils
import app.ui.PhotoLoadErrorHandler
import app.ui.PreloadTask
import app.ui.ServiceKey
import app.ui.SettingsManager
import app.ui.Task
import app.ui.TaskType
import app.ui.ThumbLoaderRegistry
import app.ui.TraceLogger
import app.ui.ValueWrapper
import app.ui.VideoLoadErrorHandler
import app.ui.ViewUtils
import app.ui.ZipFunction
import app.ui.ZipLoadErrorHandler
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.setting.performance.PhotoPreloadDefaultSizeConfig
import com.ss.android.ugc.aweme.setting.performance.PhotoPreloadDowngrade

/**
 * The constructor registers this object as an observer of lifecycle, so that lifecycle's
 * ON_DESTROY decides when the loads are cancelled; taskType is supplied by the caller.
 */
class PreloadMediaDataTask(
        lifecycle: Lifecycle,
        val dataSource: HostActivity,
        val scene: Scene,
        override val taskType: TaskType) : PreloadTask(), Task, GenericLifecycleObserver {

    var loadDisposable: MediaSubscription? = null
    var photoDisposable: MediaSubscription? = null
    var iconCoverDisposable: MediaSubscription? = null
    /**
     * Bound to the main looper, so showAlbumIcon can post the view-model update from a callback
     * that runs on another thread.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    init {
        setTaskName { "PreloadMediaDataTask" }
        lifecycle.addObserver(this)
    }

    fun preloadMedia() {
        // Without permission, no request is made and every subscription field stays null, so
        // onDestroy only clears the cache.
        if (!PermissionUtils.hasPermission()) {
            return
        }
        ServiceKey.init(ViewUtils.getActivity(dataSource))
        ThumbLoaderRegistry.getInstance()
        val intConfig = PhotoPreloadDefaultSizeConfig.config
        // Sizes are chosen in this order: the default-size config if it is enabled, then the
        // downgrade config if it is enabled, otherwise 30 photos and 30 videos. Example: default
        // off, downgrade on with imageSize 20 and videoSize 0 gives (20, 0).
        val pair =  when {

            (intConfig.value as PhotoPreloadDefaultSizeConfig.Config).enable -> Pair(
                (intConfig.value as PhotoPreloadDefaultSizeConfig.Config).imageSize, (intConfig.value as PhotoPreloadDefaultSizeConfig.Config).videoSize)
            (PhotoPreloadDowngrade.config.value as PhotoPreloadDowngrade.PhotoPreloadConfig).enable -> Pair(
                (PhotoPreloadDowngrade.config.value as PhotoPreloadDowngrade.PhotoPreloadConfig).imageSize, (PhotoPreloadDowngrade.config.value as PhotoPreloadDowngrade.PhotoPreloadConfig).videoSize)
            else -> Pair(30, 30)
        }
        val (photoSize, videoSize) = pair
        // With the default config off and the downgrade config on with videoSize 0, only photos
        // are requested and no video request is made. For the (20, 0) example, 20 photos load and
        // the method returns.
        if (!(intConfig.value as PhotoPreloadDefaultSizeConfig.Config).enable) {
            val downgradeConfig = PhotoPreloadDowngrade.config
            if ((downgradeConfig.value as PhotoPreloadDowngrade.PhotoPreloadConfig).enable
                    && (downgradeConfig.value as PhotoPreloadDowngrade.PhotoPreloadConfig).videoSize == 0) {
                loadPreviewPhotos(photoSize) {
                    showAlbumIcon(it)
                }
                return
            }
        }
        // Media type 3 requests photos, 4 requests videos
        if (SettingsManager.getInstance().getBooleanValue(31744, "creative_tools_upload_icon_cover_support_video_v2", true, false)) {
            val combinePhotos: (MediaGroup) -> Unit = {
                showAlbumIcon(it)
            }
            // Both requests are combined by ZipFunction into one MediaGroup for the icon; an error
            // in either goes to ZipLoadErrorHandler.
            iconCoverDisposable = MediaStream.zip(ThumbLoaderRegistry.getInstance().requestMedia(ValueWrapper(3, photoSize, 0, false), LoaderStrategy.INSTANCE),
                    ThumbLoaderRegistry.getInstance().requestMedia(ValueWrapper(4, videoSize, 0, false), LoaderStrategy.INSTANCE),
                    ZipFunction.INSTANCE)
                    .subscribe({ combinePhotos(it) }, ZipLoadErrorHandler.INSTANCE)
        } else {
            // In this branch the icon comes from photos only.
            loadPreviewPhotos(photoSize) {
                showAlbumIcon(it)
            }
            // The video request's results are ignored by its empty consumer; only its errors reach
            // VideoLoadErrorHandler.
            photoDisposable = ThumbLoaderRegistry.getInstance()
                    .requestMedia(ValueWrapper(4, videoSize, 0, false), LoaderStrategy.INSTANCE)
                    .subscribe({ }, VideoLoadErrorHandler.INSTANCE)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Disposing stops pending callbacks from reaching showAlbumIcon after the owner is
        // destroyed; the shared registry's mediaCache is then cleared.
        loadDisposable?.dispose()
        photoDisposable?.dispose()
        iconCoverDisposable?.dispose()
        ThumbLoaderRegistry.getInstance().mediaCache.clear()
    }

    override fun run() {
        TraceLogger.beginSection("PreloadMediaDataTask@4ab2.run")
        try {
        preloadMedia()
        } catch (e: Throwable) {
            if(!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.endSection("PreloadMediaDataTask@4ab2.run")
    }

    fun showAlbumIcon(mediaGroup: MediaGroup) {
        // An empty group skips the view-model update, but the perf step below can still be
        // recorded.
        if (mediaGroup.items.isNotEmpty()) {
            val setFirstFrame = { ->
                PublishViewModel.of(dataSource).updateFirstPhoto(mediaGroup)
            }
            // On the main thread the update runs right away; otherwise it is posted through
            // mainHandler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setFirstFrame()
            } else {
                ViewUtils.post(mainHandler, Runnable { setFirstFrame() })
            }
        }
        // The step is recorded when either AlbumIconConfig check passes, whether or not the group
        // had items.
        if (AlbumIconConfig.isEnabled() ||  AlbumIconConfig.isSupported()) PerfTracer.instance.step("tool_performance_show_album_icon", "setFirstPhoto")
    }

    fun loadPreviewPhotos(limit: Int, consumer: (MediaGroup) -> Unit) {
        // Each call overwrites loadDisposable, so onDestroy disposes only the latest photo
        // subscription.
        loadDisposable = ThumbLoaderRegistry.getInstance()
                .requestMedia(ValueWrapper(3, limit, 0, false), LoaderStrategy.INSTANCE)
                .subscribe({ consumer(it) }, PhotoLoadErrorHandler.INSTANCE)
    }

    override fun isDelayed(): Boolean = false

    /**
     * Returning true makes RecordTaskManager run this task at once when the priority experiment is
     * off.
     */
    override fun runsImmediately(): Boolean = true

    /**
     * Only ON_DESTROY is acted on; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }
}
