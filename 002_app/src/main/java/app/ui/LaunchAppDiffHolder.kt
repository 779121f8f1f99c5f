/*
 * Exposes one lazy ILaunchAppDiffProtocol slot filled by getArr(30).
 */
package app.ui

import com.ss.android.ugc.aweme.appdiff.ILaunchAppDiffProtocol

object LaunchAppDiffHolder {
    val launchAppDiffLazy = LazyFactory.createLazy<ILaunchAppDiffProtocol> {
        LaunchAppDiffHolder::class.getArr(30)
    }
}
