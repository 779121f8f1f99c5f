/*
 * Retries list loading when the error cell is clicked: the listener takes the cell's list view
 * model and asks it for a manual retry with a refresh load type.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveBoardErrorCell;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ext_power_list.AssemListViewModel;

public final class ErrorCellRetryClickListener implements View.OnClickListener {
   public final LiveBoardErrorCell cell;

   public ErrorCellRetryClickListener(LiveBoardErrorCell cell) {
      this.cell = cell;
   }

   @Override
   public final void onClick(View view) {
      // The view model is read through the cell's lazy holder at click time, not captured when the
      // listener was built.
      AssemVMLazy lazy = this.cell.listViewModel;
      ((AssemListViewModel) lazy.getValue()).manualListRetry(LoadType.Refresh);
   }
}
