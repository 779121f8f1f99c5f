/*
 * Records a text header entry: its record ids, media node ids, review status and nested material
 * info. Equality and hashing cover only reviewStatus, recordId, the material info and mediaNodeId,
 * so originRecordId and originMediaNodeId never affect whether two records match.
 */
package webcast.data.multi_guest_play

import app.ui.SerializedName
import common.ViewUtils

class TextHeaderRecordInfo {

    @JvmField
    @SerializedName("record_id")
    var recordId: Long = 0

    @JvmField
    @SerializedName("origin_record_id")
    var originRecordId: Long = 0

    @JvmField
    @SerializedName("text_header_material_info")
    var textHeaderMaterialInfo: TextHeaderMaterialInfo? = null

    @JvmField
    @SerializedName("review_status")
    var reviewStatus: Int = 0

    @JvmField
    @SerializedName("origin_media_node_id")
    var originMediaNodeId: String = ""

    @JvmField
    @SerializedName("media_node_id")
    var mediaNodeId: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextHeaderRecordInfo

        if (reviewStatus != other.reviewStatus) return false

        if (recordId != other.recordId) return false

        // Compares the nested material info through its own equals, and two null values count as
        // equal.
        if (textHeaderMaterialInfo != other.textHeaderMaterialInfo) return false

        if (mediaNodeId != other.mediaNodeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reviewStatus.hashCode()
        result = result * 31 + ViewUtils.hashLong(recordId)
        // Kotlin's hashCode on a null material info returns 0, so a record without material still
        // hashes.
        result = result * 31 + textHeaderMaterialInfo.hashCode()

        return result * 31 + mediaNodeId.hashCode()
    }
}
