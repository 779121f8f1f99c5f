/*
 * Handles a tap on a superscript quote span. It waits for the thinking ability from the assem's
 * provider and asks it to open its panel with the tapped text, scope and extra data.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.ui.ITakoMultiTurnThinkingAbility
import kotlinx.coroutines.CoroutineScope

/** 上标引用点击：通过多轮思考 Ability 打开面板，无 Ability 时什么也不做。 */
internal class SupQuoteSpanClickJob(
    private val assem: TakoAnswerBaseAssem<AnswerState>,
    private val text: String,
    private val scope: AbilityScope,
    private val extraData: Map<String, String>,
) : (suspend CoroutineScope.() -> Unit) {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceLogger.begin("TakoAnswerBaseAssem@27d.onSupQuoteSpanClick\$1")
        val provider = assem.thinkingAbilityProvider()
        // This early return must still end the trace section opened above.
        if (provider == null) {
            TraceLogger.end("TakoAnswerBaseAssem@27d.onSupQuoteSpanClick\$1")
            return
        }
        val ability: ITakoMultiTurnThinkingAbility? = provider.awaitThinkingAbility()
        ability?.openThinkingPanel(scope, text, extraData)
        TraceLogger.end("TakoAnswerBaseAssem@27d.onSupQuoteSpanClick\$1")
    }
}
