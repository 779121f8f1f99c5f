package ecommerce.clicklisteners

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.runnables.IndexedRunnable
import app.ui.ActionHolder
import app.ui.ActivityResolver
import app.ui.CCDCParams
import app.ui.CarouselVideoItem
import app.ui.CoroutineLauncher
import app.ui.DebouncedClickListener
import app.ui.DialogActionClose
import app.ui.DimensionUtils
import app.ui.EcTrackUtils
import app.ui.EventParams
import app.ui.ExposureConfig
import app.ui.ExposureOptions
import app.ui.ExposureTracker
import app.ui.FeePromotionHost
import app.ui.FragmentHost
import app.ui.FragmentNavigator
import app.ui.GsonProvider
import app.ui.HalfScreenConfig
import app.ui.HalfScreenHeader
import app.ui.ItemLookup
import app.ui.KClassFactory
import app.ui.KeyboardUtils
import app.ui.LazyFactory
import app.ui.PairMaps
import app.ui.PayCardCoroutine
import app.ui.ProductImageTracker
import app.ui.SceneUtils
import app.ui.ScopeLauncher
import app.ui.SheetBuilder
import app.ui.SheetHeight
import app.ui.SlideView
import app.ui.SoldByView
import app.ui.UrlRouter
import app.ui.UserRightCoroutine
import app.ui.ViewTrackUtils
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.right.UserRightsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.balance.BalanceDetailFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.ATMCardAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.cashier.USSaveElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bnpl.PdpPaymentModuleViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.SeaUserRightHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.PdpCarouselFindSimilarLabelAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells.PdpCarouselVideoReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.spotlight.SpotlightVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.spotlight.SpotlightVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.core.view.CommerceProductInfoView
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import online.lihon.tiktok.R

