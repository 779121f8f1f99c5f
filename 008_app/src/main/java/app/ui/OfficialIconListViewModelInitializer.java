/*
 * Constructs an OfficialIconListViewModel from the fragment's repository, imageLoader and adapter
 * config.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.album.base.BaseIconListFragment;
import com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconListFragment;

import kotlin.jvm.functions.Function0;

public final class OfficialIconListViewModelInitializer extends Lambda implements Function0<OfficialIconListViewModel> {
    public final OfficialIconListFragment this$0;

    @Override
    public final OfficialIconListViewModel invoke() {
        OfficialIconListFragment fragment = this.this$0;
        // Reads repository and imageLoader at call time, so both must already be set on the
        // fragment. The adapter config comes through the BaseIconListFragment view of it.
        return new OfficialIconListViewModel(fragment.repository, fragment.imageLoader, ((BaseIconListFragment) fragment).getAdapterConfig());
    }

    public OfficialIconListViewModelInitializer(OfficialIconListFragment officialIconListFragment) {
        super(0);
        this.this$0 = officialIconListFragment;
    }
}
