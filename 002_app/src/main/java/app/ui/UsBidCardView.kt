package app.ui

import Y.AAListenerS40S0100100_34_I1
import Y.ARunnableS34S0110000_34_I1

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import kotlin.jvm.internal.AFwS159S0000000_34_I1

import online.lihon.tiktok.R

import webcast.data.oec_msg.CarouselCfg

open class UsBidCardView : BidCardView {
  private val priceNumTuxFont = 72
  var countDownUpdateCallback: ((Long, Boolean) -> Unit)? = null
  var extendedAddTimeHelper: AddTimeHelper? = null
  private var cachedUserId: String? = null
  private val bidButton: ActionButton2?
  private val maxBidText: TuxTextView?
  private val addTimeContainer: FrameLayout?
  private val winnerInfoContainer: FrameLayout?
  private val bidConstraintLayout: ConstraintLayout?
  private val surpriseSetContainer: FrameLayout?
  private val auctionTitleText: TuxTextView?
  private val productTitleScroll: ProductTitleScrollView?
  private val statusContainer: FrameLayout?
  private val statusLayout: ConstraintLayout?
  private val extendPriceText: TuxTextView?
  private val currentPriceText: TuxTextView?
  private val winnerDecorationImage: SmartImageView?
  private val winnerAvatarImage: SmartImageView?
  private var winnerInfoPanel: AuctionWinnerInfoPanel? = null
  var winnerInfoWithPriceController: AuctionWinnerInfoView? = null
  var surpriseSetStockController: ProgressBarPresenter? = null

  private val userIdLookupFlag: Int = FeatureFlags52.value

