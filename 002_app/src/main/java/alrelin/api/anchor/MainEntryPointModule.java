/*
 * Named module holding a button list, empty by default, and a module name string.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class MainEntryPointModule {

    @_02u2("button_list")
    public List<LiveCenterButton> buttonList = new ArrayList();

    @_02u2("module_name")
    public String moduleName = "";
}
