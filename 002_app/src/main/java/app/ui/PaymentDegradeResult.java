/*
 * Defines the result model of a degraded-SKU query. It has five required keys: degradedSkus,
 * errorCode, errorMsg, requestId and status. Each key has an annotated getter and a matching
 * setter with the same keyPath. DegradedSkusQueryHandler reads every getter to build its JSON
 * reply, and a null list there becomes an empty array.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@ResultModelAnnotation
public interface PaymentDegradeResult extends XBaseResultModel {
   /**
    * nestedClassType names DegradedSkuTier as the element model for this list; the handler casts
    * each element to that type.
    */
   @ModelField(
      keyPath = "degradedSkus",
      isGetter = true,
      required = true,
      nestedClassType = DegradedSkuTier.class
   )
   List<DegradedSkuTier> getDegradedSkus();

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
      keyPath = "requestId",
      isGetter = true,
      required = true
   )
   String getRequestId();

   @ModelField(
      keyPath = "status",
      isGetter = true,
      required = true
   )
   String getStatus();

   /**
    * Accepts a list of any DegradedSkuTier subtype. The getter, by contrast, returns the list
    * typed as List<DegradedSkuTier>.
    */
   @ModelField(
      keyPath = "degradedSkus",
      isGetter = false,
      required = true,
      nestedClassType = DegradedSkuTier.class
   )
   void setDegradedSkus(List<? extends DegradedSkuTier> value);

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
      keyPath = "requestId",
      isGetter = false,
      required = true
   )
   void setRequestId(String value);

   @ModelField(
      keyPath = "status",
      isGetter = false,
      required = true
   )
   void setStatus(String value);
}
