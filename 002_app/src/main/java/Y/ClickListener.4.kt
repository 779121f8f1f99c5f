package Y

import X.AbilityFinder
import X.AbilityScopes
import X.AccountServices
import X.AccountUserService
import X.ActionBannerView
import X.ActionButtonView
import X.ActionItem
import X.ActivityFinder
import X.AlertDialogBuilder
import X.AlertDialogWrapper
import X.AppDispatchers
import X.AppServices
import X.AssemExtensions
import X.BannerCallbacks
import X.BigAvatarLiveItem
import X.ButtonActions
import X.ButtonState
import X.CardScanEntryView
import X.CashierMonitor
import X.CashierTrackers
import X.CellPositions
import X.ChangePinTask
import X.ChatTypeUtils
import X.ClickDismissAction
import X.ClickGuard
import X.ClickSource
import X.ClickTarget
import X.CollapseItem
import X.CollectFlowInfo
import X.CollectInfoTracker
import X.CollectMobileState
import X.CollectResult
import X.CommentToast
import X.ContextUtils
import X.CoroutineLaunch
import X.DefaultDismissAction
import X.DefaultTagEditListener
import X.DialogButtons
import X.DoubleAvatarLiveItem
import X.DualButtonView
import X.EmojiSliderReactionItem
import X.EnterProfileEvent
import X.EntryCallbacks
import X.EventParamType
import X.EventParamsBuilder
import X.EventReporter
import X.EventSender
import X.FetchMobileCallback
import X.FpSdkEventLogger
import X.FriendItem
import X.GeoFencingLauncher
import X.GuideMonitor
import X.IdVerifyTask
import X.ImEventLogger
import X.ImServices
import X.InnerSkylightLiveItem
import X.InnerSkylightLogger
import X.IntentChecker
import X.InteractiveEmojiReactionItem
import X.JsonUtils
import X.KeywordFilterEvents
import X.LayoutUtils
import X.ListUtils
import X.LiveOnlyDoubleAvatarItem
import X.LivePrefetchMonitor
import X.LoadState
import X.LogConfig
import X.LogUtils
import X.LynxCustomEvent
import X.MainThreadScheduler
import X.MapUtils
import X.NfcStatus
import X.NoticeBoardImagePicker
import X.NotificationPermissionDialog
import X.OcrRequests
import X.OcrResultCallback
import X.OcrUploadTask
import X.ParamsMap
import X.PermissionRequester
import X.PermissionResultCallback
import X.PhoneRouteCallback
import X.PiVerifyTask
import X.PinConfirmResult
import X.PinEventTracker
import X.PinResultStatus
import X.PipoAuthTask
import X.PipoEventLogger
import X.PrefetchableItem
import X.PrivacyApiProxy
import X.PrivacyCallContext
import X.ProcessPageArgs
import X.ProfileEnterSource
import X.ProfileEventHelper
import X.ProfileNavigator
import X.RegionEntranceView
import X.RegionIntentUtils
import X.RelationScene
import X.RepositoryHolder
import X.ResourceUtils
import X.ResultHandler
import X.RiskyKeywordsStore
import X.SearchIconView
import X.SearchResultItem
import X.SelectSource
import X.SelectionPopup
import X.SetPinTask
import X.SheetDismisser
import X.SkylightClickSession
import X.SkylightItemUtils
import X.SkylightLiveLauncher
import X.SkylightServices
import X.SkylightUtils
import X.StatusView
import X.StringHelper
import X.StringValidator
import X.SyncAccountTask
import X.TagApi
import X.TagDisableReason
import X.TagEditCallback
import X.TagEditRouter
import X.TagMentionEventBuilder
import X.TaggedAddEntryView
import X.TaggedEditEntryView
import X.TaggedLowInterestView
import X.TipPopup
import X.TitleBarState
import X.ToastBuilder
import X.TopicBannerView
import X.TopicEntryView
import X.TrendingTopicItem
import X.UidUtils
import X.UserChecks
import X.VerifyClickRecords
import X.VerifyContextHelper
import X.VerifyFlowTracker
import X.VerifyFragmentFinder
import X.VideoSelectorItem
import X.ViewExtensions
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.pipo.stellar.base.fragment.StellarViewAssem
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel
import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem
import com.bytedance.pipo.ttpay.recharge.RechargeAssem
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.base.ability.ISkylightListAbility
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightBubbleAssem
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.biz.wallet.biz.finish.WalletAccountFinishAssem
import com.ss.android.ugc.aweme.biz.wallet.biz.processpage.ProcessPageAssem
import com.ss.android.ugc.aweme.biz.wallet.biz.processpage.ProcessPageFragment
import com.ss.android.ugc.aweme.biz.wallet.biz.result.WalletAccountResultAssem
import com.ss.android.ugc.aweme.business.followinguser.FollowingSkylightUserCell
import com.ss.android.ugc.aweme.business.live.cell.FollowingLiveOnlySkylightDoubleBigAvatarCell
import com.ss.android.ugc.aweme.business.live.cell.FollowingLiveSkylightBigAvatarCell
import com.ss.android.ugc.aweme.business.live.cell.FollowingLiveSkylightDoubleBigAvatarCell
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationListAssem
import com.ss.android.ugc.aweme.component.bio.biometric.enroll.BioEnrollFragment
import com.ss.android.ugc.aweme.component.ca.OpenCANeedSyncAssem
import com.ss.android.ugc.aweme.component.collect.CollectInfoPageFragment
import com.ss.android.ugc.aweme.component.guide.FullScreenInfoCollectGuideAssem
import com.ss.android.ugc.aweme.component.guide.GuidePageAssem
import com.ss.android.ugc.aweme.component.guide.GuidePageViewModel
import com.ss.android.ugc.aweme.component.phone.PhoneRouteArg
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem
import com.ss.android.ugc.aweme.component.verify.pin.offline.PinOfflineViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.set.PinSetViewAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayFragment
import com.ss.android.ugc.aweme.emojisticker.common.viewerlist.component.EmojiSliderStickerReactionCell
import com.ss.android.ugc.aweme.emojisticker.common.viewerlist.component.InteractiveEmojiStickerReactionCell
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightAssemViewModel
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightLiveCell
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightUserCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionActivity
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionFragment
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingStatusActivity
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.DmFilterAddKeywordsBottomSheet
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.RiskyKeywordsSettingFragment
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.MessageRequestSelectAllCell
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVMV2
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem
import com.ss.android.ugc.aweme.notification.v2.cell.NotificationCollapseCell
import com.ss.android.ugc.aweme.pipo.auth.PipoAuthAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCNfcScanTipsViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.lynx.LynxTtlsPdpCashierView
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerCell
import com.ss.android.ugc.aweme.story.inbox.StoryRevealInboxItem
import com.ss.android.ugc.aweme.story.inbox.view.StoryRevealInboxCell
import com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishShareAssem
import com.ss.android.ugc.aweme.tag.BaseFriendsListCell
import com.ss.android.ugc.aweme.tag.FeedTaggedEditCell
import com.ss.android.ugc.aweme.tag.FeedTaggedListCell
import com.ss.android.ugc.aweme.tag.FeedTaggedListFragment
import com.ss.android.ugc.aweme.tag.SelectedListCell
import com.ss.android.ugc.aweme.tag.assem.SelectedWidgetAssem
import com.ss.android.ugc.aweme.tag.assem.VideoTagHeaderAssem
import com.ss.android.ugc.aweme.tag.viewmodel.FeedTaggedListViewModel
import com.ss.android.ugc.aweme.tako.botpage.components.videoselector.VideoSelectorBottomSheet
import com.ss.android.ugc.aweme.tako.botpage.components.videoselector.VideoSelectorItemCell
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicCell
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicHeaderAssem
import com.ss.android.ugc.aweme.verify.id.IDVerifyAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRScannedAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyGuideAssem
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem
import com.ss.android.ugc.aweme.verify.pin.PinVerifyViewAssem
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS18S1201000_32_I1
import kotlin.jvm.internal.AwS30S0010000_32_I1
import kotlin.jvm.internal.AwS37S2200000_32_I1
import kotlin.jvm.internal.AwS397S0200000_32_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.text.v
import online.lihon.tiktok.R
import tagging.TagEditExperiment

