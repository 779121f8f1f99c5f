/*
 * Layout switch listener that refreshes the guide on only two events: the layout being cleared and
 * a layout state change. isActive reports true. All other callbacks, including window-state,
 * link-user and apply-result ones, do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.List;
import java.util.Map;

/**
 * Refreshes the agree-apply guide when the layout is cleared or its state changes.
 */

public final class LinkStateCallback implements LayoutSwitchListener {
  public final AgreeApplyGuideHelper helper;

  @Override
  public final void onLayoutCleared() {
    helper.refresh();
  }

  public LinkStateCallback(AgreeApplyGuideHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void onLayoutStateChanged(LayoutStateHolder layoutState, int state) {
    // Neither the new state value nor its holder is inspected, so any reported state change
    // refreshes the guide.
    helper.refresh();
  }

  @Override
  public final void onLayoutItems(int key, List items) {
  }

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public final void onLayoutStateRemoved(LayoutStateHolder layoutState) {
  }

  @Override
  public final void onLayoutMap(Map map) {
  }

  @Override
  public final void onWindowStateChanged(LayoutWindow window, LinkState2 state, LinkState2 oldState, ResultHolder6 result) {
  }

  @Override
  public final void onLayoutRefresh() {
  }

  @Override
  public final void onSeiAppData(SeiAppData appData) {
  }

  @Override
  public final void onApplyResult(List list, boolean agreed) {
  }

  @Override
  public final void onLayoutInfoChanged(LinkLayoutInfo info, int linkerId) {
  }

  @Override
  public final void onLinkUserUpdated(LinkUser user) {
  }

  @Override
  public final void onLayoutInfo(LinkLayoutInfo info) {
  }
}
