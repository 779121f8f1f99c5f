/*
 * A bound function reference to PhotoSlideViewPagerComponent.setPagerOffset. Invoke unboxes a
 * Boolean argument and calls the method on the receiver captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerOffsetFunctionRef extends FunctionReferenceBase implements Function1 {
    public PagerOffsetFunctionRef(Object receiver) {
        super(1, receiver, PhotoSlideViewPagerComponent.class, "setPagerOffset", "setPagerOffset(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument fails this cast with a ClassCastException, and a null argument
        // throws a NullPointerException.
        boolean enabled = ((Boolean) obj).booleanValue();
        ((PhotoSlideViewPagerComponent) receiver).setPagerOffset(enabled);
        return Unit.INSTANCE;
    }
}
