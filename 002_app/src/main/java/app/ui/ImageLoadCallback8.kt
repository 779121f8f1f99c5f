/*
 * Routes each bitmap-load result, by kind, to one of fourteen handler pairs kept in the companion
 * object. Each non-empty handler casts target to the one type it expects, so a callback whose
 * target does not match its kind fails with ClassCastException. Loaded handlers apply the bitmap
 * to a view, a view model or a continuation, while failed handlers either do nothing or set a
 * fallback. Any kind outside 0 to 13 falls through to the base class behaviour.
 */
package app.ui

import adapters.AdapterWrapper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.fly_main_color.FlyMainColor
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.commentpost.CommentPostDemoDialog
import com.ss.android.ugc.aweme.friendstab.guidecard.component.FriendsGuideCardRootAssem
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerColor
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionKTVorDrawingCell

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS410S0200000_14_I1

import online.lihon.tiktok.R

import q8.e

/**
 * Bitmap load callback that dispatches on [kind] to the handler for the given [target].
 */
open class ImageLoadCallback8(@JvmField var target: Any?, @JvmField val kind: Int) : BitmapLoadCallback2() {
    /**
     * Kinds 0 to 13 get the bitmap exactly as delivered, which may be null; handlers 4, 5, 6, 8, 9
     * and 12 ignore a null bitmap, and the rest pass it on or use it.
     */
    final override fun onLoaded(bitmap: Bitmap?) {
        when (kind) {
            0 -> onLoaded0(this, bitmap)
            1 -> onLoaded1(this, bitmap)
            2 -> onLoaded2(this, bitmap)
            3 -> onLoaded3(this, bitmap)
            4 -> onLoaded4(this, bitmap)
            5 -> onLoaded5(this, bitmap)
            6 -> onLoaded6(this, bitmap)
            7 -> onLoaded7(this, bitmap)
            8 -> onLoaded8(this, bitmap)
            9 -> onLoaded9(this, bitmap)
            10 -> onLoaded10(this, bitmap)
            11 -> onLoaded11(this, bitmap)
            12 -> onLoaded12(this, bitmap)
            13 -> onLoaded13(this, bitmap)
            else -> super.onLoaded(bitmap)
        }
    }

    /**
     * Kinds 0, 1, 2, 4, 5, 6, 9 and 11 have empty failure handlers, so for them a failure leaves
     * the target untouched.
     */
    final override fun onFailed(e: Throwable?) {
        when (kind) {
            0 -> onFailed0(this, e)
            1 -> onFailed1(this, e)
            2 -> onFailed2(this, e)
            3 -> onFailed3(this, e)
            4 -> onFailed4(this, e)
            5 -> onFailed5(this, e)
            6 -> onFailed6(this, e)
            7 -> onFailed7(this, e)
            8 -> onFailed8(this, e)
            9 -> onFailed9(this, e)
            10 -> onFailed10(this, e)
            11 -> onFailed11(this, e)
            12 -> onFailed12(this, e)
            13 -> onFailed13(this, e)
            else -> super.onFailed(e)
        }
    }

