/*
 * Static single-argument callbacks for the product-detail, SKU, shop and payment screens. Each one
 * reads the two captured slots on an AwS381S0200000_16_I1 instance and acts on the incoming
 * argument. Several of them add tracking keys to a LaneParams builder. Others open fragments or
 * sheets, select tabs, register tracking lanes or rebuild view state. Every method casts
 * capturedFirst and capturedSecond to the types it needs, so the instance it gets must already
 * hold objects of those types, or a ClassCastException is thrown. Most methods return Unit; the
 * argument-forwarding ones and copyWithSkus return the value their delegate produces.
 */
package kotlin.jvm.internal

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.BoolBoxer
import app.ui.CardType6
import app.ui.CollectionUtils6
import app.ui.ChartTab
import app.ui.ContextUtils
import app.ui.EventParams11
import app.ui.EventTracker20
import app.ui.FloatParser
import app.ui.FragmentActionRunner
import app.ui.FragmentLauncher
import app.ui.FragmentUtils7
import app.ui.IndexHolder2
import app.ui.ItemView
import app.ui.LambdaBase
import app.ui.ListUtils3
import app.ui.OfficialLabelType
import app.ui.ParamsHelper
import app.ui.PdpTabSelectorView
import app.ui.SectionItem
import app.ui.SkuTagHolder
import app.ui.SortKeyUtils
import app.ui.StringBuilderUtils
import app.ui.StringUtils6
import app.ui.StringUtils8
import app.ui.TrackEvent2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPromotionBottomSheetTitleSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.InstallmentInfosViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.returnpolicies.ReturnPoliciesFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productinterlink.ProductInterlinkItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productinterlink.ProductInterlinkModuleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuBodyReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreLabel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Extends LambdaBase and implements Function1. The two mutable slots below are the only state that
 * the companion methods read from an instance.
 */
