/*
 * Supplies the animation page fragment's parent fragment as the view-model store owner, so view
 * models scoped through it live in the parent's store.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPageFragment;

import kotlin.jvm.functions.Function0;

public final class ParentFragmentOwnerProvider extends LambdaBase implements Function0<ViewModelStoreOwner> {
    public final AnimationPageFragment fragment;

    @Override
    public final Object invoke() {
        // requireParentFragment throws if the fragment is not nested inside another fragment.
        Object parent = this.fragment.requireParentFragment();
        return parent;
    }

    public ParentFragmentOwnerProvider(AnimationPageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
