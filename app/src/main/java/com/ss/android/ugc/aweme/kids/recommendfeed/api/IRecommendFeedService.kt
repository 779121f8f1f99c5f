/*
 * Contract that builds the fragment for the kids recommend feed tab.
 */
package com.ss.android.ugc.aweme.kids.recommendfeed.api

import androidx.fragment.app.Fragment

interface IRecommendFeedService {
    fun createRecommendFeedFragment(): Fragment
}
