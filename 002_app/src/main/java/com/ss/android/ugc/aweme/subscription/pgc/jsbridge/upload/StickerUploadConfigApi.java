/*
 * Declares one GET request for the upload configuration. It sends the scene number as a query
 * parameter and emits a StickerUploadAuthResponse.
 */
package com.ss.android.ugc.aweme.subscription.pgc.jsbridge.upload;

import common.GetRequest;
import common.Observable2;
import common.QueryParam;

public interface StickerUploadConfigApi {

    @GetRequest("/tiktok/v1/im/upload_config")
    Observable2<StickerUploadAuthResponse> getUploadConfig(
            @QueryParam("upload_scene") int uploadScene
    );
}
