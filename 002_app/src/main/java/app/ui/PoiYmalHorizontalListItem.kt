/*
 * List item wrapping a horizontal recommendation card, compared by poi id for list diffing.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard

/**
 * 横向列表点位推荐数据条目
 * @property data ymal 推荐卡片数据
 */
data class PoiYmalHorizontalListItem(
    val data: PoiDiscoveryCard?,
) : ListItem {
    /**
     * Items match only when this poi id is valid and the other is the same type with the same id.
     */
    override fun areItemTheSame(other: ListItem): Boolean {
        return data?.poiId?.isValidPoiId() == true &&
            data?.poiId == (other as? PoiYmalHorizontalListItem)?.data?.poiId
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem): Any? {
        return null
    }
}
