/*
 * Keeps a MultiViewModel's sync cell in step with SYNC state updates collected from a flow; states
 * of other types are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel;

import kotlin.Unit;

public final class MultiViewModelSyncCollector<T> implements FlowCollector {
   public final MultiViewModel viewModel;

   public MultiViewModelSyncCollector(MultiViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      SyncState2 syncState = ((SyncEnvelope) value).state;
      if (syncState.type == SyncType2.SYNC) {
         MultiViewModel model = this.viewModel;
         SyncFlags flags = syncState.flags;
         // A cleared, non-pending state removes the cell, and any other SYNC state creates one if
         // it is absent; the list is refreshed only when the cell actually changes, so repeated
         // identical states cause no refresh.
         if (flags.cleared && !flags.pending) {
            if (model.syncCell != null) {
               model.syncCell = null;
               model.refreshList(false);
            }
         } else if (model.syncCell == null) {
            model.syncCell = model.createSyncCell();
            model.refreshList(false);
         }
      }

      return Unit.INSTANCE;
   }
}
