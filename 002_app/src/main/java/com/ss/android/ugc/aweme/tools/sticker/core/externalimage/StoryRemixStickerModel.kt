/*
 * Models a sticker that shows a local image with rounded corners and a coloured border, linked to
 * an original item id and an optional cover UrlModel. Placement and timing come from the shared
 * BaseStickerModel. For interaction data, only the item id and the cover uri are copied into a
 * StoryRemixStickerStruct. Media-size updates return a new instance, and parcelling writes the
 * fields in a fixed order that the CREATOR must mirror. Like the emoji slider model, it is never
 * compiled.
 */
package com.ss.android.ugc.aweme.tools.sticker.core.externalimage

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui.PlaybackHelper2
import app.ui.SerializedName
import app.ui.StickerCompileCallback2
import app.ui.StickerCompileComponent
import app.ui.StickerType
import app.ui.StoryRemixStickerModelCreator
import app.ui.InteractStickerFactory
import app.ui.StringUtils4
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.sticker.data.StoryRemixStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import java.io.Serializable
import kotlin.Pair

/**
 * @description 故事Remix贴纸
 */
data class StoryRemixStickerModel(
    //BaseStickerModel，包含了每个贴纸基础的信息，位置，大小等
    @SerializedName("base_sticker_model") val baseStickerModel: BaseStickerModel,
    //图片嵌套的贴纸的图片本地路径
    @SerializedName("image_path") var imagePath: String,
    //图片嵌套的贴纸的图片圆角大小，用dp单位
    @SerializedName("corner_radius_dp") var cornerRadiusDp: Float,
    //图片嵌套的贴纸的图片边框大小，用dp单位
    @SerializedName("border_width_dp") var borderWidthDp: Float,
    //图片嵌套的贴纸的图片边框颜色，是16进制颜色字符串表示#FFFFFF
    @SerializedName("border_color") var borderColor: String,
    //Remix相关的被模仿的视频的唯一ID
    @SerializedName("original_item_id") var originalItemId: String,
    //Remix相关的被模仿的视频的封面图
    @SerializedName("url") var url: UrlModel?

) : StickerModel, Parcelable, Serializable {

    /**
     * The default imagePath is empty, so a default instance fails isNotEmptyModel until a path is
     * set.
     */
    constructor() : this(
        baseStickerModel = BaseStickerModel(type = StickerType.STORY_REMIX),
        imagePath = "",
        cornerRadiusDp = 20f,
        borderWidthDp = 2.5f,
        borderColor = "#FFFFFF",
        originalItemId = "",
        url = null
    )

    override fun getId() = baseStickerModel.id

    override fun getBaseModel(): BaseStickerModel = baseStickerModel

    override fun getStickerType(): StickerType = baseStickerModel.type

    /**
     * Emptiness depends only on imagePath. An empty originalItemId or a null url still counts as
     * non-empty.
     */
    override fun isNotEmptyModel(): Boolean = StringUtils4.isNotEmpty(imagePath)

    override fun isVERenderSticker(): Boolean {
        return false
    }

    override fun getInteractStickerStruct(): InteractStickerStruct? {
        val modelStruct = InteractStickerFactory.createNewStruct(this, true)
        modelStruct.type = stickerType.type
        // Image path, corner radius, border width and colour are not copied into the struct. A
        // null url leaves originalStoryImageUri null.
        modelStruct.storyRemixStickerStruct =
            StoryRemixStickerStruct().apply {
                originalItemId = this@StoryRemixStickerModel.originalItemId
                originalStoryImageUri = url?.uri
            }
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
        // This rebuilds the base model positionally in the same way as the emoji slider model,
        // changing only the media-size arguments. The argument order must match
        // BaseStickerModel.copy.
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
     * The write order here is the parcel layout the CREATOR reads back. The strings are written
     * directly, and url goes through writeSerializable, which accepts null without a separate
     * presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        baseStickerModel.writeToParcel(parcel, flags)
        parcel.writeString(imagePath)
        parcel.writeFloat(cornerRadiusDp)
        parcel.writeFloat(borderWidthDp)
        parcel.writeString(borderColor)
        parcel.writeString(originalItemId)
        parcel.writeSerializable(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, which Android's
     * Parcelable lookup expects. All creator calls are delegated to StoryRemixStickerModelCreator.
     */
    companion object CREATOR : Parcelable.Creator<StoryRemixStickerModel> by StoryRemixStickerModelCreator()

}
