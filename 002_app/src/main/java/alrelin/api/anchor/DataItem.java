/*
 * Holds one keyed record whose value, diff and formatted value are all strings, plus an integer
 * valueType. Every string defaults to empty and valueType to zero.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class DataItem {
   @JsonKey("key")
   public String key = "";
   @JsonKey("desc")
   public String desc = "";
   @JsonKey("value")
   public String value = "";
   @JsonKey("diff")
   public String diff = "";
   @JsonKey("value_type")
   public int valueType;
   @JsonKey("value_formatted")
   public String valueFormatted = "";
}
