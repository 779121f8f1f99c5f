/*
 * Formats id collections for log messages and sends prefixed lines to the ALog API, flushing the
 * debug log sink after each line.
 */
package app.ui

import kotlin.jvm.internal.AwS566S0100000_32_I1

object MessageRequestLogUtils {

    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun <T> describeIds(ids: Collection<T>, idSelector: Function1<T, Any>): String {
        val size = ids.size
        if (size == 0) {
            return "size=0"
        }
        @Suppress("UNCHECKED_CAST")
        val preview = ids.asSequence().take(20)
            .joinToString(transform = AwS566S0100000_32_I1(idSelector, 478) as (T) -> CharSequence)
        return if (size > 20) {
            "size=$size, first20=[$preview]"
        } else {
            "size=$size, ids=[$preview]"
        }
    }

    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        val fullTag = "IM-MessageRequestPage-$tag"
        ALogApiHolder.getApi()?.log(level, fullTag, message)
        DebugLogSinkHolder.getSinkApi()?.flush()
    }
}
