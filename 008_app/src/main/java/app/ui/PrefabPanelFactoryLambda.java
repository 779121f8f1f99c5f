/*
 * Creates a PrefabPanelFactory from the panel fragment's ability container and feature id, plus a
 * flag that is true exactly when that container is non-null. Both values are read when invoked,
 * not at construction.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;

import kotlin.jvm.functions.Function0;

public final class PrefabPanelFactoryLambda extends BaseLambda implements Function0<ViewModelProvider.Factory> {
    public final PrefabPanelFragment fragment;

    public final ViewModelProvider.Factory invoke() {
        PrefabPanelFragment fragment = this.fragment;
        return new PrefabPanelFactory(fragment.abilityContainer, fragment.getFeatureId(), this.fragment.abilityContainer != null);
    }

    public PrefabPanelFactoryLambda(PrefabPanelFragment prefabPanelFragment) {
        super(0);
        this.fragment = prefabPanelFragment;
    }
}
