/*
 * Holds three image URLs for the left, middle and right cover slots; any of them may be null, and
 * all are when built with no arguments.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import X._02u2;

public final class CoverImages {

    @_02u2("leftUrl")
    public final String leftUrl;
    @_02u2("middleUrl")
    public final String middleUrl;
    @_02u2("rightUrl")
    public final String rightUrl;

    public CoverImages() {
        this(null, null, null);
    }

    public CoverImages(String leftUrl, String middleUrl, String rightUrl) {
        this.leftUrl = leftUrl;
        this.middleUrl = middleUrl;
        this.rightUrl = rightUrl;
    }
}
