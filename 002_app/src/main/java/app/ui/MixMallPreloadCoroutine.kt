/*
 * Counterpart of the cold-start fetch: when MallPreloadSwitch is on, it preloads with true, and in
 * every case it marks the mall home as preloaded, all inside a trace section.
 */
package app.ui

class MixMallPreloadCoroutine {

    suspend operator fun invoke() {
        TraceLogger.begin("ECMixMallPreloadTask@a95a.run\$1")
        // Logs the milliseconds elapsed since PerfTracker's cold start time, and builds the string
        // only when logging is enabled.
        if (PlayerLog2.isEnabled()) {
            PlayerLog2.log(
                "ec_mmk_cold_start",
                StringBuilderUtils.build(
                    StringBuilderUtils.create()
                        .append("ECMixMallPreloadTask start, fromColdStart=")
                        .append(System.currentTimeMillis() - PerfTracker.get().coldStartTime)
                )
            )
        }
        if (MallPreloadSwitch.enabled.value) {
            MallPreloadSwitch.preload(true)
        }
        MallHomeState.setPreloaded(true)
        TraceLogger.end("ECMixMallPreloadTask@a95a.run\$1")
    }
}
