/*
 * Holds a user's avatar, display id, nickname and numeric id. Equality and hashing use only the
 * id, nickname and display id, so two instances with different avatars still compare and hash
 * equal.
 */
package webcast.data.multi_guest_play

import app.ui.SerializedName
import common.ViewUtils
import com.bytedance.android.live.base.model.ImageModel

class SimpleUser {

    @JvmField
    @SerializedName("avatar_thumb")
    var avatarThumb: ImageModel? = null

    @JvmField
    @SerializedName("display_id")
    var displayId: String = ""

    @JvmField
    @SerializedName("nickname")
    var nickname: String = ""

    @JvmField
    @SerializedName("user_id")
    var userId: Long = 0

    /**
     * Requires the exact same class, so a subclass instance never equals a SimpleUser, and
     * avatarThumb takes no part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SimpleUser

        if (userId != other.userId) return false

        if (nickname != other.nickname) return false

        if (displayId != other.displayId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ViewUtils.hashLong(userId)
        result = result * 31 + nickname.hashCode()

        return result * 31 + displayId.hashCode()
    }
}
