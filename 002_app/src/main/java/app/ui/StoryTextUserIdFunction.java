/*
 * Maps a StoryNoteTextExtra to its user id and never returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra;

import kotlin.jvm.functions.Function1;

public final class StoryTextUserIdFunction extends Lambda implements Function1 {
    public StoryTextUserIdFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String userId = ((StoryNoteTextExtra) obj).userId;
        // A null userId becomes an empty string; any other value is returned unchanged.
        return userId == null ? "" : userId;
    }
}
