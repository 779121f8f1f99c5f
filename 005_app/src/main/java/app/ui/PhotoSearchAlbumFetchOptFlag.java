/*
 * Reads the boolean setting photo_search_album_fetch_opt from the settings manager, passing 31744,
 * true and false as given, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoSearchAlbumFetchOptFlag extends LambdaBase implements Function0<Boolean> {
    public PhotoSearchAlbumFetchOptFlag() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(SettingsManager2.getInstance().getBoolean(31744, "photo_search_album_fetch_opt", true, false));
    }
}
