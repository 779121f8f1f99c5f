/*
 * Request body with one bizKey string, empty by default.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorAutoPreLoadRequest {
   @JsonKey("biz_key")
   public String bizKey = "";
}
