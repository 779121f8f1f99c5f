/*
 * Translates text through the translation service, using an LRU cache keyed by timestamp. A cached
 * entry is reused only when its timestamp, target language and text all match. Otherwise the text
 * is wrapped in a one-item list, serialized to JSON and sent with the current target language. The
 * coroutine suspends until the returned future's callback resumes it.
 */
package app.ui

import android.util.LruCache
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.translation.model.TranslationContent
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import java.util.Collections
import kotlinx.coroutines.suspendCancellableCoroutine

object TranslationCache {
    private val cache: LruCache<Long, TimedEvent?>
    private val gson = LazyFactory.create { Gson() }

    suspend fun translate(timestamp: Long, text: String): TimedEvent {
        val lang =
            ServiceManager.get().getService(ITranslationService::class.java).getTargetLanguage()
        cache.get(timestamp)?.let {
            // A change of target language or text under the same timestamp forces a new request.
            if (it.timestamp == timestamp && it.lang == lang && it.text == text) {
                return it
            }
        }
        return suspendCancellableCoroutine { continuation ->
            val json = GsonProtectorUtils.toJson(
                gson.value,
                Collections.singletonList(TranslationContent(text)),
            )
            val future = ServiceManager.get().getService(ITranslationService::class.java).translate(lang, json)
            val translationResult =
                TranslationResult(
                    timestamp,
                    lang,
                    text,
                )
            // With directExecutor, the callback runs on whichever thread completes the future.
            Futures.addCallback(
                future,
                TranslationCallback(
                    translationResult,
                    continuation,
                ),
                MoreExecutors.directExecutor(),
            )
        }
    }

    init {
        // The cache holds at most 50 entries; the least recently used entry is dropped first.
        cache = LruCache(50)
    }
}
