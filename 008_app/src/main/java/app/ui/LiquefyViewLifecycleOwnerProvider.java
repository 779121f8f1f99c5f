/*
 * Supplies the fragment's view lifecycle owner on demand. The owner is read on every call rather
 * than captured once, so each caller gets the owner of whatever view the fragment has at that
 * moment.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment;

import kotlin.jvm.functions.Function0;

public final class LiquefyViewLifecycleOwnerProvider extends LambdaBase implements Function0<LifecycleOwner> {
    public final LiquefyV2PageFragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.getViewLifecycleOwner();
    }

    public LiquefyViewLifecycleOwnerProvider(LiquefyV2PageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
