/*
 * Pairs the stored view-model name with the FeedSkylightListViewModel class. getPair ignores the
 * feed parameter, so the result is equal on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;

import kotlin.Pair;

public final class SkylightViewModelEntry implements ViewModelKeyProvider3 {
    public final String viewModelName;

    public SkylightViewModelEntry(String str) {
        this.viewModelName = str;
    }

    @Override
    public final Pair<String, Class<? extends BaseDetailShareVM<?, ?, ?>>> getPair(FeedParam feedParam) {
        return new Pair<>(this.viewModelName, FeedSkylightListViewModel.class);
    }
}
