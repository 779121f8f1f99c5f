/*
 * Supplies the page fragment's view lifecycle owner at the moment of each call, so it follows the
 * current view. Android's getViewLifecycleOwner throws IllegalStateException when the fragment has
 * no view.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment;

import kotlin.jvm.functions.Function0;

public final class ViewLifecycleOwnerProvider extends Lambda implements Function0<LifecycleOwner> {
    public final PrefabPageFragment fragment;

    public ViewLifecycleOwnerProvider(PrefabPageFragment prefabPageFragment) {
        super(0);
        this.fragment = prefabPageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final LifecycleOwner invoke() {
        return this.fragment.getViewLifecycleOwner();
    }
}
