/*
 * Immutable settings for a material scan, with defaults of 2 CV threads, a decode queue of 10, up
 * to 5 video frames at 256 by 256, strategy and scan task enabled, and no auto trigger.
 */
package app.ui

data class MaterialScanConfig(
    val appId: String = "",
    val appName: String = "",
    val appVersion: String = "",
    val deviceId: String = "",
    val deviceType: String = "phone",
    val deviceName: String = "Android",
    val modelCacheDir: String = "",
    val autoTriggerScan: Boolean = false,
    val cvThreadNum: Int = 2,
    val decodeQueueLength: Int = 10,
    val videoMaxFrame: Int = 5,
    val videoFrameWidth: Int = 256,
    val videoFrameHeight: Int = 256,
    val enableStrategy: Boolean = true,
    val enableScanTask: Boolean = true,
    val apiBaseUrl: String? = null
)
