/*
 * Provides static bodies for one-argument lambdas that each read two captured values, cast them to
 * the types that body expects, and then act on the single argument. Most bodies fill an analytics
 * parameter object, either LaneParams or a HashMap, for order, plus-coupon, review and
 * return-policy modules. Others update checkout and payment form state, preview or scroll to SKU
 * images, start the buy-now flow, or hide the keyboard. Every body returns Unit. Each body relies
 * on its captures having the exact types it casts to, because a mismatch throws at the cast before
 * any work is done.
 */
package kotlin.jvm.internal

import app.ui.AggregationOrderInfo
import app.ui.BillGroup
import app.ui.CheckoutContext3
import app.ui.CollectionUtils
import app.ui.CombinedSkuInput
import app.ui.CoroutineLauncher2
import app.ui.CpfUtils
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.ElementItem
import app.ui.ElementListState
import app.ui.FragmentUtils7
import app.ui.IndexOffsetHolder
import app.ui.IoDispatcher
import app.ui.JsonUtils3
import app.ui.LambdaBase
import app.ui.ListUtils3
import app.ui.ListWrapper2
import app.ui.OrderSubmitState
import app.ui.OrderTrackingHelper
import app.ui.PaymentEventTracker
import app.ui.PaymentFormUtils
import app.ui.PaymentScene
import app.ui.PlusCouponViewHolder
import app.ui.PdpTracker
import app.ui.ReturnPolicyState
import app.ui.ReviewState3
import app.ui.SkuImageItem
import app.ui.SkuInfo2
import app.ui.SkuSelectionAction
import app.ui.ToastHelper4
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.mainorder.USCombinedSkuMainOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USCombineAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.form.PaymentMethodFormViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc.ProductActionCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.returnpolicy.UsReturnPolicyVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import kotlin.jvm.functions.Function1

/**
 * Holds lambda bodies. These bodies fill analytics parameter maps for order,
 * review and return-policy modules, update payment form and SKU state, and
 * handle UI callbacks. Each body receives the instance holding the two values
 * captured when its lambda was created.
 */
