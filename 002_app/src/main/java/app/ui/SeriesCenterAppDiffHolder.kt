/*
 * Lazy handle to the AppDiffProtocol service, looked up once on first read and shared by the
 * series center click and hierarchy code.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssemViewModel

object SeriesCenterAppDiffHolder {

    @JvmField
    val appDiff: Lazy<SeriesCenterMainPageAssemViewModel.AppDiffProtocol> = lazy {
        ServiceLookup.get(SeriesCenterMainPageAssemViewModel.AppDiffProtocol::class.java)
    }
}
