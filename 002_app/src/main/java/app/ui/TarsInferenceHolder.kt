/*
 * Builds one shared inference instance on demand from the pluggable Tars interface, with a
 * priority model engine and a config engine. getInstance is synchronized, so only one creation
 * attempt runs at a time. If the interface is absent or creation returns null, null is returned
 * and the next call tries again.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.TarsSharedInterface

object TarsInferenceHolder {

    private val instanceName by lazy {
        "ON_DEVICE_PRIORITY_MODEL"
    }

    /**
     * Model scene and log flag are taken from config once, at first use.
     */
    private val modelEngine by lazy {
        ModelEngine(
            modelName = "MESSAGE_REQUEST_PRIORITY_SCORE",
            modelScene = MessageRequestPriorityConfigHolder.config.priorityModelScene,
            enableLog = MessageRequestPriorityConfigHolder.config.enableModelEngineLog,
        )
    }

    private val configEngine by lazy {
        ConfigEngine()
    }

    private var tarsInterface: TarsInstance? = null

    @Synchronized
    fun getInstance(): TarsInstance? {
        if (tarsInterface == null) {
            val iFace = pluggableSpi(TarsSharedInterface::class.java)
            tarsInterface = iFace?.createInstance(
                instanceName,
                listOf(
                    modelEngine,
                    configEngine,
                ),
            )
        }
        return tarsInterface
    }
}
