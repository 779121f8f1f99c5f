/*
 * Holds a module name, three description strings, a list of RankingItem entries and one SugItem
 * preset, which is null until set.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class ViewerRankingModule {

   @_02u2("module_name")
   public String moduleName = "";

   @_02u2("long_desc")
   public String longDesc = "";

   @_02u2("desc")
   public String desc = "";

   @_02u2("bottom_desc")
   public String bottomDesc = "";

   @_02u2("ranking_items")
   public List<RankingItem> rankingItems = new ArrayList<>();

   @_02u2("pre_set_sug")
   public SugItem preSetSug;

}
