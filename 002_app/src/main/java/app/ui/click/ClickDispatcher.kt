package app.ui.click

import app.lambda.CaptureConsumer
import app.lambda.PairCaptureConsumer
import app.lambda.ThrowableConsumer
import app.ui.ActionSheetBuilder
import app.ui.ActionSheetItem
import app.ui.AiReplyMessageViewHolder
import app.ui.AiReplyWatcherManager
import app.ui.ApiServiceFactory
import app.ui.ChatMessageItem
import app.ui.ClickCallbackHolder
import app.ui.CommentMessageItem
import app.ui.CommentMessageViewHolder
import app.ui.DebouncedClickListener
import app.ui.DialogHelper
import app.ui.ExchangeKycCallback
import app.ui.ExchangePageRouter
import app.ui.FansClubAnchorEntranceWidget
import app.ui.FansClubEntryViewHolder
import app.ui.FansClubJoinTracker
import app.ui.FragmentFinder
import app.ui.FragmentManagerKey
import app.ui.FrameSlotWidget
import app.ui.JoinSpaceTransformer
import app.ui.JoinType
import app.ui.LiveLog
import app.ui.LiveSharedPrefs
import app.ui.LiveUtils
import app.ui.MultiLiveLogger
import app.ui.OpenFansClubConsumer
import app.ui.OpenFansClubParams
import app.ui.PackageItem
import app.ui.QuickChargeLogger
import app.ui.RechargeLogHelper
import app.ui.RequestMonitor
import app.ui.RequestScene
import app.ui.ResUtils
import app.ui.ResponseChecker
import app.ui.SchemaRouter
import app.ui.ServiceManager
import app.ui.SlotLoadTask
import app.ui.SlotRefreshTask
import app.ui.SubSpaceApiProvider
import app.ui.SuperFanEntryViewHolder
import app.ui.SwitchSettingViewHolder
import app.ui.TabSwitcher
import app.ui.ToastUtils
import app.ui.ViewerWishesLogEvent
import app.ui.ViewerWishesLogParams
import app.ui.ViewerWishesLogger
import app.ui.ViewerWishesQueueEntrance
import app.ui.ViewerWishesQueueLauncher
import app.ui.ViewerWishesState
import X._02um
import X._03OW
import X._03XA
import X._04Fx
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.multilive.MultiLiveFeedsEntryFragment
import com.bytedance.android.live.rank.impl.sticker.base.BaseRankStickerDialog
import com.bytedance.android.live.rank.impl.sticker.team.TeamRankStickerDialog
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.livesdk.chatroom.api.AtWithIndex
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.ExchangeCellStyle2
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListViewModel
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.RechargeCellStyle1
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.RechargeCellStyle2
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.util.wallet.IExchangeApi
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingBonusTimeConfig
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFirstRechargeExchangePage
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletSkipExchangeKycPrecheckSetting
import com.bytedance.android.livesdk.model.message.CommentReplyMessage
import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet
import com.bytedance.android.livesdk.revenue.level.api.event.OpenFansClubPageEvent
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinDialog
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.FansClubJoinDialogV4
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.superfan.SuperFanPrivilegeContentAssem
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.superfan.SuperFansClubJoinDialog
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanJoinDialog
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel
import com.bytedance.android.livesdk.subcription.subspaceeditor.SpaceEditorAssem
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog
import com.bytedance.android.livesdk.viewerwishestmp.guidance.ViewerWishesGuidePage
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesMoreSettingsPage
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsDisplayFAQPage
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.common.fragment.SubSpaceBaseFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem.DetailBackToSpaceAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem.DetailTitleAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem.JoinSubSpaceAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.vm.SubSpaceFeedVM
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.assem.SendSpacePostAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment
import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R
import webcast.api.pgc_sub.PGCSpaceJoinResponse

/**
 * 通用click dispatcher类
 * 统一管理所有view的click监听动作
 */
