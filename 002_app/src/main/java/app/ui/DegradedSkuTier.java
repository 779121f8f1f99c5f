/*
 * Describes one degraded tier entry as a bridge model with three required keys: errorCode,
 * errorMsg and tierId. Each key has a getter and a setter bound through the same keyPath.
 * DegradedSkusQueryHandler reads the three getters for each list element when it builds its JSON
 * reply.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface DegradedSkuTier extends XBaseModel {
   @ModelField(
      keyPath = "errorCode",
      isGetter = true,
      required = true
   )
   Number getErrorCode();

   @ModelField(
      keyPath = "errorMsg",
      isGetter = true,
      required = true
   )
   String getErrorMsg();

   @ModelField(
      keyPath = "tierId",
      isGetter = true,
      required = true
   )
   String getTierId();

   @ModelField(
      keyPath = "errorCode",
      isGetter = false,
      required = true
   )
   void setErrorCode(Number value);

   @ModelField(
      keyPath = "errorMsg",
      isGetter = false,
      required = true
   )
   void setErrorMsg(String value);

   @ModelField(
      keyPath = "tierId",
      isGetter = false,
      required = true
   )
   void setTierId(String value);
}
