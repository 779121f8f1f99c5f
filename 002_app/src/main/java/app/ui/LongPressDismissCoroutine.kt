/*
 * Plays the closing animation of the long-press preview and then removes the fragment. When the
 * username cell exists, the function suspends while the cell shrinks and moves back to
 * closingStartRect. Meanwhile the action container follows it while fading, the username container
 * and background fade out, and the header color fades; the cell animation's end callback resumes
 * the coroutine. Afterwards the fragment removes itself unless it has entered or is no longer
 * attached.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 长按预览单元格位置与大小恢复动画
 * */
internal suspend fun LongPressAwemeFragment.dismissLongPress() {
    if (usernameCell != null) {
        suspendCancellableCoroutine<Unit> { continuation ->
            // cell视图大小
            val thumbnailBounds: Rect? = thumbnailBounds
            // Scaling is about the thumbnail's center; with no bounds the pivot falls to 0.
            usernameCell?.pivotX = (thumbnailBounds?.width()?.toFloat() ?: 0f) / 2
            usernameCell?.pivotY = (thumbnailBounds?.height()?.toFloat() ?: 0f) / 2
            val layoutParamsWidth = actionContainer?.layoutParams?.width ?: 0
            // A positive layout width is a fixed size; the negative MATCH_PARENT and WRAP_CONTENT
            // markers fall back to the measured width.
            val containerWidth = if (layoutParamsWidth > 0) layoutParamsWidth else actionContainer?.width
            actionContainer?.pivotX = (containerWidth ?: 0) / 2f
            actionContainer?.pivotY = 0f

            val interpolatorExpand = AnimationHelper.bezier(0.45f, 0f, 0.55f, duration = 250L)
            val interpolatorColor = AnimationHelper.bezier(0.45f, 0f, 0.55f, duration = 100L)
            headerLayout?.let {
                val startColor = LongPressAwemeFragment.getAlphaColor(0.95f, it.context)
                val endColor = LongPressAwemeFragment.getAlphaColor(0f, it.context)
                if (startColor != null && endColor != null) {
                    AnimationHelper.animateSimple(
                            view = it,
                            interpolator = interpolatorExpand,
                            AnimationHelper.colorAnimation(startColor, endColor, view = it)
                    )
                }
            }

            // Ratio of target width to current width, e.g. 200 over 400 gives 0.5; the
            // translations move the thumbnail center onto the target center, e.g. 100 minus 300
            // gives -200.
            val fromScale: Float =
                    if (thumbnailBounds != null) closingStartRect.width() / thumbnailBounds.width() else 0f
            val hrefTranslationX: Float = closingStartRect.centerX() - (thumbnailBounds?.exactCenterX() ?: 0f)
            val cellTranslationY: Float = closingStartRect.centerY() - (thumbnailBounds?.exactCenterY() ?: 0f)
            val bottomSpacing = 36.dp.toPx()
            val paddingFromVideoBottom =
                    (thumbnailBounds?.height()?.toFloat() ?: 0f) / 2f + bottomSpacing
            // Moves the point bottomSpacing below the thumbnail's bottom to the matching point of
            // the shrunken cell: with top 100, height 400, spacing 36, scale 0.5 and target center
            // 300, that is 300 + 236 × 0.5 − 536 = −118.
            val href_translationY =
                    closingStartRect.centerY() + paddingFromVideoBottom * fromScale -
                            ((thumbnailBounds?.top?.toFloat() ?: 0f) +
                                    (thumbnailBounds?.height()?.toFloat() ?: 0f) + bottomSpacing)

            usernameCell?.let {
                val translateXAnimation: AnimationProperty =
                        AnimationHelper.translateX(0f, hrefTranslationX)
                // This onEnd is the only one that resumes the continuation; animate ties it to the
                // first property, translateX.
                AnimationHelper.animate(
                        it,
                        interpolatorExpand,
                        0L,
                        {},
                        { continuation.resume(Unit) },
                        translateXAnimation,
                        AnimationHelper.translateY(0f, cellTranslationY),
                        AnimationHelper.scaleX(1f, fromScale),
                        AnimationHelper.scaleY(1f, fromScale)
                )
                it.alpha = 1f
            }
            usernameContainer?.let {
                AnimationHelper.animateSimple(
                        view = it,
                        interpolator = interpolatorExpand,
                        AnimationHelper.fadeAlpha(1f, 0f)
                )
            }
            actionContainer?.let {
                AnimationHelper.animateSimple(
                        view = it,
                        interpolator = interpolatorExpand,
                        AnimationHelper.fadeAlpha(1f, 0f),
                        AnimationHelper.translateX(0f, hrefTranslationX),
                        AnimationHelper.translateY(0f, href_translationY),
                        AnimationHelper.scaleX(1f, fromScale),
                        AnimationHelper.scaleY(1f, fromScale)
                )
            }

            thumbnailView?.let {
                it.alpha = 0f
            }

            backgroundLayer?.let {
                // Starts 150 ms late on the 100 ms curve, so it finishes together with the 250 ms
                // animations.
                AnimationHelper.animate(
                        it,
                        interpolatorColor,
                        150L,
                        {},
                        {},
                        AnimationHelper.fadeAlpha(1f, 0f)
                )
            }
        }
    }

    // Reached after the cell animation resumes, or at once with no cell; a cancelled suspension
    // throws and skips removal.
    if (!hasEntered && this.isAdded && !this.isDetached) {
        notifyDismiss()
        val beginTransaction = parentFragmentManager.beginTransaction()
        beginTransaction.remove(this)
        beginTransaction.commit()
    }
}
