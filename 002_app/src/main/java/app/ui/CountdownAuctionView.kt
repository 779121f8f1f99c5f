/*
 * An auction card whose countdown is drawn by an AuctionLabelController when the layout contains
 * the label group; otherwise it falls back to the base card's countdown and clearing. bindData
 * wires countDownUpdateCallback to the controller. updateCountdown sends running ticks through it,
 * and postUpdate and clearViews send a reset of (0, false). The callback is null until bindData
 * runs, so earlier ticks and resets do nothing through it.
 */
package app.ui

import Y.AAListenerS40S0100100_34_I1
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import online.lihon.tiktok.R

class CountdownAuctionView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AuctionCardView(ctx, attrs, defStyle) {

    override fun getLayoutRes(): Int = R.layout.byw

    override fun applyContainerLayout() {
        // 空实现
    }

    private var labelController: AuctionLabelController? = null
    var countDownUpdateCallback: ((Long, Boolean) -> Unit)? = null

    /**
     * The controller exists only when the label group is in the layout. The two other views are
     * hidden when they are present.
     */
    init {
        val layoutView = findViewById<ViewGroup>(R.id.zix)
        if (layoutView != null) {
            labelController = AuctionLabelController(layoutView)
        }

        val sbtn = findViewById<View>(R.id.l4v)
        if (sbtn != null) {
            ViewHider.hide(sbtn)
        }

        val sSTbtn = findViewById<View>(R.id.gzo)
        if (sSTbtn != null) {
            ViewHider.hide(sSTbtn)
        }
    }

    /**
     * When a controller exists, clearing returns the label to its default text instead of running
     * the base clear.
     */
    override fun clearViews() {
        if (labelController != null) {
            countDownUpdateCallback?.invoke(0L, false)
        } else {
            super.clearViews()
        }
    }

    override fun getCardInterface(): AddTimeHelper {
        // Returns the controller's current helper, or the card itself when there is no controller
        // or no label has been bound yet.
        return labelController?.addTimeHelper ?: this
    }

    override fun postUpdate(isEnded: Boolean, isForce: Boolean) {
        super.postUpdate(isEnded, isForce)
        // Runs after the base update on every call, whether or not the card has ended.
        countDownUpdateCallback?.invoke(0L, false)
    }

    override fun bindData(data: UsPopupCardVO, isWinner: Boolean) {
        super.bindData(data, isWinner)

        val auctionLabel = data.auctionData?.regularAuctionData?.auctionLabel

        labelController?.apply {
            updateBackground(auctionLabel?.color?.value)
            bindLabel(
                AuctionLabelData(
                    auctionLabel?.defaultText,
                    auctionLabel?.iconLight?.url
                )
            )
        }

        // A new callback is made on each bind, and it reads labelController at call time.
        countDownUpdateCallback = { time, isStart ->
            labelController?.updateCountdownDisplay(time, isStart)
        }
    }

    /**
     * The listener is used only by the base fallback.
     */
    override fun updateCountdown(time: Long, listener: AAListenerS40S0100100_34_I1) {
        if (labelController == null) {
            super.updateCountdown(time, listener)
            return
        }

        countDownUpdateCallback?.invoke(time, true)

        // Divides by 1000 and keeps the remainder modulo 60, so 125000 gives 125 and then 5.
        val remainingTime = (time / 1000) % 60
        setRemainingTime(remainingTime)
    }
}
