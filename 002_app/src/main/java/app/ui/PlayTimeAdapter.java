/*
 * Adapts TemplateFeedUIComponent.notifyPlayTime to a three-argument function, converting the boxed
 * int and long arguments back to primitives before the call.
 */
package app.ui;

import kotlin.Unit;

public final class PlayTimeAdapter extends FunctionReferenceBase implements ThreeArgFunction {
    public PlayTimeAdapter(TemplateFeedUIComponent templateFeedUIComponent) {
        super(3, templateFeedUIComponent, TemplateFeedUIComponent.class, "notifyPlayTime", "notifyPlayTime(ILcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;J)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int index = ((Number) obj).intValue();
        MixAsset p2 = (MixAsset) obj2;
        // Any Number is accepted here; for example, an Integer 1500 becomes 1500L through
        // longValue.
        long time = ((Number) obj3).longValue();
        ((TemplateFeedUIComponent) this.receiver).notifyPlayTime(index, p2, time);
        return Unit.INSTANCE;
    }
}
