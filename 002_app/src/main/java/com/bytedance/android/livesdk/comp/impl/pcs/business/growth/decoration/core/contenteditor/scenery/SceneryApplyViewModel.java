/*
 * Pushes the current board item to the IEffectService boards display state manager, or clears it
 * there, and sends an ANCHOR "Editor" analytics event for each attempt. renderScenery checks the
 * layout type and the displaying bitmap before it binds the item taken from the
 * "BoardSceneryHierarchyData" state. removeScenery binds a null item instead. applySceneryMode
 * chooses between the two by page mode.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery;

import app.ui.AnalyticsEventSender;
import app.ui.AnalyticsScope;
import app.BitmapProvider;
import app.ui.BoardController;
import app.ui.ChannelValueProvider;
import app.HierarchyDataDelegate;
import app.ui.ItemUpdateAction;
import app.LayoutProvider;
import app.SceneryApplyState;
import app.SceneryConfig;
import app.ui.SceneryEntranceState;
import app.ui.SceneryPageMode;
import app.SceneryRepo;
import app.ServiceLocator;
import app.StringBuilderUtils;
import app.ui.ViewState;

import android.graphics.Bitmap;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.Pair;

public final class SceneryApplyViewModel extends AssemViewModel {
  public final SceneryRepo sceneryRepo;

  public final LayoutProvider layoutInfo;

  /**
   * Source of the bitmap currently on display; renderScenery stops when it returns null.
   */
  public final BitmapProvider bitmapProvider;

  public final SceneryConfig sceneryConfig;

  public final HierarchyDataDelegate hierarchyData;

  public SceneryApplyViewModel(SceneryRepo sceneryRepo, LayoutProvider layoutInfo, BitmapProvider bitmapProvider, SceneryConfig sceneryConfig) {
    super();
    this.sceneryRepo = sceneryRepo;
    this.layoutInfo = layoutInfo;
    this.bitmapProvider = bitmapProvider;
    this.sceneryConfig = sceneryConfig;
    this.hierarchyData = new HierarchyDataDelegate(true, new ChannelValueProvider(this, SceneryEntranceState.class, "BoardSceneryHierarchyData"));
  }

  public final void renderScenery(String from) {
    int layoutType = layoutInfo.getLayoutType();
    // A layout type of 0 means no layout is selected.
    if (layoutType == 0) {
      AnalyticsEventSender.send(AnalyticsScope.ANCHOR, "Editor", "SceneryRenderSkipped", new Pair<>("from", from), new Pair<>("reason", "layout_none"));
      return;
    }
    Bitmap bitmap = bitmapProvider.getDisplayingBitmap();
    // A null bitmap stops rendering, after a skip event that also records the layout type.
    if (bitmap == null) {
      AnalyticsEventSender.send(AnalyticsScope.ANCHOR, "Editor", "SceneryRenderSkipped", new Pair<>("from", from), new Pair<>("reason", "no_displaying_bitmap"), new Pair<>("layoutType", Integer.valueOf(layoutType)));
      return;
    }
    // The board item may be null. It is still passed to bindBoardItem, which sends the same null
    // item that removeScenery sends, and boardId is logged as null.
    BoardItem boardItem = getHierarchyData().boardItem;
    // For a 1080 by 1920 bitmap this gives "1080x1920"; the builder is obtained and released
    // through StringBuilderUtils.
    String bitmapSize = StringBuilderUtils.release(StringBuilderUtils.obtain().append(bitmap.getWidth()).append('x').append(bitmap.getHeight()));
    Long boardId = (boardItem == null) ? null : Long.valueOf(boardItem.id);
    AnalyticsEventSender.send(AnalyticsScope.ANCHOR, "Editor", "SceneryRender", new Pair<>("from", from), new Pair<>("layoutType", Integer.valueOf(layoutType)), new Pair<>("bitmap", bitmapSize), new Pair<>("boardId", boardId));
    // The render event is sent before this lookup, so it is logged even when no controller exists
    // and nothing gets bound.
    BoardController controller = ServiceLocator.get(IEffectService.class).getBoardsDisplayStateManager();
    if (controller != null) {
      controller.bindBoardItem(new ItemUpdateAction(boardItem), null);
    }
  }

  /**
   * Static and uses no instance state, so it can be called without a view model; its event is
   * logged before the controller lookup.
   */
  public static void removeScenery(String from) {
    AnalyticsEventSender.send(AnalyticsScope.ANCHOR, "Editor", "SceneryRemove", new Pair<>("from", from));
    BoardController controller = ServiceLocator.get(IEffectService.class).getBoardsDisplayStateManager();
    if (controller != null) {
      controller.bindBoardItem(new ItemUpdateAction(null), null);
    }
  }

  @Override
  public final ViewState defaultState() {
    return new SceneryApplyState(0);
  }

  public final SceneryEntranceState getHierarchyData() {
    return (SceneryEntranceState)this.hierarchyData.getValue();
  }

  /**
   * A null mode does nothing, and so does any mode other than LAYOUT or CROP.
   */
  public final void applySceneryMode(SceneryPageMode sceneryPageMode) {
    if (sceneryPageMode != null) {
      switch (sceneryPageMode) {
        case LAYOUT:
          renderScenery("applySceneryMode");
          return;
        case CROP:
          removeScenery("applySceneryMode:CROP");
          break;
        default:
          break;
      }
    }
  }
}
