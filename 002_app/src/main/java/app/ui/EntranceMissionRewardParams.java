/*
 * Empty parameter model: the entrance mission reward call reads no input fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface EntranceMissionRewardParams extends XBaseParamModel {
}