open class CapturedLambda2 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * The first captured value. Each body casts it to a different type, such as an order cell,
     * AggregationOrderInfo, PdpTracker, SkuPanelAssem or CheckoutContext3, so an instance only
     * fits the body it was built for.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * The second captured value. Its cast type also depends on the body, and several bodies cast
     * it to a non-null type, so a null here makes those casts throw.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {
        /**
         * Marks the cell's view model as having an input view. It then gives the input to the host
         * fragment as its quantity view, but only when the second capture is a
         * CombinedSkuOrderSubmitFragment.
         */
        @JvmStatic
        fun bindCombinedSkuInput(capture: CapturedLambda2, value: Any?): Any? {
            val input = value as CombinedSkuInput
            val cell = capture.capturedFirst as USCombinedSkuMainOrderCell
            // This is set before the fragment checks, so it holds even when no host fragment was
            // captured.
            cell.viewModel.hasInputView = true
            val hostFragment = capture.capturedSecond as Fragment?
            if (hostFragment != null) {
                // `as?` yields null for any other Fragment subclass, so the assignment is skipped
                // instead of throwing.
                val fragment = hostFragment as? CombinedSkuOrderSubmitFragment
                if (fragment != null) {
                    fragment.quantityView = input
                }
            }
            return Unit
        }

        /**
         * Produces a copy of the list state with the captured items, the payment elements from the
         * checkout context, and one overall validity flag.
         */
        @JvmStatic
        fun buildElementListState(capture: CapturedLambda2, value: Any?): Any? {
            val state = value as ElementListState
            val items = capture.capturedFirst as List<ElementItem>
            val list = (capture.capturedSecond as CheckoutContext3).paymentElements
            // Valid only when there is at least one item and every item is valid
            val allValid = if (items.isEmpty()) {
                // `all` on an empty list returns true, so this explicit branch is what makes zero
                // items invalid. For example, items [valid, invalid] give false, and [valid,
                // valid] give true.
                false
            } else {
                (capture.capturedFirst as List<ElementItem>).all { it.valid }
            }
            return ElementListState.copyWith(state, items, list, allValid, false, null, 24)
        }

        @JvmStatic
        fun dismissKeyboardOnTouch(capture: CapturedLambda2, value: Any?): Any? {
            val motionEvent = value as MotionEvent
            // Action 0 is MotionEvent.ACTION_DOWN. The keyboard is therefore hidden at the start
            // of a touch, and only while the view model reports it as visible; moves and releases
            // pass through.
            if (motionEvent.action == 0 && (capture.capturedFirst as USCombinedSkuMainOrderCell).viewModel.keyboardVisible) {
                KeyboardUtils.hideKeyboard((capture.capturedSecond as CombinedSkuInput).input)
            }
            return Unit
        }

        /**
         * Merges the captured extra parameters into the lane params through withNotCheckParams. A
         * null map leaves the params unchanged.
         */
        @JvmStatic
        fun fillCardParams(capture: CapturedLambda2, value: Any?): Any? {
            val params = value as LaneParams
            val holder = capture.capturedFirst as ProductActionCardViewHolder
            val extraParams = capture.capturedSecond as Map<String, Any?>?
            if (extraParams != null) {
                params.withNotCheckParams(extraParams)
            }
            return Unit
        }

        /**
         * Fills order-module params for a combined aggregation order cell. It adds a one-based
         * rank, a bundle flag, a virtual-product flag and a clickability flag, then the order's
         * own track params last.
         */
        @JvmStatic
        fun fillCombineOrderParams(capture: CapturedLambda2, value: Any?): Any? {
            val params = value as LaneParams
            params.plusAssign("module_name", "order")
            // position is zero-based, so position 0 is reported as rank "1" and position 2 as "3".
            params.plusAssign("rank", ((capture.capturedFirst as AggregationOrderInfo).position + 1).toString())
            val iterator = (capture.capturedFirst as AggregationOrderInfo).billGroups.iterator()
            // A group holding any SKU with bundle info marks the order as a bundle
            var isBundle = 0
            // Scans the groups in order and skips any group whose skus is null. The inner do-while
            // walks a group's SKUs until one has non-null bundleInfo. Running out continues with
            // the next group, while a hit sets isBundle to 1 and ends the scan. For example,
            // groups [plain] and [plain, bundled] give 1.
            groupLoop@ while (iterator.hasNext()) {
                val group = iterator.next() as BillGroup
                val products = group.skus
                if (products == null) {
                    continue
                }
                // The skus list must be an ArrayList at runtime, or this cast throws.
                val productIterator = (products as ArrayList<*>).iterator()
                do {
                    if (!productIterator.hasNext()) {
                        continue@groupLoop
                    }
                    val element = productIterator.next()
                } while ((element as SkuInfo2).bundleInfo == null)
                isBundle = 1
                break
            }
            // is_bundle is added as the Int 0 or 1, whereas the other flags are the strings "0"
            // and "1".
            params.plusAssign("is_bundle", isBundle)
            val containsVirtual = (capture.capturedSecond as USCombineAggregationOrderCell).orderSubmitViewModel.virtualProductChecker.containsVirtualProduct()
            // Defaults to "1". It becomes "0" only when ListUtils3.elementOrNull returns a group
            // marked unclickable, so a null list or a null result keeps "1".
            var clickable = "1"
            params.plusAssign("contain_virtual_product", if (containsVirtual) "1" else "0")
            val list = (capture.capturedFirst as AggregationOrderInfo).billGroups
            if (list != null) {
                val group = ListUtils3.elementOrNull(list)
                if (group != null && group.unclickable) {
                    clickable = "0"
                }
            }
            params.plusAssign("is_clickable", clickable)
            val map = (capture.capturedFirst as AggregationOrderInfo).trackParams
            if (map != null) {
                params.putAll(map)
            }
            return Unit
        }

        /**
         * Fills page-enter params for the product detail page from the tracker's base params, then
         * applies the captured params group.
         */
        @JvmStatic
        fun fillEnterParams(capture: CapturedLambda2, value: Any?): Any? {
            val params = value as LaneParams
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI")
            val tracker = capture.capturedFirst as PdpTracker
            val enterFromValue = tracker.baseParams.get("enter_from")
            val enterFromAgain = if (enterFromValue == null) {
                null
            } else {
                tracker.baseParams.get("enter_from")
            }
            // enter_from falls back to enter_from_info when enter_from is missing or converts to
            // an empty string. For example, enter_from absent and enter_from_info "x" give "x",
            // and both absent give "".
            var enterFrom = if (enterFromValue == null) "" else (enterFromAgain?.toString() ?: "")
            if (enterFrom.length == 0 && tracker.baseParams.get("enter_from_info") != null) {
                val enterFromInfo = tracker.baseParams.get("enter_from_info")
                enterFrom = enterFromInfo?.toString() ?: ""
            }
            params.put("enter_from", enterFrom)
            params.put("page_name", "product_detail")
            val previousPage = tracker.baseParams.get("previous_page")
            // A missing previous_page or entrance_info is written as an empty string, so both keys
            // are always put.
            params.put("previous_page", previousPage ?: "")
            val entranceInfo = tracker.baseParams.get("entrance_info")
            params.put("entrance_info", entranceInfo ?: "")
            // This casts to a non-null Map, so the second capture must be non-null for this body.
            params.withParamsGroup(capture.capturedSecond as Map<*, *>)
            return Unit
        }

        /**
         * Uses the same rank and bundle logic as fillCombineOrderParams, but for a
         * USAggregationOrderCell. It reports whether a virtual email is configured instead of
         * clickability.
         */
        @JvmStatic
        fun fillOrderLaneParams(capture: CapturedLambda2, value: Any?): Any? {
            val params = value as LaneParams
            params.plusAssign("module_name", "order")
            params.plusAssign("rank", ((capture.capturedFirst as AggregationOrderInfo).position + 1).toString())
            val iterator = (capture.capturedFirst as AggregationOrderInfo).billGroups.iterator()
            // A group holding any SKU with bundle info marks the order as a bundle
            var isBundle = 0
            // Stops at the first SKU with bundleInfo in any group, and skips groups whose skus are
            // null. With no such SKU, is_bundle stays 0.
            groupLoop@ while (iterator.hasNext()) {
                val group = iterator.next() as BillGroup
                val products = group.skus
                if (products == null) {
                    continue
                }
                val productIterator = (products as ArrayList<*>).iterator()
                do {
                    if (!productIterator.hasNext()) {
                        continue@groupLoop
                    }
                    val sku = productIterator.next() as SkuInfo2
                } while (sku.bundleInfo == null)
                isBundle = 1
                break
            }
            params.plusAssign("is_bundle", isBundle)
            // Both flags read the second capture, which must be a USAggregationOrderCell.
            params.plusAssign("contain_virtual_product", if ((capture.capturedSecond as USAggregationOrderCell).orderSubmitViewModel.virtualProductChecker.containsVirtualProduct()) "1" else "0")
            params.plusAssign("virtual_email_configured", if ((capture.capturedSecond as USAggregationOrderCell).virtualEmailConfigured) "1" else "0")
            val map = (capture.capturedFirst as AggregationOrderInfo).trackParams
            if (map != null) {
                params.putAll(map)
            }
            return Unit
        }

        /**
         * Adds the logistic tracking entries that OrderTrackingHelper builds from the order's
         * track params, position and logistic panel module, together with the view model's
         * logistic flag and extra.
         */
        @JvmStatic
        fun fillOrderTrackingMap(capture: CapturedLambda2, value: Any?): Any? {
            val map = value as HashMap<String, Any?>
            map.putAll(OrderTrackingHelper.buildLogisticParams(
                (capture.capturedFirst as AggregationOrderInfo).trackParams,
                (capture.capturedFirst as AggregationOrderInfo).position,
                (capture.capturedFirst as AggregationOrderInfo).logisticPanelModule,
                (capture.capturedSecond as USAggregationOrderCell).orderSubmitViewModel.logisticFlag,
                (capture.capturedSecond as USAggregationOrderCell).orderSubmitViewModel.logisticExtra
            ))
            return Unit
        }

        /**
         * Produces the same entries as fillOrderTrackingMap, from captures of the same two types.
         */
        @JvmStatic
        fun fillOrderTrackingMapSecond(capture: CapturedLambda2, value: Any?): Any? {
            val map = value as HashMap<String, Any?>
            map.putAll(OrderTrackingHelper.buildLogisticParams(
                (capture.capturedFirst as AggregationOrderInfo).trackParams,
                (capture.capturedFirst as AggregationOrderInfo).position,
                (capture.capturedFirst as AggregationOrderInfo).logisticPanelModule,
                (capture.capturedSecond as USAggregationOrderCell).orderSubmitViewModel.logisticFlag,
                (capture.capturedSecond as USAggregationOrderCell).orderSubmitViewModel.logisticExtra
            ))
            return Unit
        }

        /**
         * Records a join-now click on the plus coupon package. It puts fixed module and click-area
         * keys, copies the package type and validity period from the captured coupon map, and then
         * adds the tracking helper's params for the fixed key string.
         */
        @JvmStatic
        fun fillPlusCouponJoinParams(capture: CapturedLambda2, value: Any?): Any? {
            val map = value as HashMap<String, Any?>
            map.put("module_name", "plus_coupon_package")
            map.put("click_area", "join_now")
            // When the captured map is null or lacks a key, the entry is still put, with a null
            // value.
            map.put(
                "plus_coupon_package_type",
                (capture.capturedFirst as HashMap<String, Any?>?)?.get("plus_coupon_package_type")
            )
            map.put(
                "plus_coupon_validity_period",
                (capture.capturedFirst as HashMap<String, Any?>?)?.get("plus_coupon_validity_period")
            )
            map.putAll((capture.capturedSecond as PlusCouponViewHolder).orderSubmitViewModel.trackingHelper.buildParams("c1196.d19683_w10345"))
            return Unit
        }

        /**
         * Unlike the join handler, this copies the whole captured coupon map rather than two keys.
         * It also takes the tracking helper directly from an OrderSubmitAssemViewModel capture.
         */
        @JvmStatic
        fun fillPlusCouponTermsParams(capture: CapturedLambda2, value: Any?): Any? {
            val map = value as HashMap<String, Any?>
            map.put("module_name", "plus_coupon_package")
            map.put("click_area", "T&C")
            val couponParams = capture.capturedFirst as HashMap<String, Any?>?
            if (couponParams != null) {
                // HashMap.putAll overwrites existing keys, so a coupon map that holds module_name
                // or click_area replaces the fixed values. The helper params added next can
                // overwrite both in turn.
                map.putAll(couponParams)
            }
            map.putAll((capture.capturedSecond as OrderSubmitAssemViewModel).trackingHelper.buildParams("c1196.d19683"))
            return Unit
        }

        /**
         * Fills return-policy params: the module's daInfo converted to a map, the sku id (an empty
         * string when null), and the PDP tracker's SKU params.
         */
        @JvmStatic
        fun fillReturnPolicyParams(capture: CapturedLambda2, value: Any?): Any? {
            val map = value as HashMap<String, Any?>
            map.put("module_name", "return_policy")
            val module = (capture.capturedFirst as ReturnPolicyState).returnPolicyModule
            if (module != null) {
                val daInfo = module.daInfo
                if (daInfo != null) {
                    // JsonUtils3 turns daInfo into a map. A null module, daInfo or conversion
                    // result simply skips this step.
                    val json = JsonUtils3.toMap(daInfo)
                    if (json != null) {
                        map.putAll(json)
                    }
                }
            }
            map.put("sku_id", ((capture.capturedFirst as ReturnPolicyState).skuId ?: ""))
            val tracker = (capture.capturedSecond as PdpViewModel).pdpTracker
            // Without a tracker, only module_name, the daInfo entries and sku_id are set.
            if (tracker != null) {
                // buildSkuParams receives the raw sku id, which may be null, whereas the sku_id
                // entry above writes "" for null.
                map.putAll(tracker.buildSkuParams((capture.capturedFirst as ReturnPolicyState).skuId))
            }
            return Unit
        }

        /**
         * Puts the same entries as fillReturnPolicyParams. Here the PdpViewModel comes from the
         * view holder's viewModelDelegate, whose value must be a PdpViewModel.
         */
        @JvmStatic
        fun fillReturnPolicyParamsVh(capture: CapturedLambda2, value: Any?): Any? {
            val map = value as HashMap<String, Any?>
            map.put("module_name", "return_policy")
            val module = (capture.capturedFirst as ReturnPolicyState).returnPolicyModule
            if (module != null) {
                val daInfo = module.daInfo
                if (daInfo != null) {
                    val json = JsonUtils3.toMap(daInfo)
                    if (json != null) {
                        map.putAll(json)
                    }
                }
            }
            map.put("sku_id", ((capture.capturedFirst as ReturnPolicyState).skuId ?: ""))
            val tracker = ((capture.capturedSecond as UsReturnPolicyVH).viewModelDelegate.value as PdpViewModel).pdpTracker
            if (tracker != null) {
                map.putAll(tracker.buildSkuParams((capture.capturedFirst as ReturnPolicyState).skuId))
            }
            return Unit
        }

        /**
         * Fills review-entrance params: tracker base params, then review info from the product
         * pack. Only when the second capture is a ReviewState3 does it also count photos and
         * videos across the loaded review items.
         */
        @JvmStatic
        fun fillReviewParams(capture: CapturedLambda2, value: Any?): Any? {
            val params = value as LaneParams
            val tracker = capture.capturedFirst as PdpTracker
            params.withParamsGroup(tracker.baseParams)
            PdpTracker.appendReviewInfo(params, tracker.productPack?.review)
            params.plusAssign("module_name", "review_entrance")
            val reviewState = capture.capturedSecond
            if (reviewState is ReviewState3) {
                val review = reviewState.productReview
                // When the state has no review or no items, both counts are still added, as 0.
                var photoCnt = 0
                var videoCnt = 0
                val items = review?.reviewItems
                if (review != null && items != null) {
                    for (item in items) {
                        val mediaCount = item.review?.media?.size ?: 0
                        // Only the first four media of each review are counted
                        val limit = minOf(mediaCount, 4)
                        // Media type 2 counts as a video and type 1 as a photo; other types are
                        // ignored. For a review with types [1, 2, 1, 1, 2], the fifth is past the
                        // limit, giving 3 photos and 1 video.
                        for (index in 0 until limit) {
                            val media = item.review?.media
                            // The media list is re-read from the review on every index. A null
                            // list or null element leaves that media uncounted.
                            val mediaType = if (media != null) ListProtector.get(media, index)?.mediaType else null
                            if (mediaType != null && mediaType == 2) {
                                videoCnt++
                            } else if (mediaType != null && mediaType == 1) {
                                photoCnt++
                            }
                        }
                    }
                }
                params.plusAssign("photo_cnt", photoCnt)
                params.plusAssign("video_cnt", videoCnt)
            }
            return Unit
        }

        /**
         * Opens an image preview of the current SKU image, then marks the preview as shown in the
         * panel cache. Finally it calls ToastHelper4.showDelayed.
         */
        @JvmStatic
        fun loadSkuImage(capture: CapturedLambda2, value: Any?): Any? {
            val state = value as com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
            // Holds at most one URI. With no current image or no URI, the preview is still opened,
            // with an empty list.
            val arrayList = ArrayList<String>()
            val currentImage = state.getCurrentImage()
            if (currentImage != null) {
                val uri = currentImage.getUri()
                if (uri != null) {
                    arrayList.add(uri)
                }
            }
            val fragment = (capture.capturedFirst as SkuPanelAssem).getFragment()
            FragmentUtils7.showImagePreview(fragment, arrayList, (capture.capturedFirst as SkuPanelAssem).getViewModel58().previewSource, null, 4)
            (capture.capturedFirst as SkuPanelAssem).getViewModel58().getPanelCache().imagePreviewed = true
            // The delay is 1500 ms, and the context comes from the second capture, which must be a
            // UIAssem.
            ToastHelper4.showDelayed(
                1500L,
                (capture.capturedSecond as UIAssem).context_2
            )
            return Unit
        }

        /**
         * Finds the first SkuImageItem in the content list and smooth-scrolls the panel's
         * RecyclerView to it. When no image item exists, the loop ends without scrolling.
         */
        @JvmStatic
        fun scrollToFirstImageItem(capture: CapturedLambda2, value: Any?): Any? {
            var index = 0
            for (item in (value as com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState).contentList) {
                if (item !is SkuImageItem) {
                    // index counts the items before the first image item, so it ends at that
                    // item's position in contentList.
                    ++index
                    continue
                }
                if (index >= 0) {
                    val recyclerView = (capture.capturedFirst as SkuPanelAssem).getRecyclerView()
                    // The holder's offset is negated and 30 dp is added. With offset 100 and 30 dp
                    // converting to 60 px, the value passed is -40.
                    val offset = -(capture.capturedSecond as IndexOffsetHolder).offset
                    (capture.capturedFirst as SkuPanelAssem).getViewModel58().getCartParams()
                    recyclerView.smoothScrollToPosition(
                        index,
                        offset + DimenUtils.roundToInt(DpConverter.dpToPx(30))
                    )
                }
                break
            }
            return Unit
        }

        /**
         * Starts the buy-now flow by launching SkuSelectionAction on the IO dispatcher within the
         * panel view model.
         */
        @JvmStatic
        fun startSkuPaymentFlow(capture: CapturedLambda2, value: Any?): Any? {
            val state = value as com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
            // allSkuSelected is compared with true, so null counts as not selected.
            // currentQuantity.first is read as a Number, and a quantity of 0 stops here.
            if (state.allSkuSelected == true && (state.currentQuantity.first as Number).toInt() > 0) {
                val vm = (capture.capturedFirst as SkuPanelAssem).getViewModel58()
                // The container view comes from the second capture and is passed into
                // SkuSelectionAction with the params and the view model.
                val view = (capture.capturedSecond as UIAssem).getContainerView()
                val selectionParams = vm.buyNowParams
                // Missing buyNowParams, or params already marked loading, do nothing. Otherwise
                // setLoading(true) is called before the launch.
                if (selectionParams != null && !selectionParams.loading) {
                    vm.setLoading(true)
                    val dispatchers = Dispatchers2.instance
                    CoroutineLauncher2.launchOn(
                        vm,
                        IoDispatcher.instance,
                        SkuSelectionAction(selectionParams, vm, view, null)
                    )
                }
            }
            return Unit
        }

        /**
         * Applies a finished payment form to the order. PaymentFormUtils merges the form result
         * into the current payment info. A null merge is logged as a failed form result; otherwise
         * the payment info is updated and the order is placed in the cashier scene.
         */
        @JvmStatic
        fun submitPaymentFormResult(capture: CapturedLambda2, value: Any?): Any? {
            val formResult = value as ListWrapper2
            val checkoutContext = capture.capturedFirst as CheckoutContext3
            val viewModel = capture.capturedSecond as OrderSubmitAssemViewModel
            val paymentInfo = (viewModel.state_2 as OrderSubmitState).userPaymentInfo
            val methodId = paymentInfo?.paymentMethod?.id
            // A null payment info or method gives a null id, which matches only when the context's
            // id is also null. On a mismatch, the result is dropped without logging.
            if (methodId == checkoutContext.paymentMethodId) {
                val info = PaymentFormUtils.fillPaymentInfo(paymentInfo, formResult, checkoutContext)
                if (info == null) {
                    PaymentEventTracker.logFormResult(
                        checkoutContext.paymentMethodId,
                        "fail",
                        "invalid_form_result",
                        checkoutContext.reportExtra
                    )
                } else {
                    viewModel.updatePaymentInfo(
                        info,
                        true,
                        false,
                        "payment method form",
                        false,
                        false,
                        false
                    )
                    // Runs only after updatePaymentInfo has received the merged info. Without a
                    // controller, the info is updated but no order is placed.
                    val controller = viewModel.placeOrderController
                    if (controller != null) {
                        controller.placeOrder(PaymentScene.CASHIER)
                    }
                }
            }
            return Unit
        }

        /**
         * Builds one ElementItem for each form element of the checkout context, resolving each
         * with CpfUtils for the payment method and empty inputs. The result goes to the form view
         * model as a new holder built from the list and the context.
         */
        @JvmStatic
        fun updatePaymentFormState(capture: CapturedLambda2, value: Any?): Any? {
            // Builds the form items only while the state holds none
            if ((value as ElementListState).items.isEmpty()) {
                val checkoutContext = capture.capturedFirst as CheckoutContext3
                val list = checkoutContext.formElements
                val collection = ArrayList<ElementItem>(CollectionUtils.sizeOrDefault(list, 10))
                for (element in list) {
                    // An item starts valid exactly when CpfUtils reports no error message for the
                    // empty input. It takes its initial value from the resolved field state.
                    val fieldState = CpfUtils.resolveField(element, checkoutContext.paymentMethodId, "", "", "")
                    collection.add(
                        ElementItem(
                            element,
                            "",
                            fieldState.value,
                            null,
                            false,
                            fieldState.errorMessage == null
                        )
                    )
                }
                val formViewModel = capture.capturedSecond as PaymentMethodFormViewModel
                formViewModel.setState(
                    CapturedLambda2(collection, capture.capturedFirst as CheckoutContext3, 305)
                )
            }
            return Unit
        }
    }
}
