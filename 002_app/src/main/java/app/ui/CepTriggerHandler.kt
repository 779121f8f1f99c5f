/*
 * Handles a CEP rule event for a quick share button. It ignores events that lack an id or belong
 * to another video, logs the trigger, and then launches CepTriggerJob for the rule on a coroutine
 * scope chosen by a feature flag.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CepTriggerHandler : (QuickShareButtonAssem, CepRuleEvent) -> Unit {

    override fun invoke(assem: QuickShareButtonAssem, bub: CepRuleEvent) {
        // 只处理自己的事件
        if (bub.awemeId == null) return
        if (bub.ruleId == null) return
        // Compares against the aid of the item bound to this assem, which must be a
        // VideoItemParams or the cast throws.
        if (bub.awemeId != (AssemItems.requireItem(assem) as VideoItemParams).aweme.aid) return
        ShareLogger.log(
            "QuickShareAssem",
            "cep trigger ${QuickShareButtonAssem.describe(assem.itemParams?.params as VideoItemParams?)}"
        )
        // With the flag on, the job is tied to the assem's lifecycle; otherwise it runs on a new
        // Default-dispatcher scope that is never stored.
        val scope: CoroutineScope = if (FeatureFlag.isEnabled()) {
            assem.lifecycleScope
        } else {
            CoroutineScope(Dispatchers.Default)
        }
        // CepTriggerJob 即协程的挂起代码块
        scope.launch(block = CepTriggerJob(bub.ruleId, assem, null) as suspend CoroutineScope.() -> Unit)
    }
}
