/*
 * View state for the drama top tab, defaulting to no blocks and DramaTopTabRefreshIdle.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks

data class DramaTopTabMainState(
    val res: SkylightBlocks? = null,
    val refreshState: DramaTopTabRefreshState = DramaTopTabRefreshIdle,
) : ViewState
