/*
 * Collects the effects action bar view model's diContainer flow into an AssemEmitter bound to this
 * assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import Y.AssemEmitter

private suspend fun SocialActionBarDataFetchAssem.initEffectsActionBarData() {
    TraceLogger.begin("SocialActionBarDataFetchAssem@3806.initEffectsActionBarData$2")
    effectsActionBarVM().diContainer.collect(AssemEmitter(this, 57))
    // This end trace is reached only after collection finishes.
    TraceLogger.end("SocialActionBarDataFetchAssem@3806.initEffectsActionBarData$2")
}
