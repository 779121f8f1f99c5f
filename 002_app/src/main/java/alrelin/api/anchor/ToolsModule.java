/*
 * Groups a module name, one LiveTools value and a list of ToolEntryPoint entries; only
 * liveToolsInfo starts null.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class ToolsModule {

   @_02u2("module_name")
   public String moduleName = "";

   @_02u2("live_tools_info")
   public LiveTools liveToolsInfo;

   @_02u2("tool_entry_point")
   public List<ToolEntryPoint> toolEntryPoint = new ArrayList<>();

}
