/*
 * Looks up a single child view of the blank cell's item view by id each time it runs, yielding
 * null when the inflated layout has no view with that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveBoardBlankCell;

import kotlin.jvm.functions.Function0;

public final class BlankCellViewFinderB extends AbstractLambda implements Function0 {
   public final LiveBoardBlankCell cell;

   public BlankCellViewFinderB(LiveBoardBlankCell cell) {
      super(0);
      this.cell = cell;
   }

   @Override
   public final Object invoke() {
      return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.cbu);
   }
}
