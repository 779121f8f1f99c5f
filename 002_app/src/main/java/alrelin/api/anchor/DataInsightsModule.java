/*
 * Describes one named module with long and short description strings, a list of DataItem values
 * and one SugItem. The strings default to empty text, the list to an empty ArrayList, and
 * preSetSug to null.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class DataInsightsModule {
   @JsonKey("module_name")
   public String moduleName = "";
   @JsonKey("long_desc")
   public String longDesc = "";
   @JsonKey("short_desc")
   public String shortDesc = "";
   @JsonKey("data_items")
   public List<DataItem> dataItems = new ArrayList();
   @JsonKey("pre_set_sug")
   public SugItem preSetSug;
}
