/*
 * Identity function on SongState: the shared INSTANCE returns its argument without any change.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentitySongMapper implements Function1<SongState, SongState> {
    public static final IdentitySongMapper INSTANCE = new IdentitySongMapper();

    @Override
    public final SongState invoke(SongState it) {
        return it;
    }
}
