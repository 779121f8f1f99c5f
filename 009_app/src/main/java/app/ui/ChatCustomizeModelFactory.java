/*
 * Each invoke builds a new WallpaperAlbumLauncher. Nothing is cached, so repeated calls give
 * separate launchers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeModelFactory extends LambdaBase implements Function0<WallpaperAlbumLauncher> {
    public ChatCustomizeModelFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final WallpaperAlbumLauncher invoke() {
        return new WallpaperAlbumLauncher();
    }
}
