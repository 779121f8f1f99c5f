/*
 * Reads the lock monitor interval from app settings once, on first use.
 */
package app.ui

object LockMonitorConfig {
  val intervalLazy = lazy {
    JarvisService.getAppSettingsService().lockMonitorIntervalMs
  }
}
