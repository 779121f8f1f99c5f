/*
 * Passes a load result's value to the optional callback, and substitutes the fallback string when
 * the load failed or the value does not pass the b0 check.
 */
package app.ui

import kotlin.jvm.internal.AwS403S0200000_38_I1
import kotlin.text.b0

/**
 * 包含目标与回退值的回调
 */
class CallbackWithFallback(
    val fallback: String,
    callback: AwS403S0200000_38_I1?
) : LoadResultListener {
    val callback: Function1<Any?, Any?>? = callback

    override fun onResult(task: LoadResult) {
        val fallbackValue = fallback
        val cb = callback
        // The fallback is used when the status is not SUCCESS, the value is null, or b0.LJJJJIZL
        // returns true for the value cast to CharSequence.
        val result = task.takeIf { result -> result.status == LoadStatus.SUCCESS }?.value?.takeIf { model -> !b0.LJJJJIZL(model as CharSequence) } ?: fallbackValue
        cb?.invoke(result)
    }
}
