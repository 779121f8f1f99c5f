/*
 * Holds two nullable string maps for album tracking, general mob params and business params. Each
 * field is tied by its annotation to a key.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.model;

import X._02u2;

import java.util.Map;

public final class AlbumTrackParams {
    @_02u2("general_mob_params")
    public final Map<String, String> generalMobParams;
    @_02u2("biz_params")
    public final Map<String, String> bizParams;

    public AlbumTrackParams() {
        this(null, null);
    }

    public AlbumTrackParams(Map<String, String> generalMobParams, Map<String, String> bizParams) {
        this.generalMobParams = generalMobParams;
        this.bizParams = bizParams;
    }
}
