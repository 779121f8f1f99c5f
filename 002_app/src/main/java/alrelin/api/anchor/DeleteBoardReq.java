/*
 * Request body with a single long board id, zero until assigned.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class DeleteBoardReq {
   @JsonKey("board_id")
   public long boardId;
}
