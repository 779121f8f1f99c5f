/*
 * Carries a list of Board objects, starting empty, together with a long supported DSL version
 * number.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.livesdk.model.Board;

import java.util.ArrayList;
import java.util.List;

public final class BatchMigrateBoardReq {
    @_02u2("boards")
    public List<Board> boards = new ArrayList<>();

    @_02u2("supported_dsl_version")
    public long supportedDslVersion;
}
