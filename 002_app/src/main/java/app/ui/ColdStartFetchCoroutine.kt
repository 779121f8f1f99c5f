/*
 * Runs the cold-start mall fetch inside a trace section, calling preload with false only when
 * MallPreloadSwitch is off.
 */
package app.ui

class ColdStartFetchCoroutine {

    suspend operator fun invoke() {
        TraceLogger.begin("ECColdStartFetchTask@28e3.run\$1")
        SearchLogger2.log("ShopTabV3 ECColdStartFetchTask.run")
        if (!MallPreloadSwitch.enabled.value) {
            MallPreloadSwitch.preload(false)
        }
        TraceLogger.end("ECColdStartFetchTask@28e3.run\$1")
    }
}
