/*
 * Returns the story homepage service's secondary tab protocol, or null when ExperimentManager
 * yields no service, so callers must accept a null result. owner.getClass() only throws early on a
 * null registry.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.homepage.StoryHomepageService;

import kotlin.jvm.functions.Function0;

public final class StoryServiceSecondaryProvider extends LambdaBase implements Function0 {
    public final TabProtocolRegistry owner;

    public StoryServiceSecondaryProvider(final TabProtocolRegistry tabProtocolRegistry) {
        super(0);
        this.owner = tabProtocolRegistry;
    }

    @Override
    public final Object invoke() {
        this.owner.getClass();
        final StoryHomepageService service = ExperimentManager.INSTANCE.getStoryHomepageService();
        if (service != null) {
            return service.getSecondaryTabProtocol();
        }
        return null;
    }
}
