/*
 * Wraps a nested ResponseData whose only field is a long boardItemId, zero by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpsertBoardItemResponse {

   @_02u2("data")
   public ResponseData data;

    public static final class ResponseData {

      @_02u2("board_item_id")
      public long boardItemId;

   }

}
