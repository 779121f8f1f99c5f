package app.payment.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.ui.ActivePromotionLayout
import common.AttrResolver
import app.ui.BillCalculator
import common.BindingFactory
import app.ui.CashierDisplayMapper
import common.CheckableView
import app.ui.CircleOptions
import common.CollectionChecks
import common.ColorParser
import common.ConstraintLayoutParams
import app.ui.ContextUtils
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import common.ErrorReporter
import common.EventSubscriber
import common.HandlerConfig
import app.ui.ImageDisplayOptions
import common.ImageLoader
import app.ui.InstallmentStyle
import common.ItemStyleProvider
import common.KeywordSwitchView
import common.LayoutParamsHook
import app.ui.PayHelper
import app.ui.PaymentChooseSaveEvent
import app.ui.PaymentDiscountHelper
import app.ui.PaymentEntryChecker
import common.PaymentEventLogger
import app.ui.PaymentIconsBinder
import common.PaymentInstallmentPromotionEvent
import app.ui.PaymentItemWrapper
import app.ui.PaymentLogger
import common.PaymentMethodArrowHelper
import common.PaymentMethodBinding
import common.PaymentMethodCompare
import app.ui.PaymentMethodOptionView
import app.ui.PaymentMethodUtils
import app.ui.PaymentOptionUiState
import app.ui.PaymentStateFactory
import common.PromotionMergeChecker
import common.PromotionUpdateSettings
import common.RichTextBinder
import app.ui.SubPaymentPromotionUIUpdateEvent
import common.TextChecks
import common.TooltipTextBuilder
import app.ui.ViewHider
import common.ViewUtils
import app.ui.ViewVisibility
import Y.ARunnableS112S0100000_16_I1
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPipoReverseBindPayConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsBonusPromotionSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsRecommendTargetPaymentMethodSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentTip
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PromotionFormat
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.UnfoldStrategy
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import itemstyle.CcdcAllItemStyle
import itemstyle.DefaultItemStyle
import itemstyle.ItemStyle
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import ecommerce.clicklisteners.AjS184S1100000_16_I1
import ecommerce.clicklisteners.AjS485S0200000_16_I1
import ecommerce.clicklisteners.AjS638S0100000_16_I1
import viewinfo.NamedView
import online.lihon.tiktok.R

/**
 * 支付方式
 * 包含 Icon+name+快捷支付/单次支付等Tag+自定义布局
 */
class PaymentMethodView(context: Context) : LinearLayout(context, null, 0), NamedView {
    private var cachedMainHandler: Handler? = null
    private var radio: CheckableView? = null
    private var ivArrow: TuxIconView? = null
    private var iconEdit: TuxIconView? = null

    private var tvCcdcCardTip: TuxTextView? = null
    private var iconEditSEA: TuxIconView? = null
    private var icNotice: TuxIconView? = null

    private var tagExtraLayout: LinearLayout? = null
    private var tagContainer: CardView? = null
    private var tvName: TuxTextView? = null
    private var paymentMethodIcon: SmartImageView? = null
    private var rightLayout: ConstraintLayout? = null
    private var flItemLeft: FrameLayout? = null
    private var cardIconArea: LinearLayout? = null
    private var tvBindNote: TuxTextView? = null
    private var extraInfo: TuxTextView? = null
    private var serviceFeeInfo: TuxTextView? = null
    private var serviceFeePromotion: TuxTextView? = null
    private var notInstantDiscountPromotionInfoTag: TuxTextView? = null
    private var payPromotionDiscount: TuxTextView? = null
    private var switchButton: KeywordSwitchView? = null
    private var switchButtonToko: KeywordSwitchView? = null
    private var lvBindAndPay: PaymentMethodOptionView? = null
    private var iconsContainer: LinearLayout? = null
    private var paymentViewContainer: ConstraintLayout? = null

    var paymentViewModel: PaymentViewModel? = null
    var trackParams: HashMap<String, Any>? = null
    var paymentLogger: PaymentEventLogger? = null
    var paySource: String? = null
    var getBindUrl: ((PaymentMethod, (String) -> Unit) -> Unit)? = null
    var removeBindMethod: ((PaymentMethod) -> Unit)? = null
    var bindAndPayPmId: String? = null
    var onInterestingFeePromotionClickListener: ((PaymentMethod, InterestFeePromotion)
        -> Unit)? = null
    private var checked = false
    var recommendPaymentConfirm = false
    var saleRegion: String? = null
    var itemVO: PaymentItemWrapper? = null
    var alwaysShowPaymentTips: Boolean = false
    var hideRadio = false
    var useCcdcRadio = false
    var shouldHidePromotion = false

    private val handlerMode = HandlerConfig.mode
    private val paymentRemainingAmountLazy = lazy(AwS519S0100000_16_I1(this, 1780))
    private val layoutActivePromotionLazy = lazy(AwS519S0100000_16_I1(this, 1779))
    val circleOption: CircleOptions
    var onPromotionClickListener: (PaymentMethod) -> Unit
    var onServiceFeePromotionClickListener: (PaymentMethod) -> Unit
    var onBonusPromotionClickListener: (PaymentMethod) -> Unit
    var onCheckedListener: (String) -> Unit

    init {
        ViewVisibility.dpToPx(4.0F, context)
        ViewVisibility.dpToPx(22.0F, context)
        ViewVisibility.dpToPx(14.0F, context)
        val displayOptions = ImageDisplayOptions()
        displayOptions.cornerRadius = ViewVisibility.dpToPx(2.0F, context)
        circleOption = CircleOptions(displayOptions)
        onPromotionClickListener = AFwS179S0000000_16_I1.`get$arr$`(459)
        onServiceFeePromotionClickListener = AFwS179S0000000_16_I1.`get$arr$`(460)
        onBonusPromotionClickListener = AFwS179S0000000_16_I1.`get$arr$`(457)
        onCheckedListener = AFwS179S0000000_16_I1.`get$arr$`(458)
    }

    private val mainHandlerLazy = if (handlerMode < 0) lazy(AFwS137S0000000_16_I1.`get$arr$`(386)) else null

    var useDefaultRadio = true
        set(value) {
            if (hideRadio) {
                ViewVisibility.setVisibility(4, rootLayout.findViewById(R.id.tov))
                return
            }
            if (value) {
                updateSwitchVisibility(false)
                return
            }
            ViewHider.gone(rootLayout.findViewById(R.id.tov))
            updateSwitchVisibility(true)
        }

    private val iconToolTipsLazy = lazy(AwS519S0100000_16_I1(this, 1778))
    private val binding: PaymentMethodBinding
    private val rootLayout: View
    private val refreshRunnable: ARunnableS112S0100000_16_I1

