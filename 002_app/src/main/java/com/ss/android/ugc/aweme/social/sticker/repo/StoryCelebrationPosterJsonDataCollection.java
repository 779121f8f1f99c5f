/*
 * Serializable holder for a map of celebration sticker data keyed by string, mapped from the JSON
 * field json_for_1_cele; the no-argument constructor leaves the map null, so readers of getJsons
 * must allow for null.
 */
package com.ss.android.ugc.aweme.social.sticker.repo;

import app.ui.JsonFieldName;

import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventStickerData;

import java.io.Serializable;
import java.util.Map;

public final class StoryCelebrationPosterJsonDataCollection implements Serializable {
   @JsonFieldName("json_for_1_cele")
   public final Map<String, StorySocialEventStickerData> jsons;
   public static final int $stable = 8;

   public StoryCelebrationPosterJsonDataCollection() {
      this(null);
   }

   public final Map<String, StorySocialEventStickerData> getJsons() {
      return this.jsons;
   }

   public StoryCelebrationPosterJsonDataCollection(Map<String, StorySocialEventStickerData> jsons) {
      this.jsons = jsons;
   }
}
