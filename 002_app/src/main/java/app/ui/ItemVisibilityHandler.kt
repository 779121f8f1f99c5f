/*
 * Acts as a two-argument function bound to a MallContainerBody receiver, standing in for its
 * onItemDefaultVisibilityChanged. invoke casts the first argument to the visibility Boolean and
 * ignores the second. When visibility turns on while the page stage service reports phase 0, and
 * the detail request came from prefetch_cache or first_fetch, it sets cacheFlag on the request's
 * timing stats. It then applies visibility to the body and, only when visible, notifies the detail
 * repository.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemVisibilityHandler(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    MallContainerBody::class.java,
    "onItemDefaultVisibilityChanged",
    "onItemDefaultVisibilityChanged(ZLcom/ss/android/ugc/aweme/ecommerce/mixmall/container/body/ECMMKItemVisibility\$Threshold;)V",
    0
), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val booleanValue = p1 as Boolean
        val cg = this.receiver as MallContainerBody
        val detailObj = cg.detailRequest
        val resolvedFrom = if (detailObj != null) {
            val m = detailObj.extras
            if (m != null) m["from"] else null
        } else {
            null
        }
        val globalVm = cg.pageContext.serviceContainer().getService(PageStageService::class.java)
        if (globalVm != null) {
            val stage = globalVm.currentPhase()
            if (booleanValue && stage == 0) {
                // Only these two values of the extras' "from" entry mark the stats. A null detail
                // request, missing extras or a missing key leaves resolvedFrom null, so nothing is
                // marked.
                val isPrefetch = resolvedFrom == "prefetch_cache" || resolvedFrom == "first_fetch"
                if (isPrefetch) {
                    val detail = cg.detailRequest
                    if (detail != null) {
                        val info = detail.timingInfo
                        if (info != null) {
                            val stats = info.stats
                            if (stats != null) {
                                stats.cacheFlag = 1
                            }
                        }
                    }
                }
            }
        }
        cg.applyVisibility(booleanValue)
        if (booleanValue) {
            val repo = cg.pageContext.serviceContainer().getService(DetailRepository::class.java)
            repo?.onDetailChanged(cg.detailRequest)
            val repoSecond = cg.pageContext.serviceContainer().getService(DetailRepository::class.java)
            // The repository hears about the request and then its linked detail. A missing service
            // skips the call, and a null request passes null.
            repoSecond?.onDetailChanged(cg.detailRequest?.linkedDetail)
        }
        return Unit
    }
}
