/*
 * Turns clicks on several e-commerce views into routing, popup hiding, panel opening and tracking,
 * all through one listener class whose integer type picks the handler. Each handler casts compView
 * and extraData to the classes it expects, so whoever builds the listener must pair each type with
 * matching objects or the cast throws. Every handler returns at once when the clicked view is
 * null. Otherwise it derives a URL or panel config from the passed objects, opens it through
 * SmartRouter or a panel view model, and then notifies listeners or trackers. The only state kept
 * between clicks is what handlers write back into the passed objects, such as the cached carousel
 * ability or a popup's cleared runnables.
 */
package ecommerce.clicklisteners

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import common.ActivityResolver
import app.ui.AnchorDataUtils
import app.ui.AnchorHelper
import common.AnchorPanelConfigBuilder
import common.AnchorPanelSettings
import app.ui.BtmRouteUtils
import common.BtmTokenParams
import app.ui.CarouselViewAbility
import common.CartBenefitPopup
import common.CartServiceHolder
import common.CoroutineLauncher
import app.ui.CouponView3
import common.CpfNormalizer
import common.DebouncedClickListener
import app.ui.DispatcherHolder
import common.ECDelegatedView
import common.ECDelegatedView2
import app.ui.EntryRequest
import app.ui.EventTracker4
import common.GsonProvider
import app.ui.IconLabelVerticalView
import app.ui.ImageCellData
import common.ListConstants
import common.LiveCardTracker
import common.MainAnchorComponent
import common.MessageCenterEnableSpec
import app.ui.MessageReminderTracker
import common.MonsterPluginSwitch
import common.MoveReminderItem
import common.MultiAnchorComponent
import app.ui.OrderParamsLogger
import common.QuerySaasStatus
import common.SellerConversationItem
import app.ui.ServiceLoadReporter
import common.ServiceLocator
import common.ShoppingCartIconView
import common.StringUtils
import common.UrlRouter
import common.ViewUtils
import common.ViewUtils2
import runnables.DelayedRunnable
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.crash.Npth
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterViewModel
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MoveReminderViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerConversationViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells.PdpCarouselImageReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelItem
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import org.json.JSONObject
import kotlin.jvm.internal.AwS568S0100000_34_I1

/**
 * Debounced click listener shared by several e-commerce views; [type] selects the click handler,
 * [compView] and [extraData] carry the objects that handler works on.
 */
