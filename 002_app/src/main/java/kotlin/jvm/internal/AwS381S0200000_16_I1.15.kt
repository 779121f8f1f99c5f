/*
 * Holds the bodies of many small one-argument callbacks that share one carrier class. An instance
 * stores two captured values, and each static method takes that instance plus the callback's
 * argument, casts both captured values to the types it expects, and acts on them. Most bodies fill
 * or forward tracking parameter maps, adjust views, or pass bill-info results to a list callback.
 * They return Unit, except loadTrackedEntity, which returns an entity, and launchAddressUpdate,
 * which may return null. The caller chooses which body runs, so the captured values must already
 * hold matching types, or the casts throw ClassCastException.
 */
package kotlin.jvm.internal

import app.ui.ActionData
import app.ui.ActivityTaskRunner
import app.ui.AddressHolder
import app.ui.AddressPanelState
import app.ui.AsyncStream
import app.ui.BannerPagerAdapter
import app.ui.ChainBuilder2
import app.ui.DateFormats
import app.ui.DensityUtils2
import app.ui.DialogBuilder4
import app.ui.LambdaBase
import app.ui.LayoutUpdates
import app.ui.ListCallback
import app.ui.MainThreadScheduler
import app.ui.ModelCallback
import app.ui.OverlayContainer
import app.ui.PdpBannerItem
import app.ui.PdpModelCallback
import app.ui.ReminderSubscriber
import app.ui.RequestParamsSource
import app.ui.SchedulerProvider
import app.ui.ScopeLauncher
import app.ui.TrackedEntity
import app.ui.ViewActionConfig
import app.ui.ViewActions

import android.view.View
import android.view.ViewGroup
import com.bytedance.bddatefmt.BDDateFormat
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListActivity
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState
import com.ss.android.ugc.aweme.ecommerce.base.address.list.strategy.AddressListAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.payment.USCombinedSkuExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeRichText
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.extrafee.PaymentExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount.USPlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaOfficialShopProfileVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaOfficialShopProfileVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.UsHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams

/**
 * Carrier of the captured state. It keeps nothing besides the two fields, and the bodies read them
 * anew on every call, so a field changed after construction is seen by the next call.
 */
