/*
 * A no-argument action that switches the pager offset off when the captured flag is false, then
 * runs an optional follow-up callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerOffsetAction extends Lambda implements Function0 {
    public final boolean offsetEnabled;
    public final PhotoSlideViewPagerComponent component;
    public final Function0<Unit> callback;

    public PagerOffsetAction(boolean z, PhotoSlideViewPagerComponent component, Function0<Unit> function) {
        super(0);
        this.offsetEnabled = z;
        this.component = component;
        this.callback = function;
    }

    @Override
    public final Object invoke() {
        // A true flag leaves the offset as it is. It never switches the offset on.
        if (!offsetEnabled) {
            component.setPagerOffset(false);
        }
        // The callback may be null. When it is present, it always runs after the offset step,
        // whatever the flag.
        Function0<Unit> function = callback;
        if (function != null) {
            function.invoke();
        }
        return Unit.INSTANCE;
    }
}
