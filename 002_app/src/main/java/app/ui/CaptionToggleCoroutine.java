/*
 * Picks between two values for the captions panel toggle. invoke makes a fresh copy holding the
 * fragment and continuation, stores the first two arguments in it and runs the body at once. The
 * body returns the first value when the fragment's current item has an original caption and the
 * second value otherwise. A missing holder or item is passed on as null. The whole body runs
 * inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment$initCaptionToggle$2", f = "CaptionsPanelFragment.kt", l = {}, m = "invokeSuspend")
public final class CaptionToggleCoroutine extends SuspendLambdaBase implements ThreeArgFunction {

    public Object trueResult;
    public Object falseResult;
    public final CaptionsPanelFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("CaptionsPanelFragment@ac5.initCaptionToggle$2");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        Object trueResult = this.trueResult;
        Object falseResult = this.falseResult;

        AwemeContextHolder holder = this.fragment.awemeContextHolder;
        Aweme aweme = null;
        // Either link in the holder chain may be null; in that case aweme stays null and
        // hasOriginalCaption decides on null.
        if (holder != null) {
            AwemeItemHolder itemHolder = holder.awemeHolder;
            if (itemHolder != null) {
                aweme = itemHolder.getAweme();
            }
        }

        Object value = !AwemeBubbleHelper.hasOriginalCaption(aweme) ? falseResult : trueResult;
        TraceLogger.endSection("CaptionsPanelFragment@ac5.initCaptionToggle$2");
        return value;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        CoroutineContinuation continuation = (CoroutineContinuation) p3;
        // A new instance per call keeps the stored values from being shared between calls on the
        // same lambda.
        CaptionToggleCoroutine copy = new CaptionToggleCoroutine(this.fragment, continuation);
        copy.trueResult = p1;
        copy.falseResult = p2;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    // Arity 3 covers the two candidate values plus the continuation.
    public CaptionToggleCoroutine(CaptionsPanelFragment fragment, CoroutineContinuation<? super CaptionToggleCoroutine> completion) {
        super(3, (CoroutineContinuation) completion);
        this.fragment = fragment;
    }
}
