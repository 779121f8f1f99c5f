/*
 * Parameter model for the bridge method getStoryGradientBackgroundImage. It has an optional
 * gradientData object holding the two colors and an optional numeric type, and both are read by
 * key path through annotated getters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface GradientBackgroundParams extends XBaseParamModel {
    @BridgeField(
            isGetter = true,
            keyPath = "gradientData",
            nestedClassType = GradientData.class,
            required = false
    )
    GradientData getGradientData();

    @BridgeField(
            isGetter = true,
            keyPath = "type",
            required = false
    )
    Number getType();
}
