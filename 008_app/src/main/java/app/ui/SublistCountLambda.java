/*
 * Reads the sublist count for the view model's panel from the effect resource config, keyed by the
 * panel name plus "_sublist". It defaults to 6 when the service or the config entry is absent.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;

import kotlin.jvm.functions.Function0;

public final class SublistCountLambda extends BaseLambda implements Function0<Integer> {
    public final PrefabViewModel model;

    public final Integer invoke() {
        WaveTaskConfigParams value;
        int i = 6;
        EffectResourceService service = EffectResourceServiceLocator.getService();
        if (service != null) {
            // For example, a panel name "face" gives the key "face_sublist".
            value = service.getConfig(StringBuilderUtils.build(StringBuilderUtils.obtain().append(this.model.getPanelName()).append("_sublist")));
        } else {
            value = null;
        }
        if (value != null) {
            i = value.sublistCount;
        }
        return Integer.valueOf(i);
    }

    public SublistCountLambda(PrefabViewModel prefabViewModel) {
        super(0);
        this.model = prefabViewModel;
    }
}
