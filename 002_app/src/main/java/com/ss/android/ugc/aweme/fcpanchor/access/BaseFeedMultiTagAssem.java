/*
 * Abstract feed cell slot component that serves multi-anchor data by delegating to an
 * AnchorPresenter and its three anchors: feedAnchor, commodityAnchor and extraAnchor. The
 * presenter sits in a public field that nothing here assigns. Every method reads it into a local
 * first; while it is null, queries return null and lifecycle calls do nothing. Binding hands the
 * cell's commodity card to commodityAnchor, page selection and visibility go to feedAnchor only,
 * and destroy reaches all three anchors.
 */
package com.ss.android.ugc.aweme.fcpanchor.access;

import app.ui.ActualReceiver;
import app.ui.ComponentEvent;
import app.ui.CellPageHost;
import shared.ClickableEventHandler;
import shared.HintTextEventHandler;
import app.ui.AnchorPresenter;
import app.ui.ExperimentHelper;
import app.ui.FeatureToggle11;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFeedMultiTagAssem<RECEIVER extends ActualReceiver> extends BaseCellSlotComponent<RECEIVER> implements FeedMultiAnchorAbility {
   public AnchorPresenter anchorPresenter;

   @Override
   public final void eventInit(ComponentEvent registry) {
      // Registers this component under two event keys so that clickable and hint text events reach
      // its handlers.
      registry.register("event_component_clickable", new ClickableEventHandler(this));
      registry.register("event_component_hint_text", new HintTextEventHandler(this));
   }

   @Override
   public final Map<String, String> getBizExtraMap() {
      AnchorPresenter presenter = this.anchorPresenter;
      // Reads only feedAnchor's plain biz map; the merged variant below uses each anchor's
      // stay-time map instead.
      return presenter != null ? presenter.feedAnchor.getBizExtraMap() : null;
   }

   @Override
   public final Map<String, String> getMergedBizExtraMap() {
      AnchorPresenter presenter = this.anchorPresenter;
      if (presenter != null) {
         Map feedExtraMap = presenter.feedAnchor.getStayTimeBizExtraMap();
         Map<String, String> merged;
         if (feedExtraMap != null) {
            // Copies into a new LinkedHashMap, so the putAll calls below never write into the feed
            // anchor's own map.
            merged = new LinkedHashMap<>(feedExtraMap);
         } else {
            merged = new LinkedHashMap<>();
         }

         // Commodity and extra anchor values override the feed anchor's entries
         Map<String, String> commodityExtraMap = presenter.commodityAnchor.getStayTimeBizExtraMap();
         Map<String, String> extraExtraMap = presenter.extraAnchor.getStayTimeBizExtraMap();
         if (commodityExtraMap != null) {
            // For each key the last put wins, while the first insertion fixes the order. For
            // example, feed {a=1, b=2}, commodity {b=3} and extra {a=4} give {a=4, b=3}. If all
            // three maps are null, the result is an empty map, not null.
            merged.putAll(commodityExtraMap);
         }

         if (extraExtraMap != null) {
            merged.putAll(extraExtraMap);
         }

         return merged;
      } else {
         return null;
      }
   }

   @Override
   public final List<AnchorCommonStruct> getAnchorList() {
      AnchorPresenter presenter = this.anchorPresenter;
      return presenter != null ? presenter.feedAnchor.getAnchorList() : null;
   }

   @Override
   public boolean hasAnchor() {
      // Default for subclasses, which may override it, as they may getAnchorView and
      // getAnchorTitle.
      return false;
   }

   @Override
   public void unBind() {
      AnchorPresenter presenter = this.anchorPresenter;
      if (presenter != null) {
         // Releases the presenter but keeps the reference, so later calls still reach it.
         presenter.release();
      }

   }

   @Override
   public void onPageSelected(int position, Aweme aweme) {
      AnchorPresenter presenter = this.anchorPresenter;
      if (presenter != null) {
         presenter.feedAnchor.onPageSelected();
      }

   }

   @Override
   public final void onDestroyView() {
      AnchorPresenter presenter = this.anchorPresenter;
      if (presenter != null) {
         // Destroys all three anchors but leaves the field set.
         presenter.feedAnchor.onDestroy();
         presenter.commodityAnchor.onDestroy();
         presenter.extraAnchor.onDestroy();
      }

   }

   @Override
   public final void onBeforeDestroy() {
      // Runs the anchor teardown early only when FeatureToggle11 is enabled; otherwise teardown
      // waits for onDestroyView itself.
      if (FeatureToggle11.isEnabled()) {
         this.onDestroyView();
      }

   }

   @Override
   public View getAnchorView() {
      return null;
   }

   @Override
   public String getAnchorTitle() {
      return null;
   }

   @Override
   public void onAwemeChanged(int position, Aweme aweme) {
   }

   @Override
   public void onBind(VideoItemParams param) {
      AnchorPresenter presenter = this.anchorPresenter;
      if (presenter != null) {
         // param is read only when a presenter exists, so a null param fails only in that case.
         CellPageHost commodityCard = param.commodityCard;
         presenter.commodityAnchor.setCommodityCard(commodityCard);
      }

   }

   @Override
   public void refreshIfEnabled() {
      // The experiment is checked before the presenter, so with the experiment off nothing is
      // refreshed, even when a presenter exists.
      if (ExperimentHelper.isEnabled()) {
         AnchorPresenter presenter = this.anchorPresenter;
         if (presenter != null) {
            presenter.refresh();
         }
      }

   }

   @Override
   public final void setUserVisible(boolean visible) {
      AnchorPresenter presenter = this.anchorPresenter;
      if (presenter != null) {
         // Visibility is forwarded to feedAnchor only, not to the commodity or extra anchors.
         presenter.feedAnchor.setUserVisible(visible);
      }

   }
}
