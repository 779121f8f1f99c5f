/*
 * Waits 500 ms, then applies a cached suggestion through the host's IMessageAbility; if the
 * locator returns no ability, nothing is applied.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

suspend fun showLocalCachedSugJob(host: AbilityHost, sug: TakoSug) {
    TraceLogger.begin("TakoRegenerateHelper@b81d.showLocalCachedSug$1")
    Delays.suspendFor(500L)
    val ability = AbilityLocator.locate(host, IMessageAbility::class.java, null)
    ability?.applySuggestion(sug)
    TraceLogger.end("TakoRegenerateHelper@b81d.showLocalCachedSug$1")
}
