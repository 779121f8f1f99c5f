/*
 * Drives many unrelated UI animations from one ValueAnimator update listener: each instance holds
 * an untyped target and a case index, and on every frame onAnimationUpdate routes to the static
 * handler for that index. Each handler casts target to the type it expects, reads the animator's
 * current value and pushes it into that object as alpha, scale, height, margin, translation or
 * shadow colour, or into a state field followed by a refresh. The target's type and the animator's
 * value type (Float or Int) must match the chosen case when the listener is built, because most
 * handlers cast without checking. Apart from those two fields the listener keeps nothing between
 * frames.
 */
package Y

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.SystemClock
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AnimatedView3
import app.ui.AnimationHolder2
import ui.DimenUtils
import app.ui.DpConverter
import ui.ElementListHolder
import app.ui.Emitter
import app.ui.KeyboardSpacing
import app.ui.MixEditingMaterialScene
import app.ui.RecommendedStickerBanner
import app.ui.ReactionPanelHolder
import app.ui.SheetController3
import app.ui.VoiceRecordPanel
import ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS5S0000001_21_I1

/**
 * target is read again on every frame and cast to a different type per case, so it must be
 * non-null and of the type that caseIndex's handler expects; because it is a var, reassigning it
 * redirects later frames to another object.
 */
