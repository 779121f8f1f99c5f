/*
 * Rebuilds existing AssetItem3 rows so that only the row at the state's zero-based index keeps the
 * state's value, and only when the state's key equals the fragment's selected key. All other rows
 * get 0, and a null input gives null.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment

fun GanPageSelectionUpdateMapper(
    list: List<AssetItem3>?,
    fz: EmptyPrefabState,
    fragment: GanPageFragment,
): List<AssetItem3>? {
    MethodTracer.begin("GanPageFragment@ccac.observeData\$4")
    var list1: List<AssetItem3>? = null
    if (list != null) {
        val ft = ArrayList<AssetItem3>(list.size)
        var index = 0
        for (item in list) {
            val index2 = index + 1
            val selectedValue = fz.value
            // Only the item matching the state's key and index keeps the value
            val newValue = if (fz.key == fragment.selectedKey && fz.index == index) selectedValue else 0
            // Unlike the value, the state's extra is passed to every row, whether it matched or
            // not.
            ft.add(AssetItem3.withValues(item, newValue, fz.extra))
            index = index2
        }
        list1 = ft
    }
    MethodTracer.end("GanPageFragment@ccac.observeData\$4")
    return list1
}
