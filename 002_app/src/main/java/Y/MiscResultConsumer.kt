/*
 * Runs one of three unrelated result handlers, chosen by switchBranch; target, context and holder
 * change type per branch. Branch 0 marks location permission as granted when the service reports
 * it, then disposes the holder's pending task. Branch 1 builds a size label for one clean type and
 * writes it into the matching field of the disk manager view model's state. Branch 2 appends lyric
 * lines from a response to a shared list and hands that list to a view, but only when the music id
 * matches.
 */
package Y

import app.ui.CleanType
import common.Consumer2
import app.ui.LocationTaskHolder
import app.ui.LyricInfo
import app.ui.LyricInfoResponse
import app.ui.LyricTrackHolder
import app.ui.CutMusicIndicatorView
import common.TraceLogger

import android.content.Context

import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

import java.util.ArrayList

// switchBranch selects which handler accept runs.
class MiscResultConsumer(
    var target: Any?,
    var context: Any?,
    var holder: Any?,
    val switchBranch: Int
) : Consumer2 {
    /**
     * The casts depend on switchBranch, so the fields must be built to match the branch that will
     * run.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun accept(t: Any?) {
        // Any switchBranch other than 0, 1 or 2 makes accept a no-op.
        when (switchBranch) {
            0 -> {
                TraceLogger.begin("TtlsJumpSystemSettingsMethod@8c11.realJSBCall\$2")
                // Permission is only ever set to true here; a missing service or denied permission
                // leaves the state as it was.
                val iLocationBaseServiceForMT = target as ILocationBaseServiceForMT?
                if (iLocationBaseServiceForMT != null && iLocationBaseServiceForMT.hasLocationPermission(context as Context?)) {
                    iLocationBaseServiceForMT.updatePermissionState(true)
                }
                // Disposal runs whether or not permission was granted; holder must be a non-null
                // LocationTaskHolder.
                val disposable = (holder as LocationTaskHolder).disposable
                disposable?.dispose()
                TraceLogger.end("TtlsJumpSystemSettingsMethod@8c11.realJSBCall\$2")
            }
            1 -> {
                TraceLogger.begin("DiskManagerSettingsVM@985e.showModuleSize\$3")
                // Branch 1 ignores t.
                val self = target as DiskManagerSettingsVM

                val context = context as Context

                val cleanType: CleanType = holder as CleanType
                val titleResId = self.cacheTitleResId
                // Each label is formatted with 0f: DRAFT uses a fixed resource id, CACHE uses
                // cacheTitleResId and every other type uses resourceTitleResId.
                val size = when(cleanType) {
                    CleanType.DRAFT -> context.getString(2131849266, 0f)
                    CleanType.CACHE -> context.getString(titleResId, 0f)
                    else -> context.getString(self.resourceTitleResId, 0f)
                }

                // Only CACHE, RESOURCE and DRAFT write to state; for any other type the label is
                // built and then dropped.
                when(holder as CleanType) {
                    // copy changes a single size field and keeps the rest of the state.
                    CleanType.CACHE -> self.setState {
                        copy(
                            moduleCacheSize = size
                        )
                    }
                    CleanType.RESOURCE -> self.setState {
                        copy(
                            moduleResourceSize = size
                        )
                    }
                    CleanType.DRAFT -> self.setState {
                        copy(moduleDraftSize = size)
                    }
                    else -> {}
                }

                TraceLogger.end("DiskManagerSettingsVM@985e.showModuleSize\$3")
            }
            2 -> {
                TraceLogger.begin("CutMusicLyricView@a198.loadLyricInfos\$1")
                val response = t as LyricInfoResponse
                val id = response.musicId
                // A response with a null musicId, or one for another track, leaves the list and
                // the view unchanged.
                if (id != null && id == (target as LyricTrackHolder).musicId) {
                    // Lines are appended to the holder's list in place without clearing it, so
                    // entries from earlier calls remain.
                    val lyricTracks: MutableList<LyricInfo> = (holder as ArrayList<LyricInfo>)
                    response.lyrics.forEach {
                        lyricTracks.add(
                            LyricInfo(it.text, it.startTime, it.endTime)
                        )
                    }
                    (context as CutMusicIndicatorView).setData(holder as ArrayList<LyricInfo>)
                }
                TraceLogger.end("CutMusicLyricView@a198.loadLyricInfos\$1")
            }
        }
    }
}