class ClickDispatcher private constructor(
    @JvmField var target: Any?,
    @JvmField val index: Int,
    delayMs: Long
) : DebouncedClickListener(delayMs) {

    /** 构造函数 - FansClubAnchorEntranceWidget */
    constructor(target: FansClubAnchorEntranceWidget?, index: Int) : this(target, index, 700L)

    /** 构造函数 - ViewerWishesGuidePage */
    constructor(target: ViewerWishesGuidePage?, index: Int) : this(target, index, 500L)

    /** 构造函数 - Any (Fragment 等) */
    constructor(target: Any?, index: Int) : this(target, index, 300L)

    private fun onClickRootClose(clickedView: android.view.View?) {
        clickedView?.let { (target as FansClubAnchorEntranceWidget).handleEntranceClick() }
    }

    private fun onClickSuperFanJoin(clickedView: android.view.View?) {
        clickedView?.let {
            val dialog = target as SuperFanJoinDialog
            if (dialog.superFanInfo != null) {
                SuperFanViewModel.openSuperFanPage(dialog.context)
            }
        }
    }

    private fun onClickSpaceEditorSave(clickedView: android.view.View?) {
        clickedView?.let {
            (target as SpaceEditorAssem).insertMention()
        }
    }

    private fun onClickTryModeProfile(clickedView: android.view.View?) {
        clickedView?.let {
            val dialog = target as TryModeLiveProfileDialog
            dialog.performAction(AwS525S0100000_22_I1(dialog, 491))
        }
    }

    private fun onClickFaqClose(clickedView: android.view.View?) {
        clickedView?.let {
            (target as ViewerWishesSettingsDisplayFAQPage).close(1)
        }
    }

    private fun onClickOpenSpaceFeed(clickedView: android.view.View?) {
        clickedView?.let {
            val spaceDetail = (target as DetailBackToSpaceAssem).getSpaceState()
            if (spaceDetail != null) {
                val channelId = spaceDetail.containerId
                val rt = (target as DetailBackToSpaceAssem).getSpaceState()?.spaceId ?: ""
                val bundle = Bundle()
                bundle.putString("sec_anchor_id", (target as DetailBackToSpaceAssem).getSpaceState()?.secAnchorId)
                val ownerActivity = FragmentFinder.findActivity(target as DetailBackToSpaceAssem)
                ownerActivity?.supportFragmentManager?.let { fm ->
                    val fragment = SubSpaceFeedFragment()
                    fragment.spaceId = rt
                    fragment.containerId = channelId
                    fragment.arguments = bundle
                    val ga = fm.beginTransaction()
                    ga.setCustomAnimations(R.anim.mf, R.anim.mr)
                    ga.LIZJ(channelId, fragment, "SubOnlySpaceFeedFragment")
                    ga.addToBackStack("SubOnlySpaceFeedFragment")
                    ga.LJIIJJI()
                }
            }
        }
    }

    private fun onClickInvokeCallback(clickedView: android.view.View?) {
        clickedView?.let { (target as Function0<*>).invoke() }
    }

    private fun onClickInvokeFunction(clickedView: android.view.View?) {
        clickedView?.let { (target as Function0<*>).invoke() }
    }

    private fun onClickWishesQueue(clickedView: android.view.View?) {
        clickedView?.let {
            val currentSource = (target as ViewerWishesQueueEntrance).dataChannel
            var isPicksScene = false
            if (currentSource != null) {
                val currentStatus = currentSource.get(ViewerWishesStatus::class.java) as ViewerWishesState?
                val statusRealtime = currentStatus?.picksState
                if (statusRealtime != null) {
                    if (statusRealtime.picksInfo?.scene == 3) {
                        isPicksScene = true
                    }
                }
            }
            val currentTarget = target as ViewerWishesQueueEntrance
            if (currentTarget.enabled && !isPicksScene) {
                ViewerWishesQueueLauncher.open(currentTarget.dataChannel)
                (target as ViewerWishesQueueEntrance).openQueue(-1, "click")
                ViewerWishesQueueEntrance.markEntranceClicked()
            }
        }
    }

    private fun onClickInvokeOptionalCallback(clickedView: android.view.View?) {
        clickedView?.let {
            (target as ClickCallbackHolder).callback!!.invoke()
        }
    }

    private fun onClickOpenDetailSettings(clickedView: android.view.View?) {
        clickedView?.let {
            FragmentFinder.findFragment(target as DetailTitleAssem)?.let { fragment ->
                fragment.childFragmentManager?.let { fm ->
                    val viewModel = (target as DetailTitleAssem).getDetailViewModel()
                    val spaceState = (target as DetailTitleAssem).getSpaceState()
                    val dialog = DetailSettingDialogFragment()
                    dialog.viewModel = viewModel
                    dialog.spaceState = spaceState
                    dialog.show(fm, "DetailSettingDialogFragment")
                }
            }
        }
    }

    private fun onClickEditorMode0(clickedView: android.view.View?) {
        clickedView?.let {
            FakeSubSpaceEditorAssem.openEditor(target as FakeSubSpaceEditorAssem, null, 0, 3)
        }
    }

    private fun onClickEditorMode1(clickedView: android.view.View?) {
        clickedView?.let {
            FakeSubSpaceEditorAssem.openEditor(target as FakeSubSpaceEditorAssem, null, 1, 1)
        }
    }

    private fun onClickSuperFanDismiss(clickedView: android.view.View?) {
        clickedView?.let {
            (target as SuperFanJoinDialog).close(1)
        }
    }

    private fun onClickEditorMode2(clickedView: android.view.View?) {
        clickedView?.let {
            FakeSubSpaceEditorAssem.openEditor(target as FakeSubSpaceEditorAssem, null, 2, 1)
        }
    }

    private fun onClickSubmitComment(clickedView: android.view.View?) {
        clickedView?.let {
            var targetVm = (target as FakeSubSpaceEditorAssem).getDetailViewModel()
            var content = targetVm.getInputText()?.toString()
            if (content != null) {
                val spaceAtInfo: List<AtWithIndex> = targetVm.getState()?.replyCommentId?.let { commentId ->
                    targetVm.getState()?.atInfoMap?.get(commentId)
                } ?: ArrayList()
                val editedComment = targetVm.getState()?.replyComment
                val postItem = targetVm.getState()?.post
                if (postItem != null) {
                    if (editedComment != null && targetVm.getState()?.replyCommentId == editedComment.commentId) {
                        targetVm.replyComment(editedComment, content, spaceAtInfo)
                    } else {
                        targetVm.commentPost(content, spaceAtInfo, postItem)
                    }
                    targetVm.getState()?.replyComment = null
                }
            }
            val textInput = (target as FakeSubSpaceEditorAssem).inputView.value as TextView
            textInput.text = ""
        }
    }

    private fun onClickGuideConfirm(clickedView: android.view.View?) {
        clickedView?.let {
            val clickEvent = ViewerWishesLogEvent(
                action = "click",
                mode = ViewerWishesLogParams.getMode((target as ViewerWishesGuidePage).settings)
            )
            ViewerWishesLogParams.fill(clickEvent, (target as ViewerWishesGuidePage).dataChannel, true)
            ViewerWishesLogger.logGuideClick(clickEvent)
            (target as ViewerWishesGuidePage).guideListener?.onGuideConfirmed()
            (target as ViewerWishesGuidePage).close(1)
        }
    }

    private fun onClickPackageRefresh(clickedView: android.view.View?) {
        clickedView?.let {
            (target as PackageListAssem).getListViewModel().manualListRefresh()
            (target as PackageListAssem).loadingView?.showLoading()
            (target as PackageListAssem).loadingView?.isClickable = false
        }
    }

    private fun onClickExchangeEntrance(clickedView: android.view.View?) {
        clickedView?.let {
            val inputParams = (target as PackageListAssem).getRechargeViewModel().getInputParams()
            val packageId = (target as PackageListAssem).getTouchPointAbility()
            val logExtra = packageId?.getLogExtra()
            val logBuilder = LiveLog.create("livesdk_exchange_entrance_click")
            RechargeLogHelper.appendParams(logBuilder, inputParams, logExtra, true)
            logBuilder.send()
            (target as PackageListAssem).getRechargeViewModel().onExchangeEntranceClick()
            val exchangeEntrance = (target as PackageListAssem).getExchangeEntrance()
            val schemaUrl = exchangeEntrance?.schema
            var navigateUrl: String = if (exchangeEntrance != null && schemaUrl != null && !schemaUrl.isBlank()) {
                schemaUrl
            } else {
                LiveFirstRechargeExchangePage.INSTANCE.getValue()
            }
            val ctx = (target as PackageListAssem).getContext_2()
            val navInputParams = (target as PackageListAssem).getRechargeViewModel().getInputParams()
            if (!navigateUrl.isBlank()) {
                val isGiftPanel = ExchangePageRouter.isFromGiftPanel(navInputParams)
                if (!LiveWalletSkipExchangeKycPrecheckSetting.INSTANCE.getValue()) {
                    ApiServiceFactory.getInstance()
                    val identifyApi = ApiServiceFactory.create(IExchangeApi::class.java) as IExchangeApi
                    identifyApi.checkExchangeKyc(
                        if (isGiftPanel) 9 else 19,
                        if (isGiftPanel) 906 else 115
                    ).LJJLL(ExchangeKycCallback(ctx, navigateUrl, navInputParams, isGiftPanel))
                } else {
                    ExchangePageRouter.open(ctx, navigateUrl, navInputParams, isGiftPanel)
                }
            }
        }
    }

    private fun onClickFansClubFaq(clickedView: android.view.View?) {
        clickedView?.let {
            val dialog = target as FansClubJoinDialog
            val dp = dialog.joinViewModel
            if (dp != null) {
                val ctx = dialog.context
                val dialog2 = target as FansClubJoinDialog
                val source = dialog2.enterFrom
                dp.openSchemaPage(ctx, dialog2.joinParams.room, "roma_schema_page_user_faq", source, "")
            }
        }
    }

    private fun onClickFansClubSuperFan(clickedView: android.view.View?) {
        clickedView?.let {
            val dialog = target as FansClubJoinDialog
            if (dialog.superFanInfo != null) {
                SuperFanViewModel.openSuperFanPage(dialog.context)
            }
        }
    }

    private fun onClickRankStickerFaq(clickedView: android.view.View?) {
        clickedView?.let {
            val uri = UriProtector.parse((target as BaseRankStickerDialog).getFaqUrl())
            SchemaRouter.open(uri, target as BaseRankStickerDialog, true)
        }
    }

    private fun onClickRankStickerFaqAgain(clickedView: android.view.View?) {
        clickedView?.let {
            val uri = UriProtector.parse((target as BaseRankStickerDialog).getFaqUrl())
            SchemaRouter.open(uri, target as BaseRankStickerDialog, true)
        }
    }

    private fun onClickFansClubJoinV4(clickedView: android.view.View?) {
        clickedView?.let {
            FansClubJoinTracker.joinClicked = true
            val source = (target as FansClubJoinDialogV4).logParams
            val source2 = (target as FansClubJoinDialogV4).enterFrom
            FansClubJoinTracker.logJoinClick(source, source2)
            (target as FansClubJoinDialogV4).setJoining(true)
            val dp = (target as FansClubJoinDialogV4).proxyViewModel
            dp?.join((target as FansClubJoinDialogV4).joinType, (target as FansClubJoinDialogV4).getJoinParams())
        }
    }

    private fun onClickMoreSettingsClose(clickedView: android.view.View?) {
        clickedView?.let {
            (target as ViewerWishesMoreSettingsPage).close(1)
        }
    }

    private fun onClickDisplayPointsSetting(clickedView: android.view.View?) {
        clickedView?.let {
            (target as ViewerWishesMoreSettingsPage).dataChannel?.let { channel ->
                val fm = channel.get(FragmentManagerKey::class.java) as FragmentManager?
                if (fm != null) {
                    val page = ViewerWishesSettingsDisplayFAQPage()
                    page.displayType = 0
                    DialogHelper.show(fm, page, "viewer_wishes_display_points_and_timer_dialog", null, 0)
                }
            }
            val clickEvent = ViewerWishesLogEvent(
                settingItem = "display_point"
            )
            ViewerWishesLogParams.fill(clickEvent, (target as ViewerWishesMoreSettingsPage).dataChannel, true)
            ViewerWishesLogger.logSettingClick(clickEvent)
        }
    }

    private fun onClickRoundDurationSetting(clickedView: android.view.View?) {
        clickedView?.let {
            (target as ViewerWishesMoreSettingsPage).dataChannel?.let { channel ->
                val fm = channel.get(FragmentManagerKey::class.java) as FragmentManager?
                if (fm != null) {
                    val page = ViewerWishesSettingsDisplayFAQPage()
                    page.displayType = 1
                    DialogHelper.show(fm, page, "viewer_wishes_display_points_and_timer_dialog", null, 0)
                }
            }
            val clickEvent = ViewerWishesLogEvent(
                settingItem = "display_round_duration"
            )
            ViewerWishesLogParams.fill(clickEvent, (target as ViewerWishesMoreSettingsPage).dataChannel, true)
            ViewerWishesLogger.logSettingClick(clickEvent)
        }
    }

    private fun onClickSaveWishesSettings(clickedView: android.view.View?) {
        clickedView?.let {
            val status = (target as ViewerWishesMoreSettingsPage).dataChannel?.get(ViewerWishesStatus::class.java) as ViewerWishesState?
            if (status?.creatorState?.isInViewerWishesCreator() == true) {
                ToastUtils.show(2131859189)
                return
            }
            (target as ViewerWishesMoreSettingsPage).settingsStore?.updateDisplayPoints((target as ViewerWishesMoreSettingsPage).displayPoints)
            (target as ViewerWishesMoreSettingsPage).settingsStore?.updateDisplayRoundDuration((target as ViewerWishesMoreSettingsPage).displayRoundDuration)
            (target as ViewerWishesMoreSettingsPage).settingsStore?.updateQueueMode((target as ViewerWishesMoreSettingsPage).queueMode)
            (target as ViewerWishesMoreSettingsPage).settingsStore?.updateRule((target as ViewerWishesMoreSettingsPage).rule)
            (target as ViewerWishesMoreSettingsPage).settingsStore?.save()
            val source = (target as ViewerWishesMoreSettingsPage).settings
            val clickEvent = ViewerWishesLogEvent(
                mode = ViewerWishesLogParams.getMode((target as ViewerWishesMoreSettingsPage).settings),
                buttonType = "save_settings",
                rule = ViewerWishesLogParams.getRule((target as ViewerWishesMoreSettingsPage).settings),
                giftId = source.giftId,
                giftCount = source.giftCount,
                roundDuration = source.roundDuration
            )
            ViewerWishesLogParams.fill(clickEvent, (target as ViewerWishesMoreSettingsPage).dataChannel, true)
            ViewerWishesLogger.logSaveSettings(clickEvent)
            (target as ViewerWishesMoreSettingsPage).close(1)
        }
    }

    private fun onClickToggleCheckbox(clickedView: android.view.View?) {
        clickedView?.let {
            val item = target as SwitchSettingViewHolder
            item.switchView.isChecked = !item.switchView.isChecked
        }
    }

    private fun onClickSelectTabThree(clickedView: android.view.View?) {
        clickedView?.let {
            (target as TabSwitcher).tabListener?.onTabSelected(3)
            (target as TabSwitcher).selectTab(3)
            var tabTarget = target as TabSwitcher
            tabTarget.viewPager.currentItem = tabTarget.tabs.indexOfFirst { it.getTabType() == 3 }
        }
    }

    private fun onClickSelectTabTwo(clickedView: android.view.View?) {
        clickedView?.let {
            (target as TabSwitcher).tabListener?.onTabSelected(2)
            (target as TabSwitcher).selectTab(2)
            var tabTarget = target as TabSwitcher
            tabTarget.viewPager.currentItem = tabTarget.tabs.indexOfFirst { it.getTabType() == 2 }
        }
    }

    private fun onClickJoinFanClub(clickedView: android.view.View?) {
        clickedView?.let {
            val module = target as FansClubEntryViewHolder
            val fansClubModule = module.panelModule
            if (module.itemView.context != null) {
                fansClubModule.panelDismisser.dismiss()
                if (fansClubModule.isPortrait) {
                    val fansClubService = ServiceManager.getService(IFansClubService::class.java)
                    fansClubService?.openFansClubPage()
                } else {
                    _02um.LJLJL(900L, TimeUnit.MILLISECONDS).LJLI(_03OW.LIZ()).LJJJZ(_04Fx.LIZIZ()).LJJLL(OpenFansClubConsumer.INSTANCE)
                }
            }
            (target as FansClubEntryViewHolder).panelModule.logClick("join", "fan_club")
        }
    }

    private fun onClickActivateFanClub(clickedView: android.view.View?) {
        clickedView?.let {
            val module = target as FansClubEntryViewHolder
            val fansClubModule = module.panelModule
            if (module.itemView.context != null) {
                fansClubModule.panelDismisser.dismiss()
                if (fansClubModule.isPortrait) {
                    fansClubModule.dataChannel.put(
                        OpenFansClubPageEvent::class.java,
                        OpenFansClubParams("comment_panel", true, false, null)
                    )
                } else {
                    val dataChannel = fansClubModule.dataChannel
                    dataChannel?.post(OrientationChangeEvent::class.java)
                    _02um.LJLJL(900L, TimeUnit.MILLISECONDS)
                        .LJLI(_03OW.LIZ())
                        .LJJJZ(_04Fx.LIZIZ())
                        .LJJLL(
                            CaptureConsumer(
                                fansClubModule,
                                172
                            )
                        )
                }
            }
            (target as FansClubEntryViewHolder).panelModule.logClick("activate_fan_club", "fan_club")
        }
    }

    private fun onClickJoinSuperFan(clickedView: android.view.View?) {
        clickedView?.let {
            val module = target as SuperFanEntryViewHolder
            val fansClubModule = module.panelModule
            if (module.itemView.context != null) {
                fansClubModule.panelDismisser.dismiss()
                ServiceManager.getService(IFansClubService::class.java).openSuperFanPanel("comment_panel")
            }
            (target as SuperFanEntryViewHolder).panelModule.logClick("join_super_fan", "super_fan")
        }
    }

    private fun onClickMultiLiveFeeds(clickedView: android.view.View?) {
        clickedView?.let {
            MultiLiveLogger.logEntryClick()
            (target as MultiLiveFeedsEntryFragment).entryClicked = true
            val fragment = target as MultiLiveFeedsEntryFragment
            if (fragment.feedsDialog == null) {
                if (fragment.feedsData != null) {
                    fragment.showFeeds()
                } else {
                    fragment.loadFeeds()
                }
            }
        }
    }

    private fun onClickToggleExpandPrivileges(clickedView: android.view.View?) {
        clickedView?.let {
            val assem = target as SuperFanPrivilegeContentAssem
            if (assem.privileges.size > 4) {
                assem.expanded = !assem.expanded
                if (LiveUtils.checkFlag(assem.expanded)) {
                    assem.recyclerView?.scrollToPosition(0)
                }
                assem.updateExpandState()
                assem.submitPrivileges(assem.privileges)
            }
        }
    }

    private fun onClickSuperFanJoinOnly(clickedView: android.view.View?) {
        clickedView?.let {
            FansClubJoinTracker.joinClicked = true
            val dialog = target as SuperFansClubJoinDialog
            FansClubJoinTracker.logJoinClick(dialog.logParams, dialog.enterFrom)
            (target as SuperFansClubJoinDialog).setJoining(true)
            val dp = (target as SuperFansClubJoinDialog).proxyViewModel
            dp?.join(JoinType.ONLY_SUPER_FAN, (target as SuperFansClubJoinDialog).getJoinParams())
        }
    }

    private fun onClickOpenSubSpaceSettings(clickedView: android.view.View?) {
        clickedView?.let {
            FragmentFinder.findActivity(target as SpaceFeedTitleAssem)?.let { activity ->
                activity.supportFragmentManager?.let { fm ->
                    val vm = (target as SpaceFeedTitleAssem).getFeedViewModel()
                    val spaceDetail = vm.getSpaceInfo()
                    if (spaceDetail != null) {
                        val fragment: SubSpaceBaseFragment = SubSpaceSettingFragment()
                        fragment.spaceId = spaceDetail.spaceId
                        fragment.containerId = spaceDetail.containerId
                        val ga = fm.beginTransaction()
                        ga.setCustomAnimations(R.anim.mf, R.anim.mr)
                        ga.LIZJ(spaceDetail.containerId, fragment, "SubOnlySpaceSettingFragment")
                        ga.addToBackStack("SubOnlySpaceSettingFragment")
                        ga.LJIIJJI()
                        vm.getLogger().logClick("setting", spaceDetail.anchorId, vm.getLogParams())
                    }
                }
            }
        }
    }

    private fun onClickJoinSubSpace(clickedView: android.view.View?) {
        clickedView?.let {
            val vm = (target as JoinSubSpaceAssem).feedViewModel.value as SubSpaceFeedVM
            val onJoined = AFwS143S0000000_22_I1.`get$arr$`(217)
            val onFailed = AwS556S0100000_22_I1(target as JoinSubSpaceAssem, 510)
            vm.getSpaceInfo()?.let { state ->
                state.joinId?.let { param ->
                    SubSpaceApiProvider.getApi().joinSpace(param)?.let { request ->
                        RequestMonitor.monitor(request, RequestScene.GENERAL, "SubSpaceFeedVM", "sub/space/join")
                            .LJLI(_03OW.LIZ())
                            .LJIILIIL(ResponseChecker<DataResponse<PGCSpaceJoinResponse>>())
                            .LJJJZ(_04Fx.LIZIZ())
                            .LIZJ(JoinSpaceTransformer(vm))
                            ?.LJJZ(
                                PairCaptureConsumer(vm, onJoined, 38),
                                ThrowableConsumer(onFailed as Any, 267)
                            )
                    }
                }
            }
        }
    }

    private fun onClickShowPostMenu(clickedView: android.view.View?) {
        clickedView?.let {
            FragmentFinder.findActivity(target as SpaceFeedTitleAssem)?.let { activity ->
                activity.supportFragmentManager?.let { fm ->
                    val bottomSheet = ActionSheetBuilder()
                    val firstItem = ActionSheetItem()
                    val firstTitle = ResUtils.getString(2131850909)
                    firstItem.title = firstTitle ?: ""
                    firstItem.setOnClick(AwS556S0100000_22_I1(target as SpaceFeedTitleAssem, 512))
                    val secondItem = ActionSheetItem()
                    val secondTitle = ResUtils.getString(2131850910)
                    secondItem.title = secondTitle ?: ""
                    secondItem.setOnClick(AwS556S0100000_22_I1(target as SpaceFeedTitleAssem, 513))
                    bottomSheet.setItems(arrayOf(firstItem, secondItem))
                    bottomSheet.build().show(fm, "")
                }
            }
        }
    }

    private fun onClickShowAiReplyProfile(clickedView: android.view.View?) {
        clickedView?.let {
            val manager = (target as AiReplyMessageViewHolder).config
            if (manager != null && manager.profileClickEnabled) {
                val cEnv = manager.dataChannel
                if (cEnv != null) {
                    val fm = cEnv.get(FragmentManagerKey::class.java) as FragmentManager?
                    if (fm != null) {
                        val data = (target as AiReplyMessageViewHolder).message as ChatMessageItem?
                        if (data != null) {
                            val replyMessage = data.rawMessage as CommentReplyMessage?
                            if (replyMessage != null) {
                                AiReplyWatcherManager.getInstance().showProfileDialog(fm, replyMessage)
                                val logBuilder = LiveLog.create("livesdk_ai_reply_audience_click")
                                logBuilder.setDataChannel(cEnv)
                                logBuilder.put(replyMessage.getMessageId(), "msg_id")
                                logBuilder.put("head", "click_position")
                                logBuilder.send()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onClickDismissComment(clickedView: android.view.View?) {
        clickedView?.let {
            val msg = (target as CommentMessageViewHolder).message as CommentMessageItem?
            msg?.onIconClick()
        }
    }

    private fun onClickUserMessage(clickedView: android.view.View?) {
        clickedView?.let {
            (target as CommentMessageViewHolder).onUserClick("user_msg", null, "comment_icon")
        }
    }

    private fun onClickTeamRankFaq(clickedView: android.view.View?) {
        clickedView?.let {
            val uri = UriProtector.parse(LivePopularityRankingBonusTimeConfig.INSTANCE.getValue().fansTeamRankFaq)
            SchemaRouter.open(uri, target as TeamRankStickerDialog, true)
        }
    }

    private fun onClickSendSpacePost(clickedView: android.view.View?) {
        clickedView?.let {
            var vm = (target as SendSpacePostAssem).getNewPostViewModel()
            if (vm.isEditing()) {
                val request = vm.buildEditRequest()
                if (request != null) {
                    vm.submitPost(request)
                }
            } else {
                var request = vm.buildCreateRequest(null)
                if (request != null) {
                    vm.submitPost(request)
                }
            }
        }
    }

    private fun onClickRechargeQuickCharge(clickedView: android.view.View?) {
        clickedView?.let {
            LiveUtils.hide((target as RechargeDialogNew).getRedDotView())
            val vm = (target as RechargeDialogNew).getRechargeViewModel()
            val ctx = (target as RechargeDialogNew).hostContext
            val param = vm.iapListState
            val url = param?.getExtra()?.quickChargeConfig?.jumpUrl
            if (url != null && url.isNotEmpty()) {
                ServiceManager.getService(IActionHandlerService::class.java)
                    .handle(ctx, UriProtector.parse(url))
            }
            val rechargeVm = (target as RechargeDialogNew).getRechargeViewModel()
            val prefContext = (target as RechargeDialogNew).hostContext
            if (prefContext != null) {
                val redDotDedupId = rechargeVm.getListResultExtra()?.quickChargeConfig?.redDotDedupId ?: ""
                val prefKey = String.format("live_wallet_quick_charge_notification_%s", redDotDedupId)
                LiveSharedPrefs.from(prefContext).put(true, prefKey)
            }
            QuickChargeLogger.logClick("button")
        }
    }

    private fun onClickLoadSlotData(clickedView: android.view.View?) {
        clickedView?.let {
            _03XA.LIZIZ((target as FrameSlotWidget).slotViewModel!!.viewModelScope, (target as FrameSlotWidget).getLaunchContext(), null, SlotRefreshTask(target as FrameSlotWidget, null), 2)
            _03XA.LIZLLL((target as FrameSlotWidget).slotViewModel!!.viewModelScope, (target as FrameSlotWidget).getLaunchContext(), null, SlotLoadTask(target as FrameSlotWidget, null), 2)
        }
    }

    private fun onClickExchangeCell(clickedView: android.view.View?) {
        clickedView?.let {
            val vm = (target as ExchangeCellStyle2).viewModelLazy.value as PackageListViewModel
            vm.onItemClick((target as ExchangeCellStyle2).item as PackageItem)
        }
    }

    private fun onClickRechargeCell1(clickedView: android.view.View?) {
        clickedView?.let {
            (target as RechargeCellStyle1).getListViewModel().onItemClick((target as RechargeCellStyle1).item as PackageItem)
        }
    }

    private fun onClickRechargeCell2(clickedView: android.view.View?) {
        clickedView?.let {
            (target as RechargeCellStyle2).getListViewModel().onItemClick((target as RechargeCellStyle2).item as PackageItem)
        }
    }

    private fun onClickProfileSheet(clickedView: android.view.View?) {
        clickedView?.let {
            val sheet = target as LiveProfileSheet
            sheet.actionClicked = true
            sheet.profileLoader?.load(sheet.lifecycleScope)
        }
    }

    override fun onDebouncedClick(view: android.view.View?) {
        when (index) {
            0 -> onClickRootClose(view)
            1 -> onClickSuperFanJoin(view)
            2 -> onClickSuperFanDismiss(view)
            3 -> onClickInvokeCallback(view)
            4 -> onClickMultiLiveFeeds(view)
            5 -> onClickRechargeQuickCharge(view)
            6 -> onClickExchangeCell(view)
            7 -> onClickRechargeCell1(view)
            8 -> onClickRechargeCell2(view)
            9 -> onClickProfileSheet(view)
            10 -> onClickSpaceEditorSave(view)
            11 -> onClickTryModeProfile(view)
            12 -> onClickFaqClose(view)
            13 -> onClickOpenSpaceFeed(view)
            14 -> onClickInvokeFunction(view)
            15 -> onClickWishesQueue(view)
            16 -> onClickInvokeOptionalCallback(view)
            17 -> onClickOpenDetailSettings(view)
            18 -> onClickEditorMode0(view)
            19 -> onClickEditorMode1(view)
            20 -> onClickEditorMode2(view)
            21 -> onClickSubmitComment(view)
            22 -> onClickGuideConfirm(view)
            23 -> onClickPackageRefresh(view)
            24 -> onClickExchangeEntrance(view)
            25 -> onClickFansClubFaq(view)
            26 -> onClickFansClubSuperFan(view)
            27 -> onClickRankStickerFaq(view)
            28 -> onClickRankStickerFaqAgain(view)
            29 -> onClickFansClubJoinV4(view)
            30 -> onClickMoreSettingsClose(view)
            31 -> onClickDisplayPointsSetting(view)
            32 -> onClickRoundDurationSetting(view)
            33 -> onClickSaveWishesSettings(view)
            34 -> onClickToggleCheckbox(view)
            35 -> onClickSelectTabThree(view)
            36 -> onClickSelectTabTwo(view)
            37 -> onClickJoinFanClub(view)
            38 -> onClickActivateFanClub(view)
            39 -> onClickJoinSuperFan(view)
            40 -> onClickToggleExpandPrivileges(view)
            41 -> onClickSuperFanJoinOnly(view)
            42 -> onClickOpenSubSpaceSettings(view)
            43 -> onClickJoinSubSpace(view)
            44 -> onClickShowPostMenu(view)
            45 -> onClickShowAiReplyProfile(view)
            46 -> onClickDismissComment(view)
            47 -> onClickUserMessage(view)
            48 -> onClickTeamRankFaq(view)
            49 -> onClickSendSpacePost(view)
            50 -> onClickLoadSlotData(view)
            else -> super.onDebouncedClick(view)
        }
    }
}
