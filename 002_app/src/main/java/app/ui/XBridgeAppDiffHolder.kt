/*
 * Exposes one lazy IXBridgeAppDiffService slot, filled by getArr(112) on this holder's class.
 */
package app.ui

import com.ss.android.ugc.aweme.i18n.xbridge.appdiff.IXBridgeAppDiffService

object XBridgeAppDiffHolder {
    val xBridgeAppDiffLazy = LazyFactory.createLazy<IXBridgeAppDiffService> {
        XBridgeAppDiffHolder::class.getArr(112)
    }
}
