/*
 * Groups the avatar circle, avatar content and optional bubble views into one value.
 */
package app.ui

import android.view.View

data class MorphSourceViews(
    val avatarCircleView: AvatarView,
    val avatarContentView: View,
    val bubbleView: View?
)
