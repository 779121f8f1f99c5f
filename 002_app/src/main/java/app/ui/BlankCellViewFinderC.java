/*
 * Resolves one child of the blank cell's item view by resource id on demand; each call repeats
 * findViewById and gives null if that id is not in the layout.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveBoardBlankCell;

import kotlin.jvm.functions.Function0;

public final class BlankCellViewFinderC extends AbstractLambda implements Function0 {
   public final LiveBoardBlankCell cell;

   public BlankCellViewFinderC(LiveBoardBlankCell cell) {
      super(0);
      this.cell = cell;
   }

   @Override
   public final Object invoke() {
      return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.cbp);
   }
}
