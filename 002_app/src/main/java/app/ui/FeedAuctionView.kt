/*
 * Shows one auction as a feed card. The constructor inflates one of two layouts, chosen by
 * showAsBig, and then attaches the title, image, price and bidder holders to views found by id in
 * that layout. bindData stores the model and pushes its auction data into those holders.
 * getContentShowParams later reads that stored model to build the parameter map for show events.
 * The view getters resolve their views lazily and cache them, so they only work once the
 * constructor has inflated the layout.
 */
package app.ui

import app.listeners.CloseIconListener
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ECImage
import online.lihon.tiktok.R

class FeedAuctionView(style: Int, context: Context, showAsBig: Boolean) : FeedCardView2(context, null, 0) {
    @JvmField var productMainImageLayout: ConstraintLayout? = null
    @JvmField var iconCloseView: TuxIconView? = null
    @JvmField var auctionInfo: AuctionCardModel? = null
    @JvmField var productDescView: AuctionHeaderView? = null
    @JvmField val priceView: DelegateHolder<ViewGroup>
    @JvmField var bidderView: AuctionWinnerInfoPanel? = null
    @JvmField val bidderContainer: FrameLayout?
    @JvmField val imageView: AuctionImageHolder<ConstraintLayout>
    @JvmField val titleView: AuctionTitleHolder

    init {
        // The same themed wrapper feeds the inflater and resolves the background drawable, so both
        // take their attributes from that style.
        val wrapper = ContextThemeWrapper(context, R.style.z6)
        val inflater = ViewUtils.createInflater(wrapper)
        PLog.i(
            "FeedAuctionView init ,style = " + style + " , showAsBig = " + showAsBig
        )
        // Every id looked up later has to exist in whichever layout is inflated here, except the
        // bidder container, which is null-checked.
        if (showAsBig) {
            ViewUtils.inflate(
                R.layout.bxh,
                inflater,
                this
            )
        } else {
            ViewUtils.inflate(
                R.layout.bxc,
                inflater,
                this
            )
        }
        background = wrapper.getDrawable(R.drawable.boa)
        // This must run after inflation. The big layout passes 1 and the other layout passes 2.
        priceView = DelegateHolder<ViewGroup>(this,
            DefaultDelegate(), if (showAsBig) 1 else 2
        )
        // The holders are built after inflation because the lazy getters call findViewById, which
        // would return null before the children exist.
        titleView = AuctionTitleHolder(getEcommerceliveProductDescFromXml())
        titleView.setLineCount(2)
        imageView = AuctionImageHolder<ConstraintLayout>(getEcommerceliveProductMainImageLayoutFromXml(), ImageSizeConfig((showAsBig)))
        imageView.setListener(ImageLoadCallback())
        // If the chosen layout has no such container, bidderView stays null and bindData skips the
        // bidder step through its safe call.
        bidderContainer = findViewById<View?>(R.id.bdi) as FrameLayout?
        if (bidderContainer != null) {
            bidderView = AuctionWinnerInfoPanel(bidderContainer)
        }
        ViewUtils.setClickListener(getEcommerceliveIconCloseFromXml(), CloseIconListener(this, 
            188
        ))
    }

    /**
     * The first call looks the view up by id and caches it. A null result is not cached, so the
     * next call tries again. The setters below replace whatever is cached.
     */
    fun getEcommerceliveIconCloseFromXml(): TuxIconView? {
        if (iconCloseView == null) {
            iconCloseView = findViewById<View?>(R.id.gyo) as TuxIconView?
        }
        return iconCloseView
    }

    fun getEcommerceliveProductDescFromXml(): AuctionHeaderView? {
        if (productDescView == null) {
            productDescView = findViewById<View?>(R.id.gzd) as AuctionHeaderView?
        }
        return productDescView
    }

    fun getEcommerceliveProductMainImageLayoutFromXml(): ConstraintLayout? {
        if (productMainImageLayout == null) {
            productMainImageLayout = findViewById<View?>(R.id.gzo) as ConstraintLayout?
        }
        return productMainImageLayout
    }

    fun setEcommerceliveIconCloseFromXml(view: TuxIconView?) {
        iconCloseView = view
    }

    fun setEcommerceliveProductDescFromXml(view: AuctionHeaderView?) {
        productDescView = view
    }

