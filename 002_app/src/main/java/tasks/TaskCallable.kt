/*
 * Runs one of ten background jobs, chosen by an integer kind, against an untyped target, in the
 * same way as ReportCallable. call() dispatches to a companion function that casts the target as
 * it needs and wraps its work in a TraceLogger section. The jobs copy and unzip live-camera
 * assets, load media lists for two image-choose screens, start a cold-start task after login, run
 * photo preload tasks, send search and notice-detail analytics events, and drive a preloader's
 * state. The result depends on the job: a Boolean success flag, a media list, true, Unit or null.
 * Callers must therefore know the kind to make sense of what call() returns.
 */
package tasks

import app.ui.AnalyticsService
import app.ui.ComplianceGate
import app.ui.EventTracker
import app.ui.FeedSwitchState
import app.ui.InitSource
import app.ui.Logger
import app.ui.LiveCameraResManager
import app.ui.NoticeDetailPerfData
import app.ui.PhotoPreloadTask
import app.ui.PreloadTriggerLoadTask
import app.ui.ResourceUtils
import app.ui.SearchFirstState
import app.ui.StringBuilderUtils
import app.ui.TraceLogger

import android.content.res.AssetManager

import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.fe.method.ImageChooseActivity
import com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.DynamicSearchFragment
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.fragment.SearchTabFragment
import com.ss.android.ugc.aweme.services.IExternalService

import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

import org.json.JSONException
import org.json.JSONObject

class TaskCallable(@JvmField var target: Any?, @JvmField val kind: Int) : Callable<Any?> {

