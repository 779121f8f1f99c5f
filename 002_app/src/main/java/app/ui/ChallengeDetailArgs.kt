/*
 * Immutable value holder grouping the arguments for a challenge detail page, compared and copied
 * field by field.
 */
package app.ui

import com.ss.android.ugc.aweme.challenge.model.ChallengeDetailParam

data class ChallengeDetailArgs(
    val tab: ChallengeTab,
    val sourceInfo: SourceInfo,
    val pageInfo: PageInfo,
    val index: Int,
    val cid: String,
    val extra: String,
    val param: ChallengeDetailParam,
)
