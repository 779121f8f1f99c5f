/*
 * Identity function on LyricsState: the shared INSTANCE returns its argument unchanged, as a no-op
 * transform.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityLyricsMapper implements Function1<LyricsState, LyricsState> {
    public static final IdentityLyricsMapper INSTANCE = new IdentityLyricsMapper();

    @Override
    public final LyricsState invoke(LyricsState it) {
        return it;
    }
}
