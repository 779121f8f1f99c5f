/*
 * Avatar source for the shoot entry, holding one optional avatar image.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class ShootAvatar(val avatar: UrlModel?) : AvatarSource2() {
    override fun toString(): String = "ShootEntry(myAvatar=$avatar)"
}
