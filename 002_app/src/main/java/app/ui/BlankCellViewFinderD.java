/*
 * Searches the blank cell's item view for one child by resource id on every invocation, returning
 * null if no view with that id exists there.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveBoardBlankCell;

import kotlin.jvm.functions.Function0;

public final class BlankCellViewFinderD extends AbstractLambda implements Function0 {
   public final LiveBoardBlankCell cell;

   public BlankCellViewFinderD(LiveBoardBlankCell cell) {
      super(0);
      this.cell = cell;
   }

   @Override
   public final Object invoke() {
      return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.cbq);
   }
}
