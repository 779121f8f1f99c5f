/*
 * Yields the disk cache key "live_avatar_cache" while the addAvtarImageDisk live setting is on,
 * otherwise null, reading the setting on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvatarCacheKeyFactory extends LambdaBase implements Function0 {
    public AvatarCacheKeyFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (LiveSettings.get().addAvtarImageDisk) {
            return "live_avatar_cache";
        }
        return null;
    }
}
