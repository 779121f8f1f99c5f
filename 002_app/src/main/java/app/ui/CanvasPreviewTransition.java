/*
 * Animates a target view inside rootView between its normal state and a screen rectangle, fading
 * rootView's background along with it. computeTransform maps the target's displayed content onto
 * the rectangle. createTransformAnimators and createAlphaAnimator build the animators, and
 * startAnimator runs them one at a time. Each start and each finish() bumps generation, and the
 * value taken at start is handed to AnimatorEndListener. While animating, clipping on target's
 * ancestors up to rootView can be turned off, with the original flags saved in clipStates.
 * finish() cancels pending pre-draw and posted work, cancels the animator, and restores transform,
 * alpha and clipping.
 */
package app.ui;

import Y.ARunnableS24S0201000_29_I1;
import Y.AUListenerS261S0100000_29_I1;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CanvasPreviewTransition {

    public static final int INITIAL_STATE = 0;

    public final View rootView;
    public final View target;
    public final List<View> views;
    public final Rect startBounds;
    public final Drawable background;
    /**
     * Original clip flags of each ViewGroup changed by disableClipping, with at most one entry per
     * group; emptied by restoreClipping.
     */
    public final List<ClipState> clipStates;
    /**
     * The animator last started by startAnimator; it is nulled before being cancelled, so cancel
     * callbacks already see it as gone.
     */
    public Animator currentAnimator;
    public Animator animator;
    public Function0<Unit> endAction;
    public PreDrawStarter preDrawCallback;
    public ARunnableS24S0201000_29_I1 pendingRunnable;
    public PendingPreDraw pendingPreDraw;
    /**
     * Incremented by each startAnimator and each finish(), so a generation number captured at
     * start no longer matches once anything newer has happened.
     */
    public int generation;
    public int resetCount;
    public boolean released;

    /**
     * Tears down in a fixed order: remove the pending pre-draw listener, drop queued start work,
     * cancel the animator, then put back transform, background alpha, view alphas and clipping.
     */
    public final void finish() {
        if (pendingPreDraw != null) removePendingPreDraw(pendingPreDraw);
        reset();
        reset();
        // The field is cleared and generation bumped before cancel(), so a cancel callback that
        // fires synchronously sees no current animator and a newer generation.
        Animator animator = currentAnimator;
        currentAnimator = null;
        generation++;
        if (animator != null) animator.cancel();
        resetTransform();
        // 255 is full drawable alpha, undoing any partial fade left by an interrupted alpha
        // animator.
        if (background != null) background.setAlpha(255);
        Iterator<View> iterator = views.iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            ViewUtils.setViewAlpha(view, 1.0F);
        }
        restoreClipping();
    }

    /**
     * Removes the pre-draw starter and the runnable queued on target, so a start that is still
     * waiting never runs. It then forgets the pending animator and end action, but leaves
     * currentAnimator running.
     */
    public final void reset() {
        resetCount++;
        if (preDrawCallback != null) removePreDrawCallback(preDrawCallback);
        if (pendingRunnable != null) HandlerHook.viewRemoveCallbacks(target, pendingRunnable);
        pendingRunnable = null;
        animator = null;
        endAction = null;
    }

    public final void disableClipping() {
        ViewParent viewParent;
        ViewGroup viewGroup;
        // Walks upward from target and stops at rootView or at a parent that is not a View. Each
        // parent ViewGroup is saved before both clip flags are turned off. For target inside A
        // inside rootView, A is handled first, then rootView as A's parent.
        for (View view = target; view != null && view != rootView; view = viewParent instanceof View ? (View) viewParent : null) {
            viewParent = view.getParent();
            viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
            if (viewGroup != null) {
                saveClipState(viewGroup);
                viewGroup.setClipChildren(false);
                viewGroup.setClipToPadding(false);
            }
        }
        // Handles rootView again for the case where target is rootView itself and the loop never
        // runs; saveClipState ignores it if the loop already saved it.
        viewGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        if (viewGroup != null) {
            saveClipState(viewGroup);
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
        }
    }

    /**
     * Pivot (0,0) matters because computeTransform's translations place the content correctly only
     * when scaling is done from the top-left corner.
     */
    public final void resetTransform() {
        target.setPivotX(0);
        target.setPivotY(0);
        ViewUtils.setScaleX(target, 1);
        ViewUtils.setScaleY(target, 1);
        ViewUtils.setTranslationX(target, 0);
        ViewUtils.setTranslationY(target, 0);
    }

    public final void restoreClipping() {
        // Each saved group gets its own original flags back; the list is then cleared so the next
        // disableClipping captures fresh values.
        Iterator<ClipState> iterator = new ListWrapper<>(clipStates).iterator();
        while (iterator.hasNext()) {
            ClipState clipState = iterator.next();
            clipState.view.setClipChildren(clipState.clipChildren);
            clipState.view.setClipToPadding(clipState.clipToPadding);
        }
        clipStates.clear();
    }

    /**
     * Fades from the drawable's current alpha to 255 (show) or 0 (hide), so an interrupted fade
     * continues from where it stopped. Returns null when rootView has no background, so callers
     * must allow for null.
     */
    public final Animator createAlphaAnimator(boolean isShow) {
        final Drawable drawable = background;
        if (drawable == null) return null;
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(drawable.getAlpha(), isShow ? 255 : 0);
        alphaAnimator.addUpdateListener(new AUListenerS261S0100000_29_I1(drawable, 1));
        return alphaAnimator;
    }

    /**
     * Saves a group's flags only the first time it is seen. Saving again after disableClipping had
     * already set them to false would record false, and restoreClipping could then no longer bring
     * back the real originals.
     */
    public final void saveClipState(ViewGroup viewGroup) {
        boolean isExistState = false;
        List<ClipState> list = clipStates;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<ClipState> iterator = list.iterator();
            while (iterator.hasNext()) {
                ClipState state = iterator.next();
                if (state.view == viewGroup) {
                    isExistState = true;
                    break;
                }
            }
        }
        if (isExistState) return;
        List<ClipState> states = clipStates;
        ClipState state = new ClipState(viewGroup, viewGroup.getClipChildren(), viewGroup.getClipToPadding());
        states.add(state);
    }

    /**
     * ViewTreeObserver methods throw on an observer that is no longer alive, hence the check. The
     * field is cleared only if it still holds this same callback.
     */
    public final void removePreDrawCallback(ViewTreeObserver.OnPreDrawListener callback) {
        if (target.getViewTreeObserver().isAlive()) {
            ViewUtils.removeOnPreDrawListener(target.getViewTreeObserver(), callback);
        }
        if (preDrawCallback == callback) preDrawCallback = null;
    }

    /**
     * Same pattern as removePreDrawCallback, but for the pendingPreDraw slot.
     */
    public final void removePendingPreDraw(ViewTreeObserver.OnPreDrawListener callback) {
        if (target.getViewTreeObserver().isAlive()) {
            ViewUtils.removeOnPreDrawListener(target.getViewTreeObserver(), callback);
        }
        if (pendingPreDraw == callback) pendingPreDraw = null;
    }

    /**
     * Uses the visible image rect of a ZoomableImageView2, or else the whole view, as the content
     * to map. Example: target 1000x500 at screen (0,100), content at (0,0,1000,500), targetRect
     * (100,300,300,400) gives scale 200/1000=0.2 and 100/500=0.2, transX 100-0-0=100 and transY
     * 300-100-0=200.
     */
    public final PreviewTransform computeTransform(Rect targetRect) {
        RectF displayRect = null;
        View view = target;
        ZoomableImageView2 imageView = view instanceof ZoomableImageView2 ? (ZoomableImageView2) view : null;
        if (imageView != null) {
            displayRect = imageView.getVisibleDisplayRect();
        }
        if (displayRect == null || !(displayRect.width() > 0) || !(displayRect.height() > 0)) {
            displayRect = new RectF(0, 0, target.getWidth(), target.getHeight());
        }
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Reached when the target itself has zero width or height, so there is no content rect to
        // measure against.
        if (displayRect.width() <= 0 || displayRect.height() <= 0) {
            return new PreviewTransform(0.9f, 0.9f, 0, 0);
        }
        // Without a usable rectangle, shrinks to 90% around the content centre. For centreX 500,
        // transX is 500*0.1=50, and 500*0.9+50 keeps the centre at 500 with pivot (0,0).
        if (targetRect == null || targetRect.width() <= 0 || targetRect.height() <= 0) {
            float scale = 0.9f;
            float translationX = displayRect.centerX() * (1 - scale);
            float translationY = displayRect.centerY() * (1 - scale);
            return new PreviewTransform(scale, scale, translationX, translationY);
        }
        float scaleX = ((float) targetRect.width()) / displayRect.width();
        float scaleY = ((float) targetRect.height()) / displayRect.height();
        float translationX = ((float) (targetRect.left - left)) - (displayRect.left * scaleX);
        float translationY = ((float) (targetRect.top - top)) - (displayRect.top * scaleY);
        return new PreviewTransform(scaleX, scaleY, translationX, translationY);
    }

    /**
     * The generation is taken before the previous animator is cancelled. The old animator is
     * removed from currentAnimator first, so its cancel callbacks cannot mistake it for the
     * current one. The listener is attached before start() so no callback is missed.
     */
    public final void startAnimator(Animator animator, Function0<Unit> action) {
        int gen = ++generation;
        Animator prev = currentAnimator;
        currentAnimator = null;
        if (prev != null) prev.cancel();
        currentAnimator = animator;
        animator.addListener(new AnimatorEndListener(gen, this, action));
        animator.start();
    }

    /**
     * Hiding targets the identity transform. Every animator starts from the property's current
     * value, so reversing mid-flight continues smoothly. The list holds scaleX, scaleY,
     * translationX, translationY in that order.
     */
    public final List createTransformAnimators(Rect targetRect, boolean isShow) {
        PreviewTransform transform = isShow ? computeTransform(targetRect) : new PreviewTransform(1, 1, 0, 0);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, View.SCALE_X, target.getScaleX(), transform.scaleX);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, View.SCALE_Y, target.getScaleY(), transform.scaleY);
        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, target.getTranslationX(), transform.translationX);
        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), transform.translationY);
        ObjectAnimator[] animators = new ObjectAnimator[]{scaleXAnim, scaleYAnim, transXAnim, transYAnim};
        return ListUtils.listOf(animators);
    }

    public CanvasPreviewTransition(View rootView, View target, List<? extends View> views, Rect startBounds) {
        this.rootView = rootView;
        this.target = target;
        this.views = (List<View>) views;
        this.startBounds = startBounds;
        Drawable background = rootView.getBackground();
        // mutate() gives this view its own drawable state, so changing alpha here does not fade
        // other users of the same drawable resource.
        this.background = background != null ? background.mutate() : null;
        this.clipStates = new ArrayList<>();
    }
}
