package ecommerce.clicklisteners

import android.content.Context
import android.view.View
import X.ActionSheetConfigs
import X.BannerExposureReporter
import X.BannerItemView
import X.BubbleClickEvent
import X.BuyButtonView
import X.CallbackItem
import X.CategoryItem
import X.CategoryTag
import X.CheckableView3
import X.ChildFragmentLauncher
import X.ClickTracker7
import X.ContextProvider2
import X.CoroutineLauncher2
import X.DebouncedClickListener3
import X.EventTracker4
import X.ExposureHelper
import X.FragmentUtils3
import X.ListHolder5
import X.MapUtils2
import X.ParamUtils
import X.PayBarSheetTask
import X.PdpAnchorType
import X.PdpLogisticHolder
import X.ReturnPolicyState
import X.ReturnPolicyTask
import X.SchemeRouter
import X.SellingPointController
import X.SellingPointItem
import X.SkuPanelHost
import X.StringUtils4
import X.TextChecks
import X.TooltipHost
import X.TrackerEvent
import X.TryOnEntry
import X.TuxDialogUtils
import X.ViewRef3
import X.ZipcodeHolder
import X.ZipcodeRenderItem
import X._04r6

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.address.AddressViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.form.PaymentMethodFormHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Banner
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LiveInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.UsHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.logisticis.UsShippingVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.returnpolicy.UsReturnPolicyVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.bottom.UsPdpBottomNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.SkuPanelBaseAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuSinglePropsCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticdistrict.USLogisticSelectByDistrictVH
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectzipcode.EULogisticSelectByZipcodeVH
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectzipcode.USLogisticSelectByZipcodeVH

import h64.FragmentResolver
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS16S0001000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS42S1300000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS91S0110000_16_I1

import online.lihon.tiktok.R

/*
 * Click callbacks for product page, logistics and payment views; each one
 * forwards the click to the view models, trackers and routers it touches.
 */
open class ClickHandler2 : DebouncedClickListener3() {

    // Objects captured by the callback; their types depend on which callback runs.
    @JvmField
    var target: Any? = null

    @JvmField
    var payload: Any? = null

