/*
 * Reports whether an experiment flag equals 1 via the ISeriesETHost service. ensureInit runs
 * before the first cached read, and a missing service yields -1, meaning disabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISeriesETHost

object SeriesETExperiment {
    private val value by lazy {
        pluggableSpi(ISeriesETHost::class.java)?.experimentValue ?: -1
    }

    fun isEnabled(): Boolean {
        pluggableSpi(ISeriesETHost::class.java)?.ensureInit()
        return value == 1
    }
}