    init {
        orientation = VERTICAL
        val lp = layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutParamsHook.onBeforeSet(this)
        layoutParams = lp
        setBackgroundColor(DarkModeChecker.getAttrColor(R.attr.c3, context))
        binding = BindingFactory.inflate(
            ViewUtils.inflater(context),
            R.layout.arn,
            this,
            true,
            ViewDataBinding.LIZJ(null)
        ) as PaymentMethodBinding
        rootLayout = binding.itemRoot
        radioFromXml.background = null
        refreshRunnable = ARunnableS112S0100000_16_I1(this, 52)
    }

    var paymentMethod: PaymentMethod? = null
        set(value) {
            field = value
            val defaultStyle: ItemStyle
            val styleKey: String
            if (value?.id == "pm_pi_ccdc_all") {
                defaultStyle = CcdcAllItemStyle()
                styleKey = "ccdc_all"
            } else {
                defaultStyle = DefaultItemStyle()
                styleKey = ""
            }
            val resolvedStyle = ItemStyleProvider.resolve(this, "payment_method", null, styleKey, 10) as ItemStyle?
            binding.setItemStyle(resolvedStyle ?: defaultStyle)
            ViewUtils.setOnClickListener(AjS638S0100000_16_I1(this, 69), rootLayout)

            val circleIcon = paymentMethod?.getIconUrl(DarkModeChecker.isDarkMode(context))
            val imageRequest = ImageLoader.load(if (circleIcon.isNullOrEmpty()) " " else circleIcon)
            imageRequest.placeholder(AttrResolver.resolveDrawable(R.attr.c7, context))
            imageRequest.into(rootLayout.findViewById<ImageView>(R.id.qwx))
            ViewUtils.submit(imageRequest)

            val payMethodView = rootLayout.findViewById<SmartImageView>(R.id.qwx)
            val displayOptions = ImageDisplayOptions()
            displayOptions.cornerRadius = ViewVisibility.dpToPx(2.0F, context)
            payMethodView.setCircleOptions(CircleOptions(displayOptions))

            rootLayout.findViewById<TextView>(R.id.qx0).text =
                paymentMethod?.displayName

            val subTitleView = rootLayout.findViewById<TextView>(R.id.qx3)
            val paymentSubTitle = paymentMethod?.subDisplayName
            val onlyShowPay = isAnchorCombinePayment() &&
                    paymentMethod?.isInstallment() == true
            if (paymentSubTitle != null && !onlyShowPay) {
                ViewVisibility.setVisibility(0, subTitleView)
                RichTextBinder.bind(subTitleView, paymentSubTitle, "payment_sub_title", null)
            } else {
                ViewHider.gone(subTitleView)
            }

            rootLayout.findViewById<TextView>(R.id.qx0).setTextColor(DarkModeChecker.getAttrColor(R.attr.a2a, context))
            ViewUtils.setImageAlpha(rootLayout.findViewById<SmartImageView>(R.id.qwx), 1.0F)
            rootLayout.isEnabled = true

            val availability =
                findCachedPaymentMethod("PaymentMethodView_getAvailability")?.availability
            if (availability != null) {
                if (availability.isAvailable() == false) {
                    rootLayout.findViewById<TextView>(R.id.qx0).setTextColor(
                        DarkModeChecker.getAttrColor(R.attr.a2i, context)
                    )
                    ViewUtils.setImageAlpha(rootLayout.findViewById<SmartImageView>(R.id.qwx), 0.3F)
                    rootLayout.isEnabled = false
                    ViewUtils.setViewAlpha(iconsContainerFromXml, 0.3F)
                } else {
                    rootLayout.findViewById<TextView>(R.id.qx0).setTextColor(
                        DarkModeChecker.getAttrColor(R.attr.a2a, context)
                    )
                    ViewUtils.setImageAlpha(rootLayout.findViewById<SmartImageView>(R.id.qwx), 1.0F)
                    rootLayout.isEnabled = true
                    ViewUtils.setViewAlpha(iconsContainerFromXml, 1.0F)
                }
            }

            val unfoldMethod = paymentMethod
            if (unfoldMethod?.unfoldStrategy != UnfoldStrategy.SUB_PAYMENT_FOLD_SEPARATE) {
                val buttonText = unfoldMethod?.bindInfo?.buttonText
                if (!TextChecks.hasText(buttonText) && !PaymentMethodArrowHelper.needsArrow(paymentMethod)) {
                    if (PipoTtsRecommendTargetPaymentMethodSettings.isTarget(paymentMethod?.id)
                        && this.recommendPaymentConfirm
                    ) {
                        ViewVisibility.setVisibility(4, radioFromXml)
                        ViewHider.gone(ivArrowFromXml)
                    } else {
                        ViewVisibility.setVisibility(0, radioFromXml)
                        ViewHider.gone(ivArrowFromXml)
                    }
                } else {
                    ViewHider.gone(radioFromXml)
                    ViewVisibility.setVisibility(0, ivArrowFromXml)
                }
            } else {
                ViewHider.gone(radioFromXml)
                ViewVisibility.setVisibility(0, ivArrowFromXml)
            }

            val bindInfo = paymentMethod?.bindInfo
            if (bindInfo != null) {
                val buttonText = bindInfo.buttonText
                if (TextChecks.hasText(buttonText) && buttonText != null) {
                    ViewVisibility.setVisibility(0, rootLayout.findViewById(R.id.tvBind))
                    rootLayout.findViewById<TextView>(R.id.tvBind).text = buttonText

                    if (paymentMethod?.isDisabled() == true) {
                        ViewUtils.setTextAlpha(rootLayout.findViewById<TuxTextView>(R.id.tvBind), 0.34F)
                    } else {
                        ViewUtils.setTextAlpha(rootLayout.findViewById<TuxTextView>(R.id.tvBind), 1.0F)
                        ViewUtils.setOnClickListener(
                            AjS638S0100000_16_I1(this, 70),
                            rootLayout.findViewById<View>(R.id.tvBind)
                        )
                    }
                } else {
                    ViewHider.gone(rootLayout.findViewById(R.id.tvBind))
                }

                val note = bindInfo.note
                if (TextChecks.hasText(note)) {
                    val noteMethod = paymentMethod
                    if ((noteMethod == null || !noteMethod.isDebitCard()) && note != null) {
                        ViewVisibility.setVisibility(0, rootLayout.findViewById(R.id.tvBindNote))
                        rootLayout.findViewById<TextView>(R.id.tvBindNote).text = note
                    } else {
                        ViewHider.gone(rootLayout.findViewById(R.id.tvBindNote))
                    }
                } else {
                    ViewHider.gone(rootLayout.findViewById(R.id.tvBindNote))
                }
            } else {
                ViewHider.gone(rootLayout.findViewById(R.id.tvBind))
                ViewHider.gone(rootLayout.findViewById(R.id.tvBindNote))
            }

            val explanationMethod = paymentMethod
            val explanationUrl = explanationMethod?.explanationUrl
            val pmExplanationPopup = explanationMethod?.paymentTip?.paymentMethodTooltips?.pmExplanationPopup
            if (explanationMethod?.id == "pm_pi_fake_otherpaymentmethod"
                && pmExplanationPopup != null) {
                ViewVisibility.setVisibility(0, icNoticeFromXml)
                ViewUtils.setOnClickListener(
                    AjS485S0200000_16_I1(this, pmExplanationPopup, 37),
                    icNoticeFromXml
                )
            } else {
                if (explanationUrl != null && explanationUrl.length != 0) {
                    paymentMethod?.let {
                        paymentLogger?.logExplanationShow(it)
                    }
                    ViewVisibility.setVisibility(0, icNoticeFromXml)
                    ViewUtils.setOnClickListener(
                        AjS184S1100000_16_I1(this, explanationUrl, 6),
                        icNoticeFromXml
                    )
                } else {
                    ViewHider.gone(icNoticeFromXml)
                }

                val labelInfo = paymentMethod?.paymentLabel
                val labelTextColor = paymentMethod?.getLabelTextColor(DarkModeChecker.isDarkMode(context))
                val labelBgColor = paymentMethod?.getLabelBgColor(DarkModeChecker.isDarkMode(context))

                if (labelInfo != null &&
                    labelInfo.labelName != null &&
                    labelTextColor != null &&
                    labelBgColor != null) {
                    try {
                        ViewVisibility.setVisibility(0, tagExtraLayoutFromXml)
                        ViewVisibility.setVisibility(0, tagContainerFromXml)
                        tvNameFromXml.text = labelInfo.labelName
                        tagContainerFromXml.backgroundTintList = ColorStateList.valueOf(
                            ColorParser.parse(labelBgColor)
                        )
                        tvNameFromXml.setTextColor(ColorParser.parse(labelTextColor))
                    } catch (e: Exception) {
                        ViewHider.gone(tagContainerFromXml)
                        ErrorReporter.report(e.message)
                    }
                } else {
                    ViewHider.gone(tagContainerFromXml)
                }
            }

            updateToolTips()
            ViewHider.gone(iconEditSEAFromXml)

            ViewUtils.setVisibility(
                if (TextChecks.isNotEmpty(paymentMethod?.ccdcCardTip)) 0 else 8,
                tvCcdcCardTipFromXml
            )
            paymentMethod?.ccdcCardTip?.let {
                tvCcdcCardTipFromXml.text = it
            }

            if (paymentMethod?.id == "pm_pi_ccdc_all" ||
                CashierDisplayMapper.isBindAndPay(paymentMethod?.id)
            ) {
                if (useCcdcRadio.not() && PaymentDiscountHelper.isNeedCcdcRadio(paymentMethod)) {
                    ViewHider.gone(radioFromXml)
                    ViewVisibility.setVisibility(0, ivArrowFromXml)
                }
            }

            updatePromotionViews(
                isNeedRequest = null,
                ecomPayMergeMode = null,
                needBindForCredits = null,
            )

            updatePayPromotionDiscount()

            if (alwaysShowPaymentTips) {
                updatePaymentTips()
            }

            updateRemainingAmount()

            PaymentIconsBinder.bind(iconsContainerFromXml, paymentMethod)
        }

