/*
 * Reports whether a bottom-bar priority ability carries any tag other than the POI retag tag; a
 * null ability or tag list gives false.
 */
package app.ui

import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility

object BottomBarPriorityUtils {
    fun hasNonPoiRetagTags(ability: BottomBarPriorityAbility?): Boolean =
        ability?.tagList?.filter { it != "bottom_banner_retag_poi" }?.isNotEmpty() ?: false
}
