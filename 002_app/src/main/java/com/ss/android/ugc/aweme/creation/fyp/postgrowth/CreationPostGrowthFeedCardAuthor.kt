package com.ss.android.ugc.aweme.creation.fyp.postgrowth

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * 作者信息
 */
data class CreationPostGrowthFeedCardAuthor(
    @SerializedName("uid")
    @JvmField
    val uid: String? = null,
    @SerializedName("nickname")
    @JvmField
    val nickname: String? = null,
    @SerializedName("avatar_thumb")
    @JvmField
    val avatarThumb: UrlModel? = null
) : Serializable
