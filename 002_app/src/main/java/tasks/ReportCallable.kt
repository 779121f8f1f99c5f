/*
 * Runs one of five background jobs, chosen by an integer kind, against an untyped target that the
 * chosen job casts to the type it needs. A caller builds the object with a target and a kind and
 * hands it to whatever executes Callables. call() then dispatches to a companion function, which
 * opens a TraceLogger section on entry and closes it as it returns. The jobs upload web info,
 * build a device payload of model, screen, storage, network and permission flags, report tablet
 * orientation and layout, send an inbox video timing event, and pass selected images to an upload
 * listener. A target that does not match its kind fails at the cast, except in the web-info job,
 * whose cast sits inside its catch.
 */
package tasks

import app.ui.BooleanRef
import app.ui.DeviceInfo
import app.ui.DeviceInfoPayload
import app.ui.ErrorLogger
import app.ui.EventTracker
import app.ui.InboxSession
import app.ui.InboxVideoPerfData
import app.ui.NetworkInfo
import app.ui.PassBackWebInfoBusiness
import app.ui.PermissionStatus
import app.ui.PermissionUtils
import app.ui.TabletPageTracker
import app.ui.TraceLogger

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity

import java.util.concurrent.Callable

import org.json.JSONObject

class ReportCallable(@JvmField var target: Any?, @JvmField val kind: Int) : Callable<Any?> {

