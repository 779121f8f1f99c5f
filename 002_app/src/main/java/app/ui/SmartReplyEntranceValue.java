/*
 * Produces the smart reply entrance setting as an int, read from SettingsManager under
 * smart_reply_creator_entrance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SmartReplyEntranceValue extends Lambda implements Function0 {
    public SmartReplyEntranceValue() {
        super(0);
    }

    // Reads the smart reply entrance setting, falling back to 0 when it cannot be read.
    @Override
    public Object invoke() {
        LazyValue entranceLazy = SmartReplyEntranceHolder.entranceLazy;
        int entranceValue = 0;
        Object result;
        try {
            // Any Throwable from getInstance or the read is caught and wrapped as a failure, so a
            // failing lookup does not propagate out of invoke.
            result = SettingsManager.getInstance().getIntValue(31744, 0, "smart_reply_creator_entrance", true);
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        // For example, a read of 3 returns 3, while a caught exception becomes null here and
        // returns the starting value of entranceValue.
        Integer entrance = (Integer) (Result.isFailure_impl(result) ? null : result);
        if (entrance != null) {
            entranceValue = entrance;
        } else {
            LazyValue fallbackLazy = SmartReplyEntranceHolder.entranceLazy;
        }
        return entranceValue;
    }
}
