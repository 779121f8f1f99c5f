/*
 * Builds a live-auction popup card: the constructor inflates one of two layouts, puts either a
 * winner panel or a regular bid card into the card container, and hides the bottom row in finish
 * mode. bindPopupCard reads the surprise settings, wires the countdown title for regular cards,
 * delegates to the base class and then sizes the card from the auction status. Later status
 * changes reach onAuctionChanged through the listener registered on attach, and are posted to the
 * main thread for resizing. The card can also open a bidding sheet and dismiss a surprise-set
 * SparkPopup fragment.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import kotlin.text.b0
import online.lihon.tiktok.R

class AuctionPopCardView(
    context: Context, bidVM: UsBidViewModel?,
    closeCallback: HostActivty,
    finishCallback: Boolean // 为true时使用bz2布局和AuctionWinnerBidPanel，并隐藏bottomContainer
) : BasePopCardView(context, null, 0, bidVM, closeCallback, finishCallback), AuctionStatusListener {
    var isClickHandled: Boolean = false
    var cachedTitle: String
    var topTitle: String
    val activityContext: HostActivty

    val surpriseTitleView: TuxTextView
    val countdownTextView: TuxTextView?
    val subtitleView: TuxTextView?
    val iconImageView: SmartImageView
    val bottomContainer: LinearLayout
    var allowStatusList: List<Int>? = null
    var schema: String? = null;//跳转schema

    fun resetTextAlpha() {
        countdownTextView?.let { ViewUtils.setViewAlpha(it, 1.0f) }
        subtitleView?.let { ViewUtils.setViewAlpha(it, 1.0f) }
    }

    init {
        // 1. 初始化状态
        this.activityContext = closeCallback
        this.cachedTitle = ""
        this.topTitle = ""

        // The inflater is cloned with a theme wrapper so the inflated views take their styles from
        // R.style.acy instead of the caller's theme.
        val inflater = ViewUtils.getInflater(context).cloneInContext(
            ContextThemeWrapper(
                context,
                R.style.acy
            )
        )
        // Inflation must run before any findViewById below, otherwise the container and text views
        // would not be found.
        ViewUtils.inflate(if (finishCallback) R.layout.bz2 else R.layout.bz1, inflater, this)
        DrawableBuilder().apply {
            this.cornerRadius = DpConverter.dpToPx(8)
            this.backgroundAttr = R.attr.er
        }.build(context).let { background = it }
        // Finish mode uses AuctionWinnerBidPanel, which is stored as bidCardView like the regular
        // card, so later code tells the two apart by type.
        val cardView: UsBidCardView = if (finishCallback)
            AuctionWinnerBidPanel(context, null, 0) else
            UsBidCardView(context)
        this.findViewById<ViewGroup>(R.id.c53).addView(cardView)
        this.bidCardView = cardView
        this.iconClose = this.findViewById(R.id.gyo)
        this.surpriseTitleView = this.findViewById(R.id.hyh)
        this.countdownTextView = this.findViewById(R.id.zj1)
        this.subtitleView = this.findViewById(R.id.ziz)
        this.iconImageView = this.findViewById(R.id.c56)
        this.bottomContainer = this.findViewById(R.id.xw2)
        // Only finish mode hides the bottom row here; updateCardHeight may show or hide it again
        // later depending on mode and status.
        if (finishCallback) {
            ViewHider.hide(bottomContainer)
        }
    }

    override fun bindPopupCard(popupCardVO: UsPopupCardVO, isWinner: Boolean) {
        // 设置自定义数据
        var auctionStatus = popupCardVO.auctionData?.auctionStatus
        // Missing surprise data falls back to an empty title and a null allow list and schema
        // rather than failing.
        topTitle = popupCardVO.auctionData?.surpriseSetData?.topTitle ?: ""
        allowStatusList = popupCardVO.auctionData?.surpriseSetData?.allowStatusClick
        schema = popupCardVO.auctionData?.schema// 跳转schema
        AuctionImageLoader.loadIcon(
            AuctionIconType.LIVE_SURPRISE_AUCTION_CARD_ICON,
            iconImageView,
            popupCardVO.auctionData?.surpriseSetData?.auctionIconLight?.url
        )
        val cardView = bidCardView
        // Only a regular bid card gets the countdown callback; the title is cleared first so text
        // from an earlier binding does not linger.
        if (cardView !is AuctionWinnerBidPanel && cardView is UsBidCardView) {
            surpriseTitleView.text = ""
            cardView.setExtendedAddTimeHelper(ExtendTimeAnimationHelper(surpriseTitleView))
            cardView.setCountDownUpdateCallback { remainTime, isShowTitle, title ->
                if (isShowTitle && remainTime > 0) {
                    surpriseTitleView.text = title ?: ""
                    countdownTextView?.text = remainTime.toString() + "S"
                }
            }
        }
        // The height update runs after the base binding so the sizes set there are the last ones
        // applied.
        super.bindPopupCard(popupCardVO, isWinner)
        //重新设置弹窗高度
        updateCardHeight(auctionStatus)
    }

    /**
     * In winner mode the card and its container are both set to 84dp. Statuses 30 to 33 hide the
     * bottom row and use 82dp. Any other status, null included, shows the bottom row and uses
     * 61dp. The container is resized only when its params are MarginLayoutParams.
     */
    fun updateCardHeight(auctionStatus: Int?) {
        if (isWinnerMode) {
            bidCardView?.let { it.layoutParams.height = DimenUtils.toIntPx(DpConverter.dpToPx(84)) }
            findViewById<View>(R.id.c53)?.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.height = DimenUtils.toIntPx(DpConverter.dpToPx(84))
                }
            }

        } else {
            when (auctionStatus) {
                30,
                31,
                32,
                33,
                    -> {
                    ViewHider.hide(bottomContainer)
                    bidCardView?.let { it.layoutParams.height = DimenUtils.toIntPx(DpConverter.dpToPx(82)) }
                    findViewById<View>(R.id.c53)?.layoutParams?.let {
                        if (it is ViewGroup.MarginLayoutParams) {
                            it.height = DimenUtils.toIntPx(DpConverter.dpToPx(82))
                        }
                    }

                }

                else -> {
                    ViewShower.show(bottomContainer)
                    bidCardView?.let { it.layoutParams.height = DimenUtils.toIntPx(DpConverter.dpToPx(61)) }
                    findViewById<View>(R.id.c53)?.layoutParams?.let {
                        if (it is ViewGroup.MarginLayoutParams) {
                            it.height = DimenUtils.toIntPx(DpConverter.dpToPx(61))
                        }
                    }

                }
            }

        }
    }

    fun setAuctionData(auctionData: BidStatus?) {
        val auctionStatus = auctionData?.auctionStatus
        updateCardHeight(auctionStatus)
    }

    /**
     * The resize is posted to the main thread, whatever thread the view model calls from, because
     * it changes layout params and visibility.
     */
    override fun onAuctionChanged(data: BidStatus) {
        MainThreadExecutor.post(Runnable {
            setAuctionData(data)
        })
    }

    override fun scheduleCountdown() {
        ViewUtils.bindClickListener(PopCardClickListener(this, 11), this)
    }

    override fun bindBidViewModel() {
        super.bindBidViewModel()
        BidBinder.bind(activityContext, this.bidVM)
    }

    /**
     * Winner mode stops after the base call. Without an activity or fragment manager the method
     * returns and no sheet is shown. The sheet content's callback dismisses the stored sheet, so
     * the content can close its own host.
     */
    override fun showBiddingSheet() {
        super.showBiddingSheet()
        if (isWinnerMode) return
        val activity = ContextUtils.findActivity(context) ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        val bidSheet = SheetBuilder(false).apply {
            this.sheet.content = BidSheetContent(
                context,
                bidVM,
                activityContext,
                { _, _ ->
                    this@AuctionPopCardView.tuxSheet?.dismiss()
                })
            this.setMode(
                1
            )
            this.sheet.autoHeight = true
            this.sheet.isDraggable = false
        }.sheet
        this.setTuxSheet(bidSheet)
        this.getTuxSheet()?.show(fragmentManager, "biddingFragment")
    }

    /**
     * Registering here is what lets onAuctionChanged receive status updates while the card is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bidVM?.addAuctionListener(this)
    }

    /**
     * This card supplies no tracking parameters for any URL.
     */
    override fun getTrackingParams(url: String): Map<String, String>? =
        null

    /**
     * Walks the activity's fragments and dismisses the first SparkPopup whose schema passes the
     * check against the surprise-set marker, then returns. Popups with no schema are skipped, and
     * a missing context, activity or fragment list ends the method quietly.
     */
    override fun dismissSurprisePopups() {
        super.dismissSurprisePopups()
        val ctx = context ?: return
        val activity = ContextUtils.findActivity(ctx) ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        val fragments = fragmentManager.fragments ?: return
        for (fragment in fragments) {
            if (fragment is SparkPopup) {
                (fragment as? SparkPopup)?.sparkContext?.schema?.let { schema ->
                    if (b0.LJJIJIIJI(schema, "live_auction_surprise_set", false)) {
                        fragment.dismissPopup(true)
                        return
                    }
                }
            }
        }
    }

}
