package com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.api.SMBGoLivePageInfo
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget
import com.bytedance.android.livesdk.chatroom.api.VerificationWarningInfo
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.event.SMBOneStopShopEnableDMEvent
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsGoLiveDisableQualificationFallbackSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsGoLivePreviewOpt
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNativeIndustrySelectSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.PcsServicePlusALogEnableSetting
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.SubInfoResponseChannel
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastPreviewBatchLoadSetting
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting
import com.bytedance.android.livesdk.livesetting.subscription.LivePCSAnchorTitleAnaliseWithAISetting
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostPCS
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import app.ui.ActivityUnwrapper
import app.ui.BottomContainerProvider
import common.BubbleLevel
import common.ComponentHolder
import common.ComponentHolderChannel
import app.ui.DispatchExecutors
import common.EventLogger
import app.ui.GuideType
import common.HostFragmentActivity
import common.IndustryBadgeTipsDelegate
import common.IndustryVariant
import app.ui.InferenceRecorder
import common.JsEvent
import common.JsEventBus
import common.JsEventObserver
import common.LazyInitConfig
import common.LiveActionChannel
import common.LiveActionInfo
import common.LiveEventBus
import common.LiveExtensions
import common.LiveLogger
import common.LivePreferences
import common.MoreClickTimeChannel
import common.OptInState
import common.PcsPreloadManager
import common.PcsResourceRegistry
import common.PreviewEnterInfo
import common.PreviewEnterInfoChannel
import common.PreviewToolHelper
import common.RedDotType
import common.RequestOption
import common.ResourceUtils
import common.ServiceManager
import common.ServicePlusALogParams
import common.ServicePlusALogger
import app.ui.ServicePlusDeactivationInfoDelegate
import common.ServicePlusFragmentCallbacks
import common.ServicePlusPreferences
import common.ServicePlusPreloadHandle
import common.ServicePlusPreloader
import common.ServicePlusQualification
import common.ServicePlusStatusCache
import common.ServicePlusStatusHolder
import common.ServicePlusTitleUnderstandingDelegate
import common.ServicePlusTooltipHelper
import app.ui.ServicePlusVerificationWarningDelegate
import common.ShowEntranceChannel
import common.SmbEvent
import common.SmbParamsParser
import common.SmbQualificationUtils
import common.StringUtils
import app.ui.SubInfoCallback
import common.SubInfoLoader
import common.SubInfoPreloadTask
import common.SubInfoPreloader
import common.TaskPriority
import common.TaskScene
import common.TaskType
import common.ToolEntryHiddenChannel
import java.util.Locale
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS146S0101000_34_I1
import kotlin.jvm.internal.AwS430S0200000_34_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS629S0100000_34_I1
import lambdas.FunctionRunnable
import lambdas.ServicePlusEventObserver
import online.lihon.tiktok.R
import webcast.api.smb.SMBGoLivePageResponse
import webcast.api.sub.SMBOptInQualificationResponse

open class PreviewServicePlusWidget : PreviewToolBaseWidget(), JsEventObserver {
    var showEntranceCache: String? = null
    var previousPageCache: String? = null
    var statusHolderCache: ServicePlusStatusHolder? = null
    var titleUnderstandingDelegate: ServicePlusTitleUnderstandingDelegate? = null
    var industryBadgeTipsShownTime: Long = 0
    var hasTriedTooltip: Boolean = false
    var smbDisplay: Boolean? = null
    var optInStatus: Int = 0
    var optInSource: Int = 0
    @Volatile
    var hasInitialized: Boolean = false
    var preloadTriggered: Boolean? = null
    var upgradeBubbleShownTime: Long = 0
    var activateServiceBubbleShownTime: Long = 0
    var updateServiceBubbleShownTime: Long = 0
    var revokeBubbleShownTime: Long = 0
    var thirdPartyBubbleShownTime: Long = 0
    var contentTemplateBubbleShownTime: Long = 0
    var isBubbleShowing: Boolean = false
    var revokeReason: Int = 0
    var showKybUnlockBubble: Boolean = false
    var hasReportedShow: Boolean = false
    var shouldShowVerifyRedDot: Boolean = false
    var hasVerifyRedDot: Boolean = false
    var bubbleClicked: Boolean = false
    var bubbleDismissed: Boolean = false
    var inBlockIndustryCoolingDown: Boolean? = null
    var isPendingRevoke: Boolean = false
    var isSmbDeactivated: Boolean = false
    var revocationRestored: Boolean? = null
    var hasPendingThirdPartyLink: Boolean? = null
    var needRefreshOnResume: Boolean = false
    var hasWarningBadge: Boolean = false
    var preloadHandle: ServicePlusPreloadHandle? = null
    var showTime: Long = 0
    var qualificationData: SMBOptInQualificationResponse.ResponseData? = null
    var forceShowEntrance: Boolean = false
    var pendingResumeAction: AwS537S0100000_34_I1? = null
    var pendingSubInfoFallback: Boolean = false

    // Negative values switch the cached lookups below to lazy delegates
    val lazyInitMode: Int = LazyInitConfig.MODE
    val deactivationInfoDelegate: ServicePlusDeactivationInfoDelegate = ServicePlusDeactivationInfoDelegate()
    val revokeStatusCallback: AwS629S0100000_34_I1 = AwS629S0100000_34_I1(this, 2)
    val verificationWarningDelegate: ServicePlusVerificationWarningDelegate = ServicePlusVerificationWarningDelegate()
    val verificationWarningCallback: AwS629S0100000_34_I1 = AwS629S0100000_34_I1(this, 3)
    val industryBadgeTipsDelegate: IndustryBadgeTipsDelegate = IndustryBadgeTipsDelegate()
    var verifyNoticeType: String = "guidance"
    val defaultConfigLazy: Lazy<*>? = if (lazyInitMode < 0) lazy(AFwS138S0000000_17_I1.`get$arr$`(90)) else null
    val titleRes: Int = 2131858193
    val iconRes: Int = R.drawable.ic_service_plus_entrance
    var badgeRes: Int = R.raw.icon_bubble_arrow
    var primaryBubbleLevel: BubbleLevel = BubbleLevel.NORMAL
    var secondaryBubbleLevel: BubbleLevel = primaryBubbleLevel
    val preloaderLazy: Lazy<*> = lazy(LazyThreadSafetyMode.NONE, AwS537S0100000_34_I1(this, 59))
    val showEntranceLazy: Lazy<*>? = if (lazyInitMode < 0) lazy(AwS520S0100000_17_I1(this, 231)) else null
    val previousPageLazy: Lazy<*>? = if (lazyInitMode < 0) lazy(AwS520S0100000_17_I1(this, 230)) else null
    val statusHolderLazy: Lazy<*>? = if (lazyInitMode < 0) lazy(AFwS138S0000000_17_I1.`get$arr$`(91)) else null
    val aLogParams: ServicePlusALogParams = ServicePlusALogParams(0)
    val disableQualificationFallback: Boolean = LivePcsGoLiveDisableQualificationFallbackSetting.INSTANCE.isEnabled()
    var subInfoPreloadTask: SubInfoPreloadTask? = null

