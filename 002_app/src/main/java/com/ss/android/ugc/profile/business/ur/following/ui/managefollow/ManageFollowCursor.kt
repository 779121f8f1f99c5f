/*
 * Parcelable paging cursor holding a max time, offset, page token and sort value.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.managefollow

import app.ui.FollowSortType

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ManageFollowCursor(
    val maxTime: Long,
    val offset: Int,
    val pageToken: String,
    val sortBy: Int,
) : Parcelable {
    constructor() : this(0)

    /**
     * The Int is ignored. It starts at zero with an empty token and the default sort.
     */
    constructor(i: Int) : this(0L, 0, "", FollowSortType.DEFAULT.value)
}
