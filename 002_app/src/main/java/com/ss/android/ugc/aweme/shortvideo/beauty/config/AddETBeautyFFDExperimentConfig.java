/*
 * Holds one boolean flag bound to the "enable" key; the no-argument constructor sets it to true.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty.config;

import X._02u2;

public final class AddETBeautyFFDExperimentConfig {

    @_02u2("enable")
    public final boolean enable;

    public AddETBeautyFFDExperimentConfig() {
        this(true);
    }

    public AddETBeautyFFDExperimentConfig(boolean enable) {
        this.enable = enable;
    }
}
