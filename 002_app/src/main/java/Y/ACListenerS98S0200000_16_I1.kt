package Y

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.AddOnCartState
import app.ui.AddonItemView
import app.ui.AddressRequestLauncher
import app.ui.AppLogHelper
import app.ui.AssemUtils
import app.ui.CardItem
import app.ui.CardNumberInputView
import app.ui.ChangeType
import app.ui.ClickArea
import app.ui.ClickTracker
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.DaInfoUtils
import app.ui.EcPaymentConfigHolder
import app.ui.EventTracker18
import app.ui.EventTracker19
import app.ui.ExceptionToaster
import app.ui.FragmentFinder
import app.ui.GalleryViewModelHolder
import app.ui.GlobalHeaderVO
import app.ui.ListUtils
import app.ui.LiveJumpActionType
import app.ui.OrderType
import app.ui.PaymentEventTracker
import app.ui.PaymentFormTracker
import app.ui.PaymentLogger2
import app.ui.PaymentMethodFormController
import app.ui.PdpCarouselItemVO
import app.ui.PdpRecyclerView
import app.ui.PdpTrackHelper
import app.ui.PdpTracker
import app.ui.PlaybackClock2
import app.ui.PlayerMode
import app.ui.PlayerStat
import app.ui.PudoAddressItem
import app.ui.RegionPanelHelper
import app.ui.RegionPanelStatus
import app.ui.SaveInfoCheckView
import app.ui.SeeMoreItem
import app.ui.SelectionBarItem
import app.ui.SheetCloseTrigger
import app.ui.SheetDismissHelper
import app.ui.SkuListener
import app.ui.SkuPropAdapter2
import app.ui.SpecListView
import app.ui.UserRightModel
import app.ui.UserRightPanelJumpTask
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.WidgetUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListActivity
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.SelectionBar
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.sea.pudo.SeaPudoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMSaveNewCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCPromotionBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentBanner
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.UserStatus
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.form.PaymentMethodFormHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.SeeMoreViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.SeaUserRightViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.UsHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.PdpCarouselCreatorVideoEntranceAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.insurance.InsuranceDisplay
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.insurance.InsuranceDisplayVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.powercell.SkuPropValueSelectionCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityVM
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuHeaderReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PromotionLabelEcRichLabel
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelCounterWidget
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import online.lihon.tiktok.R
import ecommerce.clicklisteners.LocalPrefs

