/*
 * Sends one APM event describing HonorResourcesGate's state, but only when the diagnosis flag is
 * on and the gate is active.
 */
package app.ui

import android.os.Build
import org.json.JSONObject

object HonorResourcesDiagnosis {

    @JvmStatic
    fun reportDiagnosis() {
        if (!DiagnosisEnabledFlag.enabled) return
        if (!HonorResourcesGate.isActive) return

        val vulnerable = HonorResourcesGate.vulnerable
        val gate = HonorResourcesGate.gate

        // runCatching swallows any JSON or logging exception, so the caller never sees a failure.
        runCatching {
            val metric = JSONObject()
                .put("vulnerable", if (vulnerable) 1 else 0)
                .put("gate", when (gate) {
                    true -> 1
                    false -> 0
                    // A null gate is encoded as -1 so that it stays distinct from an explicit
                    // false.
                    null -> -1
                })
                .put("affected", if (Build.MODEL.orEmpty().lowercase() in HonorResourcesGate.affectedModels) 1 else 0)
                .put("sdk_int", Build.VERSION.SDK_INT)

            ApmMonitor.logEvent(
                "honor_resources_diagnosis",
                metric,
                null,
                null
            )
        }
    }
}
