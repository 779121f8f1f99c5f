/*
 * Shows an auction bid card with three action buttons (primary, secondary and custom), a countdown
 * label and a double-line stock progress bar. bindCardData fills the label, the button texts and
 * the progress bar from the card data. bindStatus then records the status type and max-bid flag.
 * getBidButton and resetBidButtonState read those two fields, so which bid button they act on
 * follows the last status bound. Entering max-bid state hides buttons, and the "custom" show
 * callback fires only the first time this panel sees an active bid type.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import kotlin.jvm.internal.AwS599S0100000_34_I1
import online.lihon.tiktok.R
import webcast.data.oec_msg.CarouselCfg

class AuctionWinnerBidPanel(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : UsBidCardView(context, attrs, defStyleAttr), BidPanelCallback {

    /**
     * Created on the first setDblLineProgBar call and reused afterwards; its progressBar reference
     * is replaced by the bar built on each later call.
     */
    var progressBarHelper: ProgressBarHelper? = null
    /**
     * Stored by setCustomButtonAction, which also binds a new click listener over this panel to
     * the custom button.
     */
    var buttonAction: Function1<Boolean, Unit>? = null
    /**
     * Status type from the last bindStatus; the value 10 makes getBidButton pick the secondary
     * button, and a null status leaves it null.
     */
    var bidBtnType: Int? = null
    /**
     * Set from status.maxBid in bindStatus and forced to true by setMaxbidStatus; while true,
     * getBidButton returns the primary button whatever bidBtnType holds.
     */
    var isMaxBid = false
    val customBtn: ActionButton2 = findViewById(R.id.gxx)
    val secondaryBidButton: ActionButton2 = findViewById(R.id.gxy)
    val primaryBidButton: ActionButton2 = findViewById(R.id.gy2)
    /**
     * Cleared the first time bindStatus sees an active bid type, so the "custom" show callback is
     * invoked at most once per panel.
     */
    var firstCustomShow = true
    /**
     * Built once in init over the label group; bindCardData reads it for the label background, the
     * label text and icon, and the add-time helper.
     */
    val countdownHelper: AuctionLabelController?

    init {
        // Binds a listener at construction; setCustomButtonAction binds a new one later.
        ViewUtils.bindClickListener(ButtonClickListener2(this), customBtn)
        val group = findViewById<ViewGroup>(R.id.zix)
        this.countdownHelper = AuctionLabelController(group)
    }

    override fun resetBidButtonState() {
        super.resetBidButtonState()
        // The restyled button comes from getBidButton, so the result depends on bidBtnType and
        // isMaxBid at the moment of the reset.
        setRedDisActiveBtn(getBidButton())
    }

    /**
     * Example: bidBtnType 10 with isMaxBid false returns the secondary button, while type 10 with
     * isMaxBid true, or a null type, returns the primary button.
     */
    override fun getBidButton(): ActionButton2 {
        if (!this.isMaxBid) {
            val type = this.bidBtnType
            if (type != null && type == 10) {
                return this.secondaryBidButton
            }
        }
        return this.primaryBidButton
    }

    override fun getCustomButton(): ActionButton2 {
        return customBtn
    }

    /**
     * Builds a new DoubleLineProgressBar from the surprise-set stock on every call and adds it to
     * the helper's root view; when vo.auctionData is null nothing is built.
     */
    private fun setDblLineProgBar(vo: UsPopupCardVO) {
        val layout = findViewById<FrameLayout>(R.id.xw1)
        // Only the first call styles the helper's initial bar; later calls keep the same helper.
        if (this.progressBarHelper == null) {
            val helper = ProgressBarHelper(layout)
            this.progressBarHelper = helper
            val style = ProgressBarStyle(R.attr.a2d, 71)
            val progressBar = helper.progressBar
            progressBar?.setStyle(style)
        }
        val auctionData = vo.auctionData
        if (auctionData != null) {
            val helper = this.progressBarHelper
            if (helper != null) {
                ViewVisibility.setVisibility(View.VISIBLE, helper.rootView)
                ViewUtils.prepare(helper.rootView)
                val context = helper.context
                val styleRes = helper.styleRes
                val progressBar = DoubleLineProgressBar(styleRes, context)
                val surpriseSetData = auctionData.surpriseSetData
                // Both stock values stay null unless surpriseSetData is present, which sends the
                // bar to the no-progress branch.
                var remainingStock: Long? = null
                val totalStock: Long?
                if (surpriseSetData != null) {
                    remainingStock = surpriseSetData.remainingStock
                    totalStock = surpriseSetData.totalStock
                } else {
                    totalStock = null
                }
                // -1 means no progress and stays when the total is zero or less, or when the
                // division throws.
                var progress = -1.0f
                if (remainingStock != null && totalStock != null) {
                    val playName = surpriseSetData?.playName ?: ""
                    progressBar.titleText = playName
                    // Example: 3 remaining of 10 total gives the stock text "3/10".
                    progressBar.stockText = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append(remainingStock).append('/').append(totalStock))
                    progressBar.titleView.setText(progressBar.titleText)
                    progressBar.stockView.setText(progressBar.stockText)
                    // A non-positive total hides the progress view instead of dividing by it.
                    if (totalStock <= 0L) {
                        ViewHider3.hide(progressBar.progressView)
                    } else {
                        try {
                            ViewVisibility.setVisibility(View.VISIBLE, progressBar.progressView)
                            // Example: 3 of 10 gives 0.3, and 12 of 10 is clamped to 1.0.
                            progress = MathUtils2.clamp(remainingStock.toFloat() / totalStock, 0.0f, 1.0f)
                        } catch (e: Exception) {
                            ViewHider3.hide(progressBar.progressView)
                        }
                    }
                    progressBar.progress = progress
                    progressBar.requestLayout()
                } else {
                    progressBar.progress = -1.0f
                    progressBar.requestLayout()
                }
                // Later calls and the helper now refer to this newest bar.
                helper.progressBar = progressBar
                (helper.rootView as ViewGroup).addView(progressBar)
            }
        }
    }

    /**
     * Uses the same active-type test that bindStatus uses to choose between resetting the bid
     * button and firing the show callback.
     */
    override fun isMaxBidType(statusType: Int?): Boolean {
        return BidButtonUtils.isActiveBidType(statusType)
    }

    override fun setCustomButtonAction(function: (Boolean) -> Unit) {
        this.buttonAction = function
        val button = customBtn
        ViewUtils.bindClickListener(ButtonClickListener2(this), button)
    }

    /**
     * isMaxBid is set before the base call, so getBidButton returns the primary button from here
     * on; then all three buttons are hidden.
     */
    override fun setMaxbidStatus(status: BidStatus) {
        this.isMaxBid = true
        super.setMaxbidStatus(status)
        ViewHider.hide(customBtn)
        val secondaryButton = this.secondaryBidButton
        ViewHider.hide(secondaryButton)
        val primaryButton = this.primaryBidButton
        ViewHider.hide(primaryButton)
    }

    /**
     * The incoming flag is ignored, and the base method always receives false.
     */
    override fun bindCardData(vo: UsPopupCardVO, flag: Boolean) {
        super.bindCardData(vo, false)
        val auctionData = vo.auctionData
        val labelController = this.countdownHelper
        // A missing auctionData, surprise set or label passes nulls through to the label
        // controller.
        labelController?.updateBackground(auctionData?.surpriseSetData?.auctionLabel?.color?.value)
        val iconController = this.countdownHelper
        iconController?.bindLabel(AuctionLabelData(auctionData?.surpriseSetData?.auctionLabel?.defaultText,
            auctionData?.surpriseSetData?.auctionIconLight?.url
        ))
        setExtendedAddTimeHelper(this.countdownHelper?.addTimeHelper)
        setCountDownUpdateCallback(AwS599S0100000_34_I1(this, 139))
        val view: TextView = customBtn
        view.setText(auctionData?.bidPanel?.customizeBidBtnText)
        val secondaryButton = this.secondaryBidButton
        val primaryButton = this.primaryBidButton
        val bidPanel = auctionData?.bidPanel
        // Button texts come from the card's bid panel here, and bindStatus rebinds them from the
        // status later.
        BidButtonUtils.bindButtons(secondaryButton, primaryButton, bidPanel?.bidBtnTextMap, bidPanel?.bidBtnTextType, auctionData?.nextBidPrice)
        setDblLineProgBar(vo)
    }

    override fun bindStatus(status: BidStatus?, flag: Boolean?) {
        // A null status gives a null type and isMaxBid false; both fields are set before the base
        // call.
        this.bidBtnType = status?.statusType
        this.isMaxBid = status?.maxBid == true
        super.bindStatus(status, flag)
        // Max bid hides the custom and secondary buttons but, unlike setMaxbidStatus, leaves the
        // primary one visible.
        if (this.isMaxBid) {
            ViewHider.hide(this.customBtn)
            ViewHider.hide(this.secondaryBidButton)
        } else {
            val secondaryButton = this.secondaryBidButton
            val primaryButton = this.primaryBidButton
            // The text map comes from getBidBtnTextMap, while the text type and next price come
            // from the status.
            BidButtonUtils.bindButtons(secondaryButton, primaryButton, this.getBidBtnTextMap(), status?.bidBtnTextType, status?.nextBidPrice)
            BidButtonUtils.applyButtonState(this, status?.statusType, this.primaryBidButton, this.customBtn, this.secondaryBidButton)
            // A non-active type restyles the bid button through resetBidButtonState, and an active
            // type fires the "custom" callback only on its first occurrence.
            if (!BidButtonUtils.isActiveBidType(status?.statusType)) {
                this.resetBidButtonState()
            } else if (this.firstCustomShow) {
                this.firstCustomShow = false
                val buttonShowCallback = this.getButtonShowCallback()
                if (buttonShowCallback != null) {
                    buttonShowCallback.invoke("custom")
                }
            }
        }
    }

    override fun bindAuctionData(cardInfo: AuctionCardInfo, textMap: Map<String?, AuctionText?>, flag: Boolean, index: Int, subIndex: Int, extraInfo: AuctionExtraInfo, otherFlag: Boolean, cfg: CarouselCfg) {
        super.bindAuctionData(cardInfo, textMap, flag, index, subIndex, extraInfo, otherFlag, cfg)
        // The winner-info controller is handed over only after the base has bound the auction
        // data.
        BidButtonUtils.bindWinnerInfo(getWinnerInfoWithPriceController())
    }

    override fun getLayoutId(): Int {
        return R.layout.bzs
    }
}
