/*
 * Zero-argument function that builds the archive entrance view model through
 * ArchiveViewModelFactory from the captured widget and the value of MultiViewModel's shared lazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.ArchiveEntranceWidget;
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel;

import kotlin.jvm.functions.Function0;

public final class ArchiveEntranceViewModelProvider extends LambdaBase implements Function0 {
    public final ArchiveEntranceWidget widget;

    public ArchiveEntranceViewModelProvider(ArchiveEntranceWidget widget) {
        // Arity zero matches Function0.
        super(0);
        this.widget = widget;
    }


    @Override
    public final Object invoke() {
        return ArchiveViewModelFactory.create(this.widget, MultiViewModel.sharedLazy.getValue());
    }
}
