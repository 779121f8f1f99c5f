/*
 * Declares the result model of minis.paymentPanelCreateOrder. It has three required keys:
 * errorCode, errorMsg and isSuccess. Each has a getter and a setter with the same keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface PaymentResult6 extends XBaseResultModel {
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

   /**
    * Boxed Boolean, so the value can be null; resultToJson then leaves is_success out.
    */
   @ModelField(
      keyPath = "isSuccess",
      isGetter = true,
      required = true
   )
   Boolean isSuccess();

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

   /**
    * The setter is named setSuccess, but it is bound to the same isSuccess key through keyPath.
    */
   @ModelField(
      keyPath = "isSuccess",
      isGetter = false,
      required = true
   )
   void setSuccess(Boolean value);
}
