package app.ui;

import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData;

public final class PropPanelLabels {

  /**
   * Returns the label for the given PanelView and search state.
   * <p>
   * If the search state is true, the label returned will be "prop_panel_search".
   * <p>
   * Otherwise, if the PanelView is showing and the tab name is not null,
   * the label returned will be "prop_panel_" + tab name.
   * <p>
   * If the tab name is null, or the PanelView is not showing, the label returned will be null.
   */
  public static final String getLabel(PanelView panelView, boolean searching) {
    // Search wins even when panelView is null.
    if (searching) {
      return "prop_panel_search";
    }
    String label = null;
    if ((panelView != null)) {
      StickerTagChangeData info =
          (StickerTagChangeData) (panelView.getTagLiveData()).getValue();
      String stickerTags = info != null ? info.tabName : null;
      if ((panelView.isShowing()) && stickerTags != null) {
        // Example: tab name "hot" gives "prop_panel_hot". The builder must not be used after
        // release.
        StringBuilder builder = StringBuilderPool.obtain()
            .append("prop_panel_");
        builder.append(stickerTags);
        String response = StringBuilderPool.release(builder);
        label = response;
      }
    }
    return label;
  }
}
