/*
 * Supplies the face-fusion page fragment's view lifecycle owner, reading it again on each call
 * instead of keeping it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.effectcreatormobile.creatortiktok.gan.FaceFusionGanPageFragment;

import kotlin.jvm.functions.Function0;

public final class FaceFusionLifecycleOwnerProvider extends LambdaBase
        implements Function0<LifecycleOwner> {
    public final FaceFusionGanPageFragment fragment;

    public FaceFusionLifecycleOwnerProvider(FaceFusionGanPageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final LifecycleOwner invoke() {
        return fragment.getViewLifecycleOwner();
    }
}
