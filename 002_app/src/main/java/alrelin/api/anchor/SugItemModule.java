/*
 * Groups SugItem entries under a module name, and the list starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SugItemModule {
  @SerializedName("module_name")
  public String moduleName = "";

  @SerializedName("sug_item")
  public List<SugItem> sugItem = new ArrayList();
}
