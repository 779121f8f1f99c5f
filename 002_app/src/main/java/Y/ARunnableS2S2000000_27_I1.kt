/*
 * Runs one of two cache jobs, chosen by tag. Tag 0 scans the in-memory card cache and removes
 * every key whose segment between the third-last and second-last '/' equals scope. If a template
 * exists for schema, it then preloads a new entry for each removed key that resolves to a
 * non-empty schema name. Tag 1 stores schema in the key-value store under a key ending in scope.
 * It first clears the whole store once the entry count reaches the configured maximum. Both jobs
 * are wrapped in trace markers and rethrow only throwables that are not suppressed.
 */
package Y

import app.ui.CacheEntry13
import app.ui.CacheKeyResolver
import app.ui.CachePolicy2
import app.ui.CacheRegistry2
import app.ui.ErrorReporter12
import app.ui.ExceptionFilter
import app.ui.KevaStore3
import app.ui.LynxCardsCacheSettings
import app.ui.ReportOptions
import app.ui.TraceLogger
import kotlin.jvm.internal.AwS67S1000000_13_I1
import kotlin.text.b0

/**
 * type 0: template 更新時に該当 scope のキャッシュを作り直す。
 * type 1: updateCacheCardsSchema で schema を Keva に保存する。
 */
class ARunnableS2S2000000_27_I1(
    var scope: String?,
    var schema: String,
    val tag: Int
) : Runnable {

    fun refreshTemplateCache() {
        val store = CacheRegistry2.cardCache
        val scopeValue = this.scope
        val keysToDelete = ArrayList<String>()
        if (!scopeValue.isNullOrEmpty()) {
            // Matching keys are only collected during the scan and are removed after the loop, so
            // the scan never changes the cache while it walks it.
            for ((key, _) in store.lruCache.snapshot()) {
                // キーの末尾から 2 番目の "/" 区切りの要素を scope として取り出す
                val s: String = try {
                    val lastSlash = key.lastIndexOf('/')
                    // For key "a/b/c/d" the slashes sit at 1, 3 and 5, so substring(2, 3) yields
                    // "b". A key with fewer than three slashes yields "" and never matches,
                    // because scope is non-empty here.
                    val endIndex = key.lastIndexOf('/', lastSlash - 1)
                    if (lastSlash >= 0 && endIndex >= 0) {
                        var startIndex = key.lastIndexOf('/', endIndex - 1)
                        if (startIndex >= 0) {
                            startIndex++
                            key.substring(startIndex, endIndex)
                        } else ""
                    } else ""
                } catch (e: Throwable) {
                    // A failure while parsing one key is reported along with that key and counts
                    // as no match, so the scan goes on with the next key.
                    ErrorReporter12.report(e, AwS67S1000000_13_I1(key, 23), ReportOptions.defaults())
                    ""
                }
                if (s == scopeValue) keysToDelete.add(key)
            }
        }
        // A null or empty scope leaves keysToDelete empty, so nothing is removed and nothing is
        // preloaded.
        for (key in keysToDelete) CacheRegistry2.cardCache.lruCache.remove(key)

        val schemaValue = this.schema
        val template = CacheRegistry2.findTemplate(schemaValue)
        if (template != null) {
            // Preloading covers only the keys just evicted, so this refills the cache for the
            // scope that was cleared and leaves other entries alone.
            for (key in keysToDelete) {
                val schemaName = CacheKeyResolver.schemaOf(key)
                if (!schemaName.isEmpty()) {
                    val entry = CacheEntry13(this.schema, key, schemaName,
                        CachePolicy2.create(false, false, false, 7))
                    CacheRegistry2.preloadTemplate(template, entry, null)
                }
            }
        }
    }

    override fun run() {
        when (tag) {
            0 -> runTemplateUpdate(this)
            1 -> runUpdateCacheCardsSchema(this)
            else -> return
        }
    }

    override fun toString(): String = "${tag}_" + super.toString()

    companion object {
        @JvmStatic
        fun runTemplateUpdate(runnable: ARunnableS2S2000000_27_I1) {
            TraceLogger.begin("MynaPreloadUtil\$TemplateUpdateListener@a5a9.onUpdateSuccess\$runnable\$1")
            try {
                runnable.refreshTemplateCache()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) throw e
            }
            TraceLogger.end("MynaPreloadUtil\$TemplateUpdateListener@a5a9.onUpdateSuccess\$runnable\$1")
        }

        @JvmStatic
        fun runUpdateCacheCardsSchema(runnable: ARunnableS2S2000000_27_I1) {
            TraceLogger.begin("SearchLynxCardsCacheHelper@5f37.updateCacheCardsSchema\$1")
            try {
                val keva = KevaStore3.keva
                val count = keva.count()
                // 上限に達したら全件削除する
                if (count >= LynxCardsCacheSettings.lazyConfig.value.maxCacheSize) {
                    keva.clear()
                }
                val scopeValue = runnable.scope
                // With a null scope, the string template inserts the text "null", giving
                // "search_lynx_cards_schemanull".
                val key = "search_lynx_cards_schema$scopeValue"
                if (!b0.LJJJJIZL(runnable.schema)) {
                    keva.storeStringJustDisk(key, runnable.schema)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) throw e
            }
            TraceLogger.end("SearchLynxCardsCacheHelper@5f37.updateCacheCardsSchema\$1")
        }
    }
}
