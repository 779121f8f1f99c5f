/*
 * Matches a query only where it follows a fixed delimiter character in the candidate, scoring 1.0
 * on a hit and 0.0 otherwise.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.b0;

public final class PostDelimiterMatcher implements MatchStrategy {
  public final char delimiter;

  public final Map<String, Object> eventTracking;

  public PostDelimiterMatcher(char delimiter, Map<String, ? extends Object> map) {
    this.delimiter = delimiter;
    this.eventTracking = (Map<String, Object>) map;
  }

  @Override
  public Map<String, Object> describe() {
    // The delimiter goes into the description as a character value; event_tracking is added only
    // when it is non-null.
    Map<String, Object> resultMap = MapUtils2.mutableMapOf(new Pair[]{
        new Pair("matcher_type", "post_delimiter"),
        new Pair("delimiter", delimiter)
    });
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
    // Both query and candidate must be non-empty; if either is empty, the score is zero.
    if ((0 == query.length() ? 1 : 0) == 0 && candidate.length() != 0) {
      String delimitedQuery = StringBuilderHelper.finish(StringBuilderHelper.obtain().append(delimiter).append(query));
      // A result of -1 is treated as no match; any other value p is taken as the delimiter's
      // position.
      int index = b0.LJJJJ(candidate, delimitedQuery, 0, true, 2);
      if (index != -1) {
        // The highlighted range skips the delimiter itself.
        IntRange range = new IntRange(index + 1, index + query.length());
        // With delimiter '@' and query "ann", a hit at p = 3 gives the range 4..6, which covers
        // exactly the query's three characters.
        return new MatchResult4(1.0D, Collections.singletonList(range));
      }
      return new MatchResult4(0.0D, EmptyList.INSTANCE);
    }

    return new MatchResult4(0.0D, EmptyList.INSTANCE);
  }

  @Override
  public String toString() {
    return "post_delimiter";
  }
}
