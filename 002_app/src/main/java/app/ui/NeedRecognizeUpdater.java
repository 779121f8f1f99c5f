/*
 * Function reference that stores an int under the "needRecognize" key of the receiver Scene's
 * scope, reusing an existing RecognizeState when one is found.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NeedRecognizeUpdater extends FunctionReferenceBase implements Function1 {
    public NeedRecognizeUpdater(AiLiveHostContext aiLiveHostContext) {
        super(1, aiLiveHostContext, EditRootScene.class, "updateNeedRecognizeFromEdit", "updateNeedRecognizeFromEdit(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives boxed as Object; casting to Number accepts any numeric box, while a
        // non-number throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        Scene scene = (Scene) this.receiver;
        RecognizeState needRecognizeState = (RecognizeState) scene.getScope().LJ("needRecognize");
        // A found state is updated in place and stored again under the same key; when none exists
        // a new holder carrying the value is stored instead.
        if (needRecognizeState != null) {
            needRecognizeState.value = intValue;
            scene.getScope().LJI("needRecognize", needRecognizeState);
        } else {
            scene.getScope().LJI("needRecognize", new RecognizeState(intValue));
        }
        return Unit.INSTANCE;
    }
}
