/*
 * Holds an emoji slider sticker's version strings, emoji, prompt and vote figures, each field
 * tagged with an _02u2 key, and flattens them into a Parcel. writeToParcel writes the four strings
 * first. It then writes each nullable number as an int flag, 0 for null, or 1 followed by the
 * value. The parcel must be read back in exactly this order.
 */
package com.ss.android.ugc.aweme.emojislider.model

import android.os.Parcel
import android.os.Parcelable
import X.EmojiSliderStickerStructCreator
import X._02u2
import java.io.Serializable

data class EmojiSliderStickerStruct(
    @_02u2("android_ver") val androidVer: String = "0",
    @_02u2("ios_ver") val iosVer: String = "0",
    @_02u2("emoji_content") val emojiContent: String = "",
    @_02u2("prompt_text") val questionText: String? = "",
    @_02u2("user_slider_value") var voteVal: Int? = null,
    @_02u2("answer_count") val answerCount: Long? = null,
    @_02u2("answer_avg") val voteAverage: Long? = null
) : Parcelable, Serializable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(androidVer)
    parcel.writeString(iosVer)
    parcel.writeString(emojiContent)
    parcel.writeString(questionText)
    // For example, voteVal 40 writes 1 then 40, while null writes only 0, so the reader must check
    // the flag before reading a value.
    if (voteVal == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(voteVal!!)
    }
    if (answerCount == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(answerCount!!)
    }
    if (voteAverage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(voteAverage!!)
    }
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<EmojiSliderStickerStruct> = EmojiSliderStickerStructCreator()
  }
}
