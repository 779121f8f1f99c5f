/*
 * Data for one search-word show event: a text struct, an optional comment, position and group id,
 * two ad flags as Int and a star flag.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.model.TextExtraStruct

data class PendingSearchWordShowEvent(
    val textExtraStruct: TextExtraStruct,
    val comment: Comment?,
    val searchPosition: String?,
    val lastFromGroupId: String?,
    val isVideoAds: Int,
    val isTrafficAds: Int,
    val isStarHub: Boolean,
)