/** Click handlers that act on the stored [target]; each does nothing when the clicked view is null. */
open class ViewClickDispatcher : DebouncedClickListener() {

    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun onClickInvokeDefaultCallback(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as (() -> Any?)?)?.invoke()
            }
        }

        @JvmStatic
        fun onClickInvokeRetryCallback(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as (() -> Any?)?)?.invoke()
            }
        }

        @JvmStatic
        fun onClickInvokeCloseCallback(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as (() -> Any?)?)?.invoke()
            }
        }

        @JvmStatic
        fun onClickInvokeDismissCallback(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as (() -> Any?)?)?.invoke()
            }
        }

        @JvmStatic
        fun onClickInvokeCardAction(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as ActionHolder).callback?.onAction()
            }
        }

        @JvmStatic
        fun onClickInvokeCardActionRetry(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as ActionHolder).callback?.onAction()
            }
        }

        @JvmStatic
        fun onClickInvokeCardDismiss(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as ActionHolder).callback?.onAction()
            }
        }

        @JvmStatic
        fun onClickInvokeProductAction(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as CommerceProductInfoView).titleListener?.onCallback()
            }
        }

        @JvmStatic
        fun onClickToggleProductInfo(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as CommerceProductInfoView
                target.favoriteListener?.onFavoriteToggled(!target.favorited)
            }
        }

        @JvmStatic
        fun onClickSlideAnimation(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as SlideView
                target.animator?.cancel()
                target.animator = null
                val slideView = dispatcher.target as SlideView
                // Slide out while expanded; when collapsed only notify the callback
                if (!slideView.collapsed) {
                    val endAction = AwS519S0100000_16_I1(slideView, 2093)
                    val animator = slideView.animate()
                        .translationX(-(DimensionUtils.dpToPx(slideView.slideDistance) + DimensionUtils.dpToPx(18)).toFloat())
                        .setDuration(200L)
                        .setStartDelay(0L)
                        .withEndAction(IndexedRunnable(slideView, endAction, 52))
                    slideView.animator = animator
                    animator?.start()
                } else {
                    slideView.slideStatusCallback?.onComplete()
                }
            }
        }

        @JvmStatic
        fun onClickCheckClass(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                dispatcher.target as SoldByView
            }
        }

        // 选中状态切换
        @JvmStatic
        fun onClickSwitchCheckedToggle(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                if ((dispatcher.target as FeePromotionHost).switchChecked) {
                    val target = dispatcher.target as FeePromotionHost

                    // 检查开关按钮是否显示
                    // 埋点上报, 只有有开关按钮时才需要上报
                    if (target.switchButtonFromXml.visibility == View.VISIBLE ||
                        target.switchButtonTokoFromXml.visibility == View.VISIBLE
                    ) {
                        val methodName = target.selectedMethod?.trackName()
                        EcTrackUtils.trackSwitchClick(target.selectedMethod, methodName)
                    }
                }
                (dispatcher.target as FeePromotionHost).onCheckedListener.invoke()
            }
        }

        @JvmStatic
        fun onClickSeaUserRightQuery(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val sender = dispatcher.target as SeaUserRightHolder
                val trackTag = ViewTrackUtils.trackTag(view)
                val viewModelClass = KClassFactory.kotlinClass(SeaPdpViewModel::class.java)
                val model = LazyFactory.create(AwS238S0300000_16_I1(sender, viewModelClass, viewModelClass, 11))
                ScopeLauncher.launch(sender.coroutineScope, UserRightCoroutine(sender, model, trackTag, null))
            }
        }

        @JvmStatic
        fun onClickPaymentModule(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as PdpPaymentModuleViewHolder).openSchema()
                ExposureTracker.showEvent(
                    (dispatcher.target as PdpPaymentModuleViewHolder).itemView,
                    ExposureConfig(),
                    AwS550S0100000_16_I1(dispatcher.target as PdpPaymentModuleViewHolder, 1041)
                )
                ExposureTracker.showEvent(
                    (dispatcher.target as PdpPaymentModuleViewHolder).itemView,
                    ExposureOptions(),
                    AwS550S0100000_16_I1(dispatcher.target as PdpPaymentModuleViewHolder, 1042)
                )
            }
        }

        @JvmStatic
        fun onClickUserRights(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as UserRightsCell).onSaveUserRight.invoke()
            }
        }

        @JvmStatic
        fun onClickFocusAtmCard(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val model = (dispatcher.target as ATMCardAssem).viewModel()
                val ccdcKey = ((dispatcher.target as ATMCardAssem).cardStateLazy.value as CCDCParams).ccdcKey
                val scope = model.viewModelScope
                var foundView: View? = null
                CoroutineLauncher.launch(scope, null, null, PayCardCoroutine(model, ccdcKey, null), 3)
                val target = dispatcher.target as ATMCardAssem
                // The input view is looked up once and cached on the assem
                var inputView = target.inputView
                if (inputView == null) {
                    val root = target.findContentRoot()
                    if (root != null) {
                        foundView = root.findViewById<View>(R.id.gaf)
                    }
                    target.inputView = foundView
                    inputView = foundView
                }
                inputView!!.requestFocus()
            }
        }

        @JvmStatic
        fun onClickAddNewPayment(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as USPaymentInfoCell
                target.openAddPayment(target.itemView.context)
                // The last argument is the mask of parameters left at their defaults
                EcTrackUtils.trackEvent(
                    EcTrackUtils,
                    "add_new_payment",
                    (dispatcher.target as USPaymentInfoCell).orderViewModel().commonTrackParams(false),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    1047804
                )
            }
        }

        @JvmStatic
        fun onClickAddNewPaymentConfirm(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as USPaymentInfoCell
                target.openAddPayment(target.itemView.context)
                EcTrackUtils.trackEvent(
                    EcTrackUtils,
                    "add_new_payment",
                    (dispatcher.target as USPaymentInfoCell).orderViewModel().commonTrackParams(false),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    1047804
                )
            }
        }

        @JvmStatic
        fun onClickSaveElementChecked(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as USSaveElementViewHolder
                target.onSaveChecked(target.itemView.findViewById<CompoundButton>(R.id.csq).isChecked)
            }
        }

        // 展开支付方式
        @JvmStatic
        fun onClickOpenPaymentInfo(dispatcher: ViewClickDispatcher, view: View?) {
            if (view == null) return
            (dispatcher.target as FeePromotionHost).let { feePromotionHost ->
                feePromotionHost.paymentMethod?.let { paymentMethod ->
                    ActivityResolver.findActivity(feePromotionHost.context)?.let { fragmentActivity ->
                        feePromotionHost.ospAssemViewModel?.let { ospAssemViewModel ->
                            feePromotionHost.paymentInfoViewModel?.let { paymentInfoViewModel ->
                                // 打开支付方式的半屏面板
                                PaymentInfoViewModel.openPaymentSheet(
                                    paymentInfoViewModel,
                                    feePromotionHost.context,
                                    paymentMethod,
                                    fragmentActivity.supportFragmentManager,
                                    ospAssemViewModel,
                                    HalfScreenConfig(
                                        HalfScreenHeader(
                                            feePromotionHost.paymentMethod?.halfScreenTitle,
                                            null,
                                            R.raw.icon_x_mark_small,
                                            10
                                        ),
                                        true,
                                        false,
                                        8
                                    ),
                                    SheetHeight.HEIGHT_73,
                                    null,
                                    EventParams("c5101.d3860", null),
                                    128
                                )
                            }
                        }
                    }
                }
            }
        }

        // 打开余额详情页
        @JvmStatic
        fun onClickOpenBalanceDetail(dispatcher: ViewClickDispatcher, view: View?) {
            if (view == null) return
            (dispatcher.target as FeePromotionHost).let { feePromotionHost ->
                feePromotionHost.paymentMethod?.let { EcTrackUtils.trackBalanceClick(it) }
                ActivityResolver.findActivity(feePromotionHost.context)?.supportFragmentManager?.let { fragmentManager ->
                    SheetBuilder(false).let { sheetBuilder ->
                        BalanceDetailFragment().let { balanceDetailFragment ->
                            // 首选使用从OspAssemViewModel中获取的数据
                            balanceDetailFragment.creditInfo = feePromotionHost.ospAssemViewModel?.billInfo?.paymentMethods?.creditInfo
                                ?: feePromotionHost.ospAssemViewModel?.billInfo?.paymentMethods?.findCreditInfo(feePromotionHost.paymentMethod?.id)
                            sheetBuilder.sheet.contentFragment = balanceDetailFragment
                            sheetBuilder.sheet.cancelOnTouchOutside = true
                            sheetBuilder.sheet.draggable = false
                            sheetBuilder.setSheetStyle(1)
                            val sheetHeight = (SceneUtils.screenHeight(feePromotionHost.context) * 0.73).toInt()
                            sheetBuilder.sheet.fixedHeight = sheetHeight
                            sheetBuilder.sheet.show(fragmentManager, "BalanceDetailFragment")
                        }
                    }
                }
            }
        }

        // 保存勾选状态变化
        @JvmStatic
        fun onClickSaveChecked(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val target = dispatcher.target as FeePromotionHost
                // 获取保存勾选状态
                val saveChecked = target.btnSaveFromXml.isChecked
                // 通知保存CheckBox状态发生变化
                target.onSaveCheckedChanged(true, saveChecked)
            }
        }

        @JvmStatic
        fun onClickToggleMute(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null && (dispatcher.target as PdpCarouselVideoReusedAssem).player().isPrepared()) {
                val target = dispatcher.target as PdpCarouselVideoReusedAssem
                if (target.player().isMute()) {
                    target.player().unmute()
                } else {
                    target.player().mute()
                }
                target.pdpAbility().currentState().videoTracker?.trackMute(
                    target.pdpAbility().currentState().trackParamsFor(null),
                    if (target.player().isMute()) "unmute" else "mute",
                    (ItemLookup.holderOfType(target) as CarouselVideoItem).video.daInfo
                )
            }
        }

        @JvmStatic
        fun onClickOpenPage(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val pageId = TuxSheet._pnsPageId
                FragmentNavigator.goto(dispatcher.target as FragmentHost, DialogActionClose)
            }
        }

        @JvmStatic
        fun onClickOpenSpotlightRoute(dispatcher: ViewClickDispatcher, view: View?) {
            if (view == null) return
            val target = dispatcher.target as SpotlightVH
            val vo = target.itemData() as SpotlightVO
            val params: HashMap<String, Any?> = LinkedHashMap()
            (target.pdpViewModelLazy.value as PdpViewModel).enterParam?.trackParams?.let(params::putAll)
            params.remove("page_name")
            params["previous_page"] = "product_detail"
            val sourcePageType = (target.pdpViewModelLazy.value as PdpViewModel).enterParam?.trackParams?.get("source_page_type") ?: "unknown"
            params["show_window_source"] = sourcePageType
            val schema = vo.selfOperatedSloganInfo?.schema
            val route = if (schema != null) {
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("enter_from", (target.pdpViewModelLazy.value as PdpViewModel).enterFrom()),
                    Pair("trackParams", GsonProvider.toJson(params))
                )
                UrlRouter.appendParams(schema, PairMaps.fromPairs(pairs)).build().toString()
            } else {
                null
            }
            SmartRouter.buildRoute(target.itemView.context, route).open()
            ExposureTracker.showEvent(target.exposureView(), ExposureConfig(), AFwS179S0000000_16_I1.`get$arr$`(783))
        }

        @JvmStatic
        fun onClickOpenSkuPanelState(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                val fragment = dispatcher.target as SeaSkuPanelFragment
                fragment.withState(
                    fragment.panelViewModel(),
                    AwS550S0100000_16_I1(dispatcher.target as SeaSkuPanelFragment, 976)
                )
            }
        }

        @JvmStatic
        fun onClickClearSubPaymentInput(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as SubPaymentListAssem).searchInput().setText("")
                (dispatcher.target as SubPaymentListAssem).searchInput().clearFocus()
                KeyboardUtils.hideKeyboard((dispatcher.target as SubPaymentListAssem).searchInput())
            }
        }

        @JvmStatic
        fun onClickSkuPanelAction(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                (dispatcher.target as SeaSkuPanelFragment).panelViewModel().onPanelAction(dispatcher.target as SeaSkuPanelFragment)
            }
        }

        @JvmStatic
        fun onClickFindSimilarTab(dispatcher: ViewClickDispatcher, view: View?) {
            if (view != null) {
                ProductImageTracker.track(
                    (dispatcher.target as PdpCarouselFindSimilarLabelAssem).pageAbility().currentState().imageTrackInfo,
                    (dispatcher.target as PdpCarouselFindSimilarLabelAssem).contentView,
                    "product_detail_header_images"
                )
                val tracker = (dispatcher.target as PdpCarouselFindSimilarLabelAssem).similarTracker
                tracker?.report("find_similar_tab_click")
            }
        }
    }
}
