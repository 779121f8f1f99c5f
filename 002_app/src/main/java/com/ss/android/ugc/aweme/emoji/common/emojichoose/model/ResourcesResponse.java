/*
 * Response body holding two lists of Resources, one under "navi_stickers" and one under
 * "resources"; the getters return the stored lists as they are, with no copy and no null check.
 */
package com.ss.android.ugc.aweme.emoji.common.emojichoose.model;

import X.SerializedName;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

public final class ResourcesResponse extends BaseResponse {
    @SerializedName("navi_stickers")
    public List<Resources> naviStickers;
    @SerializedName("resources")
    public List<Resources> resources;

    public final List<Resources> getNaviStickers() {
        return this.naviStickers;
    }

    public final List<Resources> getResources() {
        return this.resources;
    }
}
