/*
 * A Kotlin Function0 that logs the current AvatarAtRightFlags.ENABLED value and returns true only
 * when FeatureFlags25.isAvatarAtRightEnabled() and that flag are both true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvatarAtRightCheck extends Lambda implements Function0 {
    public AvatarAtRightCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int logLevel = LogConfig.LEVEL;
        // The builder comes from a pool, and release hands it back; release's result is the
        // message that gets logged.
        StringBuilder builder = StringBuilderPool.acquire().append("isEnableAvatarAtRight ");
        Logger.d("test_log", StringBuilderPool.release(builder.append(((Boolean) AvatarAtRightFlags.ENABLED.getValue()).booleanValue())));
        // The && short-circuits, so ENABLED is read again only when FeatureFlags25 reports true;
        // the boolean result is boxed to fit the Object return type.
        return FeatureFlags25.isAvatarAtRightEnabled() && (Boolean) AvatarAtRightFlags.ENABLED.getValue();
    }
}
