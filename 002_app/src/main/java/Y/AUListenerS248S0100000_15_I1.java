/*
 * A single animator update listener that routes every frame to one of thirteen handlers, chosen by
 * the type fixed at construction. Each handler casts target to the class it needs, so the caller
 * must pair each type with a matching object or a ClassCastException follows. Handlers read the
 * animator's current value, an Integer for heights and a Float for progress, alpha, weight or
 * translation, and push it into a view's layout params, drawing state or system bar color.
 */
package Y;

import X.ColorUtils;
import X.ViewUtils;
import X.HostActivity;
import X.ActivityResolver;
import X.DimensionUtils;
import X.DensityUtils;
import X.CouponViewHolder;
import X.PanelController2;
import X.MentionPanelDelegate;
import X.LockPopup;
import X.SeekView;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiCell;

public class AUListenerS248S0100000_15_I1 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the handler in onAnimationUpdate; any value outside 0 to 12 turns every frame into a
     * no-op.
     */
    public final int type;
    /**
     * Not final and not cached in typed form: each handler casts it again on every frame.
     */
    public Object target;

    public AUListenerS248S0100000_15_I1(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Needs an Integer-valued animator such as ValueAnimator.ofInt; a Float value throws here.
     * Changing height alone does not resize the view, so requestLayout makes the parent remeasure.
     * Example: ofInt(0, 200) halfway through gives a height of 100 px.
     */
    public static final void applyHeight(AUListenerS248S0100000_15_I1 l, ValueAnimator anim) {
        int newHeightValue = ((Integer) anim.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams viewGroupParams = ((View) l.target).getLayoutParams();
        viewGroupParams.height = newHeightValue;
        ((View) l.target).requestLayout();
    }

    /**
     * Behaves like applyHeight; type 1 reaches it.
     */
    public static final void applyHeightAgain(AUListenerS248S0100000_15_I1 l, ValueAnimator anim) {
        int newHeightValue = ((Integer) anim.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams viewGroupParams = ((View) l.target).getLayoutParams();
        viewGroupParams.height = newHeightValue;
        ((View) l.target).requestLayout();
    }

    /**
     * The Float is written straight into SeekView.progress, then invalidate redraws with it; no
     * layout pass is requested because the size does not change.
     */
    public static final void updateProgress(AUListenerS248S0100000_15_I1 l, ValueAnimator anim) {
        Object progressObj = anim.getAnimatedValue();
        ((SeekView) l.target).progress = ((Float) progressObj).floatValue();
        ((SeekView) l.target).invalidate();
    }

    /**
     * One progress value p drives four things: heightRatio, a status bar color blended from 0
     * toward themeColor, emptyView alpha equal to p, and anchorView sliding up from its full
     * height. Example: anchor height 300 and p 0.25 give translationY 225; at p 1 it sits at 0.
     */
    public static final void updateThemeOnProgress(AUListenerS248S0100000_15_I1 l, ValueAnimator anim) {
        Object progressObj = anim.getAnimatedValue();
        float progressValue = ((Float) progressObj).floatValue();
        MentionPanelDelegate delegate = (MentionPanelDelegate) l.target;
        delegate.heightRatio = progressValue;
        ArgbEvaluator evaluator;
        // A negative colorMode takes the evaluator from unusedLazy; otherwise argbEvaluator is
        // created on the first frame and stored on the delegate, so later frames reuse it.
        if (delegate.colorMode < 0) {
            evaluator = (ArgbEvaluator) delegate.unusedLazy.getValue();
        } else {
            ArgbEvaluator evaluatorField = delegate.argbEvaluator;
            if (evaluatorField == null) {
                evaluatorField = new ArgbEvaluator();
                delegate.argbEvaluator = evaluatorField;
            }
            evaluator = evaluatorField;
        }
        // Start color 0 has every ARGB channel at zero, so at p 0.5 each channel, alpha included,
        // is halfway to themeColor.
        int bgColor = (Integer) evaluator.evaluate(progressValue, 0, Integer.valueOf(((MentionPanelDelegate) l.target).themeColor));
        View emptyView = ((MentionPanelDelegate) l.target).emptyView;
        if (emptyView != null) {
            ViewUtils.setViewAlpha(emptyView, progressValue);
        }
        View anchorView = ((MentionPanelDelegate) l.target).getAnchorView();
        if (anchorView != null) {
            float translationY = (1.0f - progressValue) * anchorView.getHeight();
            ViewUtils.setViewTranslationY(anchorView, translationY);
        }
        // The color is handed to the immersion bar only when the content view's context resolves
        // to a HostActivity; otherwise it is computed and dropped.
        HostActivity activity = ActivityResolver.resolveActivity(((MentionPanelDelegate) l.target).contentView.getContext());
        if (activity != null) {
            ImmersionBar immersionBar = ImmersionBar.LJIIZILJ(activity);
            TuxImmersionBar tuxImmersionBar = new TuxImmersionBar(activity, immersionBar);
            tuxImmersionBar.LIZ(false);
            tuxImmersionBar.LJIIIZ(bgColor);
            tuxImmersionBar.LIZLLL();
        }
    }

    /**
     * Fades the cell's stroke out: alpha is strokeAlpha times (1 - p), truncated to int, at a
     * fixed width of dp(1) converted to pixels. Example: strokeAlpha 255 and p 0.4 give 153.
     * Without a background drawable the frame does nothing.
     */
    public static final void updateStrokeOnProgress(AUListenerS248S0100000_15_I1 l, ValueAnimator anim) {
        Object progressObj = anim.getAnimatedValue();
        float progressValue = ((Float) progressObj).floatValue();
        GradientDrawable bgDrawable = ((BulletinEmojiCell) l.target).getBackgroundDrawable();
        if (bgDrawable != null) {
            BulletinEmojiCell cell = (BulletinEmojiCell) l.target;
            int strokeWidthPx = DensityUtils.dpToPx(DimensionUtils.dp(Integer.valueOf(1)));
            int baseColor = cell.getStrokeColor();
            float alphaRatio = 1.0f - progressValue;
            int alphaValue = (int) (cell.getStrokeAlpha() * alphaRatio);
            int colorWithAlpha = ColorUtils.withAlpha(baseColor, alphaValue);
            bgDrawable.setStroke(strokeWidthPx, colorWithAlpha);
        }
    }

    /**
     * Unlike applyHeight, a non-Integer value skips the frame instead of throwing, and the params
     * are applied through ViewUtils.applyLayoutParams.
     */
    public static final void applyAnimatedHeight(AUListenerS248S0100000_15_I1 l, ValueAnimator animator) {
        Object obj = animator.getAnimatedValue();
        if (!(obj instanceof Integer)) {
            obj = null;
        }
        Integer it = (Integer)obj;
        if (it != null) {
            View view = (View) l.target;
            int invoke = it.intValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = invoke;
            ViewUtils.applyLayoutParams(view, layoutParams);
        }
    }

    /**
     * Alpha is inverted: value 0.3 gives alpha 0.7, so the view fades out as the value rises to 1.
     * A non-Float value or a null target skips the frame.
     */
    public static final void applyAnimatedAlpha(AUListenerS248S0100000_15_I1 l, ValueAnimator animator) {
        Object obj = animator.getAnimatedValue();
        if (!(obj instanceof Float)) {
            obj = null;
        }
        Float it = (Float)obj;
        if (it != null) {
            View view = (View) l.target;
            float invoke = it.floatValue();
            if (view != null) {
                ViewUtils.setViewAlpha(view, 1f - invoke);
            }
        }
    }

    /**
     * Ignores the animated value and only forces SeekView to redraw each frame.
     */
    public static final void invalidateSeek(AUListenerS248S0100000_15_I1 l, ValueAnimator it) {
        ((SeekView) l.target).invalidate();
    }

    /**
     * The Float becomes the LinearLayout weight of the target, so target must be a LinearLayout.
     */
    public static final void applyLayoutWeight(AUListenerS248S0100000_15_I1 l, ValueAnimator animator) {
        float invoke = ((Float) animator.getAnimatedValue()).floatValue();
        ViewUtils.setLayoutWeight((LinearLayout) l.target, invoke);
    }

    /**
     * Moves the popup's icon left by the animated value: 12 gives translationX -12. A non-Float
     * value or a missing iconView skips the frame.
     */
    public static final void applyTranslationX(AUListenerS248S0100000_15_I1 l, ValueAnimator animator) {
        Object obj = animator.getAnimatedValue();
        if (!(obj instanceof Float)) {
            obj = null;
        }
        Float it = (Float)obj;
        if (it != null) {
            float maxTranslation = it.floatValue();
            LockPopup popup = (LockPopup) l.target;
            TuxIconView target = popup.iconView;
            if (target != null) {
                ViewUtils.setViewTranslationX(target, -maxTranslation);
            }
        }
    }

    /**
     * Resizes the changeAvatarApi view held by the controller, not a view of the controller
     * itself.
     */
    public static final void applyPanelHeight(AUListenerS248S0100000_15_I1 l, ValueAnimator anim) {
        int panelHeight = ((Integer) anim.getAnimatedValue()).intValue();
        PanelController2 ctrl = (PanelController2) l.target;
        ViewGroup.LayoutParams panelLayoutParams = ctrl.changeAvatarApi.getLayoutParams();
        panelLayoutParams.height = panelHeight;
        ViewUtils.setLayoutParams(ctrl.changeAvatarApi, panelLayoutParams);
    }

    public static final void applyViewHeight(AUListenerS248S0100000_15_I1 l, ValueAnimator anim) {
        int targetHeight = ((Integer) anim.getAnimatedValue()).intValue();
        View targetView = (View) l.target;
        ViewGroup.LayoutParams targetLayoutParams = targetView.getLayoutParams();
        targetLayoutParams.height = targetHeight;
        ViewUtils.applyLayoutParams(targetView, targetLayoutParams);
    }

    public static final void applyCouponHeight(AUListenerS248S0100000_15_I1 l, ValueAnimator anim) {
        ViewGroup.LayoutParams cardLayoutParams = ((CouponViewHolder) l.target).cardView.getLayoutParams();
        cardLayoutParams.height = ((Integer) anim.getAnimatedValue()).intValue();
        ViewUtils.applyLayoutParams(((CouponViewHolder) l.target).cardView, cardLayoutParams);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Each case returns at once, so exactly one handler runs per frame.
        switch (this.type) {
            case 0: applyHeight(this, animator); return;
            case 1:
                applyHeightAgain(this, animator);
                return;
            case 2:
                updateProgress(this, animator);
                return;
            case 3:
                updateThemeOnProgress(this, animator);
                return;
            case 4: updateStrokeOnProgress(this, animator); return;
            case 5: applyAnimatedHeight(this, animator); return;
            case 6:
                applyAnimatedAlpha(this, animator);
                return;
            case 7: invalidateSeek(this, animator); return;
            case 8: applyLayoutWeight(this, animator); return;
            case 9: applyTranslationX(this, animator); return;
            case 10: applyPanelHeight(this, animator); return;
            case 11: applyViewHeight(this, animator); return;
            case 12: applyCouponHeight(this, animator); return;
            default: return;
        }
    }
}
