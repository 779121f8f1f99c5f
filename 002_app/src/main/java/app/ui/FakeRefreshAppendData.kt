/*
 * Pairs an optional filter with an optional event tracker. Equality, hashing and the string form
 * all use both fields, and a null field hashes as 0, so two instances with both fields null hash
 * to 0.
 */
package app.ui

internal data class FakeRefreshAppendData(
  val data: NearbyFilter? = null,
  val loadTracker: NearbyEvent? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FakeRefreshAppendData) return false
    if (data != other.data) return false
    if (loadTracker != other.loadTracker) return false
    return true
  }
  override fun hashCode(): Int {
    val result = (data?.hashCode() ?: 0) * 31
    return result + (loadTracker?.hashCode() ?: 0)
  }
  override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FakeRefreshAppendData(data=").append(data).append(", loadTracker=").append(loadTracker).append(')'))
}
