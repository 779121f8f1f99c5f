/*
 * Holds one shared LazyValue whose factory block resolves the ISeriesProfileAppDiffProtocol
 * service through ServiceManager.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.ISeriesProfileAppDiffProtocol

object SeriesProfileDiffProtocolHolder {

    @JvmField
    val diffProtocol: LazyValue<ISeriesProfileAppDiffProtocol> =
        LazyFactory.create {
            ServiceManager.get().getService<ISeriesProfileAppDiffProtocol>()
        }
}
