/*
 * Supplies the makeup page fragment itself as the lifecycle owner, for code that takes the owner
 * through a function.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;

import kotlin.jvm.functions.Function0;

public final class MakeupPageOwnerProvider extends Lambda implements Function0<LifecycleOwner> {
    public final MakeupPageFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final LifecycleOwner invoke() {
        // The fragment is returned as it is, so its lifecycle is the one that gets observed.
        return this.fragment;
    }

    public MakeupPageOwnerProvider(MakeupPageFragment makeupPageFragment) {
        super(0);
        this.fragment = makeupPageFragment;
    }
}
