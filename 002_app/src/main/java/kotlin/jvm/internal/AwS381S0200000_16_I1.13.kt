/*
 * Holds a family of one-argument callbacks that share two captured slots, l0 and l1, and act on
 * product-page state, tracking parameter objects, an address toggle, a shipping link and a
 * countdown dialog. Each static invoke variant receives the instance and the argument, casts arg
 * and both slots to the types that variant expects, and returns Unit. Most variants either read
 * the page content list to start preloads, or fill a parameter object in place for a tracking
 * event. A few build new instances of this class as callbacks for exposure binding, event tracking
 * or a dialog button, so the captured values pass on to the next step. A slot holding the wrong
 * type fails at its cast with a ClassCastException.
 */
package kotlin.jvm.internal

import app.AnimationConfig
import app.AppDispatchers
import app.AppLogger
import app.BannerInfo
import app.ui.BrickNameType
import app.ui.BrickVO
import app.ui.BundleContentVO
import app.ui.ChangeType
import app.CollectionUtils
import app.ui.ContextCallback
import app.CoroutineLauncher
import app.DialogBuilder
import app.EventTracker
import app.JsonUtils
import app.LambdaBase
import app.ui.LaneContext
import app.ListUtils
import app.MapUtils
import app.OspEventTracker
import app.ui.ParamsBuilder
import app.ui.ParamsHelper
import app.ui.PdpLogisticHolder
import app.ui.PdpShopCallback
import app.ui.PdpTracker
import app.ui.PreloadRecommendTask
import app.Preloader
import app.ui.RatingVO
import app.ui.RecommendVO
import app.ui.ReviewFilterHolder
import app.ui.ReviewParamsFiller
import app.ui.ReviewSummaryVO
import app.ui.USPudoAddressItem
import app.ViewBinder
import app.ViewRef
import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.USOspPudoAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.onereview.ReviewItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaOfficialShopProfileVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.logisticis.UsShippingVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

