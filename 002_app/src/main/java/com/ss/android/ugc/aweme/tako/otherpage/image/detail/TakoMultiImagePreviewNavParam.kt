/*
 * Carries the arguments for the route to an image preview screen: the preview items, which one
 * opens first, message and tag data, a string map of extra parameters and two behaviour flags. It
 * is parcelled by hand, so writeToParcel and the CREATOR's createFromParcel must handle the fields
 * in exactly the same order, and a new field has to be added at the same position in both. The
 * secondary constructor wraps one item as a one-element list opened at index 0.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.detail

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import com.ss.android.ugc.aweme.tako.router.TakoRouteArg
import online.lihon.tiktok.R

public data class TakoMultiImagePreviewNavParam(
    val items: List<TakoContentPreviewItem> = emptyList(),
    val openIndex: Int = 0,
    val msgId: String? = null,
    val isAIGC: Boolean = false,
    val hashTags: List<String>? = null,
    val commonParams: Map<String, String> = emptyMap(),
    val bypassImg2Video: Boolean = true,
    val skipEnterAnimation: Boolean = false,
) : TakoRouteArg("//tako/detal/image_preview") {

  constructor(
      item: TakoContentPreviewItem,
      msgId: String?,
      isAIGC: Boolean,
      hashTags: List<String>?,
      commonParams: Map<String, String>,
      bypassImg2Video: Boolean,
      skipEnterAnimation: Boolean,
  ) : this(listOf(item), 0, msgId, isAIGC, hashTags, commonParams, bypassImg2Video, skipEnterAnimation)

  override val exitAnim: Int
    get() = R.anim.ce

  override val enterAnim: Int
    get() = R.anim.cd

  companion object CREATOR : Parcelable.Creator<TakoMultiImagePreviewNavParam> {
    override fun createFromParcel(parcel: Parcel): TakoMultiImagePreviewNavParam = TakoMultiImagePreviewNavParam(
        ArrayList<TakoContentPreviewItem>().apply {
            // The item count is read first and then that many items; the non-null assertion throws
            // if a stored item reads back as null.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<TakoContentPreviewItem>(TakoContentPreviewItem::class.java.classLoader)!!)
            }
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        HashMap<String, String>().apply {
            // Map entries follow their count as key string then value string, which matches the
            // loop in writeToParcel.
            repeat(parcel.readInt()) {
                val key = parcel.readString() ?: return@repeat
                val v = parcel.readString() ?: return@repeat
                put(key, v)
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun newArray(size: Int): Array<TakoMultiImagePreviewNavParam?> = Array(size) { null }
  }

  override fun describeContents(): Int = 0

  /**
   * The write order is item count, items, openIndex, msgId, isAIGC, hashTags, map size, key/value
   * pairs, bypassImg2Video and skipEnterAnimation, each boolean written as 1 or 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val itemsSize = items.size
    parcel.writeInt(itemsSize)
    for (item in items) {
      parcel.writeParcelable(item, flags)
    }
    parcel.writeInt(openIndex)
    parcel.writeString(msgId)
    parcel.writeInt(if (isAIGC) 1 else 0)
    parcel.writeStringList(hashTags)
    val commonParamsSize = commonParams.size
    parcel.writeInt(commonParamsSize)
    for (ent in commonParams) {
      parcel.writeString(ent.key)
      parcel.writeString(ent.value)
    }
    parcel.writeInt(if (bypassImg2Video) 1 else 0)
    parcel.writeInt(if (skipEnterAnimation) 1 else 0)
  }
}
