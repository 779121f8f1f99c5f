package app.ui

import android.text.TextUtils
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.detail.component.DetailPanelConfiguration
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.service.IPaidContentFeedSeries
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

class DetailPanelAssembler(
    val detailConfig: DetailPanelConfiguration,
    val detailComponent: BasePanelUIComponent,
) : Function1<Assembler, Unit> {

    override fun invoke(receiver: Assembler) {
        if (DebugFlags.isEnabled()) {
            val debugView =
                detailConfig.getDetailPageComponent(detailComponent.getPanelContext())
                    ?: DetailPageComponent::class
            receiver.registerLazyAssem(detailComponent, AwS559S0100000_25_I1(debugView, 0x4c))
        }

        // Feed detail intercept
        val feedParam1 = detailComponent.getPanelContext().feedParam
        if (feedParam1 != null) {
            val naviParams = feedParam1.getNavArgModel()
            if (naviParams != null && naviParams.getFeedDetailInterceptTime() != null) {
                receiver.registerAssem(detailComponent, AFwS192S0000000_24_I1.`get$arr$`(0x2d))
            }
        }

        // JSB video detail
        val feedParam2 = detailComponent.getPanelContext().feedParam
        if (feedParam2 != null) {
            val naviParams = feedParam2.getNavArgModel()
            if (naviParams != null && naviParams.getJsbVideoDetailKey() != null) {
                receiver.registerAssem(detailComponent, AFwS192S0000000_24_I1.`get$arr$`(0x2e))
            }
        }

        receiver.registerAssem(detailComponent, AFwS196S0000000_26_I1.`get$arr$`(0x4e))

        val sceneName = PanelContextUtils.sceneOf(detailComponent.getPanelContext())
        val searchSvc = SearchServiceProxy.instance

        var showAutoScroll = searchSvc.isSearchReady() &&
            AutoScrollAbilityRegistry.canAutoScroll(sceneName)

        if (showAutoScroll || AutoScrollAbilityRegistry.hasAutoScrollTab(sceneName)) {
            receiver.registerLazyAssem(detailComponent, AFwS192S0000000_24_I1.`get$arr$`(0x2f))
        }

        if (searchSvc.getSearchGate()
                .isEnabledFor(detailComponent.getPanelContext().feedParam) &&
            AutoScrollAbilityRegistry.canAutoScroll(
                PanelContextUtils.sceneOf(detailComponent.getPanelContext())
            )
        ) {
            receiver.registerLazyAssem(detailComponent, AFwS215S0000000_37_I1.`get$arr$`(0x79))
        }

        val chatMgr = ChatManagerHolder.instance
        if (chatMgr.getChatGate()
                .isEnabledFor(detailComponent.getPanelContext().feedParam)
        ) {
            val chatEnabled = chatMgr.isChatEnabled(
                PanelContextUtils.sceneOf(detailComponent.getPanelContext())
            )
            if (chatEnabled) {
                receiver.registerLazyAssem(detailComponent, AFwS215S0000000_37_I1.`get$arr$`(0x7a))
            }
        }

        val primaryEnabled = FeedFlagHolder.isPrimaryEnabled(null, false)

        var showPromotion = primaryEnabled &&
            FeedFlagHolder.isSecondaryEnabled(null, sceneName, false)

        if (showPromotion) {
            receiver.registerAssem(detailComponent, AFwS209S0000000_34_I1.`get$arr$`(0x19))
        }

        if (RotationFlag.enabled && PortraitFlag.enabled) {
            val deviceComp = DeviceConfig.instance.feature()
            if (deviceComp != null) {
                receiver.registerLazyAssem(detailComponent, AwS549S0100000_15_I1(deviceComp, 0xa1))
            }
        }

        // Creator AI guide
        val panelContext = detailComponent.getPanelContext()
        val feedParam = panelContext?.feedParam
        if (feedParam != null && feedParam.getShouldShowCreatorAiGuide() ||
            DeviceConfig.instance.isCreatorAiEnabled(
                PanelContextUtils.sceneOf(detailComponent.getPanelContext())
            )
        ) {
            receiver.registerLazyAssem(detailComponent, AFwS209S0000000_34_I1.`get$arr$`(0x18))
        }

        val chatOn = chatMgr.isChatEnabled(
            PanelContextUtils.sceneOf(detailComponent.getPanelContext())
        )
        if (chatOn) {
            receiver.registerAssem(detailComponent, AFwS215S0000000_37_I1.`get$arr$`(0x75))
        }

        // Add-yours gate
        if (AddYoursGate.isEnabled()) {
            var fp = detailComponent.getPanelContext().feedParam
            if (fp != null && fp.getShowAddYoursButton() == 1) {
                receiver.registerAssem(detailComponent, AFwS196S0000000_26_I1.`get$arr$`(0x4c))
            }
        }

        val searchTabAssems = searchSvc.getSearchTabAssems()
        if (searchTabAssems != null &&
            AutoScrollAbilityRegistry.canAutoScroll(
                PanelContextUtils.sceneOf(detailComponent.getPanelContext())
            )
        ) {
            receiver.registerAssem(detailComponent, AwS556S0100000_22_I1(searchTabAssems, 0xc5))
        }

        if (StringEquality.matches(
                PanelContextUtils.sceneOf(detailComponent.getPanelContext()), ""
            )
        ) {
            val svc1 = pluggableSpi(ISearchService::class.java)
            if (svc1 != null) {
                val searchCardAssems = svc1.getSearchCardAssems()
                if (searchCardAssems != null) {
                    receiver.registerAssem(detailComponent, AwS556S0100000_22_I1(searchCardAssems, 0xc6))
                }
            }
            val expEnabled = SearchExperiment.instance.value as Boolean
            if (expEnabled) {
                val svc2 = pluggableSpi(ISearchService::class.java)
                if (svc2 != null) {
                    val searchTabItems = svc2.getSearchTabItems()
                    if (searchTabItems != null) {
                        receiver.registerAssem(detailComponent, AwS556S0100000_22_I1(searchTabItems, 0xc7))
                    }
                }
            }
            receiver.registerAssem(detailComponent, AFwS192S0000000_24_I1.`get$arr$`(0x2b))
        }

        if (ExperimentManager.instance.getFeedExperiments()
                .isFragmentSupported(ComponentFragmentUtils.fragmentOf(detailComponent))
        ) {
            receiver.registerAssem(detailComponent, AFwS192S0000000_24_I1.`get$arr$`(0x2c))
        }

        // Chat scene
        if (sceneName == "chat") {
            receiver.registerAssem(detailComponent, AFwS196S0000000_26_I1.`get$arr$`(0x4d))
        }

        // Commerce
        val commerceSvc = ServiceManager.get().getService(ICommerceService::class.java)
        val trackSession = commerceSvc.getTrackSession() as CommerceTrackSession
        if (trackSession.isEnabledFor(sceneName)) {
            receiver.registerAssem(detailComponent, AwS560S0100000_26_I1(trackSession, 0x37))
        }

        var isMix = PanelContextUtils.isMixFeedScene(detailComponent.getPanelContext())
        if (isMix) {
            receiver.registerAssem(detailComponent, AFwS215S0000000_37_I1.`get$arr$`(0x76))
            val compUtil = ComplianceServiceProvider.complianceService()
            if (compUtil.isEnabled(false)) {
                receiver.registerAssem(detailComponent, AFwS215S0000000_37_I1.`get$arr$`(0x77))
                receiver.registerLazyAssem(detailComponent, AFwS215S0000000_37_I1.`get$arr$`(0x78))
            }
        }

        if (PoiRouterHolder.router().hasPoi(detailComponent.getPanelContext().feedParam)) {
            val poiAssembler = PoiRouterHolder.router().getPoiSearch(detailComponent.getPanelContext().feedParam)
            if (poiAssembler != null) {
                receiver.registerAssem(detailComponent, AwS556S0100000_22_I1(poiAssembler, 200))
            }
            val poiComp = PoiRouterHolder.router().getPoiComponent()
            if (poiComp != null) {
                receiver.registerLazyAssem(detailComponent, AwS549S0100000_15_I1(poiComp, 0xa0))
            }
        }

        // Another user's homepage opened from a profile
        val profileOn = ProfileGate.isOthersHomepageEnabled()
        if (profileOn && TextUtils.equals("others_homepage", sceneName)) {
            val fp2 = detailComponent.getPanelContext().feedParam
            if ("from_profile_other" == (if (fp2 != null) fp2.getFrom() else null)) {
                receiver.registerAssem(detailComponent, AFwS203S0000000_30_I1.`get$arr$`(0x82))
            }
        }

        // Paid series
        val paidSeries = pluggableSpi(IPaidContentFeedSeries::class.java)
        if (paidSeries != null) {
            val fragment = detailComponent.getPanelContext()?.fragment
            if (paidSeries.isSeriesFragment(fragment)) {
                val seriesSvc = pluggableSpi(IPaidContentFeedSeries::class.java)
                if (seriesSvc != null) {
                    val cardAssem = seriesSvc.getSeriesCardFlow()
                    if (cardAssem != null) {
                        receiver.registerAssem(detailComponent, AwS556S0100000_22_I1(cardAssem, 0xc9))
                    }
                }
            }
        }
    }
}
