/*
 * Measures two phases of template music loading, the music model download and the music file
 * download, and sends one performance event when reportSuccess or reportFailure is called. Each
 * start callback stores a wall-clock start time. The matching success or failure callback turns
 * that into a duration and records the outcome flag. Both report methods read those fields as they
 * stand, so phase callbacks must arrive before the report to be counted. Both reports log under
 * the same event name, and total duration is measured from the createdAt value given to the
 * constructor.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

/**
 * 音乐下载追踪监听器
 * 用于追踪音乐元数据下载（music model）和音乐文件下载（music file）的状态和耗时
 */
class MusicDownloadTracker(
    private val createdAt: Long,
    private val templateInfo: MusicSource,
    private val musicId: String,
    private val musicUrl: String,
    private val musicPostUnavailable: Int
) : MusicDownloadListener {

    // 元数据下载状态
    private var modelDownloadSuccess: Boolean? = null
    /**
     * A value of -1 is what gets reported as the model duration if the model phase never ended. A
     * null success flag means the phase did not finish.
     */
    private var modelStartTime: Long = -1L
    private var modelDuration: Long = -1L

    // 文件下载状态
    private var fileDownloadSuccess: Boolean? = null
    private var fileStartTime: Long = -1L
    private var fileDuration: Long = -1L

    /**
     * Status changes are ignored; only the start, success and failure callbacks feed the report.
     */
    override fun onStatusChanged(status: Int) {
        // 不处理状态变化
    }

    override fun onFileDownloadStart() {
        fileStartTime = System.currentTimeMillis()
    }

    override fun onFileDownloadSuccess() {
        // The duration is measured from fileStartTime. It is only a real interval when
        // onFileDownloadStart ran first; otherwise the base is still -1.
        fileDuration = ElapsedTimer.elapsedSince(fileStartTime)
        fileDownloadSuccess = true
    }

    override fun onFileDownloadFailure() {
        fileDuration = ElapsedTimer.elapsedSince(fileStartTime)
        fileDownloadSuccess = false
    }

    override fun onModelDownloadStart() {
        modelStartTime = System.currentTimeMillis()
    }

    override fun onModelDownloadSuccess(music: AVMusic) {
        modelDuration = ElapsedTimer.elapsedSince(modelStartTime)
        modelDownloadSuccess = true
    }

    override fun onModelDownloadFailure(error: Exception) {
        modelDuration = ElapsedTimer.elapsedSince(modelStartTime)
        modelDownloadSuccess = false
    }

    /**
     * Success report: status is 0, has_cache follows isCache, and the phase fields are filled from
     * whatever the listener callbacks recorded before this call.
     */
    override fun reportSuccess(music: AVMusic?, downloadPath: String?, isCache: Boolean, isFullDownload: Boolean) {
        LoggerC.log(LogTag2.DEFAULT, "mob downloadTemplateMusic success")
        val rp = EventParams3()
            .appendInt(0, "status")
            .appendLong(ElapsedTimer.elapsedSince(createdAt), "duration")
            .appendString("template_id", templateInfo.templateId)
            .appendString("template_type", templateInfo.templateType?.let { CategoryNames.typeName(it) })
            .appendString("music_id", musicId)
            .appendString("music_url", musicUrl)
            .appendInt(musicPostUnavailable, "music_post_unavailable")
            .appendInt(if (isCache) 1 else 0, "has_cache")
            .appendInt(
                if (SettingsManager2.getInstance().getBoolean(31744, "studio_download_cc_music_concurrent", true, false)) {
                    1
                } else {
                    0
                },
                "is_concurrent"
            )
            .appendString("scene_name", templateInfo.sceneName)
            .appendInt(if (fileDownloadSuccess == true) 0 else 1, "music_file_download_status")
            .appendInt(if (modelDownloadSuccess == true) 0 else 1, "music_model_download_status")
            .appendLong(fileDuration, "music_file_download_duration")
            .appendLong(modelDuration, "music_model_download_duration")
        EventTracker2.onEvent("tool_performance_template_music_download", rp.params)
    }

    /**
     * Failure report: status is 1, the error code and message are added, and has_cache is always
     * 0. Both outcomes share one event name and are told apart by status.
     */
    override fun reportFailure(code: Int?, msg: String?) {
        LoggerC.log(LogTag2.DEFAULT, "mob downloadTemplateMusic failure")
        val rp = EventParams3()
            .appendInt(1, "status")
            .appendInteger(code, "error_code")
            .appendString("error_msg", msg)
            .appendLong(ElapsedTimer.elapsedSince(createdAt), "duration")
            .appendString("template_id", templateInfo.templateId)
            .appendString("template_type", templateInfo.templateType?.let { CategoryNames.typeName(it) })
            .appendString("music_id", musicId)
            .appendString("music_url", musicUrl)
            .appendInt(musicPostUnavailable, "music_post_unavailable")
            .appendInt(0, "has_cache")
            .appendInt(
                if (SettingsManager2.getInstance().getBoolean(31744, "studio_download_cc_music_concurrent", true, false)) {
                    1
                } else {
                    0
                },
                "is_concurrent"
            )
            .appendString("scene_name", templateInfo.sceneName)
            .appendInt(if (fileDownloadSuccess == true) 0 else 1, "music_file_download_status")
            .appendInt(if (modelDownloadSuccess == true) 0 else 1, "music_model_download_status")
            .appendLong(fileDuration, "music_file_download_duration")
            .appendLong(modelDuration, "music_model_download_duration")
        EventTracker2.onEvent("tool_performance_template_music_download", rp.params)
    }
}
