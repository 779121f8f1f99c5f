/*
 * Carries two string fields, schema and data, both defaulting to empty text.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class DecouplingModule {
   @JsonKey("schema")
   public String schema = "";
   @JsonKey("data")
   public String data = "";
}
