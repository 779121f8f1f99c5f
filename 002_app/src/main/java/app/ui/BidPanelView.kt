/*
 * A bid panel card with three bid buttons (custom, double and single), containers for winner and
 * price info, a countdown and extra content. bindData fills the button texts from the popup card
 * data. bindBidStatus records the status code and the max-bid flag, then hides the buttons or lays
 * them out. getBidButton chooses between the double and single buttons from those recorded fields,
 * and refreshBidButtonStyle styles the chosen button. bindBidStatus has to run before getBidButton
 * is meaningful, because the code starts as null and the flag starts as false.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import online.lihon.tiktok.R
import webcast.data.oec_msg.CarouselCfg

open class BidPanelView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AuctionCardView(ctx, attrs, defStyle), BidButtonProvider {

    /**
     * These fields are written by bindBidStatus, and isDoubleBid is also forced true by
     * setMaxbidStatus. Both only feed the choice made in getBidButton.
     */
    private var bidStatusCode: Int? = null
    private var isDoubleBid = false

    val customBidBtn: ActionButton2 = findViewById(R.id.gxx)
    val doubleBidBtn: ActionButton2 = findViewById(R.id.gxy)
    val singleBidBtn: ActionButton2 = findViewById(R.id.gy2)

    val winnerInfoWithPriceContainer: FrameLayout = findViewById(R.id.h0n)
    private val countdownContainer: FrameLayout = findViewById(R.id.bdi)
    private val extraContainer: FrameLayout = findViewById(R.id.gzs)

    /**
     * Created lazily by bindData or bindAuctionState, whichever runs first, and reused after that.
     * It is public so that subclasses can use it.
     */
    var winnerInfoWithPriceController: AuctionWinnerInfoView? = null
    /**
     * Makes buttonShowCallback fire with "custom" at most once per view instance, the first time a
     * special status is bound outside the detail view.
     */
    private var isFirstShow = true
    var buttonAction: ((Boolean) -> Unit)? = null

    /**
     * Binds the click listener at construction, so the custom button responds before any action is
     * set.
     */
    init {
        ViewUtils.bindClickListener(CustomButtonListener(this), customBidBtn)
    }

    override fun getBidButton(): ActionButton2 {
        // The double bid button is only used for status 10 while no max bid is set.
        if (!isDoubleBid && bidStatusCode == 10) return doubleBidBtn
        // For example, status 10 with isMaxBid false returns the double button, status 10 after
        // setMaxbidStatus returns the single button, and any other code returns the single button.
        return singleBidBtn
    }

    override fun getCustomButton(): ActionButton2 = customBidBtn

    override fun isSpecialBidStatus(statusCode: Int?): Boolean {
        return BidButtonUtils.isSpecialStatus(statusCode)
    }

    /**
     * Stores the action and binds a fresh listener instance each time it is called.
     */
    override fun setCustomButtonAction(action: ((isFirst: Boolean) -> Unit)?) {
        buttonAction = action
        ViewUtils.bindClickListener(CustomButtonListener(this), customBidBtn)
    }

    /**
     * Setting the flag first makes getBidButton return the single button until the next
     * bindBidStatus resets it. After the base handling, all three buttons are hidden.
     */
    override fun setMaxbidStatus(status: BidStatus?) {
        isDoubleBid = true
        super.setMaxbidStatus(status)
        ViewHider.hide(customBidBtn)
        ViewHider.hide(doubleBidBtn)
        ViewHider.hide(singleBidBtn)
    }

    override fun getLayoutRes(): Int {
        return R.layout.byv
    }

    /**
     * The base binding runs first, then the winner controller is ensured. The countdown and extra
     * containers are always hidden here. A missing auctionData or bidPanel passes null texts and a
     * null price to the helpers.
     */
    override fun bindData(data: UsPopupCardVO, isWinner: Boolean) {
        super.bindData(data, isWinner)

        if (winnerInfoWithPriceController == null) {
            winnerInfoWithPriceController = AuctionWinnerInfoView(winnerInfoWithPriceContainer)
        }

        ViewHider.hide(countdownContainer)
        ViewHider.hide(extraContainer)

        customBidBtn.setText(data.auctionData?.bidPanel?.customizeBidBtnText)

        BidButtonUtils.bindButtonText(
            doubleBidBtn,
            singleBidBtn,
            data.auctionData?.bidPanel?.bidBtnTextMap,
            data.auctionData?.bidPanel?.bidBtnTextType,
            data.auctionData?.nextBidPrice
        )
    }

    override fun bindBidStatus(status: BidStatus?, isWinner: Boolean?) {
        // Both fields are set before the super call and before any style refresh, so getBidButton
        // already reflects this status.
        bidStatusCode = status?.statusCode
        isDoubleBid = status?.isMaxBid == true
        super.bindBidStatus(status, isWinner)

        // For a max bid only the custom and double buttons are hidden, and the single button is
        // left as the base binding made it.
        if (isDoubleBid) {
            ViewHider.hide(customBidBtn)
            ViewHider.hide(doubleBidBtn)
        } else {
            // Uses the bidBtnTextMap field that the card already holds, together with this
            // status's text type and next price.
            BidButtonUtils.bindButtonText(
                doubleBidBtn,
                singleBidBtn,
                bidBtnTextMap,
                status?.bidBtnTextType,
                status?.nextBidPrice
            )

            // In the detail view all three buttons are hidden, and no layout, callback or style
            // refresh runs.
            if (detailData) {
                ViewHider.hide(singleBidBtn)
                ViewHider.hide(doubleBidBtn)
                ViewHider.hide(customBidBtn)
            } else {
                BidButtonUtils.updateButtonLayout(this, status?.statusCode, singleBidBtn, customBidBtn, doubleBidBtn)

                // A special status fires the show callback once and skips the style refresh. Any
                // other status restyles the button that getBidButton picks.
                if (BidButtonUtils.isSpecialStatus(status?.statusCode)) {
                    if (isFirstShow) {
                        isFirstShow = false
                        buttonShowCallback?.invoke("custom")
                    }
                } else {
                    refreshBidButtonStyle()
                }
            }
        }
    }

    override fun refreshBidButtonStyle() {
        super.refreshBidButtonStyle()
        // Applies the base styling and then marks whichever button getBidButton currently returns.
        setRedDisActiveBtn(getBidButton())
    }

    override fun bindAuctionState(
        cardInfo: AuctionCardInfo?,
        costItems: MutableMap<String, AuctionText>?,
        isWinner: Boolean,
        cardPosition: Int,
        carouselPosition: Int,
        extraInfo: AuctionExtraInfo?,
        isDetail: Boolean,
        carouselCfg: CarouselCfg?
    ) {
        if (winnerInfoWithPriceController == null) {
            winnerInfoWithPriceController = AuctionWinnerInfoView(winnerInfoWithPriceContainer)
        }

        // Each card field becomes null when cardInfo is null. Cost items, positions, extra info,
        // the detail flag and the carousel config are copied unchanged.
        val state = AuctionCardState(
            endTime = cardInfo?.endTime,
            statusLabel = cardInfo?.statusText,
            currentPrice = cardInfo?.priceText,
            isEnded = cardInfo?.isEnded,
            costItems = costItems,
            isWinner = false,
            cardPosition = cardPosition,
            carouselPosition = carouselPosition,
            extraInfo = extraInfo,
            isDetail = isDetail,
            carouselCfg = carouselCfg
        )

        winnerInfoWithPriceController?.showInfo(state)
        // The controller is handed to BidButtonUtils after it has shown the new state.
        BidButtonUtils.bindWinnerInfo(winnerInfoWithPriceController)
    }
}
