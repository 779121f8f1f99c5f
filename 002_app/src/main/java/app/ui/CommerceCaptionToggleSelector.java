/*
 * Chooses between two values by the current video. invoke makes a new instance holding both
 * arguments and runs it. The body returns the first value when AwemeBubbleHelper flags the assem's
 * aweme as special, else the second. The assem's VideoItemParams are resolved on every call, so
 * the choice follows whatever item is bound at that moment.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.caption.CommerceTransAndCaptionAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.component.caption.CommerceTransAndCaptionAssem$registerCaptionToggleChange$1", f = "CommerceTransAndCaptionAssem.kt", l = {}, m = "invokeSuspend")
public final class CommerceCaptionToggleSelector extends SuspendLambda implements Function3 {

    public Object firstValue;
    public Object secondValue;
    public final CommerceTransAndCaptionAssem assem;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per call keeps separate invocations from sharing the two value fields.
        CommerceCaptionToggleSelector commerceCaptionToggleSelector = new CommerceCaptionToggleSelector(this.assem, continuation);
        commerceCaptionToggleSelector.firstValue = obj;
        commerceCaptionToggleSelector.secondValue = obj2;
        return commerceCaptionToggleSelector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceTransAndCaptionAssem@7e9.registerCaptionToggleChange$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object first = this.firstValue;
        Object result = this.secondValue;
        // The resolved params are cast to VideoItemParams, so the assem must be bound to such
        // params or the cast throws.
        Aweme aweme = ((VideoItemParams) ParamsResolver.resolve(this.assem)).getAweme();
        // Special awemes take the first value, all others the second
        if (AwemeBubbleHelper.isSpecialAweme(aweme)) {
            result = first;
        }
        TraceLogger.end("CommerceTransAndCaptionAssem@7e9.registerCaptionToggleChange$1");
        return result;
    }

    public CommerceCaptionToggleSelector(CommerceTransAndCaptionAssem commerceTransAndCaptionAssem, Continuation<? super CommerceCaptionToggleSelector> continuation) {
        super(3, (Continuation) continuation);
        this.assem = commerceTransAndCaptionAssem;
    }
}
