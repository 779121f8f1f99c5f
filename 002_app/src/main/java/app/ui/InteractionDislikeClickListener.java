/*
 * Click listener for the dislike control of a search top card. On a non-null view it passes the
 * assem's view model, plus a DislikeClickHandler bound to that assem and view model, to
 * AssemViewModelUtils.subscribeInteractionBy.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.ui.SearchTop1InteractionAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.vm.SearchInteractionViewModel;

public final class InteractionDislikeClickListener extends DebouncedClickListener3 {
    public final SearchTop1InteractionAssem assem;

    public InteractionDislikeClickListener(SearchTop1InteractionAssem assem) {
        super(700L);
        this.assem = assem;
    }

    @Override
    public final void onClick(View view) {
        // A null view makes the click a no-op.
        if (view != null) {
            SearchTop1InteractionAssem assem = this.assem;
            SearchInteractionViewModel viewModel = assem.getViewModel();
            AssemViewModelUtils.subscribeInteractionBy(viewModel, new DislikeClickHandler(assem, viewModel));
        }
    }
}
