/*
 * Response wrapper whose data field points at a nested ResponseData that has no fields, and is
 * null by default.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class DeleteBoardResponse {
   @JsonKey("data")
   public DeleteBoardResponse.ResponseData data;

   public static final class ResponseData {
   }
}
