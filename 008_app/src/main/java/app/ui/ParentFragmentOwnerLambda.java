/*
 * Supplies the prefab page fragment's parent fragment as the ViewModelStoreOwner, so stores looked
 * up through it belong to the parent. requireParentFragment throws if the fragment has no parent.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment;

import kotlin.jvm.functions.Function0;

public final class ParentFragmentOwnerLambda extends BaseLambda implements Function0<ViewModelStoreOwner> {
    public final PrefabPageFragment fragment;

    public final ViewModelStoreOwner invoke() {
        return this.fragment.requireParentFragment();
    }

    public ParentFragmentOwnerLambda(PrefabPageFragment prefabPageFragment) {
        super(0);
        this.fragment = prefabPageFragment;
    }
}
