/*
 * Hosts the live room tab page. It inflates the room layout into the container it is given, wires
 * the drag container and skylight listeners once the activity exists, and drives the room session
 * (LivePlayerController) as the tab is selected, paused or scrolled. Three flags carry the
 * selection state: selected makes onSelected and onUnSelected run only on a real change,
 * pageSelected mirrors the pager's visible page, and skylightEntranceSent lets the skylight
 * animate in once per visit. onPageReady may put a placeholder banner with the entering room's
 * background into bannerContainer, and removeBanner takes it down.
 */
package com.ss.android.ugc.aweme.live.root.tab.room;

import app.ui.AnimatedImageView;
import app.ui.BackgroundLoader;
import app.ui.BannerController;
import app.ui.DragLayout;
import app.ui.EventCenter4;
import app.ui.FragmentHost3;
import app.ui.FragmentTransaction;
import app.ui.Logger13;
import app.ui.LivePlayerController;
import app.ui.ListUtils5;
import app.ui.PageHost;
import app.ui.PageLifecycleListener;
import app.ui.PageSelectListener;
import app.ui.PageEvent6;
import app.ui.PageType3;
import app.ui.PlaceholderImages;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.RoomEnterResolver;
import app.ui.RoomFragmentContainer;
import app.ui.SkylightContainer;
import app.ui.SkylightHostListener;
import app.ui.TabDataEvent;
import app.ui.TabEvent3;
import app.ui.TabPageHost;
import app.ui.TabSkylightEvent;
import app.ui.TopLiveEntranceController;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;
import app.ui.ColorUtils3;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.android.feed.api.TopLiveSkylightEntranceEvent;
import com.bytedance.android.livesdk.livesetting.feed.LiveNearbyTabSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting;
import com.bytedance.android.livesdk.livesetting.performance.degrade.BadPhonesWatchLiveCommonUIOptSetting;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.live.root.tab.AbsTabFragment;
import com.ss.android.ugc.aweme.live.root.tab.room.skylight.SkylightController;

