/*
 * Creates a new OfficialWallpaperRepository with a null constructor argument on every call; any
 * sharing must come from the caller's lazy holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OfficialWallpaperRepositoryFactory extends LambdaBase implements Function0<OfficialWallpaperRepository> {

    @Override
    public final OfficialWallpaperRepository invoke() {
        return new OfficialWallpaperRepository(null);
    }

    public OfficialWallpaperRepositoryFactory() {
        super(0);
    }
}
