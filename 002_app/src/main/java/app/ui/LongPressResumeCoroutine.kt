/*
 * Plays the entry animation of the long-press preview and then feeds touch events to a collector.
 * The player is resumed first. Inside the suspension, the cell and action container animate from
 * the closingEndRect geometry back to their own size and place. The cover and username container
 * fade in, the thumbnail slides the opposite way and fades out, and the header color fades in. The
 * header color animation resumes the coroutine, after which touch slop and shared refs are set up
 * for TouchEventCollector.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun LongPressAwemeFragment.resumeLongPress() {
    this.playerHolder?.player?.resume()

    suspendCancellableCoroutine<Unit> { continuation ->
        if (!enterAnimationStarted) {
            enterAnimationStarted = true
            onEnterAnimationStart?.invoke()
        }

        val thumbnailBounds = thumbnailBounds
        val widthValue = thumbnailBounds?.width()?.toFloat() ?: 0f
        val heightValue = thumbnailBounds?.height()?.toFloat() ?: 0f
        usernameCell?.pivotX = widthValue / 2
        usernameCell?.pivotY = heightValue / 2
        val layoutParamsWidth = actionContainer?.layoutParams?.width ?: 0
        val containerWidth = if (layoutParamsWidth > 0) layoutParamsWidth else actionContainer?.width
        actionContainer?.pivotX = (containerWidth ?: 0) / 2f
        actionContainer?.pivotY = 0f

        // One 210 ms curve drives every animation here except the thumbnail fade.
        val linearInterpolator = AnimationHelper.bezier(.2f, .3f, .3f, duration = 210L)

        // 背景颜色动画结束时恢复协程
        val header = headerLayout
        if (header != null) {
            val startColor = LongPressAwemeFragment.getAlphaColor(0f, header.context)
            val endColor = LongPressAwemeFragment.getAlphaColor(0.95f, header.context)
            if (startColor != null && endColor != null) {
                // The header is made visible as the color starts, and its end resumes the
                // coroutine; if the header or either color is null, nothing in this block resumes
                // it.
                AnimationHelper.animate(
                        header,
                        linearInterpolator,
                        0L,
                        { header.visibility = View.VISIBLE },
                        { continuation.resume(Unit) },
                        AnimationHelper.colorAnimation(startColor, endColor, header)
                )
            }
        }

        // Same geometry as the closing animation but taken from closingEndRect, and each property
        // runs from these values back to identity, e.g. scale 0.5 to 1.
        val fromScale: Float =
                if (thumbnailBounds != null) closingEndRect.width() / thumbnailBounds.width() else 0f
        val translationX: Float = closingEndRect.centerX() - (thumbnailBounds?.exactCenterX() ?: 0f)
        val translationY: Float = closingEndRect.centerY() - (thumbnailBounds?.exactCenterY() ?: 0f)
        val bottomSpacing = 36.dp.toPx()
        val paddingFromVideoBottom =
                (thumbnailBounds?.height()?.toFloat() ?: 0f) / 2f + bottomSpacing
        val actionContainerTranslationY =
                closingEndRect.centerY() + paddingFromVideoBottom * fromScale -
                        ((thumbnailBounds?.top?.toFloat() ?: 0f) +
                                (thumbnailBounds?.height()?.toFloat() ?: 0f) + bottomSpacing)

        usernameCell?.let {
            AnimationHelper.animateSimple(
                    view = it,
                    interpolator = linearInterpolator,
                    AnimationHelper.translateX(translationX, 0f),
                    AnimationHelper.translateY(translationY, 0f),
                    AnimationHelper.scaleX(fromScale, 1f),
                    AnimationHelper.scaleY(fromScale, 1f)
            )
        }
        coverImage?.let {
            AnimationHelper.animateSimple(
                    view = it,
                    interpolator = linearInterpolator,
                    AnimationHelper.fadeAlpha(0f, 1f)
            )
        }
        usernameContainer?.let {
            AnimationHelper.animateSimple(
                    view = it,
                    interpolator = linearInterpolator,
                    AnimationHelper.fadeAlpha(0f, 1f)
            )
        }
        actionContainer?.let {
            AnimationHelper.animateSimple(
                    view = it,
                    interpolator = linearInterpolator,
                    AnimationHelper.fadeAlpha(0f, 1f),
                    AnimationHelper.translateX(translationX, 0f),
                    AnimationHelper.translateY(actionContainerTranslationY, 0f),
                    AnimationHelper.scaleX(fromScale, 1f),
                    AnimationHelper.scaleY(fromScale, 1f)
            )
        }

        // Scale is reset before the thumbnail moves by the negated offsets, the opposite way from
        // the cell.
        thumbnailView?.let { thumbnailView ->
            thumbnailView.scaleX = 1f
            thumbnailView.scaleY = 1f

            AnimationHelper.animateSimple(
                    view = thumbnailView,
                    interpolator = linearInterpolator,
                    AnimationHelper.translateX(0f, -translationX),
                    AnimationHelper.translateY(0f, -translationY)
            )
            // An AnimationOwner maps to SPRING in animate, so this fade does not follow the 210 ms
            // curve.
            AnimationHelper.animateSimple(
                    view = thumbnailView,
                    interpolator = AnimationOwner(FloatValue(1387f), FloatValue(59f)),
                    AnimationHelper.fadeAlpha(1f, 0f)
            )
        }
    }

    // 入场动画结束后开始处理触摸事件
    val touchSlop = (context?.let { ViewConfiguration.get(it) }?.scaledTouchSlop ?: 0) * 10
    // Touch slop is ten times the platform value, or 0 without a context; the rect and refs are
    // single mutable objects shared with the collector across events.
    val viewRect = Rect()
    val startX = FloatRef()
    val startY = FloatRef()
    val isScrolling = BooleanRef()
    val hasMoved = BooleanRef()
    // A null touchEvents skips collection and the function returns right away.
    touchEvents?.collect(
            TouchEventCollector(isScrolling, startX, startY, hasMoved, touchSlop, this, viewRect)
    )
}
