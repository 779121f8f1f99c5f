/*
 * Paging request with long count and offset values, both zero until set.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class FavouritesSongsRequest {
   @JsonKey("count")
   public long count;
   @JsonKey("offset")
   public long offset;
}
