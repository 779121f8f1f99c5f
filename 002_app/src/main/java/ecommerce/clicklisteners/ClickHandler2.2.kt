/*
 * Routes debounced clicks from product-detail list items to the holder, adapter or view model that
 * owns them. Each static method takes the ClickHandler2 instance, casts its target field to the
 * host type it expects and its payload field to the bound data, and does nothing when the clicked
 * view is null. Both fields must be set before a click, with types that match the method used. A
 * non-nullable cast that gets a wrong type or null throws. Several methods report tracking events
 * and then hand off to openShopPage, openSchema or a slide entrance handler.
 */
package ecommerce.clicklisteners

import android.view.View
import app.ui.BannerExposureReporter
import app.ui.BottomStickyBanner
import app.ui.ButtonClickEvent
import app.ui.ButtonComponentHolder
import app.ui.CardType6
import app.ui.CouponData
import app.ui.CouponItem
import app.ui.CouponView
import app.ui.CreatorVideoActionTrack
import app.ui.DebouncedClickListener3
import app.ui.EventParams11
import app.ui.EventTracker19
import app.ui.EventTracker4
import app.ui.FloatParser
import app.ui.LoadMoreViewHolder
import app.ui.Logger5
import app.ui.MapUtils
import app.ui.ParamMap2
import app.ui.ParamsHelper
import app.ui.RecommendCallback
import app.ui.ShopEntranceClickEvent
import app.ui.ShopRecommendAdapter
import app.ui.SizeGuideHost
import app.ui.ViewBinder6
import app.ui.VisibilityAnimator
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMSaveNewCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SaveDisplayInfoContent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.deals.SeaPdpCouponsViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.deals.SeaPdpDealsViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.ProductRecommendViewMoreCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.components.button.ButtonComponentData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.components.button.ButtonComponentModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.PdpShopPhaseTwoRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.PdpShopRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.ShopRecommendVO
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS7S2000000_16_I1
import online.lihon.tiktok.R

// Click handlers for the creator video, shop recommend, button component, save card,
// coupon, deals, slide entrance, size guide and bottom banner views.
class ClickHandler2 : DebouncedClickListener3() {
    /**
     * Host of the clicked view, such as a view holder, adapter or banner. Each method casts it to
     * one fixed type, so it must hold that type before the listener fires.
     */
    @JvmField
    var target: Any? = null

    /**
     * Data bound to the clicked item, or a callback for the banner handler. Some methods read it
     * through a nullable cast and accept null, while others need a non-null value of the exact
     * type.
     */
    @JvmField
    var payload: Any? = null

