/*
 * One-argument function bound to a TemplateListViewAction that forwards a TemplatePlayEvent to
 * that action's playListener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayEventForwarder extends FunctionReferenceBase implements Function1 {
    public PlayEventForwarder(TemplateListViewAction templateListVM) {
        super(1, templateListVM, TemplateListViewAction.class, "onPlayEvent", "onPlayEvent(Lcom/ss/android/ugc/aweme/tools/mvtemplate/mob/TemplatePlayEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object arg) {
        TemplatePlayEvent event = (TemplatePlayEvent) arg;
        // The listener is read at call time rather than at construction, so a listener set later
        // is used, and a null one makes the call a no-op.
        TemplatePlayListener templatePlayListener = ((TemplateListViewAction) this.receiver).playListener;
        if (templatePlayListener != null) {
            templatePlayListener.onPlayEvent(event);
        }
        return Unit.INSTANCE;
    }
}
