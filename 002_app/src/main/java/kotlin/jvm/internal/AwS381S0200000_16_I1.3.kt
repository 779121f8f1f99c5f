/*
 * Packs two objects and an integer kind into one object that is typed as a one-argument function,
 * so a single value can be passed wherever a Function1 is expected. Each constructor overload
 * accepts one pair of static types, records the kind, and copies the pair into the two Any? slots.
 * Most overloads put the first argument in l0, a few reverse that, and three pick the order from
 * the kind. Because both slots are typed Any?, code that reads them must rely on the kind and the
 * overload that ran to know which type is in which slot. The compiler chooses the overload from
 * the arguments' static types, so a value declared with a broader type can match a different
 * overload or none.
 */
package kotlin.jvm.internal

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AnchorPaymentItem
import app.ui.BillGroup
import app.ui.BillInfoParam
import app.ui.BillModel
import app.BooleanRef
import app.ui.CardElementHolder
import app.ui.CardFormState
import app.ui.CashierUpdateEvent
import app.ui.CombinedSkuSubmitHandler
import app.ui.ElementWrapper
import app.ui.FeePromotionHost
import app.ui.FormFieldState
import app.IntRef
import app.ui.InstallmentOption
import app.ui.ItemView
import app.ui.KClassRef
import app.LambdaBase
import app.ui.MembershipActions
import app.ui.NameFieldValue
import app.ObjectRef
import app.OrderSkuInfo
import app.ui.OrderSubmitHandler
import app.ui.PayPalConfig
import app.ui.PhoneElementSelection
import app.ui.PlaceOrderController
import app.RegionInputItem
import app.ui.ShopOrderCell
import app.ui.ShopProductViewHolder
import app.ui.SnsData
import app.ui.SubPaymentHolder
import app.ui.USPudoAddressItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.bonus.SeaBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.MXAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.ShopInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.USOspPudoAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount.USPlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.gift.USHalfShopCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.sns.OneStepSnsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.ATMCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMCardViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMDateViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.BankViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.InstallmentInfosViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCCardNumberElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCDateElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentGuideFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentGuideModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.AuctionPreAuthViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.VerificationInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.AddressElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.CardNumberElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.DateElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.InstallmentPlanListElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.NormalElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentMethodViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PhoneElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.SubPaymentMethodViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MemberShipDisplayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USAggregationProductInfoAssemFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.cashier.USCashierNormalElementVH
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.ccdc.USBANormalElementVH2
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.ccdc.USBARegionInputElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import app.payment.view.PaymentMethodView

