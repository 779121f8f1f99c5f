/*
 * Runs as a no-argument task that reports a mini drama monitor event with the full uri when its
 * collection_id is missing, empty or "0". The report is sent only if the monitor scenes setting
 * exists and enables the collection id check.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.minidrama.common.component.ab.SeriesMonitorSettings
import com.ss.android.ugc.aweme.series.common.utils.MiniDramaMonitor

class CollectionIdCheckTask(private val uri: Uri) : () -> Unit {
	override fun invoke() {
		val collectionId = uri.getQueryParameter("collection_id")
		if (collectionId.isNullOrEmpty() || collectionId == "0") {
			SeriesMonitorSettings.getMonitorScenes()?.takeIf { it.checkCollectionId }?.let {
				val logData = MiniDramaMonitor.LogData(MonitorEventNames.CHECK_COLLECTION_ID, uri.toString())
				SeriesServiceProvider.getService()?.monitorEvent("mini_drama_monitor_event", logData.toParams(), null, null)
			}
		}
	}
}
