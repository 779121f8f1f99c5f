/*
 * Sets up the bottom share button of the album-mix page when its view is created. If
 * MixExperimentConfig is off, the LJJIZ() view is set to visibility 8 (GONE) and nothing else
 * happens. Otherwise the button is shown, its action is reset when the hierarchy's session info
 * has a non-null first anchor module, a click listener is bound, and a "bottom_operate_btn"
 * operate event is tracked. The hierarchy comes from a view model keyed
 * "PoiAlbumMixHierarchyData". The flow matches the album page's share assem, differing only in the
 * experiment class, layout, ids and reset condition.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem;

import app.listeners.ArgBinderJ;
import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionButton2;
import app.ui.AlbumMixHierarchy;
import app.ui.FragmentUtils3;
import app.ui.LazyValue3;
import app.ui.ListUtils3;
import app.ui.MixExperimentConfig;
import app.ui.PoiTracker;
import app.ui.ViewModelFactory;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.poi.model.PoiCurrentSessionInfo;
import com.ss.android.ugc.aweme.slash.data.AnchorComponentInfo;

import java.util.List;

public final class PoiAlbumMixBottomShareAssem extends UISlotAssem {
  public ActionButton2 shareButton;
  /**
   * Shared album-mix hierarchy view model, read once in onViewCreated to decide whether the action
   * is reset.
   */
  public final LazyValue3<AlbumMixHierarchy> hierarchyData = new LazyValue3<>(checkSupervisorPrepared(), new ViewModelFactory(this, AlbumMixHierarchy.class, "PoiAlbumMixHierarchyData"));
  
  @Override
  public final int ur() {
    return online.lihon.tiktok.R.layout.e4b;
  }

  @Override
  public final void onViewCreated(View view) {
    super.onViewCreated(view);
    this.shareButton = view.findViewById(online.lihon.tiktok.R.id.rre);
    PageFinder portalMap = PageFinder.via(FragmentUtils3.findFragment(this));
    MixExperimentConfig.INSTANCE.getClass();
    // With the experiment off, the slot is hidden before any listener or tracking is set up.
    if (!MixExperimentConfig.isEnabled()) {
      ViewUtils.applyVisibility(8, LJJIZ());
      return;
    }
    ActionButton2 button = this.shareButton;
    if (button != null) {
      ViewUtils.setVisibility(button, 0);
    }
    AlbumMixHierarchy value = hierarchyData.getValue();
    if (value != null) {
      PoiCurrentSessionInfo sessionInfo = value.sessionInfo;
      if (sessionInfo != null) {
        List<AnchorComponentInfo> anchorModuleList = sessionInfo.anchorModuleList;
        // Every level is null-checked, so a missing hierarchy, session info, anchor list or first
        // entry leaves the action as it was.
        if (anchorModuleList != null && ListUtils3.first(anchorModuleList) != null) {
          ActionButton2 current = this.shareButton;
          if (current != null) {
            current.setAction(null, null);
          }
        }
      }
    }
    ActionButton2 clickTarget = this.shareButton;
    if (clickTarget != null) {
      // Bound after the visibility and action setup, capturing the page finder, this assem and the
      // root view.
      ViewUtils.bindClickListener(new ArgBinderJ(portalMap, this, view, 6), clickTarget);
    }
    AbilityHost abilityHost = AbilityLocator.locate(this);
    PoiTracker.tracker.getClass();
    // Runs once per onViewCreated, and only on the experiment-on path.
    PoiTracker.trackOperate(portalMap, abilityHost, "bottom_operate_btn");
  }
}
