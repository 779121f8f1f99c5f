/*
 * Static bodies for one-argument lambdas that each hold two captured values and act on the single
 * argument passed in. Most bodies fill a log or lane parameter map from the captured pair. The
 * others refresh the ATM card element list, swap or refresh the product page bottom bar, bind a
 * selling point label, open the country picker, or show a loaded bitmap. Every body casts
 * capturedFirst and capturedSecond to its own fixed types. The instance must therefore be built
 * with the pair that the called body expects, or a ClassCastException is thrown. Every body
 * returns Unit.
 */
package kotlin.jvm.internal

import app.ui.AddressContextBinder
import app.ui.AddressEditType
import app.ui.AggregationOrderInfo
import app.ui.BehaviorLayoutParams
import app.ui.BitmapDrawableHolder
import app.ui.ContextUtils
import app.ui.CountryPickCallback
import app.ui.DrawableUtils
import app.ui.ElementContainer
import app.ui.ElementItemWrapper
import app.ui.EventTracker18
import app.ui.FeatureFlags6
import app.ui.FragmentSlotTag
import app.ui.ImageRequestRegistry
import app.ui.LabelStyleOptions
import app.ui.LambdaBase
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.OrderTrackingHelper
import app.ui.ProductPackHelper
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator6
import app.ui.SkuInfo2
import app.ui.SkuScrollListener
import app.ui.StringUtils4
import app.ui.ViewBinder6
import app.ui.ViewUtils
import adapters.IndexedRunnable
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.ATMCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SaveDisplayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.UserVirtualInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.bottom.UsPdpBottomNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.VoucherData
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams

import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

// Lambda bodies working on two captured values: they build log and lane
// parameters and update payment and product detail views.
abstract class CapturedLambda2(capturedFirst: Any?, capturedSecond: Any?) : LambdaBase(1), Function1<Any?, Any?> {

    @JvmField
    var capturedFirst: Any? = capturedFirst

    /**
     * Second captured value, paired with capturedFirst. Its expected type is also fixed by the
     * body: the preloaded BillInfoData, the ATMCardViewModel, the current bottom bar widget, a
     * RecyclerView and so on.
     */
    @JvmField
    var capturedSecond: Any? = capturedSecond

