/*
 * Request with a needSubAbParam flag and a subAbParam string, false and empty by default.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorManagerABRequest {
   @JsonKey("need_sub_ab_param")
   public boolean needSubAbParam;
   @JsonKey("sub_ab_param")
   public String subAbParam = "";
}
