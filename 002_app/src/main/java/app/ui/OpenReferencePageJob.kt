/*
 * Opens the reference page for a message as a suspend block. It gets the thinking-ability provider
 * from the assem, waits for the ability, then forwards the message, references, title, scope and
 * extra data to it. The trace section is closed on each exit path.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ui.ITakoMultiTurnThinkingAbility
import kotlinx.coroutines.CoroutineScope

/** 通过多轮思考 Ability 打开参考文章页，无 Ability 时什么也不做。 */
internal class OpenReferencePageJob(
    private val assem: TakoAnswerBaseAssem<AnswerState>,
    private val message: Message,
    private val references: List<CharSequence>,
    private val title: String,
    private val scope: AbilityScope,
    private val extraData: Map<String, String>,
) : (suspend CoroutineScope.() -> Unit) {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceLogger.begin("TakoAnswerBaseAssem@27d.openReferencePage\$1")
        val provider = assem.thinkingAbilityProvider()
        if (provider == null) {
            TraceLogger.end("TakoAnswerBaseAssem@27d.openReferencePage\$1")
            return
        }
        // Suspends until the provider yields an ability. A null ability skips the call but still
        // closes the trace.
        val ability: ITakoMultiTurnThinkingAbility? = provider.awaitThinkingAbility()
        ability?.openReferencePage(message, references, title, scope, extraData)
        TraceLogger.end("TakoAnswerBaseAssem@27d.openReferencePage\$1")
    }
}
