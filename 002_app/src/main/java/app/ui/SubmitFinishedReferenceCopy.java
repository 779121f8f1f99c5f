/*
 * Function reference to CardCarouselView.onSubmitFinished: it resets submitting, calls
 * refreshCards, and posts a DelayedRunnable to the view pager.
 */
package app.ui;

import app.lambda.DelayedRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitFinishedReferenceCopy extends FunctionReferenceBase implements Function0 {
    public SubmitFinishedReferenceCopy(CardCarouselView cardCarouselView) {
        super(0, cardCarouselView, CardCarouselView.class, "onSubmitFinished", "onSubmitFinished()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        CardCarouselView cardCarouselView = (CardCarouselView) this.receiver;
        cardCarouselView.submitting = false;
        cardCarouselView.refreshCards();
        // Posting defers the runnable instead of running it here, so it runs only after the
        // refresh above has finished.
        HandlerHook.viewPost(cardCarouselView.viewPager, new DelayedRunnable(cardCarouselView, 2));
        return Unit.INSTANCE;
    }
}
