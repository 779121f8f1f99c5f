/*
 * Builds a one-argument function object that captures two references and an integer kind code,
 * with one constructor for each pair of argument types it is created with. Every constructor only
 * stores state: the pair goes into the mutable slots l0 and l1 and the kind into `$t`, and no
 * other work is done here. Which argument lands in which slot is fixed per constructor, and it
 * often differs from the parameter order. Two constructors also swap the slots depending on the
 * kind. Any code that reads l0 and l1 must therefore match both the kind and the constructor that
 * was used. Overloads differ only in their parameter types, so the static types of the arguments
 * at the call site choose the constructor and with it the slot layout.
 */
package kotlin.jvm.internal

import app.ui.ActionData
import app.ui.Address2
import app.ui.AddressCallback
import app.AddressListRef
import app.ui.BundleCallback2
import app.ui.BundleInfoCallbackC
import app.ui.BundleInfoCallbackD
import app.ui.CardFactory2
import app.ui.CellHost
import app.ui.CheckableView3
import app.ui.CombinedSkuInput
import app.ui.ContextCallback
import app.ui.IconCallback
import app.ui.IndexHolder2
import app.ui.JediReceiver
import app.LambdaBase
import app.ui.LatLng2
import app.ui.MapCallbackG
import app.ui.MapCallbackZp
import app.ui.ModelCallback
import app.ui.OrderLambdaCallback
import app.ui.PackStructCallback
import app.ui.PairCallbackP
import app.ui.PdpModelCallback
import app.ui.PdpShopCallback
import app.ui.PdpTabSelectorView
import app.ui.PdpTracker
import app.ui.PdpTracker2
import app.ui.PlusCouponViewHolder
import app.ui.PromotionCallback
import app.ui.PromotionEntranceHolderAlt
import app.ui.PromotionHolder
import app.ui.RecommendCallback
import app.ui.SeaPdpBodyAdapter
import app.ui.SkuPanelHost2
import app.ui.SkuPanelPresenter
import app.ui.TitleVO
import app.ui.ViewBinder5
import app.ui.ViewHolderCallback2
import app.ui.WaistBannerHolderCallback
import android.content.Context
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.model.message.ext.PromotionItem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.api.model.ScreenContent
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.list.strategy.AddressListAssem
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticAdapter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ViewAllLocation
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.sea.pudo.SeaPudoViewAllViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.MiniOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.sea.view.SeaOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.us.view.UsOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.header.TopBannerAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.OspAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.mainorder.USCombinedSkuMainOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.payment.USCombinedSkuExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.bonus.BonusInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeRichText
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.extrafee.PaymentExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust.HalfPageUserTrustCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.waistbanner.SeaPdpWaistBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.userright.UserRightFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.ProductRecommendViewMoreCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.ShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.UsSkuVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuProductLinkageReusedAssem
import ecommerce.checkout.UserTrustItemAdapter
import java.util.HashMap

