/*
 * Bundles three Rank lists for gifters, viewers and link guests with a title, a subtitle, tab and
 * recap flags, and a list of Integer display-order values.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class ViewerRanking {

   @_02u2("show_guests_tab")
   public boolean showGuestsTab;

   @_02u2("has_not_in_group_guest")
   public boolean hasNotInGroupGuest;

   @_02u2("top_gifters_rank_list")
   public List<Rank> topGiftersRankList = new ArrayList<>();

   @_02u2("top_viewers_rank_list")
   public List<Rank> topViewersRankList = new ArrayList<>();

   @_02u2("title")
   public String title = "";

   @_02u2("sub_title")
   public String subTitle = "";

   @_02u2("has_new_viewer_recap")
   public boolean hasNewViewerRecap;

   @_02u2("top_link_guest_rank_list")
   public List<Rank> topLinkGuestRankList = new ArrayList<>();

   /**
    * Nothing in this class links these integers to the three rank lists above; the list starts
    * empty.
    */
   @_02u2("rank_list_display_order")
   public List<Integer> rankListDisplayOrder = new ArrayList<>();

}
