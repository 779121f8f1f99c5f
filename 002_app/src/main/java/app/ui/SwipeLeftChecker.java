/*
 * Bound reference that returns the boxed boolean from canTriggerSwipeLeftToAIVideo on its
 * receiver. The receiver is cast on every call, so one of another type fails only at invoke time.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

import kotlin.jvm.functions.Function0;

public final class SwipeLeftChecker extends FunctionReferenceBase implements Function0 {

    @Override
    public final Object invoke() {
        return ((TakoContentAssem) receiver).canTriggerSwipeLeftToAIVideo();
    }

    public SwipeLeftChecker(Object receiver) {
        super(0, receiver, TakoContentAssem.class, "canTriggerSwipeLeftToAIVideo", "canTriggerSwipeLeftToAIVideo()Z", 0);
    }
}
