/*
 * Match outcome: a score plus the candidate ranges to highlight, empty when nothing matched.
 */
package app.ui;

import java.util.List;

import kotlin.ranges.IntRange;

public final class MatchResult4 {
  public final double score;

  public final List<IntRange> ranges;

  public MatchResult4(double score, List<IntRange> ranges) {
    this.score = score;
    this.ranges = ranges;
  }
}
