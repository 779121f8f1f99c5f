/*
 * Picks one of two values depending on the current video item. Given two candidates, it resolves
 * the assem's VideoItemParams and returns the first candidate when AwemeBubbleHelper flags the
 * aweme as special, and the second otherwise. Each invoke builds a fresh instance, stores both
 * candidates in it and runs its body at once, so invoke does not write the registered instance's
 * own fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.landscape.cell.assem.caption.LandscapeCellCaptionSwitchAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.landscape.cell.assem.caption.LandscapeCellCaptionSwitchAssem$registerCaptionToggleChange$1", f = "LandscapeCellCaptionSwitchAssem.kt", l = {}, m = "invokeSuspend")
public final class CaptionToggleSelector extends SuspendLambda implements Function3 {

    public Object firstValue;
    public Object secondValue;
    public final LandscapeCellCaptionSwitchAssem assem;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // The third argument is the continuation, which the new instance hands to SuspendLambda.
        CaptionToggleSelector captionToggleSelector = new CaptionToggleSelector(this.assem, continuation);
        captionToggleSelector.firstValue = obj;
        captionToggleSelector.secondValue = obj2;
        return captionToggleSelector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LandscapeCellCaptionSwitchAssem@8179.registerCaptionToggleChange$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the incoming result holds a failure; invoke passes Unit, so the body goes
        // on.
        ResultUtils.throwOnFailure(obj);
        Object first = this.firstValue;
        Object result = this.secondValue;
        Aweme aweme = ((VideoItemParams) ParamsResolver.resolve(this.assem)).getAweme();
        // Special awemes take the first value, all others the second
        if (AwemeBubbleHelper.isSpecialAweme(aweme)) {
            result = first;
        }
        TraceLogger.end("LandscapeCellCaptionSwitchAssem@8179.registerCaptionToggleChange$1");
        return result;
    }

    public CaptionToggleSelector(LandscapeCellCaptionSwitchAssem landscapeCellCaptionSwitchAssem, Continuation<? super CaptionToggleSelector> continuation) {
        super(3, (Continuation) continuation);
        this.assem = landscapeCellCaptionSwitchAssem;
    }
}
