/*
 * Returns the Keva repository named "official_wallpaper_cache", looked up by name again on every
 * invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class OfficialWallpaperKevaProvider extends LambdaBase implements Function0<Keva> {

    @Override
    public final Keva invoke() {
        return Keva.getRepo("official_wallpaper_cache");
    }

    public OfficialWallpaperKevaProvider() {
        super(0);
    }
}
