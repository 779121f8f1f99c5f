/*
 * Handles item and button clicks for checkout, payment, address, review, logistics and size-guide
 * views by holding the object a click belongs to in the target field. Each static handler takes
 * the dispatcher and the clicked view. It casts target to the one type it expects and then reports
 * tracking events, changes view-model state, opens a page or sheet, or calls a callback. The
 * caller must set target to an object of the type its handler expects before a click arrives; the
 * cast fails on any other type. Every handler does nothing when the clicked view is null.
 */
package ecommerce.clicklisteners

import android.app.Activity
import android.view.View
import X.ClickCallbackHolder
import X.ClickEvent
import X.ClickLogger
import X.ContextUtils
import X.DebouncedClickListener
import X.EventReporter
import X.FragmentNavigator
import X.HalfScreenConfig
import X.HalfScreenHeader
import X.LaneParamsReader
import X.ListUtils
import X.MapUtils
import X.NavigationTarget
import X.PageNameResolver
import X.PaymentMethodView
import X.ReviewTracker
import X.SchemeRouter
import X.SheetHeight
import X.SizeGuideDialog
import X.TextChecks
import X.ToastBuilder
import X.TrackContext
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListPanelAssem
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.RecommendPaymentInfoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.PdpReviewHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.SeaPdpReviewHeadViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.shopreview.PdpShopReviewHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.modelcard.USPdpSizeGuideViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseSheetFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECLatamOspFlowOpt
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.UsAddAddressVH
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.UsEmptyAddressVH
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticdistrict.USLogisticSelectByDistrictVH
import online.lihon.tiktok.R

/**
 * 点击分发器：target 保存点击所属的对象，各静态方法处理对应的点击
 */
open class ViewClickDispatcher : DebouncedClickListener() {

    @JvmField
    var target: Any? = null

