/*
 * Packs two captured references and an integer kind into one Function1 object, so that many
 * different one-argument callbacks over pairs of views, widgets, view models and data types can
 * share a single class. Every constructor does the same three things. It passes 1 to LambdaBase,
 * matching the single parameter of Function1, records the kind in `$t`, and stores its two
 * arguments in the untyped slots l0 and l1. Because both slots are Any?, code that reads them has
 * to rely on `$t` to know which types they hold and cast them back. The first argument goes to l0
 * in every constructor except two, and one of those two decides the order from the kind.
 */
package kotlin.jvm.internal

import X.LambdaBase
import X.BooleanRef
import X.ComponentController
import X.OrderSubmitController
import X.ComponentHolderB
import X.PriceData
import X.SkuPanelBase
import X.StockInfo
import X.PriceDisplayModel
import X.IndexOffsetHolder
import X.WaistBannerInfo
import X.PdpTracker
import X.PurchaseInfoView
import X.IdFlagPair
import X.SkuTagHolder
import X.OverlayContainer
import X.GlideDirection
import X.UserRightDetailHost
import X.ReviewCallback
import X.BodyCallback
import X.ConfirmButtonView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LiveInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendFeedData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecondaryButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.PdpReviewHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.SeaPdpReviewGalleryViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.SeaPdpReviewHeadViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaOfficialShopProfileVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaOfficialShopProfileVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3.SeaProductSelectUserRightVOV3
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3.SeaUserRightViewHolderV3
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.waistbanner.SeaPdpWaistBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBottomNavBarWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.returnpolicies.ReturnPoliciesFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.userright.UserRightFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.UsHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc.ProductActionCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productinterlink.ProductInterlinkItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productinterlink.ProductInterlinkModuleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.PdpProductRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.ProductRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponentCard
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.PdpShopPhaseTwoRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.PdpShopRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.ShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.Prop
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuPropValueSelectionAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.bottom.UsPdpBottomNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuBodyReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPurchaseMethodReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuSpecSelectionBasePowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaSkuPanelWaistBanner
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SeaSkuPanelHeaderWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelCounterWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelPaymentModuleWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelPurchaseMethodWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.SeaSkuPanelTopOutsideWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssemFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.VoucherData
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.USLogisticVH

