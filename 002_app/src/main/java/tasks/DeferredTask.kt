package tasks

import app.ui.ConfigManager
import app.ui.ExceptionFilter
import app.ui.ExperimentConfig
import app.ui.LaunchTimeRecorder
import app.ui.Logger12
import app.ui.Logger5
import app.ui.MallExperiment
import app.ui.PaymentLogger
import app.ui.ScheduleIdentity
import app.ui.SettingsManager2
import app.ui.TabScheduler
import app.ui.TraceLogger
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AFwS160S0000000_35_I1

class DeferredTask(
    var delayMillis: Long,
    var payload: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> runGuardedExperimentInit(this)
            1 -> runGuardedDelayedRecovery(this)
        }
    }

    override fun toString(): String = "${kind}_${super.toString()}"

    fun runExperimentInit() {
        runCatching {
            PaymentLogger.runTask(AFwS160S0000000_35_I1.`get$arr$`(533))
            MallExperiment.rawValue = SettingsManager2.getInstance().getIntValue(31744, 0, "tt_mall_experiment", false)
            if (MallExperiment.currentGroup() == 0) {
                return@runCatching
            }
            LaunchTimeRecorder.record(delayMillis)
            val abConfig = payload as ExperimentConfig
            ConfigManager.getInstance().setConfig("tt_mall_experiment", abConfig)
        }.onFailure {
            // cancellation is passed on, everything else is only reported
            if (it is CancellationException) throw it
            Logger5.report(it)
        }
    }

    companion object {
        @JvmStatic
        fun runGuardedExperimentInit(i: DeferredTask) {
            TraceLogger.beginSection("EcUgFirstLaunchManager@5b6d.checkAB\$1\$2\$onChanged\$\$inlined\$runOnWorkerThread\$1")
            try {
                i.runExperimentInit()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) throw th
            }
            TraceLogger.endSection("EcUgFirstLaunchManager@5b6d.checkAB\$1\$2\$onChanged\$\$inlined\$runOnWorkerThread\$1")
        }

        @JvmStatic
        fun runGuardedDelayedRecovery(i: DeferredTask) {
            TraceLogger.beginSection("TabAbnormalRecoveryCoordinator@5bce.scheduleIfAbnormalInternal\$2")
            try {
                try {
                    TabScheduler.runRecovery(i.delayMillis, i.payload as ScheduleIdentity)
                } catch (error: Exception) {
                    Logger12.logError("delayed recovery error", error)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) throw th
            }
            TraceLogger.endSection("TabAbnormalRecoveryCoordinator@5bce.scheduleIfAbnormalInternal\$2")
        }
    }
}