    init {
        ServiceManager.getService(IPcsService::class.java).getServicePlusLoader().getResourceRegistry()
        PcsResourceRegistry.initialize()
        if (disableQualificationFallback && BroadcastPreviewBatchLoadSetting.INSTANCE.enable()) {
            PcsPreloadManager.getInstance().warmUp()
            subInfoPreloadTask = SubInfoPreloader.startPreload()
        }
    }

    val fragmentCallbacks: ServicePlusFragmentCallbacks = ServicePlusFragmentCallbacks(this)

    companion object {
        @JvmStatic
        fun bubbleLevelOf(badgeRes: Int?): BubbleLevel {
            if (badgeRes != null) {
                if (badgeRes == R.raw.icon_color_bubble_arrow_block) {
                    return BubbleLevel.BLOCK
                }
                if (badgeRes == R.raw.icon_color_bubble_arrow_exclamation) {
                    return BubbleLevel.WARNING
                }
            }
            return BubbleLevel.NORMAL
        }
    }

    fun showGuideTooltip(guideType: GuideType, textRes: Int = 2131858192, text: String? = null) {
        if (isShowing()) {
            val widgetView = view
            val channel = dataChannel
            val status = optInStatus
            val onShown = AwS537S0100000_34_I1(this, 927)
            ServicePlusTooltipHelper.show(
                textRes, 0, 0, status, widgetView, guideType, channel, null, text,
                emptyMap<String, String>(), onShown, AFwS159S0000000_34_I1.`get$arr$`(415)
            )
        }
    }

    fun showTooltip(
        guideType: GuideType,
        textRes: Int = 2131858192,
        text: String = "",
        leadingAttr: Int = 0,
        trailingAttr: Int = 0,
        params: Map<String, String> = emptyMap(),
        action: Function0<*> = AFwS159S0000000_34_I1.`get$arr$`(262),
        dismissAction: Function0<*> = AFwS159S0000000_34_I1.`get$arr$`(263),
    ) {
        if (isShowing()) {
            val widgetView = view
            val channel = dataChannel
            ServicePlusTooltipHelper.show(
                textRes, leadingAttr, trailingAttr, optInStatus, widgetView, guideType, channel, null, text, params,
                AwS430S0200000_34_I1(this, action, 45), dismissAction
            )
        }
    }

    fun openServicePlusPage(fromScheme: Boolean = false, showEntrance: String = getShowEntrance(), locateTo: String = "") {
        val coolingDown = inBlockIndustryCoolingDown == true
        updateALogParams()
        val reason = revokeReason
        if (reason != 10 && reason != 5) {
            if (isPendingRevoke) {
                ServicePlusALogger.logAction(
                    "open_management_page", aLogParams,
                    "isPendingRevoke=${if (LiveExtensions.isTrue(isPendingRevoke)) 1 else 0}" +
                        ", isFromScheme=${if (LiveExtensions.isTrue(fromScheme)) 1 else 0}, showEntrance=$showEntrance"
                )
                openManagementPage(showEntrance, "")
                return
            }
            if (reason == 0 && !coolingDown && revocationRestored != true) {
                val info = verificationWarningDelegate.warningInfo
                if (info != null && info.warningType == 2) {
                    ServicePlusALogger.logAction(
                        "open_block_industry_page", aLogParams,
                        "trigger=verification_warning_revoked, isFromScheme=" +
                            "${if (LiveExtensions.isTrue(fromScheme)) 1 else 0}, showEntrance=$showEntrance"
                    )
                    openBlockIndustryPage(showEntrance)
                    return
                }
                if (optInStatus == 1) {
                    ServicePlusALogger.logAction(
                        "open_management_page", aLogParams,
                        "isFromScheme=${if (LiveExtensions.isTrue(fromScheme)) 1 else 0}" +
                            ", showEntrance=$showEntrance, locateTo=$locateTo"
                    )
                    openManagementPage(showEntrance, locateTo)
                    return
                }
                if (isSmbDeactivated) {
                    ServicePlusALogger.logAction(
                        "open_management_page", aLogParams,
                        "isSmbDeactivated=$isSmbDeactivated, isFromScheme=" +
                            "${if (LiveExtensions.isTrue(fromScheme)) 1 else 0}, showEntrance=$showEntrance"
                    )
                    openManagementPage(showEntrance, "")
                    return
                }
                ServicePlusALogger.logAction(
                    "open_optin_page", aLogParams,
                    "isFromScheme=${if (LiveExtensions.isTrue(fromScheme)) 1 else 0}, showEntrance=$showEntrance"
                )
                openOptInPage(showEntrance)
                return
            }
            ServicePlusALogger.logAction(
                "open_block_industry_page", aLogParams,
                "isFromScheme=${if (LiveExtensions.isTrue(fromScheme)) 1 else 0}, showEntrance=$showEntrance"
            )
            openBlockIndustryPage(showEntrance)
            return
        }
        ServicePlusALogger.logAction(
            "open_optin_page", aLogParams,
            "revokeReason=$revokeReason, isFromScheme=${if (LiveExtensions.isTrue(fromScheme)) 1 else 0}" +
                ", showEntrance=$showEntrance"
        )
        openOptInPage(showEntrance)
    }

    fun updateBadgeLevel() {
        val primary = primaryBubbleLevel
        var secondary = secondaryBubbleLevel
        val warningLevel = if (hasWarningBadge) BubbleLevel.WARNING else BubbleLevel.NORMAL
        if (secondary.compareTo(warningLevel) < 0) {
            secondary = warningLevel
        }
        val level = if (primary.compareTo(secondary) < 0) secondary else primary
        badgeRes = when (level.ordinal) {
            0 -> R.raw.icon_bubble_arrow
            1 -> R.raw.icon_color_bubble_arrow_exclamation
            2 -> R.raw.icon_color_bubble_arrow_block
            else -> throw NoWhenBranchMatchedException()
        }
        updateBadgeView(findViewById(2131402563) as ImageView)
    }

