package Y

import X.AccountState
import X.ActionTrigger
import X.AgeGatePopupManager
import X.AnalyticsProvider2
import X.AnalyticsTracker
import X.AppContextHolder
import X.AppLaunchStats
import X.AwemeIdUtils
import X.BenefitEvent
import X.BenefitEventLogger
import X.BenefitSchemaBuilder
import X.BotCenterState
import X.BubbleDisappearType
import X.BubbleTipController
import X.ClassHolder
import X.ClickActionGroup
import X.ClickActionHolder
import X.ClickPostTarget
import X.CoinRemindBubble
import X.CoinTabViewModelHolder
import X.ContainerRefresher
import X.ContextUtils
import X.ContextUtils2
import X.CurrentUserProvider
import X.EmojiPanelAbility
import X.EventLoggerUnused
import X.EventReporter3
import X.EventTracker2
import X.EventTracker7
import X.FragmentManagerFinder
import X.FragmentNavigator
import X.FragmentUtils3
import X.GuideDismissType
import X.H5ShareContext
import X.ImpressionListener
import X.IncentiveExitDialog
import X.IncentivePopupState
import X.ItemClickHolder
import X.KitHost
import X.KitViewRegistry
import X.LazyValue
import X.LoadStatus
import X.LoginRequest2
import X.LoginRequestBuilder
import X.MainThreadExecutor2
import X.MallEntranceInfo
import X.MallLoginCallback
import X.MallStayEvent
import X.MapUtils2
import X.MonitorSchema
import X.MynaDebugEntry
import X.PlanRepository
import X.ServiceLocator8
import X.ShareStateHolder
import X.ShopLogger
import X.ShopTabTooltip
import X.StringBuilderUtils
import X.StyleSheetDismissAction
import X.SubViewHost
import X.TabCache
import X.TaskExecutor
import X.TooltipListener
import X.TouchPointCache
import X.TouchPointReporter
import X.TouchPointRouter
import X.TrackUtils2
import X.TrendingCardTagState
import X.TrendingTagConfig
import X.UserService2
import X.ViewEventBinder
import X.ViewSheetDismissAction
import X.ViewUtils
import X.WebContainerActionHandler
import X.WebHistoryUtils
import X.WebShareEventHandler
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.Toast
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.router.SmartRouter
import com.bytedance.touchpoint.api.model.AgeGatePopup
import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.bytedance.touchpoint.api.model.CoinBottomTab
import com.bytedance.touchpoint.api.model.IncentiveCommon
import com.bytedance.touchpoint.api.service.IIncentiveAdService
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.account.loginapproval.ConfirmContactFragment
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallNotLoginAssem
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixStatusViewAssem
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFeedVideoGuideAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.common.ECTrendingCardTagAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view.ECTrendingLiveAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view.ECTrendingVideoAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.page.ECTrendingFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SystemSmallEmojiPageCellV2
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.assem.ProductListAssem
import com.ss.android.ugc.aweme.share.ShareH5Service
import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.TakoBotCenterTitleAssem
import com.ss.android.ugc.aweme.tako.botpage.components.image.TakoAIImageConvertStyleFragment
import com.ss.android.ugc.aweme.ui.adapter.powercells.CustomEmojiPageCell
import com.tiktok.myna.render.debug.IMynaGlobalDebugger
import com.tiktok.myna.render.debug.panel.IMynaRuntimeInfoPresenter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS25S0010000_27_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ACListenerS154S0100000_27_I1(var target: Any, public val type: Int) : View.OnClickListener {
    constructor(refresher: ContainerRefresher, i: Int) : this(refresher as Any, i)

    // each type value selects the click action that runs against target
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = target as Activity
                val event = BenefitEvent("benefit_start_toast", "view_toast")
                BenefitEventLogger.log(event)
                SmartRouter.buildRoute(activity, BenefitSchemaBuilder.buildSchema(activity, "benefit_start_toast")).open()
            }
            1 -> {
                val containerView = (target as ECTrendingLiveAssem).getContainerView()
                val holder = ShareStateHolder()
                val cardData = (target as ECTrendingLiveAssem).getViewModel().cardData
                val trackKey = cardData?.trackKey
                ViewEventBinder.bindWithParams(containerView, holder, TrackUtils2.toTrackParams(trackKey), (target as ECTrendingLiveAssem).getViewModel().extraParams, AwS561S0100000_27_I1(target as ECTrendingLiveAssem, 4))
                ViewEventBinder.bind((target as ECTrendingLiveAssem).getContainerView(), ImpressionListener(), AwS561S0100000_27_I1(target as ECTrendingLiveAssem, 5))
            }
            2 -> {
                val fragment = AgeGatePopupManager.dialog
                if (fragment != null) {
                    fragment.dismiss()
                }
                val buttonLink = (target as AgeGatePopup).buttonLink
                if (buttonLink != null && !buttonLink.isEmpty()) {
                    TaskExecutor.submit(ACallableS387S0100000_27_I1(target as AgeGatePopup, 0))
                }
                val function = AgeGatePopupManager.onClickCallback
                if (function != null) {
                    function.invoke()
                }
                AgeGatePopupManager.clicked = true
                val sender = ServiceLocator8.getEventSender()
                if (sender != null) {
                    val linkedHashMap = LinkedHashMap<String, String?>()
                    linkedHashMap.put("enter_from", "feed")
                    linkedHashMap.put("is_adult", "1")
                    val lazySchema: LazyValue<MonitorSchema> = MonitorSchema.lazyInstance
                    val common = PlanRepository.getInstance().getModel(23) as IncentiveCommon?
                    linkedHashMap.put("activity_name", common?.notificationName)
                    val holder = ServiceLocator8.getService(0) as ClassHolder?
                    linkedHashMap.put("region", holder?.getRegion())
                    sender.send("age_pop_click", linkedHashMap)
                }
                val linkedHashMap2 = LinkedHashMap<String, String>()
                linkedHashMap2.put("is_adult", "1")
                AnalyticsTracker.logEvent("age_pop_click_onelink", null, linkedHashMap2)
            }
            3 -> {
                val subViewListener = (target as SubViewHost).getSubViewListener()
                if (subViewListener != null) {
                    subViewListener.closeViewClick()
                }
            }
            4 -> {
                val handler = target as WebContainerActionHandler
                val uriBuilder = Uri.Builder()
                val context = handler.sparkContext
                var params: Map<String, String>?
                if (context != null) {
                    params = context.getSchemaParams()
                } else {
                    params = null
                }
                if (params == null) {
                    params = LinkedHashMap<String, String>()
                }
                val awemeId = params["aweme_id"]
                val aweme = (pluggableSpi(IAwemeService::class.java) as IAwemeService?)?.getAwemeById(awemeId)
                val hybridContext = handler.sparkContext
                val containerId: String = hybridContext?.containerId ?: ""
                val kitView = KitViewRegistry.findKitView(containerId)
                var webView: WebView? = null
                var done = false
                var reportedUrl: String? = null
                if (kitView is WebKitView) {
                    webView = kitView as WebView
                    reportedUrl = webView.url
                    if (reportedUrl != null) {
                        done = true
                    } else {
                        done = false
                    }
                }
                if (!done) {
                    val fallbackContext = handler.sparkContext
                    if (fallbackContext != null) {
                        reportedUrl = fallbackContext.getUrl()
                    }
                }
                val pageDepth = WebHistoryUtils.getPageDepth(webView)
                val json = JSONObject()
                json.put("author_id", params["owner_id"])
                json.put("enter_from", params["enter_from"])
                json.put("group_id", AwemeIdUtils.getGroupId(aweme))
                json.put("log_pb", EventLoggerUnused.buildLogPb(AwemeIdUtils.getRequestId(aweme)))
                json.put("report_type", params["report_type"])
                json.put("reported_url", reportedUrl)
                json.put("page_depth", pageDepth.toString())
                EventTracker2.logEvent("report", json)
                val queryBuilder = uriBuilder.appendQueryParameter("report_type", params["report_type"]).appendQueryParameter("owner_id", params["owner_id"]).appendQueryParameter("enter_from", params["enter_from"]).appendQueryParameter("reported_url", reportedUrl).appendQueryParameter("page_depth", pageDepth.toString()).appendQueryParameter("user_id", (UserService2.get() as CurrentUserProvider).getCurUserId())
                var objectId: String? = null
                if (aweme != null) {
                    objectId = aweme.aid
                }
                if (objectId == null) {
                    objectId = ""
                }
                queryBuilder.appendQueryParameter("object_id", objectId)
                ComplianceServiceProvider.getReportService().openReport(AppContextHolder.getContext(), uriBuilder)
            }
            5 -> {
                val handler = target as WebContainerActionHandler
                if (handler.shareEventHandler == null) {
                    handler.shareEventHandler = WebShareEventHandler(AwS530S0100000_27_I1(handler, 29), AwS530S0100000_27_I1(handler, 30))
                }
                val shareEventHandler = handler.shareEventHandler
                if (shareEventHandler != null) {
                    EventBus.getDefault().LJIJJ(shareEventHandler)
                }
                val hybridContext = handler.sparkContext
                val containerId: String = hybridContext?.containerId ?: ""
                val kitView = KitViewRegistry.findKitView(containerId)
                if (kitView is WebKitView) {
                    val parent = (kitView as View).parent
                    var loadStatus: LoadStatus? = null
                    if (parent is KitHost) {
                        loadStatus = parent.loadStatus
                    }
                    if (loadStatus == null) {
                        loadStatus = LoadStatus.INIT
                    }
                    val shareHost = handler.sparkContext
                    if (shareHost != null) {
                        val shareContext = shareHost.getService(H5ShareContext::class.java)
                        if (shareContext != null) {
                            val service = ShareH5Service.getInstance()
                            if (service != null) {
                                var enterFrom: Any = ""
                                val context = handler.sparkContext
                                if (context != null) {
                                    val map = context.getSchemaParams()
                                    if (map != null) {
                                        val value = map["enter_from"]
                                        if (value != null) {
                                            enterFrom = value
                                        }
                                    }
                                }
                                val pairArr = arrayOf(Pair("enter_from", enterFrom))
                                service.setShareParams(shareContext, MapUtils2.mapOf(*pairArr))
                            }
                            if (loadStatus.ordinal >= LoadStatus.SUCCESS.ordinal) {
                                val service1 = ShareH5Service.getInstance()
                                if (service1 != null) {
                                    service1.showSharePanel(shareContext, kitView as WebView)
                                }
                            } else {
                                val service1 = ShareH5Service.getInstance()
                                if (service1 != null) {
                                    service1.showDefaultSharePanel(shareContext)
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                (target as ProductListAssem).getSearchBarView().getEditTextView().setText("")
                (target as ProductListAssem).getSearchBarView().getEditTextView().clearFocus()
                KeyboardUtils.hideKeyboard((target as ProductListAssem).getSearchBarView().getEditTextView())
                val model = (target as ProductListAssem).getViewModel()
                model.setState(AwS561S0100000_27_I1(model, 228))
            }
            7 -> {
                view!!.setEnabled(false)
                (target as ContainerRefresher).refresh()
            }
            8 -> {
                ((target as SystemSmallEmojiPageCellV2).panelAbilityDelegate.value as EmojiPanelAbility).onPanelClick()
            }
            9 -> {
                (target as Function0<Unit>).invoke()
            }
            10 -> {
                val viewModel = CoinTabViewModelHolder.viewModel
                val bubble = target as BottomTabBubble
                MainThreadExecutor2.post(AwS530S0100000_27_I1(bubble, 709))
            }
            11 -> {
                val popup = (target as BubbleTipController).popup
                if (popup != null) {
                    popup.dismiss()
                }
            }
            12 -> {
                (target as MixMallNotLoginAssem).getMallViewModel().loginState.loginClicked = true
                val service = ServiceManager.get().getService(IAccountService::class.java).getLoginService()
                val builder = LoginRequestBuilder()
                builder.enterFrom = EventTracker7.getEnterFrom()
                builder.enterMethod = "not_login_page_button"
                val context = (target as MixMallNotLoginAssem).context
                builder.activity = if (context != null) {
                    ContextUtils.getActivity(context)
                } else {
                    null
                }
                builder.callback = MallLoginCallback(target as MixMallNotLoginAssem)
                service.showLoginAndRegisterView(LoginRequest2(builder))
                val entrance: MallEntranceInfo? = MallStayEvent.currentEntrance
                EventTracker7.logEvent("tiktokec_entrance_click", EventTracker7.buildParams(entrance?.entranceName, (target as MixMallNotLoginAssem).getMallViewModel().entranceState.entranceParams))
            }
            13 -> {
                System.currentTimeMillis()
                try {
                    val jSONObject = JSONObject()
                    jSONObject.put("page_name", "search_transfer_snap_shot")
                    jSONObject.put("scene", "click")
                    EventReporter3.report("rd_tiktokec_meaningful_rendered", jSONObject)
                } catch (th: Throwable) {
                    // reporting failures are ignored
                }
            }
            14 -> {
                val value = (target as ECTrendingCardTagAssem).viewModelDelegate.value
                val expanded = !TrendingTagConfig.tagExpanded
                if ((value.state as TrendingCardTagState).tagExpanded != expanded) {
                    value.setState(AwS25S0010000_27_I1(expanded, 1))
                }
            }
            15 -> {
                val stateView = (target as ECTrendingFragment).stateView
                if (stateView != null) {
                    ViewUtils.applyVisibility(0, stateView)
                }
                (target as ECTrendingFragment).getTrendingViewModel().reload()
            }
            16 -> {
                val activity = ContextUtils2.findActivity((target as View).context)
                if (activity != null) {
                    activity.finish()
                }
            }
            17 -> {
                val assem = target as TakoBotCenterTitleAssem
                val fragment = FragmentUtils3.findFragment(assem)
                val value = (target as TakoBotCenterTitleAssem).botStateDelegate.value as BotCenterState?
                var canGoBack: Boolean = false
                if (value != null) {
                    canGoBack = value.canGoBack
                }
                if (canGoBack) {
                    if (fragment != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val onBackPressedDispatcher = activity.onBackPressedDispatcher
                            if (onBackPressedDispatcher != null) {
                                onBackPressedDispatcher.LJ()
                            }
                        }
                    }
                } else {
                    val manager = FragmentManagerFinder.find(fragment, fragment?.activity)
                    if (manager != null) {
                        val transaction = manager.LJIIJ()
                        if (transaction != null) {
                            if (fragment != null) {
                                transaction.remove(fragment)
                                transaction.commit()
                            } else {
                                throw IllegalArgumentException("Required value was null.")
                            }
                        }
                    }
                }
            }
            18 -> {
                val fragment = target as TakoAIImageConvertStyleFragment
                val pageId = TuxSheet._pnsPageId
                FragmentNavigator.dismissFromFragment(fragment, StyleSheetDismissAction)
                val styleFragment = target as TakoAIImageConvertStyleFragment
                val enterFrom = styleFragment.enterFrom
                val enterMethod = styleFragment.enterMethod
                val processId = styleFragment.processId
                val sessionId = styleFragment.sessionId
                val item = styleFragment.selectedStyle
                var styleType: String? = null
                if (item != null) {
                    styleType = item.imageStyle
                }
                val chatId = styleFragment.chatId
                val logger = AnalyticsProvider2.get()
                logger.log("tikbot_convert_style_click", MapUtils2.mapOf(Pair("enter_from", enterFrom), Pair("enter_method", enterMethod), Pair("process_id", processId), Pair("tako_session_id", sessionId), Pair("tako_chat_id", chatId), Pair("style_type", styleType), Pair("mode", "ai_image"), Pair("sub_mode_type", "convert_style")))
            }
            19 -> {
                val holder = target as ItemClickHolder
                val callback = holder.clickCallback
                if (callback != null) {
                    callback.invoke(holder.item)
                }
            }
            20 -> {
                HandlerHook.viewPost(view, ARunnableS123S0100000_27_I1(target as ClickPostTarget, 65))
            }
            21 -> {
                val containerView = (target as ECTrendingVideoAssem).getContainerView()
                val holder = ShareStateHolder()
                val cardData = (target as ECTrendingVideoAssem).getViewModel().cardData
                val trackKey = cardData?.trackKey
                ViewEventBinder.bindWithParams(containerView, holder, TrackUtils2.toTrackParams(trackKey), (target as ECTrendingVideoAssem).getViewModel().extraParams, AwS561S0100000_27_I1(target as ECTrendingVideoAssem, 201))
                ViewEventBinder.bind((target as ECTrendingVideoAssem).getContainerView(), ImpressionListener(), AwS561S0100000_27_I1(target as ECTrendingVideoAssem, 202))
            }
            22 -> {
                for (action in (target as ClickActionGroup).actions) {
                    action.perform()
                }
            }
            23 -> {
                (target as ActionTrigger).trigger()
            }
            24 -> {
                (target as ContainerRefresher).refresh()
            }
            25 -> {
                (target as ContainerRefresher).refresh()
            }
            26 -> {
                (target as Function0<Unit>).invoke()
            }
            27 -> {
                (target as EcSearchNoCartFeedVideoGuideAssem).dismissGuide(GuideDismissType.CLICK_SHADOW)
            }
            28 -> {
                (target as MixStatusViewAssem).onRetryClick()
            }
            29 -> {
                val pageId = TuxSheet._pnsPageId
                FragmentNavigator.dismissFromView(target as View, ViewSheetDismissAction)
            }
            30 -> {
                val model = (target as CustomEmojiPageCell).getImStickerEventVM()
                model.setState(AFwS198S0000000_27_I1.`get$arr$`(192))
            }
            31 -> {
                val model = (target as CustomEmojiPageCell).getImStickerEventVM()
                model.setState(AFwS198S0000000_27_I1.`get$arr$`(193))
            }
            32 -> {
                (target as Function0<Unit>).invoke()
            }
            33 -> {
                (target as Function0<Unit>).invoke()
            }
            34 -> {
                val button = (target as IncentiveExitDialog).getContentView().findViewById<CompoundButton>(R.id.ugs)
                var checked: Boolean = false
                if (button != null) {
                    checked = button.isChecked
                }
                IncentivePopupState.showing = false
                val service = pluggableSpi(IIncentiveAdService::class.java) as IIncentiveAdService?
                if (service != null) {
                    service.resume()
                }
                TouchPointReporter.reportPopupClick(IncentivePopupState.popupType, checked, "keep_watching", IncentivePopupState.popupSource)
                (target as IncentiveExitDialog).dismiss()
            }
            35 -> {
                val button = (target as IncentiveExitDialog).getContentView().findViewById<CompoundButton>(R.id.ugs)
                var checked: Boolean = false
                if (button != null) {
                    checked = button.isChecked
                }
                IncentivePopupState.showing = false
                val keva = IncentivePopupState.kevaLazy.value as Keva
                keva.storeBoolean("avoid_show_popup", checked)
                val service = pluggableSpi(IIncentiveAdService::class.java) as IIncentiveAdService?
                if (service != null) {
                    service.finish(null, false)
                }
                val service1 = pluggableSpi(IIncentiveAdService::class.java) as IIncentiveAdService?
                if (service1 != null) {
                    service1.exit()
                }
                TouchPointReporter.reportPopupClick(IncentivePopupState.popupType, checked, "close", IncentivePopupState.popupSource)
                (target as IncentiveExitDialog).dismiss()
            }
            36 -> {
                val context = target as Context
                val panel = TouchPointCache.shareTopPanel
                var textLink: String? = panel?.textButton?.jumpLink
                if (textLink == null) {
                    textLink = ""
                }
                TouchPointRouter.openLink(context, 72, textLink)
                val linkedHashMap = LinkedHashMap<String, String>()
                TouchPointReporter.reportClick(72, linkedHashMap, null, null, null)
            }
            37 -> {
                val enabled = runCatching {
                    val debugger = pluggableSpi(IMynaGlobalDebugger::class.java) as IMynaGlobalDebugger?
                    if (debugger != null) {
                        debugger.syncRuntimeInfoSwitch()
                    }
                    false
                }.getOrDefault(false)
                if (!enabled) {
                    ViewUtils.showToast(Toast.makeText((target as MynaDebugEntry).anchorView.context, "Turn on the Runtime Info Panel switch in Myna Debugger (HDT) first", 0))
                    return
                }
                if ((target as MynaDebugEntry).targetProvider.invoke() == null) {
                    return
                }
                val presenter = pluggableSpi(IMynaRuntimeInfoPresenter::class.java) as IMynaRuntimeInfoPresenter?
                if (presenter != null) {
                    (target as MynaDebugEntry).anchorView.context
                    presenter.show()
                }
            }
            38 -> {
                (target as ClickActionHolder).onClickAction.invoke()
            }
            39 -> {
                val tooltip = target as ShopTabTooltip
                tooltip.disappearType = BubbleDisappearType.CLICK_BUBBLE
                if (ShopLogger.isDebugEnabled()) {
                    val builder = StringBuilderUtils.obtain().append("ShopTab Tooltip TooltipCallback onClick bubbleDisappearType: ")
                    val disappearType = tooltip.disappearType
                    ShopLogger.debug(StringBuilderUtils.release(builder.append(disappearType?.value)))
                }
                val popup = (target as ShopTabTooltip).popup
                if (popup != null) {
                    popup.dismiss()
                }
                for (listener in (target as ShopTabTooltip).listeners as ArrayList<TooltipListener>) {
                    listener.onBubbleClick()
                }
            }
            40 -> {
                (target as ConfirmContactFragment).trackExit("back")
                (target as ConfirmContactFragment).goBackOrMain()
            }
            41 -> {
                (target as ConfirmContactFragment).trackExit("change")
                val fragment = target as ConfirmContactFragment
                var str : String? = null
                str = if (fragment.mode == "email") "aweme://account/change/email" else "aweme://account/change/phone"
                val route = SmartRouter.buildRoute(fragment.getContext(), str)
                route.withParam("enter_from", "device_approval")
                route.open()
                fragment.goBackOrMain()
            }
            42 -> {
                (target as ConfirmContactFragment).trackExit("keep")
                (target as ConfirmContactFragment).goBackOrMain()
            }
            43 -> {
                val coinBottomTab = TabCache.get(29, CoinBottomTab::class.java) as CoinBottomTab?
                val context = (target as CoinRemindBubble).anchorView.context
                var touchPointId: Int? = null
                var str: String = ""
                if (coinBottomTab != null) {
                    touchPointId = coinBottomTab.touchPointId
                    val s = coinBottomTab.jumpLink
                    if (s != null) {
                        str = s
                    }
                }
                TouchPointRouter.openLink(context, touchPointId, str)
                if (coinBottomTab != null) {
                    val linkedHashMap = LinkedHashMap<String, String?>()
                    linkedHashMap.put("touch_point_id", 9999.toString())
                    linkedHashMap.put("touch_point_name", "remind_bubble")
                    val holder = ServiceLocator8.getService(0) as ClassHolder?
                    linkedHashMap.put("region", if (holder != null) {
                        holder.getRegion()
                    } else {
                        null
                    })
                    linkedHashMap.put("cold_start_cnt", AppLaunchStats.coldStartCount.toString())
                    linkedHashMap.put("is_login", if (AccountState.isLogin()) {
                        "1"
                    } else {
                        "0"
                    })
                    val sender = ServiceLocator8.getEventSender()
                    if (sender != null) {
                        sender.send("touch_point_click", linkedHashMap)
                    }
                }
            }
        }
        return
    }
}
