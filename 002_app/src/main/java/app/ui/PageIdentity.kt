/*
 * Builds a page key from the activity's hash code, suffixed with the search result index for host
 * activities, and assembles an entrance parameter map from two feature checks and a filter-count
 * setting.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData

/**
 * Page identity utilities: build page key and entrance params.
 */
object PageIdentity {
    const val DEFAULT_INDEX = 0

    /**
     * Example: hash 12345 with index 2 gives "12345_2"; index -1 or a non-host activity gives
     * "12345"; a null activity gives null.
     */
    fun buildPageKey(activity: Activity?, fragment: Fragment?): String? {
        if (activity == null) return null
        val baseKey = activity.hashCode().toString()
        if (activity is HostActivity) {
            val index = SAFHelper.getSAFSearchResultIndex(fragment, activity)
            if (index != -1) {
                val indexText = index.toString()
                // If the index text happens to equal the base key, the key stays unsuffixed.
                if (indexText.isNotEmpty() && indexText != baseKey) {
                    return "${baseKey}_${indexText}"
                }
            }
        }
        return baseKey
    }

    fun buildEntranceParams(entranceData: ECSearchEntranceData?, containerId: String?): Map<String, Any?> {
        val enableTabSortEntry = if (FeatureKeys0.isTabSortEntryEnabled(entranceData)) 1 else 0
        val enableNativeFilterEntry = if (FeatureKeys0.isNativeFilterEntryEnabled(entranceData)) 1 else 0
        // Precedence is the entrance data value, then the global config value, then 0.
        val disableLynxFilterEntryCount = entranceData?.getIntOrNullStrategy("disable_lynx_filter_entry_count")
            ?: LynxFilterConfigHolder.getConfig().disableLynxFilterEntryCount ?: 0
        val params = MapUtils2.mutableMapOf(
            Pair("enable_tab_sort_entry", enableTabSortEntry),
            Pair("enable_native_filter_entry", enableNativeFilterEntry),
            Pair("disable_lynx_filter_entry_count", disableLynxFilterEntryCount)
        )
        // container_unique_id is added only for a non-null container ID; the other three keys are
        // always present.
        containerId?.let { params["container_unique_id"] = it }
        return params
    }
}
