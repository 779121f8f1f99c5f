/*
 * Wraps a share item list in a ShareModel whose equality, hash code and string form depend only on
 * that list.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign

import com.ss.android.ugc.aweme.share.base.model.ShareModel
import shared.ShareItemList

class PoiCampaignShareModel(val items: ShareItemList) : ShareModel(items) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PoiCampaignShareModel) return false
		// Models holding equal lists compare equal, even when they are separate instances.
		if (items != other.items) return false
		return true
	}

	override fun hashCode(): Int = items.hashCode()

	override fun toString(): String =
		"PoiCampaignShareModel(items=$items)"
}
