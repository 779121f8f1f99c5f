/*
 * Zero-argument function object that holds a reason string and a long, and picks one of three
 * bodies by tag. Tag 0 records a continue-download event and applies a push setting. Tags 1 and 2
 * only build log strings about push scheduling.
 */
package kotlin.jvm.internal;

import app.DownloadTracker;
import app.ui.FeedMerger;
import app.LambdaBase;
import app.StringBuilderUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS8S1000100_35_I1 extends LambdaBase implements Function0 {

    // selects which lambda body invoke runs
    public final int tag;
    public String reason;
    public long delayMs;
    public AwS8S1000100_35_I1(String string, long l, int n2) {
        this.tag = n2;
        super(0);
        this.reason = string;
        this.delayMs = l;
    }

    /**
     * Here delayMs is used as a start time: the value tracked is the elapsed milliseconds, so a
     * current time of 10,000 and a stored 7,500 give 2,500.
     */
    public static final Object trackContinueDownload(AwS8S1000100_35_I1 pushScheduleLambda) {
        String string = pushScheduleLambda.reason;
        long l = System.currentTimeMillis() - pushScheduleLambda.delayMs;
        DownloadTracker.track(1, string, "continue_download", 0, l, false);
        String string2 = pushScheduleLambda.reason;
        // A null reason is tracked unchanged but replaced by an empty string before
        // applyPushSetting.
        if (string2 == null) {
            string2 = "";
        }
        FeedMerger.applyPushSetting(string2, true);
        return Unit.INSTANCE;
    }

    public static final Object describeNoActiveHour(AwS8S1000100_35_I1 pushScheduleLambda) {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("[S3] scheduleNext reason=");
        stringBuilder.append(pushScheduleLambda.reason);
        stringBuilder.append(" delayMs=");
        stringBuilder.append(pushScheduleLambda.delayMs);
        stringBuilder.append(" no active hour after inactive deadline");
        return StringBuilderUtils.build(stringBuilder);
    }

    public static final Object describeExpectedPush(AwS8S1000100_35_I1 pushScheduleLambda) {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("[S3] scheduleNext reason=");
        stringBuilder.append(pushScheduleLambda.reason);
        stringBuilder.append(" delayMs=");
        stringBuilder.append(pushScheduleLambda.delayMs);
        stringBuilder.append(" expectedPushAt=");
        // expectedPushAt is the current time plus delayMs; for example, 1,000,000 plus 60,000
        // gives 1,060,000.
        stringBuilder.append(System.currentTimeMillis() + pushScheduleLambda.delayMs);
        return StringBuilderUtils.build(stringBuilder);
    }

    @Override
    public final Object invoke() {
        // Tags outside 0 to 2 return null.
        switch (this.tag) {
            case 0: {
                return AwS8S1000100_35_I1.trackContinueDownload(this);
            }
            case 1: {
                return AwS8S1000100_35_I1.describeNoActiveHour(this);
            }
            case 2: {
                return AwS8S1000100_35_I1.describeExpectedPush(this);
            }
        }
        return null;
    }
}
