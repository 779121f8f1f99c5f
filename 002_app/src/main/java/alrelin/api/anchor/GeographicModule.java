/*
 * Lists top viewer countries as strings and counts viewer and cohost countries as longs. A
 * titleStarling string, empty by default, sits beside them.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class GeographicModule {
   @JsonKey("top_viewer_countries")
   public List<String> topViewerCountries = new ArrayList();
   @JsonKey("viewer_country_count")
   public long viewerCountryCount;
   @JsonKey("cohost_country_count")
   public long cohostCountryCount;
   @JsonKey("title_starling")
   public String titleStarling = "";
}