// One-argument lambda that keeps two captured values and the kind number that selects its body.
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    val `$t`: Int
    /**
     * Both slots are mutable public fields typed Any?, so any holder of this object can overwrite
     * them after construction. Their runtime types depend on the constructor that ran and, in
     * three constructors, on the kind as well.
     */
    @JvmField
    var l0: Any?
    @JvmField
    var l1: Any?

    constructor(cell: MXAggregationOrderCell, shopOrder: ShopOrderCell, kind: Int) : super(1) {
        // There is no primary constructor and none of the three fields has an initializer, so
        // every secondary constructor must assign the kind and both slots. A new overload that
        // skips one of them does not compile. Every overload also passes 1 to LambdaBase, which
        // matches Function1's single argument.
        this.`$t` = kind
        // Only kind 386 keeps the arguments in order; every other kind swaps them.
        if (386 - kind != 0) {
            // Testing 386 - kind against zero is the same as testing kind != 386, even at the
            // extremes. Int subtraction wraps, but it gives zero only when both operands are
            // equal, so kind = Int.MIN_VALUE still gives a nonzero result. Kind 385 gives 1 and
            // arrives here, which leaves a ShopOrderCell in l0.
            l0 = shopOrder
            l1 = cell
        } else {
            // Only kind 386 reaches this branch. Reading l0 as an MXAggregationOrderCell is
            // therefore correct only when the kind is 386.
            l0 = cell
            l1 = shopOrder
        }
    }

    /**
     * ShopInfoCell and USHalfShopCell each pair with a BillGroup. They are separate overloads only
     * because the first parameter's static type differs, and both keep the cell in l0.
     */
    constructor(cell: ShopInfoCell, billGroup: BillGroup, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = cell
        l1 = billGroup
    }

    constructor(cell: USOspPudoAddressCell, addressItem: USPudoAddressItem, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = cell
        l1 = addressItem
    }

    constructor(cell: USHalfPageBonusCell, info: BonusInfo, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = cell
        l1 = info
    }

    /**
     * This overload requires a HashMap. A value whose static type is just Map does not match it,
     * unlike the OrderSubmitAssemViewModel overload further down, which takes any Map.
     */
    constructor(cell: USPlatformDiscountsCell, map: HashMap<*, *>, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = cell
        l1 = map
    }

    constructor(cell: USAggregationOrderSingleSkuCell, skuInfo: OrderSkuInfo, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = cell
        l1 = skuInfo
    }

    /**
     * The order is reversed here, whatever the kind. The BillModel, which is the second argument,
     * goes to l0, and the cell goes to l1.
     */
    constructor(cell: USOrderSummaryCell, billModel: BillModel, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = billModel
        l1 = cell
    }

    constructor(cell: USHalfShopCell, billGroup: BillGroup, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = cell
        l1 = billGroup
    }

    constructor(cell: OneStepSnsCell, snsData: SnsData, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = cell
        l1 = snsData
    }

    constructor(fragment: USHalfPageOrderSummaryFragment, map: HashMap<*, *>, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = map
    }

    /**
     * CombinedSkuOrderSubmitFragment and OrderSubmitFragment each have an overload that takes a
     * CombinedSkuSubmitHandler. Both keep the fragment in l0 and the handler in l1.
     */
    constructor(fragment: CombinedSkuOrderSubmitFragment, submitHandler: CombinedSkuSubmitHandler, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = submitHandler
    }

    /**
     * OrderSubmitFragment has three overloads, told apart only by the static type of the second
     * parameter. The fragment always ends up in l0.
     */
    constructor(fragment: OrderSubmitFragment, kClassRef: KClassRef, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = kClassRef
    }

    constructor(fragment: OrderSubmitFragment, orderSubmitHandler: OrderSubmitHandler, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = orderSubmitHandler
    }

    constructor(fragment: OrderSubmitFragment, submitHandler: CombinedSkuSubmitHandler, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = submitHandler
    }

    constructor(fragment: PaymentFragment, method: PaymentMethod, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = method
    }

    constructor(fragment: PaymentHalfFragment, view: View, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = view
    }

    /**
     * PaymentViewModel has six overloads, and each keeps the model in l0. Only l1 varies among
     * them: it may hold an event, a PayPalConfig, a Context, a PaymentInfo, a PaymentMethod or a
     * function.
     */
    constructor(model: PaymentViewModel, event: CashierUpdateEvent, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = event
    }

    constructor(model: PaymentViewModel, payPalConfig: PayPalConfig, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = payPalConfig
    }

    constructor(model: PaymentViewModel, context: Context, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = context
    }

    constructor(model: PaymentViewModel, info: PaymentInfo, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = info
    }

    constructor(model: PaymentViewModel, method: PaymentMethod, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = method
    }

    /**
     * The function is stored in l1 and is never called during construction. A lambda passed here
     * is kept as the function object itself.
     */
    constructor(model: PaymentViewModel, function: Function1<*, *>, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = function
    }

    /**
     * The ATM and CCDC V2 view holders all pair with an ElementDTO, and all of them store the
     * holder in l0 and the DTO in l1.
     */
    constructor(holder: ATMCardViewHolderV2, dto: ElementDTO, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = dto
    }

    constructor(holder: ATMDateViewHolderV2, dto: ElementDTO, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = dto
    }

    constructor(fragment: CCDCAddCardHalfFragment, context: Context, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = context
    }

    constructor(model: CCDCAddCardViewModel, info: PaymentInfo, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = info
    }

    /**
     * l1 keeps the AwS581S0100000_16_I1 reference itself, so that object stays reachable for as
     * long as this one is.
     */
    constructor(model: CCDCAddCardViewModel, target: AwS581S0100000_16_I1, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = target
    }

    constructor(holder: BankViewHolder, option: InstallmentOption, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = option
    }

    /**
     * The order is reversed here. The ItemView, which is declared second, goes to l0, and the
     * InstallmentInfosViewHolder goes to l1.
     */
    constructor(holder: InstallmentInfosViewHolder, itemView: ItemView, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = itemView
        l1 = holder
    }

    constructor(holder: CCDCCardNumberElementViewHolderV2, dto: ElementDTO, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = dto
    }

    constructor(holder: CCDCDateElementViewHolderV2, dto: ElementDTO, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = dto
    }

    /**
     * In these two overloads, which differ only by FeePromotionHost versus FormFieldState,
     * ElementDTO is the first argument and goes to l0. In the view-holder overloads above, the DTO
     * is the second argument and goes to l1, so the DTO's slot depends on which overload ran.
     */
    constructor(dto: ElementDTO, host: FeePromotionHost, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = dto
        l1 = host
    }

    constructor(dto: ElementDTO, fieldState: FormFieldState, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = dto
        l1 = fieldState
    }

    /**
     * The order is reversed here. The PaymentMethod, which is declared second, goes to l0 and the
     * InstallmentPlan goes to l1. This matches the PaymentMethod-first overloads below, which also
     * keep the method in l0.
     */
    constructor(plan: InstallmentPlan, method: PaymentMethod, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = method
        l1 = plan
    }

    constructor(info: PaymentInfo, billModel: BillModel, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = info
        l1 = billModel
    }

    constructor(info: PaymentInfo, function: Function1<*, *>, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = info
        l1 = function
    }

    /**
     * l1 holds the same BooleanRef object that the caller passed, not a copy of any value inside
     * it.
     */
    constructor(method: PaymentMethod, booleanRef: BooleanRef, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = method
        l1 = booleanRef
    }

    constructor(method: PaymentMethod, model: ATMCardViewModel, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = method
        l1 = model
    }

    constructor(method: PaymentMethod, model: CCDCAddCardViewModel, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = method
        l1 = model
    }

    /**
     * Both parameters are PaymentMethod, so only argument order decides the slots. If the
     * arguments are swapped at a call site, the slots are swapped too, and the compiler cannot
     * detect it. If the same object is passed twice, it ends up in both slots.
     */
    constructor(method: PaymentMethod, otherMethod: PaymentMethod, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = method
        l1 = otherMethod
    }

    /**
     * With a PaymentMethodViewHolder, the method is always in l0. With a PaymentMethodView in the
     * next overload, that holds only for kind 206.
     */
    constructor(method: PaymentMethod, holder: PaymentMethodViewHolder, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = method
        l1 = holder
    }

    constructor(method: PaymentMethod, view: PaymentMethodView, kind: Int) : super(1) {
        this.`$t` = kind
        // Only kind 206 keeps the arguments in order; every other kind swaps them.
        if (206 - kind != 0) {
            // For kind 205, 206 - 205 = 1, so the view goes into l0 and the method into l1. The
            // method lands in l0 only when the kind is 206.
            l0 = view
            l1 = method
        } else {
            l0 = method
            l1 = view
        }
    }

    constructor(fragment: GeneralPostPaymentGuideFragment, model: GeneralPostPaymentGuideModel, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = model
    }

    constructor(model: AuctionPreAuthViewModel, info: VerificationInfo, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = info
    }

    /**
     * SubPaymentListAssem has two overloads, one taking an IntRef and one taking EnterParams. The
     * assem is in l0 in both, and the IntRef is kept as the caller's own object.
     */
    constructor(assem: SubPaymentListAssem, intRef: IntRef, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = assem
        l1 = intRef
    }

    constructor(assem: SubPaymentListAssem, params: EnterParams, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = assem
        l1 = params
    }

    constructor(holder: AddressElementViewHolder, wrapper: ElementWrapper, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = wrapper
    }

    constructor(holder: CardNumberElementViewHolder, cardElement: CardElementHolder, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = cardElement
    }

    constructor(holder: DateElementViewHolder, cardState: CardFormState, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = cardState
    }

    constructor(holder: InstallmentPlanListElementViewHolder, anchorItem: AnchorPaymentItem, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = anchorItem
    }

    /**
     * NormalElementViewHolder and USCashierNormalElementVH each accept either a NameFieldValue or
     * a FormFieldState. Both keep the holder in l0 either way.
     */
    constructor(holder: NormalElementViewHolder, nameField: NameFieldValue, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = nameField
    }

    constructor(holder: NormalElementViewHolder, fieldState: FormFieldState, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = fieldState
    }

    constructor(holder: PhoneElementViewHolder, selection: PhoneElementSelection, kind: Int) : super(1) {
        this.`$t` = kind
        // Only kind 237 keeps the arguments in order; every other kind swaps them.
        if (237 - kind != 0) {
            // For kind 236, 237 - 236 = 1, so the PhoneElementSelection goes into l0 and the
            // holder into l1. Only kind 237 puts the holder first.
            l0 = selection
            l1 = holder
        } else {
            l0 = holder
            l1 = selection
        }
    }

    constructor(holder: SubPaymentMethodViewHolder, subPaymentHolder: SubPaymentHolder, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = subPaymentHolder
    }

    /**
     * Both arguments are BillInfoData, so argument order alone decides the slots. Nothing checks
     * that the two are different objects.
     */
    constructor(data: BillInfoData, otherData: BillInfoData, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = data
        l1 = otherData
    }

    constructor(data: BillInfoData, vm: SkuPanelAssemVM, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = data
        l1 = vm
    }

    /**
     * BillInfoResponse leads three overloads, with a BillInfoParam, an OrderSubmitRequestParam or
     * an Int? as the second argument. The response is in l0 in all of them.
     */
    constructor(response: BillInfoResponse, billInfoParam: BillInfoParam, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = response
        l1 = billInfoParam
    }

    constructor(response: BillInfoResponse, param: OrderSubmitRequestParam, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = response
        l1 = param
    }

    /**
     * The parameter is Int?, so the value is either null or an already boxed Integer, and l1
     * stores it unchanged. Code that reads l1 for this overload must allow for null.
     */
    constructor(response: BillInfoResponse, value: Int?, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = response
        l1 = value
    }

    constructor(info: BonusInfo, cell: SeaBonusCell, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = info
        l1 = cell
    }

    /**
     * ChangeInfo and OrderSubmitAssemViewModel both pair with an ObjectRef. In each case l1 holds
     * the caller's ObjectRef object itself.
     */
    constructor(info: ChangeInfo, objectRef: ObjectRef, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = info
        l1 = objectRef
    }

    constructor(info: MemberShipDisplayInfo, actions: MembershipActions, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = info
        l1 = actions
    }

    /**
     * The list reference itself is stored, not a copy. Later changes made through a mutable list
     * behind it are visible through l1.
     */
    constructor(fragment: USAggregationProductInfoAssemFragment, list: List<*>, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = fragment
        l1 = list
    }

    /**
     * As in the BillInfoResponse overload, the Int? argument may be null, and l1 then holds null.
     */
    constructor(model: MiniOspViewModel, value: Int?, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = value
    }

    /**
     * OrderSubmitAssemViewModel leads seven overloads, and l0 is always the model. The Fragment
     * overload accepts any androidx Fragment subclass. The Map overload accepts a HashMap as well
     * as any other Map.
     */
    constructor(model: OrderSubmitAssemViewModel, objectRef: ObjectRef, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = objectRef
    }

    constructor(model: OrderSubmitAssemViewModel, controller: PlaceOrderController, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = controller
    }

    constructor(model: OrderSubmitAssemViewModel, skuInfo: OrderSkuInfo, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = skuInfo
    }

    constructor(model: OrderSubmitAssemViewModel, fragment: Fragment, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = fragment
    }

    constructor(model: OrderSubmitAssemViewModel, info: PaymentInfo, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = info
    }

    constructor(model: OrderSubmitAssemViewModel, map: Map<*, *>, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = map
    }

    /**
     * As with the PaymentViewModel overload, the function is stored in l1 and is not called.
     */
    constructor(model: OrderSubmitAssemViewModel, function: Function1<*, *>, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = model
        l1 = function
    }

    constructor(holder: USCashierNormalElementVH, nameField: NameFieldValue, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = nameField
    }

    constructor(holder: USCashierNormalElementVH, fieldState: FormFieldState, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = fieldState
    }

    constructor(holder: USBANormalElementVH2, dto: ElementDTO, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = dto
    }

    /**
     * The holder goes to l0 and the RegionInputItem to l1, and the kind has no effect on the
     * order.
     */
    constructor(holder: USBARegionInputElementViewHolderV2, regionItem: RegionInputItem, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = holder
        l1 = regionItem
    }

    /**
     * The Feed goes to l0 and the ShopProductViewHolder to l1, whatever the kind.
     */
    constructor(feed: Feed, productHolder: ShopProductViewHolder, kind: Int) : super(1) {
        this.`$t` = kind
        l0 = feed
        l1 = productHolder
    }
}