    var style: ButtonStyle? = null
        set(value) {
            field = value
            if (value == ButtonStyle.TOKO_STYLE) {
                rootLayout.findViewById<TuxTextView>(R.id.tvBind).setTextColorRes(R.attr.e6)
                radioFromXml.setTintColors(
                    ColorParser.fromAttr(R.attr.e6, context),
                    ColorParser.fromAttr(R.attr.a0o, context)
                )
            }
        }

    override fun getViewName(): String {
        return "PaymentMethodView"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().LJIJJ(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().LJJI(this)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPaymentChooseSaveEvent(event: PaymentChooseSaveEvent) {
        PaymentLogger.log("onPaymentChooseSaveEvent: ${event.data}")
        getMainHandler().removeCallbacks(refreshRunnable)
        ViewUtils.postDelayed(10L, getMainHandler(), refreshRunnable)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPaymentInstallmentPromotionEvent(event: PaymentInstallmentPromotionEvent) {
        PaymentLogger.log("onInstallmentPromotionEvent: ${event.data}")
        updatePayPromotionDiscount()
        updateRemainingAmount()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onSubPaymentPromotionUIUpdateEvent(event: SubPaymentPromotionUIUpdateEvent) {
        if (PaymentMethodCompare.isSameMethod(event.paymentMethod, paymentMethod)) {
            val viewModel = paymentViewModel
            if ((viewModel == null || !PaymentViewModel.shouldRefreshPromotion(viewModel)) &&
                PromotionUpdateSettings.get().fixPromotionUpdate &&
                !PromotionUpdateSettings.get().ensureIdentifierAsSame
            ) {
                return
            }
            if (PromotionUpdateSettings.get().ensureIdentifierAsSame) {
                val currentViewModel = paymentViewModel ?: return
                if (currentViewModel.getIdentifier() != event.identifier) {
                    return
                }
            }
            updatePromotionViews(event.isNeedRequest, event.ecomPayMergeMode, event.needBindForCredits)
            itemVO?.isNeedRequest = event.isNeedRequest == true
            itemVO?.ecomPayMergeMode = event.ecomPayMergeMode == true
            itemVO?.needBindForCredits = event.needBindForCredits == true
        }
    }

    fun updateToolTips() {
        if (BillCalculator.shouldShowToolTips(
                paymentMethod,
                paymentViewModel?.paymentMethodsData
            )) {
            ViewVisibility.setVisibility(0, getIcToolTips())
            ViewUtils.setOnClickListener(AjS638S0100000_16_I1(this, 68), getIcToolTips())
            return
        }
        ViewHider.gone(getIcToolTips())
    }

    fun updatePaymentTips() {
        val paymentTipStyleTextView = rootLayout.findViewById<TuxTextView>(R.id.tvPaymentTipStyle)
        val paymentExtraTipTextView = rootLayout.findViewById<TextView>(R.id.tvPaymentExtraTips)
        ViewHider.gone(paymentExtraTipTextView)
        val method = paymentMethod
        if (method?.bindAndPaySubItem != null) {
            ViewHider.gone(paymentTipStyleTextView)
            return
        }
        if (method?.isDebitCard() == true) {
            ViewVisibility.setVisibility(0, paymentTipStyleTextView)
            paymentTipStyleTextView.text = paymentMethod?.installationTips
            val paymentTip = paymentMethod?.paymentTip
            if (paymentTip != null) {
                val color = PaymentTip.resolveColor(paymentTip, DarkModeChecker.isDarkMode(context), 2)
                if (color != null) {
                    paymentTipStyleTextView.setTextColor(color)
                    return
                }
            }
            paymentTipStyleTextView.setTextColorRes(R.attr.a2d)
            return
        }
        val installmentMethod = paymentMethod
        if (installmentMethod != null && installmentMethod.isInstallment() &&
            PaymentMethodUtils.isCombinedInstallment(paymentMethod) &&
            isAnchorCombinePayment()) {
            ViewHider.gone(paymentTipStyleTextView)
            return
        }
        val appealMethod = paymentMethod
        if (appealMethod != null && PaymentAppealHelper.shouldShowAppeal(appealMethod)) {
            paymentTipStyleTextView.apply {
                ViewVisibility.setVisibility(0, this)
                setTextColorRes(R.attr.ux)
                movementMethod = LinkMovementMethod.getInstance()
                text = PaymentAppealHelper.buildAppealText(
                    appealMethod, context,
                    AwS412S0200000_16_I1(appealMethod, this@PaymentMethodView, 77)
                )
            }
            return
        }
        val viewModel = paymentViewModel
        if (viewModel != null) {
            val tip = viewModel.getPaymentTip(
                findCachedPaymentMethod("PaymentMethodView_showPaymentTips")
            )
            if (tip != null) {
                if (!checked
                    && paymentMethod?.availability?.isAvailable() != false
                    && !alwaysShowPaymentTips
                ) {
                    ViewHider.gone(paymentTipStyleTextView)
                    ViewHider.gone(paymentExtraTipTextView)
                    return
                }

                if (TextChecks.isNotEmpty(tip.tips)) {
                    ViewVisibility.setVisibility(0, paymentTipStyleTextView)
                    val textColor = PaymentTip.resolveColor(tip, DarkModeChecker.isDarkMode(context), 2)
                        ?: AttrResolver.resolveColor(R.attr.vu, context)
                    if (textColor != null) {
                        paymentTipStyleTextView.setTextColor(textColor)
                    }
                    if (tip.toolTips != null) {
                        val fragmentManager = ContextUtils.getActivity(context)?.supportFragmentManager
                        paymentTipStyleTextView.text = TooltipTextBuilder.build(
                            context,
                            tip.tips ?: "",
                            textColor ?: Color.WHITE,
                            AwS238S0300000_16_I1(fragmentManager, this, tip, 112)
                        )
                        paymentTipStyleTextView.movementMethod = LinkMovementMethod.getInstance()
                        paymentTipStyleTextView.highlightColor = Color.TRANSPARENT
                    } else {
                        paymentTipStyleTextView.text = tip.tips
                    }
                    val extraTips = tip.extraTips
                    if (extraTips != null) {
                        ViewVisibility.setVisibility(0, paymentExtraTipTextView)
                        RichTextBinder.bind(paymentExtraTipTextView, extraTips, "payment_tips", null)
                    } else {
                        ViewHider.gone(paymentExtraTipTextView)
                    }
                    ViewUtils.setVisibility(8, tvBindNoteFromXml)
                    return
                }

                val extraTips = tip.extraTips
                if (extraTips != null) {
                    ViewHider.gone(paymentTipStyleTextView)
                    ViewVisibility.setVisibility(0, paymentExtraTipTextView)
                    RichTextBinder.bind(paymentExtraTipTextView, extraTips, "payment_tips", null)
                    ViewUtils.setVisibility(8, tvBindNoteFromXml)
                    return
                }
                ViewHider.gone(paymentTipStyleTextView)
                ViewHider.gone(paymentExtraTipTextView)
                return
            }
        }
        ViewHider.gone(paymentTipStyleTextView)
        ViewHider.gone(paymentExtraTipTextView)
    }

    fun updatePromotionViews(
        isNeedRequest: Boolean?,
        ecomPayMergeMode: Boolean?,
        needBindForCredits: Boolean?,
    ) {
        if (shouldHidePromotion) return
        val serviceFeeText = paymentMethod?.getServiceFeeInfoText()
        if (serviceFeeText != null) {
            serviceFeeInfoFromXml.text = serviceFeeText
            ViewVisibility.setVisibility(0, serviceFeeInfoFromXml)
            ViewVisibility.setVisibility(0, tagExtraLayoutFromXml)
        } else {
            ViewHider.gone(serviceFeeInfoFromXml)
        }

        val payMethodPromotion = findCachedPaymentMethod("PaymentMethodView_updateExtraInfo")
        val noInstantDiscountPromo =
            SettingsManager.getBooleanValue("pipo_ec_no_instant_discount_promo_switch", true)

        val showPromo = !noInstantDiscountPromo && PipoTtsBonusPromotionSettings.isEnabled() &&
                payMethodPromotion?.getBonusPromotion() != null
        val promotionText: String? = if (showPromo.not()) {
            if (checked && hasVisibleIndicator()) {
                payMethodPromotion?.getIndicatorExtraInfo()
            } else {
                payMethodPromotion?.getPromotionExtraInfo(checked)
            }
        } else {
            null
        }
        val extraInfoText = if (promotionText != null && TextChecks.isNotEmpty(promotionText)) {
            promotionText
        } else {
            payMethodPromotion?.extraInfo
        }

        var payMethodPromotionInfo: PaymentPromotion? = null
        var promotionInfo: PromotionFormat? = null
        val currentMethod = paymentMethod
        if (showPromo.not() && currentMethod != null) {
            payMethodPromotionInfo = currentMethod.getInstantPromotion()
            promotionInfo = payMethodPromotionInfo?.promotionFormat
        }

        if (promotionInfo != null) {
            ViewHider.gone(extraInfoFromXml)
            if (isAnchorCombinePayment()) {
                ViewHider.gone(getLayoutActivePromotion())
            } else {
                ViewVisibility.setVisibility(0, getLayoutActivePromotion())
            }

            getLayoutActivePromotion().apply {
                onVisibleListener = AwS519S0100000_16_I1(this@PaymentMethodView, 1775)
                onHideListener = AwS519S0100000_16_I1(this@PaymentMethodView, 1776)
            }
            getLayoutActivePromotion().bindPromotion(
                promotionInfo,
                promotionText ?: "",
                paymentMethod?.id,
                AwS519S0100000_16_I1(this, 1777)
            )
        } else {
            ViewHider.gone(getLayoutActivePromotion())
            if (extraInfoText != null && extraInfoText.length > 0) {
                ViewVisibility.setVisibility(0, extraInfoFromXml)
                ViewVisibility.setVisibility(0, tagExtraLayoutFromXml)

                BillCalculator.bindExtraInfo(
                    extraInfoText,
                    context,
                    extraInfoFromXml,
                    checked,
                    1,
                    payMethodPromotion,
                    onPromotionClickListener
                )
            } else {
                ViewHider.gone(extraInfoFromXml)
            }
        }

        val payUtils = PayHelper.payUtils
        val hasInstallmentPlans = if (paymentMethod?.isInstallment() == true) {
            CollectionChecks.isNotEmpty(paymentMethod?.installmentInfo?.installmentPlans)
        } else {
            false
        }
        BillCalculator.bindInterestFeePromotion(
            paymentMethod,
            checked,
            serviceFeeInfoFromXml,
            tagExtraLayoutFromXml,
            hasInstallmentPlans,
            onInterestingFeePromotionClickListener
        )

        if (payMethodPromotion != null) {
            val serviceFeeInfoData = payMethodPromotion.paymentServiceFeeInfo
            if (serviceFeeInfoData != null && serviceFeeInfoData.paymentPromotionInfo != null) {
                val promotion = payMethodPromotion.getServiceFeePromotionDesc(checked)
                if (promotion != null && promotion.length > 0) {
                    ViewVisibility.setVisibility(0, tagExtraLayoutFromXml)
                    ViewVisibility.setVisibility(0, tvPaymentServiceFeePromotion)
                    BillCalculator.bindServiceFeePromotion(
                        payUtils,
                        promotion,
                        context,
                        tvPaymentServiceFeePromotion,
                        checked,
                        payMethodPromotion,
                        AwS550S0100000_16_I1(this, 572)
                    )
                } else {
                    ViewHider.gone(tvPaymentServiceFeePromotion)
                }
            } else {
                ViewHider.gone(tvPaymentServiceFeePromotion)
            }
        } else {
            ViewHider.gone(tvPaymentServiceFeePromotion)
        }

        val notInstantTag = tvNotInstantDiscountPromotionInfoTag
        if (isAnchorCombinePayment()) {
            ViewHider.gone(notInstantTag)
        } else if (payMethodPromotion != null) {
            val promotion = payMethodPromotion.getNonInstantPromotion()
            val bonusPromotion = payMethodPromotion.getBonusPromotion()

            if (bonusPromotion != null) {
                if (!PipoTtsBonusPromotionSettings.isEnabled()) {
                    ViewHider.gone(notInstantTag)
                } else {
                    val promoStr = bonusPromotion.getDisplayDesc(checked)
                    if (promoStr != null && promoStr.length > 0) {
                        ViewVisibility.setVisibility(0, tagExtraLayoutFromXml)
                        ViewVisibility.setVisibility(0, notInstantTag)
                        BillCalculator.bindBonusPromotion(
                            payUtils,
                            promoStr,
                            context,
                            notInstantTag,
                            checked,
                            payMethodPromotion,
                            AwS550S0100000_16_I1(this, 571)
                        )
                    } else {
                        ViewHider.gone(notInstantTag)
                    }
                }
            } else if (promotion != null) {
                if (promotion.promotionFormat != null) {
                    ViewHider.gone(notInstantTag)
                    val descByCondition = promotion.descByCondition ?: ""

                    ViewVisibility.setVisibility(0, getLayoutActivePromotion())
                    getLayoutActivePromotion().apply {
                        onVisibleListener = AwS519S0100000_16_I1(this@PaymentMethodView, 1782)
                        onHideListener = AwS519S0100000_16_I1(this@PaymentMethodView, 1783)
                    }
                    getLayoutActivePromotion().bindPromotion(
                        promotion.promotionFormat,
                        descByCondition,
                        paymentMethod?.id,
                        AwS519S0100000_16_I1(this, 1784)
                    )
                } else {
                    val promoStr = promotion.getDisplayDesc(checked)
                    if (promoStr != null && promoStr.length > 0) {
                        ViewVisibility.setVisibility(0, tagExtraLayoutFromXml)
                        ViewVisibility.setVisibility(0, notInstantTag)
                        BillCalculator.bindPromotion(
                            payUtils,
                            promoStr,
                            context,
                            notInstantTag,
                            checked,
                            payMethodPromotion,
                            onPromotionClickListener
                        )
                    } else {
                        ViewHider.gone(notInstantTag)
                    }
                }
            } else {
                ViewHider.gone(notInstantTag)
            }
        } else {
            ViewHider.gone(notInstantTag)
        }

        BillCalculator.updateTagViews(
            payUtils,
            payMethodPromotion,
            1,
            extraInfoFromXml,
            serviceFeeInfoFromXml,
            tagExtraLayoutFromXml,
            tvPaymentServiceFeePromotion,
            tagContainerFromXml,
            tvNotInstantDiscountPromotionInfoTag,
            null,
            null,
            null,
            paymentViewModel,
            isNeedRequest,
            ecomPayMergeMode,
            needBindForCredits,
            1792
        )
    }

    fun findCachedPaymentMethod(from: String): PaymentMethod? {
        if (PaymentStateFactory.isCacheEnabled()) {
            val viewModel = paymentViewModel
            var installmentPlan: InstallmentPlan? = null
            if (viewModel != null) {
                installmentPlan = viewModel.getSelectedInstallmentPlan(
                    viewModel.enterParams?.paymentInfo?.currentPaymentMethod, from
                )
            }
            return PaymentStateFactory.getCachedPaymentMethod(
                paymentMethod,
                installmentPlan,
                "PaymentMethodView_getCachedPaymentMethod"
            ) ?: paymentMethod
        }
        return paymentMethod
    }

    fun isAnchorCombinePayment(): Boolean {
        return PaymentEntryChecker.isAnchorCombine(paymentViewModel?.enterParams)
    }

    fun updateRemainingAmount() {
        val method = paymentMethod
        val interactionStyle = method?.interactionStyle
        if (method != null && interactionStyle != null &&
            method.isInstallment() &&
            interactionStyle >= InstallmentStyle.HAVE_REMAINING_AMOUNT_NO_INSTALLMENT_PREPOSITION.type &&
            !isAnchorCombinePayment()
        ) {
            val currentMethod = paymentMethod
            val remainingAmountTip = paymentViewModel?.getSelectedInstallmentPlan(
                currentMethod,
                "Get selected installment plan for remaining amount"
            )?.remainAmountTips ?: currentMethod?.remainAmountTips

            if (remainingAmountTip == null) {
                ViewHider.gone(getPaymentRemainingAmount())
                updatePromotionConstraint(false)
                return
            }

            if (TextChecks.isNotEmpty(remainingAmountTip.tips) &&
                (checked || (remainingAmountTip.showDescriptionDefault == true))) {
                ViewVisibility.setVisibility(0, getPaymentRemainingAmount())
                getPaymentRemainingAmount().text = remainingAmountTip.tips

                val textColor = PaymentTip.resolveColor(
                    remainingAmountTip,
                    DarkModeChecker.isDarkMode(context),
                    2
                ) ?: AttrResolver.resolveColor(R.attr.vu, context)
                if (textColor != null) {
                    getPaymentRemainingAmount().setTextColor(textColor)
                }

                updatePromotionConstraint(true)
                return
            }
            ViewHider.gone(getPaymentRemainingAmount())
            updatePromotionConstraint(false)
            return
        }
        ViewHider.gone(getPaymentRemainingAmount())
        updatePromotionConstraint(false)
    }

    fun updateSwitchVisibility(show: Boolean) {
        if (!show) {
            ViewHider.gone(rootLayout.findViewById(R.id.xyk))
            ViewHider.gone(rootLayout.findViewById(R.id.xyl))
            return
        }
        if (style == ButtonStyle.TOKO_STYLE) {
            ViewVisibility.setVisibility(0, rootLayout.findViewById(R.id.xyl))
            return
        }
        ViewVisibility.setVisibility(0, rootLayout.findViewById(R.id.xyk))
    }

    fun updatePromotionConstraint(hasRemainingAmount: Boolean) {
        val params = getLayoutActivePromotion().layoutParams as? ConstraintLayoutParams ?: return
        val anchorId = if (hasRemainingAmount) {
            R.id.tvRemainingAmount
        } else {
            R.id.tvPaymentTipStyle
        }
        if (params.topToBottom != anchorId) {
            params.topToBottom = anchorId
            val layoutActivePromotion = getLayoutActivePromotion()
            LayoutParamsHook.onBeforeSet(layoutActivePromotion)
            layoutActivePromotion.layoutParams = params
        }
    }

    fun updatePayPromotionDiscount() {
        val method = paymentMethod
        val viewModel = paymentViewModel
        val installmentPlan = if (method != null && viewModel != null) {
            viewModel.getSelectedInstallmentPlan(
                method,
                "payment bnpl installment promotion check"
            )
        } else {
            null
        }

        // 分期计划还没返回
        val isWaitingInstallmentPlan =
            (paymentMethod?.isInstallment() == true && installmentPlan == null)

        if (checked && paymentMethod?.isBnpl() == true) {
            if (BillCalculator.hasInstallmentPromotion(installmentPlan, null) && !isWaitingInstallmentPlan) {
                ViewHider.gone(payPromotionDiscountFromXml)
                return
            }
        }

        if (recommendPaymentConfirm) {
            ViewHider.gone(payPromotionDiscountFromXml)
            return
        }

        if (checked && !hasVisibleIndicator()) {
            val bnplRegionConfig = PaymentDiscountHelper.getLpList(paymentMethod)
            if (bnplRegionConfig != null && bnplRegionConfig.length > 0) {
                if (paymentViewModel?.bindAndPaySelections?.get(paymentMethod?.id) != null) {
                    payPromotionDiscountFromXml.text = bnplRegionConfig
                    ViewVisibility.setVisibility(0, payPromotionDiscountFromXml)
                    return
                }
                val currentMethod = paymentMethod
                if (currentMethod == null || currentMethod.bindAndPaySubItem != null) {
                    ViewHider.gone(payPromotionDiscountFromXml)
                    return
                }

                payPromotionDiscountFromXml.text = bnplRegionConfig
                ViewVisibility.setVisibility(0, payPromotionDiscountFromXml)
                return
            }
        }
        ViewHider.gone(payPromotionDiscountFromXml)
    }

    fun setChecked(check: Boolean) {
        checked = check
        radioFromXml.setChecked(check)
        switchChecked = check

        val method = paymentMethod
        if (method != null && method.unfoldStrategy == UnfoldStrategy.SUB_PAYMENT_FOLD_SEPARATE
            && method.foldedSubPaymentMethod != null) {
            if (checked) {
                ViewVisibility.setVisibility(0, rootLayout.findViewById(R.id.xm1))
                rootLayout.findViewById<TextView>(R.id.xm1).text = paymentMethod?.foldedSubPaymentMethod?.displayName
            } else {
                ViewHider.gone(rootLayout.findViewById(R.id.xm1))
            }
        } else {
            ViewHider.gone(rootLayout.findViewById(R.id.xm1))
        }

        updateToolTips()
        updatePaymentTips()

        val additionalTips = paymentMethod?.additionalTips
        if (additionalTips != null) {
            val tips = ArrayList<PaymentTip>()
            for (tip in additionalTips) {
                if (TextChecks.isNotEmpty(tip.tips)) {
                    tips.add(tip)
                }
            }
            if (checked && !tips.isEmpty()) {
                val tipText = tips.joinToString(separator = "\n") { tip -> tip.tips.orEmpty() }
                ViewVisibility.setVisibility(0, rootLayout.findViewById(R.id.tvAdditionalTipsStyle))
                rootLayout.findViewById<TextView>(R.id.tvAdditionalTipsStyle).text = tipText
                val firstTip = ListProtector.get(tips, 0) as PaymentTip?
                val gradientColor = if (firstTip != null) {
                    PaymentTip.resolveColor(firstTip, DarkModeChecker.isDarkMode(context), 2)
                } else {
                    null
                }
                if (gradientColor != null) {
                    rootLayout.findViewById<TextView>(R.id.tvAdditionalTipsStyle).setTextColor(gradientColor)
                } else {
                    rootLayout.findViewById<TuxTextView>(R.id.tvAdditionalTipsStyle).setTextColorRes(R.attr.vu)
                }
            } else {
                ViewHider.gone(rootLayout.findViewById(R.id.tvAdditionalTipsStyle))
            }
        } else {
            ViewHider.gone(rootLayout.findViewById(R.id.tvAdditionalTipsStyle))
        }

        // 取消选中的时候清掉extraInfo
        if (!check) {
            if (PromotionMergeChecker.inWhiteList(paymentMethod?.id)) {
                paymentMethod?.cachedExtraInfo = null
            }
        }

        updatePromotionViews(
            isNeedRequest = null,
            ecomPayMergeMode = null,
            needBindForCredits = null,
        )

        updatePayPromotionDiscount()

        val current = paymentMethod
        if (current != null) {
            val binCard = current.bindAndPaySubItem?.subPaymentMethod
            if (binCard != null) {
                val binCardBnpl = EcomPipoReverseBindPayConfigSettings.isBindPromotionMethod(binCard.id)
                val pipoAnotherCardPayToDefault = EcomPipoReverseBindPayConfigSettings.getConfig()
                    .defaultChoose
                if (check) {
                    if (paymentViewModel?.bindAndPaySelections?.get(current.id) == null) {
                        val pmId = if (binCardBnpl) binCard.id else current.id
                        val currentId = current.id
                        if (currentId != null && pmId != null && pipoAnotherCardPayToDefault) {
                            paymentViewModel?.bindAndPaySelections?.put(currentId, pmId)
                            paymentViewModel?.setStateImmediate(AwS550S0100000_16_I1(current, 205))
                        }
                    }
                    updatePayPromotionDiscount()
                    ViewHider.gone(extraInfoFromXml)
                    paymentLogger?.logPmTagExpose(
                        "GCASH", "one_time_GCASH", 0, false, null, null, null, null,
                        current, paymentViewModel?.enterParams, null, current.getTrackingType()
                    )
                    paymentLogger?.logPmTagExpose(
                        "GCASH", "bounded_GCASH", 1, false, null, null, null, null,
                        current, paymentViewModel?.enterParams, null, current.getTrackingType()
                    )
                    val logger = paymentLogger
                    if (logger != null) {
                        PaymentEventLogger.logBindAndPayExpose(
                            logger, "GCASH", "one_time_GCASH", 0, false, null, null, null, null,
                            current, null, paymentViewModel?.enterParams, null,
                            current.getTrackingType(), false, null, 54752
                        )
                    }

                    val onBnplCheck = AwS381S0200000_16_I1(binCard, this, 207)
                    val onCheck = AwS381S0200000_16_I1(current, this, 208)
                    ViewVisibility.setVisibility(0, lvBindAndPayFromXml)
                    lvBindAndPayFromXml.setLeftPadding(DimenUtils.round(DpConverter.toPx(44)))
                    val bindAndPayView = lvBindAndPayFromXml
                    val selectedMethod = paymentMethod
                    val label1 = selectedMethod?.paymentSubTitle
                    val label2 = selectedMethod?.paymentTip?.tips
                    val isBnplToko = this.style == ButtonStyle.TOKO_STYLE
                    val checkedBindAndPay = paymentViewModel?.bindAndPaySelections?.get(current.id) == current.id
                    val bindCardChecked = paymentViewModel?.bindAndPaySelections?.get(current.id) == binCard.id
                    bindAndPayView.bind(
                        label1,
                        label2,
                        binCard.paymentSubTitle,
                        binCard.paymentTip?.tips,
                        binCard.bindInfo?.buttonText,
                        isBnplToko,
                        binCardBnpl,
                        checkedBindAndPay,
                        bindCardChecked,
                        AwS381S0200000_16_I1(current, this, 206),
                        current,
                        onCheck,
                        onBnplCheck,
                        AwS412S0200000_16_I1(binCard, this, 76)
                    )
                } else {
                    ViewHider.gone(lvBindAndPayFromXml)
                }
            }
        }

        updateRemainingAmount()
        val marginMethod = paymentMethod
        val margin = if (
            marginMethod != null &&
            marginMethod.isInstallment() &&
            PaymentMethodUtils.isCombinedInstallment(paymentMethod) &&
            isAnchorCombinePayment()) {
            0
        } else {
            DimenUtils.round(DpConverter.toPx(14))
        }
        ViewHider.setMarginBottom(margin, findViewById<View>(R.id.qxp))
    }

    fun hasVisibleIndicator() =
        rootLayout.findViewById<View>(R.id.xm1).visibility == View.VISIBLE ||
            rootLayout.findViewById<View>(R.id.kg7).visibility == View.VISIBLE ||
            rootLayout.findViewById<View>(R.id.iconEditSEA).visibility == View.VISIBLE

    internal val paymentOptionUiState: PaymentOptionUiState?
        get() {
            val bindTag: View? = rootLayout.findViewById(R.id.tvBind)
            var button: View? = switchButtonFromXml
            if (button == null || button.visibility != View.VISIBLE) {
                button = switchButtonTokoFromXml
                if (button == null || button.visibility != View.VISIBLE) {
                    button = null
                }
            }
            val mode = when {
                bindTag != null && bindTag.visibility == View.VISIBLE -> "activate"
                radioFromXml.visibility == View.VISIBLE -> "radio"
                button != null -> "switch"
                ivArrowFromXml.visibility == View.VISIBLE -> "arrow"
                else -> return null
            }
            val available = findCachedPaymentMethod("PaymentMethodView_getAvailability")
                ?.availability
                ?.isAvailable() != false
            val invokable = when (mode) {
                "radio" -> available && rootLayout.isEnabled && radioFromXml.isEnabled
                "switch" -> available && rootLayout.isEnabled && button != null && button.isEnabled
                "activate" -> bindTag != null && bindTag.isEnabled && paymentMethod?.isDisabled() != true
                else -> available && rootLayout.isEnabled
            }
            return PaymentOptionUiState(mode, (mode == "radio" || mode == "switch") && invokable, invokable)
        }

    private fun getIcToolTips(): TuxIconView {
        return iconToolTipsLazy.value as TuxIconView
    }

    private fun getLayoutActivePromotion(): ActivePromotionLayout {
        return layoutActivePromotionLazy.value as ActivePromotionLayout
    }

    private fun getMainHandler(): Handler {
        if (handlerMode < 0) {
            return mainHandlerLazy!!.value as Handler
        }

        return cachedMainHandler ?: Handler(Looper.getMainLooper()).also { cachedMainHandler = it }
    }

    private fun getPaymentRemainingAmount(): TuxTextView {
        return paymentRemainingAmountLazy.value as TuxTextView
    }

    var radioFromXml: CheckableView
        get() {
            if (radio != null) {
                return radio!!
            } else {
                radio = this.findViewById(R.id.tov) as CheckableView
            }

            return radio!!
        }
        set(value) {
            radio = value
        }

    var ivArrowFromXml: TuxIconView
        get() {
            if (ivArrow != null) {
                return ivArrow!!
            } else {
                ivArrow = this.findViewById(R.id.ls9) as TuxIconView
            }

            return ivArrow!!
        }
        set(value) {
            ivArrow = value
        }

    var iconEditFromXml: TuxIconView
        get() {
            if (iconEdit != null) {
                return iconEdit!!
            } else {
                iconEdit = this.findViewById(R.id.kg7) as TuxIconView
            }

            return iconEdit!!
        }
        set(value) {
            iconEdit = value
        }

    var tvCcdcCardTipFromXml: TuxTextView
        get() {
            if (tvCcdcCardTip != null) {
                return tvCcdcCardTip!!
            } else {
                tvCcdcCardTip = this.findViewById(R.id.tvCcdcCardTip) as TuxTextView
            }

            return tvCcdcCardTip!!
        }
        set(value) {
            tvCcdcCardTip = value
        }

    var iconEditSEAFromXml: TuxIconView
        get() {
            if (iconEditSEA != null) {
                return iconEditSEA!!
            } else {
                iconEditSEA = this.findViewById(R.id.iconEditSEA) as TuxIconView
            }

            return iconEditSEA!!
        }
        set(value) {
            iconEditSEA = value
        }

    var icNoticeFromXml: TuxIconView
        get() {
            if (icNotice != null) {
                return icNotice!!
            } else {
                icNotice = this.findViewById(R.id.kct) as TuxIconView
            }

            return icNotice!!
        }
        set(value) {
            icNotice = value
        }

    var tagExtraLayoutFromXml: LinearLayout
        get() {
            if (tagExtraLayout != null) {
                return tagExtraLayout!!
            } else {
                tagExtraLayout = this.findViewById(R.id.y76) as LinearLayout
            }

            return tagExtraLayout!!
        }
        set(value) {
            tagExtraLayout = value
        }

    var tagContainerFromXml: CardView
        get() {
            if (tagContainer != null) {
                return tagContainer!!
            } else {
                tagContainer = this.findViewById(R.id.y6q) as CardView
            }

            return tagContainer!!
        }
        set(value) {
            tagContainer = value
        }

    var tvNameFromXml: TuxTextView
        get() {
            if (tvName != null) {
                return tvName!!
            } else {
                tvName = this.findViewById(R.id.tvName) as TuxTextView
            }

            return tvName!!
        }
        set(value) {
            tvName = value
        }

    var paymentMethodIconFromXml: SmartImageView
        get() {
            if (paymentMethodIcon != null) {
                return paymentMethodIcon!!
            } else {
                paymentMethodIcon = this.findViewById(R.id.qwx) as SmartImageView
            }

            return paymentMethodIcon!!
        }
        set(value) {
            paymentMethodIcon = value
        }

    var rightLayoutFromXml: ConstraintLayout
        get() {
            if (rightLayout != null) {
                return rightLayout!!
            } else {
                rightLayout = this.findViewById(R.id.rightLayout) as ConstraintLayout
            }

            return rightLayout!!
        }
        set(value) {
            rightLayout = value
        }

    var flItemLeftFromXml: FrameLayout
        get() {
            if (flItemLeft != null) {
                return flItemLeft!!
            } else {
                flItemLeft = this.findViewById(R.id.ih_) as FrameLayout
            }

            return flItemLeft!!
        }
        set(value) {
            flItemLeft = value
        }

    var cardIconAreFromXml: LinearLayout
        get() {
            if (cardIconArea != null) {
                return cardIconArea!!
            } else {
                cardIconArea = this.findViewById(R.id.dlu) as LinearLayout
            }

            return cardIconArea!!
        }
        set(value) {
            cardIconArea = value
        }

    var tvBindNoteFromXml: TuxTextView
        get() {
            if (tvBindNote != null) {
                return tvBindNote!!
            } else {
                tvBindNote = this.findViewById(R.id.tvBindNote) as TuxTextView
            }

            return tvBindNote!!
        }
        set(value) {
            tvBindNote = value
        }

    var extraInfoFromXml: TuxTextView
        get() {
            if (extraInfo != null) {
                return extraInfo!!
            } else {
                extraInfo = this.findViewById(R.id.hyx) as TuxTextView
            }

            return extraInfo!!
        }
        set(value) {
            extraInfo = value
        }

    var serviceFeeInfoFromXml: TuxTextView
        get() {
            if (serviceFeeInfo != null) {
                return serviceFeeInfo!!
            } else {
                serviceFeeInfo = this.findViewById(R.id.vxk) as TuxTextView
            }

            return serviceFeeInfo!!
        }
        set(value) {
            serviceFeeInfo = value
        }

    var tvPaymentServiceFeePromotion: TuxTextView
        get() {
            if (serviceFeePromotion != null) {
                return serviceFeePromotion!!
            } else {
                serviceFeePromotion = this.findViewById(R.id.tvPaymentServiceFeePromotion) as TuxTextView
            }

            return serviceFeePromotion!!
        }
        set(value) {
            serviceFeePromotion = value
        }

    var tvNotInstantDiscountPromotionInfoTag: TuxTextView
        get() {
            if (notInstantDiscountPromotionInfoTag != null) {
                return notInstantDiscountPromotionInfoTag!!
            } else {
                notInstantDiscountPromotionInfoTag =
                    this.findViewById(R.id.tvNotInstantDiscountPromotionInfoTag) as TuxTextView
            }

            return notInstantDiscountPromotionInfoTag!!
        }
        set(value) {
            notInstantDiscountPromotionInfoTag = value
        }

    var payPromotionDiscountFromXml: TuxTextView
        get() {
            if (payPromotionDiscount != null) {
                return payPromotionDiscount!!
            } else {
                payPromotionDiscount = this.findViewById(R.id.qvp) as TuxTextView
            }

            return payPromotionDiscount!!
        }
        set(value) {
            payPromotionDiscount = value
        }

    var switchButtonFromXml: KeywordSwitchView
        get() {
            if (switchButton != null) {
                return switchButton!!
            } else {
                switchButton = this.findViewById(R.id.xyk) as KeywordSwitchView
            }

            return switchButton!!
        }
        set(value) {
            switchButton = value
        }

    var switchButtonTokoFromXml: KeywordSwitchView
        get() {
            if (switchButtonToko != null) {
                return switchButtonToko!!
            } else {
                switchButtonToko = this.findViewById(R.id.xyl) as KeywordSwitchView
            }

            return switchButtonToko!!
        }
        set(value) {
            switchButtonToko = value
        }

    var switchChecked: Boolean
        get() {
            return switchButtonFromXml.isChecked() || switchButtonTokoFromXml.isChecked()
        }
        private set(value) {
            switchButtonFromXml.setChecked(value)
            switchButtonTokoFromXml.setChecked(value)
        }

    var lvBindAndPayFromXml: PaymentMethodOptionView
        get() {
            if (lvBindAndPay != null) {
                return lvBindAndPay!!
            } else {
                lvBindAndPay = this.findViewById(R.id.ojb) as PaymentMethodOptionView
            }

            return lvBindAndPay!!
        }
        set(value) {
            lvBindAndPay = value
        }

    var iconsContainerFromXml: LinearLayout
        get() {
            if (iconsContainer != null) {
                return iconsContainer!!
            } else {
                iconsContainer = this.findViewById(R.id.knv) as LinearLayout
            }

            return iconsContainer!!
        }
        set(value) {
            iconsContainer = value
        }

    var paymentViewContainerFromXml: ConstraintLayout
        get() {
            if (paymentViewContainer != null) {
                return paymentViewContainer!!
            } else {
                paymentViewContainer = this.findViewById(R.id.qxp) as ConstraintLayout
            }

            return paymentViewContainer!!
        }
        set(value) {
            paymentViewContainer = value
        }

}
