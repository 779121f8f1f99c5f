/*
 * Runs when a tracked card is hidden. It turns the start time stored by TimestampSetter into an
 * elapsed duration and logs a "search_card_stay_duration" event. That event carries the duration
 * plus the entries from both parameter providers.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StayDurationReporter extends Lambda implements Function1 {
    public final LongRef $startTime;
    public final ObjectRef<SearchRefreshPredictMobCanShowVM> $viewModelHolder;
    public final Function0<Map<String, String>> $paramsProvider;
    public final Function0<Map<String, String>> $extraParamsProvider;

    public StayDurationReporter(LongRef longRef, ObjectRef<SearchRefreshPredictMobCanShowVM> objectRef,
            Function0<? extends Map<String, String>> function0, Function0<? extends Map<String, String>> function02) {
        this.$startTime = longRef;
        this.$viewModelHolder = objectRef;
        this.$paramsProvider = (Function0<Map<String, String>>) (Function0) function0;
        this.$extraParamsProvider = (Function0<Map<String, String>>) (Function0) function02;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        long j = this.$startTime.element;
        // Logging needs a recorded start time (above 0) and a positive elapsed time. For example,
        // a show at 10000 ms and a hide at 12500 ms log a duration of 2500.
        if (j > 0) {
            long currentTimeMillis = System.currentTimeMillis() - j;
            if (currentTimeMillis > 0) {
                SearchRefreshPredictMobCanShowVM searchRefreshPredictMobCanShowVM = (SearchRefreshPredictMobCanShowVM) this.$viewModelHolder.element;
                // A missing view model does not block logging.
                if (searchRefreshPredictMobCanShowVM == null || searchRefreshPredictMobCanShowVM.canShow()) {
                    EventParams3 eventParams3 = new EventParams3();
                    eventParams3.putLong(currentTimeMillis, "duration");
                    eventParams3.putAll(this.$paramsProvider.invoke());
                    eventParams3.putAll(this.$extraParamsProvider.invoke());
                    EventLogger2.logEvent("search_card_stay_duration", eventParams3.params);
                    // The start time is reset only after logging. If canShow() is false, the old
                    // start stays, and a later hide measures from that same start.
                    this.$startTime.element = -1L;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