    companion object {
        @JvmStatic
        fun loadLiveCameraResources(callable: TaskCallable): Any? {
            // The cast comes before beginSection, so a wrong target throws before the section
            // opens.
            val instance = callable.target as LiveCameraResManager
            TraceLogger.beginSection("LiveCameraResManager@5b6f.loadResources\$2L")
            return run {
                // Starts true, and any IOException in any of the three passes turns it false. An
                // IOException never stops a loop, so the remaining resources are still processed.
                var success = true
                Logger.info("LiveCameraResManager", "start load resources")
                val assetManager: AssetManager = ResourceUtils.getAppContext().getAssets()
                val zipEffects: Array<String> = LiveCameraResManager.zipResNames
                // First pass: copy each zip asset into resDir under its own name.
                for (zipResName in zipEffects) {
                    try {
                        val dstPath = LiveCameraResManager.resDir + File.separator + zipResName
                        val copyTo = StringBuilderUtils.release(StringBuilderUtils.obtain().append(dstPath))
                        LiveCameraResManager.copyAsset(zipResName, copyTo, assetManager)
                    } catch (e: IOException) {
                        // The failure is recorded on the instance's errorInfo as well as logged,
                        // so callers can learn why success came back false.
                        instance.errorInfo.put("copy_res_file_error", e.toString())
                        Logger.error("LiveCameraResManager", e)
                        success = false
                    }
                }
                val singleEffects: Array<String> = LiveCameraResManager.singleResNames
                // Second pass: copy the single (non-zip) assets into the same directory.
                for (jsonResName in singleEffects) {
                    try {
                        val dstPath = LiveCameraResManager.resDir + File.separator + jsonResName
                        val copyTo = StringBuilderUtils.release(StringBuilderUtils.obtain().append(dstPath))
                        LiveCameraResManager.copyAsset(jsonResName, copyTo, assetManager)
                    } catch (e: IOException) {
                        instance.errorInfo.put("copy_res_file_error", e.toString())
                        Logger.error("LiveCameraResManager", e)
                        success = false
                    }
                }
                // The unzip pass reads zipResNames again, so only archives are extracted. It runs
                // after both copy passes, so each archive has already been copied into resDir when
                // unzipRes is called.
                val allEffects: Array<String> = LiveCameraResManager.zipResNames
                for (zipResName2 in allEffects) {
                    try {
                        LiveCameraResManager.unzipRes(zipResName2)
                    } catch (e: IOException) {
                        instance.errorInfo.put("unzip_res_file_error", e.toString())
                        Logger.error("LiveCameraResManager", e)
                        success = false
                    }
                }
                Logger.info("LiveCameraResManager", "finish load resources")
                // The value of the run block, and so the job's result, is this Boolean.
                success
            }.also { TraceLogger.endSection("LiveCameraResManager@5b6f.loadResources\$2L") }
        }
        @JvmStatic
        fun loadImageChooseMedia(callable: TaskCallable): Any? {
            TraceLogger.beginSection("ImageChooseActivity@dd41.loadData\$1")
            // The external service is looked up on every call, and the media list it returns is
            // the job's result.
            val service = ServiceManager.get().getService(IExternalService::class.java)
            val result = service.infoService().getMediaLoaderImages(callable.target as ImageChooseActivity)
            TraceLogger.endSection("ImageChooseActivity@dd41.loadData\$1")
            return result
        }
        @JvmStatic
        fun initFriendsLoginTask(callable: TaskCallable): Any? {
            TraceLogger.beginSection("FriendsTabDelegateServiceImpl@af9f.initialize\$observerGetter\$1\$1\$1")
            // When the gate is enabled, the shared analytics service runs the cold-start task and
            // the target is never cast. Otherwise the target must be a FeedSwitchState, whose V2
            // task is run with false.
            if (ComplianceGate.isEnabled()) {
                AnalyticsService.instance.runColdStartTask(InitSource.LOGIN_SUCCESS)
            } else {
                (callable.target as FeedSwitchState).runColdStartTaskV2(
                    false,
                    InitSource.LOGIN_SUCCESS
                )
            }
            return Unit.also { TraceLogger.endSection("FriendsTabDelegateServiceImpl@af9f.initialize\$observerGetter\$1\$1\$1") }
        }
        @JvmStatic
        fun triggerDetailPhotoPreload(callable: TaskCallable): Any? {
            TraceLogger.beginSection("DetailBufferPhotoStrategy@1464.triggerPreload\$1\$1")
            (callable.target as PhotoPreloadTask).run()
            // Returns true whenever run() returns normally; its outcome is not checked.
            return true.also { TraceLogger.endSection("DetailBufferPhotoStrategy@1464.triggerPreload\$1\$1") }
        }
        @JvmStatic
        fun triggerPhotoPreload(callable: TaskCallable): Any? {
            TraceLogger.beginSection("PhotoStrategy@221a.triggerPreload\$1\$1")
            (callable.target as PhotoPreloadTask).run()
            // Same as the detail preload job, for the other strategy's task.
            return true.also { TraceLogger.endSection("PhotoStrategy@221a.triggerPreload\$1\$1") }
        }
        @JvmStatic
        fun reportSearchMob(callable: TaskCallable): Any? {
            TraceLogger.beginSection("DynamicSearchFragment@f924.mobRefreshData\$1")
            val params = JSONObject()
            try {
                params.put("key_word", (callable.target as DynamicSearchFragment).keyword())
                // enterFrom is set from enterSource: "search_history" and "search_sug" pass
                // through, and any other value, including null, becomes "normal_search".
                if ((callable.target as DynamicSearchFragment).enterSource == "search_history") {
                    (callable.target as DynamicSearchFragment).enterFrom = "search_history"
                } else if ((callable.target as DynamicSearchFragment).enterSource == "search_sug") {
                    (callable.target as DynamicSearchFragment).enterFrom = "search_sug"
                } else {
                    (callable.target as DynamicSearchFragment).enterFrom = "normal_search"
                }
                // A JSONException from either put skips the rest of the try, and the event is then
                // sent with whatever params hold.
                params.put("enter_from", (callable.target as DynamicSearchFragment).enterFrom)
            } catch (e: JSONException) {
            }
            // The fragment's search type becomes the label of the "search" event.
            val eventType = (callable.target as DynamicSearchFragment).searchType()
            val mob = MobClick.obtain()
            mob.setEventName("search")
            mob.setLabelName(eventType)
            mob.setJsonObject(params)
            EventTracker.onEvent(mob)
            return Unit.also { TraceLogger.endSection("DynamicSearchFragment@f924.mobRefreshData\$1") }
        }
        @JvmStatic
        fun reportNoticeDetailPerf(callable: TaskCallable): Any? {
            TraceLogger.beginSection("NoticeDetailPerfTracker@6cda.reportAsync\$1")
            val params = JSONObject().also { json ->
                val data = callable.target as NoticeDetailPerfData
                // Each cost is a difference of timestamps with no range check. Example: start 0,
                // API start 100, API end 400 and render end 900 give cost 900, api_cost 300 and
                // render_cost 500. A failing put is swallowed, and the event is still sent.
                runCatching {
                    json.put("type", data.type)
                    json.put("digg_type", data.diggType)
                    json.put("group_type", data.groupType)
                    json.put("nid", data.nid)
                    json.put("cost", data.renderEndTime - data.startTime)
                    json.put("api_cost", data.apiEndTime - data.apiStartTime)
                    json.put("api_status", data.apiStatus)
                    json.put("log_id", data.logId)
                    json.put("render_cost", data.renderEndTime - data.apiEndTime)
                }
            }
            EventTracker.onEventJson("notice_enter_detail_perf", params)
            return Unit.also { TraceLogger.endSection("NoticeDetailPerfTracker@6cda.reportAsync\$1") }
        }
        @JvmStatic
        fun runPreloadTask(callable: TaskCallable): Any? {
            TraceLogger.beginSection("PreloadTrigger\$LoadTask@6d1b.run\$1L")
            (callable.target as PreloadTriggerLoadTask).trigger.let { task ->
                try {
                    // The state is set to 1 before preloading, to 4 after preload returns, and to
                    // 3 if any Exception is thrown. An Error is not caught and propagates out.
                    task.updateState(1)
                    task.preloadService.getPreloader().preload(task.preloadKey, task.preloadParams)
                    task.updateState(4)
                } catch (e: Exception) {
                    task.updateState(3)
                }
            }
            // Returns null on both the success and the failure path, so the outcome is only
            // visible through the task's state.
            return null.also { TraceLogger.endSection("PreloadTrigger\$LoadTask@6d1b.run\$1L") }
        }
        @JvmStatic
        fun loadImageChooseUploadMedia(callable: TaskCallable): Any? {
            TraceLogger.beginSection("ImageChooseUploadActivity@57f9.loadData\$1")
            val service = ServiceManager.get().getService(IExternalService::class.java)
            // Same lookup as loadImageChooseMedia, with the upload activity as the target.
            val result = service.infoService().getMediaLoaderImages(callable.target as ImageChooseUploadActivity)
            TraceLogger.endSection("ImageChooseUploadActivity@57f9.loadData\$1")
            return result
        }
        @JvmStatic
        fun reportSearchStartRefresh(callable: TaskCallable): Any? {
            TraceLogger.beginSection("SearchTabFragment@75c6.mobStartRefreshData\$1")
            // Each pair holds (value, key)
            EventTracker.onEventPairs(
                "search_start_refresh_data",
                (if ((callable.target as SearchTabFragment).searchType() == "general_search") "general"
                else (callable.target as SearchTabFragment).searchType()) to "search_type",
                (callable.target as SearchTabFragment).pageIndex to "page_index",
                (callable.target as SearchTabFragment).enterMethod to "enter_method",
                SearchFirstState.isFirstSearch to "is_first_search"
            )
            return Unit.also { TraceLogger.endSection("SearchTabFragment@75c6.mobStartRefreshData\$1") }
        }
    }

    /**
     * An unknown kind returns null without opening any trace section.
     */
    override fun call(): Any? {
        return when (this.kind) {
            0 -> Companion.loadLiveCameraResources(this)
            1 -> Companion.loadImageChooseMedia(this)
            2 -> Companion.initFriendsLoginTask(this)
            3 -> Companion.triggerDetailPhotoPreload(this)
            4 -> Companion.triggerPhotoPreload(this)
            5 -> Companion.reportSearchMob(this)
            6 -> Companion.reportNoticeDetailPerf(this)
            7 -> Companion.runPreloadTask(this)
            8 -> Companion.loadImageChooseUploadMedia(this)
            9 -> Companion.reportSearchStartRefresh(this)
            else -> null
        }
    }
}
