/*
 * Guide module for going live: name and description strings, one LiveCenterButton and a list of
 * CarouselModule entries.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

public final class GoLIVEGuideModule {

    @SerializedKey("module_name")
    public String moduleName = "";

    @SerializedKey("desc")
    public String desc = "";

    @SerializedKey("golive_button")
    public LiveCenterButton goliveButton;

    /**
     * Key and field are spelled carouse_module and carouseModule; the list starts empty while the
     * button above defaults to null.
     */
    @SerializedKey("carouse_module")
    public List<CarouselModule> carouseModule = new ArrayList<>();

}
