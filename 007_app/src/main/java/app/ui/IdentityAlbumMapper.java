/*
 * Identity function on AlbumState: the shared INSTANCE returns its argument unchanged, as a no-op
 * transform.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityAlbumMapper implements Function1<AlbumState, AlbumState> {
    public static final IdentityAlbumMapper INSTANCE = new IdentityAlbumMapper();

    @Override
    public final AlbumState invoke(AlbumState it) {
        return it;
    }
}
