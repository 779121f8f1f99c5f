/*
 * Keeps RecyclerView view pools in a ViewModel. sharedViewPool builds one pool on first access,
 * but only when the size flag is negative; otherwise it stays null.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.ui.FeatureFlags

class MediaRecycledViewPoolViewModel : ViewModel() {

    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    val poolSize = FeatureFlags.MEDIA_RECYCLED_VIEW_POOL_SIZE
    val sharedViewPool: Lazy<RecyclerView.RecycledViewPool>? = if (poolSize < 0) {
        lazy { RecyclerView.RecycledViewPool() }
    } else {
        null
    }

}
