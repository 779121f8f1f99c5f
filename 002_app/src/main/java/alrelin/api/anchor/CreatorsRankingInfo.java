/*
 * Pairs a list of top RankEntry items, starting empty, with one separate RankEntry that stays null
 * until set.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class CreatorsRankingInfo {
   @JsonKey("top_entries")
   public List<RankEntry> topEntries = new ArrayList();
   @JsonKey("my_rank_info")
   public RankEntry myRankInfo;
}
