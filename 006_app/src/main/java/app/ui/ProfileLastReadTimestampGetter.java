/*
 * Reads the profile entry's last-read timestamp from the chat preferences, with 0 as getLong's
 * default when nothing is stored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProfileLastReadTimestampGetter extends LambdaBase implements Function0<Long> {
    public ProfileLastReadTimestampGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ((ChatPrefsHelper)ChatPrefsHelper.instance).getClass();
        return ChatPrefsHelper.getPrefs(ChatPrefsHelper.getContext()).getLong("profile_entry_last_read_timestamp", 0L);
    }
}
