/*
 * Rebuilds the face-sculpt display list from the config provider, marks the entry whose identifier
 * equals the selected one, logs the result and submits it to the fragment with a selection
 * handler.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment

internal class FaceStretchRefreshData(
    private val fragment: FaceStretchLocalConfigsFragment,
    private val selectedIdentifier: String?,
    private val refresh: Boolean
) {
    suspend fun refreshData() {
        // Each provider item becomes a state with hasUpdate always false, and isSelected is set by
        // plain equality with selectedIdentifier.
        val displayList = FaceStretchConfigProvider.getProvider()
            .getFaceStretchDisplayList()
            .map { item ->
                FaceSculptItemState(
                    faceSculptName = item.identifier,
                    iconPath = item.iconPath,
                    isSelected = item.identifier == selectedIdentifier,
                    hasUpdate = false,
                )
            }

        // Gives the first selected position, or -1 when nothing matches; for example, identifiers
        // [a, b] with selection b give 1.
        val selectedIndex = displayList.indexOfFirst { it.isSelected }
        Logger.i("FaceStretchLocalConfigsFragment", "refreshData, selectedIndex $selectedIndex")
        displayList.forEach { item ->
            Logger.i("FaceStretchLocalConfigsFragment", "list item: ${item.faceSculptName} ${item.isSelected}")
        }

        // The handler receives the same list and index computed here, plus the refresh flag.
        fragment.submitFaceSculptList(
            displayList,
            FaceSculptSelectionHandler(refresh, selectedIndex, displayList, fragment)
        )
    }
}
