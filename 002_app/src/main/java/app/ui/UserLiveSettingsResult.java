/*
 * Bridge result model whose required settings_value field holds a list of UserLiveSettingItem
 * entries, with a getter and a setter mapped to that keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@ResultModelAnnotation
public interface UserLiveSettingsResult extends XBaseResultModel {
    @ModelField(isGetter = true, keyPath = "settings_value", nestedClassType = UserLiveSettingItem.class, required = true)
    List<UserLiveSettingItem> getSettingsValue();

    /**
     * The setter accepts a list of any UserLiveSettingItem subtype.
     */
    @ModelField(isGetter = false, keyPath = "settings_value", nestedClassType = UserLiveSettingItem.class, required = true)
    void setSettingsValue(List<? extends UserLiveSettingItem> list);
}
