/*
 * Scores 1.0 with one range when b0.LJJJJ returns a position for the query in the candidate;
 * otherwise it scores 0.0 with no ranges.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.b0;

public final class SubstringMatcher implements MatchStrategy {
  public final Map<String, Object> eventTracking;

  public SubstringMatcher(Map<String, ? extends Object> eventTracking) {
    this.eventTracking = (Map<String, Object>) eventTracking;
  }

  @Override
  public Map<String, Object> describe() {
    // event_tracking appears in the description only when it is non-null.
    Map<String, Object> resultMap = MapUtils2.mutableMapOf(new Pair("matcher_type", "substring"));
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
    // An empty query or candidate scores zero; without this check, an empty query would produce a
    // range such as 0..-1.
    if (query.length() == 0 || candidate.length() == 0) {
      return new MatchResult4(0.0D, EmptyList.INSTANCE);
    }

    int index = b0.LJJJJ(candidate, query, 0, true, 2);
    if (index != -1) {
      // The range is inclusive, so a hit at 4 for query "cat" covers 4..6.
      IntRange range = new IntRange(index, index + query.length() - 1);
      return new MatchResult4(1.0D, Collections.singletonList(range));
    }
    return new MatchResult4(0.0D, EmptyList.INSTANCE);
  }

  @Override
  public String toString() {
    return "substring";
  }
}
