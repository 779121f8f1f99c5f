/*
 * Bundles two captured objects and an integer kind into one function object. There is one
 * constructor for each pairing of captured types, so callers choose an overload by the static
 * types of the two objects they hold. Every constructor stores kind unchanged and writes both
 * objects into capturedFirst and capturedSecond. Most keep argument order. Three always swap it,
 * and three choose the order by kind, so anyone reading the fields must know which constructor and
 * which kind built the instance. Kind is fixed once set, while both captured fields stay
 * reassignable.
 */
package kotlin.jvm.internal

import app.ui.ActionButton2
import app.ui.AddressContextBinder
import app.ui.AddressHolder
import app.ui.AddressListCallback
import app.ui.AddressPanelState
import app.ui.Address2
import app.ui.AggregationOrderInfo
import app.ui.BannerHolder2
import app.ui.BannerInfo2
import app.ui.BannerPagerAdapter
import app.ui.BillGroup
import app.ui.BillModel
import app.ui.BillRow
import app.ui.BindCardStatus
import app.ui.BackupPaymentHost
import app.ui.BitmapDrawableHolder
import app.BooleanRef
import app.ui.ButtonSizeInfo
import app.ui.CellHost
import app.ui.CheckoutContext3
import app.ui.CheckoutInfo
import app.ui.CounterAction
import app.ui.DeliveryBindingRunner
import app.ui.ExceptionUxHandler
import app.ui.ExpressionAreaItem
import app.ui.FeePromotionHost
import app.HostActivity
import app.ui.InstallmentEntry
import app.ui.InstallmentPaymentHolder
import app.ui.InstallmentSelection
import app.ui.JediReceiver
import app.LambdaBase
import app.ui.LogisticAreaHolder
import app.ui.LogisticMxParamsBuilder
import app.ui.LogisticParamsBuilder
import app.ui.LogisticsPanelBinder
import app.ui.LogisticsSelector
import app.ui.MapHolder3
import app.ObjectRef
import app.ui.OrderSubmitBinder2
import app.ui.OrderSubmitBottomCell
import app.ui.OrderSubmitSkuAdapter
import app.ui.OrderSubmitState
import app.ui.ParamsHolder4
import app.ui.PartialAuthPaymentController
import app.ui.PayHelper
import app.ui.PaymentSelectionHandler
import app.ui.PaymentSelectionState3
import app.ui.PdpEventHandler
import app.ui.PdpLogisticHolder
import app.ui.PricingResult
import app.ui.PromotionHolder
import app.ui.QuantityLimit
import app.ui.RefundableSampleCollector
import app.ui.ReturnPolicyState
import app.ui.SaveElementBinder
import app.ui.SeaSkuPanelContract
import app.ui.SkuInfo2
import app.ui.SkuPanelBase
import app.ui.SkuPanelContract
import app.ui.SkuScrollListener
import app.ui.SummaryInfo3
import app.ui.SummaryPanelStatus
import app.ui.SwitchView
import app.ui.ValueHolder9
import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.list.strategy.AddressListAssem
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.ShipToBarHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel.AggregateLogisticCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel.AggregateLogisticMXCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USCombineAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.address.USHalfAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.BankViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.InstallmentInfosViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.NewPayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoPreBindVerifyData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.form.PaymentMethodFormViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.InstallmentPlanBriefElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.cashier.USSaveElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.logisticis.UsShippingVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.returnpolicy.UsReturnPolicyVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import java.util.HashMap
import java.util.List
import java.util.Map
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Function1<Any?, Any?> implementation that captures 2 values.
 */
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Set once by every constructor from its last argument and never changed afterwards. Several
     * constructors share identical parameter types, so this is the only stored value that tells
     * such instances apart. For the CellHost/PaymentInfoCell2, CellHost/PaymentMethod and
     * FeePromotionHost/USPaymentInfoCell constructors it also decides which argument lands in
     * which captured field.
     */
    @JvmField
    val kind: Int
    @JvmField
    var capturedFirst: Any? = null
    /**
     * Mirrors capturedFirst: usually the constructor's second argument, but the first argument
     * wherever a constructor swaps order. Neither field is ever cleared here, so the instance
     * keeps both objects reachable for as long as the instance itself is referenced.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * The reference pattern for most constructors below: kind is copied, the first argument goes
     * to capturedFirst and the second to capturedSecond, with no check on either. Every
     * constructor passes the same 1 to LambdaBase whatever the kind.
     */
    constructor(capturedFirst: HostActivity, capturedSecond: SeaSkuPanelViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Shares HostActivity as its first type with the constructor above, so overload choice rests
     * on whether the second argument is statically a SeaSkuPanelViewModel or a Function0. The star
     * projection accepts a zero-argument function of any return type; once stored as Any?, that
     * return type is no longer known.
     */
    constructor(capturedFirst: HostActivity, capturedSecond: Function0<*>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * First of five constructors that all take an ObjectRef first and differ only in the second
     * type, which alone selects the overload. The ObjectRef holder object itself is stored, not a
     * value read out of it at construction time.
     */
    constructor(capturedFirst: ObjectRef, capturedSecond: AddressListCallback, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Same ObjectRef-first shape; order is kept, so capturedSecond holds the ShipToBarHolder.
     */
    constructor(capturedFirst: ObjectRef, capturedSecond: ShipToBarHolder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Same ObjectRef-first shape with a CpfEditFragment second, stored in argument order.
     */
    constructor(capturedFirst: ObjectRef, capturedSecond: CpfEditFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Same ObjectRef-first shape with an AddressIdentityEditFragment second, stored in argument
     * order.
     */
    constructor(capturedFirst: ObjectRef, capturedSecond: AddressIdentityEditFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Last ObjectRef-first overload. USHalfPageOrderSummaryFragment is also the second type of the
     * BillModel constructor further down, so the field positions of a given type depend on which
     * constructor ran.
     */
    constructor(capturedFirst: ObjectRef, capturedSecond: USHalfPageOrderSummaryFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * First of seven constructors taking a BooleanRef first. This one pairs two holder objects,
     * BooleanRef then ObjectRef, and keeps that order. Both holders are stored as objects, not as
     * the values they contain.
     */
    constructor(capturedFirst: BooleanRef, capturedSecond: ObjectRef, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BooleanRef paired with a PayHelper, in argument order.
     */
    constructor(capturedFirst: BooleanRef, capturedSecond: PayHelper, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BooleanRef paired with a PdpEventHandler, in argument order.
     */
    constructor(capturedFirst: BooleanRef, capturedSecond: PdpEventHandler, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BooleanRef paired with a SwitchView, in argument order.
     */
    constructor(capturedFirst: BooleanRef, capturedSecond: SwitchView, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BooleanRef paired with a SeaPdpViewModel. Resolution against the next overload depends only
     * on which view model type the caller statically holds.
     */
    constructor(capturedFirst: BooleanRef, capturedSecond: SeaPdpViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BooleanRef paired with a PdpViewModel. PdpViewModel also appears with ReturnPolicyState
     * further down, again as the second value.
     */
    constructor(capturedFirst: BooleanRef, capturedSecond: PdpViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Map here is java.util.Map because of the explicit import, star-projected so any key and
     * value types are accepted. The map reference is assigned directly and not copied, so later
     * changes made through that same map are seen by anything reading capturedSecond.
     */
    constructor(capturedFirst: BooleanRef, capturedSecond: Map<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * JediReceiver first and AddressEditFragment second, stored in argument order.
     */
    constructor(capturedFirst: JediReceiver, capturedSecond: AddressEditFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * ActionButton2 first and ButtonSizeInfo second, stored in argument order.
     */
    constructor(capturedFirst: ActionButton2, capturedSecond: ButtonSizeInfo, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * PricingResult first and PaymentViewModel second, stored in argument order.
     */
    constructor(capturedFirst: PricingResult, capturedSecond: PaymentViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Context is also the second type of the AddressContextBinder constructor, so a Context always
     * ends up in capturedSecond; the first argument decides the overload.
     */
    constructor(capturedFirst: ExceptionUxHandler, capturedSecond: Context, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * DeliveryBindingRunner has two overloads. This one takes any one-argument function through
     * the star-projected Function1, whose parameter and result types are no longer known once
     * stored.
     */
    constructor(capturedFirst: DeliveryBindingRunner, capturedSecond: Function1<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * The other DeliveryBindingRunner overload, chosen when the second argument's static type is
     * AwS96S0400000_16_I1. Fields are filled in argument order.
     */
    constructor(capturedFirst: DeliveryBindingRunner, capturedSecond: AwS96S0400000_16_I1, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * PaymentSelectionHandler paired with PaymentSelectionState3. The next constructor shares the
     * same first type and differs only in the second.
     */
    constructor(capturedFirst: PaymentSelectionHandler, capturedSecond: PaymentSelectionState3, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * PaymentSelectionHandler paired with NewPayInfo, in argument order.
     */
    constructor(capturedFirst: PaymentSelectionHandler, capturedSecond: NewPayInfo, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * PartialAuthPaymentController first and PaymentMethodsData second, in argument order.
     */
    constructor(capturedFirst: PartialAuthPaymentController, capturedSecond: PaymentMethodsData, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * OrderSubmitAssemViewModel is the second type here and in five more constructors
     * (OrderSubmitBottomCell, CheckoutContext3, BillGroup, BannerInfo2, BannerHolder2). It always
     * lands in capturedSecond, and the first argument's type picks the overload.
     */
    constructor(capturedFirst: OrderSubmitBinder2, capturedSecond: OrderSubmitAssemViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * LogisticsPanelBinder first and OrderSubmitState second, in argument order.
     */
    constructor(capturedFirst: LogisticsPanelBinder, capturedSecond: OrderSubmitState, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * OrderSubmitBottomCell with OrderSubmitAssemViewModel, in argument order.
     */
    constructor(capturedFirst: OrderSubmitBottomCell, capturedSecond: OrderSubmitAssemViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * InstallmentPaymentHolder first and InstallmentPlanBriefElementViewHolder second, in argument
     * order.
     */
    constructor(capturedFirst: InstallmentPaymentHolder, capturedSecond: InstallmentPlanBriefElementViewHolder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * SaveElementBinder first and USSaveElementViewHolder second, in argument order.
     */
    constructor(capturedFirst: SaveElementBinder, capturedSecond: USSaveElementViewHolder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Swaps order for every kind: capturedFirst receives the PipoPreBindVerifyData and
     * capturedSecond the BindCardStatus, despite the parameter names. Code reading these fields
     * must expect the data object first.
     */
    constructor(capturedFirst: BindCardStatus, capturedSecond: PipoPreBindVerifyData, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedSecond
        this.capturedSecond = capturedFirst
    }

    /**
     * BackupPaymentHost has two overloads told apart by the second type. This one takes an
     * AwS19S0600000_16_I1, stored in argument order.
     */
    constructor(capturedFirst: BackupPaymentHost, capturedSecond: AwS19S0600000_16_I1, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * The other BackupPaymentHost overload, with an AwS4S0700000_16_I1 second, stored in argument
     * order.
     */
    constructor(capturedFirst: BackupPaymentHost, capturedSecond: AwS4S0700000_16_I1, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * SummaryPanelStatus first and PaymentFragment second, in argument order.
     */
    constructor(capturedFirst: SummaryPanelStatus, capturedSecond: PaymentFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Both parameters are CellHost, so the runtime types of the two fields cannot tell them apart;
     * only argument order at the call site decides which host is capturedFirst.
     */
    constructor(capturedFirst: CellHost, capturedSecond: CellHost, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Order depends on kind. For kinds 178, 182, 185, 188, 191, 192, 194 and 195 the CellHost goes
     * to capturedFirst. Any other kind swaps them, including unlisted values between them such as
     * 180, or 0. A new kind used with this overload therefore swaps by default unless it is added
     * to the list.
     */
    constructor(capturedFirst: CellHost, capturedSecond: PaymentInfoCell2, kind: Int) : super(1) {
        this.kind = kind
        when (kind) {
                // Example: kind 191 keeps order, so capturedFirst is the CellHost and
                // capturedSecond the PaymentInfoCell2.
                178, 182, 185, 188, 191, 192, 194, 195 -> {
                    this.capturedFirst = capturedFirst
                    this.capturedSecond = capturedSecond
                }
                else -> {
                    // Reached by every unlisted kind, for example 183: capturedFirst becomes the
                    // PaymentInfoCell2 and capturedSecond the CellHost.
                    this.capturedFirst = capturedSecond
                    this.capturedSecond = capturedFirst
                }
            }
    }

    /**
     * CellHost with ElementDTO, always in argument order whatever the kind.
     */
    constructor(capturedFirst: CellHost, capturedSecond: ElementDTO, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * The opposite default to the PaymentInfoCell2 overload: only kinds 179 and 193 swap, and
     * every other kind keeps order. Example: kind 179 puts the PaymentMethod in capturedFirst,
     * while kind 178 leaves the CellHost there.
     */
    constructor(capturedFirst: CellHost, capturedSecond: PaymentMethod, kind: Int) : super(1) {
        this.kind = kind
        when (kind) {
                179, 193 -> {
                    this.capturedFirst = capturedSecond
                    this.capturedSecond = capturedFirst
                }
                else -> {
                    this.capturedFirst = capturedFirst
                    this.capturedSecond = capturedSecond
                }
            }
    }

    /**
     * Kinds 66, 67, 69 and 71 keep argument order, and every other kind swaps. Kinds 68 and 70
     * also swap even though they fall between listed values, so capturedFirst then holds the
     * USPaymentInfoCell and capturedSecond the FeePromotionHost.
     */
    constructor(capturedFirst: FeePromotionHost, capturedSecond: USPaymentInfoCell, kind: Int) : super(1) {
        this.kind = kind
        when (kind) {
                66, 67, 69, 71 -> {
                    this.capturedFirst = capturedFirst
                    this.capturedSecond = capturedSecond
                }
                else -> {
                    this.capturedFirst = capturedSecond
                    this.capturedSecond = capturedFirst
                }
            }
    }

    /**
     * InstallmentSelection first and BankInstallmentViewModel second, in argument order.
     */
    constructor(capturedFirst: InstallmentSelection, capturedSecond: BankInstallmentViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * InstallmentEntry first and InstallmentInfosViewHolder second, in argument order.
     */
    constructor(capturedFirst: InstallmentEntry, capturedSecond: InstallmentInfosViewHolder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * PromotionHolder first and BankViewHolder second, in argument order.
     */
    constructor(capturedFirst: PromotionHolder, capturedSecond: BankViewHolder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BillModel has two overloads differing only in second type: this cell and, next, a fragment.
     */
    constructor(capturedFirst: BillModel, capturedSecond: USHalfPageOrderSummaryCell, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BillModel with USHalfPageOrderSummaryFragment, in argument order.
     */
    constructor(capturedFirst: BillModel, capturedSecond: USHalfPageOrderSummaryFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * First of three CheckoutContext3 overloads. The CheckoutContext3 is always capturedFirst, and
     * the second type alone picks the constructor.
     */
    constructor(capturedFirst: CheckoutContext3, capturedSecond: CheckoutInfo, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * CheckoutContext3 with PaymentMethodFormViewModel, in argument order.
     */
    constructor(capturedFirst: CheckoutContext3, capturedSecond: PaymentMethodFormViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * CheckoutContext3 with OrderSubmitAssemViewModel, in argument order.
     */
    constructor(capturedFirst: CheckoutContext3, capturedSecond: OrderSubmitAssemViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * The list is java.util.List through the explicit import, star-projected, and stored by
     * reference without copying.
     */
    constructor(capturedFirst: LogisticsSelector, capturedSecond: List<*>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * First of three AggregationOrderInfo overloads differing only in the cell type placed in
     * capturedSecond.
     */
    constructor(capturedFirst: AggregationOrderInfo, capturedSecond: USAggregationOrderCell, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * AggregationOrderInfo with USCombineAggregationOrderCell, in argument order.
     */
    constructor(capturedFirst: AggregationOrderInfo, capturedSecond: USCombineAggregationOrderCell, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * AggregationOrderInfo with USAggregationOrderSingleSkuCell, in argument order.
     */
    constructor(capturedFirst: AggregationOrderInfo, capturedSecond: USAggregationOrderSingleSkuCell, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BillGroup with OrderSubmitAssemViewModel, in argument order.
     */
    constructor(capturedFirst: BillGroup, capturedSecond: OrderSubmitAssemViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * CounterAction with SeaOneStepOrderSubmitFragment. That fragment type is also paired with
     * ValueHolder9 below.
     */
    constructor(capturedFirst: CounterAction, capturedSecond: SeaOneStepOrderSubmitFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * SkuInfo2 is stored in capturedFirst here but in capturedSecond by the OrderSubmitSkuAdapter
     * constructor, so its position depends on the overload. The HashMap is stored by reference.
     */
    constructor(capturedFirst: SkuInfo2, capturedSecond: HashMap<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Second java.util.List overload; the first argument distinguishes it from the
     * LogisticsSelector one.
     */
    constructor(capturedFirst: RefundableSampleCollector, capturedSecond: List<*>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BannerPagerAdapter first and UserRightDetail second, in argument order.
     */
    constructor(capturedFirst: BannerPagerAdapter, capturedSecond: UserRightDetail, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * ValueHolder9 has two overloads, told apart by which order-submit fragment type comes second.
     */
    constructor(capturedFirst: ValueHolder9, capturedSecond: CombinedSkuOrderSubmitFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * ValueHolder9 with SeaOneStepOrderSubmitFragment, in argument order.
     */
    constructor(capturedFirst: ValueHolder9, capturedSecond: SeaOneStepOrderSubmitFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Address2 first and USHalfAddressCell second, in argument order.
     */
    constructor(capturedFirst: Address2, capturedSecond: USHalfAddressCell, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BannerInfo2 with OrderSubmitAssemViewModel, in argument order.
     */
    constructor(capturedFirst: BannerInfo2, capturedSecond: OrderSubmitAssemViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * First of three BillRow overloads; the BillRow is always capturedFirst.
     */
    constructor(capturedFirst: BillRow, capturedSecond: MapHolder3, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BillRow with SummaryInfo3, in argument order.
     */
    constructor(capturedFirst: BillRow, capturedSecond: SummaryInfo3, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BillRow with SummaryCell, in argument order.
     */
    constructor(capturedFirst: BillRow, capturedSecond: SummaryCell, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * First of four LogisticAreaHolder overloads. Two take parameter builders and two take cells,
     * all stored in argument order.
     */
    constructor(capturedFirst: LogisticAreaHolder, capturedSecond: LogisticParamsBuilder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * LogisticAreaHolder with LogisticMxParamsBuilder.
     */
    constructor(capturedFirst: LogisticAreaHolder, capturedSecond: LogisticMxParamsBuilder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * LogisticAreaHolder with AggregateLogisticCell.
     */
    constructor(capturedFirst: LogisticAreaHolder, capturedSecond: AggregateLogisticCell, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * LogisticAreaHolder with AggregateLogisticMXCell.
     */
    constructor(capturedFirst: LogisticAreaHolder, capturedSecond: AggregateLogisticMXCell, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BannerHolder2 with OrderSubmitAssemViewModel, in argument order.
     */
    constructor(capturedFirst: BannerHolder2, capturedSecond: OrderSubmitAssemViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * The adapter goes to capturedFirst and the SkuInfo2 to capturedSecond, the reverse position
     * from the SkuInfo2/HashMap overload.
     */
    constructor(capturedFirst: OrderSubmitSkuAdapter, capturedSecond: SkuInfo2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * ExpressionAreaItem first and DeliveryPanelViewModel second, in argument order.
     */
    constructor(capturedFirst: ExpressionAreaItem, capturedSecond: DeliveryPanelViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * ReturnPolicyState has two overloads, a view holder here and a view model next, always as the
     * second value.
     */
    constructor(capturedFirst: ReturnPolicyState, capturedSecond: UsReturnPolicyVH, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * ReturnPolicyState with PdpViewModel, in argument order.
     */
    constructor(capturedFirst: ReturnPolicyState, capturedSecond: PdpViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * PdpLogisticHolder first and UsShippingVH second, in argument order.
     */
    constructor(capturedFirst: PdpLogisticHolder, capturedSecond: UsShippingVH, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * AddressHolder with an Address, in argument order. The following overload differs only by
     * second type.
     */
    constructor(capturedFirst: AddressHolder, capturedSecond: Address, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * AddressHolder with AwS519S0100000_16_I1, in argument order.
     */
    constructor(capturedFirst: AddressHolder, capturedSecond: AwS519S0100000_16_I1, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * AddressContextBinder with a Context, which ends up in capturedSecond as in the
     * ExceptionUxHandler overload.
     */
    constructor(capturedFirst: AddressContextBinder, capturedSecond: Context, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * AddressPanelState first and AddressListAssem second, in argument order.
     */
    constructor(capturedFirst: AddressPanelState, capturedSecond: AddressListAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * BitmapDrawableHolder with a LevelListDrawable, stored by reference.
     */
    constructor(capturedFirst: BitmapDrawableHolder, capturedSecond: LevelListDrawable, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Third java.util.Map overload, stored by reference; the ParamsHolder4 first argument
     * distinguishes it from the BooleanRef one.
     */
    constructor(capturedFirst: ParamsHolder4, capturedSecond: Map<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * SkuPanelBase first and the View second, in argument order.
     */
    constructor(capturedFirst: SkuPanelBase, capturedSecond: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Swaps order for every kind: capturedFirst gets the QuantityLimit and capturedSecond the
     * SkuPanelContract.
     */
    constructor(capturedFirst: SkuPanelContract, capturedSecond: QuantityLimit, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedSecond
        this.capturedSecond = capturedFirst
    }

    /**
     * Swaps the same way as the SkuPanelContract overload, so for both overloads capturedFirst
     * holds a QuantityLimit whichever contract was passed.
     */
    constructor(capturedFirst: SeaSkuPanelContract, capturedSecond: QuantityLimit, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedSecond
        this.capturedSecond = capturedFirst
    }

    /**
     * SkuScrollListener first and RecyclerView second, in argument order. This is the same plain
     * pattern as most constructors above.
     */
    constructor(capturedFirst: SkuScrollListener, capturedSecond: RecyclerView, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }
}
