/*
 * Turns a configuration map into one of four MatchStrategy implementations, chosen by its type
 * entry, and passes any event_tracking map on to the matcher.
 */
package app.ui;

import java.util.Locale;
import java.util.Map;

public final class MatcherFactory {
  // Builds a matcher from its configuration map; throws on missing or unknown parameters.
  public static MatchStrategy create(Map data) {
    // A null map fails here with NullPointerException; a non-string type skips to the final
    // "Missing matcher type" error.
    Object typeValue = data.get("type");
    if (typeValue instanceof String) {
      String type = (String) typeValue;
      Object trackingValue = data.get("event_tracking");
      Map eventTracking;
      // A non-map event_tracking value is ignored and treated like an absent one.
      if (trackingValue instanceof Map) {
        eventTracking = (Map) trackingValue;
      } else {
        eventTracking = null;
      }

      // Lower-casing with Locale.ROOT makes "Prefix" and "PREFIX" select the same matcher,
      // independent of the device locale.
      switch (type.toLowerCase(Locale.ROOT)) {
        case "substring":
          return new SubstringMatcher(eventTracking);

        case "prefix":
          return new PrefixMatcher(eventTracking);

        case "post_delimiter": {
          Object delimiterValue = data.get("delimiter");
          if (delimiterValue instanceof String) {
            String delimiterName = (String) delimiterValue;
            // When firstCharOrNull returns null, a space becomes the delimiter.
            Character delimiter = StringTruncator.firstCharOrNull(delimiterName);
            return new PostDelimiterMatcher(delimiter != null ? delimiter.charValue() : ' ', eventTracking);
          }
          throw new IllegalArgumentException("Missing delimiter parameter for PostDelimiter matcher");
        }

        case "psp": {
          Object sceneValue = data.get("scene_key");
          if (!(sceneValue instanceof String)) {
            throw new IllegalArgumentException("Missing scene_key parameter for PSP matcher");
          }
          String sceneKey = (String) sceneValue;
          Object strategyValue = data.get("strategy_key");
          if (!(strategyValue instanceof String)) {
            throw new IllegalArgumentException("Missing strategy_key parameter for PSP matcher");
          }
          String strategyKey = (String) strategyValue;
          Object extraValue = data.get("extra_params");
          Map extraParams;
          // extra_params is optional; a missing or non-map value becomes an empty map instead of
          // causing an error.
          if (extraValue instanceof Map) {
            extraParams = (Map) extraValue;
          } else {
            extraParams = MapUtils2.emptyMap();
          }
          return new PspMatcher(sceneKey, strategyKey, extraParams, eventTracking);
        }

        default:
          break;
      }

      // Reached for any string type outside the four cases; for example, "exact" yields "Unknown
      // matcher type: exact".
      throw new IllegalArgumentException(
          StringBuilderHelper.finish(StringBuilderHelper.obtain().append("Unknown matcher type: ").append(type)));
    }
    throw new IllegalArgumentException("Missing matcher type");
  }
}
