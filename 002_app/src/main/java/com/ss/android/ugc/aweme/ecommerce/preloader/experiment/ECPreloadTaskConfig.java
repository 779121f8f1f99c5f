/*
 * One task's JSON-mapped entry naming a preload and its scene; the constructor makes it enabled
 * with priority 2 and leaves name and scene null.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.JsonKey;

public final class ECPreloadTaskConfig {
    @JsonKey("enable")
    public final boolean enable;

    @JsonKey("preload_name")
    public String preloadName;

    @JsonKey("priority")
    public final int priority;

    @JsonKey("scene")
    public String taskScene;

    public ECPreloadTaskConfig() {
        this.enable = true;
        this.priority = 2;
    }
}