// This part of the class holds its secondary constructors. Each one stores a kind code
// and two captured values for the lambda, then hands the arity to the superclass.
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Every constructor assigns l0, l1 and `$t`, so all three are set once construction ends,
     * though l0 and l1 may still hold null because every parameter is nullable and is stored
     * without a check. l0 and l1 stay writable afterwards, while `$t` is a val and keeps the kind
     * it was given.
     */
    var l0: Any?
    var l1: Any?
    val `$t`: Int

    /**
     * The first argument goes to l0 and the second to l1 here, which is the usual layout;
     * constructors that reverse it or pick the order at run time are noted where they appear.
     */
    constructor(callback: WaistBannerHolderCallback?, holder: SeaPdpWaistBannerViewHolder?, kind: Int) : super(1) {
        // No constructor checks the kind against its argument types, and any Int is accepted.
        // Pairing a kind with the right constructor is up to the caller.
        this.`$t` = kind
        this.l0 = callback
        this.l1 = holder
    }

    /**
     * ActionData is the first argument of four overloads, and each stores it in l0. The type held
     * in l1 (panel host, model callback, SKU view holder or reused assem) differs, so the kind is
     * what tells a reader which one to expect.
     */
    constructor(actionData: ActionData?, host: SkuPanelHost2?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = actionData
        this.l1 = host
    }

    constructor(actionData: ActionData?, callback: ModelCallback?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = actionData
        this.l1 = callback
    }

    constructor(actionData: ActionData?, skuViewHolder: UsSkuVH?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = actionData
        this.l1 = skuViewHolder
    }

    constructor(actionData: ActionData?, assem: SkuProductLinkageReusedAssem?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = actionData
        this.l1 = assem
    }

    /**
     * PdpTracker has six overloads that all keep the tracker in l0. A bare null literal as the
     * second argument matches several of them at once, such as PairCallbackP? and
     * ReviewItemStruct?, and will not compile, so callers must pass a typed value.
     */
    constructor(tracker: PdpTracker?, callback: PairCallbackP?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = callback
    }

    constructor(tracker: PdpTracker?, fragment: UserRightFragment?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = fragment
    }

    constructor(tracker: PdpTracker?, review: ReviewItemStruct?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = review
    }

    /**
     * This Any? overload catches any second argument that no more specific PdpTracker overload
     * matches. For example, a String ends up here and is stored unchanged in l1.
     */
    constructor(tracker: PdpTracker?, value: Any?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = value
    }

    /**
     * Kotlin picks the most specific parameter type, so an argument statically typed as HashMap
     * binds this overload, not the Map or Any? ones. The slot layout is the same either way.
     */
    constructor(tracker: PdpTracker?, map: HashMap<*, *>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = map
    }

    /**
     * A value typed as Map but not as HashMap, such as the result of mapOf, resolves here. l1 then
     * holds the reference itself, as Any?.
     */
    constructor(tracker: PdpTracker?, map: Map<*, *>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = map
    }

    /**
     * The PdpTracker2 overloads follow the PdpTracker ones with a smaller set of second-slot
     * types. The tracker sits in l0 in each.
     */
    constructor(tracker: PdpTracker2?, callback: BundleCallback2?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = callback
    }

    constructor(tracker: PdpTracker2?, holder: PromotionEntranceHolderAlt?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = holder
    }

    /**
     * PairCallbackP is paired with both tracker types. The first argument's static type,
     * PdpTracker or PdpTracker2, selects between this overload and the earlier one, and the slot
     * layout is the same.
     */
    constructor(tracker: PdpTracker2?, callback: PairCallbackP?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = callback
    }

    constructor(tracker: PdpTracker2?, map: Map<*, *>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = tracker
        this.l1 = map
    }

    constructor(presenter: SkuPanelPresenter?, view: View?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = presenter
        this.l1 = view
    }

    constructor(indexHolder: IndexHolder2?, widget: SeaPdpBodyWidget?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = indexHolder
        this.l1 = widget
    }

    /**
     * BundleInfo comes with two callback types. Both overloads put the callback in l0 and the
     * BundleInfo in l1, so the kind or the runtime type of l0 is what separates them later.
     */
    constructor(callback: BundleInfoCallbackC?, info: BundleInfo?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = info
    }

    constructor(callback: BundleInfoCallbackD?, info: BundleInfo?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = info
    }

    /**
     * PdpShopCallback sits in l0 in all three of its overloads, including the View one further
     * down, where it is the second argument.
     */
    constructor(callback: PdpShopCallback?, shop: ShopRecommendVO?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = shop
    }

    constructor(callback: PdpShopCallback?, fragment: PdpFragment?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = fragment
    }

    constructor(callback: OrderLambdaCallback?, adapter: UserTrustItemAdapter?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = adapter
    }

    /**
     * The map is kept in l1 as the given reference, so later changes to that HashMap are visible
     * through l1.
     */
    constructor(callback: MapCallbackG?, map: HashMap<*, *>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = map
    }

    constructor(callback: PackStructCallback?, pack: ProductPackStruct?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = pack
    }

    constructor(factory: CardFactory2?, adapter: SeaPdpBodyAdapter?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = factory
        this.l1 = adapter
    }

    constructor(callback: ContextCallback?, context: Context?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = context
    }

    constructor(callback: MapCallbackZp?, map: Map<*, *>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = map
    }

    constructor(callback: PdpModelCallback?, model: PdpViewModel?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = model
    }

    constructor(callback: IconCallback?, icon: Icon?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = icon
    }

    /**
     * l1 holds another function value. Its type is star-projected, so whoever reads it has to cast
     * it before invoking it.
     */
    constructor(selector: PdpTabSelectorView?, function: Function1<*, *>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = selector
        this.l1 = function
    }

    constructor(callback: RecommendCallback?, cell: ProductRecommendViewMoreCell?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = cell
    }

    /**
     * RecommendCallback occupies l0 here and in the overload above, and l1 holds either the
     * view-more cell or a Map.
     */
    constructor(callback: RecommendCallback?, map: Map<*, *>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = map
    }

    constructor(view: CheckableView3?, logistic: LogisticDTO?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = view
        this.l1 = logistic
    }

    constructor(latLng: LatLng2?, exceptionUX: ExceptionUX?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = latLng
        this.l1 = exceptionUX
    }

    /**
     * In all three Context overloads the arguments come in as (context, model), but the model is
     * stored in l0 and the Context in l1, the reverse of the argument order.
     */
    constructor(context: Context?, model: OrderSubmitAssemViewModel?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = context
    }

    constructor(context: Context?, model: SeaPdpViewModel?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = context
    }

    constructor(context: Context?, model: PdpViewModel?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = context
    }

    /**
     * The View overloads do not share one layout. The View sits in l0 for the binder, combined-SKU
     * fee cell, order-submit fragment, SeaPdpViewModel and PdpViewModel, and in l1 for
     * ViewHolderCallback2, PdpShopCallback and OrderSubmitAssemViewModel.
     */
    constructor(view: View?, binder: ViewBinder5?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = view
        this.l1 = binder
    }

    /**
     * Arguments arrive as (view, callback), yet the callback is stored in l0 and the View in l1.
     */
    constructor(view: View?, callback: ViewHolderCallback2?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = view
    }

    constructor(view: View?, callback: PdpShopCallback?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = view
    }

    constructor(view: View?, cell: USCombinedSkuExtraFeeCell?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = view
        this.l1 = cell
    }

    constructor(view: View?, fragment: OrderSubmitFragment?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = view
        this.l1 = fragment
    }

    /**
     * The model goes to l0 and the View to l1. This matches the OrderSubmitAssemViewModel Context
     * overload, where the model is also in l0.
     */
    constructor(view: View?, model: OrderSubmitAssemViewModel?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = view
    }

    /**
     * For SeaPdpViewModel, and for PdpViewModel just below, the View stays in l0 and the model in
     * l1. Their Context overloads do the opposite and keep the model in l0.
     */
    constructor(view: View?, model: SeaPdpViewModel?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = view
        this.l1 = model
    }

    constructor(view: View?, model: PdpViewModel?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = view
        this.l1 = model
    }

    /**
     * PlatformDiscountsCell is in l1 here, behind the CompoundButton, but in l0 in its HashMap
     * overload further down.
     */
    constructor(button: CompoundButton?, cell: PlatformDiscountsCell?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = button
        this.l1 = cell
    }

    constructor(recyclerView: RecyclerView?, holder: PlusCouponViewHolder?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = recyclerView
        this.l1 = holder
    }

    /**
     * Arguments arrive as (item, callback), but the PromotionCallback is stored in l0 and the
     * PromotionItem in l1.
     */
    constructor(item: PromotionItem?, callback: PromotionCallback?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = callback
        this.l1 = item
    }

    /**
     * TuxTextView is the first argument of three overloads and is kept in l0 in each. l1 takes a
     * promotion holder, a user-trust cell or a selling-point label.
     */
    constructor(textView: TuxTextView?, holder: PromotionHolder?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = textView
        this.l1 = holder
    }

    constructor(textView: TuxTextView?, cell: HalfPageUserTrustCell?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = textView
        this.l1 = cell
    }

    constructor(textView: TuxTextView?, label: SellingPointLabel?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = textView
        this.l1 = label
    }

    /**
     * l1 holds a no-argument function value that is star-projected and typed only as Function0.
     */
    constructor(content: DialogContent?, function: Function0<*>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = content
        this.l1 = function
    }

    constructor(content: ScreenContent?, fragment: OrderSubmitFragment?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = content
        this.l1 = fragment
    }

    constructor(address: Address?, callback: AddressCallback?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = address
        this.l1 = callback
    }

    /**
     * l1 is typed exactly as AwS519S0100000_16_I1 here, unlike the Function1 and Function0
     * overloads, which take any function of that arity.
     */
    constructor(model: AddressListAssemViewModel?, function: AwS519S0100000_16_I1?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = function
    }

    constructor(assem: AddressListAssem?, ref: AddressListRef?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = ref
    }

    /**
     * The list reference is stored as given. A null or empty list is kept as it is, because
     * nothing here inspects it.
     */
    constructor(fragment: AddressSelectFragment?, list: List<*>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = fragment
        this.l1 = list
    }

    /**
     * For this overload the slot layout depends on the kind passed in, so reading code has to
     * apply the same test.
     */
    constructor(holder: LogisticAdapter.LogisticViewHolder?, dto: LogisticDTO?, kind: Int) : super(1) {
        this.`$t` = kind
        // The subtraction is zero only for kind 41, which takes the else branch: with 41 the
        // LogisticDTO goes to l0 and the view holder to l1. Any other kind, for example 40 (41 -
        // 40 = 1), stores the holder in l0 and the DTO in l1.
        if (41 - kind != 0) {
            this.l0 = holder
            this.l1 = dto
        } else {
            this.l0 = dto
            this.l1 = holder
        }
    }

    /**
     * LogisticSelectFragment has three overloads, and each keeps the fragment in l0. The second
     * argument's static type (JediReceiver, LogisticDTO or List) picks which one runs.
     */
    constructor(fragment: LogisticSelectFragment?, receiver: JediReceiver?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = fragment
        this.l1 = receiver
    }

    constructor(fragment: LogisticSelectFragment?, dto: LogisticDTO?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = fragment
        this.l1 = dto
    }

    constructor(fragment: LogisticSelectFragment?, list: List<*>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = fragment
        this.l1 = list
    }

    /**
     * The LogisticDTO leads here with the panel state in l1, while in the CheckableView3 overload
     * it is the second value.
     */
    constructor(dto: LogisticDTO?, state: DeliveryPanelState?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = dto
        this.l1 = state
    }

    constructor(holder: SeaPudoViewAllViewHolder?, location: ViewAllLocation?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = holder
        this.l1 = location
    }

    /**
     * This is the one constructor with three values besides the kind. l0 gets the view model and
     * l1 gets the Parcelable, which is the third argument.
     */
    constructor(model: DeliveryPanelViewModel?, context: Context?, parcelable: Parcelable?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = parcelable
    }

    constructor(fragment: CpfEditFragment?, view: View?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = fragment
        this.l1 = view
    }

    constructor(widget: MiniOspBottomWidget?, view: View?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = widget
        this.l1 = view
    }

    /**
     * Both slots hold view models here: OspBottomViewModel in l0 and OrderSubmitAssemViewModel in
     * l1.
     */
    constructor(model: OspBottomViewModel?, orderModel: OrderSubmitAssemViewModel?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = orderModel
    }

    /**
     * TitleVO is paired with two bottom-widget types. In this overload and the next one, the
     * widget is in l0 and the title in l1.
     */
    constructor(widget: SeaOspBottomWidget?, title: TitleVO?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = widget
        this.l1 = title
    }

    constructor(widget: UsOspBottomWidget?, title: TitleVO?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = widget
        this.l1 = title
    }

    constructor(assem: TopBannerAssem?, announcement: Announcement?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = announcement
    }

    /**
     * OspAddressCell keeps the cell in l0 in both of its overloads, and l1 holds either an
     * Address2 or an IdentityInfo.
     */
    constructor(cell: OspAddressCell?, address: Address2?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = address
    }

    constructor(cell: OspAddressCell?, identity: IdentityInfo?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = identity
    }

    /**
     * USCombinedSkuMainOrderCell stays in l0 whether the second argument is a CombinedSkuInput or
     * a Fragment.
     */
    constructor(cell: USCombinedSkuMainOrderCell?, input: CombinedSkuInput?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = input
    }

    constructor(cell: USCombinedSkuMainOrderCell?, fragment: Fragment?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = fragment
    }

    constructor(cell: PlatformDiscountsCell?, map: HashMap<*, *>?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = map
    }

    constructor(cell: BonusInfoCell?, info: BonusInfo?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = info
    }

    constructor(text: ExtraFeeRichText?, cell: PaymentExtraFeeCell?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = text
        this.l1 = cell
    }

    /**
     * MiniOspPaymentInfoCell2 has two overloads. The one with a PaymentMethod below always keeps
     * the cell in l0, but this CellHost one chooses the order from the kind.
     */
    constructor(cell: MiniOspPaymentInfoCell2?, host: CellHost?, kind: Int) : super(1) {
        this.`$t` = kind
        // The cell takes l0 only for kinds 54 and 56. Any other kind, such as 55, puts the
        // CellHost in l0 and the cell in l1, so a new kind for this overload has to be placed on
        // the correct side of this test.
        if (54 == kind || 56 == kind) {
            this.l0 = cell
            this.l1 = host
        } else {
            this.l0 = host
            this.l1 = cell
        }
    }

    constructor(cell: MiniOspPaymentInfoCell2?, method: PaymentMethod?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = method
    }

    /**
     * The PaymentMethod sits in l1 behind either cell type. The first argument's static type,
     * MiniOspPaymentInfoCell2 or PaymentInfoCell2, decides between this overload and the one
     * above.
     */
    constructor(cell: PaymentInfoCell2?, method: PaymentMethod?, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = method
    }
}
