/*
 * Reacts to the end of an earlier animation by launching a second ValueAnimator that flies an
 * image along a curved path toward a target view. The constructor stores the views, screen
 * locations and callbacks as untyped fields. On end, kinds 0 and 1 read the target's current
 * screen position and derive horizontal and vertical distances from the start point. They then
 * build a quadratic Path and animate the distance travelled along it. Each frame goes to a
 * CartFlyUpdateListener that shares the path measure, image, scope, callback and a fresh flag, and
 * the new animator's end listener differs by kind.
 */
package anim;

import app.ui.BooleanRef;
import app.ui.CartFlyEndListener;
import app.ui.OptConfigDefaults;
import app.ui.SettingsManager2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.core.ab.OptConfigV2;

import kotlin.jvm.functions.Function1;

public class CartFlyPathListener implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours runs.
    public final int kind;
    public Object view;
    /**
     * Screen coordinates of the start point as an int pair. Index 0 always gives X, and index 1
     * gives Y unless fromParent is set.
     */
    public Object startLocation;
    /**
     * Size of the start area. Half of it is subtracted from X, and from Y when fromParent is
     * false, so distances are measured from the start area's centre.
     */
    public int offset;
    public Object context;
    /**
     * When true, the vertical start comes from parentLocation and the parent's height instead of
     * startLocation and offset, and extraOffset is ignored.
     */
    public boolean fromParent;
    public Object parentLocation;
    public Object parent;
    /**
     * Nullable Integer, subtracted from the vertical distance only when fromParent is false.
     */
    public Object extraOffset;
    public Object image;
    /**
     * Set to 0.2 by the constructor and passed unchanged to the update listener.
     */
    public float ratio;
    public Object scope;
    public Object callback;

    public CartFlyPathListener(View view, int[] startLocation, int offset, Context context, boolean fromParent, int[] parentLocation, ViewGroup parent, Integer extraOffset, SmartImageView image, LifecycleCoroutineScope scope, Function1 callback, int kind) {
        this.kind = kind;
        this.view = view;
        this.startLocation = startLocation;
        this.offset = offset;
        this.context = context;
        this.fromParent = fromParent;
        this.parentLocation = parentLocation;
        this.parent = parent;
        this.extraOffset = extraOffset;
        this.image = image;
        this.ratio = 0.2f;
        this.scope = scope;
        this.callback = callback;
    }

    public static final void onAnimationStart$0(CartFlyPathListener listener, Animator it) {
    }

    public static final void onAnimationStart$1(CartFlyPathListener listener, Animator it) {
    }

    // Moves the image along a quadratic curve from its start position to the target view.
    public static final void onAnimationEnd$0(CartFlyPathListener listener, Animator it) {
        // The target's location is read when the first animation ends, not at construction, so it
        // reflects where the view is at that moment.
        int[] loadLocation = new int[2];
        ((View) listener.view).getLocationOnScreen(loadLocation);
        // A target partly above the screen top reports a negative Y. Clamping it to 0 keeps the
        // path from aiming above the screen.
        if (loadLocation[1] < 0) {
            loadLocation[1] = 0;
        }
        // Example: target at (500, 1200), start at (100, 300) and offset 80 give marginX = 400 -
        // 40 = 360. In this kind X is measured to the target's left edge.
        float marginX = ((float) (loadLocation[0] - ((int[]) listener.startLocation)[0])) - (((float) listener.offset) / 2.0f);

        float startY = !listener.fromParent ? ((int[]) listener.startLocation)[1] : ((int[]) listener.parentLocation)[1];
        float offsetY = listener.fromParent ? (float) ((ViewGroup) listener.parent).getHeight() : (float) listener.offset;

        // Continuing the example with target height 60, fromParent false and extraOffset 20:
        // marginY = (1200 + 30) - (300 + 40) - 20 = 870. This runs from the start centre to the
        // target's vertical centre.
        float marginY = (((float) loadLocation[1]) + (((float) ((View) listener.view).getHeight()) / 2.0f)) - (startY + (offsetY / 2.0f)) - ((listener.fromParent || listener.extraOffset == null) ? 0.0f : (float) ((Integer) listener.extraOffset).intValue());

        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        // The control point is at (0, marginY), so the path leaves the origin vertically and bends
        // sideways to end at (marginX, marginY). All coordinates are offsets from the start, not
        // screen positions.
        path.quadTo(0.0f, marginY, marginX, marginY);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float deltaY = Math.abs(marginY - 0.0f);
        DisplayMetrics displayMetrics = ((Context) listener.context).getResources().getDisplayMetrics();
        float scaleDensity = displayMetrics != null ? displayMetrics.density : 1.0f;
        // Duration in milliseconds is twice the vertical distance in dp. For example, 870 px at
        // density 2.75 is about 316 dp, giving 632 ms. A zero marginY gives zero duration, and
        // density falls back to 1 when no metrics are returned.
        long duration = (long) ((deltaY / scaleDensity) * 2.0f);

        // The animated value is the distance along the path, from 0 to its full length. The same
        // PathMeasure and length are handed to the update listener.
        ValueAnimator flyAnimator = ValueAnimator.ofFloat(new float[]{0.0f, pathMeasure.getLength()});
        flyAnimator.setDuration(duration);
        // This cubic curve keeps progress low early on, so the image starts gently and speeds up
        // toward the target.
        flyAnimator.setInterpolator(new PathInterpolator(0.26f, 0.0f, 0.6f, 0.2f));
        // A new flag is created for each flight and is given only to that flight's update
        // listener.
        BooleanRef flag = new BooleanRef();
        flyAnimator.addUpdateListener(new CartFlyUpdateListener(pathMeasure, length, (SmartImageView) listener.image, listener.ratio, (LifecycleCoroutineScope) listener.scope, flyAnimator, flag, (Function1) listener.callback, 0));
        // Kind 0 ends the flight through ViewTransitionListener kind 0, which removes the image
        // from parent and clears this flight animator's listeners.
        flyAnimator.addListener(new ViewTransitionListener(listener.parent, listener.image, flyAnimator, 0));
        flyAnimator.start();
    }

    /**
     * Same flight as kind 0, except for the X target and the end listener.
     */
    public static final void onAnimationEnd$1(CartFlyPathListener listener, Animator it) {
        float marginX;
        int[] loadLocation = new int[2];
        ((View) listener.view).getLocationOnScreen(loadLocation);
        if (loadLocation[1] < 0) {
            loadLocation[1] = 0;
        }
        OptConfigV2 optConfig = (OptConfigV2) SettingsManager2.getInstance().getValue(OptConfigV2.class, OptConfigDefaults.DEFAULT, "pdp_add_cart_optimize_v2", true);
        // When addCartAnimatorOpt is set in the config read under "pdp_add_cart_optimize_v2", X
        // aims at the target's horizontal centre instead of its left edge; a null config falls
        // back to the defaults. With a 100 px wide target, the earlier example's 360 becomes 500 +
        // 50 - 100 - 40 = 410.
        if ((optConfig != null ? optConfig : OptConfigDefaults.DEFAULT).addCartAnimatorOpt) {
            marginX = ((float) (loadLocation[0] + ((View) listener.view).getWidth() / 2 - ((int[]) listener.startLocation)[0])) - (((float) listener.offset) / 2.0f);
        } else {
            marginX = ((float) (loadLocation[0] - ((int[]) listener.startLocation)[0])) - (((float) listener.offset) / 2.0f);
        }
        float startY = !listener.fromParent ? ((int[]) listener.startLocation)[1] : ((int[]) listener.parentLocation)[1];
        float offsetY = listener.fromParent ? (float) ((ViewGroup) listener.parent).getHeight() : (float) listener.offset;

        float marginY = (((float) loadLocation[1]) + (((float) ((View) listener.view).getHeight()) / 2.0f)) - (startY + (offsetY / 2.0f)) - ((listener.fromParent || listener.extraOffset == null) ? 0.0f : (float) ((Integer) listener.extraOffset).intValue());

        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.quadTo(0.0f, marginY, marginX, marginY);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float deltaY = Math.abs(marginY - 0.0f);
        DisplayMetrics displayMetrics = ((Context) listener.context).getResources().getDisplayMetrics();
        float scaleDensity = displayMetrics != null ? displayMetrics.density : 1.0f;
        long duration = (long) ((deltaY / scaleDensity) * 2.0f);

        ValueAnimator flyAnimator = ValueAnimator.ofFloat(new float[]{0.0f, pathMeasure.getLength()});
        flyAnimator.setDuration(duration);
        flyAnimator.setInterpolator(new PathInterpolator(0.26f, 0.0f, 0.6f, 0.2f));
        BooleanRef flag = new BooleanRef();
        flyAnimator.addUpdateListener(new CartFlyUpdateListener(pathMeasure, length, (SmartImageView) listener.image, listener.ratio, (LifecycleCoroutineScope) listener.scope, flyAnimator, flag, (Function1) listener.callback, 1));
        // Kind 1 hands completion to CartFlyEndListener, which also receives the caller's
        // callback.
        flyAnimator.addListener(new CartFlyEndListener((ViewGroup) listener.parent, (SmartImageView) listener.image, flyAnimator, (Function1) listener.callback));
        flyAnimator.start();
    }

    public static final void onAnimationCancel$0(CartFlyPathListener listener, Animator it) {
    }

    public static final void onAnimationCancel$1(CartFlyPathListener listener, Animator it) {
    }

    public static final void onAnimationRepeat$0(CartFlyPathListener listener, Animator it) {
    }

    public static final void onAnimationRepeat$1(CartFlyPathListener listener, Animator it) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationStart$0(this, animation);
                return;
            case 1:
                onAnimationStart$1(this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only the end callback launches a flight. Kinds other than 0 and 1 do nothing.
        switch (this.kind) {
            case 0:
                onAnimationEnd$0(this, animation);
                return;
            case 1:
                onAnimationEnd$1(this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationCancel$0(this, animation);
                return;
            case 1:
                onAnimationCancel$1(this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat$0(this, animation);
                return;
            case 1:
                onAnimationRepeat$1(this, animation);
                return;
            default:
                return;
        }
    }
}
