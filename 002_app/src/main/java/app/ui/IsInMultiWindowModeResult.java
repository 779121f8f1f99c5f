/*
 * Result model whose single required property is read and written by the annotated getter and
 * setter under the same isInMultiWindowMode key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface IsInMultiWindowModeResult extends XBaseResultModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "isInMultiWindowMode",
      required = true
   )
   Boolean isInMultiWindowMode();

   @BridgeProperty(
      isGetter = false,
      keyPath = "isInMultiWindowMode",
      required = true
   )
   void setInMultiWindowMode(Boolean value);
}