    companion object {
        @JvmStatic
        fun invokeCallbackClick(handler: ClickHandler2, view: View?) {
            view?.let {
                val c = handler.target as (CallbackItem) -> Any?
                c.invoke(handler.payload as CallbackItem)
            }
        }

        @JvmStatic
        fun onCategoryTagClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as BuyButtonView).listener?.onTagClick(handler.payload as CategoryTag)
            }
        }

        @JvmStatic
        fun onLearnMoreClick(handler: ClickHandler2, view: View?) {
            view?.let {
                EventTracker4.logEventParams("tiktokec_button_click", ClickTracker7.commonParams.let { parentParams ->
                    val params = LinkedHashMap<String, Any>(parentParams)
                    params.put("button_name", "learn_more_one_click_pay")
                    params
                })
                CoroutineLauncher2.launch(
                    (handler.target as SkuPanelBaseAssem).assemScope(),
                    PayBarSheetTask(handler.target as SkuPanelHost, handler.payload as PdpBottomAreaElem, null)
                )
            }
        }

        @JvmStatic
        fun onBadgeViewClick(handler: ClickHandler2, view: View?) {
            view?.let {
                val tooltip = (handler.target as TooltipHost).getTooltipHelper()
                tooltip.show(handler.payload as View, null)
            }
        }

        @JvmStatic
        fun onBannerClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as BannerItemView).reportClick(handler.payload as Banner)
                (handler.payload as Banner).schema?.let {
                    SmartRouter.buildRoute((handler.target as BannerItemView).context, it).open()
                }
            }
        }

        @JvmStatic
        fun onCategoryItemClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as BuyButtonView).listener?.onItemClick(handler.payload as CategoryItem)
            }
        }

        @JvmStatic
        fun onBonusPopupClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as USHalfPageBonusCell).getFragment()?.fragmentManager?.let { fragmentManager ->
                    var data = handler.payload as BonusInfo
                    val awe = TuxDialogUtils.create(
                        (handler.target as USHalfPageBonusCell).itemView.context,
                        ActionSheetConfigs.createActionSheetAwemeProductsConfig(
                            subTitle = data.popupLayerDetailInfo?.desc,
                            coupons = data.popupLayerDetailInfo?.couponList() ?: emptyList(),
                            controlParams = 100
                        )
                    )
                    data = handler.payload as BonusInfo
                    var title = data.popupLayerDetailInfo?.title
                    if (title == null) {
                        title = ""
                    }
                    TuxDialogUtils.show(
                        TuxDialogUtils.withTitle(
                            awe,
                            title
                        ),
                        fragmentManager = fragmentManager
                    )
                }
            }
            view?.let {
                (handler.target as USHalfPageBonusCell).let { viewOne ->
                    ExposureHelper.bind(
                        viewOne.itemView,
                        BannerExposureReporter(),
                        AwS381S0200000_16_I1(viewOne, handler.payload as BonusInfo, 314)
                    )
                }
            }
        }

        @JvmStatic
        fun onVideoMuteClick(handler: ClickHandler2, view: View?) {
            view?.let {
                if (!(handler.target as UsHeaderVH).getPlayerHelper().isStarted()) {
                    (handler.target as UsHeaderVH).getPlayerHelper().resume()
                } else {
                    if ((handler.target as UsHeaderVH).getPlayerHelper().isMute()) {
                        (handler.target as UsHeaderVH).getPlayerHelper().unMute()
                    } else {
                        (handler.target as UsHeaderVH).getPlayerHelper().mute()
                    }
                    (handler.target as UsHeaderVH).getViewModel().tracker?.let {
                        val button_name = (handler.target as UsHeaderVH).getViewModel().pageName(null)
                        val button_status = if ((handler.payload as _04r6).element) "mute" else "unmute"
                        val video = (handler.target as UsHeaderVH).getViewModel().productPack?.baseInfo?.headerVideo
                        val da_info = video?.daInfo
                        it.logMuteClick(button_name, button_status, da_info)
                    }
                }
            }
        }

        @JvmStatic
        fun openSkuPanelFragment(handler: ClickHandler2, view: View?) {
            view?.let {
                val vm = SkuSinglePropsCell.resolveSkuVm(handler.payload as AssemVMLazy<SkuPanelAssemVM>)
                val fragment = FragmentResolver.findFragment((handler.target as SkuSinglePropsCell).getCurrentLifecycleOwner())
                vm.openSizeGuidePage(fragment as? BaseSkuFragment)
            }
        }

        @JvmStatic
        fun onPaymentFormClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as PaymentMethodFormHalfFragment).let { root ->
                    (handler.payload as Context).let { ct ->
                        root.debugMatcherView = ChildFragmentLauncher.show(ct, root.getChildFragmentManager(), root.debugMatcherView, root.collapseSheet().getAssemVMScope(), false, null)
                    }
                }
            }
        }

        @JvmStatic
        fun onShippingInfoClick2(handler:ClickHandler2, view: View?) {
            view?.let {
                (handler.target as PdpLogisticHolder).logisticModule?.pdpShippingModule?.let { shippingModule ->
                    if (shippingModule.descriptionListArrow ==null) {
                        return
                    }
                    (handler.payload as UsShippingVH).getViewModel().schemaOpener.open((handler.payload as UsShippingVH).itemView.context, ViewRef3.from(it), shippingModule.jumpSchema)
                    (handler.payload as UsShippingVH).trackModuleClick("shipping_info", null, handler.target as PdpLogisticHolder)
                }
            }
        }

        @JvmStatic
        fun onUsZipcodeSelectClick(handler: ClickHandler2, view: View?) {
            view?.let {
                if (!StringUtils4.isValid((handler.target as ZipcodeRenderItem).zipcode)) {
                    return
                }
                (handler.payload as USLogisticSelectByZipcodeVH).rootView?.findViewById<CheckableView3?>(R.id.u5d)?.setChecked(true)
                AddressSelectViewModel.openAddressSelect((handler.payload as USLogisticSelectByZipcodeVH).getViewModel(), 1)
            }
        }

        @JvmStatic
        fun trackMainPicClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as TryOnEntry).resetCallback(null)
                var business = handler.target as TryOnEntry
                val params = handler.payload as Map<String, Any?>
                val commonParams = ClickTracker7.commonParams
                EventTracker4.logEvent("tiktokec_button_click", AwS42S1300000_16_I1(commonParams, business, params, "main_pic", 10))
            }
        }

        @JvmStatic
        fun onRichLinkClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as LinkRichText).link?.let {
                    SchemeRouter.buildRoute(ContextProvider2.contextOf(handler.payload as UsPdpBottomNavBarWidget), it, MapUtils2.defaultParams(), false).open()
                }
                BannerExposureReporter().report((handler.payload as UsPdpBottomNavBarWidget).pdpFragment, AFwS179S0000000_16_I1.`get$arr$`(28))
            }
        }

        @JvmStatic
        fun onLiveInfoCloseClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as PdpHeadNavBarWidget).pdpFragment.let {
                    BannerExposureReporter().report(it, AwS550S0100000_16_I1(handler.payload as LiveInfo, 917))
                }
                (handler.target as PdpHeadNavBarWidget).getViewModel().tracker?.let {
                    it.logAction("close")
                }
                (handler.target as PdpHeadNavBarWidget).getViewModel().handleClose(FragmentUtils3.hostOf((handler.target as PdpHeadNavBarWidget).pdpFragment), (handler.target as PdpHeadNavBarWidget).pdpFragment)
            }
        }

        @JvmStatic
        fun reportMainPicClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as TryOnEntry).resetCallback(null)
                var business = handler.target as TryOnEntry
                TryOnEntry.reportButtonClick(business, handler.payload as Map<String, Any?>, "main_pic")
            }
        }

        @JvmStatic
        fun onZipcodeSelectClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as EULogisticSelectByZipcodeVH).getRootView().findViewById<CheckableView3?>(R.id.u58)?.setChecked(true)
                var valid = true
                val model = (handler.target as EULogisticSelectByZipcodeVH).getAddressViewModel()
                if (!StringUtils4.isValid((handler.payload as ZipcodeHolder).zipcode)) {
                    val data = (handler.target as EULogisticSelectByZipcodeVH).getAddressViewModel().getLocationData()
                    if (!TextChecks.isValid(data?.region)) {
                        valid = false
                    }
                }
                model.setState(AwS91S0110000_16_I1(valid, 1, 34))
            }
        }

        @JvmStatic
        fun onReachableAddressClick(handler: ClickHandler2, view: View?) {
            view?.let {
                ((handler.target as AddressViewHolder).viewModelDelegate.value as AddressSelectViewModel).selectAddress(handler.payload as ReachableAddress)
            }
        }

        @JvmStatic
        fun onDistrictAddressClick(handler: ClickHandler2, view: View?) {
            view?.let {
                if ((handler.target as ListHolder5).selectedItem != null) {
                    (handler.payload as USLogisticSelectByDistrictVH).rootView?.findViewById<CheckableView3?>(R.id.u5d)?.setChecked(true)
                    AddressSelectViewModel.openAddressSelect((handler.payload as USLogisticSelectByDistrictVH).getViewModel(), 2)
                } else {
                    (handler.payload as USLogisticSelectByDistrictVH).rootView?.findViewById<CheckableView3?>(R.id.u5d)?.setChecked(false)
                }
            }
        }

        @JvmStatic
        fun onBubbleClick(handler: ClickHandler2, view: View?) {
            view?.let {
                val controller = handler.target as SellingPointController
                val item = handler.payload as SellingPointItem
                controller.viewModel?.tracker?.let {
                    EventTracker4.logEvent("tiktokec_bubble_click", AwS381S0200000_16_I1(it, ParamUtils.toHashMap(item.trackParams), 26))
                }
                if (controller.host != null) {
                    val params = ParamUtils.toHashMap(item.trackParams)
                    val event: TrackerEvent = BubbleClickEvent()
                    event.params(AwS550S0100000_16_I1(params, 1286))
                    event.post(false)
                }
                if (item.type == 1) {
                    controller.viewModel?.actionHandler?.handle()
                    controller.viewModel?.tabViewModel?.let {
                        val value = PdpAnchorType.REVIEW.value
                        it.setState(AwS16S0001000_16_I1(value, 33))
                    }
                }
            }
        }

        @JvmStatic
        fun trackMainPicTap(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as TryOnEntry).resetCallback(null)
                var business = handler.target as TryOnEntry
                val params = handler.payload as Map<String, Any?>
                val commonParams = ClickTracker7.commonParams
                EventTracker4.logEvent("tiktokec_button_click", AwS42S1300000_16_I1(commonParams, business, params, "main_pic", 10))
            }
        }

        @JvmStatic
        fun onReturnPolicyClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as UsReturnPolicyVH).let { target ->
                    CoroutineLauncher2.launch(target.coroutineScope, ReturnPolicyTask(target, handler.payload as ReturnPolicyState, null))
                }
            }
        }
    }
}
