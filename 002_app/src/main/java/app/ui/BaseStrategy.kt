/*
 * Gives strategies a shared runStrategy helper that looks up a strategy engine for the request's
 * scene key, runs the named scene with the merged parameters, and hands any result back to the PSP
 * center along with that engine.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ur.psp.api.center.IPSPCenter
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import com.tiktok.ttm.TTMParamData

abstract class BaseStrategy {

    abstract fun execute(request: StrategyRequest)

    companion object {
        @JvmStatic
        fun runStrategy(request: StrategyRequest) {
            val sceneKey = request.sceneKey
            // A null or empty scene key or scene name, or a missing service or engine, ends the
            // call silently.
            if (sceneKey == null || sceneKey.isEmpty()) return
            val sceneName = request.sceneName
            if (sceneName == null || sceneName.isEmpty()) return
            val psp = pluggableSpi(IPSPCenter::class.java)
            if (psp == null) return
            val engine = psp.getStrategyEngine(sceneKey)
            if (engine == null) return
            // Without extraParams the merged map is null and TTMParamData receives null.
            val mergedParams = request.extraParams?.let { extra ->
                MapUtils2.mergeWith(extra, MapUtils2.defaultParams())
            }
            val result = TTMStrategyCenterManager.runScene(engine, sceneName, TTMParamData(mergedParams))
            if (result == null) return
            val psp2 = pluggableSpi(IPSPCenter::class.java)
            if (psp2 == null) return
            psp2.handleSceneResult(result, engine)
        }
    }
}
