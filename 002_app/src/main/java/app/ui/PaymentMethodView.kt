package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsBonusPromotionSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentTip
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import ecommerce.clicklisteners.ClickHandler
import ecommerce.clicklisteners.ClickHandler2
import ecommerce.clicklisteners.ViewClickDispatcher
import tasks.ViewRunnable

class PaymentMethodView(context: Context) : LinearLayout(
    context, null, 0
) {
    private val handlerFlag: Int = FeatureFlags52.flagValue
    var onCheckedListener: (String) -> Unit = { }
    private val lazyHandler: LazyValue<*>? = if (handlerFlag < 0) {
        LazyFactory.create(AFwS137S0000000_16_I1.`get$arr$`(9))
    } else {
        null
    }
    var onPromotionClickListener: (PaymentMethod) -> Unit = { }
    var onBonusPromotionClickListener: (PaymentMethod) -> Unit = { }
    private val layoutActivePromotionLazy: LazyValue<*> = LazyFactory.create(AwS519S0100000_16_I1(this, 15))

    var paymentViewModel: PaymentViewModel? = null
    var paySource: String? = null
    var trackParams: HashMap<String, Any?>? = null

    var paymentLogger: PaymentLogger2? = null

    var onInterestingFeePromotionClickListener: ((PaymentMethod?, InterestFeePromotion) -> Unit)? = null
    var getBindUrl: ((PaymentMethod, (String) -> Unit) -> Unit)? = null

    var saleRegion: String? = null
    var useCcdcRadio = false
    var alwaysShowPaymentTips: Boolean = false
    var subTitleContent: ECRichText? = null

    private var hasSubPaymentMethods: Boolean = false
    private var checked: Boolean = false
    private var handler: Handler? = null

    private var tvName: TuxTextView? = null
    private var primaryLabel: CardView? = null
    private var serviceFeeInfo: TuxTextView? = null
    private var extraInfo: TuxTextView? = null
    private var tvNotInstantDiscountPromotionInfoTag: TuxTextView? = null
    private var radio: CheckableView3? = null
    private var ivArrow: TuxIconView? = null
    private var tvBind: TuxTextView? = null
    private var icToolTips: TuxIconView? = null
    private var icNotice: TuxIconView? = null
    private var tvCcdcCardTip: TuxTextView? = null
    private var iconEdit: TuxIconView? = null
    private var promotionLayout: LinearLayout? = null
    private var payPromotionDiscount: TuxTextView? = null
    private var switchButton: SwitchView? = null
    private var switchButtonToko: SwitchView? = null
    private var iconsContainer: LinearLayout? = null

    val contentView: View
    private val saveRunnable: ViewRunnable

    init {
        this.orientation = VERTICAL
        val params: ViewGroup.LayoutParams = this.layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        } ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewSetup.setUp(this)
        this.setLayoutParams(params)
        this.setBackgroundColor(DarkModeChecker.resolveColor(R.attr.c3, context))
        contentView = ViewUtils.inflate(context, R.layout.b41, this)
        radioFromXml!!.background = null
        this.saveRunnable = ViewRunnable(this, 1)
    }

    var style: ButtonStyle? = null
        set(value) {
            field = value
            if (value === ButtonStyle.TOKO_STYLE) {
                tvBindFromXml!!.setTextColorRes(R.attr.e6)
                radioFromXml!!.setColors(
                        Color4.resolveAttr(R.attr.e6, context),
                        Color4.resolveAttr(R.attr.a0o, context)
                )
            }
        }

    var paymentMethod: PaymentMethod? = null
        set(value) {
            field = value

            val subPaymentMethods = field?.subPaymentMethods
            hasSubPaymentMethods = !subPaymentMethods.isNullOrEmpty()

            val root = contentView
            val constrainLayout = root.findViewById<ConstraintLayout>(R.id.qxp)
            root.findViewById<TuxTextView>(R.id.qx0).apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }.let {
                val params = it.layoutParams as? ConstraintParams
                params?.horizontalBias = 0f
                params?.horizontalChainStyle = 2
                params?.constrainedWidth = true
                ViewUtils.applyConstraintParams(it, params)
            }

            val constraintSetBuilder = ConstraintSetBuilder()
            constraintSetBuilder.setFrom(constrainLayout)
            constraintSetBuilder.connect(R.id.qx0, 7, R.id.kct, 6)
            constraintSetBuilder.connect(R.id.kct, 7, R.id.kcu, 6)
            constraintSetBuilder.connect(R.id.kcu, 7, R.id.kg7, 6)
            constraintSetBuilder.connect(R.id.kg7, 6, R.id.kcu, 7)
            constraintSetBuilder.connect(R.id.kg7, 7, R.id.qvp, 6)
            constraintSetBuilder.applyTo(constrainLayout)

            ViewUtils.bindClickListener(ViewClickDispatcher(this, 5), this.contentView)
            val iconUrl = field?.getDisplayText(DarkModeChecker.isDarkMode(this.context)).let {
                if (it.isNullOrEmpty()) " " else it
            }

            ImageLoader18.load(iconUrl).apply {
                setPlaceholderColor(AttrResolver.resolve(R.attr.c7, this@PaymentMethodView.context))
            }.also {
                it.into(contentView.findViewById<ImageView>(R.id.qwx))
                ViewUtils.execute(it)
            }
            contentView.findViewById<SmartImageView>(R.id.qwx).setCircleOptions(
                CircleOptions(
                    ImageDisplayOptions().also {
                        it.cornerRadius = ViewVisibility.dp(2f, this.context)
                    }
                )
            )
            ViewUtils.setImageAlpha(contentView.findViewById<SmartImageView>(R.id.qwx), 1f)

            contentView.findViewById<TextView>(R.id.qx0).text = field?.displayName
            contentView.findViewById<TuxTextView>(R.id.qx0).setTextColorRes(R.attr.a2a)
            val subDisplayName = field?.subDisplayName
            if (subDisplayName != null) {
                ViewVisibility.setVisibility(0, contentView.findViewById<View>(R.id.xml))
                if (this.subTitleContent != subDisplayName) {
                    subTitleContent = subDisplayName
                    RichTextBinder2.bind(contentView.findViewById<TextView>(R.id.xml), subDisplayName, "payment_sub_title", null)
                }
            } else {
                ViewHider.hide(contentView.findViewById<View>(R.id.xml))
                this.subTitleContent = null
            }

            contentView.isEnabled = true
            val unableToBind = InstallmentPlanResolver.isInstallmentPlanAvailable(field?.id)
            if (field?.id == "pm_pi_ccdc_all" || CashierDisplayMapper.isCcdcCode(field?.id)) {
                if (useCcdcRadio) {
                    if (field?.isArrowOnly() == true) {
                        ViewHider.hide(radioFromXml)
                        ViewVisibility.setVisibility(0, ivArrowFromXml)
                    } else if (paymentViewModel?.shouldShowSubPaymentFold(field) == true || unableToBind) {
                        ViewHider.hide(radioFromXml)
                        ViewVisibility.setVisibility(0, ivArrowFromXml)
                    } else {
                        ViewVisibility.setVisibility(0, radioFromXml)
                        ViewHider.hide(ivArrowFromXml)
                    }
                } else {
                    ViewHider.hide(radioFromXml)
                    ViewVisibility.setVisibility(0, ivArrowFromXml)
                }
            } else if (field?.isArrowOnly() == true) {
                ViewHider.hide(radioFromXml)
                ViewVisibility.setVisibility(0, ivArrowFromXml)
            } else if (paymentViewModel?.shouldShowSubPaymentFold(field) == true || unableToBind) {
                ViewHider.hide(radioFromXml)
                ViewVisibility.setVisibility(0, ivArrowFromXml)
            } else {
                ViewVisibility.setVisibility(0, radioFromXml)
                ViewHider.hide(ivArrowFromXml)
            }

            field?.availability?.let { availability ->
                if (availability.isAvailable == false) {
                    contentView.findViewById<TuxTextView>(R.id.qx0).setTextColorRes(R.attr.a2i)
                    ViewUtils.setImageAlpha(contentView.findViewById<SmartImageView>(R.id.qwx), 0.3f)
                    ViewUtils.setViewAlpha(contentView.findViewById<TuxTextView>(R.id.tvBind), 0.3f)
                    contentView.isEnabled = false
                    contentView.findViewById<CheckableView3>(R.id.tov).isEnabled = false
                    ViewUtils.setViewAlpha(contentView.findViewById<TuxTextView>(R.id.xml), 0.3f)
                } else {
                    contentView.findViewById<TuxTextView>(R.id.qx0).setTextColorRes(R.attr.a2a)
                    ViewUtils.setImageAlpha(contentView.findViewById<SmartImageView>(R.id.qwx), 1f)
                    ViewUtils.setViewAlpha(contentView.findViewById<TuxTextView>(R.id.tvBind), 1f)
                    contentView.isEnabled = true
                    contentView.findViewById<CheckableView3>(R.id.tov).isEnabled = true
                    ViewUtils.setViewAlpha(contentView.findViewById<TuxTextView>(R.id.xml), 1f)
                }
            }

            val bindInfo = field?.bindInfo
            if (bindInfo != null) {
                val buttonText = bindInfo.buttonText
                if (StringChecker.isNotEmpty(buttonText) && buttonText != null) {
                    ViewHider.hide(radioFromXml)
                    ViewVisibility.setVisibility(0, ivArrowFromXml)
                    ViewVisibility.setVisibility(0, contentView.findViewById<View>(R.id.tvBind))
                    contentView.findViewById<TextView>(R.id.tvBind).text = buttonText
                    if (field?.isBindDisabled() == false) {
                        ViewUtils.bindClickListener(ViewClickDispatcher(this, 7), contentView.findViewById<View>(R.id.tvBind))
                    }
                } else {
                    ViewHider.hide(contentView.findViewById<View>(R.id.tvBind))
                }

                val bindNote = bindInfo.note
                if (StringUtils.hasContent(bindNote) && field?.shouldShowInstallationTips() != true && bindNote != null) {
                    ViewVisibility.setVisibility(0, contentView.findViewById<View>(R.id.tvBindNote))
                    contentView.findViewById<TextView>(R.id.tvBindNote).text = bindNote
                } else {
                    ViewHider.hide(contentView.findViewById<View>(R.id.tvBindNote))
                }
            } else {
                ViewHider.hide(contentView.findViewById<View>(R.id.tvBind))
                ViewHider.hide(contentView.findViewById<View>(R.id.tvBindNote))
            }

            val explanationUrl = field?.explanationUrl
            val tooltipText: String? = field?.paymentTooltip?.text
            val pmExplanation = field?.paymentTip?.paymentMethodTooltips?.pmExplanationPopup

            if (field?.id == "pm_pi_fake_otherpaymentmethod" && pmExplanation != null) {
                ViewVisibility.setVisibility(0, icNoticeFromXml)
                ViewUtils.bindClickListener(ClickHandler2(this, pmExplanation, 4), icNoticeFromXml)
            } else if (StringChecker.isNotEmpty(explanationUrl)) {
                field?.let { method: PaymentMethod ->
                    paymentLogger?.logExplanationClick(method)
                }
                ViewVisibility.setVisibility(0, icNoticeFromXml)
                ViewUtils.bindClickListener(ClickHandler(this, explanationUrl, 1), icNoticeFromXml)
            } else {
                if (StringChecker.isNotEmpty(tooltipText)) {
                    ViewVisibility.setVisibility(0, icNoticeFromXml)
                    ViewUtils.bindClickListener(ClickHandler(this, tooltipText, 2), icNoticeFromXml)
                } else {
                    ViewHider.hide(icNoticeFromXml)
                }
            }

            updateToolTips()

            val label = field?.paymentLabel
            val labelTextColor = field?.getLabelTextColor(DarkModeChecker.isDarkMode(context))
            val labelBackgroundColor = field?.getLabelBackgroundColor(DarkModeChecker.isDarkMode(context))
            if (label == null || label.labelName == null || labelTextColor == null || labelBackgroundColor == null) {
                ViewHider.hide(primaryLabelFromXml)
            } else {
                try {
                    ViewVisibility.setVisibility(0, promotionLayoutFromXml)
                    ViewVisibility.setVisibility(0, primaryLabelFromXml)
                    tvNameFromXml!!.text = label.labelName
                    primaryLabelFromXml!!.setBackgroundTintList(
                        ColorStateList.valueOf(Color4.parseColor(labelBackgroundColor))
                    )
                    tvNameFromXml!!.setTextColor(Color4.parseColor(labelTextColor))
                } catch (e: Exception) {
                    ViewHider.hide(primaryLabelFromXml)
                    Logger5.logError(e.message)
                }
            }

            ViewHider.hide(iconEditFromXml)
            tvCcdcCardTipFromXml!!.maxLines = 2
            ViewHider.setTextOrHide(tvCcdcCardTipFromXml, field?.ccdcCardTip, true)
            updatePromotions(null, null)
            updateDiscount()
            updatePaymentTips()

            PaymentIconsBinder.bind(iconsContainerFromXml, field)

            val savedSubPaymentId = paymentViewModel?.getCachedElementValue(field?.id ?: "")
            val clSubPayment = this.findViewById<ConstraintLayout>(R.id.xja)
            val methodId = field?.id
            if (!hasSubPaymentMethods || methodId == null || methodId.startsWith("pm_pi_ccdc_") || CashierDisplayMapper.isBundleCode(field?.id)) {
                ViewHider.hide(clSubPayment)
            } else {
                val savedSubPayment: PaymentMethod? = field?.subPaymentMethods?.find { it.id == savedSubPaymentId }
                if (savedSubPayment != null) {
                    ViewVisibility.setVisibility(0, clSubPayment)
                    PaymentIconsBinder.bindSubPayment(clSubPayment, savedSubPayment)
                    ViewUtils.bindClickListener(ViewClickDispatcher(this, 8), clSubPayment)
                } else {
                    ViewHider.hide(clSubPayment)
                }
            }
        }

    var tvNameFromXml: TuxTextView?
        get() = tvName ?: findViewById<TuxTextView>(R.id.tvName).also { tvName = it }
        set(value) { tvName = value }
    var primaryLabelFromXml: CardView?
        get() = primaryLabel ?: findViewById<CardView>(R.id.suz).also { primaryLabel = it }
        set(value) { primaryLabel = value }
    var serviceFeeInfoFromXml: TuxTextView?
        get() = serviceFeeInfo ?: findViewById<TuxTextView>(R.id.vxk).also { serviceFeeInfo = it }
        set(value) { serviceFeeInfo = value }
    var extraInfoFromXml: TuxTextView?
        get() = extraInfo ?: findViewById<TuxTextView>(R.id.hyx).also { extraInfo = it }
        set(value) { extraInfo = value }

    private val layoutActivePromotion: ActivePromotionLayout
        get() = layoutActivePromotionLazy.getValue() as ActivePromotionLayout
    var tvNotInstantDiscountPromotionInfoTagFromXml: TuxTextView?
        get() = tvNotInstantDiscountPromotionInfoTag ?: findViewById<TuxTextView>(R.id.tvNotInstantDiscountPromotionInfoTag).also { tvNotInstantDiscountPromotionInfoTag = it }
        set(value) { tvNotInstantDiscountPromotionInfoTag = value }
    var radioFromXml: CheckableView3?
        get() = radio ?: findViewById<CheckableView3>(R.id.tov).also { radio = it }
        set(value) { radio = value }
    var useDefaultRadio: Boolean = true
        set(value) {
            if (value) {
                updateSwitchVisibility(false)
            } else {
                ViewHider.hide(contentView.findViewById<View>(R.id.tov))
                updateSwitchVisibility(true)
            }
        }

    fun setChecked(value: Boolean) {
        checked = value
        radioFromXml!!.isChecked = value
        setSwitchChecked(value)
        updateToolTips()
        updatePaymentTips()

        if (!value && CardTypeChecker.isPromotionMergeEnabled(paymentMethod?.id)) {
            paymentMethod?.isSecondPay = null
        }
        updatePromotions(null, null)
        updateDiscount()
    }

    var ivArrowFromXml: TuxIconView?
        get() = ivArrow ?: findViewById<TuxIconView>(R.id.ls9).also { ivArrow = it }
        set(value) { ivArrow = value }
    var tvBindFromXml: TuxTextView?
        get() = tvBind ?: findViewById<TuxTextView>(R.id.tvBind).also { tvBind = it }
        set(value) { tvBind = value }
    var icToolTipsFromXml: TuxIconView?
        get() = icToolTips ?: findViewById<TuxIconView>(R.id.kcu).also { icToolTips = it }
        set(value) { icToolTips = value }
    var icNoticeFromXml: TuxIconView?
        get() = icNotice ?: findViewById<TuxIconView>(R.id.kct).also { icNotice = it }
        set(value) { icNotice = value }
    var tvCcdcCardTipFromXml: TuxTextView?
        get() = tvCcdcCardTip ?: findViewById<TuxTextView>(R.id.tvCcdcCardTip).also { tvCcdcCardTip = it }
        set(value) { tvCcdcCardTip = value }
    var iconEditFromXml: TuxIconView?
        get() = iconEdit ?: findViewById<TuxIconView>(R.id.kg7).also { iconEdit = it }
        set(value) { iconEdit = value }
    var promotionLayoutFromXml: LinearLayout?
        get() = promotionLayout ?: findViewById<LinearLayout>(R.id.ta_).also { promotionLayout = it }
        set(value) { promotionLayout = value }
    var payPromotionDiscountFromXml: TuxTextView?
        get() = payPromotionDiscount ?: findViewById<TuxTextView>(R.id.qvp).also { payPromotionDiscount = it }
        set(value) { payPromotionDiscount = value }
    var switchButtonFromXml: SwitchView?
        get() = switchButton ?: findViewById<SwitchView>(R.id.xyk).also { switchButton = it }
        set(value) { switchButton = value }
    var switchButtonTokoFromXml: SwitchView?
        get() = switchButtonToko ?: findViewById<SwitchView>(R.id.xyl).also { switchButtonToko = it }
        set(value) { switchButtonToko = value }
    var iconsContainerFromXml: LinearLayout?
        get() = iconsContainer ?: findViewById<LinearLayout>(R.id.knv).also { iconsContainer = it }
        set(value) { iconsContainer = value }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().LJIJJ(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().LJJI(this)
    }

    private fun setSwitchChecked(checked: Boolean) {
        switchButtonFromXml!!.isChecked = checked
        switchButtonTokoFromXml!!.isChecked = checked
        if (switchButtonFromXml!!.visibility == View.VISIBLE || switchButtonTokoFromXml!!.visibility == View.VISIBLE) {
            paymentLogger?.logSwitchChecked(null, paymentMethod?.getPaymentMethodCode(), checked)
        }
    }

    fun updateSwitchVisibility(visible: Boolean) {
        if (!visible) {
            ViewHider.hide(contentView.findViewById<View>(R.id.xyk))
            ViewHider.hide(contentView.findViewById<View>(R.id.xyl))
        } else if (style == ButtonStyle.TOKO_STYLE) {
            ViewVisibility.setVisibility(0, contentView.findViewById<View>(R.id.xyl))
        } else {
            ViewVisibility.setVisibility(0, contentView.findViewById<View>(R.id.xyk))
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onInstallmentPlanViewAllClickEvent(event: InstallmentPlanViewAllEvent) {
        if (paymentMethod?.id == event.methodId) {
            ViewHider.hide(contentView.findViewById<View>(R.id.tvPaymentTipStyle))
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPaymentChooseSaveEvent(event: PaymentChooseSaveEvent) {
        PaymentLogger.log("onPaymentChooseSaveEvent: " + event.message)
        mainHandler.removeCallbacks(saveRunnable)
        ViewUtils.postDelayed(10L, mainHandler, saveRunnable)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onSubPaymentPromotionUIUpdateEvent(event: SubPaymentPromotionUIUpdateEvent) {
        if (PaymentCommuteUtils.isSameMethod(event.methodId, paymentMethod)) {
            updatePromotions(event.showBonus, event.showInterest)
        }
    }

    internal val paymentOptionUiState: PaymentOptionUiState?
        get() {
            val bindView: View? = tvBindFromXml
            val switchButtonView: View? = if (switchButtonFromXml?.visibility == View.VISIBLE) switchButtonFromXml else if (switchButtonTokoFromXml?.visibility == View.VISIBLE) switchButtonTokoFromXml else null
            val kind = when {
                bindView?.visibility == View.VISIBLE -> "activate"
                radioFromXml?.visibility == View.VISIBLE -> "radio"
                switchButtonView != null -> "switch"
                ivArrowFromXml?.visibility == View.VISIBLE -> "arrow"
                else -> return null
            }
            val isUnavailable = paymentMethod?.availability?.isAvailable == false
            val available = !isUnavailable
            val selectable = when (kind) {
                "radio" -> available && contentView.isEnabled && radioFromXml?.isEnabled == true
                "switch" -> available && contentView.isEnabled && switchButtonView?.isEnabled == true
                "activate" -> bindView?.isEnabled == true && paymentMethod?.isBindDisabled() != true
                else -> available && contentView.isEnabled
            }
            val partial = (kind == "radio" || kind == "switch") && selectable
            return PaymentOptionUiState(kind, partial, selectable)
        }

    fun updateToolTips() {
        val shouldShowToolTips = BillCalculator.shouldShowToolTips(paymentMethod, paymentViewModel?.paymentMethodsData)
        if (shouldShowToolTips) {
            ViewVisibility.setVisibility(0, icToolTipsFromXml)
            ViewUtils.bindClickListener(ViewClickDispatcher(this, 6), icToolTipsFromXml)
        } else {
            ViewHider.hide(icToolTipsFromXml)
        }
    }

    fun updatePaymentTips() {
        if (paymentMethod?.shouldShowInstallationTips() == true) {
            ViewVisibility.setVisibility(0, contentView.findViewById<View>(R.id.tvPaymentTipStyle))
            contentView.findViewById<TextView>(R.id.tvPaymentTipStyle).text = paymentMethod?.installationTips
            paymentMethod?.paymentTip?.let {
                val textColor = PaymentTip.resolveTextColor(it, DarkModeChecker.isDarkMode(this.context), 2)
                if (textColor != null) contentView.findViewById<TextView>(R.id.tvPaymentTipStyle).setTextColor(textColor)
            }
        } else if (paymentMethod?.let { PaymentAppealHelper.isAppealable(it) } == true) {
            val appeal = paymentMethod!!
            ViewVisibility.setVisibility(0, contentView.findViewById<View>(R.id.tvPaymentTipStyle))
            contentView.findViewById<TuxTextView>(R.id.tvPaymentTipStyle).setTextColorRes(R.attr.ux)
            contentView.findViewById<TextView>(R.id.tvPaymentTipStyle).text = PaymentAppealHelper.getAppealText(appeal, this.context, AwS412S0200000_16_I1(this, appeal, 3))
            contentView.findViewById<TextView>(R.id.tvPaymentTipStyle).movementMethod = LinkMovementMethod.getInstance()
        } else {
            val paymentTip = paymentViewModel?.resolvePaymentTip(paymentMethod)
            // The tip text is shown for a checked or unavailable method, or when it is forced to show
            if (paymentTip != null &&
                (checked || paymentMethod?.availability?.isAvailable == false || alwaysShowPaymentTips ||
                    paymentMethod?.paymentTip?.showDescriptionDefault == true) &&
                StringChecker.isNotEmpty(paymentTip.tips) &&
                EventBus.getDefault().LJFF(InstallmentPlanViewAllEvent::class.java) == null
            ) {
                ViewVisibility.setVisibility(0, contentView.findViewById<View>(R.id.tvPaymentTipStyle))
                contentView.findViewById<TextView>(R.id.tvPaymentTipStyle).text = paymentTip.tips
                val textColor = PaymentTip.resolveTextColor(paymentTip, DarkModeChecker.isDarkMode(this.context), 2)
                if (textColor != null) contentView.findViewById<TextView>(R.id.tvPaymentTipStyle).setTextColor(textColor)
                else contentView.findViewById<TuxTextView>(R.id.tvPaymentTipStyle).setTextColorRes(R.attr.vu)
            } else if (BillCalculator.shouldShowToolTips(paymentMethod, paymentViewModel?.paymentMethodsData)) {
                ViewVisibility.setVisibility(0, contentView.findViewById<View>(R.id.tvPaymentTipStyle))
                paymentTip?.let { pt ->
                    val textColor = PaymentTip.resolveTextColor(pt, DarkModeChecker.isDarkMode(this.context), 2)
                    if (textColor != null) contentView.findViewById<TextView>(R.id.tvPaymentTipStyle).setTextColor(textColor)
                    else contentView.findViewById<TuxTextView>(R.id.tvPaymentTipStyle).setTextColorRes(R.attr.vu)
                }
                val ccdcAvailableAmount = paymentViewModel?.paymentMethodsData?.creditInfo?.creditBalanceAmount?.getPriceStr()
                val ccdcName = paymentViewModel?.paymentMethodsData?.creditInfo?.getDisplayText(this.context)
                if (StringChecker.isNotEmpty(ccdcAvailableAmount)) {
                    val namePart = if (StringChecker.isNotEmpty(ccdcName)) " ($ccdcName)" else ""
                    contentView.findViewById<TextView>(R.id.tvPaymentTipStyle).text = "$ccdcAvailableAmount$namePart"
                } else {
                    ViewHider.hide(contentView.findViewById<View>(R.id.tvPaymentTipStyle))
                }
            } else {
                ViewHider.hide(contentView.findViewById<View>(R.id.tvPaymentTipStyle))
            }
        }
    }

    fun updateDiscount() {
        if (checked && iconEditFromXml!!.visibility != View.VISIBLE) {
            val discountText = PaymentDiscountHelper.getDiscountText(paymentMethod)
            if (discountText != null && discountText.length > 0) {
                payPromotionDiscountFromXml!!.text = discountText
                ViewVisibility.setVisibility(0, payPromotionDiscountFromXml)
                return
            }
        }
        ViewHider.hide(payPromotionDiscountFromXml)
    }

    fun updatePromotions(showBonus: Boolean?, showInterest: Boolean?) {
        val serviceFee = paymentMethod?.getServiceFeeText()
        if (serviceFee != null) {
            serviceFeeInfoFromXml!!.text = serviceFee
            ViewVisibility.setVisibility(0, serviceFeeInfoFromXml)
            ViewVisibility.setVisibility(0, promotionLayoutFromXml)
        } else {
            ViewHider.hide(serviceFeeInfoFromXml)
        }

        var extraInfoText = if (checked && iconEditFromXml!!.visibility == View.VISIBLE) {
            paymentMethod?.getCheckedExtraInfo()
        } else {
            paymentMethod?.getExtraInfoText(checked)
        }
        if (extraInfoText == null || !StringChecker.isNotEmpty(extraInfoText)) {
            extraInfoText = paymentMethod?.extraInfo
        }
        if (extraInfoText != null && extraInfoText.length > 0) {
            ViewVisibility.setVisibility(0, extraInfoFromXml)
            ViewVisibility.setVisibility(0, promotionLayoutFromXml)
            BillCalculator.showExtraInfo(extraInfoText, this.context, extraInfoFromXml, checked, 1, paymentMethod, AwS550S0100000_16_I1(this, 21))
        } else {
            ViewHider.hide(extraInfoFromXml)
        }

        val promotion = paymentMethod?.getPromotion()
        val activePromotion = paymentMethod?.getActivePromotion()
        if (activePromotion != null) {
            ViewHider.hide(layoutActivePromotion)
            if (!PipoTtsBonusPromotionSettings.isEnabled()) {
                ViewHider.hide(tvNotInstantDiscountPromotionInfoTagFromXml)
            } else {
                val desc = activePromotion.getDisplayDesc(checked)
                if (desc != null && desc.length > 0) {
                    ViewVisibility.setVisibility(0, promotionLayoutFromXml)
                    ViewVisibility.setVisibility(0, tvNotInstantDiscountPromotionInfoTagFromXml)
                    BillCalculator.showPromotionInfo(PayHelper.payUtils, desc, this.context, tvNotInstantDiscountPromotionInfoTagFromXml, checked, paymentMethod, AwS550S0100000_16_I1(this, 22))
                } else {
                    ViewHider.hide(tvNotInstantDiscountPromotionInfoTagFromXml)
                }
            }
        } else if (promotion != null) {
            if (promotion.getPromotionFormat() != null) {
                ViewHider.hide(tvNotInstantDiscountPromotionInfoTagFromXml)
                val descByCondition = promotion.getDescByCondition()
                val promotionText = descByCondition ?: ""
                ViewVisibility.setVisibility(0, layoutActivePromotion)
                val activePromotionLayout = layoutActivePromotion
                val closeListener = AwS519S0100000_16_I1(this, 16)
                val detailListener = AwS519S0100000_16_I1(this, 17)
                activePromotionLayout.onCloseListener = closeListener
                activePromotionLayout.onDetailListener = detailListener
                layoutActivePromotion.bindPromotion(promotion.getPromotionFormat(), promotionText, paymentMethod?.id, AwS519S0100000_16_I1(this, 18))
            } else {
                val desc = promotion.getDisplayDesc(checked)
                if (desc != null && desc.length > 0) {
                    ViewHider.hide(layoutActivePromotion)
                    ViewVisibility.setVisibility(0, promotionLayoutFromXml)
                    ViewVisibility.setVisibility(0, tvNotInstantDiscountPromotionInfoTagFromXml)
                    BillCalculator.showActivePromotionInfo(PayHelper.payUtils, desc, this.context, tvNotInstantDiscountPromotionInfoTagFromXml, checked, paymentMethod, AwS550S0100000_16_I1(this, 23))
                } else {
                    ViewHider.hide(tvNotInstantDiscountPromotionInfoTagFromXml)
                    ViewHider.hide(layoutActivePromotion)
                }
            }
        } else {
            ViewHider.hide(tvNotInstantDiscountPromotionInfoTagFromXml)
            ViewHider.hide(layoutActivePromotion)
        }

        val utils = PayHelper.payUtils
        BillCalculator.updateFeeLayout(paymentMethod, checked, serviceFeeInfoFromXml, promotionLayoutFromXml, null, onInterestingFeePromotionClickListener)
        BillCalculator.updatePaymentDisplay(utils, paymentMethod, 1, extraInfoFromXml, serviceFeeInfoFromXml, promotionLayoutFromXml, null, primaryLabelFromXml, tvNotInstantDiscountPromotionInfoTagFromXml, null, null, null, paymentViewModel, showBonus, showInterest, null, 18176)
    }

    private val mainHandler: Handler
        get() {
            if (handlerFlag < 0) {
                return lazyHandler!!.getValue() as Handler
            }
            return handler ?: Handler(Looper.getMainLooper()).also { handler = it }
        }
}
