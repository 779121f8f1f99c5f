/*
 * Scores a candidate 1.0 when v.LJJIIZI accepts it with the query, and reports a range that starts
 * at index 0; otherwise the score is 0.0.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.v;

public final class PrefixMatcher implements MatchStrategy {
  public final Map<String, Object> eventTracking;

  public PrefixMatcher(Map<String, ? extends Object> eventTracking) {
    this.eventTracking = (Map<String, Object>) eventTracking;
  }

  @Override
  public Map<String, Object> describe() {
    // The map always has matcher_type "prefix"; event_tracking is added only when it is non-null.
    Map<String, Object> resultMap = MapUtils2.mutableMapOf(new Pair("matcher_type", "prefix"));
    if (eventTracking != null) {
      resultMap.put("event_tracking", eventTracking);
    }
    return resultMap;
  }

  @Override
  public Map<String, Object> getEventTracking() {
    return eventTracking;
  }

  @Override
  public MatchResult4 match(String query, String candidate) {
    // An empty query or candidate returns a zero score without calling the check.
    if (query.length() == 0 || candidate.length() == 0) {
      return new MatchResult4(0.0D, EmptyList.INSTANCE);
    }
    if (v.LJJIIZI(candidate, query, true)) {
      // IntRange is inclusive, so a query "abc" gives the range 0..2.
      IntRange range = new IntRange(0, query.length() - 1);
      return new MatchResult4(1.0D, Collections.singletonList(range));
    }
    return new MatchResult4(0.0D, EmptyList.INSTANCE);
  }

  @Override
  public String toString() {
    return "prefix";
  }
}
