package ecommerce.clicklisteners

import app.ui.ViewUtils
import app.ui.MapUtils
import app.ui.MapUtils2
import app.ui.ListUtils3
import app.ui.FeatureFlags6
import app.ui.ServiceLocator6
import app.ui.ServiceLoadReporter
import app.ui.BooleanRef
import app.ui.FragmentUtils3
import app.ui.LaneContext
import app.ui.DebouncedClickListener3
import app.ui.SkuSelection3
import app.ui.VoucherStateHolder
import app.ui.ECStringUtils
import app.ui.EventTracker18
import app.ui.EventTracker19
import app.ui.BillingAddressForm
import app.ui.DiscountState
import app.ui.BillGroup
import app.ui.AddressBillingTracker
import app.ui.BannerInfo2
import app.ui.ViewRef3
import app.ui.CommonParams2
import app.ui.AnnouncementDialog
import app.ui.AnnouncementClickEvent
import app.ui.ExpressionAreaItem
import app.ui.ViewBinder6
import app.ui.ButtonClickEvent
import app.ui.EntranceTrackerFactory
import app.ui.EntranceTracker
import app.ui.BannerExposureReporter
import app.ui.PurchaseInfoView
import app.ui.BuyButtonView
import app.ui.ImageItemFactory
import app.ui.MessageInputView
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import app.ui.GalleryHost2

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceHorizonBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ViewAllLocation
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.RegularShippingViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.sea.pudo.SeaPudoViewAllViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.header.TopBannerAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.sellingpoint.SeaOneStepTopOutSideAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.gift.USHalfFreeGiftCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.SaveNewCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SaveDisplayInfoContent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.ShopMessageEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USHalfProductWithGiftFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.SizeGuideFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuSpecSelectionBasePowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS81S1200000_16_I1

// Click bodies; each reads the objects it works on from [target] and [payload].
open class ClickHandler2 : DebouncedClickListener3() {

    @JvmField
    var target: Any? = null

    @JvmField
    var payload: Any? = null

