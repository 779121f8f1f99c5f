/*
 * A one-argument function that forwards a numeric photo index to the pager component's
 * onPhotoIndexChanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerIndexListener extends Lambda implements Function1 {
    public final PhotoSlideViewPagerComponent component;

    public PagerIndexListener(PhotoSlideViewPagerComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and truncated by intValue, so a Long 3 and a Double 3.7 both
        // become index 3.
        component.onPhotoIndexChanged(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
