/*
 * Experiment config for the use-friends-ID feature, holding an int enabled flag and a limit read
 * from generate_without_sa_limit.
 */
package com.ss.android.ugc.aweme.socialavatar.saas.mixstudio;

import app.ui.JsonField;

public final class MixStudioUseFriendsIDExpConfig {
    @JsonField("enabled")
    public final int enabled;
    @JsonField("generate_without_sa_limit")
    public final int generateMixStickerWithoutSALimit;

    /**
     * When built without arguments, enabled is 0 and the limit is 3.
     */
    public MixStudioUseFriendsIDExpConfig() {
        this(0, 3);
    }

    public MixStudioUseFriendsIDExpConfig(int enabled, int generateMixStickerWithoutSALimit) {
        this.enabled = enabled;
        this.generateMixStickerWithoutSALimit = generateMixStickerWithoutSALimit;
    }
}
