package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageViewModel
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the bulletin archive settings and applies the result to the view model. */
suspend fun ArchiveSettingPageViewModel.loadBulletinArchiveSettings(loadTime: Long) {
    TraceLogger.begin("ArchiveSettingPageViewModel@ee96.loadBulletinArchiveSettings\$1")
    val result = withContext(Dispatchers.IO) {
        LoadBulletinArchiveSettingsWorker(this@loadBulletinArchiveSettings)
    }
    if (result == null) {
        TraceLogger.end("ArchiveSettingPageViewModel@ee96.loadBulletinArchiveSettings\$1")
        return
    }
    if (!checkAccountUnchanged("bulletinSettingsResult")) {
        TraceLogger.end("ArchiveSettingPageViewModel@ee96.loadBulletinArchiveSettings\$1")
        return
    }
    result.onSuccess { snapshot ->
        // Only the latest load updates the snapshot and the cache
        if (loadTime == lastLoadTime) {
            settingsSnapshot = snapshot
            ArchiveSettingPageViewModel.snapshotCache.put(ownerUid, snapshot)
        }
        isVisible = true
        refreshState()
    }
    result.onFailure { error ->
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("load Bulletin archive settings exception: ").append(error))
        isVisible = true
        refreshState()
        setState(AFwS203S0000000_30_I1.`get$arr$`(440))
    }
    TraceLogger.end("ArchiveSettingPageViewModel@ee96.loadBulletinArchiveSettings\$1")
}
