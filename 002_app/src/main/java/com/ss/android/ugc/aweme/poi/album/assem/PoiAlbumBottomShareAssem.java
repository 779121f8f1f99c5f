/*
 * Sets up the bottom share button of the POI album page when its view is created. If
 * ExperimentConfig6 is off, the LJJIZ() view is set to visibility 8 (GONE) and the method stops
 * there. Otherwise the button is made visible, its action is reset when the shared hierarchy data
 * has showBottomBar set, a click listener is bound, and a "bottom_operate_btn" operate event is
 * tracked.
 */
package com.ss.android.ugc.aweme.poi.album.assem;

import app.listeners.ArgBinderJ;
import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionButton2;
import app.ui.AlbumHierarchyData;
import app.ui.ExperimentConfig6;
import app.ui.FragmentUtils3;
import app.ui.LazyValue3;
import app.ui.PoiTracker;
import app.ui.ViewModelFactory;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.assem.arch.view.UISlotAssem;

public final class PoiAlbumBottomShareAssem extends UISlotAssem {
  public ActionButton2 shareButton;
  /**
   * Shared album hierarchy view model, obtained through ViewModelFactory under the key
   * "PoiAlbumHierarchyData" and read only in onViewCreated.
   */
  public final LazyValue3<AlbumHierarchyData> hierarchyData = new LazyValue3<>(checkSupervisorPrepared(), new ViewModelFactory(this, AlbumHierarchyData.class, "PoiAlbumHierarchyData"));

  @Override
  public final int ur() {
    return online.lihon.tiktok.R.layout.e3z;
  }

  @Override
  public final void onViewCreated(View view) {
    super.onViewCreated(view);
    this.shareButton = view.findViewById(online.lihon.tiktok.R.id.rrb);
    PageFinder portalMap = PageFinder.via(FragmentUtils3.findFragment(this));
    ExperimentConfig6.INSTANCE.getClass();
    // With the experiment off, nothing is bound or tracked. shareButton still holds the looked-up
    // view but is never shown.
    if (!ExperimentConfig6.isEnabled()) {
      ViewUtils.applyVisibility(8, LJJIZ());
      return;
    }
    ActionButton2 button = this.shareButton;
    if (button != null) {
      ViewUtils.setVisibility(button, 0);
    }
    AlbumHierarchyData value = hierarchyData.getValue();
    // A null value, or showBottomBar set to false, leaves the button's current action untouched.
    if (value != null && value.showBottomBar) {
      ActionButton2 current = this.shareButton;
      if (current != null) {
        current.setAction(null, null);
      }
    }
    ActionButton2 clickTarget = this.shareButton;
    if (clickTarget != null) {
      // The listener captures the page finder, this assem and the root view. It is bound after the
      // visibility and action setup above.
      ViewUtils.bindClickListener(new ArgBinderJ(portalMap, this, view, 5), clickTarget);
    }
    AbilityHost abilityHost = AbilityLocator.locate(this);
    PoiTracker.tracker.getClass();
    // Tracked once per onViewCreated, after binding, and only on the experiment-on path.
    PoiTracker.trackOperate(portalMap, abilityHost, "bottom_operate_btn");
  }
}
