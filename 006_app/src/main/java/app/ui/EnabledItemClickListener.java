/*
 * On a debounced click, sends an item action for the currently selected draft. The action is sent
 * only when the presenter's action view is absent or enabled.
 */
package app.ui;

import android.view.View;

public final class EnabledItemClickListener extends DebouncedClickListener2 {
    public final DraftListPresenter presenter;

    public EnabledItemClickListener(DraftListPresenter draftListPresenter) {
        this.presenter = draftListPresenter;
    }

    public final void onDebouncedClick(View v) {
        View targetView = presenter.getActionView();
        // A null action view counts as enabled. A disabled view swallows the click.
        boolean enabled = targetView == null || targetView.isEnabled();
        if (enabled) {
            // The state is read at click time, so the action carries the selection current at that
            // moment.
            DraftListState state = (DraftListState) ((BaseFragment2) presenter).getStateHolder().state;
            ((DraftListActions) ((BaseFragment2) presenter).getActions()).onAction.invoke(new ItemAction(state.selectedItem));
        }
    }
}
