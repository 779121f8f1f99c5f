/*
 * Pairs a CompressStrategy with a down and an upper bound. All three are nullable boxed values,
 * and the empty constructor leaves them null, so readers must check for null before unboxing.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.utils;

import X._02u2;

public final class CompressionTier {
    @_02u2("compress_strategy")
    public final CompressStrategy compressStrategy;
    @_02u2("down")
    public final Long down;
    @_02u2("upper")
    public final Long upper;

    public CompressionTier() {
        this(null, null, null);
    }

    public CompressionTier(Long down, Long upper, CompressStrategy compressStrategy) {
        this.down = down;
        this.upper = upper;
        this.compressStrategy = compressStrategy;
    }
}