  // Only used when the lookup flag is negative; otherwise the id is fetched from IUserService and cached.
  private val userIdLazy: LazyValue<String?>? = if (userIdLookupFlag < 0) {
    LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(704))
  } else {
    null
  }

  private val userId: String?
    get() {
      if (userIdLookupFlag < 0) {
        return userIdLazy?.value
      }
      var cached = cachedUserId
      if (cached == null) {
        val svc = pluggableSpi(IUserService::class.java)
        cached = (svc as IUserService?)?.getCurrentUserID()
        cachedUserId = cached
      }
      return cached
    }

  open val layoutId: Int
    get() = R.layout.bzr

  constructor(context: Context) : this(context, null, 0)

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
  ) : super(context, attrs, defStyleAttr) {
    val themedInflater = ContextThemeWrapper(context, R.style.acy)
      .let { wrapper ->
        ViewCalls.inflaterFrom(context).cloneInContext(wrapper)
      }
    if (themedInflater != null) {
      ViewCalls.inflate(layoutId, themedInflater, this)
    }
    bidButton = findViewById(R.id.gy2)
    maxBidText = findViewById(R.id.oue)
    addTimeContainer = findViewById(R.id.bdj)
    winnerInfoContainer = findViewById(R.id.h0n)
    bidConstraintLayout = findViewById(R.id.eww)
    surpriseSetContainer = findViewById(R.id.xw1)
    auctionTitleText = findViewById(R.id.xw0)
    productTitleScroll = findViewById(R.id.oj8)
    statusContainer = findViewById(R.id.gzs)
    statusLayout = findViewById(R.id.oj9)
    extendPriceText = findViewById(R.id.oj_)
    currentPriceText = findViewById(R.id.oj7)
    winnerDecorationImage = findViewById(R.id.akt)
    winnerAvatarImage = findViewById(R.id.ogk)
    priceLayoutViewControllerFront = ProductPriceController(
      this,
      ViewIdHolder(R.id.gzu), 5, 5
    )
    priceLayoutViewControllerBehind = ProductPriceController(
      this,
      ViewIdHolder(R.id.gzv), 5, 5
    )
  }

  final override fun notifyCountDownZero() {
    countDownUpdateCallback?.invoke(0L, false)
  }

  final override fun getLinkedAddTimeHelper(): AddTimeHelper? = extendedAddTimeHelper

  final override fun onVisibilityChanged(visible: Boolean) {
    hideCountDown()
  }

  override fun getCustomButton(): ActionButton2? = null

  final override fun resetBidLayout() {
    bidButton?.let { ViewVisibility.setVisibility(0, it) }
    val lp = ConstraintSetBuilder()
    lp.clone(bidConstraintLayout)
    lp.connect(R.id.h0n, 7, R.id.gy2, 6)
    lp.applyTo(bidConstraintLayout)
    maxBidText?.let(ViewHider::hide)
  }

  final override fun applyViewState() {
    ViewVisibility.setVisibility(0, statusContainer)
    ViewVisibility.setVisibility(0, addTimeContainer)
    bidButton?.let(ViewHider::hide)
    maxBidText?.let(ViewHider::hide)
    winnerInfoContainer?.let(ViewHider::hide)
    auctionTitleText?.let {
      it.setTuxFont(33)
      val params = LinearLayout.LayoutParams(-2, -2)
      params.bottomMargin = ViewSizeUtils.dp(4)
      ViewCalls.setTextLayoutParams(it, params)
    }
    productTitleScroll?.let { ViewSizeUtils.setTopMargin(PixelRounding.round(DimenUtils.dpToPx(7)), it) }
    extendPriceText?.let { ViewSizeUtils.setTopMargin(PixelRounding.round(DimenUtils.dpToPx(7)), it) }
    currentPriceText?.let { ViewSizeUtils.setTopMargin(PixelRounding.round(DimenUtils.dpToPx(37)), it) }
    surpriseSetStockController?.let {
      val style = AuctionStock(
        R.attr.a2c,
        61,
      )
      it.progressBar?.setStyle(style)
    }
    statusLayout?.let {
      val layoutParams = it.layoutParams
      layoutParams.height = ViewSizeUtils.dp(103)
      ViewHider.setBottomMargin(ViewSizeUtils.dp(13), it)
      ViewCalls.setViewLayoutParams(it, layoutParams)
    }
    winnerAvatarImage?.let {
      val layoutParams = it.layoutParams
      layoutParams.height = ViewSizeUtils.dp(60)
      layoutParams.width = ViewSizeUtils.dp(60)
    }
    winnerDecorationImage?.let { ViewSizeUtils.setRadius(ViewSizeUtils.dp(38), it) }
  }

  override fun getBidButton(): ActionButton2? = bidButton

  override fun getMaxBidText(): TuxTextView? = maxBidText

  override fun setMaxbidStatus(bidStatus: BidStatus?) {
    super.setMaxbidStatus(bidStatus)
    val lp = ConstraintSetBuilder()
    lp.clone(bidConstraintLayout)
    lp.clear(R.id.h0n, 7)
    lp.applyTo(bidConstraintLayout)
  }

  final override fun postStatusUpdate(
    isWithAddTime: Boolean,
    isGiftButton: Boolean,
  ) {
    HandlerHook.viewPost(
      this,
      ARunnableS34S0110000_34_I1(
        this,
        isWithAddTime,
        9,
      ),
    )
  }

  final override fun changeStatus(
    bidStatus: BidStatus?,
    withAddTime: Boolean?,
  ) {
    if (bidStatus != null) {
      val statusVal = bidStatus.status
      if (statusVal != null) {
        if (statusVal == 1) {
          ViewHider.hide(statusLayout)
          ViewVisibility.setVisibility(0, bidConstraintLayout)
          bidPriceVersionPriceUpdateShownList.clear()
          bidPriceVersionExtendCountDownShownList.clear()
          resetCardLayout()
          return
        }
        if (statusVal == 10) {
          ViewHider.hide(statusLayout)
          ViewVisibility.setVisibility(0, bidConstraintLayout)
          hideCountDown()
          if (withAddTime == true) {
            tryShowExtendTime(bidStatus)
            val logLevel = LogConfig.level
            Logger.info("UsBidCardView", "changeStatus, tryShowExtendTime")
          }
          return
        }
        if (statusVal == 16) {
          ViewHider.hide(statusLayout)
          ViewVisibility.setVisibility(0, bidConstraintLayout)
          hideCountDown()
          if (withAddTime == true) {
            tryShowExtendTime(bidStatus)
          }
          return
        }
        if (statusVal == 20) {
          ViewHider.hide(statusLayout)
          ViewVisibility.setVisibility(0, bidConstraintLayout)
          val subStatusVal = bidStatus.subStatus
          if (subStatusVal == 20) {
            postStatusUpdate(false, true)
            return
          }
          postStatusUpdate(subStatusVal == 16, false)
          return
        }
        if (statusVal == 30 || statusVal == 32 || statusVal == 33 || statusVal == 31) {
          ViewVisibility.setVisibility(0, statusLayout)
          ViewHider.hide(bidConstraintLayout)
          val clickPriceInfo = bidStatus.priceItem
          val clickPriceSpan =
            if (clickPriceInfo != null) PriceTextUtils.buildPriceSpannable(clickPriceInfo) else ""
          val currentClickInfoText =
            buildAuctionText(bidStatus.bidPriceVersion, bidStatus.auctionInfo, clickPriceSpan)
          currentPriceText!!.setText(currentClickInfoText)
          val currentTextColor = getTextColorValue(bidStatus.bidPriceVersion, bidStatus.auctionInfo)
          if (currentTextColor != null) {
            currentPriceText.setTextColor(ColorParser.parse(currentTextColor))
          }
          when (bidStatus.status) {
            30 -> {
              ViewVisibility.setVisibility(0, extendPriceText)
              ViewHider.hide(productTitleScroll)
              val extendClickInfoText =
                buildAuctionText(bidStatus.subStatus, bidStatus.auctionInfo, clickPriceSpan)
              extendPriceText!!.setText(extendClickInfoText)
              getTextColorValue(bidStatus.subStatus, bidStatus.auctionInfo)
                ?.let { extendPriceText.setTextColor(ColorParser.parse(it)) }
              ViewVisibility.setVisibility(0, winnerDecorationImage)
            }
            31 -> {
              ViewHider.hide(productTitleScroll)
              ViewVisibility.setVisibility(0, extendPriceText)
              val goldClickInfoText =
                buildAuctionText(bidStatus.subStatus, bidStatus.auctionInfo, clickPriceSpan)
              extendPriceText!!.setText(goldClickInfoText)
              getTextColorValue(bidStatus.subStatus, bidStatus.auctionInfo)
                ?.let { extendPriceText.setTextColor(ColorParser.parse(it)) }
              ViewHider.hide(winnerDecorationImage)
            }
            32 -> {
              val productTitleScroll1 = productTitleScroll
              val scrollElements = bidStatus.scrollElements
              val titleList =
                scrollElements?.mapNotNull { it.productTitle }
              productTitleScroll1!!.setDataAndStart(titleList)
              ViewVisibility.setVisibility(0, productTitleScroll)
              ViewHider.hide(extendPriceText)
              ViewVisibility.setVisibility(0, winnerDecorationImage)
            }
            33 -> {
              val currentScrollElement = bidStatus.currentScrollElement
              val productScrollTitle = currentScrollElement?.productTitle
              if (currentScrollElement != null && productScrollTitle != null) {
                val productTitleScroll3 = productTitleScroll!!
                productTitleScroll3.currentTitle = productScrollTitle
                val scrollJob = productTitleScroll3.scrollJob
                // Only reset when no scroll animation is currently running.
                if (scrollJob == null || !scrollJob.isActive) {
                  productTitleScroll3.resetScroll()
                  val titleView = productTitleScroll3.titleView
                  titleView?.setText(productTitleScroll3.currentTitle)
                }
                ViewVisibility.setVisibility(0, productTitleScroll)
              } else {
                productTitleScroll!!.scrollJob?.cancel(null)
                ViewHider.hide(productTitleScroll)
              }
              ViewHider.hide(extendPriceText)
              ViewVisibility.setVisibility(0, winnerDecorationImage)
            }
            else -> {}
          }
          return
        }
      }
    }
    resetCardLayout()
  }

  override fun bindCardData(
    data: UsPopupCardVO,
    isSeller: Boolean,
  ) {
    super.bindCardData(data, isSeller)
    if (isSeller) {
      winnerInfoPanel = winnerInfoPanel ?: AuctionWinnerInfoPanel(addTimeContainer)
    } else {
      winnerInfoWithPriceController = winnerInfoWithPriceController ?: AuctionWinnerInfoView(winnerInfoContainer)
    }
    surpriseSetStockController = surpriseSetStockController ?: ProgressBarPresenter(surpriseSetContainer)
    data.auctionData?.let { surpriseSetStockController?.bindData(it) }
    auctionTitleText?.text = data.auctionData?.auctionTitle
    val imageType = AuctionIconType.LIVE_SURPRISE_AUCTION_WINNER_DECORATION
    val imagView = winnerDecorationImage
    val url =
      data.auctionData
        ?.surpriseSetData
        ?.winnerDecoration
        ?.url
    AuctionImageLoader.instance.loadImage(imageType, imagView, url)
  }

  final override fun updateBidPrice(
    priceItem: SinglePriceItem?,
    timestamp: Long,
  ) {
    if (detailData == true) {
      super.updateBidPrice(priceItem, timestamp)
    }
  }

  final override fun onCountDownTick(
    remainingMillis: Long,
    listener: AAListenerS40S0100100_34_I1?,
  ) {
    countDownUpdateCallback?.invoke(remainingMillis, true)
    setRemainingTime(remainingMillis / 1000 % 60)
  }

  fun getTextColorValue(
    bidPriceVer: Int?,
    auctionInfo: AuctionCardInfo?,
  ): String? {
    val isWinner =
      if (auctionInfo?.isWinner != true) auctionInfo?.userId.toString() == userId
      else true
    val isOwnerOrWinner = isWinner
    val colorMap = auctionTextMap
    if (isOwnerOrWinner) {
      return colorMap?.get(bidPriceVer.toString())?.winnerColor?.value
    }
    return colorMap?.get(bidPriceVer.toString())?.defaultColor?.value
  }

  fun buildAuctionText(
    bidPriceVer: Int?,
    auctionInfo: AuctionCardInfo?,
    clickInfoText: String,
  ): String {
    val displayName = auctionInfo?.nickname ?: ""
    val isOwner =
      if (auctionInfo?.isWinner == true) true
      else auctionInfo?.userId.toString() == userId
    if (isOwner) {
      val mapValue =
        auctionTextMap
          ?.get(bidPriceVer.toString())
          ?.winnerText
          ?: return ""
      return mapValue
        .replace("{s_name}", displayName, false)
        .replace("{s_price}", clickInfoText, false)
    }

    val mapValue =
      auctionTextMap
        ?.get(bidPriceVer.toString())
        ?.defaultText
        ?: return ""
    return mapValue
      .replace("{s_name}", displayName, false)
      .replace("{s_price}", clickInfoText, false)
  }

  final override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
  ) {
    super.onLayout(changed, left, top, right, bottom)
    if (maxBidText?.visibility != 0) return

    val layout =
      maxBidText
        .getLayout() ?: return
    if (layout.getEllipsisCount(0) <= 0) return

    // Shrink the price font once when the max bid text gets ellipsized.
    val textSize =
      winnerInfoWithPriceController
        ?.primaryPriceLayout
        ?.productPriceController
        ?.priceNumView
        ?.priceNumTextSize ?: return
    if (!(SizeConverter.pxToSp(textSize) > 12.0F)) return

    val controller = winnerInfoWithPriceController
    if (controller != null) {
      val desiredPriceNumTuxFont = priceNumTuxFont
      controller.primaryPriceLayout?.productPriceController?.priceNumView?.setPriceNumTuxFont(desiredPriceNumTuxFont)
      controller.secondaryPriceLayout?.productPriceController?.priceNumView?.setPriceNumTuxFont(desiredPriceNumTuxFont)
    }
    requestLayout()
  }

  override fun bindAuctionData(
    auctionInfo: AuctionCardInfo?,
    auctionTextMap: Map<String, AuctionText>?,
    isSeller: Boolean,
    status: Int,
    subStatus: Int,
    productSelection: AuctionExtraInfo?,
    carouselEnabled: Boolean,
    carouselCfg: CarouselCfg?,
  ) {
    val state =
      AuctionCardState(
        auctionInfo?.userId,
        auctionInfo?.nickname,
        auctionInfo?.avatarUrl,
        auctionInfo?.isWinner,
        auctionTextMap,
        isSeller,
        status,
        subStatus,
        false,
        productSelection,
        carouselEnabled,
        carouselCfg,
      )

    if (isSeller) {
      winnerInfoPanel?.bindInfo(state)
    } else {
      winnerInfoWithPriceController?.showInfo(state)
    }

    winnerAvatarImage?.let { view ->
      val icon = DefaultTuxIconParams().apply {
        iconRes = R.raw.icon_color_default_avatar
      }
      auctionInfo?.avatarUrl?.let { avatarUrl ->
        AuctionImageLoader.track(AuctionImageLoader.instance, avatarUrl, AuctionIconType.LIVE_SURPRISE_AUCTION_WINNER_AVATAR)
        val request = ImageLoader18.load(avatarUrl)
        val displayOptions = ImageDisplayOptions()
        displayOptions.roundAsCircle = true
        request.circleOptions = CircleOptions(displayOptions)
        request.into(view)
        request.placeholder(icon.build(view.context))
        request.error(icon.build(view.context))
        ViewCalls.display(request)
        ViewVisibility.setVisibility(0, view)
      }
    }
  }
}
