/*
 * Finds one child of the blank cell's item view by resource id when invoked; a new findViewById
 * runs on each call and returns null if the layout lacks that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveBoardBlankCell;

import kotlin.jvm.functions.Function0;

public final class BlankCellViewFinderA extends AbstractLambda implements Function0 {
   public final LiveBoardBlankCell cell;

   public BlankCellViewFinderA(LiveBoardBlankCell cell) {
      super(0);
      this.cell = cell;
   }

   @Override
   public final Object invoke() {
      return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.cbn);
   }
}
