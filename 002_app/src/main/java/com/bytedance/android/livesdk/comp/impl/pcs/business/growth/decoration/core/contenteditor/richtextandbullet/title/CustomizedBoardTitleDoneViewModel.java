/*
 * View model behind the Done control: its default state is a BoardEditState, and the Done assem
 * subscribes to its toast and finish-upsert properties. getHierarchyData casts whatever the
 * delegate yields to CustomizedBoardHierarchyData.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title;

import app.ui.BoardEditState;
import app.ui.ChannelValueProvider;
import app.CustomizedBoardHierarchyData;
import app.HierarchyDataDelegate;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class CustomizedBoardTitleDoneViewModel extends AssemViewModel {
  public final HierarchyDataDelegate hierarchyData;

  public CustomizedBoardTitleDoneViewModel() {
    // Uses the key "FullCustomizedBoardHierarchyData", which both title assems also give their
    // delegates.
    this.hierarchyData = new HierarchyDataDelegate(true, new ChannelValueProvider(this, CustomizedBoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));
  }

  @Override
  public final ViewState defaultState() {
    return new BoardEditState(0);
  }

  public final CustomizedBoardHierarchyData getHierarchyData() {
    return (CustomizedBoardHierarchyData)this.hierarchyData.getValue();
  }
}
