/*
 * Runs one deferred action, picked by taskId, with target cast to the type that action needs and
 * the nullable strings first and second as its values. Every branch goes through guarded, which
 * brackets the block with TraceLogger begin and end under the branch tag. guarded also rethrows a
 * throwable unless ExceptionFilter suppresses it. Branches 0 and 1 build the same LynxError and
 * give it to a render error listener, and 2 and 4 enqueue a card removal keyed by first. Branch 3
 * sends a data-exception report, 5 to 7 pass the strings on as cart or view source updates, and 8
 * rewrites cached card data in a Keva store.
 */
package Y

import X.ExceptionFilter
import X.FragmentLoadLogger
import X.GsonProvider
import X.KevaStore
import X.LynxCardsCacheSettings
import X.ListFactory
import X.MediaRegistry
import X.RavenReporter
import X.RavenTracer
import X.ReportBuilder
import X.ReportType
import X.StringBuilderUtils
import X.TraceLogger
import X.ArtifactCleaner
import X.ElementViewHolder
import X.ErrorReporter
import X.GecCardItemViewHolder
import X.CardCacheHolder
import X.CardRemovalRequest
import X.LynxTemplateLoadedCallback
import X.LynxSsrTemplateRender
import X.PreloadEventParams

import androidx.fragment.app.Fragment

import com.bytedance.keva.Keva
import com.lynx.tasm.LynxError
import com.ss.android.ugc.aweme.search.lynx.core.config.LynxCardsCacheConfig

import java.util.Collections
import java.util.LinkedHashMap

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS15S2000000_27_I1
import kotlin.jvm.internal.AwS51S1000000_27_I1

import org.json.JSONObject

// Runs one of several deferred tasks, chosen by taskId, on target with two string arguments.
class MultiTaskRunnable(var target: Any?, var first: String?, var second: String?, val taskId: Int) : Runnable {
    override fun run() {
        // A taskId outside 0 to 8 matches no branch, so guarded is not called and nothing is
        // traced.
        when (taskId) {
            // Branches 0 and 1 differ only in the cast type and in which listener receives the
            // error; first goes in through LJIIIIZZ and second through LJII.
            0 -> guarded("LynxTemplateRender\$InnerLoadedCallback@57df.onFailed\$1") {
                var callback = target as LynxTemplateLoadedCallback
                var error = LynxError(
                    10203,
                    "Error occurred while fetching app bundle resource"
                )
                error.LJIIIIZZ(first)
                error.LJII(second)
                callback.errorListener.onErrorOccurred(error)
            }
            1 -> guarded("LynxTemplateRender\$InnerSSRLoadedCallback@f367.onFailed\$1") {
                var callback = target as LynxSsrTemplateRender
                var error = LynxError(
                    10203,
                    "Error occurred while fetching app bundle resource"
                )
                error.LJIIIIZZ(first)
                error.LJII(second)
                callback.ssrErrorListener.onErrorOccurred(error)
            }
            2 -> guarded("ECLynxCardViewOptHolder@189.mmkAbility\$2\$1\$removeCurrentCell\$2\$1\$1") {
                var holder = target as CardCacheHolder
                // first is the only entry of the removal list and second is the first
                // PreloadEventParams argument; branch 4 builds the same request but enqueues it
                // through the avatarView's cache manager.
                holder.cacheManager.enqueue(CardRemovalRequest(Collections.singletonList(first), PreloadEventParams(second, 0, null, "fetch", "unknown", null, null, null, null, null, false, 65306)))
            }
            3 -> guarded("RavenTracing@98bb.reportDataException\$1") {
                reportDataException()
            }
            4 -> guarded("ECMMKGecCardItemViewHolder@f3a7.removeIfError\$1\$1\$1") {
                var holder = target as GecCardItemViewHolder
                holder.avatarView.cacheManager.enqueue(CardRemovalRequest(Collections.singletonList(first), PreloadEventParams(second, 0, null, "fetch", "unknown", null, null, null, null, null, false, 65306)))
            }
            5 -> guarded("CartPiPManager@147b.onCartAppear\$1") {
                // target must be a Fragment here; both strings are passed unchanged.
                MediaRegistry.onCartAppear(target as Fragment, first, second)
            }
            6 -> guarded("MynaPlayAnimateActionTypeHandler@3344.applySourceWithPageResolver\$handled\$1\$1") {
                applySource()
            }
            7 -> guarded("MynaLottieElementViewManager@499.applySourceWithResolver\$handled\$1\$3") {
                // Reports the change, then sets first as the view's source; unlike applySource, a
                // null or empty first is not replaced by second.
                ErrorReporter.report(AwS15S2000000_27_I1(second, first, 2))
                ((target as ElementViewHolder).getView() as ArtifactCleaner).setSource(first)
            }
            8 -> guarded("SearchLynxCardsCacheHelper@5f37.updateCardCacheRawDataWithCommonParams\$1") {
                updateCardCacheRawData()
            }
        }
    }

