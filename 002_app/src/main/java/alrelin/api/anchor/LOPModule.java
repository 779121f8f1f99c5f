/*
 * Module holding a practice button, a list of conditions, an image url and the module name and
 * description. The conditions list starts empty and the button starts null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LOPModule {
   @SerializedName("practice_button")
   public LiveCenterButton practiceButton;
   @SerializedName("conditions")
   public List<Condition> conditions = new ArrayList<>();
   @SerializedName("module_name")
   public String moduleName = "";
   @SerializedName("desc")
   public String desc = "";
   @SerializedName("img_url")
   public String imgUrl = "";
}