    companion object {

        /**
         * 业务: pendingBack 时重置返回状态
         */
        @JvmStatic
        fun onOneStepDismissClick(dispatcher: ViewClickDispatcher, v: View?) {
            // This handler only clears a pending back; when pendingBack is false it does nothing,
            // unlike onOneStepSubmitBackClick, which closes the panel or the page.
            v?.let {
                val fragment = dispatcher.target as SeaOneStepOrderSubmitFragment
                if (fragment.orderSubmitViewModel.pendingBack) {
                    fragment.orderSubmitViewModel.setBackState(false)
                }
            }
        }

        /**
         * 业务: 合单页返回点击 - 上报点击，未被拦截时关闭页面
         */
        @JvmStatic
        fun onCombinedSubmitBackClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                val fragment = dispatcher.target as CombinedSkuOrderSubmitFragment
                // 上报返回按钮点击
                EventReporter().report(fragment) {}
                // Set before interceptBack is consulted, so the value is stored even when the back
                // press is intercepted and the page stays open.
                fragment.orderSubmitViewModel.showDivider = "return"
                // interceptBack returning true means the fragment handled the back itself, so the
                // dismiss below is skipped.
                if (!fragment.interceptBack()) {
                    val pageId = TuxSheet._pnsPageId
                    FragmentNavigator.dismiss(fragment, NavigationTarget.DEFAULT)
                }
            }
        }

        /**
         * 业务: 返回点击 - 面板打开时关闭面板，否则关闭页面；pendingBack 时重置返回状态
         */
        @JvmStatic
        fun onOneStepSubmitBackClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                val fragment = dispatcher.target as SeaOneStepOrderSubmitFragment
                // Three outcomes: pendingBack true only resets the flag; pendingBack false with
                // the summary panel open closes the panel; otherwise the fragment is dismissed.
                // For example, with the panel open, the first back closes the panel and the second
                // closes the page.
                if (!fragment.orderSubmitViewModel.pendingBack) {
                    val isOpen = fragment.interceptState.state.isSummaryPanelOpen
                    if (isOpen) {
                        // 关闭底部面板
                        fragment.interceptState.dismissPanel()
                    } else {
                        val pageId = TuxSheet._pnsPageId
                        FragmentNavigator.dismiss(fragment, NavigationTarget.DEFAULT)
                    }
                } else {
                    fragment.orderSubmitViewModel.setBackState(false)
                }
            }
        }

        /**
         * 业务: 支付方式模块点击
         */
        @JvmStatic
        fun onPaymentInfoClick(dispatcher: ViewClickDispatcher, v: View?) {
            // The module click is logged first, and only when pageOptions is non-null; the payment
            // sheet is opened either way.
            v?.let {
                val holder = dispatcher.target as RecommendPaymentInfoViewHolder
                // 模块名 payment_method 点击上报
                holder.viewModel.pageOptions?.let { paramsHolder ->
                    val eventParams = mutableMapOf<String, Any?>()
                    // Copies the page params into a new map, so adding module_name does not write
                    // into paramsHolder.params. Because the put comes after putAll, it overrides
                    // any module_name already in the params.
                    eventParams.putAll(paramsHolder.params)
                    eventParams["module_name"] = "payment_method"
                    TrackContext.logEvent("tiktokec_module_click", eventParams)
                }

                val viewModel = holder.viewModel
                val context = holder.itemView.context
                // chooseSheet is called from inside the withState block with the context captured
                // above.
                viewModel.withState {
                    viewModel.chooseSheet(context)
                }
            }
        }

        /**
         * 业务: 支付方式点击
         */
        @JvmStatic
        fun onPaymentMethodClick2(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                val view = dispatcher.target as PaymentMethodView
                // 更新选中支付方式
                view.paymentViewModel?.let { PaymentViewModel.updateCheckedMethod(it, view.paymentMethod) }

                // 跳转到支付方式绑定页面
                view.paymentMethod?.let { paymentMethod ->
                    view.paymentViewModel?.let { paymentViewModel ->
                        val context = view.context
                        // If the view's context does not resolve to a FragmentActivity, a null
                        // fragment manager is passed to openPaymentBindPage.
                        val resolveActivity1 = ContextUtils.getFragmentActivity(view.context)
                        // Reached only when both paymentMethod and paymentViewModel are non-null.
                        // The checked-method update above runs whenever the view model exists,
                        // even with a null method.
                        paymentViewModel.openPaymentBindPage(
                            context,
                            paymentMethod,
                            resolveActivity1?.supportFragmentManager,
                            HalfScreenConfig(
                                HalfScreenHeader(
                                    view.paymentMethod?.halfScreenTitle,
                                    R.raw.icon_chevron_left_offset_ltr,
                                    R.raw.icon_x_mark_small,
                                    8
                                ),
                                true,
                                false,
                                8
                            ),
                            SheetHeight.HEIGHT_73
                        )
                    }
                }
            }
        }

        /**
         * 业务: 新增地址点击 - 地址数未达上限（默认 20）时跳转地址页面，否则提示
         */
        @JvmStatic
        fun onAddAddressClick2(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                // Everything below, including the click report, runs only when the item view's
                // context is an Activity; otherwise the click is dropped.
                val holder = dispatcher.target as UsAddAddressVH
                (holder.itemView.context as? Activity)?.let { activity ->
                    // 上报新增地址点击
                    val laneParamsHolder = LaneParamsReader.read(v)
                    // Reported only when lane params can be read from the view.
                    laneParamsHolder?.let { EventReporter().report(it) {} }

                    // Missing delivery data or a missing address list counts as 0 addresses, and a
                    // missing threshold falls back to 20. For example, 19 addresses with threshold
                    // 20 gives 19 < 20 and opens the page, while 20 addresses shows the limit
                    // toast. A threshold of 0 always shows the toast.
                    val addressCount = holder.addressSelectViewModel.value.deliveryData?.addresses?.size ?: 0
                    val addressThreshold = holder.addressSelectViewModel.value.deliveryData?.addressThreshold ?: 20
                    if (addressCount < addressThreshold) {
                        // Lane params are read from the view again here and are not taken from
                        // laneParamsHolder.
                        AddressSelectViewModel.openAddressPage(
                            holder.addressSelectViewModel.value,
                            activity,
                            LaneParamsReader.read(v),
                            null,
                            56
                        )
                    } else {
                        // 地址数量已达上限
                        val toastBuilder = ToastBuilder(activity)
                        // The limit message comes from a string resource resolved through the
                        // activity.
                        toastBuilder.setMessage(
                            activity.getString(
                                R.string.ecom_OSSubmitNewscrollerPix21
                            )
                        )
                        toastBuilder.show()
                    }
                }
            }
        }

        /**
         * 业务: 空地址页新增地址点击
         */
        @JvmStatic
        fun onEmptyAddressClick(dispatcher: ViewClickDispatcher, v: View?) {
            // Unlike onAddAddressClick2, this handler applies no address-count limit and no
            // Activity check; it passes the item view's context directly.
            v?.let {
                // 上报地址添加按钮点击
                val eventParams = LaneParamsReader.read(v)
                eventParams?.let { EventReporter().report(it) {} }

                // The cast happens after the click report, so a wrong target type throws only
                // after the event has been sent.
                val emptyAddressViewHolder = dispatcher.target as UsEmptyAddressVH
                // 跳转地址选择页面
                AddressSelectViewModel.openAddressPage(
                    emptyAddressViewHolder.addressSelectViewModel.value,
                    emptyAddressViewHolder.itemView.context,
                    LaneParamsReader.read(v),
                    null,
                    56
                )
            }
        }

        /**
         * The target must be a (Boolean) -> Unit callback; it is always invoked with true.
         */
        @JvmStatic
        fun onTrueActionClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                (dispatcher.target as (Boolean) -> Unit).invoke(true)
            }
        }

        /**
         * Passes the flow-opt flag as read at click time, so each click gets the current value.
         */
        @JvmStatic
        fun onFlowOptClickA(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                (dispatcher.target as (Boolean) -> Unit).invoke(ECLatamOspFlowOpt.isFlowOptEnabled())
            }
        }

        /**
         * Same behaviour as onFlowOptClickA.
         */
        @JvmStatic
        fun onFlowOptClickB(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                (dispatcher.target as (Boolean) -> Unit).invoke(ECLatamOspFlowOpt.isFlowOptEnabled())
            }
        }

        @JvmStatic
        fun onCallbackClick3(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                // The callback runs only when it is non-null; it is cast to (View) -> Any? and
                // called with the clicked view, and its result is discarded.
                val callbackHolder = (dispatcher.target as ClickCallbackHolder)
                callbackHolder.callback?.let { callback -> (callback as (View) -> Any?).invoke(v) }
            }
        }

        /**
         * Because the cast is to a nullable listener, a null target drops the click; otherwise the
         * same view is forwarded to the listener's onClick.
         */
        @JvmStatic
        fun forwardClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                (dispatcher.target as View.OnClickListener?)?.onClick(v)
            }
        }

        /**
         * 业务: 评价入口点击
         */
        @JvmStatic
        fun onReviewEntranceClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                val holder = dispatcher.target as PdpReviewHeadViewHolder
                // When the tracker says to skip, nothing is reported. The size-fitness and
                // impression-tag handlers below report without this check.
                if (!holder.viewModel.reviewTracker.shouldSkipClick()) {
                    val tracker = holder.viewModel.reviewTracker
                    val trackId = holder.viewModel.trackInfo.trackId
                    // daInfo becomes null when productPack or its review is missing, and is passed
                    // on as null.
                    val daInfo = holder.viewModel.productPack?.review?.daInfo
                    ReviewTracker.reportClick(tracker, v, "review_entrance", "review_entrance", 1, null, trackId, daInfo, 80)
                }
            }
        }

        /**
         * 业务: 尺码合适度点击
         */
        @JvmStatic
        fun onSizeFitnessClick(dispatcher: ViewClickDispatcher, v: View?) {
            // Same arguments as the review-entrance report except that the first label is
            // size_fitness, and there is no skip check.
            v?.let {
                val holder = dispatcher.target as PdpReviewHeadViewHolder
                val tracker = holder.viewModel.reviewTracker
                val trackId = holder.viewModel.trackInfo.trackId
                val daInfo = holder.viewModel.productPack?.review?.daInfo
                ReviewTracker.reportClick(tracker, v, "size_fitness", "review_entrance", 1, null, trackId, daInfo, 80)
            }
        }

        /**
         * 业务: 评价印象标签点击
         */
        @JvmStatic
        fun onImpressionTagClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                val holder = dispatcher.target as PdpReviewHeadViewHolder
                val tracker = holder.viewModel.reviewTracker
                val trackId = holder.viewModel.trackInfo.trackId
                val daInfo = holder.viewModel.productPack?.review?.daInfo
                // The labels here are review_entrance first and impression_tag second, the reverse
                // of the order used for size fitness.
                ReviewTracker.reportClick(tracker, v, "review_entrance", "impression_tag", 1, null, trackId, daInfo, 80)
            }
        }

        /**
         * 业务: 评价入口点击 (V2)
         */
        @JvmStatic
        fun onReviewEntranceClickV2(dispatcher: ViewClickDispatcher, v: View?) {
            // Same logic as onReviewEntranceClick, for the V2 head view holder.
            v?.let {
                val holder = dispatcher.target as SeaPdpReviewHeadViewHolderV2
                if (!holder.viewModel.reviewTracker.shouldSkipClick()) {
                    val tracker = holder.viewModel.reviewTracker
                    val trackId = holder.viewModel.trackInfo.trackId
                    val daInfo = holder.viewModel.productPack?.review?.daInfo
                    ReviewTracker.reportClick(tracker, v, "review_entrance", "review_entrance", 1, null, trackId, daInfo, 80)
                }
            }
        }

        /**
         * 业务: 店铺评价入口点击
         */
        @JvmStatic
        fun onShopReviewEntranceClick(dispatcher: ViewClickDispatcher, v: View?) {
            // Shop-review reports pass null where the product review handlers pass daInfo, and use
            // 2 and 208 where those handlers use 1 and 80.
            v?.let {
                val holder = dispatcher.target as PdpShopReviewHeadViewHolder
                ReviewTracker.reportClick(
                    holder.viewModel.reviewTracker, v, "shop_review_entrance", "shop_review_entrance", 2,
                    null, holder.viewModel.trackInfo.trackId, null, 208
                )
            }
        }

        /**
         * 业务: 店铺评价其他区域点击
         */
        @JvmStatic
        fun onShopReviewOtherClickA(dispatcher: ViewClickDispatcher, v: View?) {
            // Differs from the shop entrance report only in the second label, other.
            v?.let {
                val holder = dispatcher.target as PdpShopReviewHeadViewHolder
                ReviewTracker.reportClick(
                    holder.viewModel.reviewTracker, v, "shop_review_entrance", "other", 2,
                    null, holder.viewModel.trackInfo.trackId, null, 208
                )
            }
        }

        /**
         * Same report as onShopReviewOtherClickA.
         */
        @JvmStatic
        fun onShopReviewOtherClickB(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                val holder = dispatcher.target as PdpShopReviewHeadViewHolder
                ReviewTracker.reportClick(
                    holder.viewModel.reviewTracker, v, "shop_review_entrance", "other", 2,
                    null, holder.viewModel.trackInfo.trackId, null, 208
                )
            }
        }

        /**
         * 业务: 按地区选择物流 - 有商品 id 时带上当前 SKU
         */
        @JvmStatic
        fun onSelectDistrictClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                val holder = dispatcher.target as USLogisticSelectByDistrictVH
                // A SKU list is built only when productId has text according to
                // TextChecks.hasText; otherwise orderSkus is null. The delivery type defaults to
                // an empty string, while product, SKU and quantity stay nullable.
                val orderSkus = if (TextChecks.hasText(holder.viewModel.enterParam?.productId)) {
                    val productId = holder.viewModel.enterParam?.productId
                    val skuId = holder.viewModel.enterParam?.skuId
                    val quantity = holder.viewModel.enterParam?.quantity
                    val selectedDeliveryTypeId = holder.viewModel.enterParam?.selectedDeliveryTypeId ?: ""
                    // A one-element list; the OrderSKUDTO constructor gets 0 at one position and
                    // null at every other position except the enter-param values.
                    ListUtils.of(
                        arrayOf(
                            OrderSKUDTO(
                                productId, skuId, quantity, null, 0, null, null, null, null,
                                selectedDeliveryTypeId, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null
                            )
                        )
                    )
                } else {
                    null
                }
                // showDeliveryOptions receives the current view-model state together with the SKU
                // list, or null.
                holder.withState(holder.viewModel) { state ->
                    holder.showDeliveryOptions(state, orderSkus)
                }
            }
        }

        @JvmStatic
        fun onCloseSheetClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                (dispatcher.target as ECBaseSheetFragment).closeSheet()
            }
        }

        /**
         * 业务: 地址列表面板操作按钮点击
         */
        @JvmStatic
        fun onAddressListActionClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                // Read before branching but used only by the add-address path.
                val laneParams = LaneParamsReader.read(v)
                val assem = dispatcher.target as AddressListPanelAssem
                // Outside select mode, scene 4 saves the edited address and any other scene adds a
                // new address. In select mode, the selection is confirmed only while the action
                // button is enabled, so a click on a disabled button does nothing.
                if (!assem.viewModel.isSelectMode()) {
                    if (assem.viewModel.scene == 4) {
                        val model = assem.viewModel
                        val onAddressEdited = { assem.onAddressEdited() }
                        if (model.scene == 4) {
                            // The save runs inside updateState, and onAddressEdited is passed as
                            // its completion callback.
                            model.updateState { model.saveEditedAddress(onAddressEdited) }
                        }
                    } else {
                        // When the host fragment or its activity is null, no address is added.
                        assem.hostFragment?.activity?.let { activity ->
                            assem.viewModel.addAddress(activity, laneParams) { assem.onAddressAdded() }
                        }
                    }
                } else if (assem.actionButton.isEnabled) {
                    // Confirmation uses the view model's current state as read through withState.
                    assem.withState(assem.viewModel) { state ->
                        assem.confirmSelectedAddress(state)
                    }
                }
            }
        }

        /**
         * 业务: 尺码表点击 - 有链接时打开链接，否则弹出尺码表
         */
        @JvmStatic
        fun onSizeGuideClick(dispatcher: ViewClickDispatcher, v: View?) {
            v?.let {
                val holder = dispatcher.target as USPdpSizeGuideViewHolder
                val item = holder.item
                // A non-empty size-guide URL is opened through the scheme router; a null or empty
                // one shows the size-guide dialog instead.
                if (!item.sizeGuideUrl.isNullOrEmpty()) {
                    val trackParams = LinkedHashMap<String, Any?>()
                    try {
                        // Any exception while reading the track params is swallowed and leaves the
                        // map as it was. For example, with null pageParams the map ends up holding
                        // only previous_page.
                        holder.pdpViewModel.value.pageParams?.enterParam?.trackParams?.let { trackParams.putAll(it) }
                    } catch (e: Exception) {
                        // 取不到埋点参数时忽略
                    }
                    // Written after the copy, so it overrides any previous_page taken from the
                    // entry params.
                    trackParams["previous_page"] = "product_detail"
                    // The collected map is passed under the track_params key when the URL is
                    // routed.
                    item.sizeGuideUrl?.let { url ->
                        SchemeRouter.build(
                            holder.itemView.context,
                            url,
                            MapUtils.of(Pair("track_params", trackParams)),
                            false
                        ).open()
                    }
                } else {
                    // The page name is resolved before the fragment manager is checked; with a
                    // null fragment manager no dialog is shown.
                    val pageName = PageNameResolver.resolve(holder.fragment)
                    holder.fragment.fragmentManager?.let { fragmentManager ->
                        SizeGuideDialog.show(
                            fragmentManager,
                            pageName,
                            SizeGuide(
                                null, item.guideTitle, null, null, null, item.guideImage, null, null, null,
                                item.sizeGuideUrl, null
                            )
                        )
                    }
                }
                // Logged after either branch, so the click is recorded whether a link or a dialog
                // was opened.
                ClickLogger.log(holder.itemView, ClickEvent()) {}
            }
        }

        @JvmStatic
        fun onScrollToTopClick(dispatcher: ViewClickDispatcher, v: View?) {
            // Smoothly scrolls the SKU panel's list back to its first item.
            v?.let {
                (dispatcher.target as SkuPanelAssem).recyclerView.smoothScrollToPosition(0)
            }
        }
    }
}
