/*
 * Posts a loading state to listState and resolves a data source. It then builds the panel list
 * from settings for the requested type and posts either a loaded event or an error state. Only the
 * CUTOUT type can succeed.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.AMESettingsListPanelViewModel
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel

internal suspend fun SettingsListFetcher(model: AMESettingsListPanelViewModel, listType: SettingsListType) {
    TraceLogger.begin("AMESettingsListPanelViewModel@c975.fetchList\$1")
    StateViewModel.postState(model.listState, GifsLoadingEvent(null))
    // Resolving the data source also caches a new local one when none exists yet
    val obj: Any = if (model.panelIndex < 0) model.sharedDataSource.value else model.localDataSource ?: ModelHolder7().also { model.localDataSource = it }
    val success: Result<List<String>> = when (listType) {
        SettingsListType.CUTOUT -> {
            // The config is split on commas without trimming, so "a, b" gives "a" and " b". A null
            // or empty config becomes a failure.
            SettingsProvider.getSettings().cutoutEntranceConfig?.takeIf { it.isNotEmpty() }?.let { Result.success(it.split(",")) } ?: Result.failure(Exception("cutout panel list is empty"))
        }
        SettingsListType.NONE -> {
            Result.failure(Exception("settings list type is none"))
        }
    }
    if (success.isSuccess) {
        StateViewModel.postState(model.listState, GifsLoadedEvent(success.getOrDefault(emptyList())))
    } else {
        // The failure's exception message is dropped, and the posted error carries only fixed
        // text.
        StateViewModel.postState(model.listState, ErrorState9(null, ClearStatus("fetch list fail")))
    }
    TraceLogger.end("AMESettingsListPanelViewModel@c975.fetchList\$1")
}
