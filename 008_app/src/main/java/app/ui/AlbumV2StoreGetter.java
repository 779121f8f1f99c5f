/*
 * Resolves the ViewModelStore for the album fragment through that fragment's storeOwnerProvider
 * rather than from its own store.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.effectcreatormobile.effectimgcreator.album.v2.EffectImgCreatorAlbumFragmentV2;

import kotlin.jvm.functions.Function0;

public final class AlbumV2StoreGetter extends Lambda implements Function0<ViewModelStore> {
    /**
     * The fragment handed to storeOwnerProvider.getOwner to pick the owner. It is set apart from
     * this$0, though both come from the constructor.
     */
    public final Fragment $this_createLazyOwnerViewModels;
    public final EffectImgCreatorAlbumFragmentV2 this$0;

    public AlbumV2StoreGetter(Fragment fragment, EffectImgCreatorAlbumFragmentV2 effectImgCreatorAlbumFragmentV2) {
        super(0);
        this.$this_createLazyOwnerViewModels = fragment;
        this.this$0 = effectImgCreatorAlbumFragmentV2;
    }

    @Override
    public ViewModelStore invoke() {
        // The owner is looked up again on every call, so the store always comes from whatever
        // getOwner returns at that moment.
        return this.this$0.storeOwnerProvider.getOwner(this.$this_createLazyOwnerViewModels).getViewModelStore();
    }
}