    fun setEcommerceliveProductMainImageLayoutFromXml(layout: ConstraintLayout?) {
        productMainImageLayout = layout
    }

    override fun bindData(model: AuctionCardModel, cardType: Long, card: GoLiveCard?, rank: Int?) {
        // The model is kept so that getContentShowParams can read it later.
        this.auctionInfo = model
        val data: AuctionData? = model.auctionData
        // The image is hidden only when auctionType is 2 and noImgModeOptimization is exactly
        // true. Type 2 with the flag false or null still shows the image. Null data shows the
        // layout but loads nothing.
        val hideImageForLong: Boolean = data != null && data.auctionType == 2 && data.regularAuctionData?.noImgModeOptimization == true
        if (hideImageForLong) {
            getEcommerceliveProductMainImageLayoutFromXml()?.let { ViewUtils.setVisibility(View.GONE, it) }
        } else {
            getEcommerceliveProductMainImageLayoutFromXml()?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            val img: ECImage? = data?.regularAuctionData?.auctionImg
            val urlValid: Boolean = img != null && TextChecks.isNotEmpty(img.url)
            // A load is issued only for a non-empty url, requested at 216 by 216.
            if (img != null && urlValid) {
                val url: String? = AuctionImageLoader.buildUrl(img.url, 216, 216, AuctionIconType.FYP_AUCTION_CARD_PRODUCT_IMAGE)
                imageView.loadImage(url, null)
            }
        }
        // Null data or a null title binds an empty string.
        titleView.bind(
            AuctionTitleModel(
                28,
                data?.auctionTitle ?: "",
                data?.regularAuctionData?.placementLabels,
                false
            )
        )
        priceView.bind(
            AuctionExtraInfo(
                data?.currentBidPrice?.salePriceFormat,
                data?.currentBidPrice?.currency(),
                data?.currentBidPrice?.symbolPosition != 0
            )
        )
        // When data is null the bidder panel is not rebound at all.
        if (data != null) {
            bidderView?.bindInfo(
                AuctionCardState(
                    data.bidderInfo?.userId,
                    data.bidderInfo?.nickName,
                    data.bidderInfo?.avatar?.url,
                    data.bidderInfo?.isWinner,
                    data.auctionStatusText,
                    false,
                    data.auctionStatus,
                    data.auctionTextType,
                    true,
                    null,
                    data.isCarousel,
                    data.carouselCfg
                )
            )
        }
    }

    override fun unbind() {
    }

    /**
     * Keys are filled in order: auction fields, then report parameters, then the product's track
     * parameters. A later put with the same key replaces the value but keeps the key's first
     * position.
     */
    override fun getContentShowParams(): Map<String?, String?> {
        val result = LinkedHashMap<String?, String?>()
        if (this.auctionInfo != null) {
            val auctionData = this.auctionInfo?.auctionData
            if (auctionData != null) {
                result.put("auction_status", PromotionParamFormatter.statusText(auctionData.auctionStatus))
                result.put("card_name", PromotionParamFormatter.typeText(auctionData.auctionType))
                result.put("auction_type", PromotionParamFormatter.typeText(auctionData.auctionType))
                val auctionId = auctionData.auctionId
                // A null auctionId leaves the auction_id key out of the map entirely.
                if (auctionId != null) {
                    result.put("auction_id", auctionId.toString())
                }
                result.put("is_extended_auction", PromotionParamFormatter.extendText(auctionData.extendAuctionCfg))
            }
        }
        val targetViewParams = BtmSDK.createReportParams("c7998.d5945", PageFinder.via(this))
        // Every value from the report parameters is stored through toString().
        if (!targetViewParams.isNullOrEmpty()) {
            for ((key, value) in targetViewParams) {
                result.put(key, value.toString())
            }
        }
        val trackParam = auctionInfo?.product?.bcmStandardTrack?.trackParam
        if (trackParam != null) {
            result.putAll(trackParam)
        }
        return result
    }

    override fun getDiscountTagEventParams(): MutableMap<String?, String?> {
        return MapUtils2.empty()
    }

    override fun getSellingPointEventParams(): MutableMap<String?, String?> {
        return MapUtils2.empty()
    }
}
