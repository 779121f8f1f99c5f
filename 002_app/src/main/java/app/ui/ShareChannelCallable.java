/*
 * Fetches a share panel's sheet state inside a trace section that is opened and closed with the
 * same label, and returns that state.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class ShareChannelCallable<V> implements Callable {
  public ShareChannelCallable(SharePanelConfig2 cell) {
    this.cell = cell;
  }

  @Override
  public final Object call() {
    TraceLogger.begin("FriendsFeedEmptyPageCell@fd38.initShareChannel$1$1");
    SheetState sheetState = this.cell.getSheetState();
    TraceLogger.end("FriendsFeedEmptyPageCell@fd38.initShareChannel$1$1");
    return sheetState;
  }

  public final SharePanelConfig2 cell;
}
