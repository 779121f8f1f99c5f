package ecommerce.clicklisteners

import android.view.View
import app.ui.AddressClickEvent
import app.ui.AuctionTaxRouteItem
import app.ui.ContextUtils
import app.ui.DebouncedClickListener
import app.ui.DialogBuilder
import app.ui.DialogHelper
import app.ui.DialogShower
import app.ui.EventCenter
import app.ui.EventTracker
import app.ui.FragmentUtils
import app.ui.HeadTabHolder
import app.ui.HeaderImageTracker
import app.ui.KeyboardUtils
import app.ui.ListUtils
import app.ui.NavBarClickType
import app.ui.PdpClickHolder
import app.ui.PdpClickHost
import app.ui.PdpMoreHolder
import app.ui.SellingPointHolder
import app.ui.ShareLogicHolder
import app.ui.TrackEventSender
import com.ss.android.ugc.aweme.ecommerce.base.address.list.strategy.AddressListAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionTaxRouteCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.address.SeaOneStepAddressAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.productinfo.SeaOneStepProductInfoAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaShopProfileVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.UsHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.UsSkuVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.shipto.USShipToBarVH
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS16S0001000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

/*
 * Debounced click listener for the e-commerce screens. [type] selects the click
 * handler and [target] is the object that handler acts on.
 */
open class ViewClickDispatcher : DebouncedClickListener {
    @JvmField
    var target: Any?

    @JvmField
    val type: Int

    constructor(interval: Long, vh: UsSkuVH, type: Int) : super(interval) {
        this.type = type
        this.target = vh
    }

    constructor(host: PdpClickHost, type: Int) : super(if (type == 44) 700L else 300L) {
        this.type = type
        this.target = host
    }

    constructor(holder: PdpClickHolder, type: Int) : super(if (type == 43) 700L else 300L) {
        this.type = type
        this.target = holder
    }

    constructor(cell: AuctionTaxRouteCell, item: AuctionTaxRouteItem?, type: Int) : super(700L) {
        this.type = type
        this.target = cell
    }

    constructor(target: Any?, type: Int) : super(700L) {
        this.type = type
        this.target = target
    }

    // the click interval in ms depends on the handler type
    constructor(function: Function0<*>, type: Int) : super(when (type) {
        27, 74, 116, 162 -> 700L
        else -> 300L
    }) {
        this.type = type
        this.target = function
    }

    constructor(callback: AwS519S0100000_16_I1, type: Int) : super(300L) {
        this.type = type
        this.target = callback
    }