class ACListenerS98S0200000_16_I1(val argument: Any?, val receiver: Any?, val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = receiver as SeaUserRightViewHolderV2
                val exposeUserRightPanel = (argument as UserRightModel).data.exposeUserRightPanel
                val schema = exposeUserRightPanel?.schema
                val daInfo = exposeUserRightPanel?.daInfo
                if (schema != null && schema.length != 0) {
                    CoroutineLauncher.launch(holder.scope, UserRightPanelJumpTask(holder, schema, daInfo, null))
                }
            }
            1 -> {
                (receiver as PaymentMethodFormController).let { tmp ->
                    PaymentFormTracker.logButtonClick(tmp.trackSource, "close", tmp.trackParams)
                    (argument as PaymentMethodFormHalfFragment).onCloseClicked()
                    TuxSheet._pnsPageId
                    SheetDismissHelper.dismissFromFragment(argument as PaymentMethodFormHalfFragment, SheetCloseTrigger.INSTANCE)
                }
            }
            2 -> {
                val tmp = receiver as Function1<View, Unit>
                tmp(argument as FrameLayout)
            }
            3 -> {
                val tmp = receiver as Function1<View, Unit>
                tmp(argument as FrameLayout)
            }
            4 -> {
                val tmp = receiver as Function1<PaymentMethod, Unit>
                tmp(argument as PaymentMethod)
            }
            5 -> {
                val tmp = receiver as Function1<PaymentMethod, Unit>
                tmp(argument as PaymentMethod)
            }
            6 -> {
                val tmp = receiver as Function1<PaymentMethod, Unit>
                tmp(argument as PaymentMethod)
            }
            7 -> {
                val tmp = receiver as Function1<PaymentMethod, Unit>
                tmp(argument as PaymentMethod)
            }
            8 -> {
                val tmp = receiver as Function0<Unit>
                tmp()
                TuxSheet._pnsPageId
                SheetDismissHelper.dismissFromView(argument as RelativeLayout, SheetCloseTrigger.INSTANCE)
            }
            9 -> {
                val tracker = (receiver as SeaPdpBodyWidget).pdpViewModel().tracker
                if (tracker != null) {
                    PdpTracker.logClick(tracker, "to_top", null, null, null, 62)
                }
                val recyclerView: RecyclerView = (argument as View).findViewById<PdpRecyclerView>(R.id.u28)
                val onScrolledToTop = AwS519S0100000_16_I1(receiver as SeaPdpBodyWidget, 1509)
                recyclerView.addOnScrollListener(AsS27S0200000_16_I1(onScrolledToTop, recyclerView, 2))
                recyclerView.smoothScrollToPosition(0)
            }
            10 -> {
                val assem = receiver as UsPdpTopStoreIdentityReusedAssem
                val vm = assem.storeIdentityVm()
                val contentView = assem.contentView
                val context = assem.hostView().context
                val activity = AssemUtils.getActivity(assem)
                val fragment = FragmentFinder.findFragment(assem.hostView()) as? PdpFragment
                val data = argument as UsPdpTopStoreIdentityModuleVO
                val liveInfo = data.liveInfo
                if (liveInfo != null) {
                    ClickTracker.trackClick(contentView, PdpTrackHelper(), AwS207S0300000_16_I1(liveInfo, vm, data, 104))
                    val jumpAction = liveInfo.jumpAction
                    if (jumpAction == LiveJumpActionType.PREVIOUS.value) {
                        vm.hostViewModel.navigator().backToPrevious(activity, fragment)
                    } else if (jumpAction == LiveJumpActionType.LIVEROOM.value) {
                        AppLogHelper.logEvent("livesdk_live_play", AwS207S0300000_16_I1(liveInfo, vm, data, 105))
                        val link = liveInfo.link
                        if (link != null && !link.isBlank()) {
                            vm.openLink(context, link, UsPdpTopStoreIdentityVM.buildTrackParams(data), DaInfoUtils.toMap(liveInfo.daInfo))
                        }
                    } else if (jumpAction == LiveJumpActionType.SHOPPAGE.value) {
                        val shopLiveInfo = data.liveInfo
                        if (shopLiveInfo != null) {
                            val link = shopLiveInfo.link
                            if (link != null && !link.isBlank()) {
                                vm.openLink(context, link, UsPdpTopStoreIdentityVM.buildTrackParams(data), DaInfoUtils.toMap(liveInfo.daInfo))
                            }
                        }
                    }
                }
            }
            11 -> {
                val widget = receiver as SkuPanelCounterWidget
                if (widget.skuViewModel().needInterceptCounter()) {
                    val model = widget.skuViewModel()
                    if (model.interceptCounterChange(WidgetUtils.getContext(widget))) {
                        return
                    }
                }
                widget.withState(widget.skuViewModel(), AwS381S0200000_16_I1(widget, argument as TuxIconView, 143))
                widget.updateCounterState()
            }
            12 -> {
                val widget = receiver as SkuPanelCounterWidget
                if (widget.skuViewModel().needInterceptCounter()) {
                    val model = widget.skuViewModel()
                    if (model.interceptCounterChange(WidgetUtils.getContext(widget))) {
                        return
                    }
                }
                widget.withState(widget.skuViewModel(), AwS381S0200000_16_I1(widget, argument as TuxIconView, 144))
                widget.updateCounterState()
            }
            13 -> {
                (receiver as SeaPudoViewHolder).viewModelLazy.value.setState(AwS550S0100000_16_I1(argument as PudoAddressItem, 569))
            }
            14 -> {
                ((receiver as CCDCPromotionBannerViewHolder).onBannerClick(argument as PaymentEventTracker))
            }
            15 -> {
                ((receiver as CCDCPromotionBannerViewHolder).onBannerClick(argument as PaymentEventTracker))
            }
            16 -> {
                (receiver as SkuPropValueSelectionCell).getBindingAdapterPosition().takeIf { it != -1 }?.let {
                    (argument as SkuPropAdapter2).propValueListener?.invoke(argument as SkuPropAdapter2, it)
                }
            }
            17 -> {
                if (PlayerStat.PLAYER_START === PlayerMode.currentStatus) {
                    (receiver as PlaybackClock2).player.pause()
                    val holder = argument as GalleryViewModelHolder
                    holder.playIcon()?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                    holder.cancelHideTask()
                    holder.seekBar()?.let { bar -> ViewUtils2.makeVisible(bar); bar.alpha = 1f }
                } else {
                    (receiver as PlaybackClock2).player.play(0f)
                    val holder = argument as GalleryViewModelHolder
                    holder.playIcon()?.let { ViewUtils.setVisibility(View.GONE, it) }
                    holder.cancelHideTask()
                    holder.hideTask = ARunnableS112S0100000_16_I1(holder, 53)
                    holder.seekBar()?.let {
                        HandlerHook.viewPostDelay(it, holder.hideTask, 3000)
                    }
                }
            }
            18 -> {
                if ((receiver as CardNumberInputView).paymentLogger?.startTimes?.containsKey(CardNumberInputView::class.java.simpleName) == false) {
                    (receiver as CardNumberInputView).paymentLogger?.let { logger ->
                        logger.logFieldClick(null, "card_number")
                        logger.startTiming(CardNumberInputView::class.java.simpleName)
                    }
                }
                (receiver as CardNumberInputView).paymentLogger?.let { logger ->
                    PaymentLogger2.logClick(logger, "card_number_ocr", null, null, null, null,
                        (argument as PaymentMethod).bindInfo?.bindStatus, null, null, null, null, null, null, null, null, null,
                        null, null, null, 524252)
                }
                (receiver as CardNumberInputView).paymentLogger?.startTiming("ocr_scanning")
                ((receiver as CardNumberInputView).requestOcr)()
            }
            19 -> {
                val activity = ContextUtils.findActivity((receiver as SkuListener).context)
                if (activity != null) {
                    val element = argument as ElementDTO
                    val regionView = receiver as SkuListener
                    val subElementDTOList = element.subElementDTOList
                    RegionPanelHelper.showRegionPanel(0, null, null, subElementDTOList?.size ?: 0,
                        activity.supportFragmentManager, null, AwS519S0100000_16_I1(regionView, 1797),
                        AwS581S0100000_16_I1(regionView, 133), null, null, null, null, null, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, 268435023)
                    regionView.onRegionPanelStatus.invoke(RegionPanelStatus.Open)
                }
            }
            20 -> {
                val newValue = !(receiver as SaveInfoCheckView).getCheckBox().isChecked()
                val exceptionUX = (argument as PaymentMethod).exceptionUX
                if (exceptionUX != null && newValue) {
                    ExceptionToaster.show(view, exceptionUX, AFwS137S0000000_16_I1.`get$arr$`(399),
                        AFwS137S0000000_16_I1.`get$arr$`(400), null, null)
                } else {
                    (receiver as SaveInfoCheckView).getCheckBox().setChecked(newValue)
                    (receiver as SaveInfoCheckView).getOnValueChange()((receiver as SaveInfoCheckView).getValue())
                }
            }
            21 -> {
                (receiver as PaymentBanner).redirectInfo.redirectLink?.let {
                    var builderTarget = it
                    (argument as PaymentBannerViewHolder).bannerView.context.let { context ->
                        if (((argument as PaymentBannerViewHolder).viewModelLazy.value as PaymentViewModel).methodsData?.settings?.userStatus == UserStatus.FROZEN) {
                            builderTarget = UriProtector.parse(builderTarget).buildUpon().appendQueryParameter("return_url", "aweme://ec/generally_refresh_payment").toString()
                        }
                        SmartRouter.buildRoute(context, builderTarget).open()
                    }
                }
            }
            22 -> {
                val viewModel = (receiver as SeeMoreViewHolder).viewModelLazy.value as PaymentViewModel
                viewModel.setState(AwS550S0100000_16_I1(argument as SeeMoreItem, viewModel, 173))
            }
            23 -> {
                val insurancePopup = (receiver as InsuranceDisplay).insurancePopup
                if (insurancePopup != null) {
                    val holder = argument as InsuranceDisplayVH
                    holder.pageViewModel().popupHelper.showPopUp(insurancePopup, null)
                    ClickTracker.trackClick(holder.itemView, PdpTrackHelper(), AFwS179S0000000_16_I1.`get$arr$`(600))
                }
            }
            24 -> {
                val state = receiver as AddOnCartState
                val cell = argument as USAddonOrderCell
                val currentSkuId = ListUtils.getOrNull(cell.selectedIndex, state.addonItems)?.skuId
                if (currentSkuId != null && state.selectedStates?.get(currentSkuId) == true) {
                    // The shown add-on is selected: report the cancel and update the selection
                    val addonProducts = ArrayList<AddonProductInfo>()
                    for (item in state.addonItems) {
                        val productId = item.productId ?: ""
                        val skuIds = ArrayList<String>()
                        val skuId = item.skuId
                        if (skuId != null) {
                            skuIds.add(skuId)
                        }
                        addonProducts.add(AddonProductInfo(productId, skuIds))
                    }
                    val selectedAddon = ListUtils.getOrNull(cell.selectedIndex, state.addonItems)
                    val index = cell.selectedIndex
                    val sourceModule = cell.trackParams?.get("source_module")?.toString()
                    val selectParams = cell.buildSelectParams(index, selectedAddon, sourceModule)
                    selectParams["click_area"] = ClickArea.CHANGE.value
                    selectParams["action_type"] = "cancel"
                    val skuInfo = cell.orderSubmitViewModel().addonSkuInfo
                    val selectedSkuId = ListUtils.getOrNull(cell.selectedIndex, state.addonItems)?.skuId
                    val skuLabel = selectedSkuId?.let { skuInfo[it] } ?: ""
                    EventTracker18.logSelectOption("tiktokec_product_select_option", selectParams, skuLabel, state.addonType, cell.trackParams)
                    val changedAddon = ListUtils.getOrNull(cell.selectedIndex, state.addonItems)
                    if (changedAddon != null) {
                        OrderSubmitAssemViewModel.updateAddonSelection(cell.orderSubmitViewModel(), state, false, addonProducts, changedAddon, null, null,
                            ChangeType.ADDON_PRODUCT_CHANGE, 48)
                    }
                } else {
                    // Otherwise switch to the next add-on in the list
                    val nextIndex = (cell.selectedIndex + 1) % state.addonItems.size
                    val nextAddon = ListUtils.getOrNull(nextIndex, state.addonItems)
                    if (nextAddon != null) {
                        val itemView = cell.itemView.findViewById<AddonItemView>(R.id.aia)
                        val isSelected = nextAddon.skuId?.let { state.selectedStates?.get(it) } ?: false
                        itemView.bind(state, nextAddon, nextIndex, isSelected, cell.showDivider)
                        cell.updateSelectedAddon(nextAddon, nextIndex, state.addonType)
                        cell.orderSubmitViewModel().selectedAddonProductId = nextAddon.productId
                        cell.selectedIndex = nextIndex
                    }
                    cell.refreshAddonView()
                }
                val changeParams = cell.orderSubmitViewModel().buildTrackParams(false)
                val extraParams = cell.trackParams
                if (extraParams != null) {
                    changeParams.putAll(extraParams)
                }
                EventTracker18.logEvent(EventTracker18.INSTANCE, "add_on_product_change", null, changeParams, "order_submit", null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    if (OrderType.BMSM.value == state.addonType) "multi_product_add_on_items" else "add_on_module", null, null, null, null, null, null, false, -14,
                    8355839)
            }
            25 -> {
                (receiver as GlobalHeaderVO).creatorVideoModel?.videos?.let { videos ->
                    ListUtils.firstOrNull(videos)?.let { video ->
                        video.schema?.apply {
                            if (length!= 0) {
                                SmartRouter.buildRoute((argument as UsHeaderVH).itemView.context, this).open()
                            }
                        }
                    }
                }
            }
            26 -> {
                val activity = receiver as AddressListActivity
                AddressRequestLauncher().launch(activity, AFwS179S0000000_16_I1.`get$arr$`(718))
                TuxSheet._pnsPageId
                SheetDismissHelper.dismissFromView(argument as View, SheetCloseTrigger.INSTANCE)
            }
            27 -> {
                (receiver as PdpCarouselItemVO).creatorVideoModel?.videos?.let { videos ->
                    ListUtils.firstOrNull(videos)?.let { video ->
                        video.schema?.apply {
                            if (length!= 0) {
                                SmartRouter.buildRoute((argument as PdpCarouselCreatorVideoEntranceAssem).contentView.context, this).open()
                            }
                        }
                    }
                }
            }
            28 -> {
                (receiver as ((ViewGroup) -> Unit)?)?.invoke(argument as ViewGroup)
            }
            29 -> {
                val fragment = (receiver as SkuHeaderReusedAssem).skuFragment()
                PdpTrackHelper().track(fragment, AwS550S0100000_16_I1(argument as PromotionLabelEcRichLabel, 1206))
            }
            30 -> {
                val isChecked = !(receiver as ATMSaveNewCardViewHolder).saveCardCheckBox().isChecked
                // 事件埋点
                val params = hashMapOf(
                    "page_name" to "atm_card_info",
                    "button_type" to if (isChecked) "save" else "cancel",
                    "pay_bind_status" to "0",
                )
                EventTracker19.logEvent(EventTracker19.INSTANCE, "save", params, null, null, null, null, null, 124)

                val exceptionUX = (argument as CardItem).exceptionUX
                if (exceptionUX != null && isChecked) {
                    ExceptionToaster.show(view, exceptionUX, AFwS137S0000000_16_I1.`get$arr$`(724),
                        AFwS137S0000000_16_I1.`get$arr$`(725), null, null)
                    return
                }
                val retentionCount = LocalPrefs.prefs.getInt("ccdc_local_retention_count", 0)
                val retentionLimit = EcPaymentConfigHolder.retentionLimit
                // Unchecking may first show a retention prompt, a limited number of times
                if (retentionLimit != 0 && retentionCount < retentionLimit && !isChecked) {
                    val model = (receiver as ATMSaveNewCardViewHolder).atmCardViewModel()
                    model.onRetentionConfirm = AwS550S0100000_16_I1(receiver as ATMSaveNewCardViewHolder, 1227)
                    model.setState(AFwS179S0000000_16_I1.`get$arr$`(751))
                    return
                }
                (receiver as ATMSaveNewCardViewHolder).saveCardCheckBox().isChecked = isChecked
                (receiver as ATMSaveNewCardViewHolder).saveCardSwitch().isChecked = isChecked
                (receiver as ATMSaveNewCardViewHolder).atmCardViewModel().saveCard = isChecked
            }
            31 -> {
                val selectionType = (receiver as SelectionBar).selectionType
                if (selectionType != null) {
                    (argument as SelectionBarItem).onSelect.invoke(selectionType)
                }
            }
            32 -> {
                (receiver as SpecListView).specListener?.onSizeGuideClick(argument as SizeGuide)
            }
        }
    }
}
