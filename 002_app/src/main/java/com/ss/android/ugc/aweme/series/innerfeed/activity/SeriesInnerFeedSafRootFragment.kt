/*
 * Root fragment for the series inner feed activity. It supplies SeriesInnerFeedFragment as the
 * detail fragment, with the feed param added to its arguments, and reports no transition. After
 * the activity is created, it notifies the drama feed debug service when that service is available
 * and a detail fragment exists.
 */
package com.ss.android.ugc.aweme.series.innerfeed.activity

import app.ui.FeedParam
import app.ui.ViewUtils
import android.os.Bundle
import com.ss.android.ugc.aweme.detail.ui.DetailFragment
import com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.drama.feed.debug.IDramaFeedDebugService
import com.ss.android.ugc.aweme.series.innerfeed.fragment.SeriesInnerFeedFragment

class SeriesInnerFeedSafRootFragment : DetailSafRootFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The debug hook runs only when the activity and the detail fragment both exist and the
        // plugin service resolves.
        if (activity != null && detailFragment != null) {
            val debugService = pluggableSpi(IDramaFeedDebugService::class.java)
            if (debugService != null) {
                activity?.let { debugService.onDetailCreated() }
            }
        }
    }

    /**
     * Always false, so this root never enables a transition.
     */
    public override fun isTransitionEnabled(): Boolean {
        return false
    }

    override fun createDetailFragment(bundle: Bundle?, feedParam: FeedParam?): DetailFragment {
        val fragment = SeriesInnerFeedFragment()
        // feed_param is added to the same bundle before it becomes the fragment's arguments, so
        // the fragment sees it on creation.
        ViewUtils.putArg(bundle, "feed_param", feedParam)
        fragment.setArguments(bundle)
        return fragment
    }

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2slJyE2OiMpLCHELIOSt9KSY4IDk6PDxiGiohISA/ACE9LTcKLCo3GyQqGyA8PAM+KCg+LSs4"
    }
}
