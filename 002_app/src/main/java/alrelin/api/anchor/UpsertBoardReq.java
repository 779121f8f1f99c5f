/*
 * Carries a Board, a forceUpsert flag and a supported DSL version as a long; board starts null.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.livesdk.model.Board;

public final class UpsertBoardReq {

   @_02u2("board")
   public Board board;

   @_02u2("force_upsert")
   public boolean forceUpsert;

   @_02u2("supported_dsl_version")
   public long supportedDslVersion;

}
