/*
 * Builds the skylight UI for its container as a Runnable. It wires the header (click handling,
 * alert dot, event-space and watch-later buttons), sets the background and loading height, and
 * optionally adds a bottom indicator. It then creates the feed view model with a horizontal
 * RecyclerView, attaches plugin views to the toast group and hands the feed to the container.
 * Finally it settles the opening state: on a feed page the container may expand automatically, and
 * elsewhere the repository may get the presenter attached. run wraps initView in trace markers and
 * swallows only the errors that ExceptionFilter accepts as ignorable.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceAutoExpandSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutInteractModuleNewStyleSetting;
import com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveEventSpaceSetting;
import com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveNotificationSetting;
import com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveSkylightOptSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchLaterSettingSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.TopliveSkylightAutoOpenOpt;
import com.bytedance.android.livesdk.pad.IPadMultiScreenService;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.tux.icon.TuxIconView;

import java.util.Map;

import online.lihon.tiktok.R;

import webcast.api.feed.TopliveNoticeUnreadCountData;

public final class SkylightViewInitTask implements Runnable {
   public final SkylightContainer skylight;
   public final boolean forceExpand;
   public final EntranceSource entrance;

   /**
    * The loader is stored under its SkylightContainer type and the entrance under EntranceSource.
    * initView casts the entrance back to EntranceHolder.
    */
   public SkylightViewInitTask(SkylightLoader loader, boolean forceExpand, EntranceHolder entrance) {
      this.skylight = loader;
      this.forceExpand = forceExpand;
      this.entrance = entrance;
   }

   /**
    * Each section checks its own views for null, so a container without some of them skips only
    * the matching parts.
    */
   public final void initView() {
      SkylightContainer skylight = this.skylight;
      boolean forceExpand = this.forceExpand;
      EntranceSource entrance = this.entrance;
      ViewGroup outlineGroup = skylight.outlineGroup;
      // Without outlineGroup the whole header block is skipped, including both alert-dot updates.
      if(outlineGroup != null) {
         HeaderHolder header = new HeaderHolder(outlineGroup);
         skylight.headerHolder = header;
         View clickTarget = (View)header.clickTarget.getValue();
         ViewUtils.bindClickListener(new SkylightClickListener(header), clickTarget);
         LiveTopLiveNotificationSetting notificationSetting = LiveTopLiveNotificationSetting.INSTANCE;
         // The dot container is made visible (visibility 0) with an animation, and the dot follows
         // the cached unread count. For example, a cached 3 shows the dot, 0 hides it, and a null
         // cache leaves it as it is.
         if(notificationSetting.getEnable()) {
            View alertDotView = (View)header.alertDotView.getValue();
            int oldVisibility = alertDotView.getVisibility();
            alertDotView.setVisibility(0);
            VisibilityAnimator.animateVisibility(oldVisibility, 0, alertDotView);
            Long cachedUnread = UnreadCache.unreadCount;
            if(cachedUnread != null) {
               boolean hasUnread = cachedUnread.longValue() > 0L;
               AlertDotHolder dotHolder = (AlertDotHolder)header.alertDotView.getValue();
               if(hasUnread) {
                  ViewVisibility.show(dotHolder.getAlertDot());
               } else {
                  ViewVisibility.hide(dotHolder.getAlertDot());
               }
            }
         }

         if(LiveTopLiveEventSpaceSetting.INSTANCE.getEnable()) {
            LiveEventSpaceButtonView spaceButton = (LiveEventSpaceButtonView)header.spaceButton.getValue();
            if(spaceButton != null) {
               spaceButton.onVisibilityChanged(true);
            }
         }

         // The watch-later block runs only when the setting equals 1. It shows the button,
         // initialises the feed service and sets the badge to RoomJumper's unread count.
         if(LiveWatchLaterSettingSetting.INSTANCE.getValue() == 1) {
            View watchLaterView = (View)header.watchLaterButton.getValue();
            if(watchLaterView != null) {
               int oldVisibility = watchLaterView.getVisibility();
               watchLaterView.setVisibility(0);
               VisibilityAnimator.animateVisibility(oldVisibility, 0, watchLaterView);
            }

            ServiceLocator.getService(ILiveFeedApiService.class).initFeed();
            int count = RoomJumper.getUnreadCount();
            LiveWatchLaterButtonView watchLaterButton = (LiveWatchLaterButtonView)header.watchLaterButton.getValue();
            if(watchLaterButton != null) {
               watchLaterButton.updateNumberBadge(count);
            }
         }

         // This second alert-dot update comes from the container's own unread data. Because it
         // runs after the cache-based update, the container's count wins when both exist.
         if(notificationSetting.getEnable()) {
            TopliveNoticeUnreadCountData unreadData = skylight.unreadCount;
            if(unreadData != null) {
               HeaderHolder currentHeader = skylight.headerHolder;
               if(currentHeader != null) {
                  boolean hasUnread = unreadData.unreadCount > 0L;
                  AlertDotHolder dotHolder = (AlertDotHolder)currentHeader.alertDotView.getValue();
                  if(hasUnread) {
                     ViewVisibility.show(dotHolder.getAlertDot());
                  } else {
                     ViewVisibility.hide(dotHolder.getAlertDot());
                  }
               }
            }
         }
      }

      View skylightLayout = skylight.skylightLayout;
      if(skylightLayout != null) {
         // The new-style hangout setting selects which attribute to resolve. If resolution gives
         // null, the background is left unchanged.
         Integer color = AttrResolver.resolveAttr(HangoutInteractModuleNewStyleSetting.INSTANCE.enable() ? R.attr.kq : R.attr.a04,
               LayoutInflaterHelper.getThemeContext(skylight.context));
         if(color != null) {
            skylightLayout.setBackgroundColor(color);
         }
      }

      View loadingContainer = skylight.loadingContainer;
      if(loadingContainer != null) {
         // The height is the value from getScreenHeight minus 14, passed through dpToPx and
         // truncated to int.
         loadingContainer.getLayoutParams().height = (int)ResourceUtils.dpToPx(SkylightUtils.getScreenHeight() - 14);
      }

      if(LiveTopLiveSkylightOptSetting.INSTANCE.getEnable()) {
         SkylightFrameLayout root = skylight.container;
         // The bottomView check keeps a second indicator from being added if one already exists.
         if(root != null && skylight.bottomView == null) {
            ThemedContext themedContext = new ThemedContext(root.getContext(), R.style.y1);
            // Builds a 65 by 18 dp frame placed 12 dp from the top (gravity 49). It is added
            // hidden (visibility 8) and holds a 14 dp chevron centred inside it (gravity 17).
            FrameLayout indicatorLayout = new FrameLayout(themedContext);
            FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(DimenUtils.toPixels(DpConverter.convert(Integer.valueOf(65))),
                  DimenUtils.toPixels(DpConverter.convert(Integer.valueOf(18))));
            indicatorParams.gravity = 49;
            indicatorParams.topMargin = DimenUtils.toPixels(DpConverter.convert(12));
            ViewUtils.attachLayout(indicatorLayout, indicatorParams);
            indicatorLayout.setBackgroundResource(R.drawable.cjv);
            ViewUtils.setVisibility(8, indicatorLayout);
            TuxIconView chevronIcon = new TuxIconView(themedContext, null, 0, 6, null);
            chevronIcon.setIconRes(R.raw.icon_chevron_up_fill);
            chevronIcon.setTintColorRes(R.attr.f2j);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(DimenUtils.toPixels(DpConverter.convert(Integer.valueOf(14))),
                  DimenUtils.toPixels(DpConverter.convert(Integer.valueOf(14))));
            iconParams.gravity = 17;
            ViewUtils.applyLayoutParams(chevronIcon, iconParams);
            indicatorLayout.addView(chevronIcon);
            root.addView(indicatorLayout);
            skylight.bottomView = indicatorLayout;
         }
      }

      boolean feedPage = SkylightUtils.isFeedPage(skylight.pageType);
      // If the service returns no holder, the RecyclerView setup, the plugin attachment and
      // setData are all skipped.
      skylight.feedAdapter = ServiceLocator.getService(ILiveFeedApiService.class).createFeedViewModel(skylight.layoutListener, skylight.createAdapter(), skylight.pageType, skylight.lifecycleOwner);
      FeedAdapterHolder feedHolder = skylight.feedAdapter;
      if(feedHolder != null) {
         FrameLayout contentLayout = skylight.contentLayout;
         HostActivity hostActivity = skylight.context;
         // The cast means the service has to return a FeedAdapter here, or a ClassCastException is
         // thrown.
         FeedAdapter adapter = (FeedAdapter)feedHolder;
         // Without contentLayout no RecyclerView is built here, and the adapter keeps whatever
         // recyclerView it already had. The null checks below allow for that.
         if(contentLayout != null) {
            adapter.recyclerContainer = contentLayout;
            Context context = contentLayout.getContext();
            adapter.hostActivity = hostActivity;
            // Width is MATCH_PARENT and height is WRAP_CONTENT. The container's old children are
            // cleared first, so this RecyclerView becomes its only child.
            ViewGroup.LayoutParams recyclerParams = new ViewGroup.LayoutParams(-1, -2);
            RecyclerView recycler = new RecyclerView(context);
            recycler.setMinimumHeight((int)ResourceUtils.dpToPx(108.0F));
            adapter.recyclerView = recycler;
            if(adapter.recyclerContainer != null) {
               ViewUtils.clearChildren(adapter.recyclerContainer);
            }

            if(adapter.recyclerContainer != null) {
               adapter.recyclerContainer.addView(adapter.recyclerView, recyclerParams);
            }

            if(adapter.recyclerContainer != null) {
               adapter.recyclerContainer.addOnAttachStateChangeListener(new SkylightAttachListener(adapter));
            }

            LinearLayoutManager manager = new LinearLayoutManager(context);
            // Orientation 0 is horizontal, so the feed items scroll sideways.
            manager.setOrientation(0);
            adapter.layoutManager = manager;
            if(adapter.recyclerView != null) {
               adapter.recyclerView.setLayoutManager(manager);
            }

            FeedRecyclerAdapter recyclerAdapter = adapter.recyclerAdapter = new FeedRecyclerAdapter(SkylightFeedConfig.DEFAULT, adapter.dataProvider, adapter.clickCallback, adapter.extras);
            if(adapter.recyclerView != null) {
               adapter.recyclerView.setAdapter(recyclerAdapter);
            }

            if(adapter.recyclerView != null) {
               adapter.recyclerView.setItemAnimator(null);
            }

            if(adapter.recyclerView != null) {
               adapter.recyclerView.addItemDecoration(new SkylightItemDecoration(adapter));
            }

            if(adapter.recyclerView != null) {
               adapter.recyclerView.addOnScrollListener(new SkylightScrollListener(adapter));
            }

            Boolean impressionEnabled;
            // A negative prefetchIndex uses the lazily computed value. Otherwise the host setting
            // is read once and cached in adapter.impressionEnabled. Either way, false means no
            // impression listener is added.
            if(adapter.prefetchIndex < 0) {
               impressionEnabled = (Boolean)adapter.impressionEnabledLazy.getValue();
            } else {
               impressionEnabled = adapter.impressionEnabled;
               if(impressionEnabled == null) {
                  impressionEnabled = ServiceLocator.getService(IHostSetting.class).isImpressionEnabled();
                  adapter.impressionEnabled = impressionEnabled;
               }
            }

            if(impressionEnabled && adapter.recyclerView != null) {
               adapter.recyclerView.addOnScrollListener(new SkylightImpressionListener(adapter));
            }
         }

         ViewGroup toastGroup = skylight.toastGroup;
         SkylightFrameLayout root = skylight.container;
         // Plugin views are attached only when a toast group exists. For each plugin, layout
         // direction 1 marks it right-to-left and its view is created only if it is missing. The
         // view is handed with any current parent to ViewUtils.moveView, then added at the
         // bottom-start corner (gravity 8388691) as invisible (visibility 4) and refreshed.
         if(toastGroup != null) {
            SkylightScrollTracker tracker = adapter.scrollTracker;
            RecyclerView recyclerView = adapter.recyclerView;
            for(Map.Entry<Integer, SkylightPlugin> entry : tracker.plugins.entrySet()) {
               SkylightPlugin plugin = entry.getValue();
               plugin.rtl = toastGroup.getLayoutDirection() == 1;
               if(plugin.pluginView == null) {
                  plugin.pluginView = plugin.createView(toastGroup.getContext());
               }

               SkylightPluginView pluginView = plugin.pluginView;
               if(pluginView != null) {
                  pluginView.container = root;
                  View view = pluginView.getView();
                  if(view != null) {
                     ViewParent parent = view.getParent();
                     if(parent instanceof ViewGroup) {
                        ViewGroup parentGroup = (ViewGroup)parent;
                        if(parentGroup != null) {
                           ViewUtils.moveView(view, parentGroup);
                        }
                     }

                     FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                     params.gravity = 8388691;
                     toastGroup.addView(view, params);
                     ViewUtils.setViewVisibility(4, view);
                  }
               }

               SkylightPluginView refreshedView = plugin.pluginView;
               if(refreshedView != null) {
                  refreshedView.refresh();
               }
            }

            RecyclerView.LayoutManager layoutManager;
            if(recyclerView != null) {
               recyclerView.addOnScrollListener(new SkylightLayoutTracker(tracker));
               layoutManager = recyclerView.getLayoutManager();
            } else {
               layoutManager = null;
            }

            // The tracker keeps the layout manager only when it is a LinearLayoutManager, and null
            // otherwise, for example when there is no RecyclerView.
            tracker.linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager)layoutManager : null;
         }

         skylight.setData(feedHolder);
      }

      // On a feed page the container opens when the entrance matches the auto-expand setting or
      // forceExpand is set, but not in multi-screen mode. Once it opens, this method returns
      // before the presenter logic below.
      if(feedPage) {
         LiveInfeedSkylightEntranceAutoExpandSetting autoExpandSetting = LiveInfeedSkylightEntranceAutoExpandSetting.INSTANCE;
         EntranceHolder holder = (EntranceHolder)entrance;
         if((autoExpandSetting.matchEntrance(holder.getEntrance()) || forceExpand) && !ServiceLocator.getService(IPadMultiScreenService.class).isMultiScreen()) {
            skylight.animateContainerVisibility(true, false, EnterMethod.DEFAULT, DataListener.NULL, forceExpand);
            if(holder.ownerPage.interactor.getSession() != null) {
               holder.ownerPage.interactor.getSession().setActive(true);
            }

            // With forceExpand, an active repository or the auto-open option ends the method here.
            // In every other case scheduleIntercept runs.
            if(forceExpand) {
               FeedRepository repository = skylight.getDataManager();
               if(repository != null && repository.isActive() || TopliveSkylightAutoOpenOpt.INSTANCE.getAutoOpenOpt()) {
                  return;
               }
            }

            skylight.scheduleIntercept();
            return;
         }
      }

      // This point is reached off the feed page, or on a feed page that did not auto-expand. On
      // any page except NEARBY with the flag on, a tab entrance that matches the entrance setting
      // but not the auto-expand setting gets the presenter attached to the repository. A null tab
      // entrance is passed on as null.
      if(skylight.pageType != PageType.NEARBY && LiveSettings.enabledFlag.getValue().booleanValue()) {
         EntranceSource tabEntrance = skylight.tabContext;
         if(LiveInfeedSkylightEntranceSetting.matchEntrance(tabEntrance != null ? ((EntranceHolder)tabEntrance).getEntrance() : null)) {
            LiveInfeedSkylightEntranceAutoExpandSetting autoExpandSetting = LiveInfeedSkylightEntranceAutoExpandSetting.INSTANCE;
            EntranceSource currentEntrance = skylight.tabContext;
            if(!autoExpandSetting.matchEntrance(currentEntrance != null ? ((EntranceHolder)currentEntrance).getEntrance() : null)) {
               FeedRepository repository = skylight.getDataManager();
               if(repository != null) {
                  repository.attachPresenter(skylight.getPresenter());
                  return;
               }
            }
         }
      }
   }

   @Override
   public final void run() {
      // An ignorable error is swallowed and the end marker is still written. Any other error is
      // rethrown before the end marker, so that marker is skipped.
      TraceLogger.begin("SkylightContainerManager@b223.initView$1");

      try {
         this.initView();
      } catch (Throwable error) {
         if(!ExceptionFilter.isIgnorable(error)) {
            throw error;
         }
      }

      TraceLogger.end("SkylightContainerManager@b223.initView$1");
   }
}
