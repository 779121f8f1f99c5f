/*
 * Packs many small animation callbacks into one Animator.AnimatorListener class. Each instance
 * carries two untyped arguments and an integer selector, and each of the four listener callbacks
 * switches on that selector to a static handler with the same number, passing the instance so the
 * handler can cast firstArg and secondArg to the types it needs. All handlers for one selector
 * share the same two arguments, so a caller must pair a selector with arguments of the types its
 * handlers cast to, or a ClassCastException is thrown when the animator fires. The handlers
 * restore alpha, visibility, offset or height, run optional callbacks, chain further animators,
 * cancel a repeating animator and post delayed work.
 */
package callbacks;

import app.ui.AnimHelper;
import common.AtomicState;
import common.BooleanFlag;
import app.ui.DensityUtils;
import app.ui.LayoutCallbackProvider;
import app.ui.PopupDismisser;
import common.RedDotContainer;
import common.StyledTextView;
import app.ui.TrashBinState;
import app.ui.ViewActionHolder;
import common.ViewUtils;
import app.ui.ViewVisibility;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MultiActionAnimatorListener implements Animator.AnimatorListener {
    // Chooses which of the numbered handlers below this instance runs.
    public final int selector;

    /**
     * First payload, reached only through a cast inside the handler picked by the selector; it is
     * public and not final, so code outside this class may change it, though nothing in this class
     * reassigns it after construction.
     */
    public Object firstArg;

    /**
     * Second payload. For selectors 2, 3 and 6 the cancel handler reads this field, while the
     * matching end handler reads firstArg, so both fields must hold the same view for cancel and
     * end to act on one target.
     */
    public Object secondArg;

    /**
     * The selector comes last in the argument list. Nothing is checked here, so a wrong argument
     * type only shows up as a cast failure when a callback runs.
     */
    public MultiActionAnimatorListener(Object firstArg, Object secondArg, int i) {
        this.selector = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // An Android animator that is cancelled reports onAnimationCancel and then onAnimationEnd.
        // So for a selector with both handlers, the cancel effect runs first and the end effect
        // right after it.
        switch (this.selector) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            case 2:
                onAnimationCancel$2(this, animator);
                return;
            case 3:
                onAnimationCancel$3(this, animator);
                return;
            case 4:
                onAnimationCancel$4(this, animator);
                return;
            case 5:
                onAnimationCancel$5(this, animator);
                return;
            case 6:
                onAnimationCancel$6(this, animator);
                return;
            case 7:
                onAnimationCancel$7(this, animator);
                return;
            case 8:
                onAnimationCancel$8(this, animator);
                return;
            case 9:
                onAnimationCancel$9(this, animator);
                return;
            case 10:
                onAnimationCancel$10(this, animator);
                return;
            case 11:
                onAnimationCancel$11(this, animator);
                return;
            case 12:
                onAnimationCancel$12(this, animator);
                return;
            case 13:
                onAnimationCancel$13(this, animator);
                return;
            case 14:
                onAnimationCancel$14(this, animator);
                return;
            // Selectors outside 0 to 14 fall through to here, and the same holds in all four
            // dispatchers, so such an instance does nothing on any callback.
            default:
                return;
        }
    }

    /**
     * An empty handler means this selector does no work on cancel; the dispatcher still reaches
     * it.
     */
    public static final void onAnimationCancel$0(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$1(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$10(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$11(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$12(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$13(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$14(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // This is the same call as the end handler for selector 14, so a cancelled animation
        // reaches AnimHelper.complete twice: once here and once from the end callback that
        // follows. Whether the second call has any effect depends on how complete treats the
        // BooleanFlag.
        AnimHelper.complete((BooleanFlag) multiActionAnimatorListener.firstArg, (Function0) multiActionAnimatorListener.secondArg);
    }

    public static final void onAnimationCancel$2(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Returns the image in secondArg to full opacity when the animation is stopped early.
        ViewUtils.setImageAlpha((ImageView) multiActionAnimatorListener.secondArg, 1.0f);
    }

    public static final void onAnimationCancel$3(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Writes 0.6, the same value as the end handler, so the image settles at 60 percent
        // opacity whether the animation finishes or is cancelled, as long as both fields hold that
        // image.
        ViewUtils.setImageAlpha((ImageView) multiActionAnimatorListener.secondArg, 0.6f);
    }

    public static final void onAnimationCancel$4(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$5(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$6(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        View view = (View) multiActionAnimatorListener.secondArg;
        // Uses the view's current params object: the height is changed on that object and then
        // written back to the view.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = layoutParams;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so after a cancelled height animation the
        // view sizes itself to its content again instead of keeping the last animated pixel
        // height.
        layoutParams2.height = -2;
        ViewUtils.setLayoutParams(view, layoutParams2);
    }

    public static final void onAnimationCancel$7(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$8(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$9(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // This runs after a normal finish and also after every cancel, so the end handlers below
        // also run when an animation is interrupted.
        switch (this.selector) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            case 3:
                onAnimationEnd$3(this, animator);
                return;
            case 4:
                onAnimationEnd$4(this, animator);
                return;
            case 5:
                onAnimationEnd$5(this, animator);
                return;
            case 6:
                onAnimationEnd$6(this, animator);
                return;
            case 7:
                onAnimationEnd$7(this, animator);
                return;
            case 8:
                onAnimationEnd$8(this, animator);
                return;
            case 9:
                onAnimationEnd$9(this, animator);
                return;
            case 10:
                onAnimationEnd$10(this, animator);
                return;
            case 11:
                onAnimationEnd$11(this, animator);
                return;
            case 12:
                onAnimationEnd$12(this, animator);
                return;
            case 13:
                onAnimationEnd$13(this, animator);
                return;
            case 14:
                onAnimationEnd$14(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationEnd$0(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    /**
     * Dismisses the popup in secondArg through the dismisser in firstArg only when the animation
     * ends or is cancelled, so the popup stays on screen for the whole animation.
     */
    public static final void onAnimationEnd$1(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        ((PopupDismisser) multiActionAnimatorListener.firstArg).dismiss((PopupWindow) multiActionAnimatorListener.secondArg);
    }

    public static final void onAnimationEnd$10(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Visibility 8 is View.GONE, which hides the dot and removes it from layout before the
        // callback in secondArg runs. That callback is invoked without a null check.
        ViewVisibility.set(8, ((RedDotContainer) multiActionAnimatorListener.firstArg).dotView);
        ((Function0) multiActionAnimatorListener.secondArg).invoke();
    }

    public static final void onAnimationEnd$11(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Pairs with the start handler for selector 11, which shows secondArg and moves it 40 dp
        // down. When both fields hold the same FrameLayout, the view starts 40 dp below its layout
        // position and ends at offset 0.
        ViewUtils.setTranslationY((FrameLayout) multiActionAnimatorListener.firstArg, 0.0f);
    }

    public static final void onAnimationEnd$12(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Pairs with the start handler for selector 12, which makes secondArg visible with no
        // offset. Together they show a view for the length of the animation and set it to GONE
        // afterwards.
        ViewUtils.setVisibility(8, (FrameLayout) multiActionAnimatorListener.firstArg);
    }

    public static final void onAnimationEnd$13(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Starts a second stage: the animators in firstArg and secondArg are played together in a
        // new set. Because end also follows cancel, the second stage starts even when this
        // animation is cancelled.
        AnimatorSet animatorSet = new AnimatorSet();
        // An AnimatorSet passes its interpolator on to its child animators, so both animators run
        // with linear timing whatever interpolators they had before.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play((ObjectAnimator) (ObjectAnimator) multiActionAnimatorListener.firstArg).with((ObjectAnimator) (ObjectAnimator) multiActionAnimatorListener.secondArg);
        // The delay is in milliseconds, so the pair begins 100 ms after this animation ends.
        animatorSet.setStartDelay(100);
        animatorSet.start();
    }

    public static final void onAnimationEnd$14(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Reached on a normal finish, and also after onAnimationCancel$14 when the animation is
        // cancelled.
        AnimHelper.complete((BooleanFlag) multiActionAnimatorListener.firstArg, (Function0) multiActionAnimatorListener.secondArg);
    }

    public static final void onAnimationEnd$2(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Full opacity on a normal finish; the cancel handler sets the same value on secondArg.
        ViewUtils.setImageAlpha((ImageView) multiActionAnimatorListener.firstArg, 1.0f);
    }

    public static final void onAnimationEnd$3(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        ViewUtils.setImageAlpha((ImageView) multiActionAnimatorListener.firstArg, 0.6f);
    }

    public static final void onAnimationEnd$4(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // The end callback in secondArg is optional and is skipped when null. The start callback
        // for this selector is kept separately in firstArg.
        Function0 function0 = (Function0) multiActionAnimatorListener.secondArg;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationEnd$5(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // endAction is read from the holder when the animation ends, not when the listener is
        // built, so an action set or cleared while the animation runs is the one used; it receives
        // the view held in secondArg.
        Function1<View, Unit> function1 = ((ViewActionHolder) multiActionAnimatorListener.firstArg).endAction;
        if (function1 != null) {
            function1.invoke((View) multiActionAnimatorListener.secondArg);
        }
    }

    public static final void onAnimationEnd$6(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Same WRAP_CONTENT reset as the cancel handler for selector 6, but on the view in
        // firstArg.
        View view = (View) multiActionAnimatorListener.firstArg;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = layoutParams;
        layoutParams2.height = -2;
        ViewUtils.setLayoutParams(view, layoutParams2);
    }

    public static final void onAnimationEnd$7(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // The cached value is cleared only when the flag in firstArg is false at the moment the
        // animation ends; when the flag is true, the state is left unchanged.
        if (!((BooleanFlag) multiActionAnimatorListener.firstArg).element) {
            // Each compareAndSet uses a value read just before it, so the write fails only if
            // another writer changes the state in between. The loop then reads again, so the state
            // ends as null whatever was stored.
            AtomicState mutableStateFlow = ((ScrollToMessageViewModel) multiActionAnimatorListener.secondArg).featureEnabledCache;
            // Retry until the cached value is cleared.
            do {
            } while (!mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), null));
        }
    }

    public static final void onAnimationEnd$8(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Opacity is restored before the optional callback runs, so the callback already sees the
        // view fully opaque.
        ViewUtils.setAlpha((View) multiActionAnimatorListener.firstArg, 1.0f);
        Function0 function0 = (Function0) multiActionAnimatorListener.secondArg;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationEnd$9(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Called once per repeat of a repeating animator; only selector 0 does any work here.
        switch (this.selector) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            case 2:
                onAnimationRepeat$2(this, animator);
                return;
            case 3:
                onAnimationRepeat$3(this, animator);
                return;
            case 4:
                onAnimationRepeat$4(this, animator);
                return;
            case 5:
                onAnimationRepeat$5(this, animator);
                return;
            case 6:
                onAnimationRepeat$6(this, animator);
                return;
            case 7:
                onAnimationRepeat$7(this, animator);
                return;
            case 8:
                onAnimationRepeat$8(this, animator);
                return;
            case 9:
                onAnimationRepeat$9(this, animator);
                return;
            case 10:
                onAnimationRepeat$10(this, animator);
                return;
            case 11:
                onAnimationRepeat$11(this, animator);
                return;
            case 12:
                onAnimationRepeat$12(this, animator);
                return;
            case 13:
                onAnimationRepeat$13(this, animator);
                return;
            case 14:
                onAnimationRepeat$14(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationRepeat$0(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // The animator in secondArg keeps repeating only while visibleState is false and the
        // layout state reports active. In every other case, including visibleState being true, it
        // is cancelled at this repeat.
        if (!(Boolean) ((RecordTrashBinAssem) multiActionAnimatorListener.firstArg).visibleState.getValue()) {
            RecordTrashBinAssem recordTrashBinAssem = (RecordTrashBinAssem) multiActionAnimatorListener.firstArg;
            if (((TrashBinState) LayoutCallbackProvider.stateOf(recordTrashBinAssem).getValue()).active) {
                return;
            }
        }
        ((ObjectAnimator) multiActionAnimatorListener.secondArg).cancel();
    }

    public static final void onAnimationRepeat$1(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$10(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$11(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$12(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$13(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$14(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$4(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$5(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$7(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$8(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$9(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.selector) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            case 3:
                onAnimationStart$3(this, animator);
                return;
            case 4:
                onAnimationStart$4(this, animator);
                return;
            case 5:
                onAnimationStart$5(this, animator);
                return;
            case 6:
                onAnimationStart$6(this, animator);
                return;
            case 7:
                onAnimationStart$7(this, animator);
                return;
            case 8:
                onAnimationStart$8(this, animator);
                return;
            case 9:
                onAnimationStart$9(this, animator);
                return;
            case 10:
                onAnimationStart$10(this, animator);
                return;
            case 11:
                onAnimationStart$11(this, animator);
                return;
            case 12:
                onAnimationStart$12(this, animator);
                return;
            case 13:
                onAnimationStart$13(this, animator);
                return;
            case 14:
                onAnimationStart$14(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationStart$0(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$1(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$10(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$11(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Visibility 0 is View.VISIBLE. The 40 dp offset is converted to pixels for the screen
        // density, so the distance looks the same on every display; the end handler for selector
        // 11 resets the offset to 0.
        ViewUtils.setVisibility(0, (FrameLayout) multiActionAnimatorListener.secondArg);
        ViewUtils.setTranslationY((FrameLayout) multiActionAnimatorListener.secondArg, DensityUtils.dpToPx(40.0d));
    }

    public static final void onAnimationStart$12(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Shows the view with no vertical offset when the animation starts; the end handler for
        // selector 12 later sets firstArg to GONE.
        ViewUtils.setVisibility(0, (FrameLayout) multiActionAnimatorListener.secondArg);
        ViewUtils.setTranslationY((FrameLayout) multiActionAnimatorListener.secondArg, 0.0f);
    }

    public static final void onAnimationStart$13(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$14(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$2(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$3(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$4(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // The start callback is optional: nothing happens here when firstArg is null.
        Function0 function0 = (Function0) multiActionAnimatorListener.firstArg;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationStart$5(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$6(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$7(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$8(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
    }

    public static final void onAnimationStart$9(MultiActionAnimatorListener multiActionAnimatorListener, Animator animator) {
        // Post the follow-up once the set's start delay has passed.
        long startDelay = ((AnimatorSet) multiActionAnimatorListener.firstArg).getStartDelay();
        // The delay is read from the AnimatorSet in firstArg when this start callback fires, so a
        // delay changed before start is the one used.
        StyledTextView textView = (StyledTextView) multiActionAnimatorListener.secondArg;
        // The runnable is built around the same text view it is posted on.
        HandlerHook.viewPostDelay(textView, new ViewRunnable((Object) textView, 272), startDelay);
    }
}
