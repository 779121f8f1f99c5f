/*
 * Two-argument callback that takes an event name and an EventParams3. It merges the log extras
 * from the current Aweme's mini-drama paid info into the params and logs the event. When the Aweme
 * is null nothing is logged, and Unit is returned in both cases.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentMiniDramaInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HotZoneReporter extends LambdaBase implements Function2 {
    public final VideoItemParams params;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventParams3 eventParams3 = (EventParams3) obj2;
        Aweme aweme = this.params.getAweme();
        // Without an Aweme the call only returns Unit.
        if (aweme != null) {
            PaidContentMiniDramaInfo paidContentMiniDramaInfo = null;
            if (aweme.mPaidContentInfo != null) {
                paidContentMiniDramaInfo = PaidContentMiniDramaHelper.getMiniDramaInfo(aweme.mPaidContentInfo);
            }
            PaidContentMiniDramaInfo paidContentMiniDramaInfo2 = paidContentMiniDramaInfo;
            Map<String, String> logExtra;
            // Extras are added only when both the mini-drama info and its log extra map exist;
            // otherwise the event is logged with the params as passed.
            if (!(paidContentMiniDramaInfo2 == null || (logExtra = paidContentMiniDramaInfo2.getLogExtra()) == null)) {
                eventParams3.putAll2(logExtra);
            }
            EventLogger2.logEvent((String) obj, eventParams3.values);
        }
        return Unit.INSTANCE;
    }

    public HotZoneReporter(VideoItemParams videoItemParams) {
        this.params = videoItemParams;
        super(2);
    }
}
