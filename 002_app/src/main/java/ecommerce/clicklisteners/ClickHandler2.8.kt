/*
 * Routes debounced clicks from several shopping screens to the action each one needs: promotion
 * banners, order-submit bottom buttons, payment method lists, review galleries, product rich
 * titles and shop recommendations. Each static handler receives the ClickHandler2 instance and
 * casts its target and payload to the types that handler expects. Every handler does nothing when
 * the clicked view is null. The two fields are the only state the handlers share, so the caller
 * must fill them with the types the chosen handler casts to; any mismatch throws
 * ClassCastException. Several handlers pass the work on to ContactRouter.launch or to view model
 * state updates instead of acting directly.
 */
package ecommerce.clicklisteners

import android.view.View
import app.ui.AbilityHost2
import app.ui.ContactRouter
import app.ui.ContextProvider2
import app.ui.ContextUtils
import app.ui.CardType6
import app.ui.DebouncedClickListener3
import app.ui.EventBus4
import app.ui.EventTracker18
import app.ui.EventTriggerKey
import app.ui.FeePromotionHost
import app.ui.FloatParser
import app.ui.FragmentLauncher
import app.ui.GalleryFavoriteHost
import app.ui.GalleryHost
import app.ui.GalleryItem
import app.ui.JsonUtils3
import app.ui.Logger5
import app.ui.MapUtils2
import app.ui.OspBottomButtonsView
import app.ui.PaymentCellModel
import app.ui.PaymentPromptHelper
import app.ui.PdpModelCallback
import app.ui.PromotionBannerHost
import app.ui.PropEventTracker
import app.ui.RecommendActionHolder
import app.ui.SaleTypeHost
import app.ui.SchemeRouter
import app.ui.ScopeChecker
import app.ui.SubPaymentItemClickEvent
import app.ui.UrlUtil
import app.ui.WaistJumpNavigator
import app.ui.CardCallback4
import app.ui.FavoriteToggleHost
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.TitleTips
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExplainInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SaleDetailInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoprecommend.SeaPdpShopRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoprecommend.SeaShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.richtext.UsPdpRichTitleModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.richtext.UsPdpRichTitleReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.review.gallery.GalleryViewerViewModel
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1

/**
 * A click listener whose static handlers each read a target and a payload object.
 */
