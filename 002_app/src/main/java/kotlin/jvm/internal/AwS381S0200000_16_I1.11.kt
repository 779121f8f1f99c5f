package kotlin.jvm.internal

import app.ui.ConstraintLayoutParams
import app.ui.ViewUtils
import app.ui.LambdaBase
import app.ui.ListUtils
import app.ui.StringUtils4
import app.ui.ContextUtils
import app.ui.DpConverter
import app.ui.BooleanRef
import app.ui.DimenUtils
import app.ui.ValueHolder5
import app.ui.DensityUtils2
import app.ui.JsonUtils3
import app.ui.ViewHider3
import app.ui.PaymentSettings2
import app.ui.InstallmentPaymentHolder
import app.ui.SubPaymentHolder
import app.ui.PaymentCommuteUtils
import app.ui.ElementWrapper
import app.ui.CreditMethodChecker
import app.ui.BnplInstallmentView
import app.ui.CardElementHolder
import app.ui.NameFieldValue
import app.ui.EventTracker19
import app.ui.ElementValueResolver
import app.ui.FragmentLauncher
import app.ui.PhoneElementSelection
import app.ui.CardFormState
import app.ui.FormFieldState
import app.ui.ItemListWrapper
import app.ui.ItemListSource
import app.ui.ItemListResult
import app.ui.LogisticAreaHolder
import app.ui.LogisticMxParamsBuilder
import app.ui.SkuParamsFiller
import app.ui.PdpTracker

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticsExpressionAreaExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPromotionBottomSheetTitleSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.AddressElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.CardNumberElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.DateElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.InstallmentPlanBriefElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.NormalElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentMethodViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PhoneElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.SubPaymentMethodViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams

import app.payment.view.PaymentMethodView

