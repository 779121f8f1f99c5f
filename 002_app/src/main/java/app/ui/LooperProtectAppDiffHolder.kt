/*
 * Holds one lazy LooperProtectEnhanceSettingAppDiffProtocol slot, filled by getArr(147) on this
 * holder's class.
 */
package app.ui

import com.ss.android.ugc.aweme.settings.LooperProtectEnhanceSettingAppDiffProtocol

object LooperProtectAppDiffHolder {
    val looperProtectAppDiffLazy = LazyFactory.createLazy<LooperProtectEnhanceSettingAppDiffProtocol> {
        LooperProtectAppDiffHolder::class.getArr(147)
    }
}
