/*
 * Carries the request for an auto-cut server task. It holds the source, asset infos as a JSON
 * string, and ids for the video, creation, AI creation, clip and pick. It also holds the scene,
 * task type, prompt, timeout, an optional CommonParentTaskInput, a zip URL, content and shooting
 * details, total duration and theme. It extends TaskRequest, and toString, equals and hashCode
 * each use the same nineteen fields in declaration order. extra, timeOutSecond and aiCreationId
 * are var and can change after construction.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.SerializedName
import app.ui.TaskRequest
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput

class AutoCutServerTaskInput(
    @SerializedName("source")
    val source: Source? = null,
    @SerializedName("asset_infos_json")
    val assetInfosJson: String = "",
    @SerializedName("vid")
    val vid: String = "",
    @SerializedName("creation_id")
    val creationId: String = "",
    @SerializedName("business_scene")
    val businessScene: String = "",
    @SerializedName("task_type")
    val taskType: String = "",
    @SerializedName("prompt_text")
    val promptText: String = "",
    @SerializedName("extra")
    var extra: String = "",
    @SerializedName("time_out_second")
    var timeOutSecond: Long? = null,
    @SerializedName("commonParentTaskInput")
    val commonParentTaskInput: CommonParentTaskInput? = null,
    @SerializedName("ai_creation_id")
    var aiCreationId: String = "",
    @SerializedName("zip_url")
    val zipUrl: String = "",
    @SerializedName("content_type")
    val contentType: String = "",

    @SerializedName("content_source")
    val contentSource: String = "",
    @SerializedName("shoot_way")
    val shootWay: String = "",
    @SerializedName("total_duration_ms")
    val totalDurationMs: Long = 0L,
    @SerializedName("theme_str")
    val themeStr: String = "",

    @SerializedName("clip_id")
    val clipId: String? = null,

    @SerializedName("pick_id")
    val pickId: String = "",

    ) : TaskRequest() {
    /**
     * Prints every field in full, including assetInfosJson, promptText and extra, so the string
     * grows with the JSON payload.
     */
    override fun toString(): String {
        return "AutoCutServerTaskInput(source=$source, assetInfosJson=$assetInfosJson, vid=$vid, creationId=$creationId, businessScene=$businessScene, taskType=$taskType, promptText=$promptText, extra=$extra, timeOutSecond=$timeOutSecond, commonParentTaskInput=$commonParentTaskInput, aiCreationId=$aiCreationId, zipUrl=$zipUrl, contentType=$contentType, contentSource=$contentSource, shootWay=$shootWay, totalDurationMs=$totalDurationMs, themeStr=$themeStr, clipId=$clipId, pickId=$pickId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoCutServerTaskInput) return false

        if (source != other.source) return false
        if (assetInfosJson != other.assetInfosJson) return false
        if (vid != other.vid) return false
        if (creationId != other.creationId) return false
        if (businessScene != other.businessScene) return false
        if (taskType != other.taskType) return false
        if (promptText != other.promptText) return false
        if (extra != other.extra) return false
        // timeOutSecond is a Long?, so null and 0L are unequal here even though both add 0 to
        // hashCode.
        if (timeOutSecond != other.timeOutSecond) return false
        if (commonParentTaskInput != other.commonParentTaskInput) return false
        if (aiCreationId != other.aiCreationId) return false
        if (zipUrl != other.zipUrl) return false
        if (contentType != other.contentType) return false
        if (contentSource != other.contentSource) return false
        if (shootWay != other.shootWay) return false
        if (totalDurationMs != other.totalDurationMs) return false
        if (themeStr != other.themeStr) return false
        if (clipId != other.clipId) return false
        if (pickId != other.pickId) return false

        return true
    }

    /**
     * extra, timeOutSecond and aiCreationId are var and take part in this hash. Changing one after
     * the input is stored as a hash key or set element changes its hash, and the entry can then no
     * longer be found by it.
     */
    override fun hashCode(): Int {
        // source relies on Kotlin's nullable hashCode returning 0 for null; the other nullable
        // fields below get the same result through ?: 0.
        var result = source.hashCode()
        result = 31 * result + assetInfosJson.hashCode()
        result = 31 * result + vid.hashCode()
        result = 31 * result + creationId.hashCode()
        result = 31 * result + businessScene.hashCode()
        result = 31 * result + taskType.hashCode()
        result = 31 * result + promptText.hashCode()
        result = 31 * result + extra.hashCode()
        result = 31 * result + (timeOutSecond?.hashCode() ?: 0)
        result = 31 * result + (commonParentTaskInput?.hashCode() ?: 0)
        result = 31 * result + aiCreationId.hashCode()
        result = 31 * result + zipUrl.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + contentSource.hashCode()
        result = 31 * result + shootWay.hashCode()
        // Long.hashCode folds the high 32 bits into the low ones by XOR. For a duration below 2^32
        // ms, such as 5000, the hash is the value itself, 5000.
        result = 31 * result + totalDurationMs.hashCode()
        result = 31 * result + themeStr.hashCode()
        result = 31 * result + (clipId?.hashCode() ?: 0)
        result = 31 * result + pickId.hashCode()
        return result
    }
}
