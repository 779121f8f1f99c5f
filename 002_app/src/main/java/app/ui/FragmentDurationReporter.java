/*
 * Deferred callback that ends one fragment timing: it consumes the start stored for its source and
 * key and, if tracking is enabled for the source, reports the elapsed time with the fragment and
 * the flags.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentDurationReporter extends LambdaBase implements Function0 {
    public final ContactUser source;
    public final String key;
    public final long startTime;
    public final boolean visible;
    public final Fragment owner;
    public final BooleanRef elementRef;

    @Override
    public final Object invoke() {
        // Removing the entry makes repeated invocations report at most once. A null result,
        // meaning nothing stored or already consumed, sends nothing.
        Long remove = CacheRegistry3.startTimes.remove(new CacheKey(source, key));
        if (remove != null) {
            long longValue = remove.longValue();
            if (DurationTracker.isEnabled(source)) {
                // Elapsed time is the constructor's time value minus the stored start; 5000 minus
                // 4200 reports 800.
                long j = startTime - longValue;
                DurationRecord durationRecord = new DurationRecordImpl(owner, elementRef.element, DurationSource.FRAGMENT);
                durationRecord.duration = j;
                durationRecord.visible = visible;
                DurationTracker.report(source, durationRecord);
            }
        }
        return Unit.INSTANCE;
    }

    public FragmentDurationReporter(ContactUser contactUser, String str, long j, boolean z, Fragment fragment, BooleanRef booleanRef) {
        super(0);
        this.source = contactUser;
        this.key = str;
        this.startTime = j;
        this.visible = z;
        this.owner = fragment;
        this.elementRef = booleanRef;
    }
}
