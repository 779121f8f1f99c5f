/*
 * Returns the IStoryWidgetService implementation from ServiceManager, looking it up again on each
 * invocation.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.story.widget.IStoryWidgetService;

import kotlin.jvm.functions.Function0;

public final class StoryWidgetServiceProvider extends LambdaBase implements Function0 {
    public StoryWidgetServiceProvider() {
        super(0);
    }


    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IStoryWidgetService.class);
    }
}
