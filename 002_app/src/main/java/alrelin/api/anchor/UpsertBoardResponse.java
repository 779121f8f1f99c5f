/*
 * Wraps a nested ResponseData holding a long board id and an int board status code; data starts
 * null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpsertBoardResponse {

   @_02u2("data")
   public ResponseData data;

    public static final class ResponseData {

      @_02u2("board_id")
      public long boardId;

      @_02u2("board_status")
      public int boardStatus;

   }

}
