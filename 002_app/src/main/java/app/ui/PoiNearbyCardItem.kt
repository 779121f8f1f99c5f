/*
 * Wraps a discovery card as a list item whose identity is the card's poi id and whose content
 * equality is equality of the wrapped card.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard

/**
 * Poi附近的POI发现卡片列表项
 */
class PoiNearbyCardItem(
    val card: PoiDiscoveryCard?
) : ListItem2 {

    override fun areContentsTheSame(other: ListItem2): Boolean = other == this

    override fun areItemTheSame(other: ListItem2): Boolean {
        // The items match only when both cards exist and this card's poiId is non-empty and equal
        // to the other's. A null card on either side gives false.
        return (other as? PoiNearbyCardItem)?.card?.let { otherCard ->
            card?.poiId?.let { poiId ->
                StringUtils4.isNotEmpty(poiId) && poiId == otherCard.poiId
            } ?: false
        } ?: false
    }

    override fun getChangePayload(other: ListItem2): Any? = null

    override fun hashCode(): Int = card?.hashCode() ?: 0

    override fun toString(): String = "PoiNearbyCardItem(data=$card)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiNearbyCardItem) return false
        if (card != other.card) return false
        return true
    }
}
