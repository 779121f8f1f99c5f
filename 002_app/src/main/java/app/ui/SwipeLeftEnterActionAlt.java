/*
 * Bound reference that calls enterAIVideoFromSwipeLeft on its TakoContentAssem receiver. It
 * returns Unit because the target method is void, and the receiver is cast on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeLeftEnterActionAlt extends FunctionReferenceBase implements Function0 {

    @Override
    public final Object invoke() {
        ((TakoContentAssem) receiver).enterAIVideoFromSwipeLeft();
        return Unit.INSTANCE;
    }

    public SwipeLeftEnterActionAlt(Object receiver) {
        super(0, receiver, TakoContentAssem.class, "enterAIVideoFromSwipeLeft", "enterAIVideoFromSwipeLeft()V", 0);
    }
}
