/*
 * Fixed PhotoSlideContext built from one component, with all three values set in the constructor.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

import kotlin.jvm.functions.Function0;

public final class PhotoSlideContextImpl implements PhotoSlideContext {
    public final PhotoSlideViewPagerComponent component;
    public final HostActivity activity;
    public final PhotoRetrieverLambda retriever;

    public PhotoSlideContextImpl(PhotoSlideViewPagerComponent component) {
        this.component = component;
        // The activity is resolved once at construction, so later calls return this same value.
        this.activity = FragmentUtils.getHostActivity(component);
        this.retriever = new PhotoRetrieverLambda(component);
    }

    @Override
    public final Function0<AbilityHost> getRetriever() {
        return retriever;
    }

    @Override
    public final HostActivity getActivity() {
        return activity;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // The component itself serves as the lifecycle owner.
        return component;
    }
}
