/*
 * Routes each ValueAnimator frame to one of fifteen static handlers, chosen by the kind passed to
 * the constructor. Each handler casts the shared target to the type it expects and pushes the
 * current animated value onto it. Most handlers feed a Float into an alpha setter for a view or
 * layout. Others set a gradient radius, fade one layer of a button background, drive a pulsing
 * drawable, tint countdown text or slide two views vertically. The kind and the target's runtime
 * type must agree, because no handler checks the target's type before casting and a mismatch
 * throws ClassCastException.
 */
package Y;

import app.ui.ActionButton2;
import app.ui.AlphaAnimator;
import app.ui.ButtonState3;
import app.ui.ColorPulseDrawable;
import app.ui.CountdownLabel2;
import app.ui.CountdownTextView;
import app.ui.DialogHelper7;
import app.ui.GuestMaskDelegate;
import app.ui.Logger13;
import app.ui.LogManager2;
import app.ui.LogWriter;
import app.ui.ProgressLayout;
import app.ui.ResourceUtils;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;
import app.ui.ViewUtils2;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class AUListenerS251S0100000_18_I1 implements ValueAnimator.AnimatorUpdateListener {

    // Selects which update handler onAnimationUpdate runs.
    public final int kind;
    /**
     * The object the chosen handler casts and mutates. It is not final, so it can be replaced
     * after construction, and the next frame then acts on the new object.
     */
    public Object target;

    public AUListenerS251S0100000_18_I1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any animated value that is not a Float, including null, falls back to 8 dp converted to
     * pixels by ResourceUtils.dpToPx, so the gradient still gets a radius when the animator was
     * built with another value type.
     */
    public static final void updateGradientRadius(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        GradientDrawable drawable = (GradientDrawable) listener.target;
        Object animatedValue = animator.getAnimatedValue();
        float radius = animatedValue instanceof Float ? (Float) animatedValue : ResourceUtils.dpToPx(8.0F);
        drawable.setGradientRadius(radius);
    }

    /**
     * The animated value must be a Float, or the cast throws ClassCastException on that frame.
     */
    public static final void updateDebugMatchByAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        ButtonState3 state = (ButtonState3) listener.target;
        AlphaAnimator debugMatchByView = state.debugMatchByView;
        ViewUtils.applyAlpha(debugMatchByView, (Float) animator.getAnimatedValue());
    }

    /**
     * Skips the frame while debugScoreView is null, so the animator can run before or after that
     * view exists.
     */
    public static final void updateDebugScoreAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        AlphaAnimator debugScoreView = ((ButtonState3) listener.target).debugScoreView;
        if(debugScoreView != null) {
            ViewUtils.applyAlpha(debugScoreView, (Float) animator.getAnimatedValue());
        }
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind values outside 0 to 14 match no case, so the frame is ignored without any error.
        switch(this.kind) {
            case 0: {
                AUListenerS251S0100000_18_I1.updateGradientRadius(this, valueAnimator);
                return;
            }
            case 1: {
                AUListenerS251S0100000_18_I1.updateDebugMatchByAlpha(this, valueAnimator);
                return;
            }
            case 2: {
                AUListenerS251S0100000_18_I1.updateDebugScoreAlpha(this, valueAnimator);
                return;
            }
            case 3: {
                AUListenerS251S0100000_18_I1.updateOnlineTicketAlpha(this, valueAnimator);
                return;
            }
            case 4: {
                AUListenerS251S0100000_18_I1.updateOnlineTicketAnimationAlpha(this, valueAnimator);
                return;
            }
            case 5: {
                AUListenerS251S0100000_18_I1.updateButtonBackgroundAlpha(this, valueAnimator);
                return;
            }
            case 6: {
                AUListenerS251S0100000_18_I1.updateTrackAlpha(this, valueAnimator);
                return;
            }
            case 7: {
                AUListenerS251S0100000_18_I1.updateFillAlpha(this, valueAnimator);
                return;
            }
            case 8: {
                AUListenerS251S0100000_18_I1.updatePulse(this, valueAnimator);
                return;
            }
            case 9: {
                AUListenerS251S0100000_18_I1.updateCountdownColor(this, valueAnimator);
                return;
            }
            case 10: {
                AUListenerS251S0100000_18_I1.updateCountdownTranslation(this, valueAnimator);
                return;
            }
            case 11: {
                AUListenerS251S0100000_18_I1.updateNewGiftSelectFirstAlpha(this, valueAnimator);
                return;
            }
            case 12: {
                AUListenerS251S0100000_18_I1.updateGiftSelectSecondAlpha(this, valueAnimator);
                return;
            }
            case 13: {
                AUListenerS251S0100000_18_I1.updateGiftSelectFirstStartAlpha(this, valueAnimator);
                return;
            }
            case 14: {
                AUListenerS251S0100000_18_I1.updateNewGiftSelectSecondAlpha(this, valueAnimator);
                return;
            }
        }
    }

    /**
     * Reads onlineTicket from the delegate on every frame rather than caching it, so the alpha
     * goes to whatever view the delegate holds at that moment.
     */
    public static final void updateOnlineTicketAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        AlphaAnimator onlineTicket = ((GuestMaskDelegate) listener.target).onlineTicket;
        ViewUtils.applyAlpha(onlineTicket, (Float) animator.getAnimatedValue());
    }

    /**
     * A null onlineTicketAnimation turns the frame into a no-op.
     */
    public static final void updateOnlineTicketAnimationAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        AlphaAnimator onlineTicketAnimation = ((GuestMaskDelegate) listener.target).onlineTicketAnimation;
        if(onlineTicketAnimation != null) {
            ViewUtils.applyAlpha(onlineTicketAnimation, (Float) animator.getAnimatedValue());
        }
    }

    /**
     * Expects an Integer animated value, which goes straight to Drawable.setAlpha, whose range is
     * 0 to 255. Any other value type, a background that is not a LayerDrawable, or a null layer
     * leaves the button unchanged.
     */
    public static final void updateButtonBackgroundAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        if(animatedValue instanceof Integer) {
            int alpha = (Integer) animatedValue;
            Drawable background = ((ActionButton2) listener.target).getBackground();
            if(background instanceof LayerDrawable) {
                // Only the second layer of the background fades.
                Drawable layer = ((LayerDrawable) background).getDrawable(1);
                if(layer != null) {
                    layer.setAlpha(alpha);
                }
            }
        }
    }

    /**
     * Fades the ProgressLayout's startAnimator, and skips the frame while it is null.
     */
    public static final void updateTrackAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        AlphaAnimator startAnimator = ((ProgressLayout) listener.target).startAnimator;
        if(startAnimator != null) {
            ViewUtils.applyAlpha(startAnimator, (Float) animator.getAnimatedValue());
        }
    }

    /**
     * Mirrors updateTrackAlpha for endAnimator, so animators with kinds 6 and 7 can fade the two
     * views independently.
     */
    public static final void updateFillAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        AlphaAnimator endAnimator = ((ProgressLayout) listener.target).endAnimator;
        if(endAnimator != null) {
            ViewUtils.applyAlpha(endAnimator, (Float) animator.getAnimatedValue());
        }
    }

    /**
     * Maps one Float progress p to three outputs: value moves from maxValue at p = 0 to minValue
     * at p = 1, alpha is maxAlpha times p, and paint alpha is p times 200 cast to int. For
     * example, with minValue 10, maxValue 30 and p 0.25, value is 10 + 20 * 0.75 = 25 and paint
     * alpha is 50.
     */
    public static final void updatePulse(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        ColorPulseDrawable drawable = (ColorPulseDrawable) listener.target;
        drawable.value = drawable.minValue + (drawable.maxValue - drawable.minValue) * (1f - (Float) animator.getAnimatedValue());
        drawable.alpha = ((Float) animator.getAnimatedValue()) * drawable.maxAlpha;
        drawable.paint.setAlpha((int) (((Float) animator.getAnimatedValue()) * 200));
        // The fields above change on every frame, but invalidateSelf runs at most once per
        // invalidateInterval of wall-clock time. With an interval of 0, every frame redraws.
        long now = System.currentTimeMillis();
        // Throttle redraws to the configured interval.
        if(now - drawable.lastInvalidateTime >= drawable.invalidateInterval) {
            // The time is recorded only when a redraw happens, so the next redraw waits a full
            // interval from this one rather than from the latest frame.
            drawable.lastInvalidateTime = now;
            drawable.invalidateSelf();
        }
    }

    /**
     * Acts only on Integer animated values, which are set directly as the text color. Every
     * accepted frame also writes an info log line, tagged with the countdown view name, that
     * contains the color int.
     */
    public static final void updateCountdownColor(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        if((animator.getAnimatedValue() instanceof Integer)) {
            ((CountdownTextView) listener.target).setTextColor((Integer) animator.getAnimatedValue());
            LogManager2.getInstance();
            String message = StringBuilderUtils.build(StringBuilderUtils.obtain().append("addUpdateListener-> ")
                    .append(((Integer) animator.getAnimatedValue()).intValue()));
            LogWriter.i("LiveShowTimeStickerCountdownView", message);
        }
    }

    /**
     * Slides two views upward together. With measured height h and progress p, startView moves
     * from 0 to -h and endView moves from h to 0. For h = 100 and p = 0.4, startView sits at -40
     * and endView at 60, so endView has taken startView's place when p reaches 1.
     */
    public static final void updateCountdownTranslation(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        float progress = ((Float) animator.getAnimatedValue()).floatValue();
        CountdownLabel2 label = (CountdownLabel2) listener.target;
        View startView = label.startView;
        float startTranslation = -label.getMeasuredHeight() * progress;
        ViewUtils2.requireView(startView);
        startView.setTranslationY(startTranslation);
        View endView = label.endView;
        float endTranslation = label.getMeasuredHeight() - label.getMeasuredHeight() * progress;
        ViewUtils2.requireView(endView);
        endView.setTranslationY(endTranslation);
    }

    /**
     * The four gift-select handlers share one shape. Each reads a Float alpha, then either logs a
     * warning under GiftOnlySelectUtils and skips the frame when its layout on DialogHelper7 is
     * null, or applies the alpha to that layout. This handler and updateNewGiftSelectSecondAlpha
     * target newGiftSelectLayout, and the other two target giftSelectLayout.
     */
    public static final void updateNewGiftSelectFirstAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        // The alpha is unboxed before the null check, so a value that is not a Float throws even
        // when the layout is missing.
        float alpha = ((Float) animator.getAnimatedValue()).floatValue();
        DialogHelper7 helper = (DialogHelper7) listener.target;
        if(helper.newGiftSelectLayout == null) {
            Logger13.w("GiftOnlySelectUtils", "animatorEndFirAlp, newGiftSelectLl is null");
            return;
        }
        LinearLayout layout = helper.newGiftSelectLayout;
        if(layout != null) {
            ViewUtils.setLayoutAlpha(layout, alpha);
        }
    }

    /**
     * Matches updateGiftSelectFirstStartAlpha except for the warning text, so the logs show which
     * animator hit a missing giftSelectLayout.
     */
    public static final void updateGiftSelectSecondAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        float alpha = ((Float) animator.getAnimatedValue()).floatValue();
        DialogHelper7 helper = (DialogHelper7) listener.target;
        if(helper.giftSelectLayout == null) {
            Logger13.w("GiftOnlySelectUtils", "animatorEndSecAlp, giftSelectLl is null");
            return;
        }
        LinearLayout layout = helper.giftSelectLayout;
        if(layout != null) {
            ViewUtils.setLayoutAlpha(layout, alpha);
        }
    }

    public static final void updateGiftSelectFirstStartAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        float alpha = ((Float) animator.getAnimatedValue()).floatValue();
        DialogHelper7 helper = (DialogHelper7) listener.target;
        if(helper.giftSelectLayout == null) {
            Logger13.w("GiftOnlySelectUtils", "animatorStartFirAlp, giftSelectLl is null");
            return;
        }
        LinearLayout layout = helper.giftSelectLayout;
        if(layout != null) {
            ViewUtils.setLayoutAlpha(layout, alpha);
        }
    }

    /**
     * Counterpart of updateNewGiftSelectFirstAlpha on newGiftSelectLayout, differing only in the
     * warning text.
     */
    public static final void updateNewGiftSelectSecondAlpha(AUListenerS251S0100000_18_I1 listener, ValueAnimator animator) {
        float alpha = ((Float) animator.getAnimatedValue()).floatValue();
        DialogHelper7 helper = (DialogHelper7) listener.target;
        if(helper.newGiftSelectLayout == null) {
            Logger13.w("GiftOnlySelectUtils", "animatorStartSecAlp, newGiftSelectLl is null");
            return;
        }
        LinearLayout layout = helper.newGiftSelectLayout;
        if(layout != null) {
            ViewUtils.setLayoutAlpha(layout, alpha);
        }
    }
}
