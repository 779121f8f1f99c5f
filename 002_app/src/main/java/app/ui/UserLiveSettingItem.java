/*
 * Bridge data model for one settings entry. A required string key and value map to the keyPaths
 * key and value through annotated getters and setters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface UserLiveSettingItem extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "key", required = true)
    String getKey();

    @ModelField(isGetter = true, keyPath = "value", required = true)
    String getValue();

    @ModelField(isGetter = false, keyPath = "key", required = true)
    void setKey(String str);

    @ModelField(isGetter = false, keyPath = "value", required = true)
    void setValue(String str);
}
