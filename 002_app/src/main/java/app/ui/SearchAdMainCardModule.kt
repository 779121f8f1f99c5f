/*
 * Drives the main search ad card. setCardData stores the aweme and data; bind creates an ad agent
 * handle and binds a request wired to SearchAdAnchorCallbackImpl and SearchAdMainCardCallback.
 * Window attach and detach forward to that handle while logging show and hide events and pairing
 * AdDataBinder attach and detach. Action clicks log an event chosen by source, then navigate
 * through the commerce service. bind must come before the attach callbacks for the handle calls to
 * take effect.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService

class SearchAdMainCardModule : AdMainCardRenderer, VisibilityAware {
    private var adHandle: AdHandle? = null
    var aweme: Aweme? = null
    var cardData: SearchAdMainCardData? = null
    /**
     * Set on each attach and reported as showTime on detach for search ads.
     */
    private var lastShowTime = 0L

    private val eventLogger = SearchAdEventLogger()

    private var isVisible = false

    /**
     * DESC, SCROLL_TO_OPEN and BOTTOM_CTA each log their own click event; other sources log
     * nothing but still navigate.
     */
    override fun onActionClick(sourceType: AnchorSourceType) {
        when (sourceType) {
            AnchorSourceType.DESC -> eventLogger?.logAd(AdEventDefinitions.resultAdClickDesc)
            AnchorSourceType.SCROLL_TO_OPEN -> eventLogger?.logAd(AdEventDefinitions.resultAdClickSlideCtaCard)
            AnchorSourceType.BOTTOM_CTA -> eventLogger.logAd(AdEventDefinitions.resultAdClickButton)
            else -> {}
        }
        // Navigation is skipped when either service lookup returns null; groupId becomes an empty
        // string when aid is null.
        pluggableSpi(ICommerceService::class.java)?.getNavigateService()?.navigate(
            context = cardData?.context,
            aweme = aweme,
            params = NavigateParams(
                enterFrom = "result_ad",
                enterMethod = "button",
                groupId = aweme?.aid.orEmpty(),
                rid = aweme?.requestId
            ) {}
        )
    }

    /**
     * Passed as followCallback in bind, so anchor events arrive here with their reason.
     */
    override fun onAdLabelClick(reason: String) {
        eventLogger?.logAd(AdEventDefinitions.shareClick) { params ->
            params.reason = reason
        }
    }

    override fun getAdHandle(): AdHandle? = adHandle

    /**
     * Data of any other type is ignored, leaving the earlier aweme and card data in place.
     */
    override fun <T : CardData> setCardData(data: T) {
        if (data is SearchAdMainCardData) {
            this.aweme = data.aweme
            cardData = data
        }
    }

    override fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    override fun isVisible(): Boolean {
        return isVisible
    }

    override fun bind() {
        eventLogger.withContext(aweme)
        // The badge joins the aid and this object's hash code, so aid "123" with hash 42 gives
        // "12342"; a null aweme makes it start with "null".
        adHandle = PlayerHolder.controller?.createAgent(
            aweme = aweme,
            badge = "${aweme?.aid}${hashCode()}",
            play = true,
            ignoreOnceSendCache = false
        )
        adHandle?.bindRequest(
            AgentRequest(
                aweme = aweme,
                context = cardData?.context,
                eventListener = SearchAdAnchorCallbackImpl(
                    aweme = aweme,
                    eventLogger = eventLogger,
                    followCallback = this::onAdLabelClick
                ),
                dhc = SearchAdMainCardCallback(this)
            )
        )

        adHandle?.bind()
    }

    override fun onDestroy() {
        adHandle?.onDestroy()
    }

    override fun onViewAttachedToWindow() {
        adHandle?.onViewAttachedToWindow()
        // The same data source is attached to AdDataBinder here and detached in
        // onViewDetachedFromWindow.
        val awemeRawAd: SearchAd? = cardData?.dataSource
        eventLogger?.logAd(AdEventDefinitions.resultAdShow) { params ->
            params.searchAd = awemeRawAd
        }
        awemeRawAd?.let { ad ->
            AdDataBinder.attach(this, ad)
        }
        lastShowTime = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow() {
        adHandle?.onViewDetachedFromWindow()
        eventLogger?.logAd(AdEventDefinitions.resultAdMiniCardHide)
        cardData?.dataSource?.let { ad ->
            AdDataBinder.detach(this, ad)
        }

        // The detach-window event with the last show time is logged only for search ads.
        if (isSearchAd(aweme)) {
            eventLogger?.logAd(AdEventDefinitions.resultAdDetachWindow) { params ->
                params.showTime = lastShowTime
            }
        }
    }
}
