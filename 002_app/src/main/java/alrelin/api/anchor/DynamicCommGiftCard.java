/*
 * Card payload with an integer type, message and image URL strings, a LiveCenterButton that is
 * null until set, and string-to-string tracking parameters.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicCommGiftCard {
   @JsonKey("card_type")
   public int cardType;
   @JsonKey("message")
   public String message = "";
   @JsonKey("image_url")
   public String imageUrl = "";
   @JsonKey("button")
   public LiveCenterButton button;
   /**
    * LinkedHashMap keeps the tracking parameters in insertion order when iterated.
    */
   @JsonKey("track_params")
   public Map<String, String> trackParams = new LinkedHashMap();
}
