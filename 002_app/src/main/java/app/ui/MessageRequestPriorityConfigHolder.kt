/*
 * Reads the priority config from settings storage once, on first access of config. If that read
 * throws, the exception is reported and a fixed default is used.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.experiment.MessageRequestPriorityConfigData

object MessageRequestPriorityConfigHolder {

    private val configLazy: Lazy<MessageRequestPriorityConfigData> = lazy {
        try {
            SettingsStorage.get(
                MessageRequestPriorityConfigData::class.java,
                "message_request_priority_config_v2",
            )
        } catch (e: Exception) {
            ExceptionMonitor.getInstance().ensureNotReachHere(e)
            DEFAULT_CONFIG
        }
    }

    /**
     * The lazy body runs only on first access of config, after the object is fully initialized, so
     * this default is already set.
     */
    private val DEFAULT_CONFIG = MessageRequestPriorityConfigData(
        15, 30.0, "", 0.2, 0.5, 30.0, 130.0, 7, 3, 0.5, 0.5,
    )

    val config: MessageRequestPriorityConfigData by configLazy
}
