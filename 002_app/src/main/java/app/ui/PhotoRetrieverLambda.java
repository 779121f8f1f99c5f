/*
 * Zero-argument function that resolves the component's ability host through AbilityLocator each
 * time it is invoked. PhotoSlideContextImpl hands it out as its retriever, so the lookup waits
 * until a caller runs it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

import kotlin.jvm.functions.Function0;

public final class PhotoRetrieverLambda extends LambdaBase implements Function0 {
    public final PhotoSlideViewPagerComponent component;

    public PhotoRetrieverLambda(PhotoSlideViewPagerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return AbilityLocator.findHost(component);
    }
}
