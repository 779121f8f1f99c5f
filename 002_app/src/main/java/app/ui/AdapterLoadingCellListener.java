/*
 * Forwards recycler list callbacks to a loading cell: binding hands the item straight to the cell,
 * while scroll and state-change events are ignored.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.relation.usercard.impl.cell.AdapterLoadingCell;

public final class AdapterLoadingCellListener implements RecyclerListener {
    public final AdapterLoadingCell cell;

    @Override
    public final void onBind(AdapterItem adapterItem) {
        // The cell holds whatever was bound; this listener keeps no state of its own beyond the
        // cell reference.
        this.cell.bindItem(adapterItem);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i) {
    }

    @Override
    public final void onStateChanged(StateEvent<?> stateEvent) {
    }

    public AdapterLoadingCellListener(AdapterLoadingCell loadingCell) {
        this.cell = loadingCell;
    }
}
