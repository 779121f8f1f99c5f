/*
 * Fetches keywords from keywordsSource and publishes them to keywordsState, replacing the current
 * list or merging into it depending on merging.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.DmRiskyKeywordsViewModel

internal suspend fun DmRiskyKeywordsViewModel.getKeywords(){
    TraceLogger.beginSection("DmRiskyKeywordsViewModel@f9d5.getKeywords$1")
    // A thrown Exception or a null source yields null, which leaves all state untouched.
    val keywords = try {
        keywordsSource?.fetchKeywords()
    } catch (e: Exception) {
        null
    }
    if (keywords != null) {
        val wasMerging = merging
        keywordsLoaded = true

        if (!wasMerging) {
            keywordsState.value = KeywordsState(keywords)
        } else {
            val currentList = (keywordsState.value as? KeywordsState)?.keywords ?: emptyList()
            // Example: current [a, b], fetched [b, c] gives [a] + [b, c] = [a, b, c]; local-only
            // entries come first.
            val newCustomKeywords = currentList.filter { it !in keywords }
            keywordsState.value = KeywordsState(newCustomKeywords + keywords)
        }

        // cancelEnterMethod is called only after a merge, using the merging value captured before
        // the update.
        if (wasMerging) {
            enterMethod?.let {
                cancelEnterMethod(it)
            }
        }
    }
    TraceLogger.endSection("DmRiskyKeywordsViewModel@f9d5.getKeywords$1")
}
