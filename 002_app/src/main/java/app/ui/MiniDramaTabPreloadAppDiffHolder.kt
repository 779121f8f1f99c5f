/*
 * Wraps in LazyFactory the AppDiffProtocolUtil lookup of MiniDramaTabPreloadAppDiffProtocol, which
 * is read through lazyProtocol.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabPreloadAppDiffProtocol

object MiniDramaTabPreloadAppDiffHolder {
    val lazyProtocol =
        LazyFactory.create { AppDiffProtocolUtil.INSTANCE.invoke<MiniDramaTabPreloadAppDiffProtocol>() }
}
