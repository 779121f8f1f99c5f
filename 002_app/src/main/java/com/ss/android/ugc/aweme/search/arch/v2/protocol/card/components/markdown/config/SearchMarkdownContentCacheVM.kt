/*
 * Keeps parsed markdown spans for search cards in two concurrent maps keyed by bundle and
 * decrypted text: contentCache, and preloadCache, which doPreload fills ahead of display.
 * preloadMarkdownContent decrypts the text and skips keys already in either map. When the latch
 * setting is on, it lets only one caller per key run doPreload by placing a CountDownLatch in
 * loadingLatches under lock; releaseLatch opens and removes that latch once the work ends. cancel
 * drops the content cache, and with the cancel setting on it also cancels the registered tasks and
 * empties the preload map.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.config

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.ui.AppContext2
import app.ui.CachedSpans
import app.ui.CancelableTask
import app.ui.ClickListener2
import app.ui.EmptyCostRecord
import app.ui.HostRouter
import app.ui.JsonCostCache
import app.ui.MarkdownBundle
import app.ui.MarkdownCacheKey
import app.ui.MarkdownSpans
import app.ui.MarkdownStyleProvider
import app.ui.MarkdownTextDecryptor
import app.ui.PreloadCancelSetting
import app.ui.PreloadLatchSetting
import app.ui.StringBuilderUtils
import app.ui.TextStyleUtils
import app.ui.UgcCommentParser
import app.ui.UgcCommentSetting
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

class SearchMarkdownContentCacheVM : ViewModel() {

    /**
     * Within this class it is only read to skip preloads and cleared in cancel.
     */
    val contentCache = ConcurrentHashMap<MarkdownCacheKey, CachedSpans>()

    val preloadCache = ConcurrentHashMap<MarkdownCacheKey, CachedSpans>()
    /**
     * Holds one latch per key whose preload is in flight; the entry is removed in releaseLatch.
     */
    val loadingLatches = ConcurrentHashMap<MarkdownCacheKey, CountDownLatch>()
    /**
     * Guards the check-then-insert on loadingLatches and the identity-checked removal, so two
     * threads cannot both create a latch for one key.
     */
    private val lock = Any()

    private val cancelables = CopyOnWriteArrayList<CancelableTask>()

    /**
     * contentCache is cleared whether or not the cancel setting is on; tasks and preloadCache are
     * dropped only when it is.
     */
    fun cancel() {
        if (PreloadCancelSetting.isEnabled()) {
            cancelables.forEach {
                it.cancel(null)
            }
            cancelables.clear()
            preloadCache.clear()
        }
        contentCache.clear()
    }

    companion object {
        @JvmStatic
        fun isUgcCommentText(originText: String) =
            UgcCommentSetting.isEnabled() && originText.contains("ugc-comment")
                    && UgcCommentParser.parse(originText).isNotEmpty()

        @JvmStatic
        fun preloadNimbleTemplate(fragment: Fragment, originText: String) {
            // A null pool means nothing is warmed; otherwise both the regular and the for-preload
            // template contexts are prepared from the same text.
            val contextPool = HostRouter.get().getTemplateContextPool(fragment)
            contextPool?.also {
                it.preloadNimbleTemplateContext(originText, fragment)
                it.preloadNimbleTemplateContextForPreload(originText, fragment)
            }
        }

        const val DEFAULT_STATE = 0
    }

    fun preloadMarkdownContent(
        originText: String,
        context: Context,
        clickListener: ClickListener2,
        source: Int,
        markdownBundle: MarkdownBundle?
    ) {
        // UGC 评论文本不做缓存
        if (isUgcCommentText(originText)) return
        val decryptedText = MarkdownTextDecryptor.decrypt(originText, false, null)
        val key = MarkdownCacheKey(markdownBundle, decryptedText)
        // A key found in either map means the spans already exist, so no parse is started.
        if (!contentCache.containsKey(key) && !preloadCache.containsKey(key)) {
            if (PreloadLatchSetting.enabled.value == true) {
                var latch: CountDownLatch? = null
                synchronized(lock) {
                    if (!loadingLatches.containsKey(key)) {
                        latch = CountDownLatch(1)
                        loadingLatches[key] = latch
                    }
                }
                // A caller that found an existing latch returns without work. For example, if two
                // threads preload the same key, the first creates the latch and parses, and the
                // second returns at once.
                val loadingLatch = latch ?: return
                try {
                    doPreload(decryptedText, context, clickListener, source, markdownBundle)
                } finally {
                    releaseLatch(key, loadingLatch)
                }
            } else {
                doPreload(decryptedText, context, clickListener, source, markdownBundle)
            }
        }
    }

    /**
     * countDown comes first so any waiter is released. The entry is removed only if the map still
     * holds this very instance (===), so a newer latch for the same key survives.
     */
    fun releaseLatch(key: MarkdownCacheKey, loadingLatch: CountDownLatch) {
        loadingLatch.countDown()
        synchronized(lock) {
            if (loadingLatches[key] === loadingLatch) {
                loadingLatches.remove(key)
            }
        }
    }

    fun doPreload(
        decryptedText: String,
        context: Context,
        clickListener: ClickListener2,
        source: Int,
        markdownBundle: MarkdownBundle?
    ) {
        val logPb = AppContext2.getInstance().getSearchStateHolder().getCurrentState().logPb
        // Source 1 adds to userSignPreloadCount and 0 to awemePreloadCount on the record for the
        // current logPb; other values and EmptyCostRecord count nothing.
        when (source) {
            1 -> {
                val performance = JsonCostCache.getRecord(logPb)
                if (performance != EmptyCostRecord) {
                    performance.userSignPreloadCount += 1
                }
            }

            0 -> {
                val performance = JsonCostCache.getRecord(logPb)
                if (performance != EmptyCostRecord) {
                    performance.awemePreloadCount += 1
                }
            }
        }
        // A null bundle falls back to a bundle built from the default style for this context.
        val bundle =
            markdownBundle
                ?: MarkdownStyleProvider.createBundle(
                    MarkdownStyleProvider.getStyle(context, null), false)
        val content =
            TextStyleUtils.parse(
                bundle,
                clickListener,
                decryptedText
            )
        content?.also {
            // The stored key takes its bundle from the parsed spans' render props, which can
            // differ from the bundle used in the lookup key, and is null when renderProps is null.
            val keyPair = MarkdownCacheKey((it as MarkdownSpans).renderProps?.getBundle(), decryptedText)
            preloadCache[keyPair] = content
            // The log message is built in a builder from obtain and handed straight back through
            // release.
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("preloadMarkdownContent success")
                    .append(" originText = ")
                    .append(decryptedText)
            )
        }
    }

}
