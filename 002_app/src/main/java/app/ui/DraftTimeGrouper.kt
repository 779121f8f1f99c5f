/*
 * Groups draft items for the draft list and marks the first item of each date.
 */
package app.ui

import com.bytedance.bddatefmt.BDDateFormat

object DraftTimeGrouper {
    const val UNSET: Int = 0

    /**
     * Items dated now or later, or in an excluded group, get a group key but are neither retyped
     * nor flagged. This method only sets isFirstOfGroup and never clears it.
     */
    fun regroupItems(items: List<BannerItemInfo>, excludeKeys: List<String>?) {
        val existedDate = HashSet<String>()
        val currentTime = System.currentTimeMillis()
        
        items.forEach { item ->
            if (item !is DraftItem2) return@forEach
            item.groupKey = DraftGroupResolver.resolve(item).key
            
            if (item.timeMs >= currentTime) return@forEach
            if (excludeKeys != null && item.groupKey in excludeKeys) return@forEach
            
            remapType(item)
            // Dates are compared as formatted strings, so two times on the same calendar day in
            // the zone count as one date.
            val date = (DraftDateFormatter.dateFormatLazy.value as BDDateFormat).format(item.timeMs, DraftDateFormatter.zone)
            if (existedDate.contains(date)) return@forEach
            
            item.isFirstOfGroup = true
            existedDate.add(date)
        }
    }

    /**
     * Only the tail item, the first item of type 120, drafts and the new headers go into the
     * result. For keys [A, A, B] the drafts come out as header A, draft, draft, header B, draft.
     */
    fun groupItems(items: List<BannerItemInfo>): List<BannerItemInfo> {
        val result = mutableListOf<BannerItemInfo>()
        
        // Keep the tail item at the top if the list ends with one
        if (items.isNotEmpty() && items.last() is TailItem) {
            result.add(items.last())
        }
        
        // Keep the first item of type 120
        items.find { it.type == 120 }?.let {
            result.add(it)
        }

        // Because preKey starts empty, leading drafts whose key is empty get no header.
        var preKey = ""
        items.forEach { item ->
            if (item is DraftItem2) {
                if (item.groupKey != preKey) {
                    preKey = item.groupKey
                    result.add(TimeGroupHeaderItem(preKey))
                    result.add(item)
                } else {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * Unlike regroupItems, this method flags every draft, with no time or group filter.
     */
    fun markFirstOfEachDate(items: List<BannerItemInfo>) {
        val existedDate = HashSet<String>()
        items.forEach { item ->
            if (item !is DraftItem2) return@forEach
            remapType(item)
            val date = (DraftDateFormatter.dateFormatLazy.value as BDDateFormat).format(item.timeMs, DraftDateFormatter.zone)
            if (!existedDate.contains(date)) {
                item.isFirstOfGroup = true
            }
            existedDate.add(date)
        }
    }

    /**
     * Types 106 and 114 become 118 and 119, and other types are kept. Running it twice changes
     * nothing more, since 118 and 119 are not remapped.
     */
    fun remapType(item: DraftItem2) {
        when (item.type) {
            106 -> item.type = 118
            114 -> item.type = 119
        }
    }
}
