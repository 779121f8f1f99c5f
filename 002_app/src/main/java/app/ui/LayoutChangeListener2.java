/*
 * Layout callback whose only effect is to refresh the agree-apply guide after each multi-guest
 * layout update. Errors, user joins and leaves, user updates and element changes are ignored.
 */
package app.ui;

import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

/**
 * Refreshes the agree-apply guide when the multi-guest layout is updated.
 */

public final class LayoutChangeListener2 implements LayoutChangeCallback {
  public final AgreeApplyGuideHelper helper;

  public LayoutChangeListener2(AgreeApplyGuideHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void onLayoutUpdated(RangeInfo2 rangeInfo) {
    // The range info is not passed on, because refresh takes no arguments.
    helper.refresh();
  }

  @Override
  public final void onLayoutError(int code, String message) {
  }

  @Override
  public final void onLayoutState(LayoutState layoutState, List<SpotInfo> mgAnchors, MultiGuestLayoutExtra mgExtra) {
  }

  @Override
  public final void onUserJoined(String userId) {
  }

  @Override
  public final void onUserLeft(String userId) {
  }

  @Override
  public final void onElementsChanged(List<ElementConfig> elements) {
  }

  @Override
  public final void onUserUpdated(String userId) {
  }

  @Override
  public final void onUserRemoved(String userId) {
  }
}
