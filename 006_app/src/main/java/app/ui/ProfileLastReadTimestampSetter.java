/*
 * Writes a timestamp under profile_entry_last_read_timestamp, the key
 * ProfileLastReadTimestampGetter reads, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileLastReadTimestampSetter extends LambdaBase implements Function1<Long, Unit> {
    public ProfileLastReadTimestampSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a Number; other types throw ClassCastException.
        final long timestamp = ((Number)p0).longValue();
        ((ChatPrefsHelper)ChatPrefsHelper.instance).getClass();
        ChatPrefsHelper.getPrefs(ChatPrefsHelper.getContext()).storeLong("profile_entry_last_read_timestamp", timestamp);
        return Unit.INSTANCE;
    }
}
