/*
 * Marker parameter model for isInMultiWindowMode; the call's annotation declares no parameters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface IsInMultiWindowModeParams extends XBaseParamModel {
}
