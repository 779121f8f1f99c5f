/*
 * Request carrying a board object and a long supported DSL version number.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.livesdk.model.Board;

public final class MigrateBoardReq {

    @_02u2("board")
    public Board board;

    @_02u2("supported_dsl_version")
    public long supportedDslVersion;
}
