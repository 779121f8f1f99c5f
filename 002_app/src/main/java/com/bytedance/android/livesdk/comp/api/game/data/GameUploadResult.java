/*
 * JSON model of an upload result: a uri, a single url and a list of urls.
 */
package com.bytedance.android.livesdk.comp.api.game.data;

import X.JsonKey;

import java.util.List;

public final class GameUploadResult {
    @JsonKey("uri")
    public String uri;
    @JsonKey("url")
    public String url;
    @JsonKey("url_list")
    public List<String> urlList;
}
