/*
 * Result model for the same bridge call, with one optional field, imageWithBase64, that a getter
 * and a setter both reach through the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface GradientBackgroundResult extends XBaseResultModel {
    @BridgeField(
            isGetter = true,
            keyPath = "imageWithBase64",
            required = false
    )
    String getImageWithBase64();

    @BridgeField(
            isGetter = false,
            keyPath = "imageWithBase64",
            required = false
    )
    void setImageWithBase64(String str);
}
