/*
 * Carries a title, a schema and a tool name, all defaulting to empty strings.
 */
package alrelin.api.anchor;

import X._02u2;

public final class ToolsInfo {

   @_02u2("title")
   public String title = "";

   @_02u2("schema")
   public String schema = "";

   @_02u2("tool_name")
   public String toolName = "";

}
