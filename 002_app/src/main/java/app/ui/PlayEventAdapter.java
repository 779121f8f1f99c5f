/*
 * Exposes TemplateFeedUIComponent.onPlayEvent as a one-argument Kotlin function. The single
 * argument is cast to TemplatePlayEvent and passed to the bound component, and Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayEventAdapter extends FunctionReferenceBase implements Function1 {
    public PlayEventAdapter(TemplateFeedUIComponent templateFeedUIComponent) {
        super(1, templateFeedUIComponent, TemplateFeedUIComponent.class, "onPlayEvent", "onPlayEvent(Lcom/ss/android/ugc/aweme/tools/mvtemplate/mob/TemplatePlayEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object arg) {
        TemplatePlayEvent p1 = (TemplatePlayEvent) arg;
        ((TemplateFeedUIComponent) this.receiver).onPlayEvent(p1);
        return Unit.INSTANCE;
    }
}
