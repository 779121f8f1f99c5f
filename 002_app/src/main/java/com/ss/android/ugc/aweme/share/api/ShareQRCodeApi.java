/*
 * Declares one request that fetches QRCodeInfo for a schema type and an object id, returned
 * wrapped in AsyncTasks.
 */
package com.ss.android.ugc.aweme.share.api;

import common.AsyncTasks;
import app.ui.FormEncoded;
import app.ui.GetRequest2;
import common.Param;

import com.ss.android.ugc.aweme.qrcode.model.QRCodeInfo;

public final class ShareQRCodeApi {
   public interface RealApi {
      @GetRequest2("/tiktok/share/qrcode/create/v1/")
      @FormEncoded
      AsyncTasks<QRCodeInfo> getUserQRCodeInfo(@Param("schema_type") int schemaType, @Param("object_id") String objectId);
   }
}
