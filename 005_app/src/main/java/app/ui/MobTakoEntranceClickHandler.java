/*
 * Reports a click on the tako entrance through the bound SearchExposureTracker. When
 * ExperimentFlags27 is enabled, the report runs in a coroutine on the background dispatcher, tied
 * to the tracker's lifecycle owner.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobTakoEntranceClickHandler extends FunctionReferenceBase implements Function1<SearchContext2, Unit> {
    @Override
    public final Object invoke(Object obj) {
        SearchContext2 itemRenderData = (SearchContext2) obj;
        SearchExposureTracker tracker = (SearchExposureTracker) ((BoundReceiver) (Object) this).receiver;
        if (ExperimentFlags27.isEnabled()) {
            // Report off the calling thread when enabled.
            CoroutineLauncher2.launch(tracker.lifecycleOwner, AppDispatchers.background, new MobTakoEntranceClickContinuation(tracker, itemRenderData, null));
        } else {
            // With the flag off, reportMobClick runs synchronously on the calling thread before
            // invoke returns.
            tracker.reportMobClick(itemRenderData);
        }

        return Unit.INSTANCE;
    }

    public MobTakoEntranceClickHandler(Object receiver) {
        super(1, receiver, SearchExposureTracker.class, "mobTakoEntranceClick", "mobTakoEntranceClick(Lcom/ss/android/ugc/aweme/search/pages/result/pov/SearchPovCardRenderData;)V", 0);
    }
}
