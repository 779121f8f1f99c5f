/*
 * Fetches a particular child of the blank cell's item view by id when invoked; nothing is cached,
 * and a missing id makes findViewById return null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveBoardBlankCell;

import kotlin.jvm.functions.Function0;

public final class BlankCellViewFinderE extends AbstractLambda implements Function0 {
   public final LiveBoardBlankCell cell;

   public BlankCellViewFinderE(LiveBoardBlankCell cell) {
      super(0);
      this.cell = cell;
   }

   @Override
   public final Object invoke() {
      return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.ccc);
   }
}
