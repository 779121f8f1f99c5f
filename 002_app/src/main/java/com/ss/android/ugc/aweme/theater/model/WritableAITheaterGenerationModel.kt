/*
 * Holds the mutable state of one AI theater generation task (prompt input, mention replacements,
 * media paths, task ids, progress, results and error details) and carries it across Android
 * components as a Parcelable. writeToParcel flattens every property into one fixed sequence,
 * adding explicit presence flags for the nullable map and the two nullable enums. The companion
 * CREATOR, built by a separate creator class, is what Android uses to rebuild an instance, so it
 * must read that sequence back in the same order. equals, hashCode and toString all cover the same
 * full set of properties.
 */
package com.ss.android.ugc.aweme.theater.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.CastType
import shared.EntranceScene
import app.ui.FieldAnnotation
import app.ui.MarkerAnnotation
import shared.PathField
import shared.RemixMode
import app.ui.SerializedName
import shared.WritableAITheaterGenerationModelCreator
import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus

/**
 * Every property is a var with a default, so an empty instance can be built and then filled in
 * step by step. Fields that equals and hashCode use can change after construction, so an instance
 * stored in a hash-based collection must not be mutated while it is there.
 */
class WritableAITheaterGenerationModel(
    @SerializedName("prompt_blocks")
    override var promptBlocks: List<InputBlock> = emptyList(),

    @SerializedName("replace_cameo_id")
    override var replaceMentionItemMap: Map<MentionDataItem, MentionDataItem>? = null,

    @FieldAnnotation
    @PathField
    @SerializedName(value = "media_path_list")
    override var mediaPathList: List<String> = emptyList(),

    @SerializedName("prompt_text")
    override var promptText: String = "",

    @SerializedName("prompt_id")
    override var promptId: String = "",

    @SerializedName("play_id")
    override var playId: String = "",

    @SerializedName("entrance_scene")
    override var entranceScene: EntranceScene = EntranceScene.MAIN_CREATE,

    @SerializedName("status")
    override var status: UsageStatus = UsageStatus.NOT_APPLY,

    @MarkerAnnotation
    override var statusFromDraft: UsageStatus? = null,

    @SerializedName("client_task_id")
    override var clientTaskId: String? = null,

    @SerializedName("server_task_id")
    override var serverTaskId: String? = null,

    @SerializedName("step")
    override var step: String = "",

    @SerializedName("progress")
    override var progress: Int = 0,

    @SerializedName(value = "remain_time", alternate = ["remainTime"])
    override var remainTime: Long = -1,

    @SerializedName(value = "init_remain_time", alternate = ["initRemainTime"])
    override var initRemainTime: Long = -1,

    @SerializedName("results")
    @PathField
    override var results: List<String> = emptyList(),

    @SerializedName("upload_uris")
    override var uploadUris: List<String>? = null,

    @SerializedName("duration")
    override var durationMs: Long = 0L,

    @SerializedName("error_code")
    override var errorCode: Int = 0,

    @SerializedName("error_msg")
    override var errorMsg: String = "",

    @SerializedName("error_source")
    override var errorSource: String? = null,

    @SerializedName("fail_reason_msg")
    override var failReasonMsg: String = "",

    @SerializedName("music_id")
    override var musicId: String? = null,

    @SerializedName("creation_scenario")
    override var creationScenario: CastType? = null,

    @SerializedName("remix_mode")
    override var remixMode: RemixMode? = null,

    //人物复刻的录制封面，本地文件路径
    @FieldAnnotation
    @PathField
    @MarkerAnnotation
    var cameoRecordImagePath: String? = null,

    //人物复刻数据是否准备完毕
    @MarkerAnnotation
    override var isCameoReady: Boolean = false,

    @MarkerAnnotation
    override var cameoReadyCostTimeMs: Long = 0L
) : WritableAIGCGenerationModel, AITheaterGenerationModel, Parcelable {

    // Returns 0 because nothing written here is declared as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Parcel data is positional and carries no field names. Any change to the order or type of a
    // write here must be matched in the creator class, or every later field is read from the wrong
    // offset.
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // 序列化 promptBlocks (List<InputBlock>)
        dest.writeInt(promptBlocks.size)
        // The count written just before lets the reader know how many parcelables to read back. An
        // empty list writes only the count 0.
        promptBlocks.forEach { dest.writeParcelable(it, flags) }

        // 序列化 replaceMentionItemMap (Map<MentionDataItem, MentionDataItem>?)
        replaceMentionItemMap?.let { map ->
            dest.writeInt(1) // 标记非空
            // After the non-null flag 1, the size is followed by alternating key and value
            // entries. A map with 2 entries writes 1, 2, k1, v1, k2, v2, while a null map writes
            // only 0. This lets null and empty be told apart when the parcel is read.
            dest.writeInt(map.size)
            map.forEach { (key, value) ->
                dest.writeParcelable(key, flags)
                dest.writeParcelable(value, flags)
            }
        } ?: dest.writeInt(0)

        // Parcel.writeStringList writes a length prefix and then each string. It also accepts
        // null, which matters for the nullable uploadUris below.
        dest.writeStringList(mediaPathList)
        dest.writeString(promptText)
        dest.writeString(promptId)
        dest.writeString(playId)
        // The enum is stored by constant name, so renaming an EntranceScene constant breaks
        // parcels written with the old name.
        dest.writeString(entranceScene.name)
        // writeParcelable also accepts null, which is what lets the nullable statusFromDraft on
        // the next line use the same call.
        dest.writeParcelable(status, flags)
        dest.writeParcelable(statusFromDraft, flags)
        dest.writeString(clientTaskId)
        dest.writeString(serverTaskId)
        dest.writeString(step)
        dest.writeInt(progress)
        dest.writeLong(remainTime)
        dest.writeLong(initRemainTime)
        dest.writeStringList(results)
        dest.writeStringList(uploadUris)
        dest.writeLong(durationMs)
        dest.writeInt(errorCode)
        dest.writeString(errorMsg)
        dest.writeString(errorSource)
        dest.writeString(failReasonMsg)
        dest.writeString(musicId)

        // 枚举类型先写非空标记（null 为 0），非空时再写 name
        dest.writeInt(if ((creationScenario != null)) 1 else 0)
        // The name is written only when the flag before it was 1. A reader must check the flag
        // before reading a string, or it consumes the next field's data.
        creationScenario?.let { dest.writeString(it.name) }
        // Uses the same flag-then-name layout as creationScenario.
        dest.writeInt(if ((remixMode != null)) 1 else 0)
        remixMode?.let { dest.writeString(it.name) }
        // The nullable path goes through writeString, which encodes null itself, so no separate
        // flag is written.
        dest.writeString(cameoRecordImagePath)

        // The Boolean is encoded as an int, 1 for true and 0 for false, and must be decoded the
        // same way.
        dest.writeInt(if (isCameoReady) 1 else 0)
        // This is the last value in the parcel, so fields added later should be appended after it
        // to keep the layout easy to match.
        dest.writeLong(cameoReadyCostTimeMs)
    }

    // Compares each constructor property, including the marker-annotated draft and cameo fields.
    // Two instances that differ only in isCameoReady are therefore unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An `is` check is used rather than a class check, so any subclass instance can also be
        // compared field by field.
        if (other !is WritableAITheaterGenerationModel) return false
        if (promptBlocks != other.promptBlocks) return false
        if (replaceMentionItemMap != other.replaceMentionItemMap) return false
        if (mediaPathList != other.mediaPathList) return false
        if (promptText != other.promptText) return false
        if (promptId != other.promptId) return false
        if (playId != other.playId) return false
        if (entranceScene != other.entranceScene) return false
        if (status != other.status) return false
        if (statusFromDraft != other.statusFromDraft) return false
        if (clientTaskId != other.clientTaskId) return false
        if (serverTaskId != other.serverTaskId) return false
        if (step != other.step) return false
        if (progress != other.progress) return false
        if (remainTime != other.remainTime) return false
        if (initRemainTime != other.initRemainTime) return false
        if (results != other.results) return false
        if (uploadUris != other.uploadUris) return false
        if (durationMs != other.durationMs) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (errorSource != other.errorSource) return false
        if (failReasonMsg != other.failReasonMsg) return false
        if (musicId != other.musicId) return false
        if (creationScenario != other.creationScenario) return false
        if (remixMode != other.remixMode) return false
        if (cameoRecordImagePath != other.cameoRecordImagePath) return false
        if (isCameoReady != other.isCameoReady) return false
        if (cameoReadyCostTimeMs != other.cameoReadyCostTimeMs) return false
        return true
    }

    // This must hash exactly the fields equals compares, so equal instances always get the same
    // hash.
    override fun hashCode(): Int {
        // Each following step multiplies the running value by 31 and adds the next field's hash.
        // With result 1 and progress 5, that step gives 31 * 1 + 5 = 36.
        var result = promptBlocks.hashCode()
        // A null nullable field adds 0, matching the way equals treats two nulls as equal.
        result = 31 * result + (replaceMentionItemMap?.hashCode() ?: 0)
        result = 31 * result + mediaPathList.hashCode()
        result = 31 * result + promptText.hashCode()
        result = 31 * result + promptId.hashCode()
        result = 31 * result + playId.hashCode()
        result = 31 * result + entranceScene.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (statusFromDraft?.hashCode() ?: 0)
        result = 31 * result + (clientTaskId?.hashCode() ?: 0)
        result = 31 * result + (serverTaskId?.hashCode() ?: 0)
        result = 31 * result + step.hashCode()
        // The Int fields are added as they are, since an Int's hash is its own value.
        result = 31 * result + progress
        // Long.hashCode folds the high 32 bits into the low ones. For the default of -1, this
        // gives 0xFFFFFFFF xor 0xFFFFFFFF = 0.
        result = 31 * result + remainTime.hashCode()
        result = 31 * result + initRemainTime.hashCode()
        result = 31 * result + results.hashCode()
        result = 31 * result + (uploadUris?.hashCode() ?: 0)
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + errorCode
        result = 31 * result + errorMsg.hashCode()
        result = 31 * result + (errorSource?.hashCode() ?: 0)
        result = 31 * result + failReasonMsg.hashCode()
        result = 31 * result + (musicId?.hashCode() ?: 0)
        result = 31 * result + (creationScenario?.hashCode() ?: 0)
        result = 31 * result + (remixMode?.hashCode() ?: 0)
        result = 31 * result + (cameoRecordImagePath?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + isCameoReady.hashCode()
        result = 31 * result + cameoReadyCostTimeMs.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WritableAITheaterGenerationModel> = WritableAITheaterGenerationModelCreator()

    }

    // Prints every property, including prompt text, paths and error messages, so the output can
    // contain user content.
    override fun toString(): String {
        return "WritableAITheaterGenerationModel(" +
                "promptBlocks=$promptBlocks, " +
                "replaceMentionItemMap=$replaceMentionItemMap, " +
                "mediaPathList=$mediaPathList, " +
                "promptText=$promptText, " +
                "promptId=$promptId, " +
                "playId=$playId, " +
                "entranceScene=$entranceScene, " +
                "status=$status, " +
                "statusFromDraft=$statusFromDraft, " +
                "clientTaskId=$clientTaskId, " +
                "serverTaskId=$serverTaskId, " +
                "step=$step, " +
                "progress=$progress, " +
                "remainTime=$remainTime, " +
                "initRemainTime=$initRemainTime, " +
                "results=$results, " +
                "uploadUris=$uploadUris, " +
                "durationMs=$durationMs, " +
                "errorCode=$errorCode, " +
                "errorMsg=$errorMsg, " +
                "errorSource=$errorSource, " +
                "failReasonMsg=$failReasonMsg, " +
                "musicId=$musicId, " +
                "creationScenario=$creationScenario, " +
                "remixMode=$remixMode, " +
                "cameoRecordImagePath=$cameoRecordImagePath, " +
                "isCameoReady=$isCameoReady, " +
                "cameoReadyCostTimeMs=$cameoReadyCostTimeMs" +
                ")"
    }


}
