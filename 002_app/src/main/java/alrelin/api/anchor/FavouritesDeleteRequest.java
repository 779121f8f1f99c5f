/*
 * Has the same single long song id shape as FavouritesAddRequest, but is a separate request type.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class FavouritesDeleteRequest {
   @JsonKey("song_id")
   public long songId;
}
