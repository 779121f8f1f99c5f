/*
 * Pairs one CaptionItem with one RecommendMusicList, both null by default.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class EditElementResult {
   @JsonKey("caption_list")
   public CaptionItem captionList;
   @JsonKey("music_list")
   public RecommendMusicList musicList;
}