// Holds two captured values and the kind code that selects the lambda body.
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any> {
    @JvmField
    val `$t`: Int
    /**
     * Both slots are mutable public fields typed Any?, so nothing enforces the types a constructor
     * stored, and a later write can replace either value. Every constructor parameter is nullable,
     * so either slot may be null right after construction.
     */
    @JvmField
    var l0: Any?
    @JvmField
    var l1: Any?

    constructor(info: LiveInfo?, sellerInfo: SellerInfo?, kind: Int) : super(1) {
        // The kind is stored as given with no range check, so any Int, including zero or a
        // negative value, is accepted.
        `$t` = kind
        // This is the default layout: first argument in l0, second in l1. Later constructors
        // follow it unless their own comment says otherwise.
        l0 = info
        l1 = sellerInfo
    }

    /**
     * Overloads differ only by parameter types, so a call such as (null, null, 5) cannot be
     * resolved in Kotlin without casts. Typed nullable variables, such as a RecommendFeedData? and
     * a Map?, select this constructor.
     */
    constructor(data: RecommendFeedData?, map: Map<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = data
        l1 = map
    }

    /**
     * No check ties the pair to the kind, so a UserRight and a ReturnPoliciesFragment are stored
     * exactly as passed, whatever kind comes with them.
     */
    constructor(right: UserRight?, fragment: ReturnPoliciesFragment?, kind: Int) : super(1) {
        `$t` = kind
        l0 = right
        l1 = fragment
    }

    constructor(detail: UserRightDetail?, priceData: PriceData?, kind: Int) : super(1) {
        `$t` = kind
        l0 = detail
        l1 = priceData
    }

    /**
     * ReviewCallback is also the second type of the SeaPdpReviewHeadViewHolderV2 overload below.
     * The holder type chooses between the two, and l1 holds the callback in both.
     */
    constructor(holder: PdpReviewHeadViewHolder?, callback: ReviewCallback?, kind: Int) : super(1) {
        `$t` = kind
        l0 = holder
        l1 = callback
    }

    /**
     * Here l1 receives an Android ViewGroup rather than a data object, so readers of this pairing
     * cast l1 to a view container.
     */
    constructor(holder: SeaPdpReviewGalleryViewHolder?, group: ViewGroup?, kind: Int) : super(1) {
        `$t` = kind
        l0 = holder
        l1 = group
    }

    constructor(holder: SeaPdpReviewHeadViewHolderV2?, callback: ReviewCallback?, kind: Int) : super(1) {
        `$t` = kind
        l0 = holder
        l1 = callback
    }

    /**
     * The view holder is placed in l0 and its view object in l1, the reverse of the
     * ProductInterlink pairing further down.
     */
    constructor(vh: SeaOfficialShopProfileVH?, vo: SeaOfficialShopProfileVO?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vh
        l1 = vo
    }

    /**
     * l1 holds an OverlayContainer paired with the SKC view holder in l0.
     */
    constructor(vh: SeaPdpSkcVH?, container: OverlayContainer?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vh
        l1 = container
    }

    /**
     * SeaProductSelectUserRightVOV3 lands in l0 here but in l1 in the next constructor, so which
     * slot holds it depends on the overload that built the object.
     */
    constructor(vo: SeaProductSelectUserRightVOV3?, detailHost: UserRightDetailHost?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vo
        l1 = detailHost
    }

    constructor(holder: SeaUserRightViewHolderV3?, vo: SeaProductSelectUserRightVOV3?, kind: Int) : super(1) {
        `$t` = kind
        l0 = holder
        l1 = vo
    }

    /**
     * The waist-banner holder goes to l0 and the tracker to l1.
     */
    constructor(holder: SeaPdpWaistBannerViewHolder?, tracker: PdpTracker?, kind: Int) : super(1) {
        `$t` = kind
        l0 = holder
        l1 = tracker
    }

    /**
     * l0 holds the fragment and l1 its ComponentController.
     */
    constructor(fragment: SeaPdpFragment?, controller: ComponentController?, kind: Int) : super(1) {
        `$t` = kind
        l0 = fragment
        l1 = controller
    }

    /**
     * The next constructor also takes a SeaPdpViewModel first. Only the second type,
     * ProductPackStruct here and AddToCartButton there, picks the overload, and the model ends up
     * in l0 in both.
     */
    constructor(model: SeaPdpViewModel?, struct: ProductPackStruct?, kind: Int) : super(1) {
        `$t` = kind
        l0 = model
        l1 = struct
    }

    constructor(model: SeaPdpViewModel?, button: AddToCartButton?, kind: Int) : super(1) {
        `$t` = kind
        l0 = model
        l1 = button
    }

    /**
     * Three overloads start with SeaPdpBodyWidget. A BooleanRef, SkuTagHolder or BodyCallback as
     * the second argument selects among them, and the widget is always stored in l0.
     */
    constructor(widget: SeaPdpBodyWidget?, booleanRef: BooleanRef?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = booleanRef
    }

    constructor(widget: SeaPdpBodyWidget?, tagHolder: SkuTagHolder?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = tagHolder
    }

    constructor(widget: SeaPdpBodyWidget?, callback: BodyCallback?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = callback
    }

    /**
     * AddToCartButton is the second argument for three different first types. Only `$t` and the
     * first slot's type tell these pairings apart.
     */
    constructor(widget: SeaPdpBottomNavBarWidgetNew?, button: AddToCartButton?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = button
    }

    /**
     * ConfirmButtonView is paired with two different head nav bar widget types, here and in the
     * PdpHeadNavBarWidget overload below. The widget is in l0 and the button in l1 in both.
     */
    constructor(widget: SeaPdpHeadNavBarWidget?, confirmButton: ConfirmButtonView?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = confirmButton
    }

    constructor(widget: SeaPdpHeadNavBarWidget?, info: PDPBenefitInfo?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = info
    }

    /**
     * The map argument accepts any key and value types because it is declared Map<*, *>?. It is
     * stored without copying in this constructor.
     */
    constructor(fragment: UserRightFragment?, map: Map<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = fragment
        l1 = map
    }

    /**
     * l1 holds a GlideDirection alongside the header view holder in l0.
     */
    constructor(vh: UsHeaderVH?, direction: GlideDirection?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vh
        l1 = direction
    }

    constructor(holder: ProductActionCardViewHolder?, map: Map<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = holder
        l1 = map
    }

    constructor(widget: PdpHeadNavBarWidget?, confirmButton: ConfirmButtonView?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = confirmButton
    }

    /**
     * PdpHeadNavBarWidget has three overloads, taking a ConfirmButtonView, a Context or a View.
     * The second argument's static type picks one, and the widget is always in l0.
     */
    constructor(widget: PdpHeadNavBarWidget?, context: Context?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = context
    }

    constructor(widget: PdpHeadNavBarWidget?, view: View?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = view
    }

    /**
     * The view object goes to l0 and the module view holder to l1, in parameter order.
     */
    constructor(vo: ProductInterlinkItemVO?, vh: ProductInterlinkModuleVH?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vo
        l1 = vh
    }

    /**
     * Parameters are declared holder first, but storage is swapped: l0 gets vo and l1 gets vh.
     * This gives the same VO-then-holder layout as the ProductInterlink constructor above, so l0
     * holds a ProductRecommendVO here, not the view holder.
     */
    constructor(vh: PdpProductRecommendVH?, vo: ProductRecommendVO?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vo
        l1 = vh
    }

    /**
     * This is a second ProductRecommendVO pairing, with a map in l1 instead of a view holder.
     */
    constructor(vo: ProductRecommendVO?, map: Map<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vo
        l1 = map
    }

    /**
     * PdpComponent and PdpComponentCard both come with a PdpViewModel. The model is in l1 for
     * these two, unlike the PdpViewModel overloads further down, where it is in l0.
     */
    constructor(component: PdpComponent?, model: PdpViewModel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = component
        l1 = model
    }

    constructor(card: PdpComponentCard?, model: PdpViewModel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = card
        l1 = model
    }

    /**
     * Two shop-recommend holders share ShopRecommendVO as the second type. The holder class passed
     * decides the overload, and the VO is in l1 in both.
     */
    constructor(vh: PdpShopPhaseTwoRecommendVH?, vo: ShopRecommendVO?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vh
        l1 = vo
    }

    constructor(vh: PdpShopRecommendVH?, vo: ShopRecommendVO?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vh
        l1 = vo
    }

    /**
     * The assem is placed in l0 and the selected Prop in l1.
     */
    constructor(assem: SkuPropValueSelectionAssem?, prop: Prop?, kind: Int) : super(1) {
        `$t` = kind
        l0 = assem
        l1 = prop
    }

    /**
     * This is the one constructor where `$t` alone decides the slot layout, so readers must check
     * the kind before casting either slot.
     */
    constructor(vo: UsPdpTopStoreIdentityModuleVO?, assem: UsPdpTopStoreIdentityReusedAssem?, kind: Int) : super(1) {
        `$t` = kind
        // Kinds 284 and 285 keep the argument order, storing the module VO in l0 and the assem in
        // l1. Every other kind stores them reversed. For example, kind 284 gives l0 = vo and l1 =
        // assem, while kind 300 gives l0 = assem and l1 = vo.
        when (kind) {
            284, 285 -> {
                l0 = vo
                l1 = assem
            }
            else -> {
                // This branch handles every kind except 284 and 285, including zero and negative
                // values.
                l0 = assem
                l1 = vo
            }
        }
    }

    /**
     * This overload takes the same VO type with a map and always stores the VO first, whatever the
     * kind.
     */
    constructor(vo: UsPdpTopStoreIdentityModuleVO?, map: Map<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vo
        l1 = map
    }

    /**
     * l0 holds the fragment and l1 the bottom nav bar widget.
     */
    constructor(fragment: PdpFragment?, widget: UsPdpBottomNavBarWidget?, kind: Int) : super(1) {
        `$t` = kind
        l0 = fragment
        l1 = widget
    }

    /**
     * The body assem is paired with a Context stored in l1.
     */
    constructor(assem: PdpBodyAssem?, context: Context?, kind: Int) : super(1) {
        `$t` = kind
        l0 = assem
        l1 = context
    }

    /**
     * The argument types match the SeaPdpViewModel and ProductPackStruct overload except for the
     * model class. Which view-model class is passed determines which of the two constructors runs,
     * and the model is in l0 in both.
     */
    constructor(model: PdpViewModel?, struct: ProductPackStruct?, kind: Int) : super(1) {
        `$t` = kind
        l0 = model
        l1 = struct
    }

    /**
     * The seller module VO goes to l1 next to the PdpViewModel.
     */
    constructor(model: PdpViewModel?, vo: USSESSellerModuleVO?, kind: Int) : super(1) {
        `$t` = kind
        l0 = model
        l1 = vo
    }

    /**
     * SaleProp appears as the second argument here and for the power cell below, so the first
     * argument's type chooses between them.
     */
    constructor(assem: SkuBodyReusedAssem?, prop: SaleProp?, kind: Int) : super(1) {
        `$t` = kind
        l0 = assem
        l1 = prop
    }

    /**
     * The Int? argument is boxed when stored in the Any? slot. l1 therefore holds an Integer
     * object or null, and readers must unbox it and handle null.
     */
    constructor(assem: SkuPurchaseMethodReusedAssem?, integer: Int?, kind: Int) : super(1) {
        `$t` = kind
        l0 = assem
        l1 = integer
    }

    /**
     * l0 holds the SKU item and l1 the PurchaseInfoView.
     */
    constructor(item: SkuItem?, purchaseInfoView: PurchaseInfoView?, kind: Int) : super(1) {
        `$t` = kind
        l0 = item
        l1 = purchaseInfoView
    }

    constructor(cell: SkuSpecSelectionBasePowerCell?, prop: SaleProp?, kind: Int) : super(1) {
        `$t` = kind
        l0 = cell
        l1 = prop
    }

    /**
     * SkuPanelBase is also the second type of the SKC panel header view-model overload near the
     * end, stored in l1 in both.
     */
    constructor(widget: SeaSkuPanelHeaderWidget?, panelBase: SkuPanelBase?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = panelBase
    }

    /**
     * SkuPanelBottomWidgetNew has five overloads, taking a PriceDisplayModel, IdFlagPair, View,
     * SecondaryButton or AddToCartButton. The widget is in l0 in every one, so only the kind and
     * l1's type distinguish them.
     */
    constructor(widget: SkuPanelBottomWidgetNew?, priceDisplay: PriceDisplayModel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = priceDisplay
    }

    constructor(widget: SkuPanelBottomWidgetNew?, idFlagPair: IdFlagPair?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = idFlagPair
    }

    constructor(widget: SkuPanelBottomWidgetNew?, view: View?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = view
    }

    constructor(widget: SkuPanelBottomWidgetNew?, button: SecondaryButton?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = button
    }

    constructor(widget: SkuPanelBottomWidgetNew?, button: AddToCartButton?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = button
    }

    /**
     * l1 receives the TuxIconView paired with the counter widget.
     */
    constructor(widget: SkuPanelCounterWidget?, view: TuxIconView?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = view
    }

    /**
     * The payment module DTO is stored in l1 beside its widget.
     */
    constructor(widget: SkuPanelPaymentModuleWidget?, module: PdpPaymentModule?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = module
    }

    /**
     * l1 holds a single PurchaseMethodItem, not a list.
     */
    constructor(widget: SkuPanelPurchaseMethodWidget?, item: PurchaseMethodItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = item
    }

    /**
     * SeaSkuPanelWaistBanner is paired with two widget types, here and in the next constructor.
     * The banner is always in l1.
     */
    constructor(widget: SkuWidget?, banner: SeaSkuPanelWaistBanner?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = banner
    }

    constructor(widget: SeaSkuPanelTopOutsideWidget?, banner: SeaSkuPanelWaistBanner?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = banner
    }

    constructor(model: SeaPdpSkcPanelHeaderViewModel?, panelBase: SkuPanelBase?, kind: Int) : super(1) {
        `$t` = kind
        l0 = model
        l1 = panelBase
    }

    /**
     * SkuPanelAssem has two overloads, taking a WaistBannerInfo or a UIAssem. The panel assem is
     * in l0 in both.
     */
    constructor(assem: SkuPanelAssem?, bannerInfo: WaistBannerInfo?, kind: Int) : super(1) {
        `$t` = kind
        l0 = assem
        l1 = bannerInfo
    }

    constructor(assem: SkuPanelAssem?, childAssem: UIAssem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = assem
        l1 = childAssem
    }

    /**
     * The fragment is placed in l0 and the Context in l1.
     */
    constructor(fragment: SkuPanelAssemFragment?, context: Context?, kind: Int) : super(1) {
        `$t` = kind
        l0 = fragment
        l1 = context
    }

    /**
     * SkuPanelAssemVM has two overloads, taking a StockInfo or an IndexOffsetHolder. The second
     * type selects between them.
     */
    constructor(vm: SkuPanelAssemVM?, stockInfo: StockInfo?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vm
        l1 = stockInfo
    }

    constructor(vm: SkuPanelAssemVM?, offsetHolder: IndexOffsetHolder?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vm
        l1 = offsetHolder
    }

    /**
     * ECRichText is the first argument in two overloads, with an OrderSubmitController here and a
     * ComponentHolderB next. The text is in l0 in both.
     */
    constructor(text: ECRichText?, controller: OrderSubmitController?, kind: Int) : super(1) {
        `$t` = kind
        l0 = text
        l1 = controller
    }

    constructor(text: ECRichText?, holder: ComponentHolderB?, kind: Int) : super(1) {
        `$t` = kind
        l0 = text
        l1 = holder
    }

    /**
     * The voucher data goes to l0 and the API Response to l1.
     */
    constructor(data: VoucherData?, response: Response?, kind: Int) : super(1) {
        `$t` = kind
        l0 = data
        l1 = response
    }

    /**
     * The logistics view holder is in l0 and its LogisticDTO in l1, following the default layout.
     */
    constructor(vh: USLogisticVH?, dto: LogisticDTO?, kind: Int) : super(1) {
        `$t` = kind
        l0 = vh
        l1 = dto
    }
}
