/*
 * Builds a FeatureIdViewModelFactory from the panel fragment's feature id each time it is invoked,
 * using -1 when the fragment has no id.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;

import kotlin.jvm.functions.Function0;

public final class PrefabFactoryLambda extends BaseLambda implements Function0<ViewModelProvider.Factory> {
    public final PrefabPanelFragment fragment;

    public final ViewModelProvider.Factory invoke() {
        Long featureId = this.fragment.getFeatureId();
        // Unboxing happens only after the null check, so a missing id cannot throw here.
        return new FeatureIdViewModelFactory(featureId != null ? featureId.longValue() : -1);
    }

    public PrefabFactoryLambda(PrefabPanelFragment prefabPanelFragment) {
        super(0);
        this.fragment = prefabPanelFragment;
    }
}
