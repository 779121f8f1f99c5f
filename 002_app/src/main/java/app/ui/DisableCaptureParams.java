/*
 * Empty parameter model: the disable-capture call reads no input fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface DisableCaptureParams extends XBaseParamModel {
}
