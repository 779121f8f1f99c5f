/*
 * Shows one auction of a surprise set as a feed card. The init block inflates the themed layout,
 * finds the child views and builds the progress bar and winner panel presenters. bindAuctionCard
 * then stores the model and fills the icon, the two texts, the progress bar and the price and
 * winner panel. The stored card is read again later by the close button and by
 * getContentShowParams.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData
import online.lihon.tiktok.R

class SurpriseSetView(style: Int, context: Context, isUIFullScreen: Boolean) : FeedCardView2(context, null, 0) {

    /**
     * Each view field below is a cache. It stays null until its getter finds the view with
     * findViewById, or until a setter assigns it.
     */
    @JvmField
    var auctionIconView: SmartImageView? = null
    @JvmField
    var auctionDescView: TuxTextView? = null
    @JvmField
    var auctionTitleView: TuxTextView? = null
    @JvmField
    var progressBarContainer: FrameLayout? = null
    @JvmField
    var winnerInfoContainer: FrameLayout? = null
    @JvmField
    var closeIconView: TuxIconView? = null

    /**
     * Set before the data check in bindAuctionCard, so the close click and getContentShowParams
     * see the latest card even when it has no auction data.
     */
    @JvmField
    var auctionCard: AuctionCardModel? = null

    /**
     * A val assigned in init. It receives the same extraInfo that is passed to the winner panel.
     */
    @JvmField
    val delegateHolder: DelegateHolder<ViewGroup>

    /**
     * Stays null when the matching container is absent from the layout. Every use goes through ?.,
     * so binding then skips that part.
     */
    @JvmField
    var progressBarPresenter: ProgressBarPresenter? = null
    @JvmField
    var winnerInfoPresenter: AuctionWinnerInfoPanel? = null

    override fun bindAuctionCard(
        auctionCard: AuctionCardModel,
        validTime: Long,
        goLiveCard: GoLiveCard?,
        type: Int?
    ) {
        this.auctionCard = auctionCard
        // With no auction data, the views keep whatever the previous bind put in them.
        val data = auctionCard.getAuctionData() ?: return
        setIconInfo(data)
        // A null surpriseSetData or topTitle sets the text to null, clearing the previous value.
        getEcommerceliveAuctionDescFromXml()?.text = data.surpriseSetData?.topTitle
        getEcommerceliveAuctionTitleFromXml()?.text = data.auctionTitle
        setProgressBarInfo(data)
        setPriceAndWinnerInfo(data)
    }

    private fun setIconInfo(data: AuctionData) {
        val imageView = getEcommerceliveAuctionIconFromXml()
        AuctionImageLoader.loadIcon(
            AuctionIconType.FYP_SURPRISE_AUCTION_CARD_ICON,
            imageView,
            data.surpriseSetData?.auctionIconDark?.url
        )
    }

    private fun setPriceAndWinnerInfo(data: AuctionData) {
        // Reads the stored card rather than the data parameter. These match because
        // bindAuctionCard stores the card first. The flag is true for any symbolPosition other
        // than 0, null included: 0 gives false, while 1 or null give true.
        val extraInfo = AuctionExtraInfo(
            auctionCard?.getAuctionData()?.currentBidPrice?.salePriceFormat,
            auctionCard?.getAuctionData()?.currentBidPrice?.currency(),
            auctionCard?.getAuctionData()?.currentBidPrice?.symbolPosition != 0
        )
        delegateHolder.bind(extraInfo)
        // A snapshot taken at the current time. A null status, text type or button type becomes 0,
        // and a null auctionId becomes the string "null".
        val mapped = AuctionBidState(
            System.currentTimeMillis(),
            data?.bidderInfo?.let { BidderMapper.toBidderInfo(it) },
            data?.currentBidPrice,
            data?.nextBidPrice,
            data?.isCustomizeBidPrice,
            data?.customizeBidPrice,
            data?.auctionStatus ?: 0,
            data?.auctionTextType ?: 0,
            data?.bidPanel?.bidBtnTextType ?: 0,
            data.isCarousel,
            data.carouselCfg,
            data?.auctionId.toString(),
            null,
            null,
            data?.extendAuctionCfg,
            0,
            null,
            null
        )
        // Fills the winner panel from the mapped bidder fields, together with the status text and
        // the shared extraInfo.
        winnerInfoPresenter?.bindInfo(
            AuctionCardInfo(
                mapped.bidder?.userId,
                mapped.bidder?.nickname,
                mapped.bidder?.avatarUrl,
                mapped.bidder?.isSelf,
                data.auctionStatusText,
                true,
                mapped.auctionStatus,
                mapped.auctionTextType,
                true,
                extraInfo,
                mapped.isCarousel,
                mapped.carouselCfg,
                1024
            )
        )
    }

    private fun setProgressBarInfo(data: AuctionData) {
        // The style is applied after every bind, so each rebind sets it again.
        progressBarPresenter?.bind(data)
        progressBarPresenter?.let { presenter ->
            val style = ProgressBarStyle(R.attr.a2c, 61)
            presenter.progressBar?.setStyle(style)
        }
    }

    override fun getContentShowParams(): MutableMap<String, String> {
        val additionalParams = mutableMapOf<String, String>()
        // Both card_name and auction_type come from typeName of the same auctionType.
        auctionCard?.getAuctionData()?.let {
            additionalParams["auction_status"] = AuctionParamFormatter.statusName(it.auctionStatus)
            additionalParams["card_name"] = AuctionParamFormatter.typeName(it.auctionType)
            additionalParams["auction_type"] = AuctionParamFormatter.typeName(it.auctionType)
            it.auctionId?.let { id -> additionalParams["auction_id"] = id.toString() }
            additionalParams["is_extended_auction"] = AuctionParamFormatter.extendedFlag(it.extendAuctionCfg)
        }
        // The report params are added after the card keys, and trackParam is added last. A later
        // source replaces an earlier one under the same key; for example, an auction_id from the
        // report params overrides the card's value.
        BtmSDK.createReportParams("c7998.d5945", PageFinder.via(this)).let {
            if (!it.isNullOrEmpty())
                for ((key, value) in it.entries) {
                    additionalParams[key] = value.toString()
                }
        }
        auctionCard?.product?.bcmStandardTrack?.trackParam?.let { additionalParams.putAll(it) }
        return additionalParams
    }

    /**
     * This card has no discount tag, so no parameters are reported.
     */
    override fun getDiscountTagEventParams(): MutableMap<String, String> = mutableMapOf()

    override fun onRecycle() = Unit

    fun getEcommerceliveAuctionDescFromXml(): TuxTextView? {
        // When findViewById finds nothing, the cache stays null and the next call searches again.
        // Once found, the view is returned without another search.
        var view = auctionDescView
        if (view == null) {
            view = findViewById(R.id.gyd)
            auctionDescView = view
        }
        return view
    }

    fun getEcommerceliveAuctionIconFromXml(): SmartImageView? {
        var view = auctionIconView
        if (view == null) {
            view = findViewById(R.id.gyg)
            auctionIconView = view
        }
        return view
    }

    fun getEcommerceliveAuctionProgressBarContainerFromXml(): FrameLayout? {
        var view = progressBarContainer
        if (view == null) {
            view = findViewById(R.id.gye)
            progressBarContainer = view
        }
        return view
    }

    fun getEcommerceliveAuctionTitleFromXml(): TuxTextView? {
        var view = auctionTitleView
        if (view == null) {
            view = findViewById(R.id.gyf)
            auctionTitleView = view
        }
        return view
    }

    fun getEcommerceliveAuctionWinnerInfoContainerFromXml(): FrameLayout? {
        var view = winnerInfoContainer
        if (view == null) {
            view = findViewById(R.id.bdj)
            winnerInfoContainer = view
        }
        return view
    }

    fun getEcommerceliveIconCloseFromXml(): TuxIconView? {
        var view = closeIconView
        if (view == null) {
            view = findViewById(R.id.gyo)
            closeIconView = view
        }
        return view
    }

    /**
     * These setters replace the cache, so later getters return the given view directly. Passing
     * null makes the next getter search the layout again.
     */
    fun setEcommerceliveAuctionDescFromXml(view: TuxTextView?) {
        auctionDescView = view
    }

    fun setEcommerceliveAuctionIconFromXml(view: SmartImageView?) {
        auctionIconView = view
    }

    fun setEcommerceliveAuctionProgressBarContainerFromXml(layout: FrameLayout?) {
        progressBarContainer = layout
    }

    fun setEcommerceliveAuctionTitleFromXml(view: TuxTextView?) {
        auctionTitleView = view
    }

    fun setEcommerceliveAuctionWinnerInfoContainerFromXml(layout: FrameLayout?) {
        winnerInfoContainer = layout
    }

    fun setEcommerceliveIconCloseFromXml(view: TuxIconView?) {
        closeIconView = view
    }

    init {
        // The layout must be inflated before the getters below run, because they look their views
        // up with findViewById.
        val themeContext = ContextThemeWrapper(context, R.style.z6)
        val inflater = ViewUtils.inflate(themeContext)
        PaymentLogger.log("FeedSurpriseSetView init ,style = $style , showAsBig = $isUIFullScreen")
        ViewUtils.inflateInto(R.layout.bxn, inflater, this)
        background = themeContext.getDrawable(R.drawable.boa)

        // A val, so it must be assigned here, in the constructor.
        delegateHolder = DelegateHolder<ViewGroup>(this, DefaultDelegate(), 1)

        getEcommerceliveAuctionProgressBarContainerFromXml()?.let {
            progressBarPresenter = ProgressBarPresenter(it, R.style.z6, 2)
        }
        getEcommerceliveAuctionWinnerInfoContainerFromXml()?.let {
            winnerInfoPresenter = AuctionWinnerInfoPanel(it, 0, 6)
        }
        // The listener reads auctionCard at click time, so a click before any bind passes a null
        // product.
        ViewUtils.setClickListener(getEcommerceliveIconCloseFromXml(), View.OnClickListener {
            AuctionCardService.notifyAuctionUnlivedNotIntent(auctionCard?.product)
        })
    }

}
