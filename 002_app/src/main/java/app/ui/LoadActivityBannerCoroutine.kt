package app.ui

import X._008L
import X._0092
import X._01ZA
import androidx.lifecycle.LifecycleOwner
import kotlin.Unit
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1

internal suspend fun LoadActivityBanner(holder: GiftPanelState4, expandedFlag: _01ZA<Boolean>, bannerController: () -> BannerController4, owner: LifecycleOwner, onLoaded: (Boolean) -> Unit, onEvent: (GiftPanelEvent2) -> Unit) {
    TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.LoadActivityBanner${'$'}1${'$'}1")
    if (holder.activity == null) {
        TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.LoadActivityBanner${'$'}1${'$'}1")
        return
    }
    // Wait for the flag to turn on before loading the banner.
    if (!expandedFlag.value) {
        val flow: Flow3<*> = _0092.observe(AwS521S0100000_18_I1(expandedFlag, 372))
        val waitAction = BannerWaitAction(flow, 0)
        FlowKt2.awaitEmission(waitAction)
        val frameCallback = AFwS182S0000000_18_I1.`get$arr$`(75)
        DelayUtil.await(frameCallback)
    }
    bannerController().load(holder.activity, owner, AwS521S0100000_18_I1(onEvent, 373))
    onLoaded(true)
    TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.LoadActivityBanner${'$'}1${'$'}1")
}
