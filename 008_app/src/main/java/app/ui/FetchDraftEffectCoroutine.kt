/*
 * Fetches the draft effect in the caller's context and logs its path. It then switches to the main
 * dispatcher to run DraftEffectFetchJob with the callback and the result, which may be null. The
 * end trace runs only after that main-thread job returns.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchDraftEffectCoroutine(
    private val fetcher: EffectFetcher,
    private val callback: (EffectModel2?) -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EffectImgCreatorEffectHelper@7d21.fetchDraftEffect\$1")
        val draftEffect = fetcher.fetchDraftEffect()
        // A null result logs the literal text "null" as its path.
        Logger.debug("EffectImgCreatorEffectHelper", "fetchDraftEffect path:" + (draftEffect?.path ?: "null"))
        // The result is handed to the callback on the main thread.
        withContext(Dispatchers.Main, DraftEffectFetchJob(callback, draftEffect))
        TraceLogger.end("EffectImgCreatorEffectHelper@7d21.fetchDraftEffect\$1")
    }
}
