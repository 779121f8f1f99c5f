/*
 * Reads the draft box entry's last-read timestamp from the chat preferences, passing 0 as
 * getLong's default for when no value is stored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DraftBoxLastReadTimestampGetter extends LambdaBase implements Function0<Long> {
    public DraftBoxLastReadTimestampGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ((ChatPrefsHelper)ChatPrefsHelper.instance).getClass();
        return ChatPrefsHelper.getPrefs(ChatPrefsHelper.getContext())
                .getLong("draft_box_entry_last_read_timestamp", 0L);
    }
}
