/*
 * Rebuilds the navigation record stack from saved instance state. An optional RecordSource may
 * first transform the incoming Bundle. The saved record list and a parallel list of per-record
 * Bundles are then read by fixed keys and paired by index. Each record becomes a RestoredRecord
 * carrying its tag, its scene argument and a deferred restore action, and the result is returned
 * as a read-only list.
 */
package app.ui

import android.os.Bundle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.navigation.Record

class NavigationStateRestorer {
    companion object {
        @JvmStatic
        fun restoreRecordStack(
            savedState: Bundle?,
            recordSource: RecordSource?
        ): List<RestoredRecord> {
            var bundleOnly = savedState

            // When a source is given, its returned Bundle replaces savedState entirely, so a null
            // return gives an empty result even if savedState was not null.
            if (recordSource != null) {
                bundleOnly = recordSource.onRestoreInstanceState(savedState)
            }

            if (bundleOnly == null) {
                return EmptyList
            }

            val recordList = bundleOnly.getParcelableArrayList<Record>(
                "bd-scene-nav:record_stack"
            )

            // A missing record list and an empty one are treated alike, and the argument list is
            // not read in either case.
            if (recordList == null || recordList.isEmpty()) {
                return EmptyList
            }

            val argList = bundleOnly.getParcelableArrayList<Bundle>(
                "bd-scene-nav:navigation_scene_manager"
            )

            val restoredRecords = ArrayList<RestoredRecord>()
            val recordCopy = ArrayList(recordList)

            for (index in 0 until recordCopy.size) {
                val record = ListProtector.get(recordCopy, index) as Record

                // Argument bundles are matched to records by position; with no saved argument
                // list, every record gets a null scene argument.
                val bundle = if (argList != null) {
                    ListProtector.get(argList, index) as Bundle?
                } else null

                val sceneArgument: Bundle? = run {
                    if (bundle != null) {
                        bundle.getBundle("bd-scene-nav:scene_argument")
                    } else null
                }

                val restoredRecord = RestoredRecord(
                    record.LLJILLL,
                    sceneArgument,
                    RestoreAction(recordList, record, argList, bundle, 0)
                )
                restoredRecords.add(restoredRecord)
            }

            return ListUtils3.toReadOnlyList(restoredRecords)
        }
    }
}
