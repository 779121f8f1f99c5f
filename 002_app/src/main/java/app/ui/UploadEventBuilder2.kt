/*
 * Collects one upload's analytics fields as string attributes and sends them as a dm_camera_upload
 * event when finish is called. Setters write into a concurrent map and return the builder for
 * chaining. Booleans are stored as "1" or "0", and the nullable string setters skip null or empty
 * values. start and markUploadStart stamp two start times, which finish turns into durations.
 * finish also removes this builder from the monitor's active map by uuid, unless the event is
 * marked as a prepublish.
 */
package app.ui

import com.ss.android.ugc.aweme.performance.MediaUploadPerformanceMonitor
import java.util.concurrent.ConcurrentHashMap

internal class UploadEventBuilder2(private val uuid: String): UploadEventBuilder {

    /**
     * A ConcurrentHashMap, which refuses null keys and values. The nullable setters below filter
     * out nulls before putting.
     */
    val attributes = ConcurrentHashMap<String, String>()
    /**
     * Stamped by start. finish reports the time since this stamp as
     * total_time_cost_include_wait_time.
     */
    private var startTimeWithWait: Long? = null
    /**
     * Stamped by markUploadStart. finish reports the time since this stamp as total_time_cost.
     */
    private var uploadStartTime: Long? = null


    /**
     * Calling start again overwrites the earlier stamp.
     */
    override fun start(): UploadEventBuilder {
        startTimeWithWait = System.currentTimeMillis()
        return this
    }

    override fun setAuthTimeCost(ms: Long): UploadEventBuilder {
        attributes["auth_time_cost"] = ms.toString()
        return this
    }

    override fun setFileSize(size: Long): UploadEventBuilder {
        attributes["file_size"] = size.toString()
        return this
    }

    override fun setVideoDuration(duration: Long): UploadEventBuilder {
        attributes["video_duration"] = duration.toString()
        return this
    }

    override fun setScene(scene: SendScene): UploadEventBuilder {
        attributes["scene"] = scene.scene
        return this
    }

    override fun setErrorCode(errorCode: Int): UploadEventBuilder {
        attributes["error_code"] = errorCode.toString()
        return this
    }

    override fun setSkipCompile(skip: Boolean): UploadEventBuilder {
        attributes["skip_compile"] = if (skip) "1" else "0"
        return this
    }

    override fun setUploadFileSize(size: Long): UploadEventBuilder {
        attributes["upload_file_size"] = size.toString()
        return this
    }

    override fun setCoverExtractTimeCost(cost: Long): UploadEventBuilder {
        attributes["cover_extract_time_cost"] = cost.toString()
        return this
    }

    override fun setUploadTimeCost(ms: Long): UploadEventBuilder {
        attributes["upload_time_cost"] = ms.toString()
        return this
    }

    override fun setCompileTimeCost(ms: Long): UploadEventBuilder {
        attributes["compile_time_cost"] = ms.toString()
        return this
    }

    override fun setResult(success: Boolean): UploadEventBuilder {
        attributes["result"] = if (success) "1" else "0"
        return this
    }

    override fun setMediaType(type: MediaType): UploadEventBuilder {
        attributes["media_type"] = type.type
        return this
    }

    /**
     * A null or empty value leaves any earlier value in place rather than clearing it; the setters
     * below follow the same rule.
     */
    fun setEffectHandlerType(type: String?): UploadEventBuilder {
        if (!type.isNullOrEmpty()) {
            attributes["effect_handler_type"] = type
        }
        return this
    }

    fun setEnterMethod(method: String?): UploadEventBuilder {
        if (!method.isNullOrEmpty()) {
            attributes["enter_method"] = method
        }
        return this
    }

    fun setEdited(edited: Boolean): UploadEventBuilder {
        attributes["is_edited"] = if (edited) "1" else "0"
        return this
    }

    fun setPropId(propId: String?): UploadEventBuilder {
        if (!propId.isNullOrEmpty()) {
            attributes["prop_id"] = propId
        }
        return this
    }

    fun setEffectHandlerTypeActive(type: String?): UploadEventBuilder {
        if (!type.isNullOrEmpty()) {
            attributes["effect_handler_type_active"] = type
        }
        return this
    }

    fun setContentSource(source: String?): UploadEventBuilder {
        if (!source.isNullOrEmpty()) {
            attributes["content_source"] = source
        }
        return this
    }

    override fun setFromRecord(fromRecord: Boolean): UploadEventBuilder {
        attributes["from_record"] = if (fromRecord) "1" else "0"
        return this
    }

    override fun setFailState(state: app.ui.FailState): UploadEventBuilder {
        attributes["fail_state"] = state.state
        return this
    }

    override fun setFailReason(reason: String): UploadEventBuilder {
        attributes["fail_reason"] = reason
        return this
    }

    override fun setPreheatUsed(used: Boolean): UploadEventBuilder {
        attributes["is_preheat_used"] = if (used) "1" else "0"
        return this
    }

    override fun setPrepublishUsed(used: Boolean): UploadEventBuilder {
        attributes["is_prepublish_used"] = if (used) "1" else "0"
        return this
    }

    override fun setPrepublish(used: Boolean): UploadEventBuilder {
        attributes["is_prepublish"] = if (used) "1" else "0"
        return this
    }

    /**
     * Unlike the optional setters, this stores any string, including an empty one.
     */
    fun setMediaTaskId(taskId: String): UploadEventBuilder {
        attributes["media_task_id"] = taskId
        return this
    }

    override fun markUploadStart(): UploadEventBuilder {
        uploadStartTime = System.currentTimeMillis()
        return this
    }

    /**
     * Each duration is added only if its start was stamped. Example: markUploadStart at 1000 ms
     * and finish at 1750 ms gives total_time_cost "750".
     */
    override fun finish() {
        val finalStartTime = uploadStartTime
        if (null != finalStartTime) {
            val uploadTimeCostInMilliseconds = System.currentTimeMillis() - finalStartTime
            attributes["total_time_cost"] = uploadTimeCostInMilliseconds.toString()
        }
        val tmpStartTime = startTimeWithWait
        if (null != tmpStartTime) {
            val costInMilliseconds = System.currentTimeMillis() - tmpStartTime
            attributes["total_time_cost_include_wait_time"] = costInMilliseconds.toString()
        }
        // For prepublish events with the debug flag on, a missing result, upload_time_cost or
        // fail_state is filled with a success default. Values that are already set are kept.
        if (attributes.containsKey("is_prepublish") && attributes["is_prepublish"] == "1" && UploadDebugFlags.isEnabled) {
            if (attributes["result"] == null) {
                attributes["result"] = "1"
            }
            if (attributes["upload_time_cost"] == null) {
                attributes["upload_time_cost"] = "0"
            }
            if (attributes["fail_state"] == null) {
                attributes["fail_state"] = FailState.NONE.state
            }
        }
        val eventSender = AnalyticsParams.eventSender()
        // The second log argument is false only when result is exactly "0"; a missing result gives
        // true.
        CameraLogger.info("dm_camera_upload ${attributes.toString()}", attributes["result"] != "0")
        eventSender.sendEvent(
            "dm_camera_upload",
            attributes
        )
        // Prepublish builders stay in activeMonitors after their event is sent, and only the
        // others are removed by uuid.
        if (attributes.containsKey("is_prepublish") && attributes["is_prepublish"] == "1") {
            return
        }
        MediaUploadPerformanceMonitor.activeMonitors.remove(uuid)
    }
}
