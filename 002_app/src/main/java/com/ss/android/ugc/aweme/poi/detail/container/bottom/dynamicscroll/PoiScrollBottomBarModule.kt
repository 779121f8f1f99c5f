/*
 * Holds the bottom-bar payload of a place detail screen, with each field tied to the key named in
 * its SerializedName annotation. Equality, hashing and the string form are written out field by
 * field over all nine values in declaration order. The request log is built from the instance
 * itself. As BaseComponentData it can be handed around as component data, and Serializable lets it
 * be stored or passed whole.
 */
package com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamicscroll

import app.ui.RequestLogFactory
import app.ui.SerializedName

import com.ss.android.ugc.aweme.app.api.RequestLog
import com.ss.android.ugc.aweme.base.share.ShareInfo
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiBottomButtonGroup
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import java.io.Serializable

data class PoiScrollBottomBarModule(
    @SerializedName("service_button")
    val serviceButton: PoiShopBookingInfo?,
    @SerializedName("type_level")
    val typeLevel: String?,
    @SerializedName("is_collected")
    val isCollect: Boolean?,
    @SerializedName("collect_info")
    val collectInfo: String?,
    @SerializedName("share_info")
    val shareInfo: ShareInfo?,
    @SerializedName("location")
    val poiLocation: PoiLocation?,
    @SerializedName("write_review_enable")
    val writeReviewEnable: Boolean,
    @SerializedName("review_extra_info")
    val reviewExtraInfo: String?,
    @SerializedName("poi_bottom_button_group")
    val poiBottomButtonGroup: PoiBottomButtonGroup?
) : BaseComponentData(), Serializable {

    /**
     * Gives an empty instance: every nullable field is null, and writeReviewEnable, the only
     * non-nullable one, is false.
     */
    constructor() : this(null, null, null, null, null, null, false, null, null)

    /**
     * Checks identity first, then type, then compares the nine fields with Kotlin's ==, so two
     * nulls count as equal and nested objects use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiScrollBottomBarModule) return false
        if (serviceButton != other.serviceButton) return false
        if (typeLevel != other.typeLevel) return false
        if (isCollect != other.isCollect) return false
        if (collectInfo != other.collectInfo) return false
        if (shareInfo != other.shareInfo) return false
        if (poiLocation != other.poiLocation) return false
        if (writeReviewEnable != other.writeReviewEnable) return false
        if (reviewExtraInfo != other.reviewExtraInfo) return false
        if (poiBottomButtonGroup != other.poiBottomButtonGroup) return false
        return true
    }

    /**
     * Starts from the first field's hash, then multiplies by 31 and adds each next field, with
     * null adding 0. For the no-arg instance, the six leading nulls give 0, false adds 1237, and
     * two more nulls give 31*1237=38347, then 1188757.
     */
    override fun hashCode(): Int {
        var result = serviceButton?.hashCode() ?: 0
        result = 31 * result + (typeLevel?.hashCode() ?: 0)
        result = 31 * result + (isCollect?.hashCode() ?: 0)
        result = 31 * result + (collectInfo?.hashCode() ?: 0)
        result = 31 * result + (shareInfo?.hashCode() ?: 0)
        result = 31 * result + (poiLocation?.hashCode() ?: 0)
        result = 31 * result + writeReviewEnable.hashCode()
        result = 31 * result + (reviewExtraInfo?.hashCode() ?: 0)
        result = 31 * result + (poiBottomButtonGroup?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all nine fields, and nested objects print through their own toString.
     */
    override fun toString(): String {
        return "PoiScrollBottomBarModule(serviceButton=$serviceButton, typeLevel=$typeLevel, " +
            "isCollect=$isCollect, collectInfo=$collectInfo, shareInfo=$shareInfo, " +
            "poiLocation=$poiLocation, writeReviewEnable=$writeReviewEnable, " +
            "reviewExtraInfo=$reviewExtraInfo, poiBottomButtonGroup=$poiBottomButtonGroup)"
    }

    /**
     * Builds a new log on every read by passing this instance to the factory, and nothing is
     * cached here.
     */
    override val requestLog: RequestLog
        get() = RequestLogFactory.create(this)
}