class AUListenerS253S0100000_21_I1(@JvmField var target: Any?, @JvmField val caseIndex: Int) : ValueAnimator.AnimatorUpdateListener {
    // caseIndex selects which animation handler this listener runs
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Indices outside 0..26 match no branch, so the frame passes without any effect and
        // without an error.
        when (caseIndex) {
            0 -> onAnimationUpdate0(this, animator)
            1 -> onAnimationUpdate1(this, animator)
            2 -> onAnimationUpdate2(this, animator)
            3 -> onAnimationUpdate3(this, animator)
            4 -> onAnimationUpdate4(this, animator)
            5 -> onAnimationUpdate5(this, animator)
            6 -> onAnimationUpdate6(this, animator)
            7 -> onAnimationUpdate7(this, animator)
            8 -> onAnimationUpdate8(this, animator)
            9 -> onAnimationUpdate9(this, animator)
            10 -> onAnimationUpdate10(this, animator)
            11 -> onAnimationUpdate11(this, animator)
            12 -> onAnimationUpdate12(this, animator)
            13 -> onAnimationUpdate13(this, animator)
            14 -> onAnimationUpdate14(this, animator)
            15 -> onAnimationUpdate15(this, animator)
            16 -> onAnimationUpdate16(this, animator)
            17 -> onAnimationUpdate17(this, animator)
            18 -> onAnimationUpdate18(this, animator)
            19 -> onAnimationUpdate19(this, animator)
            20 -> onAnimationUpdate20(this, animator)
            21 -> onAnimationUpdate21(this, animator)
            22 -> onAnimationUpdate22(this, animator)
            23 -> onAnimationUpdate23(this, animator)
            24 -> onAnimationUpdate24(this, animator)
            25 -> onAnimationUpdate25(this, animator)
            26 -> onAnimationUpdate26(this, animator)
        }
    }

    companion object {
        @JvmStatic
        fun onAnimationUpdate0(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            // A hard cast: the animator must produce Floats (for example ValueAnimator.ofFloat),
            // or this throws on the first frame.
            val alpha = animation.animatedValue as Float
            // The same value drives both alpha and scale, so at 0.5 the layout is half transparent
            // and half size.
            ViewUtils.setLayoutAlpha(listener.target as ConstraintLayout?, alpha)
            ViewUtils.setLayoutScale(listener.target as ConstraintLayout?, alpha)
        }

        @JvmStatic
        fun onAnimationUpdate1(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue
            // Non-Float values are skipped rather than cast, and a null indicatorView is skipped
            // too; only a null target throws, through the !! below.
            if (animatedValue is Float) {
                val alpha = animatedValue
                val indicatorView = (listener.target as RecordFieldAssem?)!!.indicatorView
                if (indicatorView != null) {
                    ViewUtils.setViewAlpha(indicatorView, alpha)
                }
            }
        }

        @JvmStatic
        fun onAnimationUpdate10(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            // The animated Float is cut to whole pixels by toInt, which truncates toward zero:
            // 120.9 becomes a height of 120.
            val spacer = (listener.target as ReactionPanelHolder?)!!.spacer
            if (spacer != null) {
                val params = spacer.layoutParams
                // Changing the height field alone does not make the view lay out again, so the
                // params are passed back through setViewLayoutParams afterwards.
                params.height = (it.animatedValue as Float).toInt()
                ViewUtils.setViewLayoutParams(spacer, params)
            }
        }

        @JvmStatic
        fun onAnimationUpdate11(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val spacer = (listener.target as ReactionPanelHolder?)!!.spacer
            if (spacer != null) {
                val params = spacer.layoutParams
                params.height = (it.animatedValue as Float).toInt()
                ViewUtils.setViewLayoutParams(spacer, params)
            }
        }

        @JvmStatic
        fun onAnimationUpdate12(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val spacer = (listener.target as ReactionPanelHolder?)!!.spacer
            if (spacer != null) {
                val params = spacer.layoutParams
                params.height = (it.animatedValue as Float).toInt()
                ViewUtils.setViewLayoutParams(spacer, params)
            }
        }

        @JvmStatic
        fun onAnimationUpdate13(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val spacer = (listener.target as ReactionPanelHolder?)!!.spacer
            // Same height update as the cases above, applied to the spacer of a
            // ReactionPanelHolder.
            val params = spacer.layoutParams
            params.height = (it.animatedValue as Float).toInt()
            ViewUtils.setViewLayoutParams(spacer, params)
        }

        @JvmStatic
        fun onAnimationUpdate14(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            if (animatedValue is Float) {
                val value = animatedValue
                // For value 0.5 the shadow colour is white with alpha (255 * 0.5).toInt() = 127,
                // so the glow fades in and out with the animation.
                val holder = listener.target as AnimationHolder2?
                holder!!.shadowView.setShadowLayer(holder.shadowRadius, 0f, 0f, Color.argb((255 * value).toInt(), 255, 255, 255))
                val holder1 = listener.target as AnimationHolder2?
                val fn = AwS5S0000001_21_I1(value, 10)
                fn.invoke(holder1!!.stickerViewA)
                fn.invoke(holder1.stickerViewB)
                // stickerViewB also gets its opacity set directly to the same value, after fn has
                // been applied to it.
                ViewUtils.setViewOpacity((listener.target as AnimationHolder2?)!!.stickerViewB, value)
            }
        }

        @JvmStatic
        fun onAnimationUpdate15(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            if (animatedValue is Float) {
                val value = animatedValue
                // Fades only stickerViewB; cases 15 and 16 are identical and differ only in which
                // animator they are attached to.
                ViewUtils.setViewOpacity((listener.target as AnimationHolder2?)!!.stickerViewB, value)
            }
        }

        @JvmStatic
        fun onAnimationUpdate16(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            if (animatedValue is Float) {
                val value = animatedValue
                ViewUtils.setViewOpacity((listener.target as AnimationHolder2?)!!.stickerViewB, value)
            }
        }

        @JvmStatic
        fun onAnimationUpdate17(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            if (animatedValue is Float) {
                val value = animatedValue
                val holder = listener.target as AnimationHolder2?
                holder!!.shadowView.setShadowLayer(holder.shadowRadius, 0f, 0f, Color.argb((255 * value).toInt(), 255, 255, 255))
                val holder1 = listener.target as AnimationHolder2?
                val fn = AwS5S0000001_21_I1(value, 11)
                fn.invoke(holder1!!.stickerViewA)
                fn.invoke(holder1.stickerViewB)
                ViewUtils.setViewOpacity((listener.target as AnimationHolder2?)!!.stickerViewB, value)
            }
        }

        @JvmStatic
        fun onAnimationUpdate18(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            if (animatedValue is Float) {
                val value = animatedValue
                (listener.target as AnimationHolder2?)!!.applyTransform(AwS5S0000001_21_I1(value, 12))
                // The three views move by different factors of the same value, so at 0.5 they
                // shift by 10, 12.5 and 15 and spread apart as the animation runs.
                ViewUtils.setViewTranslationY((listener.target as AnimationHolder2?)!!.slideViewA, 20 * value)
                ViewUtils.setViewTranslationY((listener.target as AnimationHolder2?)!!.slideViewB, 25 * value)
                ViewUtils.setViewTranslationY((listener.target as AnimationHolder2?)!!.slideViewC, 30 * value)
            }
        }

        @JvmStatic
        fun onAnimationUpdate19(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            if (animatedValue is Float) {
                val value = animatedValue
                // The applied alpha is the animated value multiplied by the button's current
                // scale, e.g. 0.5 × 0.8 = 0.4; scale.value must be a Number or the cast throws.
                val iconBtn = listener.target as InputIconBtn?
                iconBtn!!.alpha.value = value * (iconBtn.scale.value as Number).toFloat()
            }
        }

        @JvmStatic
        fun onAnimationUpdate2(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue
            if (animatedValue is Float) {
                val alpha = animatedValue
                val indicatorView = (listener.target as RecordFieldAssem?)!!.indicatorView
                if (indicatorView != null) {
                    // Scale X and Y are set separately, each after its own null check on
                    // indicatorView, so a missing indicator is ignored on both axes.
                    ViewUtils.setViewScaleX(indicatorView, alpha)
                }
                val indicatorView1 = (listener.target as RecordFieldAssem?)!!.indicatorView
                if (indicatorView1 != null) {
                    ViewUtils.setViewScaleY(indicatorView1, alpha)
                }
            }
        }

        @JvmStatic
        fun onAnimationUpdate20(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue
            if (animatedValue is Float) {
                // The same animated value is used for both axes, so shareView scales evenly; cases
                // 20 and 21 run identical code.
                val scale = animatedValue.toFloat()
                val shareView = (listener.target as EasterEggShareMessageAnimatorAbility?)!!.shareView
                if (shareView != null) {
                    ViewUtils.setShareViewScaleX(shareView, scale)
                }
                val shareView1 = (listener.target as EasterEggShareMessageAnimatorAbility?)!!.shareView
                if (shareView1 != null) {
                    ViewUtils.setShareViewScaleY(shareView1, scale)
                }
            }
        }

        @JvmStatic
        fun onAnimationUpdate21(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue
            if (animatedValue is Float) {
                val scale = animatedValue.toFloat()
                val shareView = (listener.target as EasterEggShareMessageAnimatorAbility?)!!.shareView
                if (shareView != null) {
                    ViewUtils.setShareViewScaleX(shareView, scale)
                }
                val shareView1 = (listener.target as EasterEggShareMessageAnimatorAbility?)!!.shareView
                if (shareView1 != null) {
                    ViewUtils.setShareViewScaleY(shareView1, scale)
                }
            }
        }

        @JvmStatic
        fun onAnimationUpdate22(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            // A value that is not a Float falls back to 0, so the banner is fully transparent
            // instead of the handler throwing.
            val alpha = (it.animatedValue as? Float) ?: 0f
            ViewUtils.setBannerAlpha(listener.target as RecommendedStickerBanner?, alpha)
        }

        @JvmStatic
        fun onAnimationUpdate23(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            // The animated value itself is unused; the animator only serves as a per-frame tick
            // that triggers a panel update.
            val panel = (listener.target as VoiceRecordPanel?)!!
            val draft = panel.draft
            // Frames with no draft, or a draft without amplitudes, leave the panel untouched.
            if (draft != null) {
                val amplitudes = draft.amplitudes
                if (amplitudes != null) {
                    // The amplitudes and the panel are captured together with the argument 189 and
                    // handed to updatePanelSpec, which decides how they are applied.
                    val applyAmplitudes = AwS386S0200000_21_I1(amplitudes, panel, 189)
                    panel.updatePanelSpec(applyAmplitudes)
                }
            }
        }

        @JvmStatic
        fun onAnimationUpdate24(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val panel = (listener.target as VoiceRecordPanel?)!!
            // Also tick-driven: the animated value is ignored and each frame rebuilds the panel
            // spec from the panel alone.
            val action = AwS555S0100000_21_I1(panel, 716)
            panel.updatePanelSpec(action)
            // Remaining time is the limit minus the time since startTime, both on the uptime
            // clock, turned to Int and then divided by 1000 with integer division: a limit of
            // 60000 and 12500 elapsed gives 47500 / 1000 = 47. Once elapsed passes the limit the
            // result turns negative, and division truncates toward zero, so -1500 gives -1.
            panel.maxDuration.value = ((VoiceRecordPanel.getMaxRecordingMillis() - (SystemClock.uptimeMillis() - panel.startTime)).toInt()) / 1000
        }

        @JvmStatic
        fun onAnimationUpdate25(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            (listener.target as SheetController3?)!!.sheetState = it.animatedValue as Int?
            (listener.target as SheetController3?)!!.refresh()
        }

        /**
         * The animator must produce Ints (for example ValueAnimator.ofInt); a Float value makes
         * this cast throw, as does the same cast in case 25.
         */
        @JvmStatic
        fun onAnimationUpdate26(listener: AUListenerS253S0100000_21_I1, it: ValueAnimator) {
            val value = it.animatedValue as Int
            (listener.target as KeyboardSpacing?)!!.setViewHeight(value)
        }

        /**
         * The new value is stored first and invalidate is called afterwards, so the next draw
         * reads the updated field.
         */
        @JvmStatic
        fun onAnimationUpdate3(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            (listener.target as AnimatedView3?)!!.aiLivePhotoApi = animation.animatedValue as Float?
            (listener.target as AnimatedView3?)!!.invalidate()
        }

        @JvmStatic
        fun onAnimationUpdate4(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            // Only forwards the Float progress; what Emitter does with it is up to emitProgress.
            val progress = animation.animatedValue as Float
            (listener.target as Emitter?)!!.emitProgress(progress)
        }

        @JvmStatic
        fun onAnimationUpdate5(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            val bottomMargin = animation.animatedValue as Int
            // The params are edited in place and then reapplied, because changing bottomMargin
            // alone does not trigger a new layout; bottomPanel must have margin-capable layout
            // params, or this cast throws.
            val params1 = (listener.target as MixEditingMaterialScene?)!!.bottomPanel!!.layoutParams as ViewGroup.MarginLayoutParams
            params1.bottomMargin = bottomMargin
            val bottomPanel = (listener.target as MixEditingMaterialScene?)!!.bottomPanel
            if (bottomPanel != null) {
                ViewUtils.setMarginParams(bottomPanel, params1)
            }
        }

        @JvmStatic
        fun onAnimationUpdate6(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue
            if (animatedValue is Float) {
                val alpha = animatedValue
                // Every view in the element list gets the same alpha; an empty list leaves the
                // frame without effect.
                for (view in (listener.target as ElementListHolder?)!!.getElementViewList()) {
                    ViewUtils.setViewAlpha(view, alpha)
                }
            }
        }

        @JvmStatic
        fun onAnimationUpdate7(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue
            if (animatedValue is Float) {
                val alpha = animatedValue
                // Fades only the shadow background view returned by getShadowBackground.
                ViewUtils.setViewAlpha((listener.target as ElementListHolder?)!!.getShadowBackground(), alpha)
            }
        }

        @JvmStatic
        fun onAnimationUpdate8(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue
            if (animatedValue is Float) {
                // Here target is cast without the nullable form, so a null target throws already
                // at the cast.
                val imageView = listener.target as SmartImageView
                val scale = animatedValue.toFloat()
                ViewUtils.setImageScale(imageView, scale)
                val params = imageView.layoutParams
                // Width and height are the base size, taken from 72 through dpToPx and then
                // DimenUtils.scale, multiplied by the animated value and truncated, so at 0.5 a
                // base of 216 becomes 108 on each side.
                params.width = (DimenUtils.scale(DpConverter.dpToPx(72)) * scale).toInt()
                params.height = (DimenUtils.scale(DpConverter.dpToPx(72)) * scale).toInt()
                ViewUtils.setImageLayoutParams(imageView, params)
            }
        }

        @JvmStatic
        fun onAnimationUpdate9(listener: AUListenerS253S0100000_21_I1, animation: ValueAnimator) {
            val animatedValue = animation.animatedValue
            if (animatedValue is Float) {
                // Same resize as case 8: the image scale and its layout size both follow the
                // animated value.
                val imageView = listener.target as SmartImageView
                val scale = animatedValue.toFloat()
                ViewUtils.setImageScale(imageView, scale)
                val params = imageView.layoutParams
                // The base size is recomputed on every frame, for width and for height alike.
                params.width = (DimenUtils.scale(DpConverter.dpToPx(72)) * scale).toInt()
                params.height = (DimenUtils.scale(DpConverter.dpToPx(72)) * scale).toInt()
                ViewUtils.setImageLayoutParams(imageView, params)
            }
        }
    }
}
