/*
 * Wraps one DynamicCommGiftCard under a module name and header text. The module keeps its own
 * tracking map, separate from the map inside the card.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicCommGiftModule {
   @JsonKey("module_name")
   public String moduleName = "";
   @JsonKey("header_text")
   public String headerText = "";
   @JsonKey("card")
   public DynamicCommGiftCard card;
   @JsonKey("track_params")
   public Map<String, String> trackParams = new LinkedHashMap();
}
