/*
 * Subclass of BillboardCellItem whose constructor only forwards the cell and board.
 */
package app.ui;

import webcast.data.host_board.BoardCell;
import webcast.data.host_board.HostBoard;

public final class BoardCellTypeA extends BillboardCellItem {
   public BoardCellTypeA(BoardCell cell, HostBoard board) {
      super(cell, board);
   }
}
