package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.router.SmartRoute
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.MaterialCollectionInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.RedirectDetails
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.partialauth.OrderAmountInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSKUSaleProp
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpCampaignInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpCreatorVideoSettings
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS269S0300000_16_I1
import kotlin.jvm.internal.AwS37S0500000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS42S1300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS7S2000000_16_I1
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * Five-argument callback shared by several checkout and product page screens; [kind] selects the
 * behaviour and [target] holds the screen, cell or view model it acts on.
 */
class CheckoutActionLambda private constructor(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : LambdaBase(5), Combiner4 {

    constructor(session: PartialAuthSession, kind: Int) : this(kind, session)

    constructor(fragment: LogisticSelectFragment, kind: Int) : this(kind, fragment)

    constructor(cell: PaymentInfoCell2, kind: Int) : this(kind, cell)

    constructor(cell: USAddonOrderCell, kind: Int) : this(kind, cell)

    constructor(cell: USPaymentInfoCell, kind: Int) : this(kind, cell)

    constructor(fragment: OrderSubmitFragment, kind: Int) : this(kind, fragment)

    constructor(viewModel: PaymentViewModel, kind: Int) : this(kind, viewModel)

    constructor(viewModel: CCDCAddCardViewModel, kind: Int) : this(kind, viewModel)

    constructor(viewModel: CCDCFillCVVViewModel, kind: Int) : this(kind, viewModel)

    constructor(holder: SeaPdpCreatorVideoViewHolder, kind: Int) : this(kind, holder)

    constructor(widget: SkuPanelBottomWidgetNew, kind: Int) : this(kind, widget)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        return when (kind) {
            0 -> invoke0(p1, p2, p3, p4, p5)
            1 -> invoke1(p1, p2, p3, p4, p5)
            2 -> invoke2(p1, p2, p3, p4, p5)
            3 -> invoke3(p1, p2, p3, p4, p5)
            4 -> invoke4(p1, p2, p3, p4, p5)
            5 -> invoke5(p1, p2, p3, p4, p5)
            6 -> invoke6(p1, p2, p3, p4, p5)
            7 -> invoke7(p1, p2, p3, p4, p5)
            8 -> invoke8(p1, p2, p3, p4, p5)
            9 -> invoke9(p1, p2, p3, p4, p5)
            10 -> invoke10(p1, p2, p3, p4, p5)
            else -> null
        }
    }

    private fun invoke0(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val info = p2 as PaymentInfo?
        val flag1 = p3 as Boolean
        val flag2 = p4 as Boolean
        val flag3 = p5 as Boolean
        val checkerEnabled = CvvFillChecker.isEnabled()
        var visibility = 0
        val promptRequired =
            if (checkerEnabled && (target as PaymentInfoCell2).getOrderSubmitViewModel().needPaymentMethod) 1 else 0
        val flagsRequired = if (CvvFillChecker.isEnabled() && flag2 && flag3) 1 else 0
        val view = (target as PaymentInfoCell2).itemView.findViewById<View>(R.id.vp2)
        if ((promptRequired != 0 || flagsRequired != 0) && (info == null || info.isValid != true)) {
            if (!flag1) {
                val data = (target as PaymentInfoCell2).getOrderSubmitViewModel().billInfo
                if (!OrderPaymentUtils.isNotNullOrEmpty(data?.newShopOrders)) {
                    visibility = 8
                }
            }
        } else {
            visibility = 8
        }
        ViewUtils2.setVisibility(visibility, view)
        return Unit
    }

    private fun invoke1(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val selected = p1 as Boolean
        val addonData = p2 as AddonOrderData
        val product = p3 as AggregateOrderProduct
        val area = p4 as ClickArea
        val position = (p5 as Number).toInt()
        val clickTrace = (target as USAddonOrderCell).getOrderSubmitViewModel().clickTrace
        if (clickTrace != null) {
            (clickTrace as ArrayList<String>).add("click_addon_card")
        }
        val itemView = (target as USAddonOrderCell).itemView
        val addonProducts = ArrayList<AddonProductInfo>()
        for (item in addonData.products) {
            var itemId: String? = item.productId
            if (itemId == null) {
                itemId = ""
            }
            val skuIds = ArrayList<String>()
            val skuId = item.skuId
            if (skuId != null) {
                skuIds.add(skuId)
            }
            addonProducts.add(AddonProductInfo(itemId, skuIds))
        }
        val cell = target as USAddonOrderCell
        cell.pendingAutoSelect = false
        val quantities = cell.getOrderSubmitViewModel().addonQuantities
        val productId = product.productId
        val quantity = (quantities as LinkedHashMap<String, Int>)[productId]
        val select = !selected
        val ableToBuy = "able_to_buy"
        val cancel = "cancel"
        if (select) {
            val cardCell = target as USAddonOrderCell
            val pairs = arrayOfNulls<Pair<String, String>>(3)
            pairs[0] = Pair("card_name", "rec_goods_card")
            val authorId = product.authorId.toString()
            pairs[1] = Pair("author_id", authorId)
            pairs[2] = Pair("click_area", "product")
            val cardParams = MapUtils2.mapOfPairs(pairs)
            var cardEventParams: HashMap<String, Any>? = cardCell.eventParams
            if (cardEventParams != null) {
                cardEventParams.putAll(cardParams)
            } else {
                cardEventParams = null
            }
            cardCell.logEvent("tiktokec_card_click", cardEventParams, product, position)
            val buttonArea = ClickArea.BUTTON
            if (area == buttonArea) {
                val buttonCell = target as USAddonOrderCell
                var buttonParams: HashMap<String, Any>? = buttonCell.eventParams
                if (buttonParams != null) {
                    buttonParams.put("button_name", "buy_now")
                    buttonParams.put("button_type", if (product.canBuy != true) "unable_to_buy" else ableToBuy)
                    buttonParams.put("purchase_path", "skip_pdp")
                } else {
                    buttonParams = null
                }
                buttonCell.logEvent("tiktokec_button_click", buttonParams, product, position)
            }
            run l1@{
                if (product.canBuy == true) {
                    val skuCell = target as USAddonOrderCell
                    if ((!skuCell.showSkuPanelOnClick || area != ClickArea.OTHER) && (!skuCell.showDetailOnClick || area != ClickArea.OTHER)) {
                        var skuParams: HashMap<String, Any>? = skuCell.eventParams
                        if (skuParams != null) {
                            skuParams.put("is_fullscreen", 0)
                        } else {
                            skuParams = null
                        }
                        skuCell.logEvent("tiktokec_confirm_sku", skuParams, product, position)
                        val viewModel = (target as USAddonOrderCell).getOrderSubmitViewModel()
                        OrderSubmitAssemViewModel.selectAddon(viewModel, addonData, select, addonProducts, product, null, null, null, 112)
                        (target as USAddonOrderCell).reportSelection("select", area)
                        (target as USAddonOrderCell).logSelection("select", area, product, position, addonData.moduleIndex)
                        return@l1
                    }
                }
                val productCell = target as USAddonOrderCell
                if (productCell.isEmbedded && area == ClickArea.OTHER) {
                    productCell.logEvent("tiktokec_product_click", productCell.eventParams, product, position)
                }
                val trackParams = if (area == buttonArea) TrackParams3("c5383.d89437", position - 1)
                else TrackParams3("c5383.d83454", position - 1)
                val trace = PageExitHolder.appendTrace((target as USAddonOrderCell).getOrderSubmitViewModel().pageTrace, trackParams)
                val targetProductId = product.productId
                val skuIds = ArrayList<String>()
                val saleProps: List<PackedSKUSaleProp>? = product.saleProps
                if (saleProps != null) {
                    for (prop in saleProps) {
                        val propValueId = prop.propValueId
                        if (propValueId != null) {
                            skuIds.add(propValueId)
                        }
                    }
                }
                val routeParams = ConcurrentHashMap<String, Any>()
                val routeCell = target as USAddonOrderCell
                routeParams.put("source_button", "product_card")
                val eventParams = routeCell.eventParams
                if (eventParams != null) {
                    routeParams.putAll(eventParams)
                }
                if (!routeCell.isEmbedded) {
                    routeParams.put("source_page_type", "add_on_order_submit_rec")
                    routeParams.put("enter_from", "order_submit")
                    routeParams.put("source_module", "rec_order_submit_outer_add_on_module")
                }
                val skuLoadType = product.skuLoadType
                if (skuLoadType != null && skuLoadType == 0) {
                    val viewModelScope = (target as USAddonOrderCell).getOrderSubmitViewModel().viewModelScope
                    CoroutineLauncher.launch(viewModelScope, IoDispatcher.dispatcher, null,
                        CapturedLambda2(itemView, skuIds, product, target as USAddonOrderCell, area, targetProductId, quantity,
                            routeParams, trace, position, addonData, select, addonProducts, null), 2)
                } else {
                    val fallbackLoadType = product.skuLoadType
                    if (fallbackLoadType != null && fallbackLoadType == 1) {
                        val viewModelScope = (target as USAddonOrderCell).getOrderSubmitViewModel().viewModelScope
                        CoroutineLauncher.launch(viewModelScope, IoDispatcher.dispatcher, null,
                            AddonProductLambda(itemView, skuIds, product, target as USAddonOrderCell, area, targetProductId,
                                routeParams, trace, addonData, select, addonProducts, position, null), 2)
                    }
                }
            }
            val trackCell = target as USAddonOrderCell
            if (!trackCell.isEmbedded) {
                val sourceParams = trackCell.sourceParams
                var sourceModule: String? = null
                val sourceModuleValue = sourceParams?.get("source_module")
                if (sourceModuleValue != null) {
                    sourceModule = sourceModuleValue.toString()
                }
                val clickParams = trackCell.buildTrackParams(position, product, sourceModule)
                clickParams.put("click_area", area.value)
                val skuExtras = (target as USAddonOrderCell).getOrderSubmitViewModel().skuTrackExtras
                val skuId = product.skuId
                val skuExtra = (skuExtras as HashMap<String, String>)[skuId]
                val skuExtraOrEmpty = skuExtra ?: ""
                val moduleIndex = addonData.moduleIndex
                val pageParams = (target as USAddonOrderCell).sourceParams
                EcTrackUtils.trackEvent("tiktokec_product_click", clickParams, skuExtraOrEmpty, moduleIndex, pageParams)
                val cardTrackCell = target as USAddonOrderCell
                var cardSourceModule: String? = null
                val cardSourceParams = cardTrackCell.sourceParams
                if (cardSourceParams != null) {
                    val cardSourceValue = cardSourceParams.get("source_module")
                    if (cardSourceValue != null) {
                        cardSourceModule = cardSourceValue.toString()
                    }
                }
                val cardClickParams = cardTrackCell.buildTrackParams(position, product, cardSourceModule)
                cardClickParams.put("click_area", area.value)
                cardClickParams.put("card_name", "rec_goods_card")
                cardClickParams.put("author_id", product.sellerId.toString())
                val cardSkuExtras = (target as USAddonOrderCell).getOrderSubmitViewModel().skuTrackExtras
                val cardSkuId = product.skuId
                val cardSkuExtra = (cardSkuExtras as HashMap<String, String>)[cardSkuId]
                EcTrackUtils.trackEvent("tiktokec_card_click", cardClickParams, cardSkuExtra ?: "", addonData.moduleIndex,
                    (target as USAddonOrderCell).sourceParams)
            }
        } else {
            val isSelect = false
            if (area == ClickArea.BUTTON) {
                val buttonCell = target as USAddonOrderCell
                var buttonParams: HashMap<String, Any>? = buttonCell.eventParams
                if (buttonParams != null) {
                    buttonParams.put("button_name", "buy_now")
                    buttonParams.put("button_type", if (product.canBuy != true) "unable_to_buy" else ableToBuy)
                    buttonParams.put("purchase_path", "skip_pdp")
                } else {
                    buttonParams = null
                }
                buttonCell.logEvent("tiktokec_button_click", buttonParams, null, null)
            }
            OrderSubmitAssemViewModel.selectAddon((target as USAddonOrderCell).getOrderSubmitViewModel(), addonData, false, addonProducts, product, null, null, null, 112)
            (target as USAddonOrderCell).reportSelection("cancel", area)
            (target as USAddonOrderCell).logSelection("cancel", area, product, position, addonData.moduleIndex)
            return finishInvoke1(product, area, addonData, position, isSelect, cancel)
        }
        return finishInvoke1(product, area, addonData, position, select, cancel)
    }

    private fun finishInvoke1(product: AggregateOrderProduct, area: ClickArea, addonData: AddonOrderData, position: Int, select: Boolean, cancel: String): Any? {
        val optionCell = target as USAddonOrderCell
        if (!optionCell.isEmbedded && !optionCell.showDetailOnClick) {
            val sourceParams = optionCell.sourceParams
            var sourceModule: String? = null
            val sourceModuleValue = sourceParams?.get("source_module")
            if (sourceModuleValue != null) {
                sourceModule = sourceModuleValue.toString()
            }
            val optionParams = optionCell.buildTrackParams(position, product, sourceModule)
            optionParams.put("click_area", area.value)
            optionParams.put("action_type", if (select) "select" else cancel)
            val skuExtras = (target as USAddonOrderCell).getOrderSubmitViewModel().skuTrackExtras
            val skuId = product.skuId
            val skuExtra = (skuExtras as HashMap<String, String>)[skuId]
            val skuExtraOrEmpty = skuExtra ?: ""
            val moduleIndex = addonData.moduleIndex
            val pageParams = (target as USAddonOrderCell).sourceParams
            EcTrackUtils.trackEvent("tiktokec_product_select_option", optionParams, skuExtraOrEmpty, moduleIndex, pageParams)
        }
        return true
    }

    private fun invoke10(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val stateReader = p1 as StateReader
        stateReader.withState((target as LogisticSelectFragment).getLogisticViewModel(),
            AwS381S0200000_16_I1(target as LogisticSelectFragment, stateReader, 436))
        return Unit
    }

    private fun invoke2(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val status = p1 as BindCardStatus
        val details = p2 as RedirectDetails?
        val message = p3 as String?
        val errorCode = p4 as String?
        val info = p5 as MaterialCollectionInfo?
        when (status) {
            BindCardStatus.SYSTEM_ERROR -> {
                val viewModel = target as CCDCAddCardViewModel
                viewModel.materialInfo = null
                viewModel.setState(AwS7S2000000_16_I1(errorCode, message, 9))
            }
            BindCardStatus.BIND_ERROR -> {
                val viewModel = target as CCDCAddCardViewModel
                viewModel.materialInfo = null
                viewModel.setState(AwS7S2000000_16_I1(errorCode, message, 2))
                (target as CCDCAddCardViewModel).onBindError(message)
            }
            BindCardStatus.SUCCESS -> (target as CCDCAddCardViewModel).onBindSuccess(info)
            else -> {
                val viewModel = target as CCDCAddCardViewModel
                viewModel.redirectDetails = details
                viewModel.materialInfo = info
                if (status == BindCardStatus.NEED_3DS) {
                    viewModel.setState(AwS550S0100000_16_I1(status, 163))
                } else {
                    viewModel.setState(AwS550S0100000_16_I1(status, 164))
                }
            }
        }
        return Unit
    }

    private fun invoke3(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val status = p1 as BindCardStatus
        val details = p2 as RedirectDetails?
        val message = p3 as String?
        val errorCode = p4 as String?
        when (status) {
            BindCardStatus.SYSTEM_ERROR -> {
                val viewModel: AssemViewModel = target as CCDCFillCVVViewModel
                viewModel.setState(AwS7S2000000_16_I1(message, errorCode, 10))
            }
            else -> {
                val viewModel = target as CCDCFillCVVViewModel
                viewModel.redirectDetails = details
                if (status == BindCardStatus.NEED_3DS) {
                    viewModel.setState(AwS550S0100000_16_I1(status, 167))
                } else {
                    viewModel.setState(AwS550S0100000_16_I1(status, 168))
                }
            }
        }
        return Unit
    }

    private fun invoke4(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val status = p1 as BindCardStatus
        when (status) {
            BindCardStatus.SUCCESS -> (target as PaymentViewModel).setState(AFwS179S0000000_16_I1.`get$arr$`(212))
            else -> (target as PaymentViewModel).setState(AFwS179S0000000_16_I1.`get$arr$`(215))
        }
        return Unit
    }

    private fun invoke5(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val info = p2 as PdpCampaignInfo?
        val widget = target as SkuPanelBottomWidgetNew
        val hasCampaign = widget.getSkuViewModel().hasCampaign(info)
        if (hasCampaign) {
            widget.updateButtons(p3 != null, p4 != null, p5 != null)
        } else {
            val mode = widget.panelMode
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode == 3) {
                            widget.updateButtons(true, false, false)
                            val button = widget.actionButton
                            button?.setButtonVariant(0)
                            val buttonText: TextView? = widget.actionButton
                            if (buttonText != null) {
                                buttonText.setText(2131833409)
                            }
                        } else if (mode == 7 || mode == 8) {
                            widget.updateButtons(true, false, false)
                            val button = widget.actionButton
                            button?.setButtonVariant(0)
                        } else if (mode == 17) {
                            widget.updateButtons(true, false, false)
                            val button = widget.actionButton
                            button?.setButtonVariant(0)
                            val buttonText: TextView? = widget.actionButton
                            if (buttonText != null) {
                                buttonText.setText(2131849724)
                            }
                        } else if (mode != 20) {
                            widget.updateButtons(true, true, false)
                        } else {
                            widget.updateButtons(false, true, false)
                        }
                    } else {
                        widget.updateButtons(true, false, false)
                        val button = widget.actionButton
                        button?.setButtonVariant(0)
                    }
                } else {
                    widget.updateButtons(false, true, false)
                }
            } else {
                widget.updateButtons(true, true, false)
            }
        }
        return Unit
    }

    private fun invoke6(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val reason = p3 as PaymentMethodNotValidReason?
        val flag = p4 as Boolean?
        val index = p5 as Int?
        if (p2 == false) {
            val context: Context? = (target as OrderSubmitFragment).getContext()
            if (context != null) {
                val fragment = target as OrderSubmitFragment
                if (ErrorTipHelper.isPopupEnabled()) {
                    val caseIndex: Int = if (reason == null) -1
                    else PaymentReasonWhenMappings.`$SwitchMap$app$ui$PaymentMethodNotValidReason`[reason.ordinal]
                    if (caseIndex != 1) {
                        if (caseIndex != 2) {
                            if (caseIndex == 3) {
                                ErrorTipHelper.showTip(context, "9900508", "order_submit", "prepaidcard", null)
                            }
                        } else {
                            ErrorTipHelper.showTip(context, "9900507", "order_submit", "paypal",
                                AwS269S0300000_16_I1(fragment, flag, index, 12))
                        }
                    } else {
                        ErrorTipHelper.showTip(context, "9900506", "order_submit", "ccdc",
                            AwS269S0300000_16_I1(fragment, flag, index, 11))
                    }
                } else {
                    val cardNotSaved = PaymentMethodNotValidReason.SNS_CARD_NOT_CHOOSE_SAVE
                    if (reason != cardNotSaved && reason != PaymentMethodNotValidReason.SNS_PAYPAL_NOT_CHOOSE_SAVE) {
                        if (reason == PaymentMethodNotValidReason.SNS_CARD_IS_PREPAID) {
                            val builder = DialogBuilder2(context)
                            builder.setMessage(fragment.getResources().getString(2131833898))
                            DialogHelper.setActions(builder, AwS550S0100000_16_I1(fragment, 747))
                            builder.cancelable = false
                            DialogPresenter(builder).show()
                        }
                    } else {
                        val title: String? = if (reason == cardNotSaved) null else fragment.getResources().getString(2131833897)
                        val message: String = if (reason == cardNotSaved) fragment.getResources().getString(2131833967)
                            else fragment.getResources().getString(2131833896)
                        val actionText: String = if (reason == cardNotSaved) fragment.getResources().getString(2131833965)
                            else fragment.getResources().getString(2131833895)
                        val builder = DialogBuilder2(context)
                        builder.setTitle(title)
                        builder.setMessage(message)
                        DialogHelper.setActions(builder, AwS42S1300000_16_I1(actionText, fragment, flag, index, 18))
                        builder.cancelable = false
                        DialogPresenter(builder).show()
                    }
                }
            }
            (target as OrderSubmitFragment).getSubmitViewModel().setState(AFwS179S0000000_16_I1.`get$arr$`(892))
        }
        return Unit
    }

    private fun invoke7(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val enabled = p2 as Boolean
        val clicked = p3 as Boolean
        val info = p4 as PaymentInfo?
        val extra = p5 as PaymentInfoExtra?
        var view: View? = null
        val highlight: Int
        if ((if (info != null) info.isValid != true else true)
            && run {
                view = (target as USPaymentInfoCell).itemView.findViewById(R.id.so_)
                view
            } != null
            && view!!.getVisibility() != 0) {
            highlight = 1
        } else {
            highlight = 0
        }
        ViewUtils2.setVisibility(if (highlight != 0) 0 else 8,
            (target as USPaymentInfoCell).itemView.findViewById(R.id.q1h))
        if (enabled && clicked && extra != null && extra.needHighlight == true && highlight != 0
            && SettingsManager2.getInstance().getIntValue(31744, 0, "ecom_strengthen_checkout_process", true) != 0) {
            ViewUtils2.setVisibility(0, (target as USPaymentInfoCell).itemView.findViewById(R.id.q1g))
            (target as USPaymentInfoCell).itemView
                .findViewById<TuxTextView>(R.id.us_order_submit_select_payment_prompt_text)
                .setTextColorRes(R.attr.a0f)
        } else {
            ViewUtils2.setViewVisibility((target as USPaymentInfoCell).itemView
                .findViewById<TuxIconView>(R.id.q1g), 8)
            (target as USPaymentInfoCell).itemView
                .findViewById<TuxTextView>(R.id.us_order_submit_select_payment_prompt_text)
                .setTextColorRes(R.attr.a2d)
        }
        return Unit
    }

    private fun invoke8(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val context = p1 as Context
        val dto = p2 as SeaPdpCreatorVideoCardDTO
        val view = p3 as View
        val ranking = p4 as Int?
        val btm = p5 as String
        val holder = target as SeaPdpCreatorVideoViewHolder
        val vid = dto.vid
        val params = LinkedHashMap<String, Any>()
        params.put("module_name", "pdp_creator_video")
        params.put("entrance_form", "content_goods_card")
        if (ranking != null) {
            val rankingValue = ranking
            params.put("click_ranking", rankingValue)
            params.put("ranking", rankingValue)
        }
        if (vid != null) {
            params.put("group_id", vid)
        }
        val tracker = holder.getPdpViewModel().eventTracker
        if (tracker != null) {
            val moduleDaInfo = holder.getPdpViewModel().pageParams.moduleDaInfo
            val sender = tracker.getEventSender()
            if (sender != null) {
                ClickAreaHelper.report(sender, PlayerAnalytics(), btm, PageFinder.via(view),
                    AwS207S0300000_16_I1(tracker, params, moduleDaInfo, 61))
            }
        }
        if (ranking != null) {
            val rankTracker = holder.getPdpViewModel().eventTracker
            if (rankTracker != null) {
                val moduleDaInfo = holder.getPdpViewModel().pageParams.moduleDaInfo
                val cardParams: Map<String, Any> = dto.getTrackParams()
                val sourceParams = MapUtils.mapOfPair(Pair("source_page_type", "pdp_creator_video"))
                val sender = rankTracker.getEventSender()
                if (sender != null) {
                    ClickAreaHelper.report(sender, ExposureConfig(), btm, PageFinder.via(view),
                        AwS37S0500000_16_I1(rankTracker, params, moduleDaInfo, cardParams, sourceParams, 9))
                }
            }
        }
        val productId = (target as SeaPdpCreatorVideoViewHolder).getPdpViewModel().pageParams.productId
        if (productId != null) {
            val uniqueId = (target as SeaPdpCreatorVideoViewHolder).getPdpViewModel().pdpUniqueId
            if (!b0.LJJJJIZL(uniqueId)) {
                ReportUtils2.appendIds(productId, uniqueId, "creator_video_ids", false)
            }
        }
        val schema = dto.schema
        if (schema != null) {
            val routeHolder = target as SeaPdpCreatorVideoViewHolder
            val routeParams = LinkedHashMap<String, Any>()
            val model = EcSeaPdpCreatorVideoSettings.settingsModel
            val loadMoreVideoDetailCount = model.loadMoreVideoDetailCount
            if (loadMoreVideoDetailCount != null) {
                routeParams.put("detail_load_page_count", loadMoreVideoDetailCount.toInt())
            }
            val clickIntoFeedOffset = model.clickIntoFeedOffset
            if (clickIntoFeedOffset != null) {
                routeParams.put("click_into_inner_feed_offset", clickIntoFeedOffset.toInt())
            }
            routeParams.put("feed_type", 3)
            routeParams.put("feed_sub_type", 3001)
            routeParams.put("pdp_enter_from", "from_creator_video_module")
            val scene = routeHolder.getPdpViewModel().pageParams.scene
            if (scene != null) {
                routeParams.put("scene", scene)
            }
            val sessionId = routeHolder.getPdpViewModel().pageParams.sessionId
            if (sessionId != null) {
                routeParams.put("session_id", sessionId)
            }
            if (routeHolder.getPdpViewModel().pageParams.productId != null) {
                routeParams.put("pdp_unique_id", routeHolder.getPdpViewModel().pdpUniqueId)
            }
            val sdk = BtmSDK.INSTANCE
            val finder = PageFinder.via(view)
            var putResult: Any? = null
            val btmToken = sdk.createJumpSourceBtmToken(btm, finder, null)
            if (btmToken != null) {
                routeParams.put("source_btm_token", btmToken)
            }
            var emptyResult: Any? = null
            try {
                val daInfo = routeHolder.getPdpViewModel().pageParams.moduleDaInfo
                if (daInfo != null) {
                    val daInfoJson = JsonUtils3.toJson(daInfo)
                    if (daInfoJson != null) {
                        putResult = routeParams.put("module_da_info", daInfoJson)
                    }
                }
                Result2.constructor_impl(putResult)
            } catch (e: Throwable) {
                Result2.constructor_impl(ResultFailure(e))
            }
            try {
                val cardDaInfo = routeHolder.getPdpViewModel().pageParams.cardDaInfoList
                Result2.constructor_impl(if (cardDaInfo != null) routeParams.put("card_da_info_list", cardDaInfo) else emptyResult)
            } catch (e: Throwable) {
                Result2.constructor_impl(ResultFailure(e))
            }
            val route: SmartRoute = UrlRouter.buildRoute(context, schema, routeParams, false)
            AddressFormatter.bindView(route, view)
            route.open()
        }
        return Unit
    }

    private fun invoke9(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val fragment = p1 as PaymentHalfFragment
        val info = p2 as PaymentInfo?
        val data = p3 as PaymentMethodsData?
        val flag = p4 as Boolean?
        val extra = p5 as Map<*, *>
        val session = target as PartialAuthSession
        session.remainingSubmitCount++
        PartialAuthSession.logEvent(session, "pay_remaining_submit", info, null, null, null, null, null, null, null, null, 1020)
        val configSession = target as PartialAuthSession
        val config: PaymentEventConfig
        if (configSession.paymentIndex < 0) {
            config = configSession.defaultEventConfig.value
        } else {
            var cached = configSession.eventConfig
            if (cached == null) {
                val order = configSession.orderInfo
                val payment = configSession.paymentContext
                val methodId = payment.paymentMethodId
                val latestOrder = configSession.orderInfo
                cached = PaymentEventConfig(order.orderId, order.tradeNo, order.shopId, order.scene, methodId,
                    payment.currency, methodId, HashMap(configSession.orderInfo.extraParams), latestOrder.entranceInfo, latestOrder.logExtra)
                configSession.eventConfig = cached
            }
            config = cached
        }
        var selectedMethod: String? = null
        if (data == null || run { selectedMethod = data.getSelectedMethodId(info, (target as PartialAuthSession).paymentContext.paymentMethodId); selectedMethod } == null) {
            selectedMethod = (target as PartialAuthSession).paymentContext.paymentMethodId
        }
        var currency: String? = null
        var orderAmountInfo: OrderAmountInfo? = null
        var remainAmount: Amount? = null
        if (data == null || (data.orderAmountInfo.also { orderAmountInfo = it }) == null
            || (orderAmountInfo!!.remainAmount.also { remainAmount = it }) == null
            || (remainAmount!!.currency.also { currency = it }) == null) {
            currency = (target as PartialAuthSession).paymentContext.currency
        }
        config.pay(fragment, info, flag, extra, selectedMethod, currency, AwS381S0200000_16_I1(target as PartialAuthSession, data, 420),
            AwS519S0100000_16_I1(target as PartialAuthSession, 2138))
        return Unit
    }
}