class ViewClickListener(
    @JvmField var compView: Any?,
    @JvmField var extraData: Any?,
    @JvmField val type: Int
) : DebouncedClickListener(700L) {

    /**
     * Dispatches on type: 0 is the cart icon, 1 the benefit popup, 2 go-to-shop, 3 a seller
     * message, 4 a voucher, 5 the icon label button and 6 a carousel image. Values 7 and 8 are the
     * promotion popups, 9 to 11 the live card, and 12 and 13 the anchor panels; any other value
     * falls back to the base class handling. Because type is a val, one instance always takes the
     * same branch, while compView and extraData can be swapped later.
     */
    override fun onDebouncedClick(view: View?) {
        when(type) {
            0 -> { onShoppingCartIconClick(view, compView, extraData) }
            1 -> { clickIntentHideBenefitsPopup(view, compView, extraData) }
            2 -> { onGotoShopClick(view, compView, extraData)}
            3 -> { onSellerMessageClick(view, compView, extraData)}
            4 -> { onVoucherClick(view, compView, extraData) }
            5 -> { onLeftIconLabelButtonClick(view, compView, extraData) }
            6 -> { onCarouselImageViewClick(view, compView, extraData) }
            7 -> { onIconPopupClick(view, compView, extraData) }
            8 -> { onTextPopupClick(view, compView, extraData) }
            9 -> { onLiveCardClick(view, compView, extraData) }
            10 -> { onLiveCardActionClick(view, compView, extraData) }
            11 -> { onLiveCardSchemaClick(view, compView, extraData) }
            12 -> { onAnchorPanelClick(view, compView, extraData) }
            13 -> { onMainAnchorPanelClick(view, compView, extraData) }
            else -> { super.onDebouncedClick(view) }
        }
    }

    /**
     * Opens the live card's schema with the ECDelegatedView's context. It then resets
     * LiveCardTracker's show count and last show time to 0 before passing the click to the view's
     * card listener, when one is set.
     */
    private fun onLiveCardClick(v: View?, compView: Any?, extraData: Any?) {
        if(v != null) {
            SmartRouter.buildRoute((compView as ECDelegatedView).context, (extraData as GoLiveCard).schema).open()
            LiveCardTracker.setShowCount(0)
            LiveCardTracker.setLastShowTime(0L)
            compView.cardClickListener?.onClick(v)
        }
    }

    /**
     * Unlike the card click, the action button routes to btnSchema and leaves the LiveCardTracker
     * counters untouched.
     */
    private fun onLiveCardActionClick(v: View?, compView: Any?, extraData: Any?) {
        if(v != null) {
            SmartRouter.buildRoute((compView as ECDelegatedView).context, (extraData as GoLiveCard).btnSchema).open()
            compView.actionClickListener?.onClick(v)
        }
    }

    /**
     * Same steps as onLiveCardClick, but for an ECDelegatedView2 host.
     */
    private fun onLiveCardSchemaClick(v: View?, compView: Any?, extraData: Any?) {
        if(v != null) {
            SmartRouter.buildRoute((compView as ECDelegatedView2).context, (extraData as GoLiveCard).schema).open()
            LiveCardTracker.setShowCount(0)
            LiveCardTracker.setLastShowTime(0L)
            compView.cardClickListener?.onClick(v)
        }
    }

    /**
     * compView is a nullable PromotionLabel, and the routing context comes from extraData, which
     * must be a View. Nothing opens when the label, its icon popup or the popup's jumpSchema is
     * null.
     */
    private fun onIconPopupClick(v: View?, compView: Any?, extraData: Any?) {
        if (v != null) {
            val icon: PromotionLabel? = compView as PromotionLabel?
            if (icon != null && icon.iconPopup != null) {
                val uri = icon.iconPopup!!.jumpSchema
                if (uri != null)
                    SmartRouter.buildRoute((extraData as View).context, uri)
                        .open()
            }
        }
    }

    /**
     * Text-popup counterpart of onIconPopupClick. Here the label is cast as non-null, and only a
     * null textPopup or jumpSchema stops the route.
     */
    private fun onTextPopupClick(v: View?, compView: Any?, extraData: Any?) {
        if (v != null) {
            if ((compView as PromotionLabel).textPopup != null) {
                val uri = compView.textPopup!!.jumpSchema
                if (uri != null)
                    SmartRouter.buildRoute((extraData as View).context, uri)
                        .open()
            }
        }
    }

    /**
     * extraData must be the Context used to open the cart. The cart opens only when a delegate
     * exists and does not intercept the click. The separate onClickListener is notified on every
     * click with a non-null view, whether or not the cart opened.
     */
    private fun onShoppingCartIconClick(v: View?, compView: Any?, extraData: Any?) {
        if(v == null) {
            return
        }
        val cevShoppingCart = compView as ShoppingCartIconView
        if(cevShoppingCart.delegate != null) {
            // The delegate may consume the click first
            val delegate = cevShoppingCart.delegate
            if(delegate == null || !delegate.interceptClick(cevShoppingCart.cevShoppingCartIconFromXml)) {
                // 触发跳购物车
                val context = extraData as Context
                // The entry source falls back to defaultEnterFrom when the delegate returns null;
                // cart params and log params are passed through even when null.
                val enterFrom = cevShoppingCart.delegate?.enterFrom() ?: cevShoppingCart.defaultEnterFrom
                val logParams = cevShoppingCart.delegate?.logParams()
                CartServiceHolder.get().openCart(context, enterFrom, cevShoppingCart.delegate?.cartParams(), logParams, null)
            }
        }
        val onClickListener = cevShoppingCart.onClickListener
        if (onClickListener != null) {
            cevShoppingCart.cevShoppingCartIconFromXml
            onClickListener.onCartIconClick()
        }
    }

    /**
     * Forwards the clicked item's daInfo to the view's action listener; extraData must be the
     * IconLabelItem of the clicked button.
     */
    private fun onLeftIconLabelButtonClick(v: View?, compView: Any?, extraData: Any?) {
        if (v == null) {
            return
        } else {
            val view = compView as IconLabelVerticalView
            view.actionListener?.onButtonClick((extraData as IconLabelItem).daInfo)
        }
    }

    private fun onCarouselImageViewClick(v: View?, compView: Any?, extraData: Any?) {
        if (v == null) {
            return
        } else {
            val view = compView as PdpCarouselImageReusedAssem
            // Resolve the carousel ability once and cache it on the assem
            var ability = view.carouselViewAbility
            // Double-checked lookup: the unlocked read skips the lock once a value is cached, and
            // re-reading under the view's monitor stops two threads from resolving at once. A null
            // result from the ability host is stored as well, so the lookup repeats on the next
            // click.
            if (ability == null) {
                synchronized(view) {
                    ability = view.carouselViewAbility
                    if (ability == null) {
                        ability = view.findAbilityHost()?.getAbility(CarouselViewAbility::class.java) as CarouselViewAbility?
                        view.carouselViewAbility = ability
                    }
                }
            }
            // The ability and the pager both receive the same ImageCellData position. The ability
            // call is skipped when no ability was found, but the pager call is not.
            ability?.onImageClick((extraData as ImageCellData).position)
            view.pageViewerAbility.selectImage((extraData as ImageCellData).position)
        }
    }

    /**
     * Hides the benefit popup on click. Pending show and hide runnables are removed from the
     * clicked view's queue and cleared only while a show runnable is still set. When the show
     * runnable is already null, the hide runnable is not removed here.
     */
    private fun clickIntentHideBenefitsPopup(v: View?, compView: Any?, extraData: Any?) {
        if(v == null) {
            return
        }
        val popup = compView as CartBenefitPopup
        val showRunnable = popup.showRunnable
        if(showRunnable != null) {
            HandlerHook.viewRemoveCallbacks(v, showRunnable)
            HandlerHook.viewRemoveCallbacks(v, popup.hideRunnable)
            popup.showRunnable = null
            popup.hideRunnable = null
        }

        // The clicked view is hidden at once. A DelayedRunnable built with the popup and 102 is
        // then posted to run on the content view 300 ms later; this step is skipped when there is
        // no content view.
        ViewUtils.setVisibility(View.GONE, v)
        popup.contentView?.let {
            HandlerHook.viewPostDelay(it, DelayedRunnable(popup, 102), 300L)
        }

        // 广播隐藏事件
        val benefitInfo = extraData as CartBenefitInfo
        // extraData is the CartBenefitInfo; it is posted to the popup's rxBus first and then
        // passed to the close listener.
        popup.rxBus.post(benefitInfo)
        popup.popupListener?.onClose(benefitInfo)
    }

    /**
     * Opens the shop schema of a MoveReminderItem. A source_btm_token query parameter is appended
     * when the schema can be built upon. Any exception inside that inner block falls back to the
     * plain schema, so token building does not stop navigation.
     */
    private fun onGotoShopClick(v: View?, compView: Any?, extraData: Any?) {
        if (v == null) {
            return
        }
        try {
            val contentView = compView as MoveReminderItem
            if (StringUtils.isNotEmpty(contentView.shopSchema)) {
                val schema = contentView.shopSchema
                val replaceUrl = run {
                    try {
                        val uriBuilder = UriProtector.parse(schema).buildUpon()
                        // The token is built only when the reminder model has a source page.
                        // BtmSDK creates it from a fixed scene and a jump source that PageFinder
                        // finds for that page.
                        val sender = (extraData as MoveReminderViewHolder).getReminderModel().messageCenterParams?.sourcePage
                        val token = sender?.let {
                            BtmTokenParams().apply {
                                this.scene = "c97835.d47137"
                                this.jumpSource = PageFinder.via(sender)
                            }
                        }?.let { BtmSDK.createJumpSourceBtmToken(it) }
                        uriBuilder.appendQueryParameter("source_btm_token", token)
                        uriBuilder.toString()
                    } catch (e: Exception) {
                        schema
                    }
                }
                // A null or empty shopSchema skips routing entirely, but the click is still
                // reported below.
                SmartRouter.buildRoute((extraData as MoveReminderViewHolder).getContainerView().context, replaceUrl).open()
            }
        } catch (e: Exception) {
            // Any exception from the casts or the routing lands here and is logged. With the
            // plugin switch on, the log service is created through the plugin path, and its load
            // time and outcome are reported. Otherwise it comes from the service manager. Both
            // paths call ServiceLocator.init() first.
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceLocator.init()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false)
                ServiceLoadReporter.report(
                    elapsedRealtime,
                    1,
                    ILogDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceLocator.init()
                service = ServiceLocator.serviceManager.getService(ILogDependencyService::class.java)
            }
            (service as ILogDependencyService)
                .commonLogE("jdoe/MoveReminderViewHolder", "SmartRouter error:${e.message}")
        }
        // Runs after the try block whether routing succeeded, failed or was skipped.
        MessageReminderTracker.report(EntryRequest.CLICK_GOTO_SHOP_BUTTON, false,(extraData as MoveReminderViewHolder).getReminderModel().messageCenterParams?.sourcePage)
    }

    /**
     * Opens a seller conversation and marks it read. The routing and tracking steps run only when
     * the item has a schema; the read marking at the end runs regardless.
     */
    private fun onSellerMessageClick(v: View?, compView: Any?, extraData: Any?) {
        v ?: return
        val preUrl = (compView as SellerConversationItem).schema
        if (preUrl != null) {
            val temp = StringBuffer(preUrl)
            // Replaces the single character right after the first "source=" with 15. For example,
            // "x?source=3&a=1" becomes "x?source=15&a=1". A match at index 0 is left unchanged.
            val index = temp.indexOf("source=")
            if (index > 0) {
                temp.replace(index + 7, (index + 7) + 1, "15")
            }
            // A schema that already starts with the scheme checked here is used as is. Any other
            // URL is wrapped as the url query parameter of a new URI with that scheme and the
            // echybrid authority.
            val dest =
                if (preUrl.startsWith("aweme")) {
                    temp.toString()
                } else {
                    Uri.Builder().scheme("aweme")
                        .authority("echybrid")
                        .appendQueryParameter("url", temp.toString())
                        .build()
                        .toString()
                }

            // Adds enter_from and the current click time in milliseconds to the destination.
            val routeUriBuilder = UrlRouter.appendParams(
                dest,
                hashMapOf(
                    "enter_from" to "message",
                    "start_click_time" to System.currentTimeMillis()
                )
            )

            /**
             * 添加透传参数trackParams
             */
            if (MessageCenterEnableSpec.enabled) {
                ((extraData as SellerConversationViewHolder).messageCenterViewModelLazy.value as MessageCenterViewModel).trackParams?.let {
                    // Only track params whose enter_from is mall_notification are passed on. They
                    // lose start_click_time, get enter_from shoptab_IM, and are appended as one
                    // JSON string under trackParams.
                    val jsonObject = JSONObject(it)
                    if ("mall_notification" == jsonObject.opt("enter_from")) {
                        jsonObject.remove("start_click_time")
                        jsonObject.put("enter_from", "shoptab_IM")
                        routeUriBuilder.appendQueryParameter("trackParams", ViewUtils.toJsonString(jsonObject))
                    }
                }
            }
            val finalUrl = routeUriBuilder.build().toString()
            // Extra work runs for non-collaborator conversations whose URL contains lynxview,
            // while CpfNormalizer is enabled. It either launches a QuerySaasStatus coroutine in
            // the holder's lifecycle scope or logs the message list as JSON with its size. An
            // absent list logs "" and 0.
            if (CpfNormalizer.isEnabled() && !compView.isCollaborator && temp.contains("lynxview")) {
                val conversationHolder = extraData as SellerConversationViewHolder
                if (ListConstants.isEnabled()) {
                    CoroutineLauncher.launch(
                        conversationHolder.lifecycleScope,
                        DispatcherHolder.dispatcher,
                        null,
                        QuerySaasStatus(compView, null),
                        2
                    )
                } else {
                    val messageParams = HashMap<String, Any>()
                    messageParams["message_list"] = compView.messages?.let {
                        GsonProvider.toJson(it)
                    } ?: ""
                    messageParams["message_length"] = compView.messages?.size ?: 0
                    OrderParamsLogger.log(
                        "seller_im",
                        OrderParamsLogger.saasStatusSetting,
                        GsonProvider.toJson(messageParams)
                    )
                }
            }
            try {
                // Routing errors are caught and reported with both the original and the final URL,
                // so tracking and read marking still run.
                SmartRouter.buildRoute(
                    (extraData as SellerConversationViewHolder).itemView.context,
                    finalUrl
                ).open()
            } catch (e: Throwable) {
                Npth.reportBizException(
                    "SellerConversationViewHolder",
                    e,
                    e.message,
                    mapOf(
                        "origin_uri" to preUrl,
                        "schema" to finalUrl
                    )
                )
            }
            val holder = extraData as SellerConversationViewHolder
            (holder.messageCenterViewModelLazy.value as MessageCenterViewModel).loadDirection = "next"
            // The defaults notification_page and shop_message apply when the holder's params are
            // missing, and is_read is "0" while unreadCount is above zero. client_order is the
            // adapter position minus 2 with a header, or minus 5 without one; for example,
            // position 7 with a header gives "5".
            val eventParams = hashMapOf<String, Any>(
                "EVENT_ORIGIN_FEATURE" to "TEMAI",
                "enter_from" to (holder.messageCenterParams?.enterFrom
                    ?: "notification_page"),
                "page_name" to (holder.messageCenterParams?.pageName
                    ?: "shop_message"),
                "account_type" to if (compView.isCollaborator) "collaborator_message" else "acme store",
                "shop_rating" to ((holder.item as SellerConversationItem?)?.storeSellingPoint?.shopRatingDisplay ?: ""),
                "notification_type" to "official",
                "action_type" to "click",
                "client_order" to (holder.bindingAdapterPosition - (if(holder.messageCenterParams?.hasHeader == true) 2 else 5)).toString(),
                "message_time" to ((holder.item as SellerConversationItem?)?.messageTime?.toString() ?: ""),
                "is_read" to if (((holder.item as SellerConversationItem?)?.unreadCount
                        ?: 0) > 0
                ) "0" else "1",
                "timeline" to (holder.getTimeTextView().text.toString()),
                "notice_number" to (((holder.item as SellerConversationItem?)?.unreadCount)
                    ?: 0).toString(),
                "content_id" to ((holder.item as SellerConversationItem?)?.contentId?.toString() ?: ""),
                "is_update" to if ((holder.item as SellerConversationItem?)?.isUpdate == true) 1 else 0
            )
            (holder.item as SellerConversationItem?)?.extraLogParams?.let {
                // Per-item extra log params are added last, so they replace any default key they
                // share.
                eventParams.putAll(it)
            }
            EventTracker4.onEvent("official_message_inner_message", eventParams)
        }

        /**
         * Mark the clicked conversation as read in the list
         */
        (extraData as SellerConversationViewHolder).listViewModelLazy.value.let {
            // The item is found with indexOf, which compares by equals. When it is found and still
            // unread, its list entry is replaced with a copy whose unreadCount is 0. Items that
            // are already read or absent leave the list untouched.
            val valueIndex = it.listGetAll()?.indexOf(compView) ?: -1
            if (compView.unreadCount != 0 && valueIndex != -1) {
                it.listSetItemAt(valueIndex, compView.copy(unreadCount = 0))
            }
        }
    }

    /**
     * compView is a callback that takes the CouponView3 and its voucherInfo; when it is null the
     * click does nothing.
     */
    private fun onVoucherClick(clickView: View?, compView: Any?, extraData: Any?) {
        clickView ?: return
        @Suppress("UNCHECKED_CAST")
        val callback = compView as ((CouponView3, Any?) -> Any?)?
        if (callback != null) {
            val couponView = extraData as CouponView3
            callback(couponView, couponView.voucherInfo)
        }
    }

    /**
     * Opens the multi-anchor product panel. With a valid product list, it marks the panel opened,
     * preloads products by id, builds a config with click method 4, preloads the panel when an
     * Activity is found and opens it. Otherwise extraData, a no-argument function, is invoked
     * instead.
     */
    private fun onAnchorPanelClick(clickView: View?, compView: Any?, extraData: Any?) {
        clickView ?: return
        val isAnchorList = AnchorHelper.isValidAnchorList(
            (compView as MultiAnchorComponent).panelViewModel.productList
        )
        val isFullScreen = AnchorHelper.isFullScreenPanel(compView.panelViewModel.productListModel)
        if (isAnchorList) {
            val panelStyle = AnchorHelper.getPanelStyle(compView.panelViewModel.productListModel)
            // resolvePanelStyle combines the product count with the configured style. A result of
            // 0 makes the second preloadProducts argument false.
            val addAnchorPanelStyle =
                AnchorBizUtils.resolvePanelStyle(compView.panelViewModel.productList.size, panelStyle)
            compView.commonViewModel?.panelOpened = true
            compView.panelViewModel?.awemeHolder?.let {
                it.getAweme()
            }
            // A product without an id contributes "", so the list keeps one entry per product.
            val ids = compView.panelViewModel?.productList?.let { products ->
                ArrayList(products.map {
                    it.extraData.productId?.toString() ?: ""
                })
            } ?: ArrayList<String>()
            compView.panelViewModel.preloadProducts(ids, addAnchorPanelStyle != 0, 2, AwS568S0100000_34_I1(compView, 596))
            val config = AnchorPanelConfigBuilder().config.apply {
                setPanelStyle(addAnchorPanelStyle)
                setPanelClickMethod(4)
                setEnableMaybeYouLike(AnchorHelper.enableMaybeYouLike(compView.panelViewModel.awemeHolder?.getAweme(), compView.panelViewModel.productList, false))
                setEnableSearchEntrance(true)
                setEnablePromotionBanner(true)
                setPanelFullScreen(isFullScreen)
                setEnableClaimVoucher(true)
            }
            val anchorConfig =
                AnchorDataUtils.buildProductListModel(
                    compView.panelViewModel.awemeHolder?.getAweme(),
                    compView.panelViewModel.awemeHolder,
                    "video_multi_anchor",
                    config,
                    null
                )
            // Panel preloading needs an Activity resolved from the container's context. When none
            // is found, only this preload is skipped and the panel still opens.
            ActivityResolver.findActivity(compView.containerView.context)?.let {
                AnchorBizUtils.preloadPanel(
                    it,
                    anchorConfig,
                    BtmRouteUtils.resolveBtm("c5134.d0", clickView, null) ?: "",
                    config,
                    compView.panelViewModel.awemeHolder,
                    compView.panelViewModel.anchorCommonStruct
                )
            }

            compView.panelViewModel.openPanel(
                anchorConfig,
                0,
                false,
                null,
                null,
                config.enableMaybeYouLike,
                config.panelFullScreen,
                ViewUtils2.getBtmParams(clickView, "c5134.d0"),
                null,
                "ecom_panel",
                null,
                "anchor"
            )
            // The btm value is updated only after the panel has been asked to open.
            compView.panelViewModel.updateBtm("a2270.b2878.c5134.d0")
        } else {
            (extraData as Function0<*>).invoke()
        }
    }

    /**
     * Main-anchor version of onAnchorPanelClick. Here the panel style, click method and btm id
     * depend on whether the main anchor is single.
     */
    private fun onMainAnchorPanelClick(clickView: View?, compView: Any?, extraData: Any?) {
        clickView ?: return
        val isAnchorList = AnchorHelper.isValidAnchorList(
            (compView as MainAnchorComponent).panelViewModel.productList
        )
        if (!isAnchorList) {
            (extraData as Function0<*>).invoke()
            return
        }
        // For a single anchor the style comes from the anchor style setting, and otherwise from
        // the sub-anchor style setting. It is 0 whenever the product list model uses the default
        // style.
        val anchorStyle = if (compView.mainAnchor?.isSingleAnchor == true) {
            if (!AnchorBizUtils.isDefaultStyle(compView.panelViewModel.productListModel)) {
                AnchorPanelSettings.get().anchorPanelStyle
            } else 0
        } else {
            if (!AnchorBizUtils.isDefaultStyle(compView.panelViewModel.productListModel)) {
                AnchorPanelSettings.get().subAnchorPanelStyle
            } else 0
        }
        // Click method 2 for a single anchor and 3 otherwise; a null mainAnchor counts as not
        // single.
        val panelClickMethod = if (compView.mainAnchor?.isSingleAnchor == true) 2 else 3
        val addMainAnchorPanelStyle = AnchorBizUtils.resolvePanelStyle(compView.panelViewModel.productList.size, anchorStyle)
        val isFullScreen = AnchorHelper.isFullScreenPanel(compView.panelViewModel.productListModel)
        compView.commonViewModel?.panelOpened = true
        compView.panelViewModel?.awemeHolder?.let {
            it.getAweme()
        }
        val ids = compView.panelViewModel?.productList?.let { products ->
            ArrayList(products.map {
                it.extraData.productId?.toString() ?: ""
            })
        } ?: ArrayList<String>()
        compView.panelViewModel.preloadProducts(ids, addMainAnchorPanelStyle != 0, 2, AwS568S0100000_34_I1(compView, 597))
        val config = AnchorPanelConfigBuilder().config.apply {
            setPanelStyle(addMainAnchorPanelStyle)
            setPanelClickMethod(panelClickMethod)
            setEnableMaybeYouLike(AnchorHelper.enableMaybeYouLike(compView.panelViewModel.awemeHolder?.getAweme(), compView.panelViewModel.productList, false))
            setEnableSearchEntrance(true)
            setEnablePromotionBanner(true)
            setPanelFullScreen(isFullScreen)
            setEnableClaimVoucher(true)
        }
        val anchorConfig = AnchorDataUtils.buildProductListModel(
            compView.panelViewModel.awemeHolder?.getAweme(),
            compView.panelViewModel.awemeHolder,
            "video_main_anchor",
            config,
            "video_main_anchor"
        )
        ActivityResolver.findActivity(
            compView.containerView.context,
        )?.let {
            AnchorBizUtils.preloadPanel(
                it,
                anchorConfig,
                BtmRouteUtils.resolveBtm(if (compView.mainAnchor?.isSingleAnchor == true) "c9855.d40179" else "c9855.d4418", clickView, null) ?: "",
                config,
                compView.panelViewModel.awemeHolder,
                compView.panelViewModel.anchorCommonStruct
            )
        }
        val titleShowStateInfo = compView.mainAnchor?.titleShowStateInfo
        // The title state pair gives 1 or 0 from its first value and the title from its second;
        // both are passed to openPanel as strings.
        val openKeyTag = titleShowStateInfo?.let { if (it.first) 1 else 0 }
        val title = titleShowStateInfo?.second
        // Unlike the multi-anchor panel, this passes 1 as the second argument, together with the
        // single-anchor flag, the title state and the component's extra log params.
        compView.panelViewModel.openPanel(
            anchorConfig,
            1,
            compView.mainAnchor?.isSingleAnchor == true,
            openKeyTag.toString(),
            title.toString(),
            config.enableMaybeYouLike,
            config.panelFullScreen,
            ViewUtils2.getBtmParams(clickView, if (compView.mainAnchor?.isSingleAnchor == true) "c9855.d40179" else "c9855.d4418"),
            compView.getExtraLogParams(),
            "ecom_panel",
            null,
            "anchor"
        )
        compView.panelViewModel.updateBtm("a2270.b2878.c9855.d40179")
    }
}
