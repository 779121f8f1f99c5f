/*
 * Bridge parameter model with one required field, settings_key, read as a list of strings.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@ParamModelAnnotation
public interface UserLiveSettingsParam extends XBaseParamModel {
    @ModelField(isGetter = true, keyPath = "settings_key", primitiveClassType = java.lang.String.class, required = true)
    List<String> getSettingsKey();
}
