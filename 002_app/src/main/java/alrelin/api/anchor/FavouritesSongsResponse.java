/*
 * One page of MusicSong entries with a long total and a hasMore flag. The songs list is
 * initialised empty rather than null.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.MusicSong;

public final class FavouritesSongsResponse {
   @JsonKey("data")
   public FavouritesSongsResponse.ResponseData data;

   public static final class ResponseData {
      @JsonKey("songs")
      public List<MusicSong> songs = new ArrayList();
      @JsonKey("total")
      public long total;
      @JsonKey("has_more")
      public boolean hasMore;
   }
}
