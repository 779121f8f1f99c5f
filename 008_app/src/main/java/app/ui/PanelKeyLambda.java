/*
 * Computes the view model's panel key. It uses the key derived from the HSL edit record when that
 * key is non-empty, otherwise the prefab data's lokiPanelKey, otherwise an empty string.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;

import kotlin.jvm.functions.Function0;

public final class PanelKeyLambda extends BaseLambda implements Function0<String> {
    public final PrefabViewModel model;

    public final String invoke() {
        HslEditRecord tempHsl = this.model.hslRecord;
        if (tempHsl != null) {
            String tempKey = FeatureUtils.getFeatureKey(tempHsl);
            // An empty derived key counts as absent and falls through to the prefab data.
            if (tempKey.length() > 0) {
                return tempKey;
            }
        }
        PrefabData prefabData = this.model.prefabData;
        if (prefabData != null) {
            return prefabData.lokiPanelKey;
        }
        return "";
    }

    public PanelKeyLambda(PrefabViewModel prefabViewModel) {
        super(0);
        this.model = prefabViewModel;
    }
}
