/*
 * Refreshes a MemeSongPickerView by reloading the memeSongActions of its view model; when those
 * actions are null, refresh does nothing.
 */
package app.ui;

public final class ViewModelRefreshTask implements RefreshCallback2 {

    public final MemeSongPickerView viewModelHolder;

    public ViewModelRefreshTask(MemeSongPickerView viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final void refresh() {
        MemeSongActions actions = viewModelHolder.getViewModel().memeSongActions;
        if (actions != null) {
            actions.reload();
        }
    }

}