// Static bodies of the captured lambdas; each takes the lambda with its captured
// values and the argument.
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic fun `invoke$225`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val params = p1 as LaneParams
            val area: LogisticExpressionArea? = (captured.l0 as LogisticAreaHolder).area
            if (area != null) {
                val extraInfo: LogisticsExpressionAreaExtraInfo? = area.extraInfo
                if (extraInfo != null) {
                    val daInfo: String? = extraInfo.daInfo
                    if (daInfo != null) {
                        val map = JsonUtils3.jsonToMap(daInfo)
                        if (map != null) {
                            params.withParamsGroup(map)
                        }
                    }
                }
            }
            params.putAll(LogisticMxParamsBuilder.buildParams(captured.l0 as LogisticAreaHolder))
            return Unit
        }

        @JvmStatic fun `invoke$226`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val result = p1 as ItemListResult
            val holder = ValueHolder5(ItemListWrapper(ItemListSource(captured.l0 as List<*>), (captured.l1 as BooleanRef).element))
            val items = result.items
            return ItemListResult(holder, items)
        }

        @JvmStatic fun `invoke$227`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val info = p1 as IdentityInfo?
            (captured.l0 as OrderSubmitAssemViewModel).updateIdentityInfo(captured.l1 as View, info)
            return Unit
        }

        @JvmStatic fun `invoke$228`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val info = p1 as IdentityInfo?
            (captured.l0 as OrderSubmitAssemViewModel).updateIdentityInfo(captured.l1 as View, info)
            return Unit
        }

        @JvmStatic fun `invoke$229`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val listOfElements = p1 as List<PaymentElement>
            val vm = (captured.l0 as AddressElementViewHolder).getViewModel()
            val wrapper = captured.l1 as ElementWrapper
            val pm = wrapper.paymentMethod
            val cp: String? = wrapper.element.id
            vm.putElementsForMethod(pm, cp ?: "", listOfElements)
            return Unit
        }

        @JvmStatic fun `invoke$23`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val laneParams = p1 as LaneParams
            laneParams.put("EVENT_ORIGIN_FEATURE", "TEMAI")
            val tracker = captured.l0 as PdpTracker
            var enterFrom = ""
            if (tracker.trackParams.get("enter_from") != null) {
                enterFrom = tracker.trackParams.get("enter_from")?.toString() ?: ""
            }
            if (enterFrom.length == 0 && tracker.trackParams.get("enter_from_info") != null) {
                enterFrom = tracker.trackParams.get("enter_from_info")?.toString() ?: ""
            }
            laneParams.put("enter_from", enterFrom)
            laneParams.put("page_name", "product_detail")
            val previousPage = tracker.trackParams.get("previous_page")
            laneParams.put("previous_page", previousPage ?: "")
            val entranceInfo = tracker.trackParams.get("entrance_info")
            laneParams.put("entrance_info", entranceInfo ?: "")
            laneParams.withParamsGroup(captured.l1 as Map<String, Any?>)
            return Unit
        }

        @JvmStatic fun `invoke$230`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val s = p1 as PaymentMethod?
            if (s != null && (s.elementDTOS != null || s.neededElementDTOS != null)) {
                val viewModel = (captured.l0 as CardNumberElementViewHolder).getViewModel()
                val method = (captured.l1 as CardElementHolder).paymentMethod
                viewModel.putElementsForMethod(method, "sub_payment_type_element", ListUtils.listOf(arrayOf(PaymentElement("sub_payment_id_element", "sub_payment_id_element", s.id, null, false), PaymentElement("sub_payment_token_element", "sub_payment_token_element", s.token, null, false))))
                viewModel.setState(AwS381S0200000_16_I1(s, method, 98))
            }
            return Unit
        }

        @JvmStatic fun `invoke$231`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val schema = p1 as String?
            if (StringUtils4.isNotEmpty(schema)) {
                val context = ContextUtils.findActivity((captured.l0 as PaymentMethodView).context)
                if (context != null) {
                    val fm: FragmentManager? = context.supportFragmentManager
                    if (fm != null) {
                        val sparkNavigationFragment: RecyclerView.ViewHolder = captured.l1 as PaymentMethodViewHolder
                        val launcher = FragmentLauncher.INSTANCE
                        val fragment = SparkNavigationFragment()
                        fragment.schemaUrl = schema
                        fragment.sheetTitle = PaymentPromotionBottomSheetTitleSettings.getTitle(sparkNavigationFragment.itemView.context)
                        fragment.fullScreen = true
                        fragment.interceptBack = false
                        FragmentLauncher.launch(launcher, fm, fragment, null, null, false, 28)
                    }
                }
            }
            return Unit
        }

        @JvmStatic fun `invoke$232`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val state = p1 as PaymentState
            val method = captured.l0 as PaymentMethod
            val id: String? = method.id
            val token: String? = method.token
            val tenure: String?
            val installmentOptionId: String?
            val paymentInstallmentPlan: PaymentInstallmentPlan?
            val id1: String?
            val selectedPlan = captured.l1 as InstallmentPlan?
            if (selectedPlan != null) {
                tenure = selectedPlan.tenure
                id1 = selectedPlan.id
                installmentOptionId = selectedPlan.installmentOptionId
            } else {
                tenure = null
                id1 = null
                installmentOptionId = null
            }
            if (selectedPlan != null) {
                paymentInstallmentPlan = selectedPlan.toPaymentInstallmentPlan()
            } else {
                paymentInstallmentPlan = null
            }
            val paymentMethodInfo = PaymentMethodInfo(id, token, null, null, tenure, id1, installmentOptionId, null, null, null, null, null, paymentInstallmentPlan, null, null, null, null)
            val creditMethod: PaymentMethod?
            if (!(captured.l0 as PaymentMethod).isStandalone()) {
                val id2 = (captured.l0 as PaymentMethod).id
                if (!CreditMethodChecker.isCreditMethod(id2)) {
                    creditMethod = null
                } else {
                    creditMethod = state.checkedCreditMethod
                }
            } else {
                creditMethod = state.checkedCreditMethod
            }
            val paymentInfo2 = captured.l0 as PaymentMethod
            val linkedHashMap = LinkedHashMap<String, String>()
            val paymentInfo1 = PaymentInfo(paymentMethodInfo, paymentInfo2, null, null, null, null, creditMethod, null, null, linkedHashMap, null)
            return paymentInfo1
        }

        @JvmStatic fun `invoke$233`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val isOnScreen = p1 as Boolean
            val viewModel = (captured.l0 as NormalElementViewHolder).getViewModel()
            val pageTag: String
            if (!isOnScreen) {
                pageTag = ""
            } else {
                val elementDTO: ElementDTO? = (captured.l1 as FormFieldState).elementDTO
                val paramName = elementDTO?.paramName
                pageTag = EventTracker19.toPageTag(paramName)
            }
            viewModel.lastPageTag = pageTag
            return Unit
        }

        @JvmStatic fun `invoke$234`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val isOnScreen = p1 as Boolean
            if (isOnScreen) {
                val viewModel = (captured.l0 as DateElementViewHolder).getViewModel()
                val elementDTO: ElementDTO? = (captured.l1 as CardFormState).elementDTO
                val paramName = elementDTO?.paramName
                viewModel.lastPageTag = EventTracker19.toPageTag(paramName)
            } else {
                (captured.l0 as DateElementViewHolder).getViewModel().lastPageTag = ""
            }
            return Unit
        }

        @JvmStatic fun `invoke$235`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val listOfElements = p1 as List<PaymentElement>
            val vm = (captured.l0 as NormalElementViewHolder).getViewModel()
            val field = captured.l1 as NameFieldValue
            val pm = field.paymentMethod
            val cp: String? = field.element.id

            vm.putElementsForMethod(pm, cp ?: "", listOfElements)

            return Unit
        }

        @JvmStatic fun `invoke$236`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val state = p1 as PaymentState
            val method = captured.l0 as PaymentMethod
            if (!PaymentCommuteUtils.isSameMethod(method, state.checkedPaymentMethod) && !PaymentCommuteUtils.isSameMethod(method, state.checkedCreditMethod) && !PaymentCommuteUtils.isSameMethod(method, state.checkedAnchorPaymentMethod)) {
                PaymentViewModel.updateCheckedMethod((captured.l1 as PaymentMethodViewHolder).getViewModel(), method)
            }
            return Unit
        }

        @JvmStatic fun `invoke$237`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val listOfElements = p1 as List<PaymentElement>
            val vm: PaymentViewModel = (captured.l0 as PhoneElementViewHolder).viewModelLazy.value as PaymentViewModel
            val selection = captured.l1 as PhoneElementSelection
            val pm: PaymentMethod = selection.paymentMethod
            val cp: String? = selection.element.id

            vm.putElementsForMethod(pm, cp ?: "", listOfElements)

            return Unit
        }

        @JvmStatic fun `invoke$238`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val listOfElements = p1 as List<PaymentElement>
            val selection = captured.l0 as PhoneElementSelection
            val value = ElementValueResolver.resolveValue(selection.element, selection.paymentMethod, listOfElements, null)
            val pageOptions = ((captured.l1 as PhoneElementViewHolder).viewModelLazy.value as PaymentViewModel).pageOptions
            if (pageOptions != null) {
                pageOptions.logElementInput(((captured.l1 as PhoneElementViewHolder).viewModelLazy.value as PaymentViewModel).enterParams, null, (captured.l0 as PhoneElementSelection).paymentMethod.typeCode(), (captured.l0 as PhoneElementSelection).element.id, null, (captured.l0 as PhoneElementSelection).paymentMethod.typeCode(), value == null)
            }
            return value
        }

        @JvmStatic fun `invoke$239`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val state = p1 as PaymentState
            val method = (captured.l0 as InstallmentPaymentHolder).paymentMethod
            val paymentInfo = state.paymentInfo
            val paymentMethodInfo: PaymentMethodInfo? = if (method.isInstallmentType()) paymentInfo?.installmentMethodInfo else paymentInfo?.paymentMethodInfo
            val tenure: String? = paymentMethodInfo?.tenure
            val installmentInfo: InstallmentInfo? = method.installmentInfo
            val plans: List<InstallmentPlan>? = installmentInfo?.installmentPlans

            (captured.l1 as InstallmentPlanBriefElementViewHolder).installmentPlan = plans?.firstOrNull { it.tenure == tenure }

            val holder = captured.l1 as InstallmentPlanBriefElementViewHolder
            val plan = holder.installmentPlan
            if (plan != null) {
                val itemView = holder.itemView
                if (itemView is ConstraintLayout) {
                    val ii: ConstraintLayout = itemView
                    ViewHider3.hide(ii)
                    ViewUtils.clearChildren(ii)
                    ViewUtils.setLayoutParams(ii, ConstraintLayoutParams(-1, -2))
                    val installmentView = BnplInstallmentView(ii.context)
                    installmentView.setNeedShowBreakdownInsideInstallmentPlan(false)
                    installmentView.setShowRecommendTag(false)
                    BnplInstallmentView.bind(installmentView, plan, false, false, method, false, 38)
                    installmentView.setChecked(true)
                    ViewUtils.setMarginLayoutParams(installmentView, ViewGroup.MarginLayoutParams(-1, -2))
                    val view = installmentView.findViewById<View>(online.lihon.tiktok.R.id.lga)
                    view.background = null
                    DensityUtils2.setStartMargin(DimenUtils.toPx(DpConverter.dpToPx(60)), view)
                    DensityUtils2.setEndMargin(DimenUtils.toPx(DpConverter.dpToPx(16)), view)
                    installmentView.findViewById<View>(online.lihon.tiktok.R.id.f4p).setPadding(0, 0, 0, 0)
                    installmentView.setOnInstallmentPromotionClickListener(AwS611S0100000_16_I1(holder, 19))
                    installmentView.setOnInterestingFeePromotionClickListener(AwS581S0100000_16_I1(holder, 164))
                    val viewModel = holder.viewModelLazy.value as PaymentViewModel
                    val list: List<Any?> = PaymentViewModel.defaultList
                    viewModel.selectDefaultInstallmentPlan(method, plan, false)
                    (holder.viewModelLazy.value as PaymentViewModel).clearInstallmentState()
                    ii.addView(installmentView)
                }
            } else {
                val itemView = holder.itemView
                if (itemView is ConstraintLayout) {
                    val ii: ConstraintLayout = itemView
                    ViewUtils.clearChildren(ii)
                    ViewHider3.show(ii)
                }
            }
            return Unit
        }

        @JvmStatic fun `invoke$24`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val laneParams = p1 as LaneParams
            laneParams.plusAssign("module_name", "sku_price")
            laneParams.plusAssign("sku_id", (captured.l0 as SkuItem).skuId)
            val price: SkuPrice? = (captured.l0 as SkuItem).price
            laneParams.plusAssign("sku_sale_price", price?.realPrice?.priceStr ?: "")
            val price1: SkuPrice? = (captured.l0 as SkuItem).price
            laneParams.plusAssign("discount_percentage", price1?.discount ?: 0)
            val paramsGroup = PdpTracker.buildSkuParams(captured.l0 as SkuItem)
            laneParams.withParamsGroup(paramsGroup)
            val productPack: ProductPackStruct? = (captured.l1 as PdpTracker).productPack
            if (productPack != null) {
                val skuMutil = productPack.skus
                if (skuMutil != null) {
                    SkuParamsFiller.fill(skuMutil, laneParams)
                }
            }
            laneParams.plusAssign("module_zone", "not_in_banner")
            laneParams.plusAssign("has_flex_discount_label", "0")
            val priceShowTag = (captured.l1 as PdpTracker).trackParams.get("price_show_tag")
            if (priceShowTag != null) {
                laneParams.plusAssign("price_show_tag", priceShowTag)
            }
            return Unit
        }

        @JvmStatic fun `invoke$240`(captured: AwS381S0200000_16_I1, p1: Any?): Any? {
            val s = p1 as PaymentMethod
            (captured.l0 as SubPaymentMethodViewHolder).getViewModel()
                    .putElementsForMethod((captured.l1 as SubPaymentHolder).paymentMethod, "sub_payment_type_element", ListUtils.listOf(arrayOf(PaymentElement("sub_payment_id_element", "sub_payment_id_element", s.id, null, false), PaymentElement("sub_payment_token_element", "sub_payment_token_element", s.token, null, false))))
            val vm = (captured.l0 as SubPaymentMethodViewHolder).getViewModel()

            if (PaymentSettings2.current().enableUpdateAmountWhenSelectSubPaymentMethod) {
                vm.clearInstallmentState()
            }
            vm.setState(AFwS179S0000000_16_I1.`get$arr$`(224))
            return Unit
        }
    }
}
