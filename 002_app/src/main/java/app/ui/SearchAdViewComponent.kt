/*
 * Lifecycle handler for a search ad view that logs card events through a single
 * SearchAdEventLogger and navigates to the commerce page on actions. bindData must run before bind
 * and handleAction, because it supplies the aweme and params they read, and bind attaches that
 * aweme to the logger. Attach records a timestamp, and detach reports the elapsed time as the
 * card's show time for ads.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService

class SearchAdViewComponent : ComponentLifecycle {
    val eventLogger : SearchAdEventLogger = SearchAdEventLogger()
    var aweme: Aweme? = null
    /**
     * Stays 0 until the first attach, so a detach before any attach reports the whole current
     * epoch time as the duration.
     */
    var attachTimeMillis = 0L
    var params : SearchAdComponentParams? = null
    /**
     * Only AD_TAG and DESC log a click, but every source type then navigates, with a context from
     * params that may be null and an empty aid when aweme has none.
     */
    override fun handleAction(r: AnchorSourceType) {
        when(r){
            AnchorSourceType.AD_TAG -> {
                eventLogger.logAd(AdEventDefinitions.instance.resultAdClickTag)
            }
            AnchorSourceType.DESC ->{
                eventLogger.logAd(AdEventDefinitions.instance.resultAdClickTitle)
            }
            else -> {}
        }
        // 跳转
        pluggableSpi(ICommerceService::class.java)?.getNavigateService()?.navigate(
            /* context = */ params?.context ?: null,
            /* aweme = */ aweme,
            /* navigateParams = */ NavigateParams("result_ad", "button", aweme?.aid ?: "",
                aweme?.requestId, { })
        )
    }

    override fun <T : ComponentBase> bindData(params: T?) {
        // Params of any other type are ignored, which leaves the earlier aweme and params in
        // place.
        if (params is SearchAdComponentParams) {
            this.aweme = params.aweme
            this.params = params
        }
    }

    override fun bind() {
        eventLogger.withContext(aweme)
    }

    override fun onDestroy() {
    }

    override fun onViewAttachedToWindow() {
        eventLogger.logAd(AdEventDefinitions.instance.adCardChange)
        attachTimeMillis = System.currentTimeMillis();

    }

    override fun onViewDetachedFromWindow() {
        eventLogger.logAd(AdEventDefinitions.instance.adCardChangeOff)
        // Card change off is logged on every detach, but the show duration only for ads.
        if(AwemeAdUtils.isAd(aweme)) {
            eventLogger.logAd(AdEventDefinitions.instance.adCardShowTime) {
                "引导页卡片展示时长: ${System.currentTimeMillis() - attachTimeMillis}"
            }
        }

    }
}