    companion object {

        @JvmStatic
        fun onAddNewPaymentClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val paymentCell = handler.target as PaymentInfoCell2
                PaymentInfoCell2.openPaymentPage(paymentCell, paymentCell.itemView.context, view, false, 12)
                EventTracker18.reportButtonClick(EventTracker18.instance, "add_new_payment", handler.payload as HashMap<String, Any?>, null, null, null, null, null, null, null, null, null,
                    null, null, null, (handler.target as PaymentInfoCell2).paymentViewModel().tracker.spmOf("c5101.d82174"), null, null, null, 982268)
            }
        }

        @JvmStatic
        fun onTopOutsideClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                ViewBinder6.reportEvent(handler.target as View, ButtonClickEvent(), AFwS179S0000000_16_I1.`get$arr$`(103))
                (handler.payload as SeaOneStepTopOutSideAssem).handleClick()
            }
        }

        @JvmStatic
        fun onVoucherClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val fragment = handler.target as USHalfPageOrderSummaryFragment
                val discount = handler.payload as DiscountState
                val voucherState: VoucherStateHolder = fragment.orderViewModel().voucherState
                val voucher: BannerInfo2? = discount.voucher
                voucherState.pendingVoucherId = voucher?.id
                val tracker: AddressBillingTracker = fragment.orderViewModel().tracker
                var spm: String? = tracker.spmWithValue("c1196.d5674", discount.voucher?.trackValue, null)
                val pageSource = fragment.orderViewModel().pageSource
                val trackExtras = fragment.orderViewModel().trackExtras
                val sourcePageType = trackExtras?.let { MapUtils2.toMap(it) }?.get("source_page_type")?.toString()
                fragment.orderViewModel()
                val panelHeight: Int? = ECStringUtils.getPanelHeight(null, pageSource, sourcePageType)
                val panelHeightFloat: Float? = panelHeight?.toFloat()
                val entranceTracker = EntranceTrackerFactory.tracker
                var context: Context? = fragment.context
                if (context == null) {
                    val service: IECommerceHostService?
                    if (FeatureFlags6.isMonitorEnabled()) {
                        ServiceLocator6.monitor.ensureInit()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                        val found = service != null
                        ServiceLoadReporter.reportLoad(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name, found)
                    } else {
                        ServiceLocator6.monitor.ensureInit()
                        service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                    }
                    context = ViewUtils.asContext((service as IApplicationDependencyService).application)
                }
                if (spm == null) {
                    spm = ""
                }
                val entranceInfo = fragment.orderViewModel().trackExtras?.get("entrance_info") as? String
                val extras = fragment.orderViewModel().trackExtras
                EntranceTracker.openEntrance(entranceTracker, context, spm, discount.voucher?.id, 3, entranceInfo, extras, "order_summary", panelHeightFloat, null,
                    null, 6400)
                fragment.view?.let {
                    ViewBinder6.reportEvent(
                        it,
                        BannerExposureReporter(),
                        AwS381S0200000_16_I1(discount, fragment, 77)
                    )
                }
            }
        }

        @JvmStatic
        fun onShippingOptionClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val viewModel = (handler.target as RegularShippingViewHolder).viewModel.value as DeliveryPanelViewModel
                val item = handler.payload as ExpressionAreaItem
                viewModel.setState(AwS381S0200000_16_I1(item, viewModel, 204))
            }
        }

        @JvmStatic
        fun onToggleClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as Function1<Boolean, Any?>).invoke(!(handler.payload as BooleanRef).element)
            }
        }

        @JvmStatic
        fun onUseShippingAddressClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val accessory: ToggleAccessory = handler.target as SwitchAccessory
                val form = handler.payload as BillingAddressForm
                // 先更新状态
                accessory.setChecked(!accessory.isChecked())
                form.setUseShippingAddress(accessory.isChecked())
                // 使用payload中的回调函数通知状态变化
                form.getOnUseShippingAddressChange().invoke(
                    accessory.isChecked()
                )
                // 控制其他元素的可见性
                form.setAllElementsVisible(!accessory.isChecked())
            }
        }

        @JvmStatic
        fun onSaveMessageClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                EventTracker18.reportActionClick(EventTracker18.instance, "save", "confirm", (handler.target as ShopMessageEditFragment).messageViewModel().pageName(false), "message",
                    null, null, null, null, null, null, null, null, null, "order_submit", null, null, null, null, null,
                    null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, false, -131088, 8388607)
                val fragment = handler.target as ShopMessageEditFragment
                fragment.shopIds?.let { storeList ->
                    fragment.messageViewModel().saveMessage(SkuSelection3(storeList, ((handler.payload as MessageInputView).message as Any?).toString().trim()))
                }
                (handler.target as ShopMessageEditFragment).dismissAllowingStateLoss()
            }
        }

        @JvmStatic
        fun onSizeGuideClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as SkuSpecSelectionBasePowerCell).showSizeGuide(handler.payload as SizeGuide)
            }
        }

        @JvmStatic
        fun onBuyButtonClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val widget = handler.payload as SkuPanelBottomWidgetNew
                if ((handler.target as BuyButtonView).isEnabled) {
                    val buttonMode = widget.buttonMode
                    if (buttonMode == 3) {
                        widget.runWithCheck(AwS519S0100000_16_I1(widget, 1668), null)
                        return
                    }
                    if (buttonMode == 17) {
                        val checkoutAction = AwS519S0100000_16_I1(widget, 1666)
                        widget.runWithCheck(AwS412S0200000_16_I1(widget, checkoutAction, 57), AwS519S0100000_16_I1(checkoutAction, 1669))
                        return
                    }
                    widget.runWithCheck(AwS519S0100000_16_I1(widget, 1670),
                        AwS519S0100000_16_I1(widget, 1671))
                } else {
                    widget.withState(widget.viewModel, AwS550S0100000_16_I1(widget, 372))
                    if (widget.buttonMode != 3) {
                        SkuPanelBottomWidgetNew.reportButtonEvent(widget, "add_to_cart", "unable_to_cart",
                            widget.viewModel.tracker.spmOf("c1771.d9394"), null, null, 48)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun onPurchaseButtonClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val purchaseView = handler.target as PurchaseInfoView
                val widget = handler.payload as SkuPanelBottomWidgetNew
                if (!purchaseView.isEnabled) {
                    widget.withState(widget.viewModel, AwS381S0200000_16_I1(widget, purchaseView, 141))
                    return
                }
                widget.runWithCheck(AwS412S0200000_16_I1(widget, purchaseView, 55),
                    AwS412S0200000_16_I1(widget, purchaseView, 56))
            }
        }

        @JvmStatic
        fun onViewAllLocationsClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val keys: Set<String> = CommonParams2.commonKeys
                CommonParams2.report("tiktokec_button_click", null, null,
                    CommonParams2.buildParams("view_all_locations",
                        ((handler.target as SeaPudoViewAllViewHolder).viewModel.value as DeliveryPanelViewModel).enterMethod), null, false,
                    54)
                val holder = handler.target as SeaPudoViewAllViewHolder
                holder.withState(holder.viewModel.value as JediViewModel<*>,
                    AwS381S0200000_16_I1(holder, handler.payload as ViewAllLocation, 161))
            }
        }

        @JvmStatic
        fun onAnnouncementClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val assem = handler.target as TopBannerAssem
                val announcement = handler.payload as Announcement
                ViewBinder6.reportEvent(assem.getContentView(), AnnouncementClickEvent(), AwS550S0100000_16_I1(announcement, 435))
                val fragment: Fragment? = FragmentUtils3.findFragment(assem)
                if (fragment != null) {
                    val fragmentManager: FragmentManager? = fragment.fragmentManager
                    if (fragmentManager != null) {
                        AnnouncementDialog.show(
                            fragmentManager,
                            announcement.text,
                            assem.getContext()?.resources?.getString(2131833533) ?: ""
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onAnnouncementActionClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val assem = handler.target as TopBannerAssem
                assem.withState(assem.bannerViewModel(), AwS381S0200000_16_I1(assem, handler.payload as Announcement, 162))
            }
        }

        @JvmStatic
        fun onLearnMoreSaveCardClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as SaveNewCardViewHolder).viewModel51.showSaveInfo(handler.payload as SaveDisplayInfoContent)
                EventTracker19.reportClick(EventTracker19.instance, "learn_more_save_card", null, null, null, null, null, null, 126)
            }
        }

        @JvmStatic
        fun onFreeGiftClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val cell = handler.target as USHalfFreeGiftCell
                ViewBinder6.reportEvent(
                    cell.itemView,
                    BannerExposureReporter(),
                    AFwS179S0000000_16_I1.`get$arr$`(15)
                )
                val parent: LifecycleOwner? = cell.parent
                if (parent != null) {
                    val fragment: Fragment? = FragmentUtils3.findFragment(parent)
                    if (fragment != null) {
                        val group = handler.payload as BillGroup
                        if (!group.isFreeGiftDisabled) {
                            val title = cell.viewModel34.billInfo?.starlingTexts?.itemsFreeGiftTitle?.text
                            val previousPage = cell.viewModel34.trackExtras?.get("previous_page")?.toString() ?: ""
                            val trackParams = MapUtils.mapOfPair(Pair("previous_page", previousPage))
                            val pageSource = cell.viewModel34.pageSource
                            val sourcePageType = cell.viewModel34.trackExtras?.let { MapUtils2.toMap(it) }?.get("source_page_type")?.toString()
                            cell.viewModel34
                            val freeGiftFragment = USHalfProductWithGiftFragment()
                            val bundle = Bundle()
                            if (fragment is LaneContext) {
                                ViewRef3.putLaneArguments(bundle, fragment, AwS81S1200000_16_I1(group, title, trackParams, 16))
                            }
                            freeGiftFragment.arguments = bundle
                            val bottomSheetFragment =
                                CommerceHorizonBottomSheetDialogFragment()
                            CommerceHorizonBottomSheetDialogFragment.setContent(bottomSheetFragment, freeGiftFragment)
                            bottomSheetFragment.setPanelHeight(ECStringUtils.getPanelHeight(null, pageSource, sourcePageType))
                            bottomSheetFragment.draggable = false
                            fragment.fragmentManager?.let {
                                bottomSheetFragment.show(
                                    it,
                                    "CommerceHorizonBottomSheetDialogFragment"
                                )
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onSizeGuideImageClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as SizeGuideFragment).context?.let {
                    val image = handler.payload as Image
                    val list = ArrayList<Any?>()
                    val url = image.toImageUrlModel().urlList?.let { urls -> ListUtils3.firstItem(urls) } ?: ""
                    list.add(
                        ImageItemFactory.createItem(
                            ImageItemFactory.instance,
                            url,
                            image.uri, null,
                            12
                        )
                    )
                    val gallery: GalleryHost2 =
                        GalleryHost2(it, false)
                    gallery.setImages(list)
                    gallery.showAt(0, null)
                }
            }
        }

        @JvmStatic
        fun onSkuWidgetClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val skuWidget = handler.target as SkuWidget
                skuWidget.viewModel.updatePanel(skuWidget.panelFragment)
                ViewBinder6.reportEvent(handler.payload as TuxTextView, ButtonClickEvent(), AwS550S0100000_16_I1(skuWidget, 526))
            }
        }
    }
}