    companion object {
        @JvmStatic
        fun onAddressEditClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as SeaOneStepAddressAssem
                if(target.isLoading()) return
                if (!target.getAddressState().isExpand) {
                    target.getHostContext()?.let {
                        target.openAddressPage(it, 0, target.enterFrom, target.enterMethod)
                    }
                    target.refreshState()
                } else {
                    target.getAddressState().updateExpand(false)
                }
            }
        }

        @JvmStatic
        fun onAddAddressClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                val target = dispatcher.target as SeaOneStepAddressAssem
                if(target.isLoading()) return
                if (!target.getAddressState().isExpand) {
                    val addressViewModel: OspAddressViewModel = target.addressViewModelLazy.value
                    val fragment = FragmentUtils.findFragment(target)
                    addressViewModel
                        .startAddressPage(fragment?.view, addressParams = target.getAddressParams(),
                        clickEvent = AddressClickEvent.ADD_ADDRESS_CLICK_ADD.value, fromOneStep = true)
                    target.refreshState()
                } else {
                    target.getAddressState().updateExpand(false)
                }
            }
        }

        @JvmStatic
        fun onProductInfoClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                if((dispatcher.target as SeaOneStepProductInfoAssem).getSkuSpecViewModel().isExpand) {
                    (dispatcher.target as SeaOneStepProductInfoAssem).getSkuSpecViewModel().updateExpand(false)
                }
            }
        }

        @JvmStatic
        fun onSubPaymentClearClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                (dispatcher.target as SubPaymentListAssem).getCouponInput().setText("")
                (dispatcher.target as SubPaymentListAssem).getCouponInput().clearFocus()
                KeyboardUtils.hide((dispatcher.target as SubPaymentListAssem).getCouponInput())
                val assem = dispatcher.target as SubPaymentListAssem
                assem.withState(assem.getSubPaymentViewModel(), AwS550S0100000_16_I1(assem, 52))
            }
        }

        @JvmStatic
        fun onNavBarCloseClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                val pdpTracker = (dispatcher.target as PdpHeadNavBarWidget).attachedViewModel.mTracker
                pdpTracker?.trackClose("close")

                (dispatcher.target as PdpHeadNavBarWidget).attachedViewModel.onNavCloseClick(FragmentUtils.activityOf((dispatcher.target as PdpHeadNavBarWidget).attachedFragment), (dispatcher.target as PdpHeadNavBarWidget).attachedFragment)
            }
        }

        @JvmStatic
        fun onReviewBackClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                val pdpTracker2 = (dispatcher.target as PdpHeadNavBarWidget).attachedViewModel.mTracker
                pdpTracker2?.trackClose("close")
                (dispatcher.target as PdpHeadNavBarWidget).attachedViewModel.setStateImmediate(AwS16S0001000_16_I1(0, 20))
                EventCenter.get().track(
                    "ec_back_from_review", "{}"
                )
            }
        }

        @JvmStatic
        fun onShareClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                val activity = ContextUtils.activityOf(view.context)
                if (activity != null) {
                    (dispatcher.target as PdpHeadNavBarWidget).attachedViewModel.pdpShareLogicAssem?.share(activity, null)
                }
                val widget = dispatcher.target as PdpHeadNavBarWidget
                widget.withState(widget.attachedViewModel, AwS550S0100000_16_I1(widget, 916))
            }
        }

        @JvmStatic
        fun onInvokeCallbackClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                (dispatcher.target as Function0<*>).invoke()
            }
        }

        @JvmStatic
        fun onBenefitMallClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                (dispatcher.target as SeaShopProfileVH).trackShopClick(
                    "benefit_bar",
                    "pdp_shop_benefit_bar_mall"
                )
            }
        }

        @JvmStatic
        fun onBenefitStarClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                (dispatcher.target as SeaShopProfileVH).trackShopClick(
                    "benefit_bar",
                    "pdp_shop_benefit_bar_star"
                )
            }
        }

        @JvmStatic
        fun onShopHeadClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                (dispatcher.target as SeaShopProfileVH).trackShopClick(
                    "head",
                    "showcase_detail"
                )
            }
        }

        @JvmStatic
        fun onShopVisitClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                (dispatcher.target as SeaShopProfileVH).trackShopClick(
                    "visit",
                    "showcase_detail"
                )
            }
        }

        @JvmStatic
        fun onHeaderFindSimilarClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                HeaderImageTracker.track((dispatcher.target as UsHeaderVH).getViewModel().headerTrackInfo, (dispatcher.target as UsHeaderVH).itemView, "product_detail_header_images")
                (dispatcher.target as UsHeaderVH).getFindSimilarView()?.trackClick("find_similar_tab_click")
            }
        }

        @JvmStatic
        fun onSellingPointClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                val holder = dispatcher.target as SellingPointHolder
                var index = holder.index - 1
                val sellingPoints = holder.points?.dynamicSellingPoints
                if (sellingPoints != null && index >= sellingPoints.size) {
                    // wrap around to a point of the list
                    index = index.mod(sellingPoints.size)
                }
                // 上报点击
                holder.pdpModel?.mTracker?.let { tracker ->
                    val params = HashMap<String, Any>()
                    params["bubble_type"] = "selling_point"
                    holder.points?.dynamicSellingPoints?.let { ListUtils.safeGet(index, it) }
                        ?.bubbleTextType?.let { params["bubble_text_type"] = it }
                    holder.points?.dynamicSellingPoints?.let { ListUtils.safeGet(index, it) }
                        ?.numInSellingPoint?.let { params["num_in_selling_point"] = it }
                    params["bubble_position"] = "pdp_headpic"
                    params["previous_page"] = (holder.pdpModel?.enterParam
                        ?.trackParams?.get("previous_page") as? String).orEmpty()
                    EventTracker.track("tiktokec_bubble_click", AwS381S0200000_16_I1(tracker, params, 26))
                }
                var des = " "
                holder.points?.dynamicSellingPoints?.let { ListUtils.safeGet(index, it) }?.description?.let {
                    des = it
                }
                holder.anchorView?.let { anchor ->
                    val builder = DialogBuilder(anchor.context)
                    builder.setMessage(des)
                    DialogHelper.addButtons(builder, AFwS179S0000000_16_I1.`get$arr$`(710))
                    builder.cancelable = false
                    DialogShower(builder).show()
                }
            }
        }

        @JvmStatic
        fun onNavBarShareClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                val holder = dispatcher.target as ShareLogicHolder
                holder.self?.let {
                    val vm = it.pdpNavBarViewModel
                    val fragment = FragmentUtils.findFragment(it)
                    val elementType = holder.scopeOwner.type
                    if (elementType != 2) {
                        if (elementType == 5) {
                            //分享
                            val activity = fragment?.activity
                            if (activity != null) {
                                vm.shareHelper?.share(activity, holder.scopeOwner.info.extraInfo?.share)
                            }
                            if (vm.state.pageType != "review_pdp") {
                                vm.trackNavBtnClick(holder, NavBarClickType.BUTTON_CLICK)
                                return
                            }
                            EventCenter.get().track("ec_share_icon_click", "{}")
                        }
                    } else {
                        vm.trackNavBtnClick(holder, NavBarClickType.BUTTON_CLICK)
                        val model = vm.pdpModelOwner?.pdpViewModel
                        if (model != null && fragment != null) {
                            if (vm.state.pageType == "review_pdp") {
                                model.setStateImmediate(AwS16S0001000_16_I1(0, 20))
                                EventCenter.get().track("ec_back_from_review", "{}")
                                return
                            }
                            model.onNavCloseClick(fragment.activity, fragment as? PdpFragment)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onNavBarMoreClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                val holder = dispatcher.target as PdpMoreHolder
                holder.self?.let {
                    val pdpNavBarViewModel = it.pdpNavBarViewModel
                    val fragment = FragmentUtils.findFragment(it)
                    pdpNavBarViewModel.trackNavBtnClick(holder, NavBarClickType.BUTTON_CLICK)

                    val mModel = pdpNavBarViewModel.pdpModelOwner?.pdpViewModel ?: return@let

                    val mTracker = mModel.mTracker
                    if (mTracker != null) {
                        val sellerId = mModel.pack?.sellerInfo?.sellerId ?: ""
                        mTracker.trackContext?.let { context ->
                            TrackEventSender().send(context, AwS112S1100000_16_I1(mTracker, sellerId, 10))
                        }
                    }
                    //调用 starter 接口
                    val pack = mModel.pack
                    IPdpStarter.instance.createShowMoreDialog(
                        view.context,
                        fragment?.parentFragmentManager,
                        mModel.extractTrackParams(),
                        AwS519S0100000_16_I1(mModel, 1986),
                        pack?.favorite,
                        AwS412S0200000_16_I1(fragment, mModel, 116),
                        AwS207S0300000_16_I1(mModel, view, fragment, 121),
                        pack?.helpCenterSchemaUrl,
                        AwS519S0100000_16_I1(mModel, 1988),
                        AwS381S0200000_16_I1(view, mModel, 333)
                    )
                }
            }
        }

        @JvmStatic
        fun onAddressListClick(dispatcher: ViewClickDispatcher, view: View?): Unit {
            if (view != null) {
                if((dispatcher.target as AddressListAssem).headerView?.isEnabled!!) {
                    val assem = dispatcher.target as AddressListAssem
                    assem.withState(assem.getAddressListViewModel(), AwS550S0100000_16_I1(assem, 961))
                }
            }
        }

        @JvmStatic
        fun onHeadTabClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as HeadTabHolder).tabSelectedCallback?.invoke("head")
            }
        }

        @JvmStatic
        fun onVisitTabClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as HeadTabHolder).tabSelectedCallback?.invoke("visit")
            }
        }

        @JvmStatic
        fun onShipToBarClick(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val vh = dispatcher.target as USShipToBarVH
                vh.withState(vh.viewModelLazy.value, AwS550S0100000_16_I1(vh, 970))
            }
        }
    }
}
