/*
 * Holds four immutable long counters, evaluated and hit predictions plus eligible and hit
 * foreground counts, as a value type whose equality, hash and text form cover exactly those four
 * fields.
 */
package app.ui;

public final class KairosAccuracySnapshot {
  public final long evaluatedPredictionCount;
  public final long hitPredictionCount;
  public final long eligibleForegroundCount;
  public final long hitForegroundCount;

  public KairosAccuracySnapshot(long evaluatedPredictionCount, long hitPredictionCount, long eligibleForegroundCount, long hitForegroundCount) {
    this.evaluatedPredictionCount = evaluatedPredictionCount;
    this.hitPredictionCount = hitPredictionCount;
    this.eligibleForegroundCount = eligibleForegroundCount;
    this.hitForegroundCount = hitForegroundCount;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof KairosAccuracySnapshot)) return false;
    KairosAccuracySnapshot o = (KairosAccuracySnapshot) other;
    // Two snapshots are equal only when all four counters match; the class is final, so the
    // instanceof test admits no subclass.
    if (this.evaluatedPredictionCount != o.evaluatedPredictionCount) return false;
    if (this.hitPredictionCount != o.hitPredictionCount) return false;
    if (this.eligibleForegroundCount != o.eligibleForegroundCount) return false;
    if (this.hitForegroundCount != o.hitForegroundCount) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Each counter is hashed and folded in with the multiply-by-31 step in field order, so equal
    // snapshots always give equal hashes.
    int result = HashUtils.hashLong(evaluatedPredictionCount);
    result = 31 * result + HashUtils.hashLong(hitPredictionCount);
    result = 31 * result + HashUtils.hashLong(eligibleForegroundCount);
    result = 31 * result + HashUtils.hashLong(hitForegroundCount);
    return result;
  }

  @Override
  public final String toString() {
    // Produces text such as KairosAccuracySnapshot(evaluatedPredictionCount=10,
    // hitPredictionCount=7, eligibleForegroundCount=5, hitForegroundCount=3).
    return StringBuilderUtils.toText(
        StringBuilderUtils.newBuilder()
            .append("KairosAccuracySnapshot(evaluatedPredictionCount=")
            .append(this.evaluatedPredictionCount)
            .append(", hitPredictionCount=")
            .append(this.hitPredictionCount)
            .append(", eligibleForegroundCount=")
            .append(this.eligibleForegroundCount)
            .append(", hitForegroundCount=")
            .append(this.hitForegroundCount)
            .append(')'));
  }
}