    fun tryShowServicePlusTooltip() {
        var canShowContentTemplates = false
        val entryVisible = dataChannel?.get(ToolEntryHiddenChannel::class.java) == false
        val isOptedIn = optInStatus == 1
        if (entryVisible) {
            if (revocationRestored == true && ServicePlusPreferences.hasShownRevocationRestoredTooltip.getValue() != true) {
                LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[revocationRestored][show]")
                showTooltip(
                    GuideType.SERVICE_PLUS_GO_LIVE_REVOKE_CREATOR, 2131858544,
                    action = AwS520S0100000_17_I1(this, 232)
                )
            }
            if (showKybUnlockBubble && ServicePlusPreferences.hasShownKybUnlockTooltip.getValue() != true) {
                showKybUnlockBubble = false
                LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[ServicePlusUnlockMsgForKYB][show]")
                showTooltip(
                    GuideType.GOLIVE_GUIDE_SERVICE_UNLOCK_MSG_FOR_KYB,
                    text = ResourceUtils.getString(2131858506),
                    action = AFwS159S0000000_34_I1.`get$arr$`(32),
                    dismissAction = AFwS159S0000000_34_I1.`get$arr$`(33)
                )
            }
        }
        updateBadgeLevel()
        LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[delegate][eval]")
        deactivationInfoDelegate.evaluate(dataChannel, revokeStatusCallback)
        val warningDelegate = verificationWarningDelegate
        warningDelegate.update(dataChannel, warningDelegate.warningInfo, verificationWarningCallback)
        if (!isShowing()) {
            LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[guard][skip] widgetNotShowing")
            return
        }
        if (hasTriedTooltip) {
            LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[guard][skip] alreadyTried")
            return
        }
        if (!entryVisible) {
            LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[guard][skip] entryNotVisible")
            return
        }
        LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[P0][eval] schemeGuidance")
        val componentHolder = dataChannel.get(ComponentHolderChannel::class.java) as ComponentHolder?
        val optInState = componentHolder?.getComponent(OptInState::class.java) as OptInState?
        optInState?.checkScheme(isOptedIn, 1, AwS537S0100000_34_I1(this, 60))

        val firstTimePref = LivePreferences.hasShownFirstTimeTooltip
        LiveLogger.info(
            "PreviewServicePlusWidget",
            "tryShowServicePlusTooltip[P1][eval] firstTimeServicePlusBubble, hasTried=$hasTriedTooltip" +
                ", hasShownFirstTimeTooltip=${firstTimePref.getValue() == true}"
        )
        if (!hasTriedTooltip && firstTimePref.getValue() != true) {
            LiveLogger.info(
                "PreviewServicePlusWidget",
                "tryShowServicePlusTooltip[P1][show] firstTimeServicePlusBubble, smbOptInSource=$optInSource"
            )
            firstTimePref.setValue(true)
            hasTriedTooltip = true
            if (optInSource == 2) {
                showGuideTooltip(GuideType.SERVICE_PLUS_GO_LIVE_ICON_FOR_AUTO_GRADE, 2131858017)
                upgradeBubbleShownTime = System.currentTimeMillis()
                val event = EventLogger.create("livesdk_service_plus_entrance_upgrade_notice_show")
                event.withDataChannel(dataChannel)
                event.put(UserService.getInstance().user()?.getLiveUser()?.id, "anchor_id")
                event.put("bubble", "notice_type")
                event.put(optInStatus, "is_opt_in")
                event.put("live_take_page", "show_entrance")
                event.put(getPreviousPage(), "previous_page")
                event.send()
            } else {
                showGuideTooltip(GuideType.SERVICE_PLUS_GO_LIVE_ICON)
            }
        }

        val thirdPartyPref = LivePreferences.hasShownThirdPartyTooltip
        LiveLogger.info(
            "PreviewServicePlusWidget",
            "tryShowServicePlusTooltip[P2][eval] thirdPartyActivationBubble, hasTried=$hasTriedTooltip" +
                ", hasPendingThirdPartyLink=$hasPendingThirdPartyLink" +
                ", hasShownThirdPartyTooltip=${thirdPartyPref.getValue() == true}"
        )
        if (!hasTriedTooltip && hasPendingThirdPartyLink == true && thirdPartyPref.getValue() != true) {
            LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[P2][show] thirdPartyActivationBubble")
            hasTriedTooltip = true
            showGuideTooltip(GuideType.GUIDE_SERVICE_PLUS_THIRD_PARTY_ACTIVATE, 2131858308)
            thirdPartyBubbleShownTime = System.currentTimeMillis()
            thirdPartyPref.setValue(true)
        }

        LiveLogger.info(
            "PreviewServicePlusWidget",
            "tryShowServicePlusTooltip[P3][eval] titleUnderstandingBubble, hasTried=$hasTriedTooltip" +
                ", hasShownTitleUnderstandingTooltip=${ServicePlusPreferences.hasShownTitleUnderstandingTooltip.getValue() == true}" +
                ", canRunModel=${InferenceRecorder.canRunModel()}, runTimes=${InferenceRecorder.getRunTimes()}"
        )
        if (!hasTriedTooltip && !isOptedIn && InferenceRecorder.canRunModel()) {
            LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[P3][run] titleUnderstandingModel")
            hasTriedTooltip = true
            val onModelResult = AwS566S0100000_32_I1(this, 14)
            val delegate = titleUnderstandingDelegate
            if (delegate != null) {
                val hostPcs = ServiceManager.getService(IHostPCS::class.java)
                delegate.modelLoaded = true
                val intro = ServicePlusPreferences.titleIntro.getValue() as String?
                val hasRunTitleModel = ServicePlusPreferences.hasRunTitleModel.getValue() == true
                val hasRunTitleIntroModel = ServicePlusPreferences.hasRunTitleIntroModel.getValue() == true
                LiveLogger.info(
                    "ServicePlusTitleUnderstandingDelegate",
                    "hasRunTitleModel: $hasRunTitleModel, title:${delegate.getTitle()}"
                )
                LiveLogger.info(
                    "ServicePlusTitleUnderstandingDelegate",
                    "hasRunTitleIntroModel: $hasRunTitleIntroModel, intro:$intro"
                )
                if (StringUtils.hasText(delegate.getTitle()) && intro != null && intro.length != 0 && !hasRunTitleIntroModel) {
                    delegate.runModel(hostPcs, delegate.getTitle(), intro, true, onModelResult)
                } else if (StringUtils.hasText(delegate.getTitle()) && !hasRunTitleModel) {
                    delegate.runModel(hostPcs, delegate.getTitle(), "", false, onModelResult)
                }
            }
        }

        val industryPref = ServicePlusPreferences.hasShownIndustryBadgeTips
        LiveLogger.info(
            "PreviewServicePlusWidget",
            "tryShowServicePlusTooltip[P4][eval] industryBadgeTips, hasTried=$hasTriedTooltip" +
                ", hasShown=${industryPref.getValue() == true}, enabled=${industryBadgeTipsDelegate.enabled}" +
                ", status=${industryBadgeTipsDelegate.status}, kybStatus=${industryBadgeTipsDelegate.kybStatus}"
        )
        if (!hasTriedTooltip && industryPref.getValue() != true) {
            val tips = industryBadgeTipsDelegate
            val channel = dataChannel
            if (LivePcsNativeIndustrySelectSetting.INSTANCE.getValue() && tips.enabled && tips.status == 0 &&
                tips.industryMode == 1
            ) {
                val blockedCount = tips.blockedIndustries.size
                val noL2Selected = tips.selectedL2Count == 0
                val onlyUnsupportedIndustry =
                    blockedCount == 1 && (ListProtector.get(tips.blockedIndustries, 0) as Number).toInt() == 3
                val notBlocked = if (!onlyUnsupportedIndustry && blockedCount == 0) {
                    true
                } else {
                    noL2Selected && onlyUnsupportedIndustry
                }
                LiveLogger.info(
                    "IndustryBadgeTipsDelegate",
                    "shouldShowBubble blockedCount=$blockedCount noL2Selected=$noL2Selected" +
                        " onlyUnsupportedIndustry=$onlyUnsupportedIndustry notBlocked=$notBlocked"
                )
                if (notBlocked && channel != null && channel.get(ToolEntryHiddenChannel::class.java) == false) {
                    val badgeTips = industryBadgeTipsDelegate
                    val kybStatus = badgeTips.kybStatus
                    val variant: IndustryVariant? = if (kybStatus != 2 && kybStatus != 1) {
                        val kycStatus = badgeTips.kycStatus
                        if (kycStatus != 2 && kycStatus != 1) null else IndustryVariant.GET
                    } else {
                        IndustryVariant.CLAIM
                    }
                    val info = verificationWarningDelegate.warningInfo
                    if (info != null && info.hasWarning) {
                        val warningActive = true
                        LiveLogger.info(
                            "PreviewServicePlusWidget",
                            "tryShowServicePlusTooltip[P4][skip] warningActive=$warningActive variant=$variant"
                        )
                    } else {
                        val warningActive = false
                        if (variant != null) {
                            LiveLogger.info(
                                "PreviewServicePlusWidget",
                                "tryShowServicePlusTooltip[P4][show] industryBadgeTips variant=$variant"
                            )
                            hasTriedTooltip = true
                            industryPref.setValue(true)
                            industryBadgeTipsShownTime = System.currentTimeMillis()
                            val text = when (variant) {
                                IndustryVariant.CLAIM -> ResourceUtils.getString(2131858428)
                                IndustryVariant.GET -> ResourceUtils.getString(2131858429)
                            }
                            val guideType = GuideType.LIVE_SMB_INDUSTRY_VERIFICATION_ENABLE_TOOL_TIP
                            val variantName = variant.name.lowercase(Locale.ROOT)
                            showTooltip(guideType, text = text, params = mapOf("variant" to variantName))
                        } else {
                            LiveLogger.info(
                                "PreviewServicePlusWidget",
                                "tryShowServicePlusTooltip[P4][skip] warningActive=$warningActive variant=$variant"
                            )
                        }
                    }
                }
            }
        }

        val goLivePage = dataChannel?.get(SMBGoLivePageInfo::class.java) as SMBGoLivePageResponse.Data?
        val liveScriptsVersion = goLivePage?.decorationPermissions?.liveScriptsVersion ?: 0
        val context = this.context
        val feSeenVersion: Int = if (context != null) {
            val user = UserService.getInstance().user()
            if (user != null) {
                val currentUserId = user.currentUserId
                val storageKey = "smb_live_scripts_version_$currentUserId"
                try {
                    var stored: Any? = null
                    val storage = ServiceManager.getService(IHybridStorageService::class.java)
                    if (storage != null) {
                        stored = storage.getItem(context, storageKey, null)
                    }
                    when (stored) {
                        is Int -> stored
                        is Number -> stored.toInt()
                        is String -> stored.toIntOrNull() ?: 0
                        else -> 0
                    }
                } catch (e: Throwable) {
                    LiveLogger.error("PreviewServicePlusWidget", "getFeSeenLiveScriptsVersion failed: ${e.message}")
                    0
                }
            } else {
                0
            }
        } else {
            0
        }
        val hasUnseen = liveScriptsVersion > feSeenVersion
        val bubbleShownForVersion = (LivePreferences.contentTemplatesBubbleShownVersion.getValue() as Int?) ?: 0
        val bubbleNotYetShown = liveScriptsVersion > bubbleShownForVersion
        if (liveScriptsVersion > 0 && hasUnseen && bubbleNotYetShown) {
            canShowContentTemplates = true
        }
        LiveLogger.info(
            "PreviewServicePlusWidget",
            "tryShowServicePlusTooltip[P5][eval] contentTemplatesPromotion, hasTried=$hasTriedTooltip" +
                ", currentVersion=$liveScriptsVersion, feSeen=$feSeenVersion" +
                ", bubbleShownForVersion=$bubbleShownForVersion, hasUnseen=$hasUnseen" +
                ", bubbleNotYetShown=$bubbleNotYetShown, canShow=$canShowContentTemplates"
        )
        if (!hasTriedTooltip && canShowContentTemplates) {
            LiveLogger.info("PreviewServicePlusWidget", "tryShowServicePlusTooltip[show] contentTemplatesPromotion")
            hasTriedTooltip = true
            showTooltip(
                GuideType.SMB_CONTENT_TEMPLATES_GO_LIVE_PROMOTION, 2131858563,
                leadingAttr = R.attr.content_templates_tooltip_leading,
                trailingAttr = R.attr.content_templates_tooltip_trailing,
                action = AwS146S0101000_34_I1(this, liveScriptsVersion, 1),
                dismissAction = AFwS159S0000000_34_I1.`get$arr$`(34)
            )
        }
    }