    companion object {
        /**
         * Uses the bitmap as the icon's background, then sizes the icon to 10 by 10 after dp
         * conversion. The icon is pinned to the top, bottom and end of view fgb with a matching
         * end margin, so it sits vertically centred inside that view's end edge.
         */
        @JvmStatic
        fun onLoaded0(x: ImageLoadCallback8, bitmap: Bitmap?) {
            val drawable = BitmapDrawable(bitmap)
            (x.target as TuxIconView).background =null
            (x.target as TuxIconView).setBackgroundDrawable(drawable)
            val size = 10
            val params = ConstraintLayoutParams(
                DimenUtils.toPx(DpConverter.dp(size)),
                DimenUtils.toPx(DpConverter.dp(size))
            )
            params.bottomToBottom = R.id.fgb
            params.endToEnd = R.id.fgb
            params.topToTop = R.id.fgb
            params.marginEnd = DimenUtils.toPx(DpConverter.dp(size))
            ViewUtils.applyLayoutParams(x.target as TuxIconView, params)
        }

        /**
         * Puts the bitmap behind the view and rebuilds its params from the current measured width
         * and height plus a 10 dp start margin; before the view is laid out those sizes are 0.
         * Kind 2 differs only in building RelativeLayout.LayoutParams.
         */
        @JvmStatic
        fun onLoaded1(x: ImageLoadCallback8, bitmap: Bitmap?) {
            val drawable = BitmapDrawable(bitmap)
            (x.target as View).background = drawable
            val view = x.target as View
            val params: ViewGroup.MarginLayoutParams =
                ConstraintLayoutParams((x.target as View).width, (x.target as View).height)
            params.marginStart = DimenUtils.toPx(DpConverter.dp(10))
            ViewUtils.setMarginParams(view, params)
        }

        @JvmStatic
        fun onLoaded2(x: ImageLoadCallback8, bitmap: Bitmap?) {
            val drawable = BitmapDrawable(bitmap)
            (x.target as View).background = drawable
            val view = x.target as View
            val params: ViewGroup.MarginLayoutParams =
                RelativeLayout.LayoutParams((x.target as View).width, (x.target as View).height)
            params.marginStart = DimenUtils.toPx(DpConverter.dp(10))
            ViewUtils.setMarginParams(view, params)
        }

        /**
         * Sets the background only, without the resizing kind 0 does; on failure this kind falls
         * back to a drawable resource and an icon in onFailed3.
         */
        @JvmStatic
        fun onLoaded3(x: ImageLoadCallback8, bitmap: Bitmap?) {
            val drawable = BitmapDrawable(bitmap)
            (x.target as TuxIconView).background =null
            (x.target as TuxIconView).setBackgroundDrawable(drawable)
        }

        /**
         * Shows the bitmap in the cell's cover image; a null bitmap or a missing cover image
         * leaves the cell unchanged.
         */
        @JvmStatic
        fun onLoaded4(x: ImageLoadCallback8, bitmap: Bitmap?) {
            if (bitmap == null) {
                return
            }
            val cell = x.target as HangoutSectionKTVorDrawingCell
            val borderDrawable =
                BitmapDrawable(cell.itemView.resources, bitmap)
            if (RtlUtils.isRtl(cell.itemView.context)) {
                // mutate gives this drawable its own state before auto-mirroring is switched on,
                // so in a right-to-left layout the image is drawn flipped horizontally.
                borderDrawable.mutate()
                borderDrawable.isAutoMirrored = true
            }
            cell.coverImage?.setImageDrawable(borderDrawable)
        }

        /**
         * Crops the bitmap to a circle and sets it as an icon span over the first character of the
         * count text. For a 120 by 80 bitmap the width is 80, so the output is 80 by 80 with a
         * circle of radius 40 centred at (40, 40). The shader draws the source from its top-left
         * corner, so the circle shows the top-left 80 by 80 region.
         */
        @JvmStatic
        fun onLoaded5(x: ImageLoadCallback8, bitmap: Bitmap?) {
            if (bitmap == null) {
                return
            }
            val cell = x.target as HangoutSectionKTVorDrawingCell
            val width: Int = Math.min(bitmap.width, bitmap.height)
            val output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            canvas.drawCircle(width / 2.0f, width / 2.0f, width / 2.0f, paint)
            val bitmapDrawable =
                BitmapDrawable(cell.itemView.resources, output)
            val spannableString =
                SpannableString(cell.countView?.text)
            // The icon is a square the size of the text in pixels, for example 42 by 42 for 42 px
            // text, and 0 by 0 when countView is null.
            val textSize = (cell.countView?.textSize ?: 0f).toInt()
            bitmapDrawable.setBounds(0, 0, textSize, textSize)
            val iconSpan = IconSpan(bitmapDrawable, 2)
            // setSpan over 0 to 1 throws when the text is empty; that throwable is swallowed, and
            // the text is set back without the icon.
            try {
                spannableString.setSpan(
                    iconSpan,
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch
            (e: Throwable) {
            }
            cell.countView?.text = spannableString
        }

        @JvmStatic
        fun onLoaded6(x: ImageLoadCallback8, bitmap: Bitmap?) {
            if (bitmap != null) {
                (x.target as CoverImageView).setImageBitmap(bitmap)
            }
        }

        /**
         * Publishes the bitmap, null included, to the view model's cover value; onFailed7 also
         * publishes null, so observers see a failed load and a null load the same way.
         */
        @JvmStatic
        fun onLoaded7(x: ImageLoadCallback8, bitmap: Bitmap?) {
            (x.target as AlbumAiSelfTaskViewModel).coverLiveData.value = bitmap
        }

        /**
         * Shows the bitmap, then resizes the guide image to 0.144 of the screen height (0.4 times
         * 0.36) while keeping the bitmap's aspect ratio.
         */
        @JvmStatic
        fun onLoaded8(x: ImageLoadCallback8, bitmap: Bitmap?) {
            if (bitmap == null) {
                return
            }
            (x.target as FriendsGuideCardRootAssem).guideImage?.setImageBitmap(bitmap)
            val assem = x.target as FriendsGuideCardRootAssem
            val toLoadIv = assem.guideImage
            if (toLoadIv != null) {
                val height = bitmap.height
                val width = bitmap.width
                val targetHeight = ScreenUtils.getScreenHeight(assem.containerView().context) * 0.4f * 0.36f
                // For example, a 2000 px screen gives a target height of 288, and a 400 by 200
                // bitmap then gets a width of 400 * 288 / 200 = 576.
                val targetWidth = width * targetHeight / height
                val marginParams = toLoadIv.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.width = targetWidth.toInt()
                marginParams.height = targetHeight.toInt()
                ViewUtils.setMarginParams(toLoadIv, marginParams)
            }
        }

        /**
         * Launches six copies of the bitmap as 50 dp dots that fly from the bottom of the anchor
         * view to the centre of the view in AnimationTargets.targetViewRef. An iteration adds no
         * dot when the anchor is null or not visible on screen, or when either AnimationTargets
         * reference is null or returns null.
         */
        @JvmStatic
        fun onLoaded9(x: ImageLoadCallback8, bitmap: Bitmap?) {
            if (bitmap != null) {
                val currentView = x.target as EffectOverlayView
                val dotDrawable = BitmapDrawable(currentView.context.resources, bitmap)
                var index = 0
                do {
                    val context = currentView.context
                    val anchorView = currentView.anchorView
                    val dotSize = DimenUtils.toPx(DpConverter.dp(50))
                    // The stagger gives start delays of 0, 130, 260, 390, 520 and 650 ms for the
                    // six iterations.
                    val delay = index * 130L
                    if (anchorView != null) {
                        val ref = AnimationTargets.targetViewRef
                        if (ref != null) {
                            val attachedView = ref.get() as View?
                            if (attachedView != null) {
                                val containerRef = AnimationTargets.containerRef
                                if (containerRef != null) {
                                    val parent = containerRef.get() as ViewGroup?
                                    if (parent != null && anchorView.getGlobalVisibleRect(Rect())) {
                                        // Each iteration creates a new dot, which is added to the
                                        // parent as GONE and shown only after it has been moved
                                        // into place.
                                        val dot = SmartImageView(context)
                                        // Inside a ConstraintLayout the dot is pinned to the
                                        // parent's top-start, so its translation equals its offset
                                        // from the parent's top-left corner.
                                        val layoutParams = if (parent is ConstraintLayout) {
                                            ConstraintLayoutParams(dotSize, dotSize).apply {
                                                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                            }
                                        } else {
                                            ViewGroup.LayoutParams(dotSize, dotSize)
                                        }
                                        ViewUtils.setLayoutParamsSafe(dot, layoutParams)
                                        ViewUtils.setVisibility(View.GONE, dot)
                                        dot.background = dotDrawable
                                        dot.scaleType = ImageView.ScaleType.FIT_XY
                                        parent.addView(dot)
                                        val anchorLocation = IntArray(2)
                                        anchorView.getLocationOnScreen(anchorLocation)
                                        val parentLocation = IntArray(2)
                                        parent.getLocationOnScreen(parentLocation)
                                        // Screen positions minus the parent's screen position give
                                        // parent-relative coordinates. For example, an anchor at
                                        // (300, 1000), a parent at (0, 200), a 100 by 60 anchor, a
                                        // 150 px dot and 5 dp as 15 px give anchorCenterX 350 and
                                        // startY 800 + 60 - 75 - 15 = 770. The dot's top-left
                                        // corner therefore starts at (275, 770).
                                        val anchorCenterX =
                                            anchorLocation[0] - parentLocation[0] + anchorView.width / 2
                                        val halfSize = dotSize / 2
                                        val startY =
                                            anchorLocation[1] - parentLocation[1] + anchorView.height - halfSize - DimenUtils.toPx(
                                                DpConverter.dp(5)
                                            )
                                        val start = Pair(anchorCenterX - halfSize, startY)
                                        val offsetX = start.first
                                        val offsetY = start.second

                                        ViewUtils.setTranslationX(dot, dot.translationX + offsetX)
                                        ViewUtils.setTranslationY(dot, dot.translationY + offsetY)

                                        val dotLocation = IntArray(2)
                                        dot.getLocationOnScreen(dotLocation)
                                        val targetLocation = IntArray(2)
                                        attachedView.getLocationOnScreen(targetLocation)
                                        // The end point is the target's on-screen centre shifted
                                        // back by half a dot, so the dot's centre lands on the
                                        // target's centre.
                                        val end = Pair(
                                            targetLocation[0] + attachedView.width / 2 - halfSize,
                                            targetLocation[1] + attachedView.height / 2 - halfSize
                                        )
                                        val endX = end.first.toFloat()
                                        val endY = end.second.toFloat()
                                        val dotOnScreenX = dotLocation[0].toFloat()
                                        val dotOnScreenY = dotLocation[1].toFloat()

                                        val cleanup = AwS410S0200000_14_I1(dot, parent, 80)
                                        // Setting alpha to 0 before making the dot visible keeps
                                        // it hidden through the start delay until fadeIn runs.
                                        ViewUtils.setAlpha(dot, 0f)
                                        ViewUtils.setVisibility(View.VISIBLE, dot)
                                        val fadeIn = ObjectAnimator.ofFloat(dot, "alpha", 0f, 1f).setDuration(100)
                                        val path = Path().apply {
                                            moveTo(dot.translationX, dot.translationY)

                                            // Control point is pushed sideways from the midpoint so the dot flies in an arc
                                            val controlX =
                                                DimenUtils.toPx((dotOnScreenX + endX) / 2f + (endY - dotOnScreenY) * 0.2887f)
                                                    .toFloat()
                                            val controlY =
                                                DimenUtils.toPx((dotOnScreenY + endY) / 2f - (endX - dotOnScreenX) * 0.2887f)
                                                    .toFloat()

                                            // Screen-space differences are added to the current
                                            // translation, turning screen positions into
                                            // translation values; the extra -10 lifts the control
                                            // point by 10 px.
                                            quadTo(
                                                dot.translationX + controlX - dotOnScreenX,
                                                dot.translationY + controlY - dotOnScreenY - 10f,
                                                dot.translationX + endX - dotOnScreenX,
                                                dot.translationY + endY - dotOnScreenY
                                            )
                                        }
                                        val moveAlong =
                                            ObjectAnimator.ofFloat(dot, View.TRANSLATION_X, View.TRANSLATION_Y, path)
                                                .setDuration(550)

                                        val rotate = ObjectAnimator.ofFloat(dot, "rotation", 0f, -35f).setDuration(550)
                                        // Fading out starts at 450 ms and lasts 100 ms, so the dot
                                        // has fully faded exactly when the 550 ms move and
                                        // rotation end.
                                        val fadeOut = ObjectAnimator.ofFloat(dot, "alpha", 1f, 0f).setDuration(100).apply {
                                            startDelay = 450
                                        }

                                        // All four animators run together after the stagger delay,
                                        // so the last dot finishes 650 + 550 = 1200 ms after the
                                        // load.
                                        AnimatorSet().apply {
                                            startDelay = delay
                                            addListener(AdapterWrapper(cleanup, 44))
                                            playTogether(fadeIn, moveAlong, rotate, fadeOut)
                                        }.start()
                                    }
                                }
                            }
                        }
                    }
                } while (++index < 6)
            }
        }

        /**
         * Resumes the suspended caller with the bitmap, which may be null; a continuation can be
         * resumed only once, so this instance must not receive both onLoaded and onFailed.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onLoaded10(x: ImageLoadCallback8, bitmap: Bitmap?) {
            (x.target as Continuation<Bitmap?>).resumeWith(Result.success(bitmap))
        }

        /**
         * Paints the dialog's content container with a top-to-bottom gradient between the two
         * colours extracted from the bitmap, outlined by a 0.5 dp stroke. Nothing happens when no
         * colours are extracted.
         */
        @JvmStatic
        fun onLoaded11(holder: ImageLoadCallback8, bitmap: Bitmap?) {
            val colors = BitmapColorExtractor.extractColors(bitmap) ?: return
            val startColor = colors.first
            val endColor = colors.second
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, endColor)
            )
            val dialog = holder.target as CommentPostDemoDialog
            // The corner radius takes the DpConverter.dp value as it is, while the stroke width
            // also goes through DimenUtils.toPx; the stroke colour is 0 when the dialog has no
            // context.
            drawable.cornerRadius = DpConverter.dp(10)
            val strokeWidth = DimenUtils.toPx(DpConverter.dp(0.5))
            val context = dialog.context
            val strokeColor = context?.let { ThemeUtils.resolveColor(R.attr.ev, it) } ?: 0
            drawable.setStroke(strokeWidth, strokeColor)
            // Uses the cached container, or else looks up sjg in the dialog's view and caches the
            // result; with no view or no such child the gradient is dropped.
            val container = dialog.contentContainer
                ?: dialog.view?.findViewById<LinearLayout>(R.id.sjg)
                 .also { dialog.contentContainer = it } ?: return
            container.background = drawable
        }

        /**
         * One palette pass gives a darkened background colour and a second gives the main colour;
         * both feed MusicStickerColor, which supplies the card and wave colours.
         */
        @JvmStatic
        fun onLoaded12(x: ImageLoadCallback8, bitmap: Bitmap?) {
            if (bitmap == null) {
                return
            }
            val musicSticker = x.target as MusicSticker

            // The first pass uses a small resize area and a minimum area; its dominant colour, or
            // black when none is found, is the base for the background.
            val withArea = FlyMainColor.LIZ.LIZ(PaletteInput(bitmap, null)).also {
                it.setResizeArea(8f)
                it.setWeights(0f, 0.12f, 0.3f, 0.6f, 0f)
                it.setMinArea(8f)
            }

            val dominantColor = withArea.dominantColor()?: Color.BLACK
            // Keeps hue and saturation but forces the value to 0.3; for example, pure red (0, 1,
            // 1) becomes (0, 1, 0.3), a dark red.
            val bgHsl = FloatArray(3).apply {
                Color.colorToHSV(dominantColor, this)
                this[2] = 0.3f
            }

            val hsvColor = floatArrayOf(bgHsl[0], bgHsl[1], bgHsl[2])
            val colorDarker =  Color.HSVToColor(hsvColor)

            // The second pass uses a larger resize area and different weights, and falls back to
            // the darkened colour when it finds no dominant colour.
            val mainColor = FlyMainColor.LIZ.LIZ(PaletteInput(bitmap, null)).also {
                it.setResizeArea(50f)
                it.setWeights(0f, 0.1f, 0.8f, 1f, 0f)
            }.dominantColor()?: colorDarker

            val musicStickerColor = MusicStickerColor(colorDarker, mainColor)
            // The card is recoloured only when the wrapper's background is a GradientDrawable; any
            // other background is left as it is.
            musicStickerColor.cardBgColor?.let { bgColor ->
                musicSticker.wrapper?.background.let {
                    it as? GradientDrawable
                }?.let {
                    it.setColor(bgColor)
                    musicSticker.wrapper?.background = it
                }
            }

            musicStickerColor.waveColor?.let {
                musicSticker.waveView?.addValueCallback(
                    e("**"),
                    AnimationProperties.COLOR,
                    ColorCallback(it)
                )
            }

            // The cover is set last, whether or not either palette pass found a colour.
            musicSticker.cover?.setImageBitmap(bitmap)
        }
        /**
         * Completes the waiting BitmapContinuation through CancelHelper with the bitmap;
         * onFailed13 completes it with null instead.
         */
        @JvmStatic
        fun onLoaded13(x: ImageLoadCallback8, bitmap: Bitmap?) {
            val continuation = x.target as BitmapContinuation
            CancelHelper.complete(bitmap, continuation)
        }
        @JvmStatic
        fun onFailed0(value: ImageLoadCallback8, th: Throwable?) = Unit

        @JvmStatic
        fun onFailed1(value: ImageLoadCallback8, th: Throwable?) = Unit

        @JvmStatic
        fun onFailed2(value: ImageLoadCallback8, th: Throwable?) = Unit

        /**
         * On failure, shows a bundled drawable as the background and a 14 dp tinted icon in place
         * of the missing bitmap.
         */
        @JvmStatic
        fun onFailed3(x: ImageLoadCallback8, th: Throwable?) {
            (x.target as TuxIconView).setBackgroundResource(R.drawable.dll)
            val iconView = x.target as TuxIconView
            val iconParams = TuxIconParams()
            val size = 14
            iconParams.width = DimenUtils.toPx(DpConverter.dp(size))
            iconParams.height = DimenUtils.toPx(DpConverter.dp(size))
            iconParams.iconRes = R.raw.icon_effect_house
            iconParams.tintAttr = R.attr.er
            iconView.setTuxIcon(iconParams)
        }

        @JvmStatic
        fun onFailed4(value: ImageLoadCallback8, th: Throwable?) = Unit

        @JvmStatic
        fun onFailed5(value: ImageLoadCallback8, th: Throwable?) = Unit

        @JvmStatic
        fun onFailed6(value: ImageLoadCallback8, th: Throwable?) = Unit

        @JvmStatic
        fun onFailed7(x: ImageLoadCallback8, th: Throwable?) {
            (x.target as AlbumAiSelfTaskViewModel).coverLiveData.value =null
        }

        /**
         * Writes the failure message into a pooled builder and returns the builder to the pool,
         * then hides the guide image instead of leaving it blank.
         */
        @JvmStatic
        fun onFailed8(x: ImageLoadCallback8, th: Throwable?) {
            StringBuilderPool.release(StringBuilderPool.obtain().append("on Failed,throwable:").append(th?.message))
            (x.target as FriendsGuideCardRootAssem).guideImage?.let { ViewVisibility2.hide(it) }
        }

        @JvmStatic
        fun onFailed9(value: ImageLoadCallback8, th: Throwable?) = Unit

        /**
         * Resumes with a successful null result rather than an exception, so the suspended caller
         * sees a failed load as a missing bitmap.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onFailed10(x: ImageLoadCallback8, th: Throwable?) {
            (x.target as Continuation<Bitmap?>).resumeWith(Result.success(null))
        }

        @JvmStatic
        fun onFailed11(value: ImageLoadCallback8, th: Throwable?) = Unit

        /**
         * Falls back to a bundled placeholder image for the cover and leaves the sticker's colours
         * unchanged.
         */
        @JvmStatic
        fun onFailed12(x: ImageLoadCallback8, th: Throwable?) {
            (x.target as MusicSticker).cover?.setImageResource(R.drawable.csl)
        }
        @JvmStatic
        fun onFailed13(x: ImageLoadCallback8, th: Throwable?) {
            val continuation = x.target as BitmapContinuation
            CancelHelper.complete(null, continuation)
        }
    }
}
