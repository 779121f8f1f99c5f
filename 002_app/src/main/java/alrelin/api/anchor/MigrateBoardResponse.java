/*
 * Response whose data returns a long board id and an int board status; data is null until set.
 */
package alrelin.api.anchor;

import X._02u2;

public final class MigrateBoardResponse {

    public static final class ResponseData {

        @_02u2("board_id")
        public long boardId;

        @_02u2("board_status")
        public int boardStatus;
    }

    @_02u2("data")
    public ResponseData data;
}