class ClickListener(@JvmField var target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    constructor(target: ClickTarget?, source: ClickSource?, kind: Int) : this(target, kind)

    // Routes the click to the handler selected by kind.
    override fun onClick(v: View) {
        return when(kind) {
            0 -> onClick0(this, v)
            1 -> onClick1(this, v)
            2 -> onClick2(this, v)
            3 -> onClick3(this, v)
            4 -> onClick4(this, v)
            5 -> onClick5(this, v)
            6 -> onClick6(this, v)
            7 -> onClick7(this, v)
            8 -> onClick8(this, v)
            9 -> onClick9(this, v)
            10 -> onClick10(this, v)
            11 -> onClick11(this, v)
            12 -> onClick12(this, v)
            13 -> onClick13(this, v)
            14 -> onClick14(this, v)
            15 -> onClick15(this, v)
            16 -> onClick16(this, v)
            17 -> onClick17(this, v)
            18 -> onClick18(this, v)
            19 -> onClick19(this, v)
            20 -> onClick20(this, v)
            21 -> onClick21(this, v)
            22 -> onClick22(this, v)
            23 -> onClick23(this, v)
            24 -> onClick24(this, v)
            25 -> onClick25(this, v)
            26 -> onClick26(this, v)
            27 -> onClick27(this, v)
            28 -> onClick28(this, v)
            29 -> onClick29(this, v)
            30 -> onClick30(this, v)
            31 -> onClick31(this, v)
            32 -> onClick32(this, v)
            33 -> onClick33(this, v)
            34 -> onClick34(this, v)
            35 -> onClick35(this, v)
            36 -> onClick36(this, v)
            37 -> onClick37(this, v)
            38 -> onClick38(this, v)
            39 -> onClick39(this, v)
            40 -> onClick40(this, v)
            41 -> onClick41(this, v)
            42 -> onClick42(this, v)
            43 -> onClick43(this, v)
            44 -> onClick44(this, v)
            45 -> onClick45(this, v)
            46 -> onClick46(this, v)
            47 -> onClick47(this, v)
            48 -> onClick48(this, v)
            49 -> onClick49(this, v)
            50 -> onClick50(this, v)
            51 -> onClick51(this, v)
            52 -> onClick52(this, v)
            53 -> onClick53(this, v)
            54 -> onClick54(this, v)
            55 -> onClick55(this, v)
            56 -> onClick56(this, v)
            57 -> onClick57(this, v)
            58 -> onClick58(this, v)
            59 -> onClick59(this, v)
            60 -> onClick60(this, v)
            61 -> onClick61(this, v)
            62 -> onClick62(this, v)
            63 -> onClick63(this, v)
            64 -> onClick64(this, v)
            65 -> onClick65(this, v)
            66 -> onClick66(this, v)
            67 -> onClick67(this, v)
            68 -> onClick68(this, v)
            69 -> onClick69(this, v)
            70 -> onClick70(this, v)
            71 -> onClick71(this, v)
            72 -> onClick72(this, v)
            73 -> onClick73(this, v)
            74 -> onClick74(this, v)
            75 -> onClick75(this, v)
            76 -> onClick76(this, v)
            77 -> onClick77(this, v)
            78 -> onClick78(this, v)
            79 -> onClick79(this, v)
            80 -> onClick80(this, v)
            81 -> onClick81(this, v)
            82 -> onClick82(this, v)
            83 -> onClick83(this, v)
            84 -> onClick84(this, v)
            85 -> onClick85(this, v)
            86 -> onClick86(this, v)
            87 -> onClick87(this, v)
            88 -> onClick88(this, v)
            89 -> onClick89(this, v)
            90 -> onClick90(this, v)
            91 -> onClick91(this, v)
            92 -> onClick92(this, v)
            93 -> onClick93(this, v)
            94 -> onClick94(this, v)
            95 -> onClick95(this, v)
            96 -> onClick96(this, v)
            97 -> onClick97(this, v)
            98 -> onClick98(this, v)
            99 -> onClick99(this, v)
            100 -> onClick100(this, v)
            101 -> onClick101(this, v)
            102 -> onClick102(this, v)
            103 -> onClick103(this, v)
            104 -> onClick104(this, v)
            105 -> onClick105(this, v)
            106 -> onClick106(this, v)
            107 -> onClick107(this, v)
            else -> Unit
        }
    }

    companion object {

        @JvmStatic
        fun onClick0(listener: ClickListener, view: View) {
            val i = listener.target as IDVerifyAssem
            if(i.hasStarted) return
            val text = i.messageView.text?.toString()?.trim() ?: ""
            if(text.isEmpty()) return
            VerifyFragmentFinder.find(i)?.flowTracker()?.let { VerifyFlowTracker.next(it, "next") }
            i.tracker?.trackClick("id_c_next")
            with(i.vm) {
                val input = i.messageView.text?.toString()?.trim() ?: ""
                setState(AFwS205S0000000_32_I1.`get$arr$`(0))
                verifyHelper?.also { VerifyContextHelper.set(it) }
                CoroutineLaunch.start(lifecycleScope, AppDispatchers.IO + baseExceptionHandler, block = IdVerifyTask(this, input, null))
            }
        }

        @JvmStatic
        fun onClick1(listener: ClickListener, view: View) {
            val assem = listener.target as StellarViewAssem
            assem.fragmentAbility()?.dismiss()
            StellarViewModel.close(assem.viewModel())
        }

        @JvmStatic
        fun onClick2(listener: ClickListener, view: View) {
            (listener.target as TTPayCashierAssem).close()
        }

        @JvmStatic
        fun onClick3(listener: ClickListener, view: View) {
            val model = (listener.target as FeedSkylightBubbleAssem).containerViewModel()
            val logLevel = LogConfig.level
            LogUtils.info("FeedSkylightBubbleAssem", "click to open skylight")
            model.openSkylight(true, "click")
            model.updateBubble(false, true)
            if (model.displayStyle == 2) {
                SkylightClickSession.openMethod = "click"
            }
        }

        @JvmStatic
        fun onClick4(listener: ClickListener, view: View) {
            val assem = listener.target as WalletAccountFinishAssem
            assem.logClick("close", null)
            assem.exitAction = "return"
            assem.finishFlow(null, assem.isTopUp())
        }

        @JvmStatic
        fun onClick5(listener: ClickListener, view: View) {
            val assem = listener.target as WalletAccountFinishAssem
            if (assem.pageState.value.isProcessing) return
            val params = LinkedHashMap<String, String>()
            for ((key, value) in BtmSDK.createReportParams("a2270.b57044.c66328.d18808",
                    PageFinder.via(AssemExtensions.getFragment(assem)))) {
                params[key] = value?.toString() ?: ""
            }
            assem.logClick(if (assem.isTopUp()) "top_up" else "got it", params)
            val token = BtmSDK.createJumpSourceBtmToken("a2270.b57044.c66328.d18808",
                PageFinder.via(AssemExtensions.getFragment(assem)), null)
            assem.exitAction = "next"
            if (!assem.jumped) {
                val schema = assem.nextSchema()
                if (schema != null) {
                    assem.jumped = true
                    assem.jumpToken = token
                    if (!assem.guideRegistered) {
                        assem.guideRegistered = true
                        assem.guideManager.register("ttpay_post_guide", assem)
                    }
                    val activity = AssemExtensions.getActivity(assem)
                    if (activity != null && SmartRouter.canOpen(schema)) {
                        if (runCatching { SmartRouter.buildRoute(activity, schema).open() }.isSuccess) return
                    }
                }
            }
            assem.finishFlow(token, false)
        }

        @JvmStatic
        fun onClick6(listener: ClickListener, view: View) {
            val fragment = listener.target as ProcessPageFragment
            fragment.closePage()
            fragment.onEventClick("close")
        }

        @JvmStatic
        fun onClick7(listener: ClickListener, view: View) {
            val assem = listener.target as ProcessPageAssem
            (assem.parent as? ProcessPageFragment)?.onEventClick("continue")
            val callbackKey = (assem.pageArgs.value as ProcessPageArgs).callbackKey
            val activity = AssemExtensions.getActivity(assem)
            ProcessPageFragment.callbacks[callbackKey]?.onContinue(activity)
            if ((assem.pageArgs.value as ProcessPageArgs).finishOnContinue) {
                AssemExtensions.getActivity(assem)?.finish()
            }
        }

        @JvmStatic
        fun onClick8(listener: ClickListener, view: View) {
            val assem = listener.target as WalletAccountResultAssem
            val pageScene = assem.resultArgs().pageScene ?: ""
            val walletType = assem.resultArgs().walletType ?: ""
            val flowId = assem.resultArgs().flowId
            assem.logClick("close", pageScene, walletType, flowId ?: "")
            assem.close()
        }

        @JvmStatic
        fun onClick9(listener: ClickListener, view: View) {
            val assem = listener.target as WalletAccountResultAssem
            val pageScene = assem.resultArgs().pageScene ?: ""
            val walletType = assem.resultArgs().walletType ?: ""
            val flowId = assem.resultArgs().flowId
            assem.logClick("done", pageScene, walletType, flowId ?: "")
            assem.close()
        }

        @JvmStatic
        fun onClick10(listener: ClickListener, view: View) {
            (listener.target as FollowingSkylightUserCell).onAvatarClick()
        }

        @JvmStatic
        fun onClick11(listener: ClickListener, view: View) {
            (listener.target as FollowingSkylightUserCell).onAvatarClick()
        }

        @JvmStatic
        fun onClick12(listener: ClickListener, view: View) {
            val toast = CommentToast(listener.target as CommentLongPressFragment)
            toast.setTextRes(2131824983)
            toast.show()
        }

        @JvmStatic
        fun onClick13(listener: ClickListener, view: View) {
            val toast = CommentToast(listener.target as CommentLongPressFragment)
            toast.setTextRes(2131824983)
            toast.show()
        }

        @JvmStatic
        fun onClick14(listener: ClickListener, view: View) {
            (listener.target as BioEnrollFragment).onClose.invoke()
        }

        @JvmStatic
        fun onClick15(listener: ClickListener, view: View) {
            (listener.target as BioEnrollFragment).onClose.invoke()
        }

        @JvmStatic
        fun onClick16(listener: ClickListener, view: View) {
            val fragment = listener.target as CollectInfoPageFragment
            CollectInfoTracker.logClick(fragment.infoType(),
                if (v.LJIJJLI(fragment.infoType(), "BIO", true) && "set_now" == "set_now") "enable" else "set_now")
            val params = MapUtils.mutableMapFrom(arrayOf(
                Pair("scene", fragment.scene),
                Pair("duration", (System.currentTimeMillis() - fragment.enterTime).toString()),
                Pair("retry_count", 0.toString()),
                Pair("source_id", fragment.sourceId),
                Pair("enter_from", fragment.enterFrom)))
            params.putAll(fragment.extraParams)
            FpSdkEventLogger.log(fragment.scene, "fp_sdk_entry_loading_jump", MapUtils.copyOf(params))
            GuideMonitor.log("click_set_now", false)
            CollectInfoPageFragment.callbacks[fragment.callbackKey]?.onResult(CollectResult.SUCCESS, fragment.activity)
        }

        @JvmStatic
        fun onClick17(listener: ClickListener, view: View) {
            val assem = listener.target as PhoneSettingAssem
            assem.settingViewModel().onEventPageClick("change_phone_number")
            val settings = assem.changeSettings
            if (settings != null && !settings.allowChange) {
                var message = settings.starlings?.get("pipo_change_mobile_max_change_limit_error")
                if (!StringValidator.isValid(message)) {
                    message = AppServices.appContext().applicationContext.getString(2131840334)
                }
                val toast = ToastBuilder(view)
                toast.setText(message)
                toast.setDuration(3000L)
                toast.show()
                return
            }
            if (assem.verifySheet == null) {
                assem.buildVerifySheet()
            }
            val fragmentManager = AssemExtensions.getActivity(assem)?.supportFragmentManager ?: return
            ResultHandler.handle(runCatching {
                val model = assem.settingViewModel()
                val params = model.baseParams()
                params["page_id"] = "phone_number_change"
                params["previousPageId"] = "phone_number_page"
                model.verifyShowTime = System.currentTimeMillis()
                PipoEventLogger.logEvent("fp_sdk_phone_number_change_verify_show", params)
                assem.verifySheet?.show(fragmentManager, "tag_sheet")
            })
        }

        @JvmStatic
        fun onClick18(listener: ClickListener, view: View) {
            val assem = listener.target as CollectMobileFromTTAssem
            assem.userClicked = true
            assem.withState(assem.mobileViewModel(), AwS566S0100000_32_I1(assem, 120))
            assem.startLoading()
            val model = assem.mobileViewModel()
            if ((model.state as CollectMobileState).loadState != LoadState.LOADING) {
                model.setState(AFwS205S0000000_32_I1.`get$arr$`(491))
                AppServices.mobileService().fetchMobile(FetchMobileCallback(model))
            }
        }

        @JvmStatic
        fun onClick19(listener: ClickListener, view: View) {
            val assem = listener.target as CollectMobileFromTTAssem
            val trackParams = LinkedHashMap<String, String>()
            trackParams["number_fetch_flag"] = "match"
            if (StringHelper.hasText(assem.routeArgs().trackInfo)) {
                trackParams.putAll(LinkedHashMap(PipoEventLogger.paramsOf(assem.routeArgs().trackInfo)))
            }
            val btmParams = HashMap<String, String>()
            for ((key, value) in BtmSDK.createReportParams("a2270.b79668.c8964.d49249",
                    PageFinder.via(AssemExtensions.getFragment(assem)))) {
                btmParams[key] = value?.toString() ?: ""
            }
            assem.logClick("use_another_phone", btmParams)
            val btmToken = BtmSDK.createJumpSourceBtmToken("a2270.b79668.c8964.d49249",
                PageFinder.via(AssemExtensions.getFragment(assem)), null)
            val route = SmartRouter.buildRoute(AssemExtensions.getActivity(assem), "//bnpl/onboarding/tel")
            val args = assem.routeArgs()
            val title = if (StringHelper.hasText(args.pageTitle)) args.pageTitle
                else AppServices.appContext().application.getString(2131841752)
            route.withNavArg(PhoneRouteArg(args.phoneNumber, title, false, args.regionCodes, args.regionCode, args.scene,
                JsonUtils.toJson(trackParams) ?: "", args.flowId, args.merchantId, args.bizType, args.sourceId,
                args.showSkip, args.isBnpl, args.extraParams, args.enterFrom, btmToken ?: "", "", args.sessionId,
                "", "", "", "", "", "", "", "", false))
            route.withCallback(PhoneRouteCallback(assem))
            route.open(0)
        }

        @JvmStatic
        fun onClick20(listener: ClickListener, view: View) {
            val assem = listener.target as PinOfflineViewAssem
            val args = assem.pinArgs()
            val duration = System.currentTimeMillis() - assem.showTime
            PinEventTracker.trackClick(duration, args.scene, "bnpl_pin_forgot", args.flowId, "go_change_pin",
                args.entrance, args.bizType, args.merchantId, args.sessionId, "", MapUtils.empty())
            assem.logAction("change_pin")
            val model = assem.offlineViewModel()
            CoroutineLaunch.start(model.assemVMScope, block = ChangePinTask(model, null))
        }

        @JvmStatic
        fun onClick21(listener: ClickListener, view: View) {
            val cell = listener.target as EmojiSliderStickerReactionCell
            val context = view.context
            val user = (cell.item as EmojiSliderReactionItem?)?.user ?: return
            val aweme = (cell.item as EmojiSliderReactionItem?)?.aweme ?: return
            val route = SmartRouter.buildRoute(context, "aweme://user/profile/")
            route.withParam("uid", user.uid)
            route.withParam("sec_user_id", user.secUid)
            route.withParam("enter_from", (cell.item as EmojiSliderReactionItem?)?.enterParams?.feedEnterFrom ?: "")
            route.withParam("enter_method", "click_name")
            route.open()
            val event = EnterProfileEvent()
            event.setAweme(aweme)
            event.enterFrom = (cell.item as EmojiSliderReactionItem?)?.enterParams?.feedEnterFrom ?: ""
            event.setContext(context)
            event.enterMethod = "click_name"
            event.groupId = aweme.groupId ?: ""
            event.authorId = aweme.getAuthorUid()
            event.toUserId = user.uid
            event.contentType = if (aweme.isTikTokStory) "story" else "post"
            event.appendParam("previous_page_position", "interactive_sticker_result_list", EventParamType.DEFAULT)
            ProfileEventHelper.fillAwemeParams(aweme, event)
            event.post()
        }

        @JvmStatic
        fun onClick22(listener: ClickListener, view: View) {
            val cell = listener.target as InteractiveEmojiStickerReactionCell
            val context = view.context
            val user = (cell.item as InteractiveEmojiReactionItem?)?.user ?: return
            val aweme = (cell.item as InteractiveEmojiReactionItem?)?.aweme ?: return
            val route = SmartRouter.buildRoute(context, "aweme://user/profile/")
            route.withParam("uid", user.uid)
            route.withParam("sec_user_id", user.secUid)
            route.withParam("enter_from", (cell.item as InteractiveEmojiReactionItem?)?.enterParams?.feedEnterFrom ?: "")
            route.withParam("enter_method", "click_name")
            route.open()
            val event = EnterProfileEvent()
            event.setAweme(aweme)
            event.enterFrom = (cell.item as InteractiveEmojiReactionItem?)?.enterParams?.feedEnterFrom ?: ""
            event.setContext(context)
            event.enterMethod = "click_name"
            event.groupId = aweme.groupId ?: ""
            event.authorId = aweme.getAuthorUid()
            event.toUserId = user.uid
            event.contentType = if (aweme.isTikTokStory) "story" else "post"
            event.appendParam("previous_page_position", "interactive_sticker_result_list", EventParamType.DEFAULT)
            ProfileEventHelper.fillAwemeParams(aweme, event)
            event.post()
        }

        @JvmStatic
        fun onClick23(listener: ClickListener, view: View) {
            val cell = listener.target as FollowingInnerSkylightLiveCell
            val tag = cell.itemView.tag
            if (tag is InnerSkylightLiveItem) {
                val user = tag.user ?: return
                (cell.skylightViewModel.value as FollowingInnerSkylightAssemViewModel)
                    .openItem(cell.bindingAdapterPosition, AwS566S0100000_32_I1(cell, 173))
                val position = cell.bindingAdapterPosition
                val uid = user.uid
                val extra = FollowingInnerSkylightLiveCell.buildLogParams(cell.itemView.tag as? InnerSkylightLiveItem)
                InnerSkylightLogger.logClick(position, uid, extra)
            }
        }

        @JvmStatic
        fun onClick24(listener: ClickListener, view: View) {
            val cell = listener.target as FollowingInnerSkylightUserCell
            val tag = cell.itemView.tag
            if (tag is SkylightFollowingUserItem) {
                val followingUser = tag.followingUser ?: return
                (cell.skylightViewModel.value as FollowingInnerSkylightAssemViewModel)
                    .openItem(cell.bindingAdapterPosition, AwS566S0100000_32_I1(cell, 174))
                val position = cell.bindingAdapterPosition
                val uid = followingUser.uid
                val extra = FollowingInnerSkylightUserCell.buildLogParams(followingUser)
                InnerSkylightLogger.logClick(position, uid, extra)
            }
        }

        @JvmStatic
        fun onClick25(listener: ClickListener, view: View) {
            val entrance = listener.target as RegionEntranceView
            EventReporter.onEventV3("click_target_location_entrance")
            val activity = ContextUtils.findActivity(entrance.context)
            GeoFencingLauncher.openStatus(activity, entrance.regions.value ?: emptyList(), entrance.enterFrom)
        }

        @JvmStatic
        fun onClick26(listener: ClickListener, view: View) {
            val activity = listener.target as GeoFencingStatusActivity
            val regions = activity.regionAdapter.selectedRegions()
            val intent = Intent(activity, GeoFencingSelectionActivity::class.java)
            RegionIntentUtils.putRegions(intent, regions)
            RouterPageMonitor.dispatcher.dispatchActivityOpReached(activity, intent, "Activity_startActivityForResult_3")
            IntentChecker.check(intent, activity)
            PrivacyApiProxy.startActivityForResult(activity, intent, 957, null,
                PrivacyCallContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO2tbJnL0jHc9RgiN+0lxqpwsQsAXrx7aX5G81NY4kFMMVo0Vb0NxTgrKijlz+ZCOXqbj4kBMJ2dIp3tKDwxnq46BBmaCvlECDaeBAPrDa4z8gOoi7m5q359Wew9ig9AAbKHu7cpItaNiQDa37EW5dIfCo9U3pqnKEh5t43UoEb8VFofBT3O73qd3d+r54UhheL7P/uhCXM29neuPVzpzuIQMAIiJZ07ApeobW1jDUF9OI+FpOHnLyqTEJsbtkGr8XZf/29yQElpMGQZC9DuA3/ugBpPGLqz5bwoew7O9iUkr896MhvswcclF97Kr5U1FKZPqv7qt3rgpuy3UG9Diu8t9Jp+Q9yvYRv4qV9NswCnLpBHmw==",
                    null))
        }

        @JvmStatic
        fun onClick27(listener: ClickListener, view: View) {
            val sheet = listener.target as DmFilterAddKeywordsBottomSheet
            KeywordFilterEvents.logClick(sheet.currentKeyword(), "close")
            sheet.hostDialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onClick28(listener: ClickListener, view: View) {
            val sheet = listener.target as DmFilterAddKeywordsBottomSheet
            KeywordFilterEvents.logClick(sheet.currentKeyword(), "save")
            sheet.keywordsViewModel.addKeyword(sheet.currentKeyword())
            sheet.hostDialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onClick29(listener: ClickListener, view: View) {
            val kevaLazy = RiskyKeywordsStore.kevaLazy
            (kevaLazy.value as Keva).storeInt("BottomSheetDisplayCount", 0)
            (kevaLazy.value as Keva).storeBoolean("KeywordsEditedBefore", false)
            val toast = ToastBuilder(listener.target as RiskyKeywordsSettingFragment)
            toast.setText("Cache cleared")
            toast.show()
        }

        @JvmStatic
        fun onClick30(listener: ClickListener, view: View) {
            val assem = listener.target as SingleTitleBarCenterAssem
            assem.dismissPopups()
            val isGroup = ChatTypeUtils.isGroupChat((assem.titleBarViewModel().state as TitleBarState).conversationInfo)
            val fromUser = assem.chatSession()?.fromUser ?: return
            assem.ownLifecycleOwner
            val source = ProfileEnterSource.CHAT_ROOM
            ProfileNavigator.open(fromUser, assem, source, source.value, isGroup)
        }

        @JvmStatic
        fun onClick31(listener: ClickListener, view: View) {
            val model = (listener.target as PipoAuthAssem).authViewModel()
            model.withState(AwS566S0100000_32_I1(model, 384))
            CoroutineLaunch.start(model.assemVMScope, AppDispatchers.IO, block = PipoAuthTask(model, null))
        }

        @JvmStatic
        fun onClick32(listener: ClickListener, view: View) {
            (listener.target as StoryViewerCell).openProfile(view.context, "click_name")
        }

        @JvmStatic
        fun onClick33(listener: ClickListener, view: View) {
            val cell = listener.target as BaseFriendsListCell
            var change = 1
            if (!cell.isSelected && cell.disableReason != TagDisableReason.NONE) {
                val toast = ToastBuilder(cell.itemView)
                val textRes = when (cell.disableReason) {
                    TagDisableReason.SELF_REMOVE -> 2131851287
                    TagDisableReason.PRIVACY -> 2131838206
                    TagDisableReason.VISIBILITY -> 2131838207
                    TagDisableReason.EXCEED_SIZE -> 2131851288
                    else -> 2131851285
                }
                toast.setTextRes(textRes)
                toast.show()
                return
            }
            val user = (cell.item as FriendItem?)?.user ?: return
            if (UserChecks.isRestricted(user.uid)) {
                val toast = ToastBuilder(cell.itemView)
                toast.setText(cell.itemView.context.getString(2131851284))
                toast.show()
                return
            }
            cell.friendsViewModel().toggleSelection(user, !cell.isSelected, cell.selectSource())
            if (cell.item is SearchResultItem) {
                val model = cell.searchViewModel()
                val selected = cell.isSelected
                val willSelect = !selected
                val delta = if (selected) -1 else change
                runCatching {
                    EventSender.send("tag_mention_head_click", TagMentionEventBuilder(model, user, willSelect, delta))
                }
                val word = (cell.item as SearchResultItem).trendingWord
                if (word != null) {
                    val searchModel = cell.searchViewModel()
                    val text = word.text
                    val sugEntity = word.sugEntity
                    val position = cell.absoluteAdapterPosition - searchModel.headerItems.size - 1
                    runCatching {
                        EventSender.send("trending_words_click", AwS18S1201000_32_I1(text, searchModel, sugEntity, position, 0))
                    }
                }
            } else if (cell.item != null) {
                val model = cell.friendsViewModel()
                val action: String
                if (!cell.isSelected) {
                    action = "choose"
                } else {
                    action = "cancel_choose"
                    change = -1
                }
                model.logTagAction(change, user, action)
            }
        }

        @JvmStatic
        fun onClick34(listener: ClickListener, view: View) {
            val cell = listener.target as FeedTaggedEditCell
            val data = cell.item?.editData
            if (data != null) {
                if (TagEditExperiment.isEnabled()) {
                    val owner = cell.currentLifecycleOwner
                    val activity = if (owner != null) AssemExtensions.getActivity(owner) else null
                    val enterFrom = data.enterFrom ?: ""
                    val aweme = data.aweme
                    val privateStatus = aweme?.getStatusSafety()?.privateStatus ?: 0
                    val taggedUsers = data.aweme?.interactionTagInfo?.taggedUsers
                    val owner1 = cell.currentLifecycleOwner
                    val fragment = (if (owner1 != null) AssemExtensions.getFragment(owner1) else null) as FeedTaggedListFragment?
                    TagEditRouter.INSTANCE.openEditSheet(activity, enterFrom, aweme, privateStatus, taggedUsers, TagEditCallback(fragment))
                } else {
                    val context = cell.itemView.context
                    val enterFrom = data.enterFrom ?: ""
                    val aweme = data.aweme
                    val privateStatus = aweme?.getStatusSafety()?.privateStatus ?: 0
                    val taggedUsers = data.aweme?.interactionTagInfo?.taggedUsers
                    TagEditRouter.INSTANCE.openEditPage(context, enterFrom, aweme, privateStatus, taggedUsers, DefaultTagEditListener.INSTANCE)
                }
            }
            (cell.taggedListViewModel.value as FeedTaggedListViewModel).logTagClick("", "click_edit")
            cell.taggedListViewModel.value.setState(AFwS205S0000000_32_I1.`get$arr$`(2))
        }

        @JvmStatic
        fun onClick35(listener: ClickListener, view: View) {
            val cell = listener.target as FeedTaggedListCell
            val model = cell.taggedListViewModel()
            val userId: String?
            if (cell.userIndex < 0) {
                userId = cell.itemUserId.value as String
            } else {
                var cached = cell.cachedUserId
                if (cached == null) {
                    cached = (AccountServices.userService() as AccountUserService).curUserId
                    cell.cachedUserId = cached
                }
                userId = cached
            }
            model.logTagClick(userId, if (cell.taggedListViewModel().removed) "click_add_back" else "click_remove")
            if (cell.taggedListViewModel().removed) {
                cell.taggedListViewModel().removed = false
                cell.actionText.setText(2131851267)
                return
            }
            cell.taggedListViewModel().removed = true
            cell.actionText.setText(2131851266)
            val toast = ToastBuilder(cell.itemView)
            toast.setTextRes(2131851268)
            toast.show()
        }

        @JvmStatic
        fun onClick36(listener: ClickListener, view: View) {
            (listener.target as FeedTaggedListFragment).onBack.invoke()
        }

        @JvmStatic
        fun onClick37(listener: ClickListener, view: View) {
            val cell = listener.target as SelectedListCell
            val item = cell.item as FriendItem? ?: return
            cell.friendsViewModel().toggleSelection(item.user, false, SelectSource.ANY)
            cell.friendsViewModel().logTagAction(-1, item.user, "remove")
        }

        @JvmStatic
        fun onClick38(listener: ClickListener, view: View) {
            if (ClickGuard.isFastClick(500L, view)) return
            val assem = listener.target as SelectedWidgetAssem
            if (assem.friendsViewModel().isSubmitting) return
            assem.setLoading(true)
            val model = assem.friendsViewModel()
            model.pendingIds.clear()
            if (model.selectedContacts().isEmpty()) {
                model.setState(AFwS205S0000000_32_I1.`get$arr$`(4))
                return
            }
            val uids = ArrayList<String>()
            val contacts = ArrayList<BaseContact>()
            for (contact in model.selectedContacts()) {
                if (UidUtils.isValid((contact as BaseContact).uid)) {
                    contacts.add(contact)
                }
            }
            if (model.tagArgs().tagged.isEmpty()) {
                uids.addAll(contacts.map { it.uid ?: "" })
            } else {
                for (contact in contacts) {
                    if (!model.isEditMode()) {
                        uids.add(contact.uid ?: "")
                        continue
                    }
                    // In edit mode only users who are not tagged yet are sent.
                    if (!model.tagArgs().tagged.contains(contact)) {
                        uids.add(contact.uid ?: "")
                    }
                }
            }
            if (ListUtils.isEmpty(uids)) {
                model.setState(AwS566S0100000_32_I1(model, 13))
                return
            }
            val api = (model.repository.value as RepositoryHolder).operator as TagApi
            val uidList = uids.toString()
            val scene = "[" + RelationScene.VIDEO_TAG.type + "]"
            val editMode = model.isEditMode()
            val aid = model.tagArgs().aweme?.aid
            val awemeId = if (aid != null) CastLongProtector.parseLong(aid) else 0L
            model.disposeOnClear(api.updateTags(uidList, scene, editMode, awemeId).observeOn(MainThreadScheduler.get())
                .subscribe(TagResultConsumer(model, 2), TagResultConsumer(model, 0)))
        }

        @JvmStatic
        fun onClick39(listener: ClickListener, view: View) {
            (listener.target as VideoTagHeaderAssem).onHeaderClick()
        }

        @JvmStatic
        fun onClick40(listener: ClickListener, view: View) {
            SheetDismisser.dismiss(listener.target as VideoSelectorBottomSheet, DefaultDismissAction.INSTANCE)
        }

        @JvmStatic
        fun onClick41(listener: ClickListener, view: View) {
            VideoSelectorItemCell.onItemSelected?.invoke(listener.target as VideoSelectorItem)
        }

        @JvmStatic
        fun onClick42(listener: ClickListener, view: View) {
            val cell = listener.target as VideoTrendingTopicCell
            val topic = (cell.item as TrendingTopicItem?)?.topic ?: return
            if (!cell.isTopicSelected) {
                cell.select()
                cell.topicListViewModel().logTopicClick(topic, "add")
            } else {
                cell.unselect()
                cell.topicListViewModel().logTopicClick(topic, "remove")
            }
            val model = cell.topicListViewModel()
            model.selectedTopic = if (!cell.isTopicSelected) null else topic
            model.setState(AwS566S0100000_32_I1(model, 411))
        }

        @JvmStatic
        fun onClick43(listener: ClickListener, view: View) {
            (listener.target as VideoTrendingTopicHeaderAssem).clearInput()
            (listener.target as VideoTrendingTopicHeaderAssem).closeKeyboard()
        }

        @JvmStatic
        fun onClick44(listener: ClickListener, view: View) {
            val assem = listener.target as VideoTrendingTopicHeaderAssem
            val editable = PrivacyApiProxy.getText(assem.searchInput,
                PrivacyCallContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nc5bNkia4dy4PADxCQQaxGqBbTTLV1jXcicEsInQmRoEdkoWnC/j+d+xyOzEJKhzbkuQI0fCKyTiWdJ6CEpYUgWw9aEPAFOJU0jxhYvgS4Neq",
                    null))
            val keyword = editable?.toString()
            if (!keyword.isNullOrEmpty()) {
                ViewExtensions.setVisibility(0, assem.clearButton)
                ViewExtensions.setVisibility(0, assem.cancelButton)
                ViewExtensions.setIconVisibility(8, assem.containerView().findViewById<SearchIconView>(R.id.zms))
                assem.startSearch()
                assem.searchViewModel().search(keyword.trim())
            }
            val params = EventParamsBuilder()
            params.put("enter_from", "video_post_page")
            params.put("trending_entrance", "search_trends")
            params.put("key_word", keyword)
            val topic = assem.topicListViewModel().selectedTopic
            params.putValue(if (topic != null) topic.eventId else null, "selected_trends")
            EventReporter.report("search_trends", params.params)
        }

        @JvmStatic
        fun onClick45(listener: ClickListener, view: View) {
            val assem = listener.target as VideoTrendingTopicHeaderAssem
            if (assem.topicListViewModel().mode == "Search") {
                assem.searchViewModel().search(assem.searchViewModel().lastKeyword)
                return
            }
            assem.topicListViewModel().loadTopics(null, true)
        }

        @JvmStatic
        fun onClick46(listener: ClickListener, view: View) {
            val popup = listener.target as TipPopup
            popup.clickListener?.onClick(view)
            popup.dismiss()
        }

        @JvmStatic
        fun onClick47(listener: ClickListener, view: View) {
            ((listener.target as TopicBannerView).props() as BannerCallbacks).onClose.invoke()
        }

        @JvmStatic
        fun onClick48(listener: ClickListener, view: View) {
            ((listener.target as TopicEntryView).props() as EntryCallbacks).onEntryClick.invoke()
        }

        @JvmStatic
        fun onClick49(listener: ClickListener, view: View) {
        }

        @JvmStatic
        fun onClick50(listener: ClickListener, view: View) {
            (listener.target as OCRScannedAssem).logClick("use_photos")
            val model = (listener.target as OCRScannedAssem).ocrViewModel()
            model.setState(AFwS205S0000000_32_I1.`get$arr$`(389))
            CoroutineLaunch.start(model.viewModelScope, AppDispatchers.IO + model.exceptionHandler, block = OcrUploadTask(model, null))
        }

        @JvmStatic
        fun onClick51(listener: ClickListener, view: View) {
            val assem = listener.target as OCRScannedAssem
            assem.logClick("retake")
            assem.ocrViewModel().setStateImmediate(AFwS205S0000000_32_I1.`get$arr$`(388))
            assem.ocrViewModel().retake()
        }

        @JvmStatic
        fun onClick52(listener: ClickListener, view: View) {
            val assem = listener.target as OCRVerifyGuideAssem
            VerifyFragmentFinder.find(assem)?.flowTracker()?.let { VerifyFlowTracker.next(it, "verify_now") }
            if (!VerifyClickRecords.contains("verify_now")) {
                VerifyFragmentFinder.find(assem)?.flowTracker()?.let {
                    VerifyFragmentFinder.runTask(AwS37S2200000_32_I1("verify_now", it, null, 2))
                }
            }
            assem.guideViewModel().startVerify()
        }

        @JvmStatic
        fun onClick53(listener: ClickListener, view: View) {
            val assem = listener.target as OCRVerifyGuideAssem
            VerifyFragmentFinder.find(assem)?.flowTracker()?.let { VerifyFlowTracker.next(it, "virtual_card") }
            assem.guideViewModel().switchMethod("virtual_card")
        }

        @JvmStatic
        fun onClick54(listener: ClickListener, view: View) {
            val assem = listener.target as PiVerifyAssem
            val text = assem.inputView().text
            if (text.isNullOrEmpty()) return
            assem.flowTracker()?.track("fp_sdk_bnpl_pi_click", "next")
            assem.tracker()?.trackClick("verify")
            val model = assem.verifyViewModel()
            val input = assem.inputView().text.toString()
            model.setState(AFwS205S0000000_32_I1.`get$arr$`(400))
            CoroutineLaunch.start(model.assemVMScope, model.exceptionHandler, block = PiVerifyTask(model, input, null))
        }

        @JvmStatic
        fun onClick55(listener: ClickListener, view: View) {
            val fragment = AssemExtensions.getFragment(listener.target as ExploreRecommendTopicListComponent) ?: return
            SheetDismisser.dismiss(fragment, ClickDismissAction("click_x"))
        }

        @JvmStatic
        fun onClick56(listener: ClickListener, view: View) {
            val assem = listener.target as PinVerifyViewAssem
            val session = assem.analysisSession()
            if (session != null) {
                session.blankClickCount.incrementAndGet()
                session.logEvent("blank_inside")
            }
            assem.trackAction("blank_inside", "blank", "noop", null)
        }

        @JvmStatic
        fun onClick57(listener: ClickListener, view: View) {
            (listener.target as GeoFencingSelectionActivity).searchEditText().setText("")
            KeyboardUtils.showKeyboard((listener.target as GeoFencingSelectionActivity).searchEditText())
        }

        @JvmStatic
        fun onClick58(listener: ClickListener, view: View) {
            (listener.target as GeoFencingSelectionActivity).onBackPressed()
        }

        @JvmStatic
        fun onClick59(listener: ClickListener, view: View) {
            val activity = listener.target as GeoFencingSelectionActivity
            activity.confirmSelection(activity.selectionAdapter.selectedRegions())
        }

        @JvmStatic
        fun onClick60(listener: ClickListener, view: View) {
            (listener.target as GeoFencingSelectionFragment).searchEditText().setText("")
            KeyboardUtils.showKeyboard((listener.target as GeoFencingSelectionFragment).searchEditText())
        }

        @JvmStatic
        fun onClick61(listener: ClickListener, view: View) {
            val fragment = listener.target as GeoFencingSelectionFragment
            if (!fragment.selectedRegions.isEmpty()) {
                fragment.onRegionsSelected?.onResult(-1, fragment.selectedRegions)
                SheetDismisser.dismiss(fragment, DefaultDismissAction.INSTANCE)
                return
            }
            // Nothing selected: ask the user before leaving.
            val builder = AlertDialogBuilder(fragment.requireContext())
            builder.setTitle(2131851600)
            builder.setMessage(2131851599)
            DialogButtons.addPositive(builder, AwS566S0100000_32_I1(fragment, 376))
            AlertDialogWrapper(builder).show()
        }

        @JvmStatic
        fun onClick62(listener: ClickListener, view: View) {
            val activity = listener.target as GeoFencingStatusActivity
            activity.saveRegions(activity.regionAdapter.selectedRegions())
        }

        @JvmStatic
        fun onClick63(listener: ClickListener, view: View) {
            val assem = listener.target as SingleTitleBarCenterAssem
            val info = (assem.titleBarViewModel().state as TitleBarState).thoughtInfo
            if (info != null) {
                assem.showThought(info)
            }
            assem.setThoughtBubbleVisible(false)
        }

        @JvmStatic
        fun onClick64(listener: ClickListener, view: View) {
            val popup = listener.target as SelectionPopup
            val item = popup.itemProvider.invoke() ?: return
            popup.onSelect.invoke(item)
            popup.onDismiss.invoke()
            popup.onConfirmed.invoke(item)
        }

        @JvmStatic
        fun onClick65(listener: ClickListener, view: View) {
            val fragment = listener.target as ECLiveVideoReplayFragment
            val layout = fragment.guideLayout
            if (layout != null) {
                HandlerHook.viewRemoveCallbacks(layout, fragment.hideGuideRunnable)
            }
            fragment.guideAnimation?.cancelAnimation()
            val layout1 = fragment.guideLayout
            if (layout1 != null) {
                LayoutUtils.hide(layout1)
            }
        }

        @JvmStatic
        fun onClick66(listener: ClickListener, view: View) {
            (listener.target as ActionItem).action?.run()
        }

        @JvmStatic
        fun onClick67(listener: ClickListener, view: View) {
            (listener.target as ActionBannerView).onAction?.invoke()
        }

        @JvmStatic
        fun onClick68(listener: ClickListener, view: View) {
            (listener.target as ActionBannerView).onDismiss?.invoke()
        }

        @JvmStatic
        fun onClick69(listener: ClickListener, view: View) {
            if (!((listener.target as DualButtonView).stateHolder().current as ButtonState).enabled) return
            ((listener.target as DualButtonView).props() as ButtonActions).onSecondary.invoke()
        }

        @JvmStatic
        fun onClick70(listener: ClickListener, view: View) {
            if (!((listener.target as DualButtonView).stateHolder().current as ButtonState).enabled) return
            ((listener.target as DualButtonView).props() as ButtonActions).onPrimary.invoke()
        }

        @JvmStatic
        fun onClick71(listener: ClickListener, view: View) {
            val buttonView = listener.target as ActionButtonView
            if ((buttonView.stateHolder().current as ButtonState).enabled
                    && (buttonView.stateHolder().current as ButtonState).clickable) {
                (buttonView.props() as ButtonActions).onSecondary.invoke()
            }
        }

        @JvmStatic
        fun onClick72(listener: ClickListener, view: View) {
            if (!((listener.target as ActionButtonView).stateHolder().current as ButtonState).enabled) return
            ((listener.target as ActionButtonView).props() as ButtonActions).onPrimary.invoke()
        }

        @JvmStatic
        fun onClick73(listener: ClickListener, view: View) {
            val cashierView = listener.target as LynxTtlsPdpCashierView
            cashierView.log("send on_click event")
            val key = cashierView.cashier?.cashierKey
            val params = MapUtils.mapFrom(arrayOf<Pair<String, Any>>(
                Pair("eventName", "pipocashieronclick"),
                Pair("hasCashier", cashierView.cashier != null),
                Pair("hasCurrentData", cashierView.cashier?.currentData != null)))
            CashierMonitor.INSTANCE.report("pdp_cashier", key, params)
            val event = LynxCustomEvent(cashierView.sign, "pipocashieronclick")
            cashierView.mContext?.eventEmitter?.sendCustomEvent(event)
        }

        @JvmStatic
        fun onClick74(listener: ClickListener, view: View) {
            ((listener.target as NotificationCollapseCell).item as CollapseItem?)?.onExpand?.invoke()
        }

        @JvmStatic
        fun onClick75(listener: ClickListener, view: View) {
            val assem = listener.target as OpenCANeedSyncAssem
            val model = assem.syncViewModel()
            val accountId = assem.args().accountId
            if (model.action == "open") {
                model.openAccount(accountId, false, model.extra)
                return
            }
            model.setState(AwS30S0010000_32_I1(false, 16))
            CoroutineLaunch.start(model.assemVMScope, AppDispatchers.IO, block = SyncAccountTask(model, accountId, false, null))
        }

        @JvmStatic
        fun onClick76(listener: ClickListener, view: View) {
            val cell = listener.target as MessageRequestSelectAllCell
            val model = cell.listViewModel.value as MessageRequestListVMV2
            val selectAll = !(cell.checkBox.value as CompoundButton).isChecked
            model.setState(AwS30S0010000_32_I1(selectAll, 22))
            model.allSelected = selectAll
            if (selectAll) {
                model.withState(AwS566S0100000_32_I1(model, 490))
                val enterFrom = model.enterFrom()
                val tabName = model.tabName()
                val params = ParamsMap<String, String>()
                params.put("enter_from", enterFrom)
                params.put("tab_name", tabName)
                params.put("action", "select_all")
                params.put("unread_cnt", "")
                params.put("conversation_id", "")
                params.put("to_user_id", "")
                ImEventLogger.tracker().sendEvent("dm_multiselect_user", params)
            }
        }

        @JvmStatic
        fun onClick77(listener: ClickListener, view: View) {
            val route = SmartRouter.buildRoute(listener.target as Activity, "aweme://chatcontrol/setting")
            route.withParam("enter_from", "notification_page")
            route.open()
            ImServices.get().inboxAnalytics.logClick("permissions_toast_click")
        }

        @JvmStatic
        fun onClick78(listener: ClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick79(listener: ClickListener, view: View) {
            val assem = listener.target as FullScreenInfoCollectGuideAssem
            val decision = assem.guideArgs().flowDecision
            assem.setLoading(true)
            CollectInfoTracker.logClick(if (assem.isMobileGuide()) "MOBILE" else "PIN", "set_now")
            if (decision != null) {
                assem.setLoading(false)
                assem.handleDecision(decision)
            } else {
                assem.retryCount++
                assem.guideViewModel().fetchDecision(assem.guideArgs().scene, assem.guideArgs().flowId)
            }
            assem.logClick("CONTINUE")
            GuideMonitor.log("click_set_now", false)
        }

        @JvmStatic
        fun onClick80(listener: ClickListener, view: View) {
            (listener.target as FullScreenInfoCollectGuideAssem).guideArgs().onSkip.invoke()
        }

        @JvmStatic
        fun onClick81(listener: ClickListener, view: View) {
            val assem = listener.target as GuidePageAssem
            CollectInfoTracker.logClick(if (assem.isMobileGuide()) "MOBILE" else "PIN", "set_now")
            assem.retryCount++
            (assem.guideViewModel.value as GuidePageViewModel).fetchDecision(assem.guideArgs().scene, assem.guideArgs().flowId)
            assem.logClick("CONTINUE")
            GuideMonitor.log("click_set_now", false)
        }

        @JvmStatic
        fun onClick82(listener: ClickListener, view: View) {
            val holder = listener.target as CCDCNfcScanTipsViewHolder
            when (holder.nfcStatus) {
                NfcStatus.NOT_ENABLED -> holder.openNfcSettings(false)
                NfcStatus.ENABLED -> holder.startScan(false)
                else -> {}
            }
        }

        @JvmStatic
        fun onClick83(listener: ClickListener, view: View) {
            val tagView = listener.target as TaggedLowInterestView
            val params = EventParamsBuilder()
            params.put("enter_from", tagView.tagParams?.enterFrom ?: "")
            params.put("group_id", tagView.tagParams?.awemeId ?: "")
            params.put("author_id", tagView.tagParams?.authorUid ?: "")
            params.put("click_type", "click_edit")
            params.put("anchor_type", "low_interest")
            EventReporter.report("click_tagged_user", params.params)
            tagView.dataCenter?.dispatch(2, "TAGGED_PEOPLE_ACTION")
        }

        @JvmStatic
        fun onClick84(listener: ClickListener, view: View) {
            if (ClickGuard.isDoubleClick(view)) return
            (listener.target as TaggedEditEntryView).dataCenter?.dispatch(4, "TAGGED_PEOPLE_ACTION")
        }

        @JvmStatic
        fun onClick85(listener: ClickListener, view: View) {
            if (ClickGuard.isDoubleClick(view)) return
            (listener.target as TaggedAddEntryView).dataCenter?.dispatch(3, "TAGGED_PEOPLE_ACTION")
        }

        @JvmStatic
        fun onClick86(listener: ClickListener, view: View) {
            (listener.target as MentionAfterPublishShareAssem).share()
        }

        @JvmStatic
        fun onClick87(listener: ClickListener, view: View) {
            val picker = listener.target as NoticeBoardImagePicker
            val onGranted = AwS538S0100000_35_I1(picker, 1246)
            val onDenied = AwS538S0100000_35_I1(picker, 1247)
            val cert = TokenCert.with("bpea-notice_board_read_photo")
            val activity = ActivityFinder.find(picker.context, false) ?: return
            PermissionRequester.INSTANCE.with(activity, cert)
                .permissions(if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
                    else "android.permission.READ_EXTERNAL_STORAGE")
                .request(PermissionResultCallback(onGranted, onDenied))
        }

        @JvmStatic
        fun onClick88(listener: ClickListener, view: View) {
            val scanView = listener.target as CardScanEntryView
            val tracker = CashierTrackers.get(scanView.cashierKey)
            val params = HashMap<String, String>()
            params["page_name"] = ""
            tracker.track("rd_pipo_start_ocr", params)
            val onCoveringChanged = scanView.onTemporaryPageCoveringChanged
            onCoveringChanged.invoke(true)
            val callback = OcrResultCallback(onCoveringChanged, scanView)
            val service = pluggableSpi(IPipoCcdcService::class.java)
            if (service != null) {
                val request = OcrRequests.create()
                request.source = "ttls"
                service.startOcr(request, callback, null)
            }
        }

        @JvmStatic
        fun onClick89(listener: ClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick90(listener: ClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick91(listener: ClickListener, view: View) {
            val fragment = listener.target as CollectInfoPageFragment
            CollectInfoTracker.logClick(fragment.infoType(),
                if (v.LJIJJLI(fragment.infoType(), "BIO", true) && "skip" == "set_now") "enable" else "skip")
            GuideMonitor.log("click_close_${CollectFlowInfo.currentScene()}_${CollectFlowInfo.currentStep()}", false)
            val callbacks = CollectInfoPageFragment.callbacks
            callbacks[fragment.callbackKey]?.onResult(CollectResult.SKIP, fragment.activity)
            callbacks.clear()
            fragment.activity?.finish()
        }

        @JvmStatic
        fun onClick92(listener: ClickListener, view: View) {
            val cell = listener.target as StoryRevealInboxCell
            // Forward the click to whichever of the two visible views is shown.
            val clickTarget: View? = if (cell.revealButton() != null && cell.revealButton()?.visibility == 0) {
                cell.revealButton()
            } else if (cell.avatarView() != null && cell.avatarView()?.visibility == 0) {
                cell.avatarView()
            } else {
                null
            }
            clickTarget?.performClick()
            val position = CellPositions.positionOf(cell)
            val logger = SkylightServices.INSTANCE.logger()
            val cellType = (cell.item as StoryRevealInboxItem?)?.cellType ?: "story_reveal"
            val uid = (cell.item as StoryRevealInboxItem?)?.storyCollection?.author?.uid ?: ""
            logger.logClick(position - 1, "notification_page", null, cellType, "head", uid, null, null)
        }

        @JvmStatic
        fun onClick93(listener: ClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick94(listener: ClickListener, view: View) {
            (listener.target as NotificationPermissionDialog).dismissWith(1)
            ImEventLogger.logPushPermissionClick("turn_on")
        }

        @JvmStatic
        fun onClick95(listener: ClickListener, view: View) {
            (listener.target as NotificationPermissionDialog).dismissWith(2)
            ImEventLogger.logPushPermissionClick("maybe_later")
        }

        @JvmStatic
        fun onClick96(listener: ClickListener, view: View) {
            val cell = listener.target as FollowingLiveOnlySkylightDoubleBigAvatarCell
            if (ClickGuard.isDoubleClick(cell.avatarView())) return
            cell.position
            SkylightClickSession.markClickStart()
            val context = cell.itemView.context
            val item = cell.item as LiveOnlyDoubleAvatarItem?
            val requestId = if (item != null) SkylightItemUtils.requestIdOf(item) else null
            cell.item
            cell.openLiveRoom(context, requestId, cell.enterParams)
            SkylightClickSession.markClickEnd()
            val current = cell.item
            if (current is PrefetchableItem) {
                val prefetch = current.isPrefetch
                val hit = SkylightItemUtils.isPrefetchHit(current, LivePrefetchMonitor.get().prefetchedIds)
                LivePrefetchMonitor.get().reportHit(prefetch, hit, true)
            }
        }

        @JvmStatic
        fun onClick97(listener: ClickListener, view: View) {
            val cell = listener.target as FollowingLiveSkylightBigAvatarCell
            if (ClickGuard.isDoubleClick(cell.avatarViewLazy.value as View)) return
            val parent = cell.parent
            if (parent != null) {
                val fragment = SkylightUtils.hostFragment(parent)
                if (fragment != null) {
                    val ability = AbilityFinder.find(AbilityScopes.of(fragment, null), ISkylightListAbility::class.java, null)
                    if (ability != null) {
                        cell.item
                        ability.notifyItemClicked(2)
                    }
                }
            }
            val item = cell.item as BigAvatarLiveItem?
            val item1 = cell.item as BigAvatarLiveItem?
            SkylightLiveLauncher.openLiveRoom(cell.itemView.context, cell.interestUser, cell.interestUsers,
                cell.absoluteAdapterPosition, cell.itemView,
                skylightType = cell.skylightType(),
                requestId = if (item != null) SkylightItemUtils.requestIdOf(item) else null,
                liveRoomId = if (item1 != null) item1.liveRoomId else 0L,
                enterParams = cell.enterParams)
            SkylightClickSession.markClickEnd()
            val skylightType = cell.skylightType()
            val logger = SkylightServices.INSTANCE.logger()
            val pageName = SkylightUtils.pageNameOf(skylightType)
            val position = cell.bindingAdapterPosition
            val uid = cell.interestUser?.user?.uid ?: ""
            val roomId = cell.interestUser?.user?.roomId
            val item2 = cell.item as BigAvatarLiveItem?
            logger.logClick(position, pageName, "main_feed_click", "live", null, uid, roomId,
                if (item2 != null) SkylightItemUtils.requestIdOf(item2) else null)
            val current = cell.item
            if (current is PrefetchableItem) {
                val prefetch = current.isPrefetch
                val hit = SkylightItemUtils.isPrefetchHit(current, LivePrefetchMonitor.get().prefetchedIds)
                LivePrefetchMonitor.get().reportHit(prefetch, hit, true)
            }
        }

        @JvmStatic
        fun onClick98(listener: ClickListener, view: View) {
            val cell = listener.target as FollowingLiveSkylightDoubleBigAvatarCell
            if (ClickGuard.isDoubleClick(cell.avatarViewLazy.value as View)) return
            val parent = cell.parent
            if (parent != null) {
                val fragment = SkylightUtils.hostFragment(parent)
                if (fragment != null) {
                    val ability = AbilityFinder.find(AbilityScopes.of(fragment, null), ISkylightListAbility::class.java, null)
                    if (ability != null) {
                        cell.item
                        ability.notifyItemClicked(2)
                    }
                }
            }
            val item = cell.item as DoubleAvatarLiveItem?
            val item1 = cell.item as DoubleAvatarLiveItem?
            SkylightLiveLauncher.openLiveRoom(cell.itemView.context, cell.interestUser, cell.interestUsers,
                cell.absoluteAdapterPosition, cell.itemView,
                skylightType = cell.skylightType(),
                requestId = if (item != null) SkylightItemUtils.requestIdOf(item) else null,
                liveRoomId = if (item1 != null) item1.liveRoomId else 0L,
                enterParams = cell.enterParams)
            SkylightClickSession.markClickEnd()
            val skylightType = cell.skylightType()
            val logger = SkylightServices.INSTANCE.logger()
            val pageName = SkylightUtils.pageNameOf(skylightType)
            val position = cell.bindingAdapterPosition
            val uid = cell.interestUser?.user?.uid ?: ""
            val roomId = cell.interestUser?.user?.roomId
            val item2 = cell.item as DoubleAvatarLiveItem?
            logger.logClick(position, pageName, "main_feed_click", "live", null, uid, roomId,
                if (item2 != null) SkylightItemUtils.requestIdOf(item2) else null)
            val current = cell.item
            if (current is PrefetchableItem) {
                val prefetch = current.isPrefetch
                val hit = SkylightItemUtils.isPrefetchHit(current, LivePrefetchMonitor.get().prefetchedIds)
                LivePrefetchMonitor.get().reportHit(prefetch, hit, true)
            }
        }

        @JvmStatic
        fun onClick99(listener: ClickListener, view: View) {
            (listener.target as BaseCheckupRelationListAssem).listViewModel().manualListRefresh()
        }

        @JvmStatic
        fun onClick100(listener: ClickListener, view: View) {
            (listener.target as PinSetViewAssem).pinViewModel().setState(AFwS205S0000000_32_I1.`get$arr$`(545))
        }

        @JvmStatic
        fun onClick101(listener: ClickListener, view: View) {
            val assem = listener.target as PinConfirmViewAssem
            val state = assem.pageState() ?: return
            if (state.isProcessing) return
            val params = LinkedHashMap<String, Any?>()
            for ((key, value) in BtmSDK.createReportParams("a2270.b87466.c61834.d27732",
                    PageFinder.via(assem.pinArgs().pageFragment))) {
                params[key] = value?.toString() ?: ""
            }
            params["is_reset"] = assem.isReset()
            val args = assem.pinArgs()
            PinEventTracker.trackClick(System.currentTimeMillis() - assem.showTime, args.scene, "bnpl_pin_set",
                args.flowId, "next", args.entrance, args.bizType, args.merchantId, args.sessionId,
                "confirm_pin_second", params)
            assem.binding().tuxPinFromXml.isEnabled = false
            // The second entry has to match the first one.
            if (assem.pinArgs().firstPin != assem.confirmedPin) {
                val now = System.currentTimeMillis()
                val duration = System.currentTimeMillis() - assem.showTime
                PinEventTracker.trackResult(args.scene, args.flowId, "confirm_pin_second", now, duration, args.entrance,
                    null, ResourceUtils.getString(2131841763), args.bizType, args.merchantId, args.sessionId, params)
                val activity = AssemExtensions.getActivity(assem) ?: return
                val intent = Intent()
                intent.putExtra("KEY_PIN_CONFIRM_RESULT",
                    PinConfirmResult(PinResultStatus.ERROR, null, ResourceUtils.getString(2131841763)))
                PrivacyApiProxy.setResult(102, intent, activity,
                    PrivacyCallContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/B0jdsW6Xyl5+4GyywsM4ylUXCw/6SHxhI2j4Kaia2ZaLBf3A4jZBZ0LPotdy6VHWQvJcANgLOHGelkcO6K1FvLveUM24rpA==",
                        null))
                activity.finish()
            } else {
                val now = System.currentTimeMillis()
                val duration = System.currentTimeMillis() - assem.showTime
                PinEventTracker.trackResult(args.scene, args.flowId, "confirm_pin_second", now, duration, args.entrance,
                    null, null, args.bizType, args.merchantId, args.sessionId, params)
                val model = assem.confirmViewModel()
                val pin = assem.confirmedPin
                val config = assem.pinArgs().pinConfig
                val api = model.accountApi ?: return
                CoroutineLaunch.start(model.assemVMScope, block = SetPinTask(model, api, pin, config, null))
            }
        }

        @JvmStatic
        fun onClick102(listener: ClickListener, view: View) {
            (listener.target as PinConfirmViewAssem).confirmViewModel().setState(AFwS205S0000000_32_I1.`get$arr$`(548))
        }

        @JvmStatic
        fun onClick103(listener: ClickListener, view: View) {
            val assem = listener.target as RechargeAssem
            val params = assem.baseParams()
            params["obj_id"] = "retry"
            val now = System.currentTimeMillis()
            val resumeTime = assem.timestamps["user_resume_time"] as Long?
            params["click_cost"] = (now - (resumeTime ?: 0L)).toString()
            PipoEventLogger.logEvent("rd_pipo_object_click", params)
            assem.rechargeViewModel().retry(assem.timestamps)
        }

        @JvmStatic
        fun onClick104(listener: ClickListener, view: View) {
            listener.target as FriendsTextPublishKeyboardFragment
        }

        @JvmStatic
        fun onClick105(listener: ClickListener, view: View) {
            val fragment = listener.target as FriendsTextPublishKeyboardFragment
            val service = pluggableSpi(CreativeToolsPluginService::class.java)
            if (service != null && service.ensurePluginReady(fragment.context, fragment.publishArgs.shootWay, true)) {
                val model = fragment.publishViewModel()
                val context = fragment.context
                if (context != null) {
                    model.withState(AwS397S0200000_32_I1(context, model, 71))
                }
                fragment.openedCamera = true
                fragment.dismiss()
            }
        }

        @JvmStatic
        fun onClick106(listener: ClickListener, view: View) {
            (listener.target as FriendsTextPublishKeyboardFragment).dismiss()
        }

        @JvmStatic
        fun onClick107(listener: ClickListener, view: View) {
            val fragment = listener.target as QrCodeFragment
            val navBar = fragment.navBar.value as TuxNavBar?
            if (navBar != null) {
                ViewExtensions.setNavBarVisibility(navBar, 8)
            }
            val statusView = fragment.statusView.value as StatusView?
            if (statusView != null) {
                ViewExtensions.setStatusViewVisibility(statusView, 8)
            }
            fragment.qrLoader?.load(fragment.qrParams(false))
        }
    }
}
