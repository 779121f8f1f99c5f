/*
 * Reacts to category map updates by marking the default tab ready and storing its pinned assets on
 * the controller, then posts further handling of the whole map.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import kotlin.jvm.internal.AwS430S0200000_34_I1

class TemplatePinObserver<T>(private val controller: MultiColTemplateUIComponent) : ValueObserver<Map<TemplateCategoryData, Pair<PinState, List<MixAsset>>>> {
    override fun onChanged(categories: Map<TemplateCategoryData, Pair<PinState, List<MixAsset>>>?) {
        // A null map throws here.
        val defaultCategory = categories!!.filter { it.key.isDefault }
        val data = defaultCategory.values.firstOrNull()?.first
        // Loaded or failed both count as ready, and nothing here ever resets the flag.
        if (data?.isLoaded == true || data?.hasError == true) {
            controller.defaultTabReady = true
        }
        val assetList = categories.filter { it.key.isDefault }.values.firstOrNull()?.second
        // Only assets with cursor 0 and is_pin set count as pinned.
        val pinnedList = assetList?.filter { it.cursor == 0 && it.asset.business_extra.is_pin }

        // An empty or missing result keeps the previous pinnedAssets, and among duplicate indexes
        // the first asset wins.
        if (!pinnedList.isNullOrEmpty()) controller.pinnedAssets = pinnedList.distinctBy { it.index }

        MainThreadExecutor4.post(AwS430S0200000_34_I1(controller, categories, 90))
    }
}
