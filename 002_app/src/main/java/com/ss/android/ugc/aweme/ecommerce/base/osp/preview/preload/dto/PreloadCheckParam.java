/*
 * Carries one optional value serialized under "source_page_type"; the no-argument constructor sets
 * it to null.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto;

import X._02u2;

public final class PreloadCheckParam {

    @_02u2("source_page_type")
    public final String sourcePageType;

    public PreloadCheckParam() {
        this((String) null);
    }

    public PreloadCheckParam(String str) {
        this.sourcePageType = str;
    }
}
