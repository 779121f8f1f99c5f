/*
 * Makes the face-stretch fragment's parent fragment the ViewModelStoreOwner, so ViewModels fetched
 * through it are shared with that parent.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment;

import kotlin.jvm.functions.Function0;

public final class FaceStretchParentOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    public final FaceStretchLocalConfigsFragment fragment;

    public FaceStretchParentOwnerProvider(FaceStretchLocalConfigsFragment faceStretchFragment) {
        super(0);
        this.fragment = faceStretchFragment;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // requireParentFragment throws when the fragment is not nested in another fragment.
        return this.fragment.requireParentFragment();
    }
}