open class AwS381S0200000_16_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Exposed as a plain field with no accessors; it is typed Any? because each body casts it to a
     * different type.
     */
    @JvmField
    var capturedFirst: Any? = null

    @JvmField
    var capturedSecond: Any? = null

    companion object {
        @JvmStatic
        fun bindLauncher(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            // Binds the captured view with a default ViewActionConfig and an AwS550S0100000_16_I1
            // built from the captured cell and the code 939.
            ViewActions.bind(
                lambda.capturedFirst as View,
                ViewActionConfig(),
                AwS550S0100000_16_I1(lambda.capturedSecond as USCombinedSkuExtraFeeCell, 939)
            )
            return Unit
        }

        @JvmStatic
        fun onTrackBanner(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            // The argument map is passed to trackBanner unchanged; compare trackBannerWithParams,
            // which fills it first.
            @Suppress("UNCHECKED_CAST")
            val params = arg as HashMap<String, Any?>
            (lambda.capturedFirst as BannerPagerAdapter).trackBanner(params, lambda.capturedSecond as UserRightDetail)
            return Unit
        }

        @JvmStatic
        fun trackBannerWithParams(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val params = arg as HashMap<String, Any?>
            val adapter = lambda.capturedFirst as BannerPagerAdapter
            val item = lambda.capturedSecond as UserRightDetail
            // When the adapter has no trackingParams, these four keys are still put into the map,
            // each with a null value.
            params["page_name"] = adapter.trackingParams?.get("page_name")
            params["previous_page"] = adapter.trackingParams?.get("previous_page")
            params["banner_name"] = adapter.trackingParams?.get("banner_name")
            params["banner_position"] = adapter.trackingParams?.get("banner_position")
            params["banner_text"] = item.nameEn
            // Tracking runs only after all five keys are set, so trackBanner sees the filled map.
            adapter.trackBanner(params, item)
            return Unit
        }

        @JvmStatic
        fun setAddressAndNotify(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            // Only the event's addressId reaches the new Address; its other eleven fields are
            // null.
            val event = arg as AddressPageStarter.AddressEvent
            (lambda.capturedFirst as AddressHolder).selectAddress(
                Address(event.addressId, null, null, null, null, null, null, null, null, null, null, null)
            )
            // The optional follow-up runs after the selection, so it sees the new address; when it
            // is null, only the selection happens.
            val body = lambda.capturedSecond as Function0<*>?
            body?.invoke()
            return Unit
        }

        @JvmStatic
        fun bindShopProfile(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val userName = arg as String
            (lambda.capturedFirst as SeaOfficialShopProfileVH).bindProfile(userName, lambda.capturedSecond as SeaOfficialShopProfileVO)
            return Unit
        }

        // Aligns the overlay with the header view; only the top margin depends on the flag.
        @JvmStatic
        fun adjustTopMargin(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val top = arg as Boolean
            // Left, right and bottom margins are copied from this header child, so the overlay
            // keeps its sides and bottom.
            val lp = (lambda.capturedFirst as UsHeaderVH).dynamicSellingPointsView.layoutParams as ViewGroup.MarginLayoutParams
            if (top) {
                val holder = lambda.capturedSecond as OverlayContainer
                val leftMargin = lp.leftMargin
                // With the flag true the overlay sits 24dp from the top.
                val topMargin = DensityUtils2.dpToPx(24)
                val rightMargin = lp.rightMargin
                val bottomMargin = lp.bottomMargin
                holder.overlayView?.let { view ->
                    view.showAnimator?.cancel()
                    view.hideAnimator?.cancel()
                    val containerParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    containerParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                    LayoutUpdates.prepare(view)
                    // Assigning the params back to the view makes Android apply the new margins on
                    // the next layout.
                    view.layoutParams = containerParams
                }
            } else {
                val holder = lambda.capturedSecond as OverlayContainer
                val leftMargin = lp.leftMargin
                // With the flag false the top margin is 65dp, and the other sides are handled the
                // same way.
                val topMargin = DensityUtils2.dpToPx(65)
                val rightMargin = lp.rightMargin
                val bottomMargin = lp.bottomMargin
                holder.overlayView?.let { view ->
                    view.showAnimator?.cancel()
                    view.hideAnimator?.cancel()
                    val containerParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    containerParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                    LayoutUpdates.prepare(view)
                    view.layoutParams = containerParams
                }
            }
            return Unit
        }

        // Passes the current banner image and its direct neighbours on to the callback.
        @JvmStatic
        fun updateBannerImages(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val state = arg as PdpMainState
            // Only the first PdpBannerItem in the content list is used; when there is none, the
            // callback is not called.
            val fristBanner: PdpBannerItem? = state.contentList.filterIsInstance<PdpBannerItem>().firstOrNull()
            if (fristBanner != null) {
                val images: List<Image>? = fristBanner.images
                fristBanner.images?.let { allImages ->
                    val actionData = lambda.capturedFirst as ActionData
                    // The index is -1 when no image's uri matches the current image's.
                    val index = allImages.indexOfFirst { image ->
                        image.uri == actionData.currentImage?.uri
                    }
                    if (images != null) {
                        // Example with 10 images: index 3 gives from 2 and toExclusive 5, so
                        // images 2, 3 and 4; index 0 gives images 0 and 1; index 9 gives images 8
                        // and 9. When no image matches, index -1 gives from 0 and toExclusive 1,
                        // so only the first image.
                        val from = (index - 1).coerceAtLeast(0)
                        val toExclusive = (index + 2).coerceAtMost(images.size)
                        (lambda.capturedSecond as ModelCallback).showImages(images.subList(from, toExclusive))
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun addressLaneParams(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val p = arg as LaneParams
            // Both counts come from the captured panel state, while is_fullscreen is always the
            // string "1".
            p.plusAssign("address_num", (lambda.capturedFirst as AddressPanelState).addressNum)
            p.plusAssign("available_address_num", (lambda.capturedFirst as AddressPanelState).availableAddressNum)
            p.plusAssign("is_fullscreen", "1")
            // The built params are added last, so any key they share with the three above replaces
            // it.
            p.putAll((lambda.capturedSecond as AddressListAssem).getTrackerInfo().adData.buildParams("a2270.b3894"))
            return Unit
        }

        @JvmStatic
        fun redeemBonusParams(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val hashMap = arg as HashMap<String, Any?>
            val cell = lambda.capturedFirst as USPlatformDiscountsCell
            // The six base keys are set first; the optional extra map is merged after them, so its
            // entries override same-named base keys.
            hashMap["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            hashMap["enter_from_info"] = cell.viewModel28.trackingParams?.get("enter_from_info")
            hashMap["entrance_info"] = cell.viewModel28.trackingParams?.get("entrance_info")
            hashMap["page_name"] = "order_submit"
            hashMap["module_name"] = "redeem_bonus"
            @Suppress("UNCHECKED_CAST")
            val ext = lambda.capturedSecond as HashMap<String, Any?>?
            ext?.let {
                hashMap.putAll(it)
            }
            return Unit
        }

        /**
         * Same map as redeemBonusParams, but click_area is set after the extra map is merged, so
         * it is always "info".
         */
        @JvmStatic
        fun redeemBonusInfoParams(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val hashMap = arg as HashMap<String, Any?>
            val cell = lambda.capturedFirst as USPlatformDiscountsCell
            hashMap["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            hashMap["enter_from_info"] = cell.viewModel28.trackingParams?.get("enter_from_info")
            hashMap["entrance_info"] = cell.viewModel28.trackingParams?.get("entrance_info")
            hashMap["page_name"] = "order_submit"
            hashMap["module_name"] = "redeem_bonus"
            @Suppress("UNCHECKED_CAST")
            val ext = lambda.capturedSecond as HashMap<String, Any?>?
            ext?.let {
                hashMap.putAll(it)
            }
            hashMap["click_area"] = "info"
            return Unit
        }

        /**
         * Same map as redeemBonusParams, with click_area forced to "button" after the extra map is
         * merged.
         */
        @JvmStatic
        fun redeemBonusButtonParams(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val hashMap = arg as HashMap<String, Any?>
            val cell = lambda.capturedFirst as USPlatformDiscountsCell
            hashMap["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            hashMap["enter_from_info"] = cell.viewModel28.trackingParams?.get("enter_from_info")
            hashMap["entrance_info"] = cell.viewModel28.trackingParams?.get("entrance_info")
            hashMap["page_name"] = "order_submit"
            hashMap["module_name"] = "redeem_bonus"
            @Suppress("UNCHECKED_CAST")
            val ext = lambda.capturedSecond as HashMap<String, Any?>?
            ext?.let {
                hashMap.putAll(it)
            }
            hashMap["click_area"] = "button"
            return Unit
        }

        // Falls back to the original entity when resolving fails or yields nothing.
        @JvmStatic
        fun loadTrackedEntity(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val resolver = lambda.capturedSecond as ChainBuilder2
            // runCatching catches any throwable, including a ClassCastException when the resolved
            // value is not a TrackedEntity, so each failure falls back the same way as a null
            // result.
            return runCatching {
                resolver.resolver.resolve(lambda.capturedFirst as TrackedEntity).value as TrackedEntity?
            }.getOrNull() ?: lambda.capturedFirst
        }

        @JvmStatic
        fun reminderOnBannerClick(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            // The banner component may be null; then there are no request params and no request is
            // sent, but the tracker launch below still runs.
            val cp = arg as BannerComponent?
            val context = (lambda.capturedFirst as PdpModelCallback).context
            val mCallback = lambda.capturedFirst as PdpModelCallback
            val mViewModel = lambda.capturedSecond as PdpViewModel
            val requestParams = cp?.reminderButton?.requestParams
            // onReminder is built with the component even when it is null, and it is wrapped into
            // onResult for the subscriber.
            val onReminder = AwS125S0400000_16_I1(mViewModel, context, cp, mCallback, 23)
            val format: BDDateFormat = DateFormats.localTimeFormat
            val callbackContext = mCallback.context
            val reminderSubject = mViewModel.reminderSubject
            val onResult = AwS410S0200000_14_I1(callbackContext, onReminder, 85)
            // The reminder request runs in the background; its result is handled on the main thread.
            if (requestParams != null) {
                // When fromCallable returns null, nothing is subscribed.
                AsyncStream.fromCallable(RequestParamsSource(requestParams))?.let { stream ->
                    stream.subscribeOn(SchedulerProvider.io())
                        .observeOn(MainThreadScheduler.get())
                        .subscribe(ReminderSubscriber(reminderSubject, mCallback, onResult))
                }
            }
            // The tracker launch runs independently of the reminder request, and only when both
            // the tracker and its lane context exist.
            mViewModel.tracker?.let { tracker ->
                tracker.laneContext()?.let { scope ->
                    ScopeLauncher().launch(scope, AwS81S1200000_16_I1(tracker, null, 10))
                }
            }
            return Unit
        }

        @JvmStatic
        fun addButtonForExtraFee(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val dialogBuilder = arg as DialogBuilder4
            // Falls back to "OK" when the dialog, its button or the button name is null.
            val btnName = (lambda.capturedFirst as ExtraFeeRichText).dialog?.button?.btnName ?: "OK"
            // The button is added at position 0, and its action is built from the captured cell
            // and the code 979.
            dialogBuilder.addButton(0, btnName, AwS550S0100000_16_I1(lambda.capturedSecond as PaymentExtraFeeCell, 979))
            return Unit
        }

        @JvmStatic
        fun launchAddressUpdate(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val state = arg as AddressListState
            val laneAssem = lambda.capturedFirst as AddressListAssem
            val activity = laneAssem.getActivity()
            var result: Any? = null
            // Returns null without doing anything when the assem's activity is not an
            // AddressListActivity, and Unit after the task is handed to the runner; a caller can
            // tell the two cases apart.
            if (activity is AddressListActivity) {
                // The captured second value is passed through untyped with the state and the
                // assem.
                ActivityTaskRunner().run(activity, AwS207S0300000_16_I1(state, laneAssem, lambda.capturedSecond, 15))
                result = Unit
            }
            return result
        }

        @JvmStatic
        fun onPreloadBillInfo(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val cb = arg as ListCallback
            // Forwards the response data with the flow type of the preload request.
            cb.onBillInfo((lambda.capturedFirst as BillInfoResponse).data, (lambda.capturedSecond as PreloadBillInfoRequest).flowType)
            return Unit
        }

        @JvmStatic
        fun notifyBillInfo(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val cb = arg as ListCallback
            // Same as onPreloadBillInfo, but the flow type comes from a BillInfoRequest.
            cb.onBillInfo((lambda.capturedFirst as BillInfoResponse).data, (lambda.capturedSecond as BillInfoRequest).flowType)
            return Unit
        }

        @JvmStatic
        fun notifyBillInfoError(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            val cb = arg as ListCallback
            // Reports an error with the response data, a null second argument, the captured value
            // as a nullable Int, and false.
            cb.onBillInfoError((lambda.capturedFirst as BillInfoResponse).data, null, lambda.capturedSecond as Int?, false)
            return Unit
        }
    }
}