    companion object {
        // Flags durations below zero or above ten minutes as invalid metrics
        @JvmStatic
        fun markIfOutOfRange(value: Long, invalidFlag: BooleanRef) {
            // Both bounds are inclusive, so 600000 passes and 600001 sets the flag. The flag is
            // only ever set to true and never cleared, so one bad duration marks the whole event.
            if (value < 0L || value > 600000L) {
                invalidFlag.element = true
            }
        }
        @JvmStatic
        fun asyncUploadWebInfo(callable: ReportCallable): Any? {
            TraceLogger.beginSection("AdWebPassBackWebInfo@2f57.asyncUploadWebInfo\$1")
            // The cast is inside the try, so a wrong target type is caught as well. Any Throwable
            // is reported with a fixed message and the job still returns Unit.
            try {
                (callable.target as PassBackWebInfoBusiness).uploadWebInfo()
            } catch (t: Throwable) {
                ErrorLogger.report("spark PassBackWebInfoBusiness asyncUploadWebInfo")
            }
            // endSection runs after the catch, so the trace section is closed on both the success
            // and the failure path.
            return Unit.also { TraceLogger.endSection("AdWebPassBackWebInfo@2f57.asyncUploadWebInfo\$1") }
        }
        @JvmStatic
        fun reportDeviceInfo(callable: ReportCallable): Any? {
            // The cast happens before beginSection, so a wrong target throws before any section is
            // opened.
            val context = callable.target as Context
            TraceLogger.beginSection("DeviceInfoReporter@7005.report\$1L")
            return DeviceInfoPayload().apply {
                deviceModel = DeviceInfo.getDeviceModel()
                screenSize = DeviceInfo.getScreenSize(context)
                storageInfo = DeviceInfo.getStorageInfo(context)
                network = NetworkInfo().apply {
                    type = DeviceInfo.getNetworkType(context)
                    carrier = DeviceInfo.getCarrier(context)
                }
                permissions = PermissionStatus().apply {
                    // 0 is Android's permission-granted result, and each grant is turned into 1 or
                    // 0.
                    camera = if (PermissionUtils.checkSelfPermission(context, "android.permission.CAMERA") == 0) 1 else 0
                    recordAudio = if (PermissionUtils.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) 1 else 0
                    // Write-storage is only counted below API 33; on 33 and above it is reported
                    // as 0 whether or not it is granted.
                    writeStorage = if (Build.VERSION.SDK_INT < 33 && PermissionUtils.checkSelfPermission(
                        context,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) == 0) 1 else 0
                    // The media-read flags work the other way: they are only counted on API 33 and
                    // above, and are 0 on older devices.
                    readImages =
                            if (Build.VERSION.SDK_INT >= 33 && PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0) 1 else 0
                    readVideo = if (Build.VERSION.SDK_INT >= 33 && PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0) 1 else 0
                    // 1 = full media access, 2 = only user-selected media, 0 = none
                    mediaAccess = when {
                        // A full image or video grant outranks partial selection: with
                        // user-selected and images both granted the value is 1, and with only
                        // user-selected it is 2. Below 33 the value falls back to the
                        // write-storage grant.
                        Build.VERSION.SDK_INT >= 34 -> {
                            val visualGranted = PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0
                            val imagesGranted = PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0
                            val videoGranted = PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0
                            if (imagesGranted || videoGranted) 1 else if (visualGranted) 2 else 0
                        }
                        Build.VERSION.SDK_INT == 33 -> {
                            val imagesGranted = PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0
                            val videoGranted = PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0
                            if (imagesGranted || videoGranted) 1 else 0
                        }
                        else -> if (PermissionUtils.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) 1 else 0
                    }
                    // Unlike the other permission fields, this one keeps the Boolean from Settings
                    // instead of turning it into 1 or 0.
                    canDrawOverlays = Settings.canDrawOverlays(context)
                }
            }.also { TraceLogger.endSection("DeviceInfoReporter@7005.report\$1L") }
        }
        @JvmStatic
        fun adjustTabletOrientation(callable: ReportCallable): Any? {
            TraceLogger.beginSection("TabletActivityLifecycle@1be1.onPageCreated\$1")
            // The orientation is read from the activity's current configuration and tagged
            // "on_create" before the layout is updated for the same activity.
            TabletPageTracker.reportOrientation(
                (callable.target as Activity).resources.configuration.orientation,
                callable.target as Activity,
                "on_create"
            )
            TabletPageTracker.updateLayout(callable.target as Activity)
            return Unit.also { TraceLogger.endSection("TabletActivityLifecycle@1be1.onPageCreated\$1") }
        }
        @JvmStatic
        fun reportInboxVideoPerf(callable: ReportCallable): Any? {
            TraceLogger.beginSection("InboxVideoPerfTracker@96ba.reportAsync\$1")
            // A single BooleanRef is shared by every range check below, so invalid_metrics
            // reflects all of them.
            BooleanRef().also { invalidFlag ->
                JSONObject().also { json ->
                    val data = callable.target as InboxVideoPerfData
                    // runCatching swallows any failure from put, and the event is still sent with
                    // whatever fields were added before it.
                    runCatching {
                        json.put("aid", data.aid)
                        json.put("type", data.type)
                        json.put("nid", data.nid)
                        // Example: start 1000 and API end 1500 give 500.
                        val apiAwemeCost = data.apiEndTime - data.startTime
                        markIfOutOfRange(apiAwemeCost, invalidFlag)
                        json.put("api_aweme_cost", apiAwemeCost)
                        json.put("api_aweme_status", data.apiStatus)
                        // Null error and log id are sent as empty strings rather than left out.
                        json.put("api_aweme_error", data.apiError ?: "")
                        json.put("api_aweme_log_id", data.logId ?: "")
                        // A nonzero API status means there is no video timing, so cost ends at the
                        // API end and video_cost is 0. With status 0, start 1000, API end 1500 and
                        // video end 2300, cost is 1300 and video_cost is 800.
                        if (data.apiStatus != 0) {
                            val albumCost = data.apiEndTime - data.startTime
                            markIfOutOfRange(albumCost, invalidFlag)
                            json.put("cost", albumCost)
                            json.put("video_cost", 0)
                        } else {
                            val costAll = data.videoEndTime - data.startTime
                            markIfOutOfRange(costAll, invalidFlag)
                            json.put("cost", costAll)
                            val costVideo = data.videoEndTime - data.apiEndTime
                            markIfOutOfRange(costVideo, invalidFlag)
                            json.put("video_cost", costVideo)
                        }
                        // This is written after every range check, so it sees the final state of
                        // the flag.
                        json.put("invalid_metrics", if (invalidFlag.element) 1 else 0)
                        json.put("dup_metrics", if (data.isDuplicate) 1 else 0)
                        json.put("inbox_session_id", InboxSession.sessionId ?: "")
                    }
                }.also { json -> EventTracker.onEventJson("notice_enter_video_perf", json) }
            }
            return Unit.also { TraceLogger.endSection("InboxVideoPerfTracker@96ba.reportAsync\$1") }
        }
        @JvmStatic
        fun uploadSelectedImages(callable: ReportCallable): Any? {
            TraceLogger.beginSection("ImageChooseUploadActivity@57f9.upload\$2")
            // If no upload listener is set, nothing is uploaded and the job returns null instead
            // of Unit, but the trace section is still closed. When a listener exists, the
            // activity's onImagesUploaded is passed to it as the completion callback.
            return ImageChooseUploadActivity.uploadListener?.let { listener ->
                listener.multiUploadImages(
                    (callable.target as ImageChooseUploadActivity).selectedImages,
                    (callable.target as ImageChooseUploadActivity)::onImagesUploaded
                )
                Unit
            }.also { TraceLogger.endSection("ImageChooseUploadActivity@57f9.upload\$2") }
        }
    }

    /**
     * An unknown kind returns null without opening any trace section.
     */
    override fun call(): Any? {
        return when (this.kind) {
            0 -> Companion.asyncUploadWebInfo(this)
            1 -> Companion.reportDeviceInfo(this)
            2 -> Companion.adjustTabletOrientation(this)
            3 -> Companion.reportInboxVideoPerf(this)
            4 -> Companion.uploadSelectedImages(this)
            else -> null
        }
    }
}
