/*
 * Hosts the full-screen mask slot inside a feed cell. On each bind it records the previously shown
 * item for ad tracking and clears the container. When the new item's tags include the
 * TT_FEED_MASK_FULL_SCREEN slot name, it mounts that slot into the root view through the anole
 * manager of a mask module obtained from the feed service. Bind and unbind both reach the module
 * through getFeedItemModule, so they resolve the same feed service and panel name. currentAweme
 * carries the bound item from onBind to unBind and to the next onBind, and adTracker carries the
 * logger built in onBind to the report made in unBind.
 */
package com.ss.android.ugc.aweme.api.component.anole.mask;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.FragmentHolder;
import X.LazyFactory;
import X.LazyValue;
import X.DebugUtil;
import X.ParamsHolder;
import X.AwemeTagsExtractor;
import X.SlotType;
import X.DebugGate;
import X.EventDispatcher6;
import X.AdFeedSlotClearGate;
import X.FeatureFlags52;
import X.FeedServiceFactory;
import X.FeedModeGate;
import X.AdEventLogger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.api.IFeedService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import online.lihon.tiktok.R;

public final class AnoleMaskFullScreenContentComponent extends BaseCellSlotComponent {
   /**
    * A negative flag selects the lazily created feed service; otherwise the service is fetched on
    * first use and cached in feedService.
    */
   public final int serviceFlag = FeatureFlags52.flag;
   public final LazyValue feedServiceLazy = this.serviceFlag < 0 ? LazyFactory.createLazy(new FeedServiceFactory()) : null;
   public IFeedService feedService;
   public AdEventLogger adTracker;
   public Aweme currentAweme;

   /**
    * Builds the mask module for the current item, which comes from currentAweme in the new feed
    * mode and from the content holder's params otherwise; the module is created with this context
    * and the panel name, or a null name when no panel is set.
    */
   public final EventDispatcher6 getFeedItemModule() {
      Aweme aw;
      if (FeedModeGate.isNewMode()) {
         aw = this.currentAweme;
      } else {
         ParamsHolder holder = this.contentHolder;
         aw = ((VideoItemParams)(holder != null ? holder.params : null)).getAweme();
      }
      // When the debug gate is on, the trace line is written only if debug output is enabled; when
      // the gate is off, the same line is always written.
      if (DebugGate.isEnabled()) {
         if (DebugUtil.isDebugEnabled()) {
            StringBuilder builder = StringBuilderUtils.obtain().append("getFeedItemModule panel name = ");
            FragmentHolder panel = this.getHierarchyData().panel;
            StringBuilder itemBuilder = builder.append(panel != null ? panel.name : null).append(",item.aweme = ");
            ParamsHolder holder = this.contentHolder;
            StringBuilderUtils.logBuilder(
               itemBuilder.append(((VideoItemParams)(holder != null ? holder.params : null)).getAweme())
            );
         }
      } else {
         StringBuilder builder = StringBuilderUtils.obtain().append("getFeedItemModule panel name = ");
         FragmentHolder panel = this.getHierarchyData().panel;
         StringBuilder itemBuilder = builder.append(panel != null ? panel.name : null).append(",item.aweme = ");
         ParamsHolder holder = this.contentHolder;
         StringBuilderUtils.logBuilder(
            itemBuilder.append(((VideoItemParams)(holder != null ? holder.params : null)).getAweme())
         );
      }

      IFeedService svc;
      // In the cached path the commerce service creates the feed service once, and later calls
      // reuse the stored instance.
      if (this.serviceFlag < 0) {
         svc = (IFeedService)this.feedServiceLazy.getValue();
      } else {
         svc = this.feedService;
         if (this.feedService == null) {
            Object commerceService = ServiceManager.get().getService(ICommerceService.class);
            svc = ((ICommerceService)commerceService).createFeedService();
            this.feedService = svc;
         }
      }

      Context context = this.getContext();
      FragmentHolder panel = this.getHierarchyData().panel;
      return svc.createMaskModule(context, aw, panel != null ? panel.name : null, true);
   }

