/*
 * Maps a LiveEventStruct to its id string.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.LiveEventStruct;

import kotlin.jvm.functions.Function1;

public final class LiveEventIdExtractor extends Lambda implements Function1 {
    public LiveEventIdExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final String id = ((LiveEventStruct) o).getId();
        // This call throws NullPointerException on a null id, so a null id is never returned.
        id.toString();
        return id;
    }
}
