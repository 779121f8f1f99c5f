/*
 * Two-argument function bound to a TemplateFeedUIComponent. It casts the first argument to
 * MixAsset, unboxes the second as an int, calls useTemplate on the component and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UseTemplateAdapter extends FunctionReferenceBase implements Function2 {
    public UseTemplateAdapter(TemplateFeedUIComponent templateFeedUIComponent) {
        super(2, templateFeedUIComponent, TemplateFeedUIComponent.class, "useTemplate", "useTemplate(Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;I)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MixAsset p1 = (MixAsset) obj;
        // Any boxed Number works here; intValue truncates, so 2.9 becomes 2.
        int index = ((Number) obj2).intValue();
        ((TemplateFeedUIComponent) this.receiver).useTemplate(p1, index);
        return Unit.INSTANCE;
    }
}
