/*
 * Routes each ValueAnimator frame to one of eleven static handlers, chosen by the kind given at
 * construction. Most handlers copy a Float or Integer animated value into the target's rotation,
 * scroll offset, scroll progress, progress bar or locator. Two of them ignore the animated value
 * and use the frames only as a tick. checkPlaybackRange polls an editor's state and counts frames
 * near the end of a pending range. updatePlaybackClock advances a position by elapsed real time
 * toward a target and stops its ticker at the range end. The target must have the type its kind
 * expects, because every handler casts it.
 */
package Y;

import app.ui.EditRootScene;
import app.ui.EffectPanelState2;
import app.ui.PlaybackClock;
import app.ui.ProgressArcView;
import app.ui.ProgressBarHolder;
import app.ui.ScrollState2;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;

import com.ss.android.vesdk.VEEditor;

import kotlin.Pair;

public class AUListenerS255S0100000_23_I1 implements ValueAnimator.AnimatorUpdateListener {

    // Selects which update handler onAnimationUpdate runs.
    public final int kind;
    public Object target;

    public AUListenerS255S0100000_23_I1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on every frame whatever the animated value is, and onStarted fires on each frame while
     * the editor reports STARTED, not just once. When a pendingRange exists and the range end
     * minus the value LJJIFFI returns for J1's result is under 30, remainingCount is decremented.
     * Positions past the end also count, since the difference is then negative.
     */
    public static final void checkPlaybackRange(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        if(((EffectPanelState2) listener.target).editor.getState() == VEEditor.VEState.STARTED) {
            ((EffectPanelState2) listener.target).onStarted.invoke();
        }

        Pair<Long, Long> range = ((EffectPanelState2) listener.target).pendingRange;
        if(range != null) {
            long rangeEnd = range.getSecond().longValue();
            EffectPanelState2 state = (EffectPanelState2) listener.target;
            int position = state.editor.J1();
            // Close to the end of the range: count down and finish once exhausted.
            if(rangeEnd - state.editor.LJJIFFI(position) < 30L) {
                // With remainingCount 2, the first frame inside the window sets it to 1 and the
                // second sets it to 0. The third calls onFinished after clearing the range and
                // resetting the count to -1.
                int remaining = state.remainingCount;
                if(remaining <= 0) {
                    state.pendingRange = null;
                    state.remainingCount = -1;
                    state.onFinished.invoke();
                    return;
                }
                state.remainingCount = remaining - 1;
            }
        }
    }

    /**
     * Stores the Float as rotationAngle, then invalidates so the view redraws with the new angle.
     */
    public static final void updateRotation(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        ((ProgressArcView) listener.target).rotationAngle = ((Float) animator.getAnimatedValue());
        ((ProgressArcView) listener.target).invalidate();
    }

    /**
     * Only stores scrollProgress. Nothing here triggers a redraw or a layout pass, so whatever
     * reads the field picks up the value on its own schedule.
     */
    public static final void updateScrollProgress(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        ((ScrollState2) listener.target).scrollProgress = ((Float) animator.getAnimatedValue());
    }

    /**
     * Scrolls vertically to the Integer value and keeps the horizontal offset at 0.
     * scrollViewToAlt and scrollViewToAgain do the same for kinds 4 and 10.
     */
    public static final void scrollViewTo(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        ((View) listener.target).scrollTo(0, ((int) (((Integer) animator.getAnimatedValue()))));
    }

    public static final void scrollViewToAlt(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        ((View) listener.target).scrollTo(0, ((int) (((Integer) animator.getAnimatedValue()))));
    }

    public static final void scrollViewToAgain(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        ((View) listener.target).scrollTo(0, ((int) (((Integer) animator.getAnimatedValue()))));
    }

    /**
     * Passes the Integer value to componentLocator, and a null target turns the frame into a
     * no-op. updateLocatorAgain does the same for kind 6.
     */
    public static final void updateLocator(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        EditRootScene scene = (EditRootScene) listener.target;
        if(scene != null) {
            scene.componentLocator(((Integer) animator.getAnimatedValue()));
        }

    }

