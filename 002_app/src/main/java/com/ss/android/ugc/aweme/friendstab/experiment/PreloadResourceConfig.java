/*
 * Holds a preload count and a size as two final ints. They default to 3 and 400, with no bounds
 * check.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;

public final class PreloadResourceConfig {

    @JsonName("count")
    public final int count;

    @JsonName("size")
    public final int size;

    public PreloadResourceConfig() {
        this(3, 400);
    }

    public PreloadResourceConfig(int count, int size) {
        this.count = count;
        this.size = size;
    }
}
