/*
 * Immutable value asking the highlight preview to scroll to one item, with a generation number,
 * the target index and an animate flag. Equality and hashing use all three fields, so two requests
 * for the same index that differ only in generation are distinct values.
 */
package app.ui;

public final class HighlightPreviewScrollRequest {
  public final int generation;

  public final int itemIndex;

  public final boolean animate;

  public HighlightPreviewScrollRequest(int generation, int itemIndex, boolean animate) {
    this.generation = generation;
    this.itemIndex = itemIndex;
    this.animate = animate;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      if (other instanceof HighlightPreviewScrollRequest) {
        HighlightPreviewScrollRequest request = (HighlightPreviewScrollRequest)other;
        if (this.generation != request.generation) {
          return false;
        }

        if (this.itemIndex != request.itemIndex) {
          return false;
        }

        if (this.animate != request.animate) {
          return false;
        }

        return true;
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    // For generation 2 and itemIndex 5 this gives (2*31+5)*31 = 2077 plus the boolean's hash;
    // large values wrap in int arithmetic.
    return (this.generation * 31 + this.itemIndex) * 31 + ViewUtils.hashBoolean(this.animate);
  }

  @Override
  public final String toString() {
    // release turns the helper's builder into the result, e.g.
    // HighlightPreviewScrollRequest(generation=2, itemIndex=5, animate=true).
    StringBuilder builder = StringBuilderUtils.acquire();
    builder.append("HighlightPreviewScrollRequest(generation=");
    builder.append(this.generation);
    builder.append(", itemIndex=");
    builder.append(this.itemIndex);
    builder.append(", animate=");
    builder.append(this.animate);
    builder.append(')');
    return StringBuilderUtils.release(builder);
  }
}
