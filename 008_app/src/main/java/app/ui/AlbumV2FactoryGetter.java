/*
 * Builds a new LocalIconListViewModelFactory for the album fragment from that fragment's
 * factoryParams and context, once per invoke call.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.effectimgcreator.album.v2.EffectImgCreatorAlbumFragmentV2;

import kotlin.jvm.functions.Function0;

public final class AlbumV2FactoryGetter extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final EffectImgCreatorAlbumFragmentV2 this$0;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // getContext returns null while the fragment is detached, so an early call passes a null
        // context to the factory.
        return new LocalIconListViewModelFactory(this.this$0.factoryParams, this.this$0.getContext());
    }

    public AlbumV2FactoryGetter(EffectImgCreatorAlbumFragmentV2 effectImgCreatorAlbumFragmentV2) {
        super(0);
        this.this$0 = effectImgCreatorAlbumFragmentV2;
    }
}
