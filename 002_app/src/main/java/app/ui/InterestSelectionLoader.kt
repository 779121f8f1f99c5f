package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.plugin.IPluginService
import com.ss.android.ugc.aweme.plugin.journey.InterestSelectionV2Plugin
import com.ss.android.ugc.aweme.plugin.journey.InterestSelectionV2Struct
import com.ss.android.ugc.aweme.plugin.journey.LevelInterestStruct

/**
 * Loads the interests of the INTEREST_SELECTION_V2 plugin from [IPluginService].
 */
object InterestSelectionLoader {

    /**
     * Reads the interest list of the INTEREST_SELECTION_V2 plugin and wraps each
     * top-level entry into a [LevelInterestWrapper]; yields an empty list when the
     * service or the plugin is missing.
     */
    fun loadInterests(): List<LevelInterestWrapper> {
        val service = pluggableSpi(IPluginService::class.java)
        val interestList: List<LevelInterestStruct> = if (service == null) {
            NewUserDebugLogger.log("selectionStruct: IPluginService is not available")
            emptyList()
        } else {
            val plugins = service.getCurrentPluginListNoChecks()
            // Only the first plugin of that type is used; later entries of the same type are
            // ignored.
            val structs = plugins.firstOrNull { it.getType() == PluginType.INTEREST_SELECTION_V2 }
            if (structs == null) {
                NewUserDebugLogger.log("selectionStruct: plugin INTEREST_SELECTION_V2 not delivered")
                emptyList()
            } else {
                // A missing plugin value, a missing selection struct or a null interest list all
                // end in an empty list.
                val interestSelectionV2: InterestSelectionV2Plugin? = structs.value?.interestSelectionV2
                val structValue: InterestSelectionV2Struct? = interestSelectionV2?.interestSelection

                NewUserDebugLogger.log("selectionStruct: struct=${structValue != null}, interests=${structValue?.interests?.size ?: 0}")
                structValue?.interests ?: emptyList()
            }
        }
        // withSubSet counts the entries whose subSet is neither null nor empty.
        NewUserDebugLogger.log("interests: count=${interestList.size}, withSubSet=${interestList.count { !(it.subSet.isNullOrEmpty()) }}")

        // Only top-level entries are wrapped; sub-interests stay inside each entry.
        return interestList.map { LevelInterestWrapper(it) }
    }
}
