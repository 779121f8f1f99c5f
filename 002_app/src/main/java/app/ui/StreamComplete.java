/*
 * StreamEvent carrying a chunk count, with value equality: two instances are equal exactly when
 * their totalChunks match.
 */
package app.ui;

public final class StreamComplete extends StreamEvent {
  public final int totalChunks;

  public StreamComplete(int totalChunks) {
    this.totalChunks = totalChunks;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (this == other) return true;
    if (!(other instanceof StreamComplete)) return false;
    StreamComplete streamComplete = (StreamComplete) other;
    return totalChunks == streamComplete.totalChunks;
  }

  @Override
  public final int hashCode()
  {
    // The count itself serves as the hash, which agrees with equals comparing only that field.
    return totalChunks;
  }

  @Override
  public final String toString()
  {
    return StringBuilderUtils.asString(StringBuilderUtils.create().append("StreamComplete(totalChunks=").append(totalChunks).append(')'));
  }
}
