/*
 * Constructs a LocalIconListViewModel from the fragment's repository, imageLoader and adapter
 * config.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.album.base.BaseIconListFragment;
import com.bytedance.effectcreatormobile.effectimgcreator.album.local.LocalIconListFragment;

import kotlin.jvm.functions.Function0;

public final class LocalIconListViewModelInitializer extends Lambda implements Function0<LocalIconListViewModel> {
    public final LocalIconListFragment this$0;

    @Override
    public final LocalIconListViewModel invoke() {
        LocalIconListFragment fragment = this.this$0;
        // The fields are read at invoke time, so repository and imageLoader must already be set on
        // the fragment. getAdapterConfig is reached through BaseIconListFragment.
        return new LocalIconListViewModel(fragment.repository, fragment.imageLoader, ((BaseIconListFragment) fragment).getAdapterConfig());
    }

    public LocalIconListViewModelInitializer(LocalIconListFragment localIconListFragment) {
        super(0);
        this.this$0 = localIconListFragment;
    }
}