open class ClickHandler2(
    /** Target object for the click action */
    @JvmField var target: Any?,
    /** Second object read by the handler */
    @JvmField var payload: Any?
) : DebouncedClickListener3() {

    companion object {
        /**
         * Target must be a PromotionBannerHost and payload a PromotionWaist. The click is ignored
         * when the host has no action listener. The waist must carry a tail component, because the
         * !! on it throws otherwise. The btm value sent to navigate joins the waist's code and the
         * component's code through UrlUtil.combineBtm.
         */
        @JvmStatic fun onTailComponentClick(
            handler: ClickHandler2,
            view: View?,
        ) {
            if (view != null) {
                val actionListener: WaistJumpNavigator? = (handler.target as PromotionBannerHost).actionListener
                if (actionListener != null) {
                    val context = (handler.target as PromotionBannerHost).context
                    val waist = handler.payload as PromotionWaist
                    val tailComponent: BannerComponent = waist.tailComponent!!
                    actionListener.navigate(
                        context,
                        tailComponent.jumpSchema,
                        waist.daInfo,
                        UrlUtil.combineBtm(waist.btmCode, tailComponent.btmCode)
                    )
                }
            }
        }

        /**
         * Target is the OspBottomViewModel and payload the buttons view. Clicks are dropped while
         * isPendingShow is true. Otherwise the right button's current text is stored under
         * button_view_name in trackParams before triggerPlaceOrderCheck is called, so the value is
         * already there when the check starts.
         */
        @JvmStatic fun onRightButtonClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val vmOsp = handler.target as OspBottomViewModel
                if (!vmOsp.isPendingShow) {
                    vmOsp.trackParams["button_view_name"] =
                        (handler.payload as OspBottomButtonsView).rightButton.text
                    (handler.target as OspBottomViewModel).triggerPlaceOrderCheck()
                }
            }
        }

        /**
         * Resolves the host from the gallery host's context source and gives ContactRouter an
         * AwS238S0300000_16_I1 built from the host, the view, the GalleryItem payload and the tag
         * 136.
         */
        @JvmStatic fun launchAsyncAction(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val activity = ContextProvider2.resolveHost((handler.target as GalleryHost).contextSource)
                ContactRouter.launch(
                    AwS238S0300000_16_I1(handler.target as GalleryHost, view, handler.payload as GalleryItem, 136),
                    activity,
                    null
                )
            }
        }

        /**
         * Same as launchAsyncAction except that it passes the tag 137.
         */
        @JvmStatic fun launchAsyncActionSecond(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val activity = ContextProvider2.resolveHost((handler.target as GalleryHost).contextSource)
                ContactRouter.launch(
                    AwS238S0300000_16_I1(handler.target as GalleryHost, view, handler.payload as GalleryItem, 137),
                    activity,
                    null
                )
            }
        }

        /**
         * Target is a SubPaymentViewHolder and payload the PaymentCellModel that was tapped; bound
         * and unbound cells take different paths.
         */
        @JvmStatic fun selectPaymentMethod(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val holder = handler.target as SubPaymentViewHolder
                val listViewModel: SubPaymentListViewModel = holder.listViewModel
                val cell = handler.payload as PaymentCellModel
                val selectedPayment = cell.paymentMethod
                val saveOptionMethod = cell.saveOptionMethod

                // The selection goes into list state first, before any branch, so it is applied
                // even when a later step returns early.
                listViewModel.setState(
                    AwS207S0300000_16_I1(selectedPayment, listViewModel, saveOptionMethod, 4)
                )

                val clickedCell = handler.payload as PaymentCellModel
                // A bound cell goes straight to the bind schema, with the save option attached to
                // its payment method by withSaveOptionId. No event is posted and no prompt is
                // shown for it.
                if (clickedCell.isBound) {
                    val boundCell = handler.payload as PaymentCellModel
                    holder.listViewModel.launchBindSchema(
                        holder.itemView.context,
                        holder.listViewModel.withSaveOptionId(boundCell.paymentMethod, boundCell.saveOptionMethod)
                    )
                } else {
                    // The event is posted before the lock check, so listeners still hear about the
                    // click when the list is locked.
                    EventBus4.post(
                        SubPaymentItemClickEvent(clickedCell)
                    )
                    if (holder.listViewModel.enterParams?.isLocked() == true) {
                        // prevent click event
                        return
                    }

                    // The flag passed to showPrompt is true only when the payment data's button
                    // style is TOKO_STYLE. A null enterParams or null payment data makes the
                    // comparison false.
                    if (PaymentPromptHelper.shouldPrompt(
                            (handler.payload as PaymentCellModel).paymentMethod
                        )
                    ) {
                        PaymentPromptHelper.showPrompt(
                            holder.itemView.context,
                            (handler.payload as PaymentCellModel).paymentMethod,
                            holder.listViewModel.enterParams?.paymentData?.buttonStyle(null) == ButtonStyle.TOKO_STYLE,
                            AwS519S0100000_16_I1(handler.payload as PaymentCellModel, 31)
                        )
                        return
                    }
                }
            }
        }

        /**
         * Here the roles are reversed: target is the GalleryItem and payload the
         * FavoriteToggleHost. The host's state is updated locally before ContactRouter.launch runs
         * with tag 138.
         */
        @JvmStatic fun toggleSelection(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val isSelected = !((handler.target as GalleryItem).isLiked ?: false)
                // The second argument is the like count after the toggle, with a null count read
                // as 0. Example: isLiked false, likeCount 5 gives isSelected true and 6; isLiked
                // true, likeCount 5 gives 4; a null isLiked with a null count gives 1.
                val delta = if (isSelected) ((handler.target as GalleryItem).likeCount ?: 0) + 1 else ((handler.target as GalleryItem).likeCount ?: 0) - 1
                (handler.payload as FavoriteToggleHost).updateState(isSelected, delta)
                val activity = ContextProvider2.resolveHost((handler.payload as FavoriteToggleHost).contextSource)
                ContactRouter.launch(
                    AwS238S0300000_16_I1(handler.payload as FavoriteToggleHost, view, handler.target as GalleryItem, 138),
                    activity,
                    null
                )
            }
        }

        /**
         * Same flow as toggleSelection, with the launch tagged 139 instead of 138.
         */
        @JvmStatic fun toggleSelectionTracked(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val isSelected = !((handler.target as GalleryItem).isLiked ?: false)
                val delta = if (isSelected) ((handler.target as GalleryItem).likeCount ?: 0) + 1 else ((handler.target as GalleryItem).likeCount ?: 0) - 1
                (handler.payload as FavoriteToggleHost).updateState(isSelected, delta)
                val activity = ContextProvider2.resolveHost((handler.payload as FavoriteToggleHost).contextSource)
                ContactRouter.launch(
                    AwS238S0300000_16_I1(handler.payload as FavoriteToggleHost, view, handler.target as GalleryItem, 139),
                    activity,
                    null
                )
            }
        }

        /**
         * Target is cast to FavoriteToggleHost and used as a GalleryHost. The viewer opens only
         * when that host has a viewerConfig; the payload supplies the gallery id.
         */
        @JvmStatic fun openGalleryViewer(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val host: GalleryHost = handler.target as FavoriteToggleHost
                if (host.viewerConfig != null) {
                    GalleryViewerViewModel.open(
                        view,
                        (handler.payload as GalleryItem).galleryId,
                        host.contextSource
                    )
                }
            }
        }

        /**
         * Opens the payload item's schema through SmartRouter, using the context of the
         * TuxTextView target.
         */
        @JvmStatic fun openRoute(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val builder =
                    SmartRouter.buildRoute((handler.target as TuxTextView).context, (handler.payload as GalleryItem).schema)
                builder.open()
            }
        }

        /**
         * Same toggle as toggleSelection, but the payload is a GalleryFavoriteHost and the launch
         * is tagged 140. The count example given there applies unchanged.
         */
        @JvmStatic fun toggleFavoriteState(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val isSelected = !((handler.target as GalleryItem).isLiked ?: false)
                val delta = if (isSelected) ((handler.target as GalleryItem).likeCount ?: 0) + 1 else ((handler.target as GalleryItem).likeCount ?: 0) - 1
                (handler.payload as GalleryFavoriteHost).updateState(isSelected, delta)
                val activity = ContextProvider2.resolveHost((handler.payload as GalleryFavoriteHost).contextSource)
                ContactRouter.launch(
                    AwS238S0300000_16_I1(handler.payload as GalleryFavoriteHost, view, handler.target as GalleryItem, 140),
                    activity,
                    null
                )
            }
        }

        /**
         * Same gate as openGalleryViewer: without a viewerConfig on the GalleryFavoriteHost target
         * the click does nothing.
         */
        @JvmStatic fun openFavoriteGallery(handler: ClickHandler2, view: View?) {
            if (view != null && (handler.target as GalleryFavoriteHost).viewerConfig != null) {
                GalleryViewerViewModel.open(
                    view,
                    (handler.payload as GalleryItem).galleryId,
                    (handler.target as GalleryFavoriteHost).contextSource
                )
            }
        }

        /**
         * Passes the SaleDetailInfo type to the host's optional callback; when the callback is
         * null, nothing happens.
         */
        @JvmStatic fun invokeSaleTypeCallback(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as SaleTypeHost).saleTypeCallback?.invoke(
                    (handler.payload as SaleDetailInfo).type
                )
            }
        }

        /**
         * Runs in two independent phases: click tracking, then navigation. Tracking needs both a
         * card callback and a MODULE_CLICK trigger key. Navigation runs whether or not tracking
         * ran.
         */
        @JvmStatic fun trackAndOpenRichTitle(handler: ClickHandler2, view: View?) {
            if (view == null) return

            val cardCallback: CardCallback4? = (handler.target as UsPdpRichTitleModuleVO).cardCallback()
            if (cardCallback != null) {
                val trackKey = (handler.target as UsPdpRichTitleModuleVO).eventTrackingTriggerKeys?.get(EventTriggerKey.MODULE_CLICK.value)
                if (trackKey != null) {
                    val assem = handler.payload as UsPdpRichTitleReusedAssem
                    // The tracker ability is looked up once and cached on the assem
                    var tracker = assem.propEventTracker
                    // Double-checked lookup: the cached field is read again inside
                    // synchronized(assem), so two concurrent clicks do not both query the ability
                    // host. The result is stored on the assem even when it is null.
                    if (tracker == null) {
                        synchronized(assem) {
                            tracker = assem.propEventTracker
                            if (tracker == null) {
                                val abilityHost: AbilityHost2? = assem.abilityHost()
                                if (abilityHost != null) {
                                    // The looked-up tracker, possibly null, is handed to
                                    // ScopeChecker.checkAbility together with the expected class.
                                    tracker = abilityHost.getAbility(PropEventTracker::class.java) as PropEventTracker?
                                    ScopeChecker.checkAbility(tracker, PropEventTracker::class.java)
                                } else {
                                    tracker = null
                                }
                                assem.propEventTracker = tracker
                            }
                        }
                    }
                    tracker!!.trackClick(cardCallback, trackKey, null)
                }
            }

            // With no jump schema, the handler ends after the tracking phase.
            val rawSchema = (handler.target as UsPdpRichTitleModuleVO).jumpSchema ?: return
            val btmCode = (handler.target as UsPdpRichTitleModuleVO).btm
            // With a btm code, the schema is rewritten by the assem's eventTrackingAbility using
            // the btm joined with d0. A null result from resolveSchema falls back to the raw
            // schema.
            val resolvedSchema = if (btmCode != null) {
                (handler.payload as UsPdpRichTitleReusedAssem).eventTrackingAbility
                    .resolveSchema(UrlUtil.combineBtm(btmCode, "d0"), rawSchema, null) ?: rawSchema
            } else {
                rawSchema
            }
            // The schema's track params are parsed into a map, and a null parse gives an empty
            // map. Routing uses the assem container view's context.
            SchemeRouter
                .buildRoute(
                    (handler.payload as UsPdpRichTitleReusedAssem).containerView().context,
                    resolvedSchema,
                    JsonUtils3.toMap((handler.target as UsPdpRichTitleModuleVO).jumpSchemaTrackParams) ?: MapUtils2.emptyMap(),
                    false
                ).open()
        }

        /**
         * The target itself is a function taking one nullable argument, and it is called with the
         * payload holder's actionArg.
         */
        @JvmStatic fun invokeCallbackWithValue(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as ((Any?) -> Unit)).invoke((handler.payload as RecommendActionHolder).actionArg)
            }
        }

        /**
         * Hands the ExplainInfo payload to the target's optional explain callback; when the
         * callback is null, nothing happens.
         */
        @JvmStatic fun invokeExplainCallback(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as PdpModelCallback).explainCallback?.invoke(handler.payload as ExplainInfo)
            }
        }

        /**
         * Runs withState on the assem's sub view model with an AwS381S0200000_16_I1 built from the
         * assem, the nullable EnterParams payload and the tag 16.
         */
        @JvmStatic fun submitPaymentState(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as SubPaymentListAssem).withState(
                    (handler.target as SubPaymentListAssem).getSubViewModel(),
                    AwS381S0200000_16_I1(handler.target as SubPaymentListAssem, handler.payload as EnterParams?, 16)
                )
            }
        }

        /**
         * Returns silently when there is no recommend data or no feed list. A missing enter schema
         * is logged as an error and also stops the handler.
         */
        @JvmStatic fun openShopRecommendMore(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val data = (handler.target as SeaShopRecommendVO).shopRecommendData
                if (data == null || data.feedList == null) return

                val schema = (handler.target as SeaShopRecommendVO).enterSchema
                if (schema == null) {
                    Logger5.error("PdpViewModel_sameRecommend schema is null")
                    return
                }

                // Both the cached id list and list(null) are read from the same recommendSource
                // and passed to showShopRecommend as separate arguments.
                val recommendHolder = handler.payload as SeaPdpShopRecommendVH
                val feedIdList = recommendHolder.viewModel.recommendSource.cachedList()
                val trackList = recommendHolder.viewModel.recommendSource.list(null)
                val model = recommendHolder.viewModel
                val context = recommendHolder.itemView.context
                val sellerId = recommendHolder.viewModel.productPackStruct?.sellerInfo?.sellerId
                // Stays null when the seller has no rating or when FloatParser cannot parse it;
                // for example, a rating of 4.8 becomes 4.8f.
                var sellerRatingScore: Float? = null
                val rating = recommendHolder.viewModel.productPackStruct?.sellerInfo?.rating
                if (rating != null) {
                    sellerRatingScore = FloatParser.toFloatOrNull(rating)
                }
                // The string pdp_shop_view_more is passed in two positions, and the card type is
                // SHOP_RECOMMEND with the tracking id c2791.d9360.
                SeaPdpViewModel.showShopRecommend(
                    model, context, schema, sellerId, sellerRatingScore, "pdp_shop_view_more", null,
                    recommendHolder.viewModel.trackingParams, feedIdList, trackList, "pdp_shop_view_more", null, null, null,
                    null, CardType6.SHOP_RECOMMEND, "c2791.d9360", null, 949248
                )
            }
        }

        /**
         * Shows the pre-order tips sheet only when an activity with a fragment manager can be
         * found from the cell's context. The click event is tracked either way.
         */
        @JvmStatic fun openPreOrderTips(handler: ClickHandler2, view: View?) {
            if (view != null) {
                ContextUtils.findActivity(
                    (handler.target as USPaymentInfoCell).itemView.context
                )?.supportFragmentManager?.let {
                    FragmentLauncher.show(
                        it,
                        SparkNavigationFragment().apply {
                            this.explanationUrl = (handler.payload as TitleTips).explanationUrl
                            this.isClosable = true
                            // The sheet title comes from a string resource resolved through the
                            // cell's context. The explanation URL comes from the TitleTips
                            // payload.
                            this.title = (handler.target as USPaymentInfoCell).itemView.context.getString(2131821603)
                            this.isDraggable = false
                        },
                        shouldShowImmediately = true
                    )
                }
                // The common params are copied first, so page_name and button_name override any
                // entries with the same keys.
                val params = LinkedHashMap<String, String>()
                params.putAll(EventTracker18.commonParams)
                params["page_name"] = "order_submit"
                params["button_name"] = "pre_order_tips"
                EventTracker18.track("tiktokec_button_click", params)
            }
        }

        /**
         * The host's activate listener runs before the activation event is tracked. The payment
         * method passed to the tracker may be null.
         */
        @JvmStatic fun activatePaymentMethod(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as FeePromotionHost).onActivateClickListener.invoke()
                EventTracker18.trackPaymentActivate(
                    handler.payload as PaymentMethod?,
                    null
                )
            }
        }
    }
}
