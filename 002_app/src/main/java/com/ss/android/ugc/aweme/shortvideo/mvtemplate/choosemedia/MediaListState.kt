/*
 * Holds one media list snapshot, a timestamp that makes each update unequal, and an optional photo
 * search type.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import app.ui.JediState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

data class MediaListState(
    val mediaList: ArrayList<TikTokMediaModel>,
    val value: Long,
    val photoSearchType: String?
) : JediState
