/*
 * A BidPanelView variant whose three bid buttons are hidden in setupViews, and whose display
 * splits on isWinner. For a winner, the label group and the price container are hidden and the
 * state goes to an AuctionWinnerInfoPanel that is created lazily. Otherwise the label is shown and
 * bound, and the state follows the parent's path. The countdown callback, the reset on update and
 * clear, and the fallback to the base countdown when the label group is missing all work as in the
 * countdown card.
 */
package app.ui

import Y.AAListenerS40S0100100_34_I1
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import online.lihon.tiktok.R
import webcast.data.oec_msg.CarouselCfg

class WinnerBidPanelView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BidPanelView(ctx, attrs, defStyle) {

    /**
     * Assigned at the end of init, after the other view lookups.
     */
    private val winnerInfoContainer: FrameLayout
    /**
     * Created on the first winner bind. A winner bindAuctionState that arrives before it exists
     * shows nothing.
     */
    private var winnerInfoPanel: AuctionWinnerInfoPanel? = null
    var countDownUpdateCallback: ((Long, Boolean) -> Unit)? = null

    private var labelController: AuctionLabelController? = null
    /**
     * Public and settable, and it takes priority in getCardInterface.
     */
    var extendedAddTimeHelper: AddTimeHelper? = null

    override fun getLayoutRes(): Int = R.layout.byx

    init {
        val layoutView = findViewById<ViewGroup>(R.id.zix)

        if (layoutView != null) {
            labelController = AuctionLabelController(layoutView)
            // At construction no label has been bound yet, so the controller's addTimeHelper is
            // still null here. getCardInterface then falls back to the controller's current
            // helper.
            if (extendedAddTimeHelper == null) {
                extendedAddTimeHelper = labelController?.addTimeHelper
            }
        }

        val sbtn = findViewById<View>(R.id.l4v)
        if (sbtn != null) {
            ViewHider.hide(sbtn)
        }

        val sSTbtn = findViewById<View>(R.id.bd2)
        if (sSTbtn != null) {
            ViewHider.hide(sSTbtn)
        }

        winnerInfoContainer = findViewById<FrameLayout>(R.id.bdj)
    }

    override fun applyContainerLayout() {
        // 空实现
    }

    /**
     * When a controller exists, clearing resets the label through the callback. Before bindData
     * the callback is null and nothing happens.
     */
    override fun clearViews() {
        if (labelController != null) {
            countDownUpdateCallback?.invoke(0L, false)
        } else {
            super.clearViews()
        }
    }

    /**
     * The helper is chosen in order: the explicitly set helper, then the helper bound by the
     * controller, and finally the card itself.
     */
    override fun getCardInterface(): AddTimeHelper {
        return extendedAddTimeHelper
            ?: labelController?.addTimeHelper
            ?: this
    }

    override fun setupViews() {
        // The three buttons are hidden after the base setup, so this card starts without visible
        // bid buttons.
        super.setupViews()
        ViewHider.hide(customBidBtn)
        ViewHider.hide(doubleBidBtn)
        ViewHider.hide(singleBidBtn)
    }

    override fun postUpdate(isEnded: Boolean, isForce: Boolean) {
        super.postUpdate(isEnded, isForce)
        countDownUpdateCallback?.invoke(0L, false)
    }

    override fun bindData(data: UsPopupCardVO, isWinner: Boolean) {
        super.bindData(data, isWinner)

        val auctionLabel = data.auctionData?.regularAuctionData?.auctionLabel

        // The parent bindData has already run, so the parent's winner controller exists in both
        // branches.
        if (isWinner) {
            labelController?.rootView?.let { ViewHider.hide(it) }

            if (winnerInfoPanel == null) {
                winnerInfoPanel = AuctionWinnerInfoPanel(winnerInfoContainer)
            }

            ViewHider.hide(winnerInfoWithPriceContainer)
        } else {
            // 0 is View.VISIBLE, which shows the label again if an earlier winner bind hid it.
            labelController?.rootView?.let { ViewVisibility.setVisibility(0, it) }

            labelController?.apply {
                updateBackground(auctionLabel?.color?.value)
                bindLabel(
                    AuctionLabelData(
                        auctionLabel?.defaultText,
                        auctionLabel?.iconLight?.url
                    )
                )
            }

            if (winnerInfoWithPriceController == null) {
                winnerInfoWithPriceController = AuctionWinnerInfoView(winnerInfoWithPriceContainer)
            }
        }

        // The callback is set in both branches, so a hidden label in the winner case still
        // receives countdown updates.
        countDownUpdateCallback = { time, isStart ->
            labelController?.updateCountdownDisplay(time, isStart)
        }
    }

    override fun updateCountdown(time: Long, listener: AAListenerS40S0100100_34_I1) {
        if (labelController == null) {
            super.updateCountdown(time, listener)
            return
        }

        countDownUpdateCallback?.invoke(time, true)

        // For example, 65000 gives 65 and then 5.
        val remainingTime = (time / 1000) % 60
        setRemainingTime(remainingTime)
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
        // A winner's state keeps the isWinner value it was given and goes only to the winner
        // panel. Otherwise the parent builds its own state and uses the price controller.
        if (isWinner) {
            val state = AuctionCardState(
                endTime = cardInfo?.endTime,
                statusLabel = cardInfo?.statusText,
                currentPrice = cardInfo?.priceText,
                isEnded = cardInfo?.isEnded,
                costItems = costItems,
                isWinner = isWinner,
                cardPosition = cardPosition,
                carouselPosition = carouselPosition,
                extraInfo = extraInfo,
                isDetail = isDetail,
                carouselCfg = carouselCfg
            )

            winnerInfoPanel?.showData(state)
        } else {
            super.bindAuctionState(
                cardInfo,
                costItems,
                isWinner,
                cardPosition,
                carouselPosition,
                extraInfo,
                isDetail,
                carouselCfg
            )
        }
    }
}