import java.util.ArrayList;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class LiveRoomPageFragment extends AbsTabFragment implements PageHost, PageLifecycleListener, PageSelectListener {
  public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9OiojHELIOSPWEnKSdiOyA8JWsAIDk2GiojJB8yLyAKOy40JSAiPQ==";
  
  /**
   * Owns the top live entrance and its skylight controller; every use is null-checked.
   */
  public TopLiveEntranceController entranceController;
  
  /**
   * Container returned by the room session on selection. This page registers itself as its
   * listener; onUnSelected and onDestroy clear both the listener and the reference, and
   * removeBanner clears only the listener.
   */
  public RoomFragmentContainer fragmentPager;
  
  /**
   * Room session controller; every use is null-checked.
   */
  public LivePlayerController roomSession;
  
  /**
   * True between onSelected and onUnSelected; it also stops onPageReady from adding the banner
   * once the page is selected.
   */
  public boolean selected;
  
  public View rootView;
  
  /**
   * Unique id given to the inflated content view in onCreateView and handed to the room session as
   * its container view id on each selection.
   */
  public final int contentViewId = View.generateViewId();
  
  /**
   * rootView cast to DragLayout, or null when the root is some other view.
   */
  public DragLayout pageContainerView;
  
  /**
   * Set by onPageReady before any view is added and cleared only by removeBanner, so it blocks a
   * second banner setup even when the first one showed nothing.
   */
  public boolean bannerPending;
  
  /**
   * Created once on first need and reused for later banners.
   */
  public AnimatedImageView placeholderView;
  
  public FrameLayout bannerContainer;
  
  /**
   * Set by onPageSelected and cleared by onPagePause; read when scrolling settles.
   */
  public boolean pageSelected;
  
  /**
   * Guards the skylight animate-in so it runs once; it is reset when scrolling goes idle while the
   * page is not selected.
   */
  public boolean skylightEntranceSent;
  
  @Override
  public final BannerController getBannerController() {
    LivePlayerController livePlayerController = this.roomSession;
    if (livePlayerController != null)
      return livePlayerController.getBannerController(); 
    return null;
  }
  
  @Override
  public final void removeBanner() {
    if (!LiveNearbyTabSetting.INSTANCE.enable())
      return; 
    if (!this.bannerPending)
      return; 
    this.bannerPending = false;
    FrameLayout frameLayout = this.bannerContainer;
    if (frameLayout != null) {
      AnimatedImageView animatedImageView = this.placeholderView;
      if (animatedImageView != null)
        ViewUtils.removeView(animatedImageView, frameLayout); 
    } 
    RoomFragmentContainer roomFragmentContainer = this.fragmentPager;
    if (roomFragmentContainer != null)
      roomFragmentContainer.setListener(null); 
  }
  
  @Override
  public final Fragment asFragment() {
    return this;
  }
  
  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Logger13.debug("LiveRoomPageFragment", "onActivityCreated");
    EnterRoomConfig enterRoomConfig = EventCenter4.Companion.getInstance().mEnterRoomConfig;
    View view = this.rootView;
    DragLayout dragLayout;
    if (view instanceof DragLayout) {
      dragLayout = (DragLayout) view;
    } else {
      dragLayout = null;
    } 
    this.pageContainerView = dragLayout;
    // The same page-container value 1 is set again in onNewIntent.
    if (dragLayout != null)
      dragLayout.setPageContainer(1); 
    LivePlayerController livePlayerController = this.roomSession;
    if (livePlayerController != null)
      livePlayerController.bindPageContainer(this.pageContainerView); 
    TopLiveEntranceController topLiveEntranceController = this.entranceController;
    if (topLiveEntranceController != null) {
      TabPageHost tabPageHost = this.tabPresenter;
      topLiveEntranceController.bindEntrance(enterRoomConfig, (tabPageHost != null) ? tabPageHost.getTransaction() : null, this.pageContainerView);
    } 
    topLiveEntranceController = this.entranceController;
    if (topLiveEntranceController != null) {
      // One SkylightHostListener wrapping this page is installed both on the cached skylight
      // container and on the skylight controller itself.
      SkylightHostListener skylightHostListener = new SkylightHostListener(this);
      SkylightController skylightController = topLiveEntranceController.skylightController;
      if (skylightController != null) {
        SkylightContainer skylightContainer = skylightController.featureEnabledCache;
        if (skylightContainer != null)
          skylightContainer.hostListener = skylightHostListener; 
        skylightController.skylightListener = skylightHostListener;
      } 
    } 
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The page inflates its layout straight into the container it is given.
    this.rootView = container;
    ViewUtils.inflate(inflater, R.layout.dft, container, true);
    TopLiveEntranceController topLiveEntranceController = this.entranceController;
    if (topLiveEntranceController != null) {
      View view = topLiveEntranceController.view = this.rootView;
      SkylightController skylightController = topLiveEntranceController.skylightController;
      if (skylightController != null)
        skylightController.debugMatcherView = view; 
    } 
    View view1 = this.rootView;
    if (view1 != null) {
      // Swapping the layout id for contentViewId gives this content view the id that onSelected
      // later passes to setContainerViewId.
      View contentView = view1.findViewById(R.id.nsp);
      if (contentView != null)
        contentView.setId(this.contentViewId); 
    } 
    view1 = this.rootView;
    // bannerContainer stays null when there is no root view, and onPageReady then skips the
    // banner.
    this.bannerContainer = (view1 != null) ? (FrameLayout) view1.findViewById(R.id.j03) : null;
    try {
      Result2.constructor_impl(Unit.INSTANCE);
      return null;
    } catch (Throwable throwable) {
      Result2.constructor_impl(new ResultFailure(throwable));
      return null;
    } 
  }
  
  @Override
  public final void onDestroy() {
    DataChannelGlobal.INSTANCE.removeObservers(this);
    DragLayout dragLayout = this.pageContainerView;
    if (dragLayout != null)
      dragLayout.setTouchEventInterceptor(null); 
    LivePlayerController livePlayerController = this.roomSession;
    if (livePlayerController != null)
      livePlayerController.bindPageContainer(null); 
    RoomFragmentContainer roomFragmentContainer = this.fragmentPager;
    if (roomFragmentContainer != null)
      roomFragmentContainer.setListener(null); 
    this.fragmentPager = null;
    super.onDestroy();
  }
  
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    View view = this.rootView;
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      if (viewGroup != null)
        ViewUtils.clearChildren(viewGroup); 
    } 
    this.rootView = null;
  }
  
  @Override
  public final void onInsetsChanged(Rect rect) {}
  
  @Override
  public final void onPageEvent(PageEvent6 event) {
    if (TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.getValue().preloadTiming != 0
        && event.type == TabEvent3.HANGOUT_LOADED_END) {
      TabPageHost tabPageHost = this.tabPresenter;
      if (tabPageHost != null)
        tabPageHost.preload(); 
    } 
  }
  
  @Override
  public final void onPagePause() {
    this.pageSelected = false;
    if (LiveNearbyTabSetting.INSTANCE.getValue().enableSlidingOpt) {
      RoomFragmentContainer roomFragmentContainer = this.fragmentPager;
      if (roomFragmentContainer != null) {
        FragmentHost3 fragmentHost3 = roomFragmentContainer.getCurrentFragment();
        if (fragmentHost3 != null)
          fragmentHost3.prepareToPause(); 
      } 
      roomFragmentContainer = this.fragmentPager;
      if (roomFragmentContainer != null) {
        FragmentHost3 fragmentHost3 = roomFragmentContainer.getCurrentFragment();
        if (fragmentHost3 != null)
          fragmentHost3.pause(); 
      } 
    } 
  }
  
  @Override
  public final void onPageReady() {
    if (this.rootView == null)
      return; 
    LiveNearbyTabSetting liveNearbyTabSetting = LiveNearbyTabSetting.INSTANCE;
    // While the page is not selected yet, show the background of the room being entered behind the banner.
    if (liveNearbyTabSetting.enable() && this.bannerContainer != null && !this.selected && !this.bannerPending) {
      // The flag is set before the context and config checks. If those checks fail, no banner is
      // shown, and none is retried until removeBanner clears the flag.
      this.bannerPending = true;
      Context context = getContext();
      if (context != null) {
        LivePlayerController livePlayerController = this.roomSession;
        RoomEnterResolver roomEnterResolver;
        EnterRoomConfig enterRoomConfig;
        // Because && binds tighter than ||, the config comes from the session's enter resolver
        // when every link in that chain is non-null, otherwise from the event center; with
        // neither, no banner is shown.
        if (livePlayerController != null && (roomEnterResolver = livePlayerController.getEnterResolver()) != null
            && (enterRoomConfig = roomEnterResolver.enterConfig) != null
            || (enterRoomConfig = EventCenter4.Companion.getInstance().mEnterRoomConfig) != null) {
          // Built on first use with a placeholder image and a foreground colored from a theme
          // attribute, then reused.
          if (this.placeholderView == null) {
            this.placeholderView = new AnimatedImageView(context);
            this.placeholderView.setPlaceholderImage(PlaceholderImages.loadPlaceholder(context));
            View view = this.placeholderView;
            if (view != null)
              view.setForeground(new ColorDrawable(ColorUtils3.getAttrColor(R.attr.ez8, getContext()))); 
          } 
          EnterRoomConfig.RoomsData roomsData = enterRoomConfig.mRoomsData;
          ArrayList<String> bgUrls = roomsData.bgUrls;
          ArrayList<String> gaussianBgUrls = roomsData.gaussianBgUrls;
          // Attached and loaded only when the disable-Gauss-blurred setting is off and at least
          // one URL list is non-empty; for example, an empty gaussianBgUrls with one entry in
          // bgUrls still shows the banner.
          if (!BadPhonesWatchLiveCommonUIOptSetting.INSTANCE.getDisableGaussBlurred()
              && (ListUtils5.isNotEmpty(gaussianBgUrls) || ListUtils5.isNotEmpty(bgUrls))) {
            FrameLayout frameLayout = this.bannerContainer;
            if (frameLayout != null)
              frameLayout.addView(this.placeholderView); 
            BackgroundLoader.load(this.placeholderView, gaussianBgUrls, bgUrls, getContext());
          } 
        } 
      } 
    } 
    // Everything below runs once, until an idle scroll while the page is unselected resets
    // skylightEntranceSent.
    if (this.skylightEntranceSent)
      return; 
    this.skylightEntranceSent = true;
    TopLiveEntranceController topLiveEntranceController = this.entranceController;
    if (topLiveEntranceController != null) {
      SkylightController skylightController = topLiveEntranceController.skylightController;
      if (skylightController != null) {
        SkylightContainer skylightContainer = skylightController.featureEnabledCache;
        if (skylightContainer != null)
          ViewUtils4.animateIn(skylightContainer.contentLayout); 
        skylightController.creationVmLazy = true;
      } 
    } 
    // The event's last argument is true when the nearby tab setting's enable value is false.
    boolean disabled = !liveNearbyTabSetting.getValue().enable;
    // Sent as a sticky event, so observers that register later still receive the skylight
    // entrance.
    DataChannelGlobal.INSTANCE.sendStickyEvent(TopLiveSkylightEntranceEvent.class, new TabSkylightEvent(true, "topTab", "topTab", disabled));
  }
  
  @Override
  public final void onPageScrollStateChanged(int state) {
    if (LiveNearbyTabSetting.INSTANCE.getValue().enableSlidingOpt && state == 1) {
      RoomFragmentContainer roomFragmentContainer = this.fragmentPager;
      if (roomFragmentContainer != null) {
        FragmentHost3 fragmentHost3 = roomFragmentContainer.getCurrentFragment();
        if (fragmentHost3 != null)
          fragmentHost3.onScrollIdle(); 
      } 
      return;
    } 
    if (state == 0 && !this.pageSelected)
      this.skylightEntranceSent = false; 
  }
  
  @Override
  public final void onPageSelected() {
    this.pageSelected = true;
  }
  
  @Override
  public final void onUnSelected(int position) {
    Logger13.debug("LiveRoomPageFragment", "onUnSelected");
    if (!this.selected)
      return; 
    this.selected = false;
    LivePlayerController livePlayerController = this.roomSession;
    if (livePlayerController != null) {
      TabPageHost tabPageHost = this.tabPresenter;
      FragmentTransaction fragmentTransaction = (tabPageHost != null) ? tabPageHost.getTransaction() : null;
      livePlayerController.selectFragment(position, fragmentTransaction);
    } 
    RoomFragmentContainer roomFragmentContainer = this.fragmentPager;
    if (roomFragmentContainer != null)
      roomFragmentContainer.setListener(null); 
    this.fragmentPager = null;
  }
  
  @Override
  public final void onSelected(int position) {
    if (this.selected)
      return; 
    this.selected = true;
    // fragmentPager still holds its value from before this call; it is null if onUnSelected ran
    // and setFragmentPager has not been called since.
    if (LiveNearbyTabSetting.INSTANCE.getValue().enableSlidingOpt) {
      RoomFragmentContainer roomFragmentContainer = this.fragmentPager;
      if (roomFragmentContainer != null) {
        FragmentHost3 fragmentHost3 = roomFragmentContainer.getCurrentFragment();
        if (fragmentHost3 != null)
          fragmentHost3.prepareToResume(); 
      } 
      roomFragmentContainer = this.fragmentPager;
      if (roomFragmentContainer != null) {
        FragmentHost3 fragmentHost3 = roomFragmentContainer.getCurrentFragment();
        if (fragmentHost3 != null)
          fragmentHost3.resume(); 
      } 
    } 
    LivePlayerController livePlayerController = this.roomSession;
    if (livePlayerController != null)
      livePlayerController.activate(); 
    Logger13.debug("LiveRoomPageFragment", "onSelected");
    livePlayerController = this.roomSession;
    if (livePlayerController != null)
      livePlayerController.bindPageContainer(this.pageContainerView); 
    livePlayerController = this.roomSession;
    if (livePlayerController != null)
      livePlayerController.setContainerViewId(this.contentViewId); 
    // Same skylight step as in onPageReady, but without posting the sticky event.
    if (!this.skylightEntranceSent) {
      this.skylightEntranceSent = true;
      TopLiveEntranceController topLiveEntranceController = this.entranceController;
      if (topLiveEntranceController != null) {
        SkylightController skylightController = topLiveEntranceController.skylightController;
        if (skylightController != null) {
          SkylightContainer skylightContainer = skylightController.featureEnabledCache;
          if (skylightContainer != null)
            ViewUtils4.animateIn(skylightContainer.contentLayout); 
          skylightController.creationVmLazy = true;
        } 
      } 
    } 
    livePlayerController = this.roomSession;
    RoomFragmentContainer roomFragmentContainer = null;
    if (livePlayerController != null) {
      TabPageHost tabPageHost = this.tabPresenter;
      roomFragmentContainer = livePlayerController.selectFragment(position, (tabPageHost != null) ? tabPageHost.getTransaction() : null);
    } 
    // A null result from the session leaves fragmentPager null.
    this.fragmentPager = roomFragmentContainer;
    if (roomFragmentContainer != null)
      roomFragmentContainer.setListener(this); 
  }
  
  @Override
  public final void onNewIntent(EnterRoomConfig enterRoomConfig, TabDataEvent<?> event, FragmentTransaction transaction) {
    Logger13.debug("LiveRoomPageFragment", "onNewIntent");
    View view = this.rootView;
    DragLayout dragLayout;
    if (view instanceof DragLayout) {
      dragLayout = (DragLayout) view;
      if (dragLayout != null)
        dragLayout.setPageContainer(1); 
    } else {
      dragLayout = null;
    } 
    LivePlayerController livePlayerController = this.roomSession;
    if (livePlayerController != null)
      livePlayerController.bindPageContainer(dragLayout); 
    TopLiveEntranceController topLiveEntranceController = this.entranceController;
    if (topLiveEntranceController != null) {
      TabPageHost tabPageHost = this.tabPresenter;
      topLiveEntranceController.updateEntrance(enterRoomConfig, event, (tabPageHost != null) ? tabPageHost.getTransaction() : null, dragLayout);
    } 
  }
  
  @Override
  public final PageType3 getPage() {
    return PageType3.ROOM;
  }
  
  @Override
  public final Object getHost() {
    return this;
  }
  
  @Override
  public final boolean isBannerPending() {
    return this.bannerPending;
  }
  
  @Override
  public final boolean isSkylightEntranceSent() {
    return this.skylightEntranceSent;
  }
  
  @Override
  public final void setFragmentPager(RoomFragmentContainer fragmentPager) {
    this.fragmentPager = fragmentPager;
  }
}
