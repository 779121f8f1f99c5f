/*
 * Holds the precomputed rectangles, offsets, insets and scale pivot used to place one bubble's
 * board, subject slot, avatar, bubble and emoji badges.
 */
package app.ui

import android.graphics.Point
import android.graphics.Rect

data class Layout(
    val anchorRect: Rect,
    val subjectRect: Rect,
    val subjectOffsetY: Int,
    val avatarInSubject: Rect,
    val bubbleInSubject: Rect,
    val emojiRects: List<Rect>,
    val menuLeftInset: Int,
    val menuRightInset: Int,
    val bubbleBodyCenterInClone: Point
)
