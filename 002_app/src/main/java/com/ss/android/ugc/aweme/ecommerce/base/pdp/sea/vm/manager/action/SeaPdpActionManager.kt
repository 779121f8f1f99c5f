package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.action

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AbParamsProvider
import common.AbilityHost
import app.ui.JsonToMapConverter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.SeaPdpCommunicationService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1

class SeaPdpActionManager(
    @JvmField val scope: AbilityHost,
    @JvmField val fragment: SeaPdpFragment,
    @JvmField val lifecycle: Lifecycle,
    service: SeaPdpCommunicationService,
    pdpSeaFragmentScope: PageStateContext
) : ISeaPdpActionManager {

    @JvmField
    val communicationService: ISeaPdpCommunicationService? = service

    init {
        service.registerHandler(scope, "pdpSeaContainerStoreTempState", AwS519S0100000_16_I1(this, 1912))
        service.registerHandler(scope, "pdpSeaContainerStoreResidentState", AwS519S0100000_16_I1(this, 1926))
        service.registerHandler(scope, "pdpSeaContainerRefresh", AFwS137S0000000_16_I1.`get$arr$`(466))
        service.registerHandler(scope, "pdpSeaContainerPreload", AwS519S0100000_16_I1(this, 1913))
        service.registerHandler(scope, "pdpSeaTrackBffEvent", AwS519S0100000_16_I1(this, 1915))
        service.registerHandler(scope, "pdpSeaTrackEvent", AwS519S0100000_16_I1(this, 1917))
        service.registerHandler(scope, "pdpSeaMynaRegisterPageEvent", AFwS137S0000000_16_I1.`get$arr$`(467))
        service.registerHandler(scope, "pdpSeaMynaRemovePageEvent", AFwS137S0000000_16_I1.`get$arr$`(468))
        service.registerHandler(scope, "pdpSeaPublishPageEvent", AwS519S0100000_16_I1(this, 1921))
        service.registerHandler(scope, "pdpSeaMynaRegisterBDXBridgeEvent", AFwS137S0000000_16_I1.`get$arr$`(461))
        service.registerHandler(scope, "pdpSeaMynaRemoveBDXBridgeEvent", AFwS137S0000000_16_I1.`get$arr$`(462))
        service.registerHandler(scope, "pdpSeaPublishBDXBridgeEvent", AFwS137S0000000_16_I1.`get$arr$`(463))
        service.registerHandler(scope, "pdpSeaUpdateStateContext", AwS519S0100000_16_I1(this, 1901))
        service.registerHandler(scope, "pdpSeaMynaSubscribeStateContext", AFwS137S0000000_16_I1.`get$arr$`(464))
        service.registerHandler(scope, "pdpSeaMynaUnsubscribeStateContext", AFwS137S0000000_16_I1.`get$arr$`(465))
        service.registerHandler(scope, "pdpSeaUpdateTrackParams", AwS519S0100000_16_I1(this, 1904))
        service.registerHandler(scope, "pdpSeaUpdateCommonParams", AwS519S0100000_16_I1(this, 1906))
        service.registerHandler(scope, "pdpSeaUpdateCoreBizParams", AwS519S0100000_16_I1(this, 1908))
        service.registerHandler(scope, "pdpSeaOpenSchema", AwS519S0100000_16_I1(this, 1910))
        service.registerHandler(scope, "pdpSeaScrollToModule", AwS519S0100000_16_I1(this, 1914))
        service.registerHandler(scope, "pdpSeaOpenSkuPanel", AwS519S0100000_16_I1(this, 1916))
        service.registerHandler(scope, "pdpSeaOpenSharePanel", AwS519S0100000_16_I1(this, 1918))
        service.registerHandler(scope, "pdpSeaOpenPaymentPanel", AwS519S0100000_16_I1(this, 1919))
        service.registerHandler(scope, "pdpSeaOpenReviewPage", AwS519S0100000_16_I1(this, 1920))
        service.registerHandler(scope, "pdpSeaOpenReviewGallery", AwS519S0100000_16_I1(this, 1922))
        service.registerHandler(scope, "pdpSeaDelayExecute", AFwS137S0000000_16_I1.`get$arr$`(469))
        service.registerHandler(scope, "pdpSeaDestroyBottomMynaBanner", AwS519S0100000_16_I1(this, 1923))
        service.registerHandler(scope, "pdpSeaSetPitayaListenerOn", AwS519S0100000_16_I1(this, 1924))
        service.registerHandler(scope, "pdpSeaBuildBTMToken", AwS519S0100000_16_I1(this, 1925))
        service.registerHandler(scope, "pdpSeaDynamicService", AwS519S0100000_16_I1(this, 1927))
        service.registerHandler(scope, "pdpSeaSaveMemoryCache", AwS519S0100000_16_I1(this, 1928))
        service.registerHandler(scope, "pdpSeaRemoveNode", AwS519S0100000_16_I1(this, 1929))
        service.registerHandler(scope, "pdpSeaRequest", AFwS137S0000000_16_I1.`get$arr$`(459))
        service.registerHandler(scope, "pdpSeaBDXBridgeSetStorage", AFwS137S0000000_16_I1.`get$arr$`(460))
        service.registerHandler(scope, "pdpSeaBottomBarShopClick", AwS519S0100000_16_I1(this, 1898))
        service.registerHandler(scope, "pdpSeaBottomBarChatClick", AwS519S0100000_16_I1(this, 1899))
        service.registerHandler(scope, "pdpSeaBottomBarAddToCartClick", AwS519S0100000_16_I1(this, 1900))
        service.registerHandler(scope, "pdpSeaBottomBarBuyNowClick", AwS519S0100000_16_I1(this, 1902))
        service.registerHandler(scope, "pdpSeaOrderSubmitPrefetch", AwS519S0100000_16_I1(this, 1903))
        service.registerHandler(scope, "pdpSeaBuildBTMReportParams", AwS519S0100000_16_I1(this, 1905))
        service.registerHandler(scope, "pdpSeaClosePdp", AwS519S0100000_16_I1(this, 1907))
        service.registerHandler(scope, "pdpSeaUpdateSelectedProp", AwS519S0100000_16_I1(this, 1909))
        service.registerHandler(scope, "pdpSeaOpenTuxDialog", AwS519S0100000_16_I1(this, 1911))

        // Expose the AB params to the page state
        kotlin.runCatching {
            AbParamsProvider.getAbParams()?.let {
                pdpSeaFragmentScope.updateState("ab_params", JsonToMapConverter.toMap(it))
            }
        }
        // Drop the registered handlers together with the page
        kotlin.runCatching {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    communicationService?.unregisterHandlers(scope)
                }
            })
        }
    }
}
