/*
 * A second bound function reference to PhotoSlideViewPagerComponent.setPagerOffset. It behaves the
 * same as PagerOffsetFunctionRef: it unboxes a Boolean and calls the method on the captured
 * receiver.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerOffsetFunctionRefAlt extends FunctionReferenceBase implements Function1 {
    public PagerOffsetFunctionRefAlt(Object receiver) {
        super(1, receiver, PhotoSlideViewPagerComponent.class, "setPagerOffset", "setPagerOffset(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Non-Boolean or null arguments fail here, before the receiver is touched.
        boolean enabled = ((Boolean) obj).booleanValue();
        ((PhotoSlideViewPagerComponent) receiver).setPagerOffset(enabled);
        return Unit.INSTANCE;
    }
}
