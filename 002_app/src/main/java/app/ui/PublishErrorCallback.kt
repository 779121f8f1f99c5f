package app.ui

import app.config2.FeatureFlag
import kotlin.jvm.internal.AwS40S0310000_23_I1

/**
 * On a publish error, deletes the cache entry for the task's key, runs the callback, then logs the
 * message.
 */
class PublishErrorCallback(
    @JvmField val task: FeatureFlag,
    callback: AwS40S0310000_23_I1,
) : PublishCallback {
    @JvmField
    val callback: Function0<Unit> = callback

    override fun onError(code: Int, message: String) {
        CacheDirectory.delete(task.key)
        callback.invoke()
        Logger11.log(message)
    }
}
