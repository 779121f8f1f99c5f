/*
 * Runs when this quick share button's video holder is deselected. For a matching aid it fires the
 * configured like and loop triggers, unregisters the chat event listener, marks the assem
 * unselected, resets the quick share view state, and drops the aid from the active and tracked
 * caches.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.share.InterceptorEventViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem

class HolderUnselectedHandler : (QuickShareButtonAssem, ValueHolder<AidEvent?>?) -> Unit {

    override fun invoke(assem: QuickShareButtonAssem, eo: ValueHolder<AidEvent?>?) {
        if (eo == null) return
        // 只处理自己的事件
        val cpd = eo.value ?: return
        // Events for other videos stop here. A null event aid passes only if the bound aweme's aid
        // is null too.
        if (cpd.aid != (AssemItems.requireItem(assem) as VideoItemParams).aweme.aid) return
        val interceptorEventVm = assem.interceptorVm.value as InterceptorEventViewModel
        // The two triggers are independent. A config value of 1 enables each one, so both may
        // fire: like as type 0, then loop as type 1.
        if (QuickShareConfigManager.getConfig().enableLikeTrigger == 1) {
            interceptorEventVm.handleTrigger(0, assem.triggerParam)
        }
        if (QuickShareConfigManager.getConfig().enableLoopTrigger == 1) {
            interceptorEventVm.handleTrigger(1, assem.triggerParam)
        }
        assem.eventListener?.let {
            ServiceRegistry.get(ChatMessageService.Companion)?.unregisterEventListener(it)
        }
        ShareLogger.log(
            "QuickShareAssem",
            "onHolderUnSelectedEvent ${QuickShareButtonAssem.describe(assem.itemParams?.params as VideoItemParams?)}"
        )
        assem.selected = false
        val vm = assem.quickShareVm()
        vm.setState(QuickShareStateReset(vm))
        // When the aid is null, the cache cleanup is skipped.
        cpd.aid?.let {
            QuickShareAidCache.activeAids.remove(it)
            QuickShareAidCache.trackedAids.remove(it)
        }
    }
}
