/*
 * Looks up the pluggable IAbTestManager and calls migrateSettings(true) inside a trace span, first
 * sleeping three seconds when MigrateDelayConfig.enabled is on.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.IAbTestManager
import java.util.concurrent.Callable

object AbTestMigrateTask : Callable<Unit?> {
    override fun call(): Unit? {
        TraceLogger.begin("FetchABTestCommonOptimizedTask@962.handleSettingsMigrateIfNeed\$1\$2\$2")
        if (MigrateDelayConfig.enabled) {
            LogConfig.sleep(3000L)
        }
        val service = pluggableSpi(IAbTestManager::class.java)
        // Unit when the manager was found, null otherwise
        val result = service?.let {
            it.migrateSettings(true)
            Unit
        }
        // The span is ended whether or not the service lookup succeeded, keeping the trace
        // balanced.
        TraceLogger.end("FetchABTestCommonOptimizedTask@962.handleSettingsMigrateIfNeed\$1\$2\$2")
        return result
    }
}