    public static final void updateLocatorAgain(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        EditRootScene scene = (EditRootScene) listener.target;
        if(scene != null) {
            scene.componentLocator(((Integer) animator.getAnimatedValue()));
        }

    }

    /**
     * Any value that is not a Float, including null, becomes progress 0 instead of throwing, so an
     * animator with another value type resets the bar. updateProgressBarAgain does the same for
     * kind 8.
     */
    public static final void updateProgressBar(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        float progress = animatedValue instanceof Float ? (Float) animatedValue : 0.0F;

        ((ProgressBarHolder) listener.target).setProgress(progress);
    }

    public static final void updateProgressBarAgain(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        float progress = animatedValue instanceof Float ? (Float) animatedValue : 0.0F;

        ((ProgressBarHolder) listener.target).setProgress(progress);
    }

    /**
     * Advances by real time rather than by the animated value. The milliseconds since the previous
     * frame, scaled by timeline.scaleDelta, are added to currentPosition.
     */
    public static final void updatePlaybackClock(AUListenerS255S0100000_23_I1 listener, ValueAnimator animator) {
        PlaybackClock clock = (PlaybackClock) listener.target;
        long now = SystemClock.elapsedRealtime();
        // The first frame measures elapsed time from whatever lastElapsedMs already holds.
        long elapsed = now - clock.lastElapsedMs;
        clock.lastElapsedMs = now;
        long nextPosition = clock.currentPosition + clock.timeline.scaleDelta(elapsed);
        long targetPosition = clock.targetPosition;
        // Advance only while within the snap threshold of the target; snap forward when too far behind.
        if(nextPosition > targetPosition) {
            if(nextPosition - targetPosition < clock.snapThreshold) {
                clock.currentPosition = nextPosition;
            }
        }
        else if(targetPosition - nextPosition > clock.snapThreshold) {
            clock.currentPosition = targetPosition;
        }
        else {
            clock.currentPosition = nextPosition;
        }

        Pair<Long, Long> range = clock.range;
        // Clamps to the range end and cancels the ticker, so the callbacks below still report the
        // end position on this final frame.
        if(range != null && (clock.currentPosition >= range.getSecond().longValue())) {
            clock.currentPosition = range.getSecond().longValue();
            clock.ticker.cancel();
        }

        // Listeners are notified before the timeline is applied, and this happens on every frame,
        // including frames that left the position unchanged.
        clock.onPositionChanged.invoke(clock.currentPosition);
        clock.timeline.apply(clock.currentPosition);
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind values outside 0 to 10 match no case, so the frame is ignored.
        switch(this.kind) {
            case 0: {
                AUListenerS255S0100000_23_I1.checkPlaybackRange(this, valueAnimator);
                return;
            }
            case 1: {
                AUListenerS255S0100000_23_I1.updateRotation(this, valueAnimator);
                return;
            }
            case 2: {
                AUListenerS255S0100000_23_I1.updateScrollProgress(this, valueAnimator);
                return;
            }
            case 3: {
                AUListenerS255S0100000_23_I1.scrollViewTo(this, valueAnimator);
                return;
            }
            case 4: {
                AUListenerS255S0100000_23_I1.scrollViewToAlt(this, valueAnimator);
                return;
            }
            case 5: {
                AUListenerS255S0100000_23_I1.updateLocator(this, valueAnimator);
                return;
            }
            case 6: {
                AUListenerS255S0100000_23_I1.updateLocatorAgain(this, valueAnimator);
                return;
            }
            case 7: {
                AUListenerS255S0100000_23_I1.updateProgressBar(this, valueAnimator);
                return;
            }
            case 8: {
                AUListenerS255S0100000_23_I1.updateProgressBarAgain(this, valueAnimator);
                return;
            }
            case 9: {
                AUListenerS255S0100000_23_I1.updatePlaybackClock(this, valueAnimator);
                return;
            }
            case 10: {
                AUListenerS255S0100000_23_I1.scrollViewToAgain(this, valueAnimator);
                return;
            }
        }
    }
}
