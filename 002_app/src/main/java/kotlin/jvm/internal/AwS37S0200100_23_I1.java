/*
 * Turns an image-load result into a one-argument callback: invoke receives the loaded Bitmap and,
 * depending on caseIndex, passes it to the target ImageViewManager's realLoadImage along with the
 * stored callback and requestId. The cases differ in two ways. One is the third argument to
 * realLoadImage: 1 for cases 0, 1, 4 and 5, and 0 for cases 2 and 3. The other is how they treat
 * the target's loadCancelled flag: case 3 loads only while the flag is clear and then submits a
 * follow-up task, while cases 4 and 5 set the flag before loading. Each case returns
 * Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.TaskExecutor;
import app.ui.ImageViewManager;

import Y.ACallableS247S0200000_23_I1;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS37S0200100_23_I1 extends LambdaBase implements Function1 {


    @Override
    public final Object invoke(Object obj) {
        // caseIndex is final, so an instance always runs the same branch. A value outside 0 to 5
        // returns null and never touches the target.
        switch(caseIndex) {
            case 0 :
                return onLoadedAnimated((AwS37S0200100_23_I1) this, obj);
            case 1 :
                return onLoadedAnimatedAlt((AwS37S0200100_23_I1) this, obj);
            case 2 :
                return onLoadedStatic((AwS37S0200100_23_I1) this, obj);
            case 3 :
                return onLoadedUnlessCancelled((AwS37S0200100_23_I1) this, obj);
            case 4 :
                return onLoadedCancelling((AwS37S0200100_23_I1) this, obj);
            case 5 :
                return onLoadedCancellingAlt((AwS37S0200100_23_I1) this, obj);
            default :
                return null;
        }
    }

    // selects which of the merged bodies invoke runs
    public final int caseIndex;
    public static final Object onLoadedAnimated(AwS37S0200100_23_I1 action, Object obj) {
        // The cast throws ClassCastException if invoke gets anything other than a Bitmap; a null
        // argument passes the cast.
        Bitmap bitmap = (Bitmap) obj;
        ((ImageViewManager) action.target).realLoadImage(bitmap, (Function0) action.callback, 1, action.requestId);
        return Unit.INSTANCE;
    }

    /**
     * Stored as Object, but the only constructor takes an ImageViewManager, so every case's cast
     * back succeeds.
     */
    public Object target;
    public static final Object onLoadedAnimatedAlt(AwS37S0200100_23_I1 action, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ((ImageViewManager) action.target).realLoadImage(bitmap, (Function0) action.callback, 1, action.requestId);
        return Unit.INSTANCE;
    }

    /**
     * Passed through to realLoadImage unchanged; no case invokes it here.
     */
    public Object callback;
    public static final Object onLoadedStatic(AwS37S0200100_23_I1 action, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ((ImageViewManager) action.target).realLoadImage(bitmap, (Function0) action.callback, 0, action.requestId);
        return Unit.INSTANCE;
    }

    /**
     * Forwarded with every realLoadImage call, so the target can match the result to its request.
     */
    public long requestId;
    public static final Object onLoadedUnlessCancelled(AwS37S0200100_23_I1 action, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ImageViewManager tmp = (ImageViewManager) action.target;
        // Both the load and the follow-up task are skipped once loadCancelled is true, for example
        // after a case 4 or 5 instance has run on the same target.
        if (!tmp.loadCancelled) {
            tmp.realLoadImage(bitmap, (Function0) action.callback, 0, action.requestId);
            // Submitted only after realLoadImage returns, with the same target and bitmap.
            TaskExecutor.submit(new ACallableS247S0200000_23_I1((ImageViewManager) action.target, bitmap, 5));
        }
        return Unit.INSTANCE;
    }

    public AwS37S0200100_23_I1(ImageViewManager target, Function0 callback, long requestId, int caseIndex) {
        // The 1 given to LambdaBase matches the single argument invoke takes.
        super(1);
        this.caseIndex = caseIndex;
        this.target = target;
        this.callback = callback;
        this.requestId = requestId;
    }

    public static final Object onLoadedCancellingAlt(AwS37S0200100_23_I1 action, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ImageViewManager tmp = (ImageViewManager) action.target;
        // The flag is set before loading, so any later case 3 invocation on this target skips its
        // load.
        tmp.loadCancelled = true;
        tmp.realLoadImage(bitmap, (Function0) action.callback, 1, action.requestId);
        return Unit.INSTANCE;
    }

    public static final Object onLoadedCancelling(AwS37S0200100_23_I1 action, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ImageViewManager tmp = (ImageViewManager) action.target;
        tmp.loadCancelled = true;
        tmp.realLoadImage(bitmap, (Function0) action.callback, 1, action.requestId);
        return Unit.INSTANCE;
    }
}
