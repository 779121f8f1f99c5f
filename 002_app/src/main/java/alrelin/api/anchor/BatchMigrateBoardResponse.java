/*
 * Returns a list of per-board results rather than a single object; each result is a long board id
 * with an int board status.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class BatchMigrateBoardResponse {
    public static final class ResponseData {
        @_02u2("board_id")
        public long boardId;

        @_02u2("board_status")
        public int boardStatus;
    }

    @_02u2("data")
    public List<ResponseData> data = new ArrayList<>();
}
