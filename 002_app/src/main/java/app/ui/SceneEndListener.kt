/*
 * Handles the end of a native trace scene in two stages. First, if DiagnosisSceneRecorder is
 * enabled, it disables it and unregisters its pending callback, and it tears down the shared
 * scene-recorder state once no callbacks remain. It then finalizes the current stack file with
 * queued change entries and an end entry, renames it with a timestamp and queues it in
 * completedStackFiles. Second, it inspects the directory at path. If that directory has files, one
 * completed stack file is copied in, the directory is zipped and sent as a lock-type report, and
 * the zip and directory contents are removed. Otherwise one queued stack file is deleted.
 */
package app.ui

import com.ss.android.ugc.aweme.diagnosis.DiagnosisLockMonitorTask
import com.ss.android.ugc.aweme.diagnosis.DiagnosisSceneRecorder
import okio.ByteString

class SceneEndListener(val task: DiagnosisLockMonitorTask) : NativeTraceListener {
    override fun onSceneEnd(timestamp: Int, path: String, duration: Long, extra: String) {
        if (DiagnosisSceneRecorder.enabled) {
            // Cleared first, so a repeated scene end skips this whole block instead of finalizing
            // the same recorder state twice.
            DiagnosisSceneRecorder.enabled = false
            val callback = DiagnosisSceneRecorder.pendingCallback
            SceneRecorderState.activeCallbacks.remove(callback)
            // Teardown happens only when this was the last active callback and connectionOptional
            // is set. It drops the activity reference, the lifecycle callback, both pending
            // futures and the active scene.
            if (SceneRecorderState.activeCallbacks.isEmpty() && SceneRecorderState.connectionOptional) {
                SceneRecorderState.connectionOptional = false
                SceneRefHolder.ACTIVITY_REF?.clear()
                ActivityLifecycleRegistry.callbacks.remove(SceneRecorderState.lifecycle)
                SceneRecorderState.timeoutFuture?.dispose()
                SceneRecorderState.delayFuture?.dispose()
                SceneRecorderState.timeoutFuture = null
                SceneRecorderState.delayFuture = null
                SceneRecorderState.activeScene = null
            }
            var stackFile = DiagnosisSceneRecorder.currentStackFile
            // The field is nulled before writing, so later calls see no open stack file.
            DiagnosisSceneRecorder.currentStackFile = null
            if (stackFile == null) {
                // With no stack file, queued scene changes have nowhere to go and are discarded.
                DiagnosisSceneRecorder.eventQueue.clear()
            } else {
                var finished = false
                // Drains every queued scene change into the file as a change entry, until poll
                // returns null.
                while (!finished) {
                    val next = DiagnosisSceneRecorder.eventQueue.poll()
                    if (next == null) {
                        finished = true
                    } else {
                        DiagnosisSceneRecorder.appendStackEntry(
                            stackFile,
                            "change",
                            next.sceneId,
                            next.timestamp,
                        )
                    }
                }
                // The end entry comes after all change entries and uses the current scene id and
                // wall-clock milliseconds.
                DiagnosisSceneRecorder.appendStackEntry(
                    stackFile,
                    "end",
                    EventLogger2.currentSceneId(),
                    System.currentTimeMillis(),
                )
                if (stackFile.exists()) {
                    val parent = stackFile.parentFile
                    if (parent != null) {
                        // The new name is diagnosis_scene_ followed by the current milliseconds,
                        // in the same parent directory.
                        val newFileName = "diagnosis_scene_" + System.currentTimeMillis()
                        val renamed = LocalFile(parent, newFileName)
                        try {
                            var moved = stackFile.renameTo(renamed)
                            // If renameTo fails, for example across file systems, it falls back to
                            // copy-then-delete. An exception in the copy leaves stackFile pointing
                            // at the original.
                            if (!moved) {
                                FileNameHelper.copyFile(stackFile, renamed, true, 4)
                                stackFile.delete()
                                moved = true
                            }
                            if (moved) {
                                stackFile = renamed
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    // Queued under whichever name the file ended up with, but only if it exists.
                    DiagnosisSceneRecorder.completedStackFiles.add(stackFile)
                }
            }
        }

        // The second stage runs whether or not the recorder was enabled, and any throwable in it
        // is swallowed.
        try {
            val stackDir = LocalFile(path)
            val entry = stackDir.listFiles()
            // listFiles returns null when path is not a readable directory; that case and an empty
            // directory both take the else branch.
            if (entry != null && entry.isNotEmpty()) {
                val parent = stackDir.parentFile
                // With no parent directory there is nowhere to put the zip, so one queued stack
                // file is taken and deleted.
                if (parent == null) {
                    val direct = DiagnosisSceneRecorder.completedStackFiles.poll()
                    if (direct != null) {
                        direct.delete()
                    }
                } else {
                    val compressed = LocalFile(parent, stackDir.name + ".zip")
                    // One queued stack file is copied into the trace directory as diagnosis_scene
                    // so it ships inside the zip. The source is deleted even if the copy threw.
                    val source = DiagnosisSceneRecorder.completedStackFiles.poll()
                    if (source != null && source.exists() && source.length() > 0L) {
                        try {
                            FileNameHelper.copyFile(
                                source,
                                LocalFile(stackDir, "diagnosis_scene"),
                                true,
                                4,
                            )
                        } catch (ignored: Throwable) {
                        }
                        source.delete()
                    }
                    val compressedFile = compressed
                    // Reports only when zipping succeeded and produced a non-empty archive.
                    // Otherwise the zip and the directory are left in place.
                    if (DiagnosisLockMonitorTask.zipDirectory(stackDir, compressed) && compressed.exists() && compressed.length() > 0L) {
                        val bytes = FileTextReader.readBytes(compressed)
                        val now = System.currentTimeMillis()
                        val report = PerfReportBuilder()
                        report.deviceId = PerfInfo.deviceId
                        report.appVersion = PerfInfo.appVersion
                        val perfDataList = report.dataList
                        val perfData = PerfDataBuilder()
                        perfData.timestamp = now
                        perfData.type = PerfDataType.TypeLock.value
                        val clonedBytes = bytes.copyOf()
                        perfData.payload = ByteString.Companion.of(*clonedBytes)
                        perfDataList.add(perfData.build())
                        val request = HippoReportRequest(report.build())
                        DiagnoseExecutor.execute { request.run() }
                        // Deleting the zip right after queueing is possible because its bytes were
                        // already read into memory.
                        compressedFile.delete()
                        NativeTraceBridge.cleanDirectory(stackDir)
                    }
                }
            } else {
                // One queued stack file is discarded when there is no trace output to pair it
                // with.
                val emptySource = DiagnosisSceneRecorder.completedStackFiles.poll()
                if (emptySource != null) {
                    emptySource.delete()
                }
            }
        } catch (ignored: Throwable) {
        }
    }
}
