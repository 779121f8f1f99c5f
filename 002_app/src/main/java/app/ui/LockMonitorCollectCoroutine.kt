/*
 * Waits the configured interval in milliseconds, read through LockMonitorConfig and converted from
 * Number, then starts the global lock scene monitor inside trace markers.
 */
package app.ui

import com.bytedance.jarvis.core.scene.monitor.LiteLockSceneMonitor
import com.ss.android.ugc.aweme.diagnosis.DiagnosisLockMonitorTask
import kotlinx.coroutines.delay

suspend fun DiagnosisLockMonitorTask.collect() {
  TraceLogger.begin("DiagnosisLockMonitorTask@6490.collect$1")
  val interval = (LockMonitorConfig.intervalLazy.value as Number).toLong()
  delay(interval)
  LiteLockSceneMonitor.startScene("global")
  TraceLogger.end("DiagnosisLockMonitorTask@6490.collect$1")
}