/**
 * Extends LambdaBase and implements Function1, so an instance can be passed wherever a
 * one-argument function is expected.
 */
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * First captured value. Its type depends on the variant, for example a PdpShopCallback in
     * invoke$281 or a BannerInfo in invoke$293.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second captured value, such as a LaneContext, a Context or an OrderSubmitAssemViewModel
     * depending on the variant. It may be null only where the variant casts it to a nullable type,
     * as invoke$282 and invoke$283 do.
     */
    @JvmField
    var l1: Any? = null

    /**
     * Every function here takes the callback instance as an explicit parameter, so all slot access
     * goes through lambda rather than this.
     */
    companion object {
        @JvmStatic
        fun `invoke$281`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // The recommendation preload starts only when the content list has a brick named
            // RECOMMENDATION that is also a RecommendVO. Otherwise nothing is launched and nothing
            // is logged.
            val it = arg as PdpMainState
            it.contentList.find {
                it is BrickVO && it.brickName == BrickNameType.RECOMMENDATION.value
            }?.takeIf { it as? RecommendVO != null }?.also {
                val callback = lambda.l0 as PdpShopCallback
                // Runs PreloadRecommendTask on the thread pool within the callback's scope, so
                // this returns before preloading finishes. The log line that follows records the
                // launch, not the completion.
                CoroutineLauncher.launch(
                    callback.scope,
                    AppDispatchers.THREAD_POOL,
                    PreloadRecommendTask(lambda.l1 as LaneContext, callback, null)
                )

                AppLogger.log("PdpRecommendMgr", "preloadRecommendData", null)
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$282`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Merges the module's daInfo JSON into params first and then applies the group held in
            // l1. A daInfo that does not parse to a map, or a null l1, simply adds nothing.
            val params = arg as LaneParams
            (lambda.l0 as UsPdpTopStoreIdentityModuleVO).daInfo?.let {
                val map = JsonUtils.parseToMap(it)
                if (map != null) {
                    params.putAll(map)
                }
            }
            (lambda.l1 as Map<String, Any?>?)?.let {
                params.withParamsGroup(it)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$283`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Same steps as invoke$282: daInfo from the module, then the map held in l1.
            val params = arg as LaneParams
            (lambda.l0 as UsPdpTopStoreIdentityModuleVO).daInfo?.let {
                val map = JsonUtils.parseToMap(it)
                if (map != null) {
                    params.putAll(map)
                }
            }
            (lambda.l1 as Map<String, Any?>?)?.let {
                params.withParamsGroup(it)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$284`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Here daInfo comes from the module's liveInfo. The extra group is built by the
            // assem's view model from the same module instead of being captured in l1.
            val params = arg as LaneParams
            (lambda.l0 as UsPdpTopStoreIdentityModuleVO).liveInfo.daInfo?.let {
                val map = JsonUtils.parseToMap(it)
                if (map != null) {
                    params.putAll(map)
                }
            }
            ((lambda.l1 as UsPdpTopStoreIdentityReusedAssem).viewModel().buildTrackParams(lambda.l0 as UsPdpTopStoreIdentityModuleVO))?.let {
                params.withParamsGroup(it)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$285`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Builds the same data for a ParamsBuilder: liveInfo daInfo through ParamsHelper, then
            // the view model's track params converted with MapUtils. A null track-params result
            // adds only the daInfo part.
            val params = arg as ParamsBuilder
            params.addParams(ParamsHelper.fromDaInfo((lambda.l0 as UsPdpTopStoreIdentityModuleVO).liveInfo.daInfo))
            ((lambda.l1 as UsPdpTopStoreIdentityReusedAssem).viewModel().buildTrackParams(lambda.l0 as UsPdpTopStoreIdentityModuleVO))?.let {
                params.addParams(MapUtils.toParams(it))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$286`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Here l0 is the assem and l1 the module. The new callbacks are built with the module
            // first and the assem second, which is the order invoke$284 and invoke$285 read from
            // l0 and l1.
            ViewBinder.bindExposure(
                (lambda.l0 as UsPdpTopStoreIdentityReusedAssem).getContentView(),
                AnimationConfig(),
                AwS381S0200000_16_I1(
                    lambda.l1 as UsPdpTopStoreIdentityModuleVO,
                    lambda.l0 as UsPdpTopStoreIdentityReusedAssem,
                    284
                )
            )
            // Logs livesdk_live_show right away, with a parameter callback built from the same
            // module and assem.
            EventTracker.track(
                "livesdk_live_show",
                AwS381S0200000_16_I1(
                    lambda.l1 as UsPdpTopStoreIdentityModuleVO,
                    lambda.l0 as UsPdpTopStoreIdentityReusedAssem,
                    285
                )
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$287`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Acts only when the flag is false. A true value leaves the order untouched.
            val it = arg as Boolean
            if (!it) {
                val orderViewModel = (lambda.l0 as USOspPudoAddressCell).getOrderViewModel()
                val addressParam = (lambda.l1 as USPudoAddressItem).data.shippingAddress
                // The address id and the address parameter both come from the item's
                // shippingAddress, so a missing address also clears the selected id.
                orderViewModel.selectedAddressId = addressParam?.addressId
                orderViewModel.shippingAddressParam = addressParam
                // The change_address marker is recorded only when changeTypes is non-null, and the
                // list must be an ArrayList for the cast to succeed.
                orderViewModel.changeTypes?.let {
                    (it as ArrayList<String>).add("change_address")
                }
                // The trailing int marks which arguments keep their default values.
                OrderSubmitAssemViewModel.refreshOrderWithDefaults(
                    orderViewModel, false, false, null, false, true, false, null, null, false, null, null,
                    ChangeInfo(ChangeType.USER_ADDRESS.value, null, null, null), null, null, null, null, null, null,
                    null, null, null, null, false, 33546201
                )
                // The reload comes last, after the new address and the USER_ADDRESS change info
                // have been handed to the view model.
                orderViewModel.reloadOrder()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$288`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Takes the first BundleContentVO and preloads every product of its first bundle. A
            // null bundle list, an empty bundle list or a null product list ends the chain with no
            // preload.
            val pdpMainState = arg as SeaPdpMainState
            pdpMainState.contentList.find {
                it is BundleContentVO
            }?.takeIf { it as? BundleContentVO != null }?.also {
                (it as BundleContentVO).bundleData?.bundleInfoList?.let {
                    ListUtils.firstOrNull(it) as BundleInfo?
                }?.productList?.let {
                    val recommendTracker = lambda.l0 as ContextCallback
                    val context = lambda.l1 as Context
                    it.forEach {
                        // The context is passed only through a WeakReference, and the trailing 1
                        // is the same value every preload call in this file passes.
                        recommendTracker.bundleProductPreloader().preload(WeakReference(context), it, 1)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$289`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val pdpMainState = arg as SeaPdpMainState
            pdpMainState.contentList.find {
                it is SeaOfficialShopProfileVO
            }?.takeIf { it as? SeaOfficialShopProfileVO != null }?.also {
                val exposureHelper = lambda.l0 as ContextCallback
                val context = lambda.l1 as Context
                // ratingInfo may be null. In that case RatingVO is still built and preloaded, with
                // all four fields null.
                val ratingInfo = (it as SeaOfficialShopProfileVO).ratingInfo
                val ratingVO = RatingVO(
                    ratingInfo?.ratingStyle,
                    ratingInfo?.ratingPercentile,
                    ratingInfo?.ratingShowNA,
                    ratingInfo?.rating
                )
                exposureHelper.shopRatingPreloader().preload(WeakReference(context), ratingVO, 1)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$29`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Fills params for one review in this order: page base params, review-section params,
            // then the review's own fields, its title length and its rank.
            val params = arg as LaneParams
            val tracker = lambda.l0 as PdpTracker
            val reviewItem = lambda.l1 as ReviewItemStruct
            params.withParamsGroup(tracker.baseParams)
            PdpTracker.fillReviewParams(params, tracker.productPack?.review)
            val reviewParams = LaneParams()
            // The review's fields go into a separate LaneParams first, so that only non-null
            // values are copied. A null entry never overwrites a key that is already set.
            ReviewParamsFiller.fill(reviewParams, reviewItem)
            // A missing review or a missing title counts as length 0.
            params.plusAssign("title_len", reviewItem.review?.reviewTitle?.length ?: 0)
            for (entry in reviewParams.entries) {
                val value = entry.value
                if (value != null) {
                    params[entry.key] = value
                }
            }

            // 0 when there is no review list, -1 when the review is not in it
            var index = 0
            // The rank is the position found by matching reviewId. For items [A, B, C] and a
            // review with B's id, the loop stops with counter at 1. If both reviewIds are null
            // they also match, because == is true for two nulls.
            tracker.productPack?.review?.reviewItems?.let {
                index = -1
                var counter = 0
                for (item in it) {
                    if (item.review?.reviewId == reviewItem.review?.reviewId) {
                        index = counter
                        break
                    }
                    counter++
                }
            }

            params.plusAssign("rank", index)
            // review_show_type is always has_photo in this variant.
            params.plusAssign("review_show_type", "has_photo")
            return Unit
        }

        @JvmStatic
        fun `invoke$290`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // For each ReviewItemVO on the page, preloads up to its first four media entries and
            // then the review item itself.
            val pdpMainState = arg as SeaPdpMainState
            pdpMainState.contentList.filterIsInstance<ReviewItemVO>().also {
                val exposureHelper = lambda.l0 as ContextCallback
                val context = lambda.l1 as Context
                it.forEach {
                    it.reviewItemStruct.review?.media?.let {
                        // Capping with min(4, size) keeps a list of 2 media at 2 entries and cuts
                        // a list of 7 to its first 4.
                        it.subList(0, Math.min(4, it.size)).forEach {
                            exposureHelper.reviewMediaPreloader().preload(
                                WeakReference(context),
                                it,
                                1
                            )
                        }
                    }
                    exposureHelper.reviewItemPreloader()
                        .preload(WeakReference(context), it.reviewItemStruct, 1)
                }
            }
            // Only the first ReviewFilterHolder is used. Without one, both filter lists stay empty
            // and nothing is preloaded.
            val filterHolder = pdpMainState.contentList.find {
                it is ReviewFilterHolder
            } as ReviewFilterHolder?
            val lowFilters = ArrayList<ReviewFilterStruct>()
            val highFilters = ArrayList<ReviewFilterStruct>()
            filterHolder?.filters?.let { filters ->
                // Filters of type 3 are preloaded, the others are only checked.
                for (filter in filters) {
                    // A filter with a null type goes to lowFilters, the same as any type other
                    // than 3.
                    if (filter.type != null && filter.type == ((3))) {
                        highFilters.add(filter)
                    } else {
                        lowFilters.add(filter)
                    }
                }
            }

            if (CollectionUtils.hasItems(highFilters)) {
                highFilters.forEach {
                    (lambda.l0 as ContextCallback)
                        .reviewFilterPreloader()
                        .preload(
                            WeakReference((lambda.l1 as Context)),
                            it,
                            1
                        )
                }
            } else {
                CollectionUtils.hasItems(lowFilters)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$291`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // From the first ReviewSummaryVO, preloads one shop rating built from the summary's
            // rating fields, then every entry of sellerDetailInfoList when that list is non-null.
            val pdpMainState = arg as SeaPdpMainState
            pdpMainState.contentList.find {
                it is ReviewSummaryVO
            }?.takeIf { it as? ReviewSummaryVO != null }?.also {
                RatingVO((it as ReviewSummaryVO).ratingStyle, it.ratingPercentile, it.ratingShowNA, it.rating)
                    .let {
                        val exposureHelper = (lambda.l0 as ContextCallback)
                        val context = (lambda.l1 as Context)
                        exposureHelper.shopRatingPreloader().preload(WeakReference(context), it, 1)
                    }
                it.sellerDetailInfoList?.also { list ->
                    val exposureHelper = (lambda.l0 as ContextCallback)
                    val context = (lambda.l1 as Context)
                    list.forEach {
                        (exposureHelper.sellerInfoPreloader() as Preloader).preload(WeakReference(context), it, 1)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$292`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // The shipping page opens only for a LinkText whose link is null, empty or whitespace.
            // A non-blank link does nothing here.
            val it = arg as LinkText
            if (it.link.isNullOrBlank()) {
                (lambda.l0 as PdpLogisticHolder).logisticModule?.pdpShippingModule?.takeIf { it.descriptionListArrow != null }
                    ?.also { shippingModule ->
                        (lambda.l1 as UsShippingVH).let {
                            // This call and the shipping_info click log below both run only when
                            // the logistic module has a non-null descriptionListArrow.
                            it.viewModel().schemaHandler.open(
                                it.itemView.context,
                                ViewRef.of(it.itemView),
                                shippingModule.jumpSchema
                            )
                        }
                        (lambda.l1 as UsShippingVH).trackModuleClick(
                            "shipping_info",
                            null,
                            lambda.l0 as PdpLogisticHolder
                        )
                    }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$293`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Handles the end of the promotion countdown: it logs promotion_end, then refreshes
            // the order in the view model held in l1.
            val tracker = OspEventTracker.INSTANCE
            val daInfoMap = (lambda.l0 as BannerInfo).promotionInfo.dialogOnCountdownEnd?.daInfo?.let {
                JsonUtils.parseToMap(it)
            }
            // daInfoMap is null when the promotion has no countdown dialog, the dialog has no
            // daInfo, or the daInfo does not parse.
            OspEventTracker.logEventWithDefaults(tracker, "promotion_end", null, null, null, daInfoMap, null, false, 110)
            OrderSubmitAssemViewModel.refreshOrderWithDefaults(
                lambda.l1 as OrderSubmitAssemViewModel, false, false, null, false, false, false, null,
                null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false,
                33554431
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$294`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            // Sets button 1 of the dialog. The label is the text of the first configured dialog
            // button, and falls back to Got it when the list, its first entry or the text is
            // missing.
            val it = arg as DialogBuilder
            it.setButton(
                1,
                (lambda.l0 as BannerInfo).promotionInfo.dialogOnCountdownEnd?.dialogButtons?.let {
                    ListUtils.getOrNull(
                        0,
                        it
                    ) as DialogButton?
                }?.text ?: "Got it",
                AwS381S0200000_16_I1(lambda.l0 as BannerInfo, lambda.l1 as OrderSubmitAssemViewModel, 293)
            )
            return Unit
        }
    }
}
