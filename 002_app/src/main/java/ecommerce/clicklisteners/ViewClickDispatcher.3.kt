package ecommerce.clicklisteners

import android.os.Bundle
import android.text.Editable
import android.view.View
import app.ui.BundleSerializer
import app.ui.ButtonClickEvent
import app.ui.ClickAction2
import app.ui.ClickTarget
import app.ui.CombinedSkuInput
import app.ui.CommonParams2
import app.ui.CouponData
import app.ui.CouponView
import app.ui.DebouncedClickListener3
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.EditTextUtils
import app.ui.EditTextView
import app.EncodedText
import app.ui.EventTracker18
import app.ui.EventTracker19
import app.ui.FragmentNavigator
import app.IdListFormatter
import app.IntRef
import app.ui.ListUtils3
import app.ui.NavigationTarget
import app.ObjectRef
import app.ui.PageType7
import app.ui.PaymentSheetLauncher
import app.ui.QuantityCounterView
import app.ui.ScreenUtils8
import app.ui.SheetHeight
import app.ui.ShopMessageLauncher
import app.SkuPanelCallback
import app.ui.ViewBinder6
import app.ViewEventReporter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.SeaPudoFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.cpf.CpfCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.MXAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCSaveCardRetentionHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.deals.SeaPdpCouponsViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.UsSkuVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import java.util.HashMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS96S0400000_16_I1
import online.lihon.tiktok.R

// Static click handlers that forward a view click to the object held in the target field.
public open class ViewClickDispatcher : DebouncedClickListener3() {

    @JvmField
    public var target: Any? = null

    public companion object {
        @JvmStatic
        public fun clickHandler142(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            dispatcher.target as ClickTarget
        }

        @JvmStatic
        public fun clickHandler143(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val it = (dispatcher.target as MXAggregationOrderCell).activity

            if (it != null) {
                val params = Bundle()

                BundleSerializer.putValue(
                    params,
                    "seller_id",
                    IdListFormatter.format((dispatcher.target as MXAggregationOrderCell).itemIds)
                )
                BundleSerializer.putString(
                    "message",
                    (dispatcher.target as MXAggregationOrderCell).orderSubmitViewModel.livePlayer
                        .get(ListUtils3.getFirst((dispatcher.target as MXAggregationOrderCell).itemIds)),
                    params
                )
                BundleSerializer.putString(
                    "hint",
                    (dispatcher.target as MXAggregationOrderCell).orderStarling?.orderNotesHint?.text,
                    params
                )
                BundleSerializer.putString(
                    "title",
                    (dispatcher.target as MXAggregationOrderCell).orderStarling?.oderNotesTitle?.text,
                    params
                )
                params.putInt("height", (ScreenUtils8.getScreenHeight() * 0.46f).toInt())
                ViewBinder6.putViewInfo(params, v, null)

                ShopMessageLauncher.show(params, it.supportFragmentManager)
            }

            val map = (dispatcher.target as MXAggregationOrderCell).orderSubmitViewModel.buildTrackParams(false)
            EventTracker18.logButtonClick(
                EventTracker18.INSTANCE, "message", map, null, null, null, null, null, null, null, null, null, null,
                (dispatcher.target as MXAggregationOrderCell).orderSubmitViewModel.logHelper.buildPageId("c3646.d3872"),
                null, null, null, 983036
            )
        }

        @JvmStatic
        public fun clickHandler144(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as AddressSelectFragment).withState(
                (dispatcher.target as AddressSelectFragment).addressListViewModel,
                AwS550S0100000_16_I1(dispatcher.target as AddressSelectFragment, 1212)
            )
        }

        @JvmStatic
        public fun clickHandler145(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as AddressSelectFragment).addressSelectViewModel
                .updateSelectedAddress(
                    PageType7.PUSH_AREA_PAGE,
                    (dispatcher.target as AddressSelectFragment).addressListViewModel
                        .darkCardColors
                        .buildPageParams("c3002.d0892", null)
                )

