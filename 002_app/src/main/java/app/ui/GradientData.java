/*
 * Nested model read from gradientData, carrying two color strings, topColor and bottomColor. Both
 * are optional, so either one may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface GradientData extends XBaseModel {
    @BridgeField(
            isGetter = true,
            keyPath = "bottomColor",
            required = false
    )
    String getBottomColor();

    @BridgeField(
            isGetter = true,
            keyPath = "topColor",
            required = false
    )
    String getTopColor();
}
