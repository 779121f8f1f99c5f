/*
 * Wraps one social avatar sticker struct as a list item. Both checks use ==, which for this plain
 * class means the same instance, and no change payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct

class StickerItem4(
    val struct: SocialAvatarStickerStruct
) : ListItem2 {

    override fun areItemTheSame(other: ListItem2): Boolean = other == this

    override fun areContentsTheSame(other: ListItem2): Boolean = other == this

    override fun getChangePayload(other: ListItem2): Any? = null
}