    fun updateALogParams() {
        val params = aLogParams
        val previousPage = getPreviousPage()
        params.showEntrance = if (previousPage == "service_plus_fyp_card") previousPage else "live_take_page"
        aLogParams.hasQualification = if (LiveExtensions.isTrue(qualificationData != null)) 1 else 0
        aLogParams.qualified = if (LiveExtensions.isTrue(qualificationData?.qualification)) 1 else 0
        aLogParams.optInStatus = optInStatus
        aLogParams.revokeReason = revokeReason
        aLogParams.pendingRevoke = if (LiveExtensions.isTrue(isPendingRevoke)) 1 else 0
        aLogParams.deactivated = if (LiveExtensions.isTrue(isSmbDeactivated)) 1 else 0
        aLogParams.iconStatus = if (revokeReason != 10 && !isSmbDeactivated) {
            if (isPendingRevoke) "warning" else "available"
        } else {
            "disabled"
        }
        aLogParams.revocationRestored = if (LiveExtensions.isTrue(revocationRestored)) 1 else 0
    }

    final override fun refreshVisibility() {
        super.refreshVisibility()
        if (smbDisplay == true) {
            show()
        }
        if (LiveExtensions.isVisible(view) && smbDisplay == true) {
            PreviewToolHelper.markToolVisible(dataChannel, "service_plus")
        }
    }

    final override fun isDefaultVisible(): Boolean {
        return false
    }