    override fun toString(): String = "${taskId}_${super.toString()}"

    // Traces the block; throwables the filter accepts are swallowed, others are rethrown.
    private fun guarded(tag: String, block: () -> Unit) {
        TraceLogger.begin(tag)
        try {
            block()
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldSuppress(t)) throw t
        }
        // end runs only when the block finishes or its throwable is suppressed; a rethrown
        // throwable leaves before this line.
        TraceLogger.end(tag)
    }

    /**
     * Sends a Tea report named raven_data_exception for the tracer's session, with first as the
     * error type and second as the message. A null first or second leaves its key out, because
     * JSONObject.put with a null value removes the key.
     */
    fun reportDataException() {
        val builder = ReportBuilder("raven_data_exception")
        builder.sessionId = (target as RavenTracer).sessionId
        JSONObject().also { json ->
            json.put("name", "partial_group_refresh")
            json.put("raven_error_type", first)
            json.put("raven_error_message", second)
            builder.extra = json
            builder.reportType = ReportType.Tea
            RavenReporter.report(builder.build())
        }
    }

    /**
     * Falls back to second when first is null or empty: first "" with second "b" sets the source
     * to "b", while first "a" sets "a". Each path reports the change with different arguments.
     */
    fun applySource() {
        if (first.isNullOrEmpty()) {
            ErrorReporter.report(AwS51S1000000_27_I1(second, 33))
            (target as ArtifactCleaner).setSource(second)
        } else {
            ErrorReporter.report(AwS15S2000000_27_I1(second, first, 1))
            (target as ArtifactCleaner).setSource(first)
        }
    }

    fun updateCardCacheRawData() {
        // Any Exception in this block, including a failed cast of target, ends the update
        // silently. A failure after clear leaves the store emptied with no new entry.
        try {
            val keva: Keva = KevaStore.store
            // The whole store is cleared once its count reaches maxCacheSize; with a maximum of 50
            // and 50 entries, everything is dropped before the write.
            if (keva.count() >= (LynxCardsCacheSettings.cacheConfig.value as LynxCardsCacheConfig).maxCacheSize) {
                keva.clear()
            }
            // target must be a Function0 that returns the common params map; its result is passed
            // with first to buildParams.
            val data = FragmentLoadLogger.buildParams(
                first,
                (target as Function0<Map<String, Any?>>).invoke()
            )
            // Works on a LinkedHashMap copy of data, which keeps insertion order; the copy is
            // passed with the listed keys to removeKeys and then serialized.
            val removeConfig = LinkedHashMap(data)
            KevaStore.removeKeys(
                ListFactory.listOf(
                    "hitPreload",
                    "lynxRealLoadUpdateTime",
                    "isPreload",
                    "isReload",
                    "lynxBindTime",
                    "logPb",
                    "isRealRender"
                ),
                removeConfig
            )
            // The stored value is second, then the separator marker, then the JSON of the copy,
            // for example "abc__search_lynx_jsonstring_separator__{...}".
            val value = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(second)
                    .append("__search_lynx_jsonstring_separator__")
                    .append(GsonProvider.toJson(removeConfig))
            )
            // The key is the fixed rawdata prefix followed by buildKey(first, false), and the
            // value is written through storeStringJustDisk.
            keva.storeStringJustDisk(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("search_lynx_cards_rawdata_commondata")
                        .append(FragmentLoadLogger.buildKey(first, false))
                ),
                value
            )
        } catch (ex: Exception) {
        }
    }
}