class AwS381S0200000_16_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured object. Its expected runtime type depends on the companion method that reads
     * it, for example SeaPdpSkcVH in fillSkcTrackParams or PdpViewModel in the shop openers.
     */
    var capturedFirst: Any? = null
    /**
     * Second captured object, cast per method in the same way. fillSkcTrackParams and
     * fillReturnPolicyParams accept null here; most other methods dereference it.
     */
    var capturedSecond: Any? = null

    companion object {
        /**
         * Marks a LaneParams as the skc sub-module of the sku module. It applies the product
         * pack's header image tracking info, records the selector's item count and a fixed default
         * type of 1, and then adds a tag-count string.
         */
        @JvmStatic
        fun fillSkcTrackParams(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val builder = o as LaneParams
            // productPack may be null; the safe calls then pass null tracking info to
            // ParamsHelper.applyTrackInfo.
            val struct = (i1.capturedFirst as SeaPdpSkcVH).getItemModel().productPack
            ParamsHelper.applyTrackInfo(builder, struct?.baseInfo?.headerImageDaInfo)
            builder.plusAssign("module_name", "sku")
            builder.plusAssign("sub_module_name", "skc")
            val adapter = (i1.capturedFirst as SeaPdpSkcVH).skcSelector.adapter
            // itemCount is null when the selector has no adapter, so sku_value_cnt can be recorded
            // as null.
            builder.plusAssign("sku_value_cnt", adapter?.itemCount)
            builder.plusAssign("sku_default_type", 1)
            // JSON object mapping the tag key (or "hot" when it has none) to the tag count
            val tagOverlayV2 = (i1.capturedSecond as SkuTagHolder?)?.getTagInfo()
            // A tag info whose count is 0 is treated like a missing one and produces "{}".
            // Example: tagKey "new" with count 3 gives {"new":3}, and a blank key with count 5
            // gives {"hot":5}.
            val tagCount = if (tagOverlayV2 != null && tagOverlayV2.count != 0) {
                val tagKey = (i1.capturedSecond as SkuTagHolder?)?.getTagInfo()?.tagKey
                if (StringUtils6.hasText(tagKey)) {
                    // getTagInfo is called again for the key and the count, so the holder must
                    // return the same tag info for the whole call for the string to stay
                    // consistent.
                    val json = StringBuilderUtils.acquire().append("{\"")
                    val key = (i1.capturedSecond as SkuTagHolder?)?.getTagInfo()?.tagKey
                    val keyed = json.append(key).append("\":")
                    val count = (i1.capturedSecond as SkuTagHolder?)?.getTagInfo()?.count
                    StringBuilderUtils.release(keyed.append(count).append('}'))
                } else {
                    val json = StringBuilderUtils.acquire().append("{\"hot\":")
                    val count = (i1.capturedSecond as SkuTagHolder?)?.getTagInfo()?.count
                    StringBuilderUtils.release(json.append(count).append('}'))
                }
            } else {
                "{}"
            }
            builder.plusAssign("sku_tag_cnt", tagCount)
            return Unit
        }
        /**
         * Opens a cancelable, non-fullscreen SparkNavigationFragment at the URL passed as the
         * argument. The title comes from PaymentPromotionBottomSheetTitleSettings for the holder's
         * context. A null URL ends the call and nothing is shown.
         */
        @JvmStatic
        fun openSparkSheetIfTitled(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val str = o as String?
            if (str != null) {
                val itemView: View = i1.capturedFirst as ItemView
                val holder: RecyclerView.ViewHolder = i1.capturedSecond as InstallmentInfosViewHolder
                // The activity is resolved from the item view's context. If no activity or
                // fragment manager is available, the sheet is skipped without an error.
                val activity = ContextUtils.findActivity(itemView.context)
                if (activity != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    if (supportFragmentManager != null) {
                        val launcher = FragmentLauncher.INSTANCE
                        val fragment = SparkNavigationFragment()
                        fragment.url = str
                        // The title is read from the view holder's own item view context, not from
                        // the captured item view's context.
                        fragment.title = PaymentPromotionBottomSheetTitleSettings.get(holder.itemView.context)
                        fragment.cancelable = true
                        fragment.fullScreen = false
                        FragmentLauncher.show(launcher, supportFragmentManager, fragment, null, null, false, 28)
                    }
                }
            }
            return Unit
        }
        /**
         * Follows the same flow as openSparkSheetIfTitled but has no null check on the argument,
         * so a null string still reaches fragment.url.
         */
        @JvmStatic
        fun openSparkSheet(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val str = o as String?
            val itemView: View = i1.capturedFirst as ItemView
            val holder: RecyclerView.ViewHolder = i1.capturedSecond as InstallmentInfosViewHolder
            val activity = ContextUtils.findActivity(itemView.context)
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager
                if (supportFragmentManager != null) {
                    val launcher = FragmentLauncher.INSTANCE
                    val fragment = SparkNavigationFragment()
                    fragment.url = str
                    fragment.title = PaymentPromotionBottomSheetTitleSettings.get(holder.itemView.context)
                    fragment.cancelable = true
                    fragment.fullScreen = false
                    FragmentLauncher.show(launcher, supportFragmentManager, fragment, null, null, false, 28)
                }
            }
            return Unit
        }
        /**
         * Passes the incoming value together with the captured Fragment's arguments bundle to the
         * captured two-argument function, and returns that function's result unchanged.
         */
        @JvmStatic
        fun invokeWithArguments(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            return (i1.capturedFirst as Function2<Any?, Any?, Any?>).invoke(o, (i1.capturedSecond as Fragment).getArguments())
        }
        /**
         * Converts a position in the tab selector's tabItems into that item's own index and passes
         * it to the captured callback. When ListUtils3.getOrNull yields null, the callback
         * receives 0. Example: argument 2 passes tabItems[2].index.
         */
        @JvmStatic
        fun selectTabAt(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val item = ListUtils3.getOrNull((o as Number).toInt(), (i1.capturedFirst as PdpTabSelectorView).tabItems) as SectionItem?
            (i1.capturedSecond as Function1<Any?, Any?>).invoke(if (item != null) item.index else 0)
            return Unit
        }
        /**
         * Finds the first ChartTab in the captured list whose SortKeyUtils position equals the
         * holder's index, and selects it. A null holder skips the search.
         */
        @JvmStatic
        fun selectMatchingTab(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val indexHolder = o as IndexHolder2?
            if (indexHolder != null) {
                val iterator = (i1.capturedFirst as List<*>).iterator()
                var obj: Any? = null
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null
                        break
                    }
                    val next = iterator.next() as ChartTab?
                    if (SortKeyUtils.positionOf(next) != -1 && indexHolder.index == SortKeyUtils.positionOf(next)) {
                        obj = next
                        break
                    }
                }
                val chartTab = obj as ChartTab?
                if (chartTab != null) {
                    (i1.capturedSecond as SeaPdpHeadNavBarWidget).isFirstShow = true
                    chartTab.select()
                    (i1.capturedSecond as SeaPdpHeadNavBarWidget).isFirstShow = false
                }
            }
            return Unit
        }
        /**
         * Applies the user right's server tracking params, which are null when the captured
         * UserRight is null, and sets page_name to return_policy.
         */
        @JvmStatic
        fun fillReturnPolicyParams(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val builder = o as LaneParams
            val serverTrackParams = (i1.capturedFirst as UserRight?)?.serverTrackParams
            ParamsHelper.applyTrackInfo(builder, serverTrackParams)
            builder.plusAssign("page_name", "return_policy")
            return Unit
        }
        /**
         * Stores the captured UserRight, which may be null, under "data" in the incoming map. It
         * then calls FragmentUtils7.finish on the return-policies fragment. The map is filled
         * before finish runs.
         */
        @JvmStatic
        fun putUserRightAndShow(i1: AwS381S0200000_16_I1, o: Any?): Any {
            (o as HashMap<String, Any?>).put("data", i1.capturedFirst as UserRight?)
            FragmentUtils7.finish(i1.capturedSecond as ReturnPoliciesFragment, null, null, null, 7)
            return Unit
        }
        /**
         * Adds a lane named lib_track_builtin_lane_business to the incoming event. The lane's
         * callback is a new AwS381S0200000_16_I1 built from the same UserRight and fragment, with
         * 124 passed through as given.
         */
        @JvmStatic
        fun trackBuiltinLane(i1: AwS381S0200000_16_I1, o: Any?): Any {
            EventTracker20.addLane(o as TrackEvent2, "lib_track_builtin_lane_business",
                AwS381S0200000_16_I1(i1.capturedFirst as UserRight?, i1.capturedSecond as ReturnPoliciesFragment, 124))
            return Unit
        }
        /**
         * Sends the captured view and the tag string to the view model's tag-click handler. After
         * that, it runs a follow-up action on the widget's pdpFragment through
         * FragmentActionRunner, so tag handling always happens first.
         */
        @JvmStatic
        fun onNavTagClicked(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val str = o as String?
            val widget = i1.capturedFirst as PdpHeadNavBarWidget
            widget.viewModel.appContextHolder.handleTagClick(i1.capturedSecond as View, str)
            FragmentActionRunner().execute(widget.pdpFragment, AwS550S0100000_16_I1(widget, 308))
            return Unit
        }
        /**
         * Applies the interlink item's product tracking info. If the module holder has a track
         * proxy and that proxy builds a params group for the given id, the group is merged into
         * the builder. If either value is null, the merge is skipped.
         */
        @JvmStatic
        fun fillInterlinkParams(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val builder = o as LaneParams
            ParamsHelper.applyTrackInfo(builder, (i1.capturedFirst as ProductInterlinkItemVO).productDaInfo)
            val labTrackProxy = (i1.capturedSecond as ProductInterlinkModuleVH).trackProxy
            if (labTrackProxy != null) {
                val labParamsGroup = labTrackProxy.buildParams(EventParams11("c71601.d52113", null))
                if (labParamsGroup != null) {
                    builder.withParamsGroup(labParamsGroup)
                }
            }
            return Unit
        }
        /**
         * Opens the seller's shop for a product pack. It runs only when the pack has seller info
         * with a shop link and the view model has a shopLogicAssem. If any of these is missing,
         * the call ends and nothing is opened.
         */
        @JvmStatic
        fun openShopDetail(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val view = o as View
            val hashMap = LinkedHashMap<String, Any?>()
            val trackParams = (i1.capturedFirst as PdpViewModel).delegatedProperties?.trackParams
            if (trackParams != null) {
                hashMap.putAll(trackParams)
            }

            hashMap.remove("page_name")

            hashMap["previous_page"] = "product_detail"
            val value = (i1.capturedFirst as PdpViewModel).delegatedProperties
            val tag = value?.trackParams?.get("source_page_type") ?: "unknown"
            hashMap["show_window_source"] = tag

            val sellerInfo = (i1.capturedSecond as ProductPackStruct).sellerInfo
            if (sellerInfo != null) {
                val shopLink = sellerInfo.shopLink
                if (shopLink != null) {
                    val assemViewModel = (i1.capturedFirst as PdpViewModel).shopLogicAssem
                    if (assemViewModel != null) {
                        // The context used for openShop comes from the clicked view passed as the
                        // argument, not from a captured object.
                        val context = view.context
                        val sellerId = sellerInfo.sellerId
                        val ratingVal = sellerInfo.rating
                        // A missing rating string stays null and is never handed to
                        // FloatParser.parseOrNull.
                        val rating = if (ratingVal != null) FloatParser.parseOrNull(ratingVal) else null
                        val showWindowUUID = (i1.capturedFirst as PdpViewModel).entryType()
                        val shopDetailInfos = sellerInfo.sellerDetailInfos
                        val brandLabels = (i1.capturedSecond as ProductPackStruct).brandInfo?.brandLabels
                        var target: StoreLabel? = null
                        // Picks the first brand label whose official label type equals the
                        // STAR_SHOP value. Labels without an official label, or with a null type,
                        // are skipped. If no label qualifies, openShop receives null for the label
                        // type string.
                        if (brandLabels != null) {
                            val iterator = brandLabels.iterator()
                            while (iterator.hasNext()) {
                                val candidate = iterator.next()
                                val officialLabel = candidate.officialLabel ?: continue
                                val labelType = officialLabel.labelType
                                if (labelType != null && labelType == OfficialLabelType.STAR_SHOP.value) {
                                    target = candidate
                                    break
                                }
                            }
                        }
                        // Shop performance and detail infos come from the seller info. The brand
                        // labels come from the pack's brandInfo, which may be null, so the label
                        // search can be skipped even when seller info is present.
                        assemViewModel.openShop(context, shopLink, sellerId, rating, "showcase_detail", null, showWindowUUID, null, null, "showcase_detail", shopDetailInfos, "other", target?.officialLabel?.labelTypeStr, null, sellerInfo.shopPerformance, CardType6.SHOP_CARD, "c2857.d0", null, null, null)
                    }
                }
            }
            return Unit
        }
        /**
         * Follows the same flow as openShopDetail, but reads the shop link, seller id, rating,
         * detail infos, brand labels and shop performance from a USSESSellerModuleVO. Only a null
         * shopLink or a missing shopLogicAssem stops it.
         */
        @JvmStatic
        fun openUsShopDetail(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val view = o as View
            val hashMap = LinkedHashMap<String, Any?>()
            val trackParams = (i1.capturedFirst as PdpViewModel).delegatedProperties?.trackParams
            if (trackParams != null) {
                hashMap.putAll(trackParams)
            }

            hashMap.remove("page_name")

            hashMap["previous_page"] = "product_detail"
            val value = (i1.capturedFirst as PdpViewModel).delegatedProperties
            val tag = value?.trackParams?.get("source_page_type") ?: "unknown"
            hashMap["show_window_source"] = tag

            val sellerModuleVO = (i1.capturedSecond as USSESSellerModuleVO)
            val shopLink = sellerModuleVO.shopLink
            if (shopLink != null) {
                val assemViewModel = (i1.capturedFirst as PdpViewModel).shopLogicAssem
                if (assemViewModel != null) {
                    val context = view.context
                    val sellerId = sellerModuleVO.sellerId
                    val ratingVal = sellerModuleVO.rating
                    // As in openShopDetail, a null rating string is never parsed and is passed to
                    // openShop as null.
                    val rating = if (ratingVal != null) FloatParser.parseOrNull(ratingVal) else null
                    val showWindowUUID = (i1.capturedFirst as PdpViewModel).entryType()
                    val shopDetailInfos = sellerModuleVO.shopDetailInfos
                    val brandLabels = sellerModuleVO.brandLabels
                    var target: StoreLabel? = null
                    // Uses the same STAR_SHOP rule: the first label with a non-null matching
                    // official label type wins, and when none matches the label type string is
                    // null.
                    if (brandLabels != null) {
                        val iterator = brandLabels.iterator()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next()
                            val officialLabel = candidate.officialLabel ?: continue
                            val labelType = officialLabel.labelType
                            if (labelType != null && labelType == OfficialLabelType.STAR_SHOP.value) {
                                target = candidate
                                break
                            }
                        }
                    }
                    assemViewModel.openShop(context, shopLink, sellerId, rating, "showcase_detail", null, showWindowUUID, null, null, "showcase_detail", shopDetailInfos, "other", target?.officialLabel?.labelTypeStr, null, sellerModuleVO.shopPerformance, CardType6.SHOP_CARD, "c2857.d0", null, null, null)
                }
            }
            return Unit
        }
        /**
         * Performs the same forwarding as invokeWithArguments: the value plus the captured
         * Fragment's arguments go to the captured two-argument function.
         */
        @JvmStatic
        fun invokeWithArgumentsCopy(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            return (i1.capturedFirst as Function2<Any?, Any?, Any?>).invoke(o, (i1.capturedSecond as Fragment).getArguments())
        }
        /**
         * Passes the captured context and the incoming bitmap, which may be null, to the body
         * assem's sharePoster.
         */
        @JvmStatic
        fun sharePosterBitmap(i1: AwS381S0200000_16_I1, o: Any?): Any {
            (i1.capturedFirst as PdpBodyAssem).sharePoster(i1.capturedSecond as Context, o as Bitmap?)
            return Unit
        }
        /**
         * Rebuilds the module list from the captured product pack with all five flags false. It
         * returns a copy of the incoming PdpMainState in which only the module list changes.
         */
        @JvmStatic
        fun copyWithSkus(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val copy = o as PdpMainState
            val list = (i1.capturedFirst as PdpViewModel).buildModuleList(i1.capturedSecond as ProductPackStruct, false, false, false, false, false)
            // Every other field is passed back by position in copy's parameter order. If
            // PdpMainState's constructor order changes, values would land in the wrong fields
            // unless this call is updated to match.
            return copy.copy(copy.isFullScreen, copy.bottomBarVO, copy.dismiss, copy.sheetState, list,
                copy.bottomSheetSlideOffset, copy.creatorSheetVO, copy.scrollOrientation,
                copy.creatorSheetSlideOffset, copy.scrollOffset, copy.currentFocusModule, copy.loadingStatus,
                copy.flashSaleState, copy.flashSaleCountDown, copy.cartTip, copy.cartEntry, copy.bodyContent,
                copy.shareInfo, copy.blockInfo, copy.showFavoriteGuide, copy.shopInfo, copy.bottomAreaElem,
                copy.protectionProgramText, copy.bizEnvChange, copy.userRight, copy.exceptionUX,
                copy.lynxPopupState, copy.bottomFloatingState, copy.openSkuOnInit, copy.addCartData)
        }
        /**
         * Adds sku module tracking data: the sub page name, the current SKU discount, whether any
         * sale prop value has a tag, and the first known tag name.
         */
        @JvmStatic
        fun fillSkuRecommendParams(i1: AwS381S0200000_16_I1, o: Any?): Any {
            val builder = o as LaneParams
            builder.plusAssign("module_name", "sku")
            builder.plusAssign("sub_page_name", (i1.capturedFirst as SkuBodyReusedAssem).viewModel.subPageName())
            // The discount falls back to 0 when there is no current SKU item, price or discount.
            val discount = (i1.capturedFirst as SkuBodyReusedAssem).viewModel.currentSkuItem?.price?.discount ?: 0
            builder.plusAssign("discount_percentage", discount)
            val salePropValueList = (i1.capturedSecond as SaleProp).salePropValueList
            // has_sku_recommend_tag is built from the sale prop values that have a non-null
            // salePropTag. The list is null when the prop has no values. Example: values with tags
            // [null, t1, null] leave one entry.
            val list = if (salePropValueList != null) {
                val list2 = ArrayList<SalePropValue>()
                for (t in salePropValueList) {
                    if (t.salePropTag != null) {
                        list2.add(t)
                    }

                }
                list2
            } else {
                null
            }
            builder.plusAssign("has_sku_recommend_tag", BoolBoxer.box(CollectionUtils6.isNotEmpty(list)))
            val salePropValueList2 = (i1.capturedSecond as SaleProp).salePropValueList
            if (salePropValueList2 != null) {
                // Takes the first value whose tag name passes StringUtils8.isKnownTag. Values with
                // a null tag or tag name are skipped. If nothing qualifies, sku_recommend_tag_type
                // is not added at all, rather than being added as null.
                val it = salePropValueList2.iterator()
                var obj: Any? = null
                while (true) {
                    if (!it.hasNext()) {
                        obj = null
                        break
                    }
                    val next = it.next()
                    val salePropTag = next.salePropTag
                    if (salePropTag != null) {
                        val tagName = salePropTag.tagName
                        if (tagName != null && StringUtils8.isKnownTag(tagName)) {
                            obj = next
                            break
                        }
                    }

                }
                val salePropValue = obj as SalePropValue?
                val tagName = salePropValue?.salePropTag?.tagName
                if (tagName != null) {
                    builder.plusAssign("sku_recommend_tag_type", tagName)
                }
            }
            return Unit
        }
    }
}
