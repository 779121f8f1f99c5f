/*
 * Exposes one lazy AutoPlayNextAssem.AppDiffProtocol slot, filled by getArr(143) on this holder's
 * class.
 */
package app.ui

import com.ss.android.ugc.aweme.series.commonfeed.component.playnext.AutoPlayNextAssem

object AutoPlayNextAppDiffHolder {
    val autoPlayNextAppDiffLazy = LazyFactory.createLazy<AutoPlayNextAssem.AppDiffProtocol> {
        AutoPlayNextAppDiffHolder::class.getArr(143)
    }
}
