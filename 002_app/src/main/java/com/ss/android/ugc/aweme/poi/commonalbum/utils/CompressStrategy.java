/*
 * Holds a nullable ratio and a nullable compress option, each tied by annotation to its key; the
 * no-argument constructor leaves both null.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.utils;

import X._02u2;

public final class CompressStrategy {
    @_02u2("ratio")
    public final Float ratio;
    @_02u2("compressOption")
    public final Integer compressOption;

    public CompressStrategy() {
        this(null, null);
    }

    public CompressStrategy(Float ratio, Integer compressOption) {
        this.ratio = ratio;
        this.compressOption = compressOption;
    }
}