            CommonParams2.logClick(
                "select_location", "next", null, null, null, null, "choose_your_location", null
            )
        }

        @JvmStatic
        public fun clickHandler146(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as AddressSelectFragment).withState(
                (dispatcher.target as AddressSelectFragment).addressListViewModel,
                AwS550S0100000_16_I1(dispatcher.target as AddressSelectFragment, 1214)
            )
        }

        @JvmStatic
        public fun clickHandler147(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as SeaPdpCouponsViewHolder).pdpViewModel.viewPager?.openCouponsDialog(
                ((dispatcher.target as SeaPdpCouponsViewHolder).voucherInfo as CouponData).sceneId
            )

            (dispatcher.target as SeaPdpCouponsViewHolder).let { vh ->
                val url = (vh.voucherInfo as CouponData).immersiveUrl
                vh.pdpViewModel.router.openRouteWithSceneCheck(
                    vh.itemView.context, url, null, "discounts_module"
                )
            }
        }

        @JvmStatic
        public fun clickHandler148(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as SeaPdpCouponsViewHolder).onVoucherClick(
                (dispatcher.target as SeaPdpCouponsViewHolder).getVoucherForView(
                    (dispatcher.target as SeaPdpCouponsViewHolder).itemView.findViewById<View>(R.id.n9g) as CouponView
                )
            )
        }

        @JvmStatic
        public fun clickHandler149(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as SeaPdpCouponsViewHolder).onVoucherClick(
                (dispatcher.target as SeaPdpCouponsViewHolder).getVoucherForView(
                    (dispatcher.target as SeaPdpCouponsViewHolder).itemView.findViewById<View>(R.id.uoo) as CouponView
                )
            )
        }

        @JvmStatic
        public fun clickHandler15(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as Function1<View, *>).invoke(v)
        }

        @JvmStatic
        public fun clickHandler150(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as SeaPdpCouponsViewHolder).onVoucherClick(
                (dispatcher.target as SeaPdpCouponsViewHolder).getVoucherForView(
                    (dispatcher.target as SeaPdpCouponsViewHolder).itemView.findViewById<View>(R.id.qcy) as CouponView
                )
            )
        }

        @JvmStatic
        public fun clickHandler151(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            CommonParams2.logEvent(
                "tiktokec_button_click", null, null,
                CommonParams2.buildButtonParams(
                    "save_pickup_point",
                    (dispatcher.target as SeaPudoFragment).viewModel.eventParams
                ),
                null, false, 54
            )
            (dispatcher.target as SeaPudoFragment).withState(
                (dispatcher.target as SeaPudoFragment).viewModel,
                AwS550S0100000_16_I1(dispatcher.target as SeaPudoFragment, 1243)
            )
        }

        @JvmStatic
        public fun clickHandler152(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val selectVM: DeliveryPanelViewModel = (dispatcher.target as LogisticSelectFragment).viewModel
            selectVM.withState(AwS550S0100000_16_I1(selectVM, 565))

            (dispatcher.target as LogisticSelectFragment).withState(
                (dispatcher.target as LogisticSelectFragment).viewModel,
                AwS550S0100000_16_I1(dispatcher.target as LogisticSelectFragment, 1241)
            )

            CommonParams2.logLogisticAction(
                (dispatcher.target as LogisticSelectFragment).viewModel.logParams,
                "confirm", null, 4
            )
        }

        @JvmStatic
        public fun clickHandler153(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val editable: Editable? = EditTextUtils.getText(
                (dispatcher.target as CpfCell).itemView.findViewById<View>(R.id.hs4) as EditTextView,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70x0q03LozzNkFmcbsUcvn1n6B0jSZ8s1e+Qpf8iEFxJq23paTgUp7V5GkVMT9yrglb",
                    null
                )
            )
            editable?.clear()
            (dispatcher.target as CpfCell).itemView.findViewById<View>(R.id.hs4).clearFocus()
            (dispatcher.target as CpfCell).viewModel.setCpf(null)
        }

        @JvmStatic
        public fun clickHandler154(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val dialogBuilder = DialogBuilder3((dispatcher.target as CpfCell).itemView.context)
            dialogBuilder.setTitle(2131833529)
            dialogBuilder.setMessage(2131833528)
            DialogHelper3.setPositiveAction(dialogBuilder, AwS550S0100000_16_I1(dispatcher.target as CpfCell, 1254))
            dialogBuilder.setNegativeAction(AwS550S0100000_16_I1(dispatcher.target as CpfCell, 1255))
            DialogShower(dialogBuilder).show()
            ViewEventReporter.report(
                (dispatcher.target as CpfCell).itemView,
                ButtonClickEvent(),
                AFwS179S0000000_16_I1.`get$arr$`(911)
            )
        }

        @JvmStatic
        public fun clickHandler155(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as Function0<*>).invoke()
        }

        @JvmStatic
        public fun clickHandler156(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val arg = Bundle()

            (dispatcher.target as CCDCAddCardHalfFragment).enterParams?.paymentData?.securePayment?.title?.let {
                BundleSerializer.putString("title", it, arg)
            }
            val withDeliveryInfo = EventTracker19.withDeliveryInfo
            arg.putInt("with_delivery_info", withDeliveryInfo ?: 0)
            val fillType = EventTracker19.fillType
            BundleSerializer.putString("fill_type", fillType ?: "add", arg)
            var trackParams: HashMap<String, Any>? = null
            ViewBinder6.putViewInfo(arg, v, null)

            val activity = (dispatcher.target as CCDCAddCardHalfFragment).activity
            if (activity != null) {
                val needPin = (dispatcher.target as CCDCAddCardHalfFragment).enterParams?.needPin ?: false
                val supportFragmentManager = activity.supportFragmentManager
                val enterParams = (dispatcher.target as CCDCAddCardHalfFragment).enterParams
                val paymentData: PaymentMethodsData?
                if (enterParams != null) {
                    paymentData = enterParams.paymentData
                    trackParams = enterParams.trackParams
                } else {
                    paymentData = null
                }
                PaymentSheetLauncher.open(
                    supportFragmentManager,
                    arg,
                    paymentData,
                    trackParams,
                    if (needPin) SheetHeight.HEIGHT_73 else SheetHeight.HEIGHT_90,
                    needPin,
                    !needPin
                )
            }
            EventTracker19.log(EventTracker19.INSTANCE, "secure_payments", null, null, null, null, null, null, 126)
        }

        @JvmStatic
        public fun clickHandler157(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            CCDCAddCardAssem.onArchBackClick(
                dispatcher.target as CCDCAddCardAssem,
                (dispatcher.target as CCDCAddCardAssem).getActionLabel()
            )
        }

        @JvmStatic
        public fun clickHandler158(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            CCDCAddCardAssem.onArchBackClick(dispatcher.target as CCDCAddCardAssem, "pay_now")
        }

        @JvmStatic
        public fun clickHandler159(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as CCDCSaveCardRetentionHalfFragment).editExitApi?.invoke(ClickAction2.CLICK_SAVE)
            FragmentNavigator.close(dispatcher.target as CCDCSaveCardRetentionHalfFragment, NavigationTarget.INSTANCE)
        }

        @JvmStatic
        public fun clickHandler16(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as Function1<View, *>).invoke(v)
        }

        @JvmStatic
        public fun clickHandler160(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as CCDCSaveCardRetentionHalfFragment).editExitApi?.invoke(ClickAction2.CLICK_NO_THANKS)
            FragmentNavigator.close(dispatcher.target as CCDCSaveCardRetentionHalfFragment, NavigationTarget.INSTANCE)
        }

        @JvmStatic
        public fun clickHandler161(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val fragment: ECBaseFragment = (dispatcher.target as UsSkuVH).hostFragment
            ButtonClickEvent().send(fragment, AwS550S0100000_16_I1(dispatcher.target as UsSkuVH, 1284))

            PdpViewModel.chooseSku(
                (dispatcher.target as UsSkuVH).pdpViewModel,
                (dispatcher.target as UsSkuVH).hostFragment.view,
                0,
                SkuPanelCallback(dispatcher.target as UsSkuVH, 12),
                true, null, null, false, null, null, null, 1008
            )
        }

        @JvmStatic
        public fun clickHandler162(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            (dispatcher.target as Function0<*>?)?.invoke()
        }

        @JvmStatic
        public fun clickHandler163(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val input = dispatcher.target as CombinedSkuInput
            input.beforeClickHandler.invoke(input)

            val after = IntRef()
            val before = IntRef()
            before.element = (dispatcher.target as CombinedSkuInput).aiLivePhotoApi
            val actionId = ObjectRef<String>()
            actionId.element = "able_click"

            val current = dispatcher.target as CombinedSkuInput
            val quantity = current.aiLivePhotoApi
            if (quantity < current.editStickerScene.maxQuantity) {
                current.afterEditEnter.invoke(quantity + 1, (dispatcher.target as CombinedSkuInput).changeAvatarApi)
                val updated = dispatcher.target as CombinedSkuInput
                after.element = updated.aiLivePhotoApi + 1
                updated.setQuantity(after.element)
            } else {
                current.showMaxLimitToast("add_num")
                after.element = (dispatcher.target as CombinedSkuInput).aiLivePhotoApi
                actionId.element = "unable_click"
            }

            ButtonClickEvent().send(
                dispatcher.target as CombinedSkuInput,
                AwS96S0400000_16_I1(dispatcher.target as CombinedSkuInput, before, after, actionId, 43)
            )
        }

        @JvmStatic
        public fun clickHandler164(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val input = dispatcher.target as CombinedSkuInput
            input.beforeClickHandler.invoke(input)

            val after = IntRef()
            val before = IntRef()
            val current = dispatcher.target as CombinedSkuInput
            val quantity = current.aiLivePhotoApi
            before.element = quantity

            if (quantity > current.editStickerScene.minQuantity) {
                current.afterEditEnter.invoke(quantity - 1, (dispatcher.target as CombinedSkuInput).changeAvatarApi)
                val updated = dispatcher.target as CombinedSkuInput
                after.element = updated.aiLivePhotoApi - 1
                updated.setQuantity(after.element)
            } else {
                current.showMinLimitToast("minus_num")
                after.element = (dispatcher.target as CombinedSkuInput).aiLivePhotoApi
            }

            ButtonClickEvent().send(
                dispatcher.target as CombinedSkuInput,
                AwS207S0300000_16_I1(dispatcher.target as CombinedSkuInput, before, after, 155)
            )
            (dispatcher.target as CombinedSkuInput).aiLivePhotoApi = after.element
        }

        @JvmStatic
        public fun clickHandler165(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val counter = dispatcher.target as QuantityCounterView
            counter.clickListener.invoke(counter)

            val after = IntRef()
            val before = IntRef()
            before.element = (dispatcher.target as QuantityCounterView).quantity
            val actionId = ObjectRef<String>()
            actionId.element = "able_click"

            val current = dispatcher.target as QuantityCounterView
            val quantity = current.quantity
            if (quantity < current.quantityLimit.maxQuantity) {
                current.quantityChangeListener.invoke(quantity + 1, (dispatcher.target as QuantityCounterView).skuId)
                val updated = dispatcher.target as QuantityCounterView
                after.element = updated.quantity + 1
                updated.setQuantity(after.element)
            } else {
                current.showMaxLimitToast("add_num")
                after.element = (dispatcher.target as QuantityCounterView).quantity
                actionId.element = "unable_click"
            }

            ButtonClickEvent().send(
                dispatcher.target as QuantityCounterView,
                AwS96S0400000_16_I1(dispatcher.target as QuantityCounterView, before, after, actionId, 44)
            )
        }

        @JvmStatic
        public fun clickHandler166(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val counter = dispatcher.target as QuantityCounterView
            counter.clickListener.invoke(counter)

            val after = IntRef()
            val before = IntRef()
            before.element = (dispatcher.target as QuantityCounterView).quantity
            val actionId = ObjectRef<String>()
            actionId.element = "able_click"

            val current = dispatcher.target as QuantityCounterView
            val quantity = current.quantity
            if (quantity > current.quantityLimit.minQuantity) {
                current.quantityChangeListener.invoke(quantity - 1, (dispatcher.target as QuantityCounterView).skuId)
                val updated = dispatcher.target as QuantityCounterView
                after.element = updated.quantity - 1
                updated.setQuantity(after.element)
            } else {
                current.showMinLimitToast("minus_num")
                after.element = (dispatcher.target as QuantityCounterView).quantity
                actionId.element = "unable_click"
            }

            ButtonClickEvent().send(
                dispatcher.target as QuantityCounterView,
                AwS96S0400000_16_I1(dispatcher.target as QuantityCounterView, before, after, actionId, 45)
            )
            (dispatcher.target as QuantityCounterView).quantity = after.element
        }
    }
}
