/*
 * Looks up the ViewModelStore for the local icon list through that fragment's storeOwnerProvider
 * instead of using the fragment's own store.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.effectcreatormobile.effectimgcreator.album.local.LocalIconListFragment;

import kotlin.jvm.functions.Function0;

public final class LocalIconListStoreGetter extends Lambda implements Function0<ViewModelStore> {
    /**
     * The fragment passed to getOwner to choose which owner supplies the store.
     */
    public final Fragment $this_createLazyOwnerViewModels;
    public final LocalIconListFragment this$0;

    @Override
    public ViewModelStore invoke() {
        // getOwner is called on each invoke, so the store always reflects the owner chosen at that
        // moment.
        return this.this$0.storeOwnerProvider.getOwner(this.$this_createLazyOwnerViewModels).getViewModelStore();
    }

    public LocalIconListStoreGetter(Fragment fragment, LocalIconListFragment localIconListFragment) {
        super(0);
        this.$this_createLazyOwnerViewModels = fragment;
        this.this$0 = localIconListFragment;
    }
}