   @Override
   public final void onBind(Object t) {
      VideoItemParams item = (VideoItemParams)t;
      // The tracker is built from the item of the previous bind, before currentAweme is
      // overwritten below, and only when that item is ad traffic; otherwise it is set to null so
      // unBind reports nothing.
      Aweme previousAweme = this.currentAweme;
      AdEventLogger tracker;
      if (previousAweme != null && AwemeExtKt.isAdTraffic(previousAweme)) {
         tracker = new AdEventLogger(SlotType.TT_FEED_MASK_FULL_SCREEN.getSlotName(), previousAweme);
      } else {
         tracker = null;
      }

      this.adTracker = tracker;
      // With the clear gate on, leftover children are counted and the count is reported to the
      // tracker, then removed, so a reused view does not keep the prior item's mask.
      if (AdFeedSlotClearGate.isAdFeedSlotClearEnabled()) {
         View view = this.getView4();
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int childCount = group.getChildCount();
            if (childCount > 0) {
               AdEventLogger logger = this.adTracker;
               if (logger != null) {
                  logger.reportIndex(childCount);
               }
            }

            ViewUtils.removeAllViews(group);
         }
      }

      this.currentAweme = item.getAweme();
      Aweme aw1 = item.getAweme();
      // Mounting happens only for items tagged with this slot's name and only when the root is a
      // ViewGroup; the container is emptied again first so the manager mounts into an empty view.
      if (AwemeTagsExtractor.extractTags(aw1).contains(SlotType.TT_FEED_MASK_FULL_SCREEN.getSlotName())
         && this.getView4() instanceof ViewGroup) {
         View container = this.getView4();
         if (container instanceof ViewGroup) {
            ViewUtils.removeAllViews((ViewGroup)container);
         }

         EventDispatcher6 feedItemModule = this.getFeedItemModule();
         if (feedItemModule != null) {
            IAnoleManager manager = feedItemModule.getAnoleManager();
            if (manager != null) {
               View mountView = this.getView4();
               manager.mount(
                  mountView instanceof ViewGroup ? (ViewGroup)mountView : null, SlotType.TT_FEED_MASK_FULL_SCREEN.getSlotName(), null
               );
            }
         }
      }
   }

   @Override
   public final void onViewCreated(View v) {
      super.onViewCreated(v);
      // Tags the root view with the slot name.
      this.getView4().setTag(SlotType.TT_FEED_MASK_FULL_SCREEN.getSlotName());
   }

   @Override
   public final int getLayoutId() {
      return R.layout.ban;
   }

   @Override
   public final void onItemChanged(int p, Aweme aweme) {
      // 0 is View.VISIBLE; hideSlotView passes 8, which is View.GONE.
      ViewUtils.setVisibility(0, this.getView4());
   }

   @Override
   public final void hideSlotView() {
      ViewUtils.setVisibility(8, this.getView4());
   }

   @Override
   public final void unBind() {
      // Unmounts the slot through the same module path as onBind, then reports the bound item
      // alongside the holder's current item; clearing currentAweme last means the next onBind sees
      // no previous item and builds no tracker.
      EventDispatcher6 feedItemModule = this.getFeedItemModule();
      if (feedItemModule != null) {
         IAnoleManager manager = feedItemModule.getAnoleManager();
         if (manager != null) {
            manager.unmountSlot(SlotType.TT_FEED_MASK_FULL_SCREEN.getSlotName());
         }
      }

      AdEventLogger tracker = this.adTracker;
      if (tracker != null) {
         Aweme previousAweme = this.currentAweme;
         ParamsHolder holder = this.contentHolder;
         tracker.reportAwemePair(previousAweme, ((VideoItemParams)(holder != null ? holder.params : null)).getAweme());
      }

      this.currentAweme = null;
   }
}
