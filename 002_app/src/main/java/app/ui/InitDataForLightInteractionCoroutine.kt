/*
 * Collects the light interaction view model's apiComponent flow, passing each value to a
 * MultiStepEmitter bound to this assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import Y.MultiStepEmitter

private suspend fun SocialActionBarDataFetchAssem.initDataForLightInteraction() {
    TraceLogger.begin("SocialActionBarDataFetchAssem@3806.initDataForLightInteraction$4")
    lightInteractionVM().apiComponent.collect(MultiStepEmitter(this, 28))
    // This end trace runs only once collect returns.
    TraceLogger.end("SocialActionBarDataFetchAssem@3806.initDataForLightInteraction$4")
}
