package app.ui;

/**
 * Pairs a page's view type with the layout resource it inflates.
 */
public final class SlideHintItem {
  public final int layoutRes;

  public final int type;

  public SlideHintItem(int type, int layoutRes) {
    this.type = type;
    this.layoutRes = layoutRes;
  }
}
