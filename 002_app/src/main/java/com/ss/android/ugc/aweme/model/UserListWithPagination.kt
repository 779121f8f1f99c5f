/*
 * One page of users with the offset and a more-pages flag; absent fields default to empty list,
 * zero and false.
 */
package com.ss.android.ugc.aweme.model

import app.ui.EmptyList
import app.ui.SerializedName
import com.ss.android.ugc.aweme.profile.model.User

class UserListWithPagination(
    @field:SerializedName("user_list")
    val userList: List<User> = EmptyList,
    @field:SerializedName("offset")
    val offset: Long = 0,
    @field:SerializedName("has_more")
    val hasMore: Boolean = false
)