    /**
     * The bodies are static and take the lambda instance explicitly as their first parameter. They
     * read the captured pair through it instead of through this.
     */
    companion object {

        /**
         * Compares the current bill info with the preloaded one for each field name that
         * diffFields reports. It writes a comma-terminated list of the changed fields into
         * diff_content. For example, changed payment methods plus a changed address give
         * "payment_methods,shipping_address,". Field names not handled by the when block are
         * ignored, and an empty diff list gives an empty string.
         */
        @JvmStatic
        fun diffBillInfo(cl: CapturedLambda2, receiver: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val params = receiver as HashMap<String, Any?>
            // Find the differences between the current bill info (first captured)
            // and the preloaded bill info (second captured).

            val diffTypes = (cl.capturedFirst as BillInfoData).diffFields()
            // Every entry is appended with a trailing comma, so the result ends with a comma
            // whenever it is not empty.
            val diffContent = StringBuilder()
            val currentBillInfo = cl.capturedFirst as BillInfoData
            val preloadedBillInfo = cl.capturedSecond as BillInfoData

            // The order of diffTypes decides the order of entries in the output string.
            for (diffType in diffTypes) {
                when (diffType) {
                    "payment_methods" -> {
                        // Only display names are compared, in list order. If both sides have no
                        // payment methods, both lists are null and count as equal.
                        val currentList = currentBillInfo.paymentMethods?.paymentMethodList()?.map { it.displayName }
                        val preloadedList = preloadedBillInfo.paymentMethods?.paymentMethodList()?.map { it.displayName }

                        // The lists are compared by element, so reordering the same methods also
                        // counts as a change.
                        if (currentList != preloadedList) {
                            diffContent.append("payment_methods,")
                        }
                    }

                    "shipping_address" -> {
                        if (currentBillInfo.shippingAddress != preloadedBillInfo.shippingAddress) {
                            diffContent.append("shipping_address,")
                        }
                    }

                    "privacy_policy_statement" -> {
                        if (currentBillInfo.privacyPolicyStatement != preloadedBillInfo.privacyPolicyStatement) {
                            diffContent.append("privacy_policy_statement,")
                        }
                    }

                    "shop_orders_new" -> {
                        // Selected logistics service per main order in the preloaded bill info.
                        val preloadedLogisticPanel = LinkedHashMap<Any?, Any?>()
                        // Main order ids are map keys. When the same id appears in several shop
                        // orders, the last one's selection wins.
                        preloadedBillInfo.newShopOrders?.forEach { shopOrder ->
                            val mainOrderInfos = shopOrder.mainOrderInfos
                            if (mainOrderInfos != null) {
                                // associate also keeps only the last entry for a repeated
                                // mainOrderId within one shop order.
                                preloadedLogisticPanel.putAll(
                                        mainOrderInfos.associate { it.mainOrderId to it.selectedLogisticsServiceId })
                            }
                        }

                        // One "logistics," entry for each shop order whose selection changed.
                        currentBillInfo.newShopOrders?.forEach { shopOrderNew ->
                            val mainOrderInfos = shopOrderNew.mainOrderInfos
                            // A main order missing from the preloaded map looks up null. It counts
                            // as changed unless its current selection is null too.
                            if (mainOrderInfos != null && mainOrderInfos.any {
                                        it.selectedLogisticsServiceId != preloadedLogisticPanel[it.mainOrderId]
                                    }) {
                                diffContent.append("logistics,")
                            }
                        }
                        // Besides the per-order logistics check, the whole shop order snapshot of
                        // both bill infos is compared to decide shop_orders_new.
                        val currentShopOrders = EventTracker18.shopOrderSnapshot(currentBillInfo)
                        if (EventTracker18.shopOrderSnapshot(preloadedBillInfo) != currentShopOrders) {
                            diffContent.append("shop_orders_new,")
                        }
                    }
                }
            }
            // The diff list and both request ids are written together, so each diff can be matched
            // to the two responses it came from.
            params.put("diff_content", diffContent.toString())
            params.put("bill_info_logid", (cl.capturedFirst as BillInfoData).requestId)
            params.put("preload_logid", (cl.capturedSecond as BillInfoData).requestId)

            return Unit
        }

        /**
         * Rebuilds the element list for an ATM card payment method and pushes it into the view
         * model. The first ElementItemWrapper already present in the container is reused in place
         * of newly created wrappers.
         */
        @JvmStatic
        fun updateAtmCards(cl: CapturedLambda2, receiver: Any?): Any? {
            val container = receiver as ElementContainer
            var saver: Any? = null

            // Looking for the first element that is an instance of ElementItemWrapper.
            for (item in container.elements) {
                if (item is ElementItemWrapper) {
                    saver = item
                    break
                }
            }

            // This is null when the container holds no ElementItemWrapper. In that case every
            // newly created wrapper is kept as is.
            val referenceItem = saver as ListItem2?
            val dtos = (cl.capturedFirst as PaymentMethod).elementList()
            val viewModel = cl.capturedSecond as ATMCardViewModel
            val paymentMethod = cl.capturedFirst as PaymentMethod
            val listItems = ArrayList<ListItem2>()
            // Each DTO is turned into a list item by the view model. Items that come back null are
            // dropped.
            for (dto in dtos) {
                var listItem: ListItem2? = viewModel.createElementItem(dto, paymentMethod)

                // If the listItem is an ElementItemWrapper and 'referenceItem' is not null,
                // 'referenceItem' takes the element ID of 'listItem' and is kept in its place.
                if (listItem is ElementItemWrapper && referenceItem != null) {
                    if (referenceItem is ElementItemWrapper) {
                        val elementDTO = referenceItem.elementHolder?.element
                        if (elementDTO != null) {
                            elementDTO.id = listItem.elementHolder.element.id
                        }
                    }
                    // The new wrapper is discarded, so the existing item object stays in the list.
                    // This happens once for every wrapper DTO.
                    listItem = referenceItem
                } else if (listItem == null) {
                    // Null items are skipped. A non-null item that is not a wrapper falls through
                    // and is added unchanged.
                    continue
                }
                listItems.add(listItem)
            }

            // The save display info is null whenever enterParams, guaranteeInfo or saveInfo is
            // absent.
            val displayInfo: SaveDisplayInfo? = viewModel.enterParams?.guaranteeInfo?.saveInfo

            // The rebuilt list combines the payment method, the collected items and the optional
            // save info. It then replaces the elements held by the captured view model.
            val elementList = ATMCardViewModel.buildElementList(paymentMethod, listItems, displayInfo)
            (cl.capturedSecond as ATMCardViewModel).updateElements(elementList)
            return Unit
        }

        /**
         * Fills the log parameters for a shop follow coupon shown on the product detail page. The
         * voucher comes from capturedFirst and the claim response from capturedSecond.
         */
        @JvmStatic
        fun voucherLogParams(voucherLogParamsLambda: CapturedLambda2, receiver: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val logParams = receiver as HashMap<String, Any?>
            logParams.put("page_name", "product_detail")
            // The voucher may be null, in which case both coupon ids are logged as null.
            logParams.put("coupon_id", (voucherLogParamsLambda.capturedFirst as VoucherData?)?.voucherId)
            logParams.put("coupon_type_id", (voucherLogParamsLambda.capturedFirst as VoucherData?)?.voucherTypeId)
            logParams.put("coupon_type_info", "shop_follow_coupon")
            logParams.put("coupon_zone", "pdp_showcase_detail")
            // Success is logged as the integer 1 or 0, taken from the response's own code check.
            logParams.put("is_success", if ((voucherLogParamsLambda.capturedSecond as Response).isCodeOK()) 1 else 0)
            // The raw response code is logged even when the call succeeded.
            logParams.put("fail_reason", (voucherLogParamsLambda.capturedSecond as Response).code)
            return Unit
        }

        /**
         * Runs when a SKU id arrives. It either refreshes the SKU state on the default template or
         * replaces the current bottom bar widget with a new UsPdpBottomNavBarWidget.
         */
        @JvmStatic
        fun showBottomNavBar(cl: CapturedLambda2, skuId: Any?): Any? {
            // A null SKU id does nothing.
            if (skuId != null) {
                val isDefaultTemplate = (cl.capturedFirst as PdpFragment).pdpViewModel()
                        .templateInfo.currentTemplate() == AddressEditType.DEFAULT.template

                // On the default template the widget is left alone and only the SKU state is
                // refreshed through the view model.
                if (isDefaultTemplate) {
                    PdpViewModel.refreshSkuDefault((cl.capturedFirst as PdpFragment).pdpViewModel(),
                            (cl.capturedFirst as PdpFragment).pdpViewModel().currentSkuState, -10000,
                            false, false, false, false, false, false, false, false, 1020)
                } else {
                    // The replacement widget is built up front but is only used when the class
                    // check below passes.
                    val bottomNavBarWidget = UsPdpBottomNavBarWidget(cl.capturedFirst as PdpFragment)
                    // Swap the widget only when the current one is a subclass of the US bottom bar.
                    if (UsPdpBottomNavBarWidget::class.java != (cl.capturedSecond as UsPdpBottomNavBarWidget).javaClass) {
                        // In half screen mode the IM bar and the floating bottom view live in the
                        // root container. They are moved into the bottom bar container before the
                        // widget swap and moved back afterwards.
                        if ((cl.capturedFirst as PdpFragment).isHalfScreen()) {
                            // Move the views out of the root container into the bottom bar container.
                            val pdpFragment = cl.capturedFirst as PdpFragment
                            val llIMContainer: View? = pdpFragment.imBarView
                            if (llIMContainer != null) {
                                val oldLlContainer: ViewGroup? = pdpFragment.rootContainer
                                if (oldLlContainer != null) {
                                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(
                                            oldLlContainer, llIMContainer)
                                    oldLlContainer.removeView(llIMContainer)
                                }
                                // The IM bar is added to the bottom bar container even when the
                                // fragment has no root container to remove it from.
                                pdpFragment.bottomBarContainer().addView(llIMContainer)
                            }
                            val layout: View? = (cl.capturedFirst as PdpFragment).floatingBottomView()
                            if (layout != null) {
                                val fragment = cl.capturedFirst as PdpFragment
                                // The floating view is moved only if it currently sits in the root
                                // container. A view with any other parent is left alone.
                                if (layout.parent == fragment.rootContainer) {
                                    val oldLlContainer: ViewGroup? = fragment.rootContainer
                                    if (oldLlContainer != null) {
                                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(
                                                oldLlContainer, layout)
                                        oldLlContainer.removeView(layout)
                                    }
                                    fragment.bottomBarContainer().addView(layout)
                                }
                            }
                        }
                        (cl.capturedFirst as PdpFragment).widgetManager()
                                .remove(cl.capturedSecond as UsPdpBottomNavBarWidget)
                        (cl.capturedFirst as PdpFragment).widgetManager()
                                .add(R.id.chp, bottomNavBarWidget, FragmentSlotTag.DEFAULT)
                        // This runs after the old widget is removed and the new one is added under
                        // the same slot.
                        if ((cl.capturedFirst as PdpFragment).isHalfScreen()) {
                            // Put the views back into the root container, pinned to the bottom.
                            val pdpFragment = cl.capturedFirst as PdpFragment
                            val llIMContainer: View? = pdpFragment.imBarView
                            if (llIMContainer != null) {
                                // The IM bar goes back into the root container with full width,
                                // wrapped height and bottom gravity. If the root container is
                                // null, it stays detached.
                                ViewUtils.detachFrom(llIMContainer, pdpFragment.bottomBarContainer())
                                // Match parent width, wrap content height, bottom gravity.
                                val layoutParams = BehaviorLayoutParams(-1, -2)
                                layoutParams.gravity = 80
                                val rootContainer: ViewGroup? = pdpFragment.rootContainer
                                rootContainer?.addView(llIMContainer, layoutParams)
                                val layout: View? = pdpFragment.floatingBottomView()
                                if (layout != null && layout.parent == pdpFragment.bottomBarContainer()) {
                                    val bottomNavBarContainer: ConstraintLayout? = pdpFragment.bottomBarContainer()
                                    if (bottomNavBarContainer != null) {
                                        ViewUtils.detachFrom(layout, bottomNavBarContainer)
                                    }
                                    val floatingLayoutParams = BehaviorLayoutParams(-1, -2)
                                    floatingLayoutParams.gravity = 80
                                    // Re-attaching the floating view is posted to the IM bar's
                                    // queue, so it runs after the current pass. It only happens
                                    // when the IM bar exists and the floating view is still inside
                                    // the bottom bar container.
                                    HandlerHook.viewPost(llIMContainer,
                                            IndexedRunnable(llIMContainer, layout, pdpFragment, floatingLayoutParams, 6))
                                }
                            }
                        }
                    }
                }
            }

            return Unit
        }

        /**
         * Binds the captured selling point label to the captured text view with default style
         * options. The lambda argument is not used.
         */
        @JvmStatic
        fun bindSellingPoint(cl: CapturedLambda2, receiver: Any?): Any? {
            ViewBinder6.bindLabel(
                    cl.capturedFirst as TuxTextView,
                    LabelStyleOptions(),
                    ActionLambda8(cl.capturedSecond as SellingPointLabel, 1068))
            return Unit
        }

        /**
         * Adds the photos seen while sliding and the slide type to the lane parameters. It uses
         * the captured scroll listener and RecyclerView.
         */
        @JvmStatic
        fun slidePhotoParams(cl: CapturedLambda2, receiver: Any?): Any? {
            val laneParams = receiver as LaneParams
            // When the listener returns null for visible items, neither photo_id nor slide_type is
            // written.
            val photoList = (cl.capturedFirst as SkuScrollListener).visibleItems(cl.capturedSecond as RecyclerView)
            if (photoList != null) {
                val scrollListener = cl.capturedFirst as SkuScrollListener
                // The shown positions are turned into an index list, and only the items at those
                // indexes are kept.
                val photos = ListUtils3.selectIndexes(photoList, ListUtils3.toIndexList(scrollListener.shownPositions))
                if (!photos.isEmpty()) {
                    val photoIds = photos.map { (it as Image).uri }
                    // Each selected item is cast to Image and logged by its uri. An empty
                    // selection skips photo_id.
                    laneParams.plusAssign("photo_id", photoIds)
                }

                // slide_type is independent of photo_id and is written whenever the listener has
                // one.
                val slideType = scrollListener.slideType
                if (slideType != null) {
                    laneParams.plusAssign("slide_type", slideType)
                }
            }
            return Unit
        }

        /**
         * Handles a tap on the country code field. It first forwards the tap to the binder's own
         * click listener. Then it opens the country list from the captured context's activity,
         * with a callback that reports the pick back to the binder.
         */
        @JvmStatic
        fun onCountryCodeClick(onCountryCodeClickLambda: CapturedLambda2, receiver: Any?): Any? {
            val view = receiver as View

            val onCountryCodeClickListener: View.OnClickListener? =
                    (onCountryCodeClickLambda.capturedFirst as AddressContextBinder).onCountryCodeClickListener
            // The forwarded listener runs even when no activity can be found afterwards.
            onCountryCodeClickListener?.onClick(view)

            // Without an activity the country list is not opened. Only the forwarded click
            // happens.
            val activity: Activity? = ContextUtils.findActivity(onCountryCodeClickLambda.capturedSecond as Context)
            if (activity != null) {
                val countryCodeBinder = onCountryCodeClickLambda.capturedFirst as AddressContextBinder

                val locationService: Any?
                if (FeatureFlags6.isPluginCreateEnabled()) {
                    // The service locator is prepared in both branches before the location service
                    // is obtained.
                    ServiceLocator6.shared.prepare()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    locationService = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                    // The plugin creation is timed from elapsedRealtime. The report carries the
                    // interface name, the created class name (null if creation failed), and
                    // whether creation succeeded.
                    ServiceLoadReporter.reportLoad(elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                            locationService?.javaClass?.name, locationService != null)
                } else {
                    ServiceLocator6.shared.prepare()
                    // With the flag off, the service comes from the shared registry instead of
                    // being created.
                    locationService = ServiceLocator6.registry.getService(ILocationDependencyService::class.java)
                }

                (locationService as ILocationDependencyService).openCountryListActivity(activity,
                        CountryPickCallback(countryCodeBinder))
            }
            return Unit
        }

        /**
         * Callback for a loaded bitmap. It adds the bitmap as level 1 of the captured
         * LevelListDrawable, switches the drawable to that level, and redraws the holder's target
         * view.
         */
        @JvmStatic
        fun loadBitmapLevel(loadBitmapLevelLambda: CapturedLambda2, receiver: Any?): Any? {
            val bitmap = receiver as Bitmap?

            if (bitmap != null) {
                val holder = loadBitmapLevelLambda.capturedFirst as BitmapDrawableHolder
                val levelListDrawable = loadBitmapLevelLambda.capturedSecond as LevelListDrawable
                // The holder is marked loaded only when a bitmap actually arrived.
                holder.loaded = true
                // The bitmap is registered for the level range 1 to 1 and wrapped with the target
                // view's resources.
                levelListDrawable.addLevel(
                        1,
                        1,
                        BitmapDrawable(holder.targetView.context.resources, bitmap))
                // The size is applied before the level switch, so the new level is shown at the
                // holder's size.
                DrawableUtils.applySize(levelListDrawable, holder.size)
                // Setting level 1 selects the bitmap entry added just above.
                levelListDrawable.setLevel(1)
            }
            (loadBitmapLevelLambda.capturedFirst as BitmapDrawableHolder).targetView.postInvalidate()
            return Unit
        }

        /**
         * Fills the lane parameters for the order module with the virtual product state from the
         * order view model. It uses the captured SKU's virtual info key.
         */
        @JvmStatic
        fun orderVirtualParams(cl: CapturedLambda2, receiver: Any?): Any? {
            val params = receiver as LaneParams

            params.plusAssign("module_name", "order")
            // Written as the string "1" or "0", not as a boolean.
            params.plusAssign("contain_virtual_product",
                    if ((cl.capturedFirst as OrderSubmitAssemViewModel).virtualInfoState.containsVirtualProduct()) "1" else "0")

            val virtualInfoMap = (cl.capturedFirst as OrderSubmitAssemViewModel).virtualInfoState.userVirtualInfos
            // The SKU's key selects that SKU's user virtual info from the order's map. The result
            // is null when nothing matches.
            val info = ImageRequestRegistry.lookup((cl.capturedSecond as SkuInfo2).virtualInfoKey, virtualInfoMap) as UserVirtualInfo?

            params.plusAssign("virtual_email_configured",
                    if (StringUtils4.hasText(info?.userVirtualInfoId)) "1" else "0")
            return Unit
        }

        /**
         * Copies the order tracking log parameters built from the captured order info and cell
         * into the given map.
         */
        @JvmStatic
        fun aggregationLogParamsA(cl: CapturedLambda2, receiver: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val params = receiver as HashMap<String, Any?>
            val orderInfo = cl.capturedFirst as AggregationOrderInfo
            val extraMap = orderInfo.extraParams
            val rankOffset = orderInfo.rankOffset
            val logisticPanelModule: LogisticPanelModule? = orderInfo.logisticPanelModule
            val aggregationFlag = (cl.capturedSecond as USAggregationOrderSingleSkuCell).orderViewModel().aggregationFlag
            val serviceType = (cl.capturedSecond as USAggregationOrderSingleSkuCell).orderViewModel().serviceType
            // The flag and service type come from the cell's order view model. The other inputs
            // come from the order info.
            val returnMap = OrderTrackingHelper.buildLogParams(extraMap, rankOffset, logisticPanelModule, aggregationFlag, serviceType)
            // putAll overwrites any keys the map already holds with the built values.
            params.putAll(returnMap)
            return Unit
        }

        /**
         * Same inputs and result as aggregationLogParamsA, read through local variables.
         */
        @JvmStatic
        fun aggregationLogParamsB(cl: CapturedLambda2, receiver: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val params = receiver as HashMap<String, Any?>

            val orderInfo = cl.capturedFirst as AggregationOrderInfo
            val map = orderInfo.extraParams
            val rankOffset = orderInfo.rankOffset
            val logisticPanelModule: LogisticPanelModule? = orderInfo.logisticPanelModule

            val cell = cl.capturedSecond as USAggregationOrderSingleSkuCell
            val aggregationFlag = cell.orderViewModel().aggregationFlag
            val serviceType = cell.orderViewModel().serviceType

            // The built map is merged into params, and existing keys are replaced.
            val logMap = OrderTrackingHelper.buildLogParams(map, rankOffset, logisticPanelModule, aggregationFlag, serviceType)
            params.putAll(logMap)
            return Unit
        }

        /**
         * Like orderVirtualParams, but it reads the virtual state from the aggregation cell's view
         * model and also logs rank.
         */
        @JvmStatic
        fun singleSkuVirtualParams(cl: CapturedLambda2, receiver: Any?): Any? {
            val laneParams = receiver as LaneParams
            laneParams.plusAssign("module_name", "order")
            // The rank is always "1" here.
            laneParams.plusAssign("rank", "1")

            val containsVirtualProduct =
                    (cl.capturedFirst as USAggregationOrderSingleSkuCell).orderViewModel().virtualInfoState.containsVirtualProduct()
            val virtualStatus = if (containsVirtualProduct) "1" else "0"
            laneParams.plusAssign("contain_virtual_product", virtualStatus)

            val orderVirtualInfoMap =
                    (cl.capturedFirst as USAggregationOrderSingleSkuCell).orderViewModel().virtualInfoState.userVirtualInfos
            // A missing entry or a blank id makes virtual_email_configured "0".
            val userVirtualInfo = ImageRequestRegistry.lookup(
                    (cl.capturedSecond as SkuInfo2).virtualInfoKey,
                    orderVirtualInfoMap) as UserVirtualInfo?
            val userVirtualInfoId = userVirtualInfo?.userVirtualInfoId

            val emailConfigured = if (StringUtils4.hasText(userVirtualInfoId)) "1" else "0"
            laneParams.plusAssign("virtual_email_configured", emailConfigured)
            return Unit
        }

        /**
         * Logs the add-to-cart hint toast, a quantity limit of 1 and the selected SKU id. The
         * toast name comes from the selected SKU when it can be found, otherwise from the captured
         * AddToCartButton.
         */
        @JvmStatic
        fun seaPdpToastParams(cl: CapturedLambda2, receiver: Any?): Any? {
            val items = receiver as LaneParams
            var addToCartButtonHintToastName: String? = null
            val viewModel = cl.capturedFirst as SeaPdpViewModel
            val data: ProductPackStruct? = viewModel.productPack
            if (data != null) {
                val selectedSkuId = viewModel.selectedSkuId()
                // A null selected SKU id is searched as the empty string.
                val skuItem: SkuItem? = ProductPackHelper.findSku(data, selectedSkuId ?: "")
                if (skuItem != null) {
                    // If the SKU is found but has no add-to-cart button, the toast name stays
                    // null. There is no fallback to the captured button in that case.
                    addToCartButtonHintToastName = skuItem.addToCartButton?.clickHintToastName
                } else {
                    // This fallback is used when the selected SKU is not in the product pack.
                    addToCartButtonHintToastName = (cl.capturedSecond as AddToCartButton).clickHintToastName
                }
            } else {
                // This fallback is used when the view model has no product pack.
                addToCartButtonHintToastName = (cl.capturedSecond as AddToCartButton).clickHintToastName
            }

            items.plusAssign("toast_name", addToCartButtonHintToastName)
            // quantity_limit is logged as the integer 1. sku_id may be null when nothing is
            // selected.
            items.plusAssign("quantity_limit", 1)
            items.plusAssign("sku_id", (cl.capturedFirst as SeaPdpViewModel).selectedSkuId())
            return Unit
        }
    }
}
