/*
 * Stateless singleton matcher that takes its score and single range from MatchScorer.findHit and
 * has no event tracking.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

public final class SharePanelRelationMatcher implements MatchStrategy {
  public static final SharePanelRelationMatcher instance = new SharePanelRelationMatcher();

  @Override
  public Map<String, Object> describe() {
    // Unlike the other matchers, the description uses the key "type", not "matcher_type".
    return MapUtils.mapOf(new Pair("type", "share_panel_relation_search"));
  }

  @Override
  public Map<String, Object> getEventTracking() {
    return null;
  }

  @Override
  public MatchResult4 match(String query, String candidate) {
    // The arguments go in as candidate then query; a null hit means no match.
    RelationHit relationHit = MatchScorer.findHit(candidate, query);
    if (relationHit != null) {
      return new MatchResult4(relationHit.score, Collections.singletonList(relationHit.range));
    }
    return new MatchResult4(0.0D, EmptyList.INSTANCE);
  }

  @Override
  public String toString() {
    return "SharePanelRelationMatcher";
  }
}
