/*
 * Resolves a lifecycle binding for a photo holder on demand. Each invoke finds the fragment
 * hosting the holder's item view and wraps it with LifecycleBinder4, so the lookup happens at call
 * time rather than at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

import kotlin.jvm.functions.Function0;

public final class ItemScopeProvider extends Lambda implements Function0 {
    public final SearchPhotoHolder holder;

    public ItemScopeProvider(SearchPhotoHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return LifecycleBinder4.from(FragmentFinder.find(holder.itemView));
    }
}
