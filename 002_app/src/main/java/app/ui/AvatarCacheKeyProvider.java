/*
 * Gives "live_avatar_cache" as the disk cache key when the addAvtarImageDisk live setting is on
 * and null when it is off, checked per invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvatarCacheKeyProvider extends LambdaBase implements Function0 {
    public AvatarCacheKeyProvider() {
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
