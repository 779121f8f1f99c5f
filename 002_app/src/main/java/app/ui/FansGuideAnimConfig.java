/*
 * Immutable pair of an animation type and its guidance config, queued in FansGuideQueue and
 * replayed by FansGuideResetter.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig;

public final class FansGuideAnimConfig {
    public final GuidanceConfig config;
    public final AnimationType animType;

    public FansGuideAnimConfig(AnimationType animType, GuidanceConfig config) {
        this.animType = animType;
        this.config = config;
    }
}
