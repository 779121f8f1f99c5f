/*
 * Turns a nullable list of asset library entries into AssetItem3 rows. At most one row is marked
 * selected, chosen from the prefab state and the fragment's selected key. A null input gives null,
 * and an empty input gives an empty list.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData

fun GanPageAssetsSelectionMapper(
    list: List<AssetsLibData.AssetsItemData>?,
    fz: EmptyPrefabState,
    fragment: GanPageFragment,
): List<AssetItem3>? {
    MethodTracer.begin("GanPageFragment@ccac.observeData\$3")
    var list1: List<AssetItem3>? = null
    if (list != null) {
        val ft = ArrayList<AssetItem3>(list.size)
        var index = 0
        // Positions are zero-based. If the state's index is 2 and its key equals the fragment's
        // selected key, the third row is selected and takes the state's value, flag and extra.
        // Every other row gets 0, false and 0, and when the keys differ no row is selected.
        for (data in list) {
            val index2 = index + 1
            // Only the item matching the state's key and index takes over its values
            val isSelected = fz.key == fragment.selectedKey && fz.index == index
            val value = if (isSelected) fz.value else 0
            val isIndeterminate = isSelected && fz.flag
            val extra = if (isSelected) fz.extra else 0
            ft.add(
                AssetItem3(
                    unique = data.resourceId,
                    effectId = data.effectId,
                    iconUrl = data.iconUrl,
                    name = data.name,
                    isSelected = isSelected,
                    value = value,
                    isIndeterminate = isIndeterminate,
                    extra = extra,
                    showAnimation = fragment.diContainer != 12,
                    resourceID = data.unique,
                    type = data.itemType,
                    effectPlatformModel = data.effectModel,
                )
            )
            index = index2
        }
        list1 = ft
    }
    MethodTracer.end("GanPageFragment@ccac.observeData\$3")
    return list1
}
