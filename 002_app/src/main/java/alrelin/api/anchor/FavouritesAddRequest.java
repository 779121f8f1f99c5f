/*
 * Request body naming one song by a long id, zero until set.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class FavouritesAddRequest {
   @JsonKey("song_id")
   public long songId;
}
