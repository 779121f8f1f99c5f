/*
 * Runs view changes and callbacks on Android animator start, end and cancel events. The integer
 * type picks one of seventeen behaviours (0 to 16), and the two Object slots hold whatever that
 * behaviour casts them to. Each lifecycle method switches on type, and types with no case there
 * fall back to the empty AnimatorListenerAdapter methods. Several behaviours pair a start effect
 * with an end effect on the same slots, such as showing a view at start and hiding one at end.
 * Type 13 builds a progress animator and attaches a second instance of this class with type 12 to
 * finish it.
 */
package Y;

import app.ui.ActionController2;
import app.ui.BindingHelper;
import app.BooleanRef;
import app.ui.CellStateListener;
import app.ui.ConsumeBoostPresenter;
import app.ui.DataListener3;
import app.ui.ExpandableView2;
import app.FrameAnimationView;
import app.IntRef;
import app.ui.MotionEventFactory;
import app.ui.PlayerController14;
import app.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import res.TextResIds;

import com.bytedance.android.live.rank.impl.page.ui.cell.CreatorRankingRankCell;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.adapter.AdMultiContentViewHolder;
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule;
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class ALAdapterS12S0200000_26_I1 extends AnimatorListenerAdapter {
    /**
     * What each slot holds depends on type, and every cast is unchecked, so a mismatched argument
     * throws ClassCastException at the first callback that reads it.
     */
    public Object first;
    public Object second;
    // selects which of the merged listener behaviours this instance runs
    public final int type;

    public ALAdapterS12S0200000_26_I1(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        int i = this.type;
        // Only type 11 handles the two-argument end itself, calling second when it is non-null.
        // Other types go to the interface default, which forwards to the one-argument
        // onAnimationEnd below.
        if (11 - i != 0) {
            super.onAnimationEnd(animator, isReverse);
            return;
        }
        Function0 function0 = (Function0) this.second;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                // Type 0 passes 4 (View.INVISIBLE) on both cancel and end, so first keeps its
                // layout space. Its start case shows second.
                ViewUtils.setViewVisibility(4, (View) this.first);
                return;
            case 7:
                Function0 function0 = (Function0) this.first;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            // Type 8 records the cancel in the shared BooleanRef. Animator also reports end after
            // a cancel, and the end case reads this flag to skip reset. The getClass call only
            // forces a NullPointerException when first is null.
            case 8:
                ((BooleanRef) this.second).element = true;
                ((ActionController2) this.first).getClass();
                return;
            case 9:
                super.onAnimationCancel(animator);
                ((View) this.first).dispatchTouchEvent(MotionEventFactory.createTouchEvent(((Number) ((Pair) this.second).getFirst()).floatValue(), ((Number) ((Pair) this.second).getSecond()).floatValue(), 3));
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                ViewUtils.setViewVisibility(4, (View) this.first);
                return;
            case 1:
                // The field is read again on each use because it may be null. Value 8 is
                // View.GONE, which undoes the showing done at start.
                FrameAnimationView animationView = ((ConsumeBoostPresenter) this.first).apiComponent;
                if (animationView != null) {
                    ViewUtils.setLottieVisibility(8, animationView);
                    return;
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                // Type 2 swaps two views at end: first becomes GONE and second becomes VISIBLE,
                // and each is skipped when null.
                View hiddenView = (View) this.first;
                if (hiddenView != null) {
                    ViewUtils.setViewVisibility(8, hiddenView);
                }
                View shownView = (View) this.second;
                if (shownView != null) {
                    ViewUtils.setViewVisibility(0, shownView);
                    return;
                }
                return;
            case 3:
                super.onAnimationEnd(animator);
                RelativeLayout relativeLayout = ((AdMultiContentViewHolder) this.first).contentLayout;
                if (relativeLayout != null) {
                    ViewUtils.setLayoutVisibility(relativeLayout, 8);
                }
                ((ViewPropertyAnimator) this.second).setListener(null);
                return;
            case 4:
                // Type 4 uses the flag: when it is true, end clears the text. When it is false,
                // end repeats the start step, setting the resource text and a width of -2
                // (WRAP_CONTENT).
                if (((BooleanRef) this.first).element) {
                    ((DescIdeasModule) this.second).descTextView.setText("");
                    return;
                }
                TuxTextView tuxTextView = ((DescIdeasModule) this.second).descTextView;
                // value unused; only the field read is kept
                int resourceMarker = TextResIds.ID;
                tuxTextView.setText(2131831083);
                tuxTextView.getLayoutParams().width = -2;
                return;
            case 5:
                FrameAnimationView frameView = (FrameAnimationView) this.first;
                // Type 5 jumps to the last frame before the controller is marked as playing.
                frameView.setFrame((int) frameView.getMaxFrame());
                ((PlayerController14) this.second).setPlaying(true);
                return;
            case 7:
                Function0 callback = (Function0) this.first;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 8:
                ((ActionController2) this.first).getClass();
                // The reset runs only on a natural end. A prior cancel set the flag to true, so a
                // cancelled animation skips it.
                if (!((BooleanRef) this.second).element) {
                    ((ActionController2) this.first).reset();
                    return;
                }
                return;
            case 9:
                super.onAnimationEnd(animator);
                ((View) this.first).dispatchTouchEvent(MotionEventFactory.createTouchEvent(((Number) ((Pair) this.second).getFirst()).floatValue(), ((Number) ((Pair) this.second).getSecond()).floatValue(), 1));
                return;
            case 10:
                super.onAnimationEnd(animator);
                // Type 10 uses the helper's static bind to connect the listener pair once the
                // animation ends.
                BindingHelper bindingHelper = BindingHelper.instance;
                CellStateListener cellStateListener = (CellStateListener) this.first;
                DataListener3 dataListener3 = (DataListener3) this.second;
                bindingHelper.getClass();
                BindingHelper.bind(cellStateListener, dataListener3);
                return;
            case 12:
                super.onAnimationEnd(animator);
                ((StoryAbRollProgressButton) this.first).setProgress(100.0f);
                ((AnimatorListenerAdapter) this.second).onAnimationEnd(animator);
                return;
            case 13:
                super.onAnimationEnd(animator);
                // Type 13 starts the press-progress animation only while the button still allows
                // presses.
                if (((StoryAbRollProgressButton) this.first).pressEnabled) {
                    StoryAbRollProgressButton storyAbRollProgressButton = (StoryAbRollProgressButton) this.first;
                    AnimatorListenerAdapter animatorListenerAdapter = (AnimatorListenerAdapter) this.second;
                    ValueAnimator progressAnimator = ValueAnimator.ofFloat(32.0f, 100.0f);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    long pressMillis;
                    try {
                        SettingsManager settingsManager = SettingsManager.getInstance();
                        settingsManager.getClass();
                        // The setting is in seconds. The default of 1.5 gives 1500 ms, and after
                        // the 500 ms cut below the animator runs for 1000 ms from 32 to 100. A
                        // failed read uses the same 1500.
                        pressMillis = (long) (SettingsManager.getDouble("ab_roll_press_time_in_second", 1.5d) * 1000.0d);
                    } catch (Exception e) {
                        pressMillis = 1500;
                    }
                    progressAnimator.setDuration(pressMillis - 500);
                    progressAnimator.addUpdateListener(new AUListenerS258S0100000_26_I1(storyAbRollProgressButton, 56));
                    // The type 12 listener sets progress to 100 and forwards the end to the
                    // caller's listener.
                    progressAnimator.addListener(new ALAdapterS12S0200000_26_I1(storyAbRollProgressButton, animatorListenerAdapter, 12));
                    progressAnimator.start();
                    ((StoryAbRollProgressButton) this.first).pressAnimator = progressAnimator;
                    return;
                }
                return;
            case 14:
                // Type 14 restores scale and alpha to 1 and applies the cell's selected color
                // after the animation.
                ViewUtils.setTextScaleX((TuxTextView) this.first, 1.0f);
                ViewUtils.setTextScaleY((TuxTextView) this.first, 1.0f);
                ViewUtils.setTextAlpha((TuxTextView) this.first, 1.0f);
                ((TuxTextView) this.first).setTextColor(((CreatorRankingRankCell) this.second).getSelectedTextColor());
                return;
            case 15:
                ((Function0) this.first).invoke();
                ViewUtils.setScaleX((View) this.second, 1.0f);
                ViewUtils.setScaleY((View) this.second, 1.0f);
                return;
            case 16:
                // Type 16 calls second at end and first at start, and each is skipped when null.
                Function0 endCallback = (Function0) this.second;
                if (endCallback != null) {
                    endCallback.invoke();
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                ViewUtils.setViewVisibility(0, (View) this.second);
                return;
            case 1:
                FrameAnimationView resizedView = ((ConsumeBoostPresenter) this.first).apiComponent;
                // The width is applied only when the IntRef holds a positive value, so zero keeps
                // the existing layout width.
                if (resizedView != null && ((IntRef) this.second).element > 0) {
                    ViewGroup.LayoutParams layoutParams = resizedView.getLayoutParams();
                    layoutParams.width = ((IntRef) this.second).element;
                    ViewUtils.setAnimationViewLayoutParams(resizedView, layoutParams);
                }
                FrameAnimationView shownView = ((ConsumeBoostPresenter) this.first).apiComponent;
                if (shownView != null) {
                    ViewUtils.setLottieVisibility(0, shownView);
                }
                FrameAnimationView playedView = ((ConsumeBoostPresenter) this.first).apiComponent;
                if (playedView != null) {
                    playedView.playAnimation();
                    return;
                }
                return;
            case 4:
                if (!((BooleanRef) this.first).element) {
                    TuxTextView tuxTextView = ((DescIdeasModule) this.second).descTextView;
                    // value unused; only the field read is kept
                    int resourceMarker = TextResIds.ID;
                    tuxTextView.setText(2131831083);
                    tuxTextView.getLayoutParams().width = -2;
                    return;
                }
                return;
            case 6:
                View underView = ((ExpandableView2) this.first).getUnderView();
                if (underView != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.second;
                    ViewGroup.LayoutParams underLayoutParams = underView.getLayoutParams();
                    // Height sums first's current height, the under view's measured height and
                    // both margins, for example 100 + 40 + 8 + 8 = 156.
                    underLayoutParams.height = ((View) this.first).getHeight() + underView.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    ViewUtils.setLayoutParams(underView, underLayoutParams);
                    return;
                }
                return;
            case 7:
                // Type 7 calls second at start and first on end or cancel, and each is skipped
                // when null.
                Function0 function0 = (Function0) this.second;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 8:
                ((ActionController2) this.first).getClass();
                return;
            case 11:
                super.onAnimationStart(animator);
                // Type 11 shows first at start; the two-argument end then runs its callback.
                ViewUtils.setViewVisibility(0, (View) this.first);
                return;
            case 16:
                Function0 startCallback = (Function0) this.first;
                if (startCallback != null) {
                    startCallback.invoke();
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
