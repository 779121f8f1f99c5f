/*
 * Asks the view model's onboarding handler to fetch entity word info, passing the query, locale,
 * limit and both result callbacks straight through, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.EntityIntro
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

suspend fun entityLoadTask(
    viewModel: MessageViewModel,
    entityId: Long,
    query: String,
    locale: String,
    onSugResult: (TakoSug) -> Unit,
    onIntroResult: (EntityIntro) -> Unit,
    limit: Int?,
) {
    TraceLogger.begin("MessageViewModel@9229.fetchEntityWordInfo$1")
    val handler = viewModel.botOnBoardingHandler
    // With no handler, the fetch is skipped and neither callback is called.
    if (handler != null) {
        handler.fetchEntityWordInfo(
            entityId, query, locale,
            onSugResult,
            onIntroResult,
            limit,
        )
    }
    TraceLogger.end("MessageViewModel@9229.fetchEntityWordInfo$1")
}
