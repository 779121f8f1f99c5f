/*
 * Holds one AI remix generation task as a mutable record: its prompt and input media, the mention
 * replacements, the client and server task ids, progress and timing, results, uploads, and error
 * details. The SerializedName annotations give each property its JSON key, and some keys also
 * accept an alternate spelling. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order, because a Parcel carries no field names. A field added to or reordered in one
 * of them has to change identically in the other.
 */
package com.ss.android.ugc.airemix.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.EntranceScene
import app.ui.CastType
import app.ui.MarkerAnnotation
import app.ui.RemixMode
import app.ui.SerializedName
import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus

/**
 * Every property is a var, so other code can update a task's status, progress and results on the
 * same instance.
 */
data class WritableAIRemixGenerationModel(
    @SerializedName("prompt_blocks")
    override var promptBlocks: List<InputBlock> = emptyList(),
    @SerializedName("replace_cameo_id")
    var replaceMentionItemMap: Map<MentionDataItem, MentionDataItem>? = null,
    @SerializedName("media_path_list")
    override var mediaPathList: List<String> = emptyList(),
    @SerializedName("prompt_text")
    override var promptText: String = "",
    @SerializedName("prompt_id")
    override var promptId: String = "",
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
    override var remainTime: Long = 0,
    @SerializedName(value = "init_remain_time", alternate = ["initRemainTime"])
    override var initRemainTime: Long = -1,
    @SerializedName("results")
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
    override var remixMode: RemixMode? = null
) : WritableAIGCGenerationModel, AIRemixGenerationModel, Parcelable {

    // Returns 0 because no field writes a file descriptor into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The block count goes first, and the reader repeats that many readParcelable calls to
        // rebuild the list.
        parcel.writeInt(promptBlocks.size)
        promptBlocks.forEach {
            parcel.writeParcelable(it, flags)
        }
        // nullable values are preceded by a 0/1 presence flag
        if (replaceMentionItemMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the entry count, then each key immediately followed by its value, so the
            // reader can pair them up as it goes.
            parcel.writeInt(replaceMentionItemMap!!.entries.size)
            replaceMentionItemMap!!.entries.forEach {
                parcel.writeParcelable(it.key, flags)
                parcel.writeParcelable(it.value, flags)
            }
        }
        parcel.writeStringList(mediaPathList)
        parcel.writeString(promptText)
        parcel.writeString(promptId)
        // The enum travels as its constant name, which createFromParcel turns back with valueOf.
        parcel.writeString(entranceScene.name)
        parcel.writeParcelable(status, flags)
        // statusFromDraft may be null, and writeParcelable records that case, so the reader gets
        // null back.
        parcel.writeParcelable(statusFromDraft, flags)
        parcel.writeString(clientTaskId)
        parcel.writeString(serverTaskId)
        parcel.writeString(step)
        parcel.writeInt(progress)
        parcel.writeLong(remainTime)
        parcel.writeLong(initRemainTime)
        parcel.writeStringList(results)
        // uploadUris may be null, and writeStringList records it as null, which
        // createStringArrayList turns back into null rather than an empty list.
        parcel.writeStringList(uploadUris)
        parcel.writeLong(durationMs)
        parcel.writeInt(errorCode)
        parcel.writeString(errorMsg)
        parcel.writeString(errorSource)
        parcel.writeString(failReasonMsg)
        parcel.writeString(musicId)
        if (creationScenario == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant name is written after the presence flag of 1, so a flag of 0
            // leaves no further bytes for this field.
            parcel.writeString(creationScenario!!.name)
        }
        if (remixMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(remixMode!!.name)
        }
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to recreate Parcelable objects.
    companion object CREATOR : Parcelable.Creator<WritableAIRemixGenerationModel> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this list has to
         * follow the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel) = WritableAIRemixGenerationModel(
            promptBlocks = ArrayList<InputBlock>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(InputBlock::class.java.classLoader)!!)
                }
            },
            replaceMentionItemMap = if (parcel.readInt() == 1) mutableMapOf<MentionDataItem, MentionDataItem>().apply {
                repeat(parcel.readInt()) {
                    (parcel.readParcelable<MentionDataItem>(MentionDataItem::class.java.classLoader)!! to parcel.readParcelable<MentionDataItem>(
                        MentionDataItem::class.java.classLoader
                    )!!).let {
                        this[it.first] = it.second
                    }
                }
            } else null,
            mediaPathList = arrayListOf<String>().apply {
                parcel.readStringList(this)
            },
            promptText = parcel.readString() ?: "",
            promptId = parcel.readString() ?: "",
            entranceScene = parcel.readString()?.let {
                EntranceScene.valueOf(it)
            } ?: EntranceScene.MAIN_CREATE,
            status = parcel.readParcelable(UsageStatus::class.java.classLoader) ?: UsageStatus.NOT_APPLY,
            statusFromDraft = parcel.readParcelable(UsageStatus::class.java.classLoader),
            clientTaskId = parcel.readString(),
            serverTaskId = parcel.readString(),
            step = parcel.readString() ?: "",
            progress = parcel.readInt(),
            remainTime = parcel.readLong(),
            initRemainTime = parcel.readLong(),
            results = arrayListOf<String>().apply {
                parcel.readStringList(this)
            },
            uploadUris = parcel.createStringArrayList(),
            durationMs = parcel.readLong(),
            errorCode = parcel.readInt(),
            errorMsg = parcel.readString() ?: "",
            errorSource = parcel.readString(),
            failReasonMsg = parcel.readString() ?: "",
            musicId = parcel.readString(),
            creationScenario = if (parcel.readInt() == 1) {
                parcel.readString()?.let {
                    CastType.valueOf(it)
                }
            } else null,
            remixMode = if (parcel.readInt() == 1) {
                parcel.readString()?.let {
                    RemixMode.valueOf(it)
                }
            } else null
        )

        /**
         * Gives Android an array of nulls of the requested size when it needs to store several of
         * these objects.
         */
        override fun newArray(size: Int) = arrayOfNulls<WritableAIRemixGenerationModel>(size)
    }
}
