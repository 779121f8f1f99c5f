/*
 * Fills the directory adapter with the chosen item's directory, records the item as the view
 * model's selection if it differs, then clears loading, all within one trace span.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.album.local.LocalIconListFragment

internal fun LocalIconListFragment.populateDirList(item: IconItem) {
    TraceLogger.begin("LocalIconListFragment@8061.initDirListAdapter\$1\$1")
    dirAdapter.value.setData(item.directory)
    val model = viewModel()
    // Only publish the selection when it actually changes
    if (model.selectedItem.value != item) {
        model.selectedItem.value = item
    }
    // Loading is cleared even when the selection did not change.
    viewModel().setLoading(false)
    TraceLogger.end("LocalIconListFragment@8061.initDirListAdapter\$1\$1")
}
