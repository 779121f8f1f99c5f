/*
 * Carries four string fields for one tool entry, each starting as an empty string instead of null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class ToolEntryPoint {

   @_02u2("tool_name")
   public String toolName = "";

   @_02u2("title")
   public String title = "";

   @_02u2("desc")
   public String desc = "";

   @_02u2("summary_desc")
   public String summaryDesc = "";

}