    companion object {

        /**
         * Opens the creator video card at position 0. It passes the holder's context, the bound
         * card, the clicked view, and the tracking value CreatorVideoActionTrack gives for that
         * same position.
         */
        @JvmStatic
        fun onCreatorVideoTabClick0(callback: ClickHandler2, v: View?) {
            if (v == null) return
            val target = callback.target as SeaPdpCreatorVideoViewHolder
            target.onCardClick.invoke(
                target.itemView.context, callback.payload as SeaPdpCreatorVideoCardDTO?,
                v, 0, CreatorVideoActionTrack.forPosition(0)
            )
        }


        /**
         * Same as the position 0 handler, but index 1 is passed both as the position and to
         * CreatorVideoActionTrack.forPosition, so the two values stay in step.
         */
        @JvmStatic
        fun onCreatorVideoTabClick1(callback: ClickHandler2, v: View?) {
            if (v == null) return
            val target = callback.target as SeaPdpCreatorVideoViewHolder
            target.onCardClick.invoke(
                target.itemView.context, callback.payload as SeaPdpCreatorVideoCardDTO?,
                v, 1, CreatorVideoActionTrack.forPosition(1)
            )
        }


        /**
         * Index 2 variant. No method in this class handles positions beyond 2.
         */
        @JvmStatic
        fun onCreatorVideoTabClick2(callback: ClickHandler2, v: View?) {
            if (v == null) return
            val target = callback.target as SeaPdpCreatorVideoViewHolder
            target.onCardClick.invoke(
                target.itemView.context, callback.payload as SeaPdpCreatorVideoCardDTO?,
                v, 2, CreatorVideoActionTrack.forPosition(2)
            )
        }


        /**
         * Unlike the tab handlers, this passes null as the position and a fixed tracking string
         * instead of a forPosition value.
         */
        @JvmStatic
        fun onCreatorVideoClick2(callback: ClickHandler2, v: View?) {
            if (v == null) return
            val target = callback.target as SeaPdpCreatorVideoViewHolder
            target.onCardClick.invoke(
                target.itemView.context, callback.payload as SeaPdpCreatorVideoCardDTO?,
                v, null, "c16746.d31245"
            )
        }


        /**
         * Opens the shop page from the phase-two recommend block. It stops silently when the
         * recommend data or its feed list is missing, or when the view model has no
         * shopLogicAssem. It logs and stops when no schema is found. The current items and item
         * ids from recommendListHelper go in as the recommend and extra arguments.
         */
        @JvmStatic
        fun onShopPhaseTwoViewMoreClick(callback: ClickHandler2, view: View?) {
            if (view == null) return
            val target = callback.target as ShopRecommendVO
            val shopRecommendData = target.shopRecommendData
            if (shopRecommendData == null || shopRecommendData.feedList == null) return
            // The promotion schema wins and the holder's enterSchema is the fallback. For example,
            // a null shopPromotion makes enterSchema the jump target.
            val jumpSchema = shopRecommendData.shopPromotion?.promotionSchema ?: target.enterSchema
            if (jumpSchema == null) {
                // Only the missing-schema case is logged. The other early returns leave no trace.
                Logger5.log("PdpViewModel_sameRecommend schema is null")
                return
            }
            val holder = callback.payload as PdpShopPhaseTwoRecommendVH
            val recommendParams = holder.getPdpViewModel().recommendListHelper.currentItems()
            val extraParams = holder.getPdpViewModel().recommendListHelper.itemIds(null)
            val assem = holder.getPdpViewModel().shopLogicAssem ?: return
            assem.openShopPage(
                holder.itemView.context,
                jumpSchema,
                holder.getPdpViewModel().promptText?.sellerInfo?.sellerId,
                holder.getPdpViewModel().promptText?.sellerInfo?.rating?.let {
                    // The seller rating is parsed only when it is non-null; a missing rating
                    // passes null straight to openShopPage.
                    FloatParser.parseOrNull(it)
                },
                "pdp_shop_view_more",
                null,
                holder.getPdpViewModel().getPageType(),
                recommendParams,
                extraParams,
                "pdp_shop_view_more",
                null,
                null,
                null,
                null,
                null,
                CardType6.SHOP_RECOMMEND,
                "c2791.d9360",
                null,
                "product_detail",
                shopRecommendData.shopPromotion?.daInfo
            )
        }


        /**
         * Forwards a button's action and daInfo to the holder's onAction callback, choosing which
         * button model to use from the holder's state.
         */
        @JvmStatic
        fun onButtonComponentClick(callback: ClickHandler2, view: View?) {
            if (view == null) return
            val holder = callback.target as ButtonComponentHolder
            val isDialog = holder.isNextState()
            val data = callback.payload as ButtonComponentData?
            val buttonModel: ButtonComponentModel?
            if (isDialog) {
                // In the next state only a next button with an action is handled.
                if (data == null) return
                buttonModel = data.nextButton
                if (buttonModel == null || buttonModel.buttonAction == null) return
            } else {
                // In the normal state nothing is checked. A null payload or button still invokes
                // onAction, with a null action and null daInfo.
                buttonModel = data?.button
            }
            // onAction is optional on the holder, so when it is unset the click is dropped.
            holder.onAction?.invoke(
                view,
                buttonModel?.buttonAction,
                buttonModel?.daInfo
            )
        }


        /**
         * Opens the shop page from the adapter's load-more cell. A missing jump schema in the
         * response or a missing shopLogicAssem ends the click without logging. Unlike the
         * recommend-block handlers, it passes no recommend items, item ids or daInfo, and its
         * event string differs.
         */
        @JvmStatic
        fun onShopViewMoreClick(callback: ClickHandler2, view: View?) {
            if (view == null) return
            val viewModel = (callback.target as ShopRecommendAdapter).viewModel
            val schema = viewModel.shopRecommendResponse?.data?.jumpSchema ?: return
            val assem = viewModel.shopLogicAssem ?: return
            assem.openShopPage(
                (callback.payload as LoadMoreViewHolder).itemView.context,
                schema,
                (callback.target as ShopRecommendAdapter).viewModel.promptText?.sellerInfo?.sellerId,
                (callback.target as ShopRecommendAdapter).viewModel.promptText?.sellerInfo?.rating?.let {
                    FloatParser.parseOrNull(
                        it
                    )
                },
                "pdp_shop_view_more_click",
                null,
                (callback.target as ShopRecommendAdapter).viewModel.getPageType(),
                null,
                null,
                "pdp_shop_view_more_click",
                null,
                null,
                null,
                null,
                null,
                CardType6.SHOP_RECOMMEND,
                "c2791.d9360",
                null,
                "product_detail",
                null
            )
        }

        /**
         * Same flow as the phase-two handler, but for PdpShopRecommendVH. The one differing
         * argument is the page name before daInfo, which is null here instead of product_detail.
         */
        @JvmStatic
        fun onShopRecommendViewMoreClick(callback: ClickHandler2, view: View?) {
            if (view == null) return
            val target = callback.target as ShopRecommendVO
            val shopRecommendData = target.shopRecommendData
            if (shopRecommendData == null || shopRecommendData.feedList == null) return
            val jumpSchema = shopRecommendData.shopPromotion?.promotionSchema ?: target.enterSchema
            if (jumpSchema == null) {
                Logger5.log("PdpViewModel_sameRecommend schema is null")
                return
            }
            // The payload must be exactly this holder type. A phase-two holder here would fail the
            // cast.
            val holder = callback.payload as PdpShopRecommendVH
            val recommendParams = holder.getPdpViewModel().recommendListHelper.currentItems()
            val extraParams = holder.getPdpViewModel().recommendListHelper.itemIds(null)
            val assem = holder.getPdpViewModel().shopLogicAssem ?: return
            assem.openShopPage(
                holder.itemView.context,
                jumpSchema,
                holder.getPdpViewModel().promptText?.sellerInfo?.sellerId,
                holder.getPdpViewModel().promptText?.sellerInfo?.rating?.let {
                    FloatParser.parseOrNull(it)
                },
                "pdp_shop_view_more",
                null,
                holder.getPdpViewModel().getPageType(),
                recommendParams,
                extraParams,
                "pdp_shop_view_more",
                null,
                null,
                null,
                null,
                null,
                CardType6.SHOP_RECOMMEND,
                "c2791.d9360",
                null,
                null,
                shopRecommendData.shopPromotion?.daInfo
            )
        }


        /**
         * Pushes the payload's title and description into the save-card view model's state, then
         * logs the learn_more_save_card event. The payload cast is non-nullable, so a missing
         * payload throws.
         */
        @JvmStatic
        fun onLearnMoreSaveCardClick(callback: ClickHandler2, view: View?) {
            if (view == null) return
            val vm = (callback.target as ATMSaveNewCardViewHolder).getViewModel()
            val data = callback.payload as SaveDisplayInfoContent
            vm.setState(AwS7S2000000_16_I1(data.title, data.desc, 7))
            EventTracker19.logEvent(
                EventTracker19.INSTANCE, "learn_more_save_card",
                null, null, null, null, null, null, 0x7e
            )
        }


        /**
         * Runs the interactive task for the voucher in the first coupon row. The three row
         * handlers differ only in which CouponView id they look up in the item view.
         */
        @JvmStatic
        fun onCouponRowClick1(callback: ClickHandler2, v: View?) {
            if (v == null) return
            val holder = callback.target as SeaPdpCouponsViewHolder
            // getVoucherForView receives the view found by id, not the clicked view v. The voucher
            // therefore depends on the row's fixed id rather than on the exact view tapped.
            holder.runInteractiveTask(
                holder.getVoucherForView(
                    holder.itemView.findViewById<CouponView>(R.id.n9g)
                ), callback.payload as CouponItem?
            )
        }


        /**
         * Second row variant, which reads its CouponView by its own id.
         */
        @JvmStatic
        fun onCouponRowClick2(callback: ClickHandler2, v: View?) {
            if (v == null) return
            val holder = callback.target as SeaPdpCouponsViewHolder
            holder.runInteractiveTask(
                holder.getVoucherForView(
                    holder.itemView.findViewById<CouponView>(R.id.uoo)
                ), callback.payload as CouponItem?
            )
        }


        /**
         * Third row variant. The same CouponItem payload cast is used as in the other rows.
         */
        @JvmStatic
        fun onCouponRowClick3(callback: ClickHandler2, v: View?) {
            if (v == null) return
            val holder = callback.target as SeaPdpCouponsViewHolder
            holder.runInteractiveTask(
                holder.getVoucherForView(
                    holder.itemView.findViewById<CouponView>(R.id.qcy)
                ), callback.payload as CouponItem?
            )
        }


        /**
         * Passes the bound voucher to the holder. A null payload is allowed through the nullable
         * cast.
         */
        @JvmStatic
        fun onVoucherClick(callback: ClickHandler2, v: View?) {
            if (v == null) return
            (callback.target as SeaPdpCouponsViewHolder).onVoucherClick(
                callback.payload as Voucher?
            )
        }


        /**
         * Opens the deal's schema as coming from the discounts module, then asks the view pager to
         * select the deal by the same payload's track parameters. The payload must be a non-null
         * CouponData.
         */
        @JvmStatic
        fun onDealsDiscountsClick(callback: ClickHandler2, v: View?) {
            if (v == null) return
            val holder = callback.target as SeaPdpDealsViewHolder
            val schema = (callback.payload as CouponData).schema
            holder.getViewModel().routeHandler.openSchema(
                holder.itemView.context,
                schema,
                null,
                "discounts_module"
            )
            (callback.target as SeaPdpDealsViewHolder).getViewModel().viewPager?.selectDeal(
                (callback.payload as CouponData).trackParams
            )
        }

        /**
         * Reports each configured click event for the slide entrance, then opens the entrance
         * through the view model's slide entrance handler. Without a jump schema, nothing is
         * reported or opened.
         */
        @JvmStatic
        fun onSlideEntranceClick(callback: ClickHandler2, v: View?) {
            if (v == null) return
            val target = callback.target as RecommendCallback
            val entrance = target.slideEntrance
            val jumpUrl = entrance.jumpSchema ?: return
            // When clickEvents is null, tracking is skipped but the entrance still opens below.
            val clickEvents = entrance.triggeredEventVariants?.clickEvents
            if (clickEvents != null) {
                for (eventName in clickEvents) {
                    val cell = callback.payload as ProductRecommendViewMoreCell
                    // Track params are rebuilt for every event name from the view model's provider
                    // and the target's diContainer. They are null when the view model or the
                    // provider is missing.
                    val params = cell.getPdpViewModel()?.trackParamsProvider?.buildParams(
                        EventParams11(target.diContainer, null)
                    )
                    // Three known event names report through ViewBinder6 on the cell's view, each
                    // with its own reporter object and code. The continue statements skip the
                    // generic tracking below, so each known name is reported once.
                    when (eventName) {
                        "tiktokec_shop_entrance_click" -> {
                            ViewBinder6.report(
                                cell.itemView, ShopEntranceClickEvent(),
                                AwS381S0200000_16_I1(target, params, 424)
                            )
                            continue
                        }

                        "tiktokec_module_click" -> {
                            ViewBinder6.report(
                                cell.itemView, BannerExposureReporter(),
                                AwS381S0200000_16_I1(target, params, 422)
                            )
                            continue
                        }

                        "tiktokec_button_click" -> {
                            ViewBinder6.report(
                                cell.itemView, ButtonClickEvent(),
                                AwS381S0200000_16_I1(target, params, 421)
                            )
                            continue
                        }
                    }
                    // Any other event goes to the view model's event reporter.
                    cell.getPdpViewModel()?.eventReporter?.let {
                        // A generic event is tracked only when the view model has an
                        // eventReporter. Otherwise that name is dropped and the loop moves on.
                        EventTracker4.track(
                            eventName,
                            AwS207S0300000_16_I1(it, target, params, 12)
                        )
                    }
                }
            }
            val cell = callback.payload as ProductRecommendViewMoreCell
            // The entrance opens only when the payload cell has a view model that supplies a slide
            // entrance handler. The tracking above has already run either way.
            val handler = cell.getPdpViewModel()?.getSlideEntranceHandler() ?: return
            handler.onEntranceClick(
                cell.itemView,
                jumpUrl,
                (callback.target as RecommendCallback).diContainer,
                ParamMap2<String, Any>().apply {
                    // The entrance's jumpSchemaTrackParams are converted and copied into a fresh
                    // ParamMap2, which MapUtils.toMap turns into the map passed to the handler.
                    putAll(ParamsHelper.convert((callback.target as RecommendCallback).slideEntrance.jumpSchemaTrackParams))
                }.let { MapUtils.toMap(it) }
            )
        }

        /**
         * Shows the bound size guide through the host's creationVmLazy when that exists. A null
         * payload is passed on as null.
         */
        @JvmStatic
        fun onSizeGuideClick(callback: ClickHandler2, v: View?) {
            if (v == null) return
            (callback.target as SizeGuideHost).creationVmLazy?.showSizeGuide(
                callback.payload as SizeGuide?
            )
        }

        /**
         * Reports on the bottom sticky banner, hides it, notifies VisibilityAnimator of the
         * change, and finally runs the payload callback. The report is made while the banner still
         * has its old visibility.
         */
        @JvmStatic
        fun onHideAndInvokeClick(callback: ClickHandler2, view: View?) {
            if (view == null) return
            val banner = callback.target as BottomStickyBanner

            ViewBinder6.report(
                banner, BannerExposureReporter(),
                AwS550S0100000_16_I1(banner, 109)
            )
            // Captured before the next line overwrites it. If the banner is already hidden, both
            // values given to the animator are GONE.
            val previousVisibility = banner.visibility
            banner.visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(previousVisibility, View.GONE, banner)
            // The payload must be a non-null Function0 here. It runs last, after the banner is
            // gone.
            val callbackPayload = callback.payload as Function0<*>
            callbackPayload.invoke()
        }
    }
}
