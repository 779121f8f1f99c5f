/*
 * Opens the thinking panel when the loading assem is tapped, resolving the ability provider lazily
 * and caching it on the assem along with the scopes it came from. The lookup walks from the
 * assem's own scope up to the enclosing fragment scope. The job then suspends until the provider
 * yields the ability and hands it the text, scope and extra data.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.components.loading.TakoLoadingAssem
import com.ss.android.ugc.aweme.tako.ui.ITakoMultiTurnThinkingAbility
import kotlinx.coroutines.CoroutineScope

/**
 * Thinking Panel 点击事件：取 TakoLoadingAssem 所在 Fragment 作用域上的多轮思考 Ability 打开面板，
 * 无 Ability 时什么也不做。
 */
internal class ThinkingPanelClickJob(
    private val assem: TakoLoadingAssem,
    private val text: String,
    private val scope: AbilityScope,
    private val extraData: Map<String, String>,
) : (suspend CoroutineScope.() -> Unit) {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceLogger.begin("TakoLoadingAssem@ed0c.setupThinkingPanelClickListener\$1\$1\$1\$1")
        // 双重检查懒加载：provider 及其依赖的作用域都缓存在 assem 上
        val provider = assem.thinkingAbilityProvider ?: synchronized(assem) {
            // Re-read under the lock so that a provider stored by another caller while this one
            // waited for the lock is reused.
            assem.thinkingAbilityProvider ?: run {
                var host = assem.fragmentScopeHost
                if (host == null) {
                    var assemScope = assem.abilityScope
                    if (assemScope == null) {
                        assemScope = AssemScopes.scopeOf(assem)
                        assem.abilityScope = assemScope
                    }
                    host = AssemScopes.findScope(assemScope, TakoFragmentScope::class.java)
                    assem.fragmentScopeHost = host
                }
                val created = host?.getAbility(ThinkingAbilityProvider::class.java)
                // A null result is stored as well, so the next tap repeats getAbility on the
                // cached host instead of resolving the scopes again.
                assem.thinkingAbilityProvider = created
                created
            }
        }
        if (provider == null) {
            TraceLogger.end("TakoLoadingAssem@ed0c.setupThinkingPanelClickListener\$1\$1\$1\$1")
            return
        }
        val ability: ITakoMultiTurnThinkingAbility? = provider.awaitThinkingAbility()
        ability?.openThinkingPanel(scope, text, extraData)
        TraceLogger.end("TakoLoadingAssem@ed0c.setupThinkingPanelClickListener\$1\$1\$1\$1")
    }
}