    final override fun onLoad() {
        val repository = ServiceManager.getService(IPcsService::class.java).getServicePlusRepository()
        val cachedEntry = repository.getCachedEntry()
        if (cachedEntry == null) {
            val secUid = UserService.getInstance().user()?.getCurrentUser()?.secUid ?: ""
            repository.getDataSource().fetch(secUid, lifecycleScope)
        }
        val extraMap: Map<String, String>? = if (LivePcsGoLivePreviewOpt.INSTANCE.isEnabled()) {
            BottomContainerProvider.getComponent(20)?.extra?.toMap()
        } else {
            null
        }
        val loadedFromComponent: Boolean
        if (extraMap != null && !extraMap.isEmpty()) {
            inBlockIndustryCoolingDown = extraMap["in_block_industry_cooling_down_period"]?.toIntOrNull() == 1
            revokeReason = extraMap["revoke_reason"]?.toIntOrNull() ?: 0
            optInSource = extraMap["smb_opt_in_source"]?.toIntOrNull() ?: 0
            optInStatus = extraMap["smb_opt_in_status"]?.toIntOrNull() ?: 0
            revocationRestored = extraMap["revocation_restored"]?.toIntOrNull()?.let { it == 1 }
            hasPendingThirdPartyLink = extraMap["has_pending_third_party_link"]?.toIntOrNull()?.let { it == 1 }
            smbDisplay = true
            ServicePlusStatusCache.getInstance().optInStatus = optInStatus
            preloadTriggered = false
            val pendingRevoke = extraMap["is_pending_revoke"]?.toIntOrNull() == 1
            val deactivated = extraMap["is_smb_deactivated"]?.toIntOrNull() == 1
            isPendingRevoke = pendingRevoke
            isSmbDeactivated = deactivated
            deactivationInfoDelegate.setPendingRevoke(pendingRevoke)
            deactivationInfoDelegate.setDeactivated(deactivated)
            deactivationInfoDelegate.setRevokeReason(revokeReason)
            val warningJson = extraMap["smb_verification_warning_info"]
            val warningDelegate = verificationWarningDelegate
            warningDelegate.warningInfo = if (warningJson != null) {
                try {
                    Gson().fromJson(warningJson, VerificationWarningInfo::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            aLogParams.entranceShown = 1
            ServiceManager.getService(IPcsService::class.java).getServicePlusRepository().getDataSource()
                .getStatusObserver()?.onOptInStatusChanged(optInStatus)
            initServicePlus()
            loadedFromComponent = true
        } else {
            loadedFromComponent = false
        }
        super.onLoad()
        refreshIconView()
        if (!loadedFromComponent) {
            if (disableQualificationFallback) {
                preloadTriggered = false
                aLogParams.entranceShown = 0
                hide()
                val loader: SubInfoLoader? = subInfoPreloadTask
                if (loader != null) {
                    loader.observe(SubInfoCallback(this))
                } else {
                    dataChannel.observe(this, SubInfoResponseChannel::class.java, AwS568S0100000_34_I1(this, 285))
                }
            } else {
                preloadTriggered = false
                aLogParams.entranceShown = 0
                hide()
                pendingSubInfoFallback = true
                getPreloader().requestQualification()
            }
        }
        titleUnderstandingDelegate = ServicePlusTitleUnderstandingDelegate(dataChannel)
        dataChannel.observe(this, SMBGoLivePageInfo::class.java, AwS568S0100000_34_I1(this, 31))
        DataChannelGlobal.INSTANCE.observeWithOwner(
            this, this, SMBOneStopShopEnableDMEvent::class.java, AwS568S0100000_34_I1(this, 32)
        )
        dataChannel?.observe(this, RoomCreateInfoChannel::class.java, AwS551S0100000_17_I1(this, 450))
        LiveEventBus.getInstance().register(this, SmbEvent::class.java).observe(ServicePlusEventObserver(this, 44))
        ServiceManager.getService(IPcsService::class.java).getSmbCommonParamsProvider().initialize()
        JsEventBus.register("smb_optin_process_ended", this)
        JsEventBus.register("pcs_fe_go_live", this)
        val componentHolder = dataChannel.get(ComponentHolderChannel::class.java) as ComponentHolder?
        val optInState = componentHolder?.getComponent(OptInState::class.java) as OptInState?
        if (optInState != null) {
            if (optInState.optInStatus == 1) {
                optInStatus = 1
                ServicePlusStatusCache.getInstance().optInStatus = optInStatus
            }
            AwS537S0100000_34_I1(this, 925)
            AwS537S0100000_34_I1(this, 926)
            if (1 == optInState.schemeAction) {
                val schemeOptInStatus = optInState.optInStatus
                if (schemeOptInStatus != -1 && !optInState.hasHandled && schemeOptInStatus != 1 &&
                    optInState.schemeSource == 2
                ) {
                    optInState.openOptIn()
                    optInState.hasHandled = true
                }
            }
        }
        val context = this.context
        if (context != null && optInState != null && !optInState.hasHandled && optInState.pendingSchemeUrl.length != 0) {
            val router = ServiceManager.getService(IPcsService::class.java).getSchemeRouter()
            val url = optInState.pendingSchemeUrl
            val params = HashMap<String, String>()
            params["show_entrance"] = optInState.showEntrance
            router.open(context, url, params)
            optInState.hasHandled = true
            optInState.pendingSchemeUrl = ""
        }
        if (loadedFromComponent) {
            getPreloader().refreshQualification()
        }
    }

    final override fun provideIconRes(): Int? {
        return iconRes
    }

    final override fun provideBadgeRes(): Int? {
        return if (PreviewToolHelper.isIconBadgeEnabled()) badgeRes else 0
    }

    final override fun isBadgeHighlighted(): Boolean {
        return badgeRes != R.raw.icon_bubble_arrow
    }

    final override fun provideTitleRes(): Int {
        return titleRes
    }

    final override fun onJsEvent(event: JsEvent) {
        val name = event.name
        if (name == "smb_optin_process_ended") {
            val params = event.params
            if (params?.getString("status") == "success") {
                val componentHolder = dataChannel.get(ComponentHolderChannel::class.java) as ComponentHolder?
                val optInState = componentHolder?.getComponent(OptInState::class.java) as OptInState?
                if (optInState != null && optInState.schemeAction == 1) {
                    pendingResumeAction = AwS537S0100000_34_I1(this, 928)
                }
                getStatusHolder()?.updateOptInStatus(1)
                ServiceManager.getService(IPcsService::class.java).getServicePlusRepository().getDataSource()
                    .getStatusObserver()?.onOptInStatusChanged(1)
                getPreloader()
                val cachedEntry = ServiceManager.getService(IPcsService::class.java).getServicePlusRepository()
                    .getCachedEntry()
                if (cachedEntry != null) {
                    cachedEntry.clear()
                    cachedEntry.refresh()
                }
            }
        } else if (name == "pcs_fe_go_live") {
            val params = event.params
            val showEntrance = params?.getString("show_entrance")
            dataChannel.put(ShowEntranceChannel::class.java, showEntrance)
        }
    }

    fun getPreloader(): ServicePlusPreloader {
        return preloaderLazy.value as ServicePlusPreloader
    }

    fun getSchemeExtra(): String {
        val channel = dataChannel
        if (channel != null) {
            val componentHolder = channel.get(ComponentHolderChannel::class.java) as ComponentHolder?
            val optInState = componentHolder?.getComponent(OptInState::class.java) as OptInState?
            if (optInState != null) {
                val extra: String? = optInState.schemeExtra
                if (extra != null) {
                    return extra
                }
            }
        }
        return ""
    }

    fun getPreviousPage(): String {
        if (lazyInitMode < 0) {
            return previousPageLazy!!.value as String
        }
        var page = previousPageCache
        if (page == null) {
            val componentHolder = dataChannel.get(ComponentHolderChannel::class.java) as ComponentHolder?
            val optInState = componentHolder?.getComponent(OptInState::class.java) as OptInState?
            page = optInState?.showEntrance ?: ""
            previousPageCache = page
        }
        return page
    }

    override fun onClick(view: View) {
        val redDot = if (hasRedDot()) 1 else 0
        clearRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_SERVICE_PLUS_VERIFICATION)
        val sinceUpgrade = System.currentTimeMillis() - upgradeBubbleShownTime
        // Bubbles shown within this window count as the reason for the click
        val interval = 7000L
        val upgradeBubble = if (sinceUpgrade < interval) 1 else 0
        val titleUnderstandingBubble = if (System.currentTimeMillis() - 0L < interval) 1 else 0
        val activateBubble = if (System.currentTimeMillis() - activateServiceBubbleShownTime < interval) 1 else 0
        val updateBubble = if (System.currentTimeMillis() - updateServiceBubbleShownTime < interval) 1 else 0
        val revokeBubble = if (System.currentTimeMillis() - revokeBubbleShownTime < interval) 1 else 0
        val thirdPartyBubble = if (System.currentTimeMillis() - thirdPartyBubbleShownTime < interval) 1 else 0
        val industryBubble = if (System.currentTimeMillis() - industryBadgeTipsShownTime < interval) 1 else 0
        val contentTemplateBubble: Int
        if (System.currentTimeMillis() - contentTemplateBubbleShownTime < interval) {
            contentTemplateBubble = 1
        } else {
            contentTemplateBubble = 0
        }
        reportEntrance(
            "click", upgradeBubble, titleUnderstandingBubble, activateBubble, updateBubble, revokeBubble,
            thirdPartyBubble, industryBubble, contentTemplateBubble, redDot
        )
        val locateTo = if (contentTemplateBubble == 1) "live_tool_script" else ""
        var showEntrance = getShowEntrance()
        val bubbleShowing = isBubbleShowing
        val hasRedDot = redDot == 1
        if (showEntrance == "live_take_page") {
            if (hasRedDot) {
                if (bubbleShowing) {
                    showEntrance = "live_take_page_bubble_reddot"
                } else {
                    showEntrance = "live_take_page_red_dot"
                }
            } else if (bubbleShowing) {
                showEntrance = "live_take_page_bubble"
            }
        }
        openServicePlusPage(showEntrance = showEntrance, locateTo = locateTo)
        isBubbleShowing = false
        needRefreshOnResume = true
        val activity = ActivityUnwrapper.getActivity(context)
        if (activity is HostFragmentActivity) {
            activity.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        LiveLogger.info("PreviewServicePlusWidget", "onDestroy")
        dataChannel?.put(ShowEntranceChannel::class.java, "")
        val delegate = titleUnderstandingDelegate
        if (delegate != null && delegate.modelLoaded) {
            LiveLogger.info("ServicePlusTitleUnderstandingDelegate", "unload Model")
            ServiceManager.getService(IHostPCS::class.java)
                .unloadModel(LivePCSAnchorTitleAnaliseWithAISetting.INSTANCE.getAndroidScene())
        }
        val handle = preloadHandle
        if (handle != null) {
            ServiceManager.getService(IPcsService::class.java).getServicePlusLoader().getResourceRegistry()
            PcsResourceRegistry.unregister(handle)
        }
        val activity = ActivityUnwrapper.getActivity(context)
        if (activity is HostFragmentActivity) {
            activity.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
        updateALogParams()
        val params = aLogParams
        if (PcsServicePlusALogEnableSetting.INSTANCE.getValue()) {
            LiveLogger.info("PCS", "PreviewServicePlusWidget entrance hide ${ServicePlusALogger.format(params)}")
        }
    }

    final override fun onDetachWidget() {
        super.onDetachWidget()
        LiveLogger.info("PreviewServicePlusWidget", "onDetachWidget")
        JsEventBus.unregister("smb_optin_process_ended", this)
        JsEventBus.unregister("pcs_fe_go_live", this)
        DataChannelGlobal.INSTANCE.removeObserver(this)
    }

    final override fun onResume() {
        super.onResume()
        if (needRefreshOnResume) {
            needRefreshOnResume = false
            getPreloader().refreshQualification()
        }
        val action = pendingResumeAction
        if (action != null) {
            action.invoke()
            pendingResumeAction = null
        }
    }

    final override fun onShow() {
        handleEntranceShown()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    fun getShowEntrance(): String {
        if (lazyInitMode < 0) {
            return showEntranceLazy!!.value as String
        }
        var entrance = showEntranceCache
        if (entrance == null) {
            val componentHolder = dataChannel.get(ComponentHolderChannel::class.java) as ComponentHolder?
            val optInState = componentHolder?.getComponent(OptInState::class.java) as OptInState?
            entrance = "live_take_page"
            if (optInState != null) {
                val schemeEntrance: String? = optInState.showEntrance
                if (schemeEntrance != null && schemeEntrance.length != 0) {
                    entrance = schemeEntrance
                }
            }
            showEntranceCache = entrance
        }
        return entrance
    }

    fun getStatusHolder(): ServicePlusStatusHolder? {
        if (lazyInitMode < 0) {
            return statusHolderLazy!!.value as ServicePlusStatusHolder?
        }
        var holder = statusHolderCache
        if (holder == null) {
            holder = ServiceManager.getService(IPcsService::class.java).getServicePlusLoader().getStatusHolder()
            statusHolderCache = holder
        }
        return holder
    }

    fun handleEntranceShown() {
        val widgetView = view
        if (widgetView != null && widgetView.visibility == 0) {
            if (preloadTriggered == false) {
                showTime = System.currentTimeMillis()
                val priority = TaskPriority.LOW
                val preloadTask = AwS520S0100000_17_I1(this, 421)
                val option = RequestOption.create(
                    TaskType.BACKGROUND, TaskScene.DEFAULT, 0, "service_plus_preload", priority, true
                )
                DispatchExecutors.getInstance().execute(option, "service_plus_preload", FunctionRunnable(preloadTask, 223))
                preloadTriggered = true
            }
            if (!hasReportedShow && (qualificationData != null || disableQualificationFallback || forceShowEntrance)) {
                reportEntrance("show", 0, 0, 0, 0, 0, 0, 0, 0, 0)
                updateALogParams()
                val params = aLogParams
                if (PcsServicePlusALogEnableSetting.INSTANCE.getValue()) {
                    LiveLogger.info("PCS", "PreviewServicePlusWidget entrance show ${ServicePlusALogger.format(params)}")
                }
                val warningDelegate = verificationWarningDelegate
                val info = warningDelegate.warningInfo
                if (info != null && info.hasWarning) {
                    val previousPage = getPreviousPage()
                    val event = EventLogger.create("livesdk_service_plus_verification_warning_show")
                    event.put(UserService.getInstance().user()?.getLiveUser()?.id, "anchor_id")
                    event.put(
                        if (previousPage == "service_plus_fyp_card") previousPage else "live_take_page",
                        "show_entrance"
                    )
                    event.put(warningDelegate.getPermissionStatus(), "permission_status")
                    event.send()
                }
                hasReportedShow = true
            }
            if (shouldShowVerifyRedDot && !hasRedDot()) {
                val redDotType = RedDotType.LIVE_BROADCAST_PREVIEW_SERVICE_PLUS_VERIFICATION
                bindRedDot(
                    view?.findViewById<View>(2131402566), this, this, redDotType,
                    AwS568S0100000_34_I1(this, 286)
                )
            }
            tryShowServicePlusTooltip()
        }
    }

    fun handleSmbQualification(data: SMBOptInQualificationResponse.ResponseData) {
        LiveLogger.info("PCS", "handleSmbQualification $data")
        optInStatus = data.servicePlusOptInStatus
        ServicePlusStatusCache.getInstance().optInStatus = optInStatus
        val preloader = getPreloader()
        val status = optInStatus
        if (status == 5) {
            val showcase = preloader.showcaseProvider.invoke()
            if (showcase != null) {
                preloader.preloadShowcase(showcase)
            }
            if (!preloader.webpEnabled.invoke()) {
                preloader.logger.invoke("triggerOnboardingShowcaseGeckoPreload skipped (webp disabled)")
            } else {
                preloader.logger.invoke(
                    "triggerOnboardingShowcaseGeckoPreload channel=tiktok_live_pcs_onboarding_1_webp"
                )
                val resource = preloader.hostResourceProvider.invoke()
                resource?.preloadChannel("tiktok_live_pcs_onboarding_1_webp")
            }
        }
        if (status != 1 && status != 5) {
            if (!preloader.webpEnabled.invoke()) {
                preloader.logger.invoke("triggerOnboardingFrontGeckoPreload skipped (webp disabled)")
            } else {
                preloader.logger.invoke(
                    "triggerOnboardingFrontGeckoPreload channel=tiktok_live_pcs_onboarding_front_b_webp"
                )
                val resource = preloader.hostResourceProvider.invoke()
                resource?.preloadChannel("tiktok_live_pcs_onboarding_front_b_webp")
            }
        }
        revokeReason = data.revokeInfo?.revokeReason ?: 0
        inBlockIndustryCoolingDown = data.inBlockIndustryCoolingDown
        updateBadgeLevel()
        val pendingRevoke = data.smbPendingRevokeInfo?.isPendingRevoke ?: false
        isPendingRevoke = pendingRevoke
        isSmbDeactivated = data.smbDeactivationInfo?.isSmbDeactivated ?: false
        deactivationInfoDelegate.setPendingRevoke(pendingRevoke)
        deactivationInfoDelegate.setDeactivated(isSmbDeactivated)
        deactivationInfoDelegate.setRevokeReason(revokeReason)
        deactivationInfoDelegate.evaluate(dataChannel, revokeStatusCallback)
        verificationWarningDelegate.update(dataChannel, data.verificationWarningInfo, verificationWarningCallback)
        getStatusHolder()?.updateOptInStatus(data.servicePlusOptInStatus)
        if (data.canUseAiDmGeneration) {
            val aigcPref = ServicePlusPreferences.hasShownAigcChatBuilderTooltip
            if (aigcPref.getValue() != true) {
                aigcPref.setValue(true)
                showGuideTooltip(GuideType.GOLIVE_GUIDE_SERVICE_PLUS_AIGC_CHAT_BUILDER, 2131853399)
            }
        }
        val statusObserver = ServiceManager.getService(IPcsService::class.java).getServicePlusRepository()
            .getDataSource().getStatusObserver()
        if (statusObserver != null) {
            val inferredIndustryType = data.inferredIndustryType
            statusObserver.onQualificationUpdated(
                ServicePlusQualification(
                    data.servicePlusOptInStatus,
                    data.qualification,
                    data.activeSkuCount,
                    data.verificationInfo?.kybInfo?.status,
                    data.verificationInfo?.kycInfo?.status,
                    data.inBlockIndustryCoolingDown,
                    data.revokeInfo?.revokeReason ?: 0,
                    if (inferredIndustryType.toInt() != 0) inferredIndustryType.toString() else null,
                    data.selectedIndustryExtra?.industryType
                )
            )
        }
        if (pendingSubInfoFallback) {
            pendingSubInfoFallback = false
            applySubInfo(
                true,
                data.servicePlusOptInStatus,
                null,
                data.revokeInfo?.revokeReason,
                data.smbDeactivationInfo?.isSmbDeactivated,
                data.verificationWarningInfo
            )
        }
        qualificationData = data
        updateALogParams()
        ServicePlusALogger.logRequest("request_success", aLogParams, "hasData=1")
        if (!hasReportedShow) {
            handleEntranceShown()
        }
    }

    fun initServicePlus() {
        if (hasInitialized) {
            return
        }
        if (smbDisplay == true) {
            show()
        }
        tryShowServicePlusTooltip()
        val componentHolder = dataChannel.get(ComponentHolderChannel::class.java) as ComponentHolder?
        val optInState = componentHolder?.getComponent(OptInState::class.java) as OptInState?
        optInState?.checkScheme(optInStatus == 1, 2, AwS537S0100000_34_I1(this, 929))
        val params = LinkedHashMap<String, String>()
        params["user_id"] = UserService.getInstance().user()?.currentUserId?.toString() ?: ""
        params["sec_user_id"] = UserService.getInstance().user()?.getCurrentUser()?.secUid ?: ""
        val request = ServiceManager.getService(IPcsService::class.java).getServicePlusLoader()
            .createPreloadRequest(params, params, params, context)
        preloadHandle = request
        if (request != null) {
            ServiceManager.getService(IPcsService::class.java).getServicePlusLoader().getResourceRegistry()
            PcsResourceRegistry.register(request)
        }
        hasInitialized = true
    }

    fun reportEntrance(
        actionType: String,
        upgradeBubble: Int,
        titleUnderstandingBubble: Int,
        activateServiceBubble: Int,
        updateServiceBubble: Int,
        revokeBubble: Int,
        thirdPartyBubble: Int,
        industryVerifyBubble: Int,
        contentTemplateBubble: Int,
        redDot: Int,
    ) {
        val pcsService = ServiceManager.getService(IPcsService::class.java)
        val paramsProvider = pcsService?.getSmbCommonParamsProvider()
        val commonParams: Map<String, String>? = if (paramsProvider != null) {
            paramsProvider.prepare()
            SmbParamsParser.parse(getSchemeExtra())
        } else {
            null
        }
        val revokeStatus: String = if (revocationRestored == true) {
            "restorable"
        } else {
            val reason = revokeReason
            if (reason != 10 && !isSmbDeactivated && reason == 0) "normal" else "revoked"
        }
        val hasRestoreBubble = revokeStatus == "restorable" && revocationRestored == true &&
            ServicePlusPreferences.hasShownRevocationRestoredTooltip.getValue() != true
        val bubbleShowing = isBubbleShowing
        val previousPage = getPreviousPage()
        var showEntrance = if (previousPage == "service_plus_fyp_card") previousPage else "live_take_page"
        if (actionType == "click") {
            val hasRedDot = redDot == 1
            if (showEntrance == "live_take_page") {
                if (hasRedDot) {
                    if (bubbleShowing) {
                        showEntrance = "live_take_page_bubble_reddot"
                    } else {
                        showEntrance = "live_take_page_red_dot"
                    }
                } else if (bubbleShowing) {
                    showEntrance = "live_take_page_bubble"
                }
            }
        }
        val event = EventLogger.create("livesdk_service_plus_entrance")
        event.withDataChannel(dataChannel)
        event.put(UserService.getInstance().user()?.getLiveUser()?.id, "anchor_id")
        var liveActionType = ""
        event.put("", "room_id")
        event.put(if (optInStatus == 1) 1 else 0, "is_opt_in")
        event.put(showEntrance, "show_entrance")
        event.put(upgradeBubble, "has_upgrade_bubble")
        event.put(titleUnderstandingBubble, "has_title_understanding_bubble")
        event.put(thirdPartyBubble, "has_third_party_service_bubble")
        event.put(contentTemplateBubble, "has_content_template_bubble")
        event.put(
            Math.max(activateServiceBubble, Math.max(updateServiceBubble, revokeBubble)),
            "has_service_bio_activation_bubble"
        )
        event.put(
            if (revokeBubble > 0) {
                "revoke"
            } else if (updateServiceBubble > 0) {
                "update_service"
            } else if (activateServiceBubble > 0) {
                "activate_service"
            } else {
                ""
            },
            "service_bio_activation_bubble_type"
        )
        var moreClicked = "0"
        event.put("0", "has_upgrade_red_dot")
        event.put(aLogParams.iconStatus, "icon_status")
        event.put(if (LiveExtensions.isTrue(showKybUnlockBubble)) 1 else 0, "is_kyb_tools_bubble")
        event.put((if (hasVerifyRedDot) 1 else 0).toString(), "has_verify_red_dot")
        if (hasVerifyRedDot) {
            event.put(verifyNoticeType, "verify_notice_type")
        }
        if (actionType == "click") {
            val currentTimeMillis = System.currentTimeMillis()
            val channel = dataChannel
            if (channel != null) {
                val moreClickTime = channel.get(MoreClickTimeChannel::class.java) as Long?
                if (moreClickTime != null && moreClickTime != 0L) {
                    moreClicked = "1"
                }
            }
            event.put(moreClicked, "is_more_clicked")
            event.put(currentTimeMillis - showTime, "click_duration")
            val enterInfo = dataChannel.get(PreviewEnterInfoChannel::class.java) as PreviewEnterInfo?
            if (enterInfo != null) {
                event.put(currentTimeMillis - enterInfo.enterTime, "click_time")
            }
        }
        if (actionType == "show") {
            val enterInfo = dataChannel.get(PreviewEnterInfoChannel::class.java) as PreviewEnterInfo?
            if (enterInfo != null) {
                event.put(showTime - enterInfo.enterTime, "show_latency")
            }
        }
        val warningInfo = verificationWarningDelegate.warningInfo
        event.put((if (warningInfo != null && warningInfo.hasWarning) 1 else 0).toString(), "has_verify_warning")
        event.put(verificationWarningDelegate.getPermissionStatus(), "permission_status")
        event.put(industryVerifyBubble, "is_industry_verify_bubble")
        event.put(revokeStatus, "revoke_status")
        if (revokeStatus == "restorable") {
            event.put((if (LiveExtensions.isTrue(hasRestoreBubble)) 1 else 0).toString(), "has_restore_bubble")
        }
        event.put(getPreviousPage(), "previous_page")
        event.put("anchor", "user_type")
        event.put(actionType, "action_type")
        val liveActionInfo = DataChannelGlobal.INSTANCE.get(LiveActionChannel::class.java) as LiveActionInfo?
        if (liveActionInfo != null) {
            val liveAction = liveActionInfo.liveAction
            if (liveAction != null) {
                val action: String? = liveAction.actionType
                if (action != null) {
                    liveActionType = action
                }
            }
        }
        event.put(liveActionType, "live_action_type")
        event.putAll(commonParams)
        val data = qualificationData
        if (data != null) {
            event.put(
                (if (LiveExtensions.isTrue(SmbQualificationUtils.isSmbUser(data))) 1 else 0).toString(),
                "smb_tag"
            )
            val regionData = qualificationData
            event.put(
                (if (regionData != null) {
                    if (LiveExtensions.isTrue(SmbQualificationUtils.isRegionSupportKyb(regionData))) 1 else 0
                } else {
                    null
                }).toString(),
                "region_support_kyb"
            )
            val industryData = qualificationData
            event.put(
                if (industryData != null) SmbQualificationUtils.getIndustryTag(industryData) else null,
                "industry_tag"
            )
            val verificationData = qualificationData
            event.put(
                (if (verificationData != null) {
                    if (LiveExtensions.isTrue(SmbQualificationUtils.hasExistingVerification(verificationData))) 1 else 0
                } else {
                    null
                }).toString(),
                "existing_verification"
            )
        }
        event.send()
    }

    fun openBlockIndustryPage(showEntrance: String) {
        val anchorId = UserService.getInstance().user()?.getLiveUser()?.id
        val userId = anchorId.toString()
        val setting = SubscribeUpsellLynxUrlSetting.INSTANCE
        val schemeExtra = getSchemeExtra()
        val smbIndustryBlockPage = setting.getSmbIndustryBlockPage(
            showEntrance, userId, userId, true, true, revocationRestored, schemeExtra, "serviceplus"
        )
        val context = this.context
        if (context != null) {
            ServiceManager.getService(IActionHandlerService::class.java).handle(context, smbIndustryBlockPage)
        }
    }

    fun openManagementPage(showEntrance: String, locateTo: String) {
        val user = UserService.getInstance().user()?.getLiveUser()
        val userId = user?.id.toString()
        val setting = SubscribeUpsellLynxUrlSetting.INSTANCE
        val secUid = user?.secUid ?: ""
        val smbManagementPage = setting.getSmbManagementPage(
            showEntrance, userId, secUid, userId, hasVerifyRedDot, getSchemeExtra(), locateTo, false
        )
        val context = this.context
        if (context != null) {
            ServiceManager.getService(IActionHandlerService::class.java).handle(context, smbManagementPage)
        }
    }

    fun openOptInPage(showEntrance: String) {
        val params = PcsServicePlusOptinPageParams(
            UserService.getInstance().user().currentUserId.toString(),
            UserService.getInstance().user().getLiveUser().secUid ?: "",
            showEntrance,
            ((dataChannel.get(ComponentHolderChannel::class.java) as ComponentHolder?)
                ?.getComponent(OptInState::class.java) as OptInState?)?.enterTime ?: 0L,
            getSchemeExtra(),
            HashMap<String, String>()
        )
        ServiceManager.getService(IPcsService::class.java).getOptInPageRouter().openOptInPage(context, params)
    }

    fun applySubInfo(
        display: Boolean?,
        status: Int?,
        source: Int?,
        reason: Int?,
        deactivated: Boolean?,
        warningInfo: VerificationWarningInfo?,
    ) {
        val component = BottomContainerProvider.getComponent(20)
        var restored: Boolean? = null
        val extraMap: Map<String, String>? = component?.extra?.toMap()
        smbDisplay = display ?: false
        optInStatus = status ?: 0
        optInSource = source ?: 0
        revokeReason = reason ?: 0
        if (extraMap != null) {
            val restoredValue = extraMap["revocation_restored"]
            if (restoredValue != null) {
                val parsed = restoredValue.toIntOrNull()
                if (parsed != null) {
                    restored = parsed == 1
                }
            }
        }
        revocationRestored = restored
        ServicePlusStatusCache.getInstance().optInStatus = optInStatus
        val isDeactivated = deactivated == true
        isSmbDeactivated = isDeactivated
        deactivationInfoDelegate.setDeactivated(isDeactivated)
        deactivationInfoDelegate.setRevokeReason(revokeReason)
        verificationWarningDelegate.warningInfo = warningInfo
        ServiceManager.getService(IPcsService::class.java).getServicePlusRepository().getDataSource()
            .getStatusObserver()?.onOptInStatusChanged(optInStatus)
        if (smbDisplay == true) {
            initServicePlus()
            return
        }
        hide()
    }

    fun applySubInfoResponse(response: GetSubInfoResponse?) {
        applySubInfo(
            response?.smbDisplay,
            response?.smbOptInStatus,
            response?.smbOptInSource,
            response?.upsellInfo?.revokeInfo?.revokeReason,
            response?.smbDeactivationInfo?.isSmbDeactivated,
            response?.smbVerificationWarningInfo
        )
    }
}
