/*
 * Wraps one BoardItem from the livesdk model package, initially null.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.livesdk.model.BoardItem;

public final class UpsertBoardItemReq {

   @_02u2("board_item")
   public BoardItem boardItem;

}
