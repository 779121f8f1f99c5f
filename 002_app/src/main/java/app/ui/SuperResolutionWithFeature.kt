/*
 * Reads memory, CPU and battery temperature features from the f_performance producer and compares
 * them against the thresholds in SuperResolutionHolder.config. It then writes 0f or -1f into the
 * common superResolutionStrategy setting. run wraps that update in a trace section so it can be
 * used as a Runnable.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.FeatureServiceManager
import org.json.JSONObject

object SuperResolutionWithFeature : Runnable {
    @JvmStatic
    fun updateStrategy() {
        val memThreshold =
            SuperResolutionHolder.config.value?.memThreshold
        val cpuThreshold =
            SuperResolutionHolder.config.value?.cpuThreshold
        val temperatureThreshold =
            SuperResolutionHolder.config.value?.temperatureThreshold
        // A threshold that is null or negative disables its check. Memory matches when mem_avail
        // is a Long below the threshold, CPU matches when cpu_usage is a Double above it, and
        // either match sets the flag. Example: memThreshold 500 with mem_avail 300L gives true,
        // while an Int 300 fails the type check and gives false.
        val reducePlayEffect = kotlin.run {
            var match = false
            if (memThreshold != null && memThreshold >= 0) {
                match = FeatureServiceManager.getProducer(
                    FeatureServiceHolder.service(),
                    "f_performance",
                    0
                )?.getFeature(
                    "mem_avail",
                    JSONObject(),
                    "super_resolution_opt"
                ).let { it is Long && (it.toLong() < memThreshold) }
            }
            if (cpuThreshold != null && cpuThreshold >= 0f) {
                // The CPU feature is always queried, even when memory already matched.
                match = FeatureServiceManager.getProducer(
                    FeatureServiceHolder.service(),
                    "f_performance",
                    0
                )?.getFeature(
                    "cpu_usage",
                    JSONObject(),
                    "super_resolution_opt"
                ).let { it is Double && (it > cpuThreshold.toDouble()) } || match
            }
            return@run match
        }
        // Temperature takes precedence over the other checks: a Float reading above the threshold
        // writes 0f and returns, whatever reducePlayEffect holds.
        if (temperatureThreshold != null && temperatureThreshold >= 0f) {
            val batteryTemperature = FeatureServiceManager.getProducer(
                FeatureServiceHolder.service(),
                "f_performance",
                0
            )?.getFeature(
                "battery_temperature",
                JSONObject(),
                "super_resolution_opt"
            )
            if (batteryTemperature is Float && batteryTemperature > temperatureThreshold) {
                AppSettingsManager.get().config.commonConfig.superResolutionStrategy.update(0f)
                return
            }
        }
        // With no match the strategy becomes -1f; otherwise it becomes 0f, the same value the
        // temperature branch writes.
        if (!reducePlayEffect) {
            AppSettingsManager.get().config.commonConfig.superResolutionStrategy.update(-1f)
        } else {
            AppSettingsManager.get().config.commonConfig.superResolutionStrategy.update(0f)
        }
    }

    override fun run() {
        TraceHelper.beginSection("SuperResolutionWithFeature@c7b2.process\$1")
        try {
            updateStrategy()
        } catch (e: Throwable) {
            // Throwables that CrashGuard does not accept are rethrown, and in that case the
            // endSection call below is not reached.
            if (!CrashGuard.canIgnore(e)) {
                throw e
            }
        }
        TraceHelper.endSection("SuperResolutionWithFeature@c7b2.process\$1")
    }
}
