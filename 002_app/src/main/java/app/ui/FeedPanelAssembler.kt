package app.ui

import android.text.TextUtils
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

class FeedPanelAssembler(
    val feedComponent: BasePanelUIComponent,
) : Function1<Assembler, Unit> {

    override fun invoke(receiver: Assembler) {
        if (DebugFlags.isEnabled()) {
            receiver.registerLazyAssem(feedComponent, AFwS196S0000000_26_I1.`get$arr$`(0x58))
        }

        // Feed detail intercept
        var feedParam1 = feedComponent.getPanelContext().feedParam
        if (feedParam1 != null) {
            var naviParams = feedParam1.getNavArgModel()
            if (naviParams != null && naviParams.getFeedDetailInterceptTime() != null) {
                receiver.registerAssem(feedComponent, AFwS192S0000000_24_I1.`get$arr$`(0x32))
            }
        }

        // JSB video detail
        var feedParam2 = feedComponent.getPanelContext().feedParam
        if (feedParam2 != null) {
            var naviParams = feedParam2.getNavArgModel()
            if (naviParams != null && naviParams.getJsbVideoDetailKey() != null) {
                receiver.registerAssem(feedComponent, AFwS192S0000000_24_I1.`get$arr$`(0x33))
            }
        }

        receiver.registerAssem(feedComponent, AFwS196S0000000_26_I1.`get$arr$`(0x59))

        var sceneName = PanelContextUtils.sceneOf(feedComponent.getPanelContext())
        val searchSvc = SearchServiceProxy.instance

        var showAutoScroll = searchSvc.isSearchReady() &&
            AutoScrollAbilityRegistry.canAutoScroll(sceneName)

        if ((showAutoScroll || AutoScrollAbilityRegistry.hasAutoScrollTab(sceneName)) &&
            RouteNavigator.canNavigate(ComponentFragmentUtils.fragmentOf(feedComponent))
        ) {
            receiver.registerLazyAssem(feedComponent, AFwS192S0000000_24_I1.`get$arr$`(0x34))
        }

        if (searchSvc.getSearchGate()
                .isEnabledFor(feedComponent.getPanelContext().feedParam) &&
            AutoScrollAbilityRegistry.canAutoScroll(
                PanelContextUtils.sceneOf(feedComponent.getPanelContext())
            ) &&
            RouteNavigator.canNavigate(ComponentFragmentUtils.fragmentOf(feedComponent))
        ) {
            receiver.registerLazyAssem(feedComponent, AFwS215S0000000_37_I1.`get$arr$`(0x7f))
        }

        var chatMgr = ChatManagerHolder.instance
        if (chatMgr.getChatGate()
                .isEnabledFor(feedComponent.getPanelContext().feedParam) &&
            chatMgr.isChatEnabled(
                PanelContextUtils.sceneOf(feedComponent.getPanelContext())
            ) &&
            RouteNavigator.canNavigate(ComponentFragmentUtils.fragmentOf(feedComponent))
        ) {
            receiver.registerLazyAssem(feedComponent, AFwS215S0000000_37_I1.`get$arr$`(0x80))
        }

        if (RotationFlag.enabled && PortraitFlag.enabled &&
            RouteNavigator.canNavigate(ComponentFragmentUtils.fragmentOf(feedComponent))
        ) {
            val deviceComp = DeviceConfig.instance.feature()
            if (deviceComp != null) {
                receiver.registerLazyAssem(feedComponent, AwS549S0100000_15_I1(deviceComp, 0xa4))
            }
        }

        // Creator AI guide
        val panelContext = feedComponent.getPanelContext()
        val feedParam = panelContext?.feedParam
        if ((feedParam != null && feedParam.getShouldShowCreatorAiGuide() ||
                DeviceConfig.instance.isCreatorAiEnabled(
                    PanelContextUtils.sceneOf(feedComponent.getPanelContext())
                )) &&
            RouteNavigator.canNavigate(ComponentFragmentUtils.fragmentOf(feedComponent))
        ) {
            receiver.registerLazyAssem(feedComponent, AFwS209S0000000_34_I1.`get$arr$`(0x1a))
        }

        val chatOn = chatMgr.isChatEnabled(
            PanelContextUtils.sceneOf(feedComponent.getPanelContext())
        )
        if (chatOn) {
            receiver.registerAssem(feedComponent, AFwS215S0000000_37_I1.`get$arr$`(0x7b))
        }

        // Add-yours gate
        if (AddYoursGate.isEnabled()) {
            var fp = feedComponent.getPanelContext().feedParam
            if (fp != null && fp.getShowAddYoursButton() == 1) {
                receiver.registerAssem(feedComponent, AFwS196S0000000_26_I1.`get$arr$`(0x56))
            }
        }

        val searchTabAssems = searchSvc.getSearchTabAssems()
        if (searchTabAssems != null &&
            AutoScrollAbilityRegistry.canAutoScroll(
                PanelContextUtils.sceneOf(feedComponent.getPanelContext())
            )
        ) {
            receiver.registerAssem(feedComponent, AwS556S0100000_22_I1(searchTabAssems, 0xcb))
        }

        if (StringEquality.matches(
                PanelContextUtils.sceneOf(feedComponent.getPanelContext()), ""
            )
        ) {
            val svc1 = pluggableSpi(ISearchService::class.java)
            if (svc1 != null) {
                val searchCardAssems = svc1.getSearchCardAssems()
                if (searchCardAssems != null) {
                    receiver.registerAssem(feedComponent, AwS556S0100000_22_I1(searchCardAssems, 0xcc))
                }
            }
            receiver.registerAssem(feedComponent, AFwS192S0000000_24_I1.`get$arr$`(0x30))
        }

        if (ExperimentManager.instance.getFeedExperiments()
                .isFragmentSupported(ComponentFragmentUtils.fragmentOf(feedComponent))
        ) {
            receiver.registerAssem(feedComponent, AFwS192S0000000_24_I1.`get$arr$`(0x31))
        }

        // Chat scene
        if (sceneName == "chat") {
            receiver.registerAssem(feedComponent, AFwS196S0000000_26_I1.`get$arr$`(0x57))
        }

        // Commerce
        var commerceSvc = pluggableSpi(ICommerceService::class.java)
        commerceSvc?.let { svc ->
            val trackSession = svc.getTrackSession()
            if (trackSession != null && (trackSession as CommerceTrackSession).isEnabledFor(sceneName)) {
                receiver.registerAssem(feedComponent, AwS560S0100000_26_I1(trackSession, 0x3b))
            }
        }

        var isMix = PanelContextUtils.isMixFeedScene(feedComponent.getPanelContext())
        if (isMix) {
            receiver.registerAssem(feedComponent, AFwS215S0000000_37_I1.`get$arr$`(0x7c))
            val compUtil = ComplianceServiceProvider.complianceService()
            if (compUtil.isEnabled(false)) {
                receiver.registerAssem(feedComponent, AFwS215S0000000_37_I1.`get$arr$`(0x7d))
                if (RouteNavigator.canNavigate(ComponentFragmentUtils.fragmentOf(feedComponent))) {
                    receiver.registerLazyAssem(feedComponent, AFwS215S0000000_37_I1.`get$arr$`(0x7e))
                }
            }
        }

        // Another user's homepage opened from a profile
        val profileOn = ProfileGate.isOthersHomepageEnabled()
        if (profileOn && TextUtils.equals("others_homepage", sceneName)) {
            var fp2 = feedComponent.getPanelContext().feedParam
            if ("from_profile_other" == (if (fp2 != null) fp2.getFrom() else null)) {
                receiver.registerAssem(feedComponent, AFwS203S0000000_30_I1.`get$arr$`(0x83))
            }
        }
    }
}
