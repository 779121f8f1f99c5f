/*
 * A single AnimatorListenerAdapter serves many unrelated animations: the int tag fixed at
 * construction picks which static handler runs for each start, end, cancel or repeat event, and
 * any tag without a case for that event falls through to the adapter's empty default. Two untyped
 * slots, first and second, carry what the chosen handler needs (views, layout params, callbacks,
 * animator sets, continuations), and each handler casts them to the types it expects. A listener
 * must therefore be built with slot contents that match its tag, or the cast fails at runtime when
 * the event arrives.
 */
package callbacks;

import app.ui.AppCoroutineScope;
import app.ui.CancellableContinuation2;
import shared.CoroutineDispatcher;
import shared.CoroutineLauncher;
import app.ui.Dispatchers2;
import shared.LaunchDispatcherHolder;
import app.ui.LiveNewGiftBottomAnimator3Start;
import shared.OverlayView;
import shared.PaddingTarget;
import app.ui.Result2;
import app.ui.ScrollPadding;
import app.ui.ShareImageSource;
import app.ui.StateFlow2;
import shared.StyledTextView;
import shared.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.DanmakuSwitchAssem;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One listener class for several animations; the tag picks which callbacks run.
public class ChainAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed for the listener's life; every event method switches on it, so one instance always
     * follows the same handler set.
     */
    public final int tag;
    /**
     * Their meaning depends on the tag, e.g. tag 5 holds an AnimatorSet and a continuation, tag 14
     * holds layout params and the view they belong to.
     */
    public Object first, second;

    /**
     * Only first is set; second stays null, so any handler reached through this constructor that
     * reads second must tolerate null, as onEndHideText does.
     */
    public ChainAnimatorListener(LinearLayout layout, int type) {
        this.tag = type;
        this.first = layout;
        this.second = null;
    }

    /**
     * Tag 3 uses the default order (view first, callback second), which is what onEndFadeCallback
     * casts to, while onEndCallbackFade for tag 2 expects the swapped order.
     */
    public ChainAnimatorListener(View view, Function0 fn, int type) {
        this.tag = type;
        // Tag 2 keeps the callback first and the view second.
        switch (this.tag) {
            case 2: {
                this.second = view;
                this.first = fn;
                break;
            }
            default: {
                this.first = view;
                this.second = fn;
                break;
            }
        }
    }

    public ChainAnimatorListener(Object first, Object second, int type) {
        this.tag = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start is handled only for tags 0, 4, 9, 13, 16 and 17; every other tag does nothing
        // here.
        switch (this.tag) {
            case 0: {
                onStartLaunch(this, animator);
                break;
            }
            case 4: {
                onStartShowPairA(this, animator);
                break;
            }
            case 9: {
                onStartPadding(this, animator);
                break;
            }
            case 13: {
                onStartPostDelay(this, animator);
                break;
            }
            case 16: {
                onStartShowPairB(this, animator);
                break;
            }
            case 17: {
                onStartPostDelayB(this, animator);
                break;
            }
            default: {
                super.onAnimationStart(animator);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Tags 9, 13, 15 and 17 have no end handler and get the adapter's no-op.
        switch (this.tag) {
            case 0: {
                onEndHideText(this, animator);
                break;
            }
            case 1: {
                onEndEllipsize(this, animator);
                break;
            }
            case 2: {
                onEndCallbackFade(this, animator);
                break;
            }
            case 3: {
                onEndFadeCallback(this, animator);
                break;
            }
            case 4: {
                onEndShowPairA(this, animator);
                break;
            }
            case 5: {
                onEndResume(this, animator);
                break;
            }
            case 6: {
                onEndDetachShare(this, animator);
                break;
            }
            case 7: {
                onEndResizeWidth(this, animator);
                break;
            }
            case 8: {
                onEndAttachView(this, animator);
                break;
            }
            case 10: {
                onEndSetBackground(this, animator);
                break;
            }
            case 11: {
                onEndHideAndReset(this, animator);
                break;
            }
            case 12: {
                onEndHideGroup(this, animator);
                break;
            }
            case 14: {
                onEndResetHeight(this, animator);
                break;
            }
            case 16: {
                onEndShowPairB(this, animator);
                break;
            }
            default: {
                super.onAnimationEnd(animator);
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only tags 5 and 8 react to cancellation; for tag 8 the end handler performs the same
        // attach, so the overlay reaches its container on either outcome.
        switch (this.tag) {
            case 5: {
                onCancelResume(this, animator);
                break;
            }
            case 8: {
                onCancelAttach(this, animator);
                break;
            }
            default: {
                super.onAnimationCancel(animator);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Only tag 15 reacts to repeats, which lets a repeating animation be stopped from outside
        // by a state value.
        switch (this.tag) {
            case 15: {
                onRepeatCancel(this, animator);
                break;
            }
            default: {
                super.onAnimationRepeat(animator);
            }
        }
    }

    /**
     * Launches a coroutine in the app-wide scope on the dispatcher from LaunchDispatcherHolder;
     * the start work itself is done by LiveNewGiftBottomAnimator3Start, which receives the
     * AnimatorSet held in first.
     */
    public static final void onStartLaunch(ChainAnimatorListener listener, Animator it) {
        listener.callSuperOnAnimationStart(it);
        AppCoroutineScope scope = AppCoroutineScope.instance;
        CoroutineDispatcher dispatcher = Dispatchers2.dispatcher;
        CoroutineLauncher.launch(scope, LaunchDispatcherHolder.dispatcher, null, new LiveNewGiftBottomAnimator3Start((AnimatorSet) listener.first, null), 2);
    }

    /**
     * 8 is View.GONE, so the optional text view in second is removed from layout once the
     * animation ends; a null second is skipped.
     */
    public static final void onEndHideText(ChainAnimatorListener listener, Animator it) {
        listener.callSuperOnAnimationEnd(it);
        TextView textView = (TextView) listener.second;
        if (textView != null) {
            ViewUtils.setTextVisibility(8, textView);
        }
    }

    /**
     * Both views are made visible (0) before they move, so neither is hidden while the animation
     * runs.
     */
    public static final void onStartShowPairA(ChainAnimatorListener listener, Animator it) {
        ViewUtils.setViewVisibility(0, (View) listener.first);
        ViewUtils.setViewVisibility(0, (View) listener.second);
    }

    /**
     * Translations are reset to 0 so the next run starts from rest; first stays visible while
     * second gets 4 (View.INVISIBLE) and keeps its layout space.
     */
    public static final void onEndShowPairA(ChainAnimatorListener listener, Animator it) {
        ViewUtils.setViewTranslation((View) listener.first, 0.0f);
        ViewUtils.setViewVisibility(0, (View) listener.first);
        ViewUtils.setViewTranslation((View) listener.second, 0.0f);
        ViewUtils.setViewVisibility(4, (View) listener.second);
    }

    /**
     * Identical to onEndShowPairA; tags 4 and 16 differ only in their tag value.
     */
    public static final void onEndShowPairB(ChainAnimatorListener listener, Animator it) {
        ViewUtils.setViewTranslation((View) listener.first, 0.0f);
        ViewUtils.setViewVisibility(0, (View) listener.first);
        ViewUtils.setViewTranslation((View) listener.second, 0.0f);
        ViewUtils.setViewVisibility(4, (View) listener.second);
    }

    public static final void onStartShowPairB(ChainAnimatorListener listener, Animator it) {
        ViewUtils.setViewVisibility(0, (View) listener.first);
        ViewUtils.setViewVisibility(0, (View) listener.second);
    }

    /**
     * The callback in first runs before the view in second has its alpha restored to 1.
     */
    public static final void onEndCallbackFade(ChainAnimatorListener listener, Animator it) {
        listener.callSuperOnAnimationEnd(it);
        ((Function0) listener.first).invoke();
        ViewUtils.setViewAlpha((View) listener.second, 1.0f);
    }

    /**
     * First must be a DanmakuSwitchAssem; its title regains end ellipsizing and the layout in
     * second is made fully opaque.
     */
    public static final void onEndEllipsize(ChainAnimatorListener listener, Animator it) {
        TextView textView = ((DanmakuSwitchAssem) listener.first).titleText;
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        ViewUtils.setLayoutAlpha((LinearLayout) listener.second, 1.0f);
    }

    /**
     * Checked on every repeat: with a flow value of 3 the animation keeps looping, and once it
     * reads 0 the animator is cancelled and the waiting continuation in second is resumed with
     * Unit.
     */
    public static final void onRepeatCancel(ChainAnimatorListener listener, Animator animator) {
        if (((Number) ((StateFlow2) listener.first).getValue()).intValue() == 0) {
            animator.cancel();
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            ((CancellableContinuation2) listener.second).resumeWith(unit);
        }
    }

    /**
     * The share image view is detached only when its parent is a ViewGroup, and the field is
     * cleared so the view is not reused; startShare with the callback in second runs even when the
     * view was already null.
     */
    public static final void onEndDetachShare(ChainAnimatorListener listener, Animator hideAnimator) {
        View view = ((ShareImageSource) listener.first).shareImageView;
        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                ViewUtils.removeFromParent(view, viewGroup);
            }
            ((ShareImageSource) listener.first).shareImageView = null;
        }
        ((ShareImageSource) listener.first).startShare((Function0) listener.second);
    }

    /**
     * The runnable is posted after the set's own start delay, e.g. a 300 ms start delay posts it
     * 300 ms later.
     */
    public static final void onStartPostDelay(ChainAnimatorListener listener, Animator enterAnimator) {
        long startDelay = ((AnimatorSet) listener.first).getStartDelay();
        StyledTextView textView = (StyledTextView) listener.second;
        HandlerHook.viewPostDelay(textView, new ViewPostRunnable((Object) textView, 273), startDelay);
    }

    /**
     * Listeners are removed first so later events of this set no longer reach this or other
     * listeners, then the suspended caller receives a CancellationException.
     */
    public static final void onCancelResume(ChainAnimatorListener listener, Animator it) {
        ((AnimatorSet) listener.first).removeAllListeners();
        ((CancellableContinuation2) listener.second).cancel(new CancellationException("small_card_fade_out_cancelled"));
    }

    /**
     * The isActive check keeps a continuation that was already cancelled or resumed from being
     * resumed a second time.
     */
    public static final void onEndResume(ChainAnimatorListener listener, Animator it) {
        ((AnimatorSet) listener.first).removeAllListeners();
        if (((CancellableContinuation2) listener.second).isActive()) {
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            ((CancellableContinuation2) listener.second).resumeWith(unit);
        }
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT: the fixed height used during the animation is
     * released, and the params are applied again to the view in second so the change takes effect.
     */
    public static final void onEndResetHeight(ChainAnimatorListener listener, Animator animator) {
        ((ViewGroup.LayoutParams) listener.first).height = -2;
        ViewUtils.setViewLayoutParams((View) listener.second, (ViewGroup.LayoutParams) listener.first);
    }

    /**
     * 4 hides the group without removing its space; the optional callback runs afterwards, and a
     * null one is skipped.
     */
    public static final void onEndHideGroup(ChainAnimatorListener listener, Animator it) {
        ViewUtils.setGroupVisibility(4, (ViewGroup) listener.first);
        Function0 function0 = (Function0) listener.second;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * The order is the reverse of tag 2: alpha is restored first, then the callback runs.
     */
    public static final void onEndFadeCallback(ChainAnimatorListener listener, Animator it) {
        ViewUtils.setViewAlpha((View) listener.first, 1.0f);
        ((Function0) listener.second).invoke();
    }

    /**
     * Width goes back to WRAP_CONTENT, the params are applied again and a layout pass is requested
     * before the optional callback, so the callback sees the new size.
     */
    public static final void onEndResizeWidth(ChainAnimatorListener listener, Animator it) {
        LinearLayout linearLayout = (LinearLayout) listener.first;
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = -2;
        ViewUtils.setLayoutParams(linearLayout, layoutParams);
        ((LinearLayout) listener.first).requestLayout();
        Function0 function0 = (Function0) listener.second;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Same as onStartPostDelay, but ViewPostRunnable is built with 288 instead of 273.
     */
    public static final void onStartPostDelayB(ChainAnimatorListener listener, Animator enterAnimator) {
        long startDelay = ((AnimatorSet) listener.first).getStartDelay();
        StyledTextView textView = (StyledTextView) listener.second;
        HandlerHook.viewPostDelay(textView, new ViewPostRunnable((Object) textView, 288), startDelay);
    }

    /**
     * The adapter's end runs first, then the overlay in second is added to the frame layout in
     * first.
     */
    public static final void onEndAttachView(ChainAnimatorListener listener, Animator it) {
        listener.callSuperOnAnimationEnd(it);
        FrameLayout frameLayout = (FrameLayout) listener.first;
        ViewUtils.addToContainer((OverlayView) listener.second, frameLayout);
    }

    /**
     * Adds the overlay in the same way as the end handler, so a cancelled animation still leaves
     * it attached.
     */
    public static final void onCancelAttach(ChainAnimatorListener listener, Animator it) {
        listener.callSuperOnAnimationCancel(it);
        FrameLayout frameLayout = (FrameLayout) listener.first;
        ViewUtils.addToContainer((OverlayView) listener.second, frameLayout);
    }

    /**
     * Padding is applied to the target in first before the view in second has its padding reset.
     */
    public static final void onStartPadding(ChainAnimatorListener listener, Animator it) {
        ScrollPadding.applyPadding((PaddingTarget) listener.first);
        ScrollPadding.resetPadding((View) listener.second);
    }

    /**
     * The drawable is swapped in only at the end, so it does not show during the animation.
     */
    public static final void onEndSetBackground(ChainAnimatorListener listener, Animator it) {
        ((View) listener.first).setBackground((GradientDrawable) listener.second);
    }

    /**
     * The view is set to 8 (View.GONE) and its alpha reset to 1, so it is not transparent the next
     * time it is shown; the optional callback follows.
     */
    public static final void onEndHideAndReset(ChainAnimatorListener listener, Animator it) {
        ViewUtils.setViewVisibility(8, (View) listener.first);
        ViewUtils.setViewAlpha((View) listener.first, 1.0f);
        Function0 function0 = (Function0) listener.second;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * These helpers let the static handlers reach the adapter's own methods, which a static method
     * cannot call through super.
     */
    private void callSuperOnAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }

    private void callSuperOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    private void callSuperOnAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
