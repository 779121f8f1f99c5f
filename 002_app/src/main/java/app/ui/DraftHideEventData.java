package app.ui;

/**
 * An event data class to represent a draft hide event.
 *
 * @property draftId The id of the draft.
 */
public final class DraftHideEventData {
  public final String draftId;

  public DraftHideEventData(String draftId) {
    this.draftId = draftId;
  }

  @Override
  public final String toString() {
    // Prints DraftHideEventData(draftId=...). A null id prints as "null".
    return StringBuilderPool.release(StringBuilderPool.obtain().append("DraftHideEventData(draftId=").append(this.draftId)
          .append(')'));
  }
}
