/*
 * Groups a list of HostResourceCard items with a module name and description; the list and both
 * strings start empty, not null.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

import webcast.data.HostResourceCard;

public final class ArenaBannerModule {
    @_02u2("host_resource_card_list")
    public List<HostResourceCard> hostResourceCardList = new ArrayList<>();

    @_02u2("module_name")
    public String moduleName = "";

    @_02u2("desc")
    public String desc = "";
}
