package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User

// 用户列表中的用户项
data class GuestInviteItem(
    val user: User?,
    val name: String,
    val index: Int = -1,
    val enabled: Boolean = false,
    val images: List<ImageModel>? = null,
    val subtitle: String? = null,
    val reason: String? = null,
    val extra: String? = null
)
