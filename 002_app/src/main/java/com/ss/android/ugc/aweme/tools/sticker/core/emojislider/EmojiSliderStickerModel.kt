/*
 * Holds the state of an emoji slider sticker: its emoji, an optional prompt, the viewer's slider
 * value, the answer count and average, and two version strings, alongside a BaseStickerModel that
 * carries placement and timing. getInteractStickerStruct copies these values into an
 * InteractStickerStruct. updateMediaSize returns a new instance that differs only in media size.
 * writeToParcel writes the fields in a fixed order, so the CREATOR must read them back in exactly
 * that order. The sticker is never compiled: needCompile is false and no compile component is
 * returned.
 */
package com.ss.android.ugc.aweme.tools.sticker.core.emojislider

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui.EmojiSliderStickerModelCreator
import app.ui.InteractStickerFactory
import app.ui.PlaybackHelper2
import app.ui.SerializedName
import app.ui.StickerCompileCallback2
import app.ui.StickerCompileComponent
import app.ui.StickerType
import com.ss.android.ugc.aweme.emojislider.model.EmojiSliderStickerStruct
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import java.io.Serializable
import kotlin.Pair

data class EmojiSliderStickerModel(
    @SerializedName("base_sticker_model") val baseStickerModel: BaseStickerModel,
    @SerializedName("clickable") var clickable: Boolean,
    @SerializedName("visible") var visible: Boolean,
    @SerializedName("prompt_text") var questionText: String?,
    @SerializedName("emoji_content") var emojiContent: String,
    @SerializedName("user_slider_value") var voteVal: Int?,
    @SerializedName("answer_count") val answerCount: Long?,
    @SerializedName("answer_avg") var voteAverage: Long?,
    @SerializedName("android_ver") var androidVer: String,
    @SerializedName("ios_ver") var iosVer: String
) : StickerModel, Serializable {

    /**
     * The no-argument form gives a visible, non-clickable sticker with a default emoji, no prompt
     * and no vote data, which still passes isNotEmptyModel.
     */
    constructor() : this(
        BaseStickerModel(101),
        clickable = false,
        visible = true,
        questionText = null,
        emojiContent = "😍",
        voteVal = null,
        answerCount = null,
        voteAverage = null,
        androidVer = "19",
        iosVer = "8.3"
    )

    override fun getId() = baseStickerModel.id

    override fun getBaseModel(): BaseStickerModel = baseStickerModel

    override fun getStickerType(): StickerType = baseStickerModel.type

    /**
     * The prompt is not checked, so a sticker without questionText still counts as non-empty,
     * while a blank emojiContent makes it empty.
     */
    override fun isNotEmptyModel(): Boolean = emojiContent.isNotEmpty() && androidVer.isNotEmpty() && iosVer.isNotEmpty()

    override fun isVERenderSticker(): Boolean {
        return false
    }

    override fun getInteractStickerStruct(): InteractStickerStruct? {
        // The second argument is false here, whereas the story remix model passes true.
        val modelStruct = InteractStickerFactory.createNewStruct(this, false)
        // The struct's type is always overwritten with this sticker's base type, whatever the
        // factory set.
        modelStruct.type = stickerType.type
        // Nullable vote fields are passed through as null when no vote data exists.
        modelStruct.emojiSliderStickerStruct = EmojiSliderStickerStruct(
            androidVer,
            iosVer,
            emojiContent,
            questionText,
            voteVal,
            answerCount,
            voteAverage
        )
        return modelStruct
    }

    override fun needCompile(): Boolean {
        return false
    }

    override fun stickerCompileComponent(
        context: Context,
        path: String,
        callback: StickerCompileCallback2,
        playbackHelper: PlaybackHelper2,
        dynamicModelPath: String
    ): StickerCompileComponent<*>? {
        return null
    }

    override fun updateMediaSize(mediaSize: Pair<Int, Int>): StickerModel {
        // Every base field is passed back by position, with only the two media-size slots taken
        // from mediaSize. The argument order must match BaseStickerModel.copy, because reordering
        // it would silently swap values. The outer copy keeps all of this sticker's own fields.
        return copy(
            baseStickerModel = baseStickerModel.copy(
                baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type,
                baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft,
                baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight,
                mediaSize.first, mediaSize.second, baseStickerModel.isEmbed, baseStickerModel.compilePath,
                baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo,
                baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY,
                baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime,
                baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime,
                baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState,
                baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange
            )
        )
    }

    /**
     * Field order here is the parcel format. It starts with the base model, then booleans as 1 or
     * 0, then strings, flagged numbers and the version strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        baseStickerModel.writeToParcel(parcel, flags)
        parcel.writeInt(if (clickable) 1 else 0)
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeString(questionText)
        parcel.writeString(emojiContent)
        // nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        val currentVoteVal = voteVal
        // Copying the var into a local lets the null check smart-cast it. For example, voteVal 42
        // writes 1 and then 42, while null writes only 0.
        if (currentVoteVal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentVoteVal)
        }
        val currentAnswerCount = answerCount
        // answerCount is written as a long after its flag, so a reader must use readLong rather
        // than readInt.
        if (currentAnswerCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentAnswerCount)
        }
        val currentVoteAverage = voteAverage
        if (currentVoteAverage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentVoteAverage)
        }
        parcel.writeString(androidVer)
        parcel.writeString(iosVer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiSliderStickerModel> = EmojiSliderStickerModelCreator()
    }

}
