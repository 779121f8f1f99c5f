/*
 * Drives playback of a single post on the post-mode detail screen, built on the feed player
 * controller and given the one-item mock panel. It installs a default play interceptor when
 * constructed. It skips a play request when a render-ready ability in the fragment's scope reports
 * that it already covers the initial play. On attach it registers a lifecycle observer that
 * forwards the fragment's resume, pause and destroy. Pauses and resumes are also reported to an
 * optional time-logger view model, and each resume logs the post unless the detail params say to
 * skip logging.
 */
package com.ss.android.ugc.aweme.ui.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import shared.AbilityLocator;
import app.ui.DefaultPlayInterceptor;
import app.ui.FragmentUtils2;
import app.ui.PageInfo2;
import app.ui.PlayListenerDispatch;
import app.ui.PlayerSession2;
import app.ui.PostModeChecker;
import app.ui.PostModeLogger;

import com.ss.android.ugc.aweme.feed.controller.I18nPlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.viewmodel.PostModeTimeLoggerViewModel;
import com.ss.android.ugc.feed.platform.panel.MobRenderReadySkipVideoPlayAbility;

import org.json.JSONObject;

public final class PostModeOnUIPlayListener extends I18nPlayerController {
  public final Aweme aweme;
  
  public final PostModeDetailParams detailParams;
  
  public final PostModeTimeLoggerViewModel timeLoggerViewModel;
  
  public PostModeOnUIPlayListener(Aweme aweme, PostModeDetailParams detailParams, PostModeTimeLoggerViewModel timeLoggerViewModel, String tag, int from, PostModeMockBaseListFragmentPanel panel) {
    super(tag, from, panel);
    this.aweme = aweme;
    this.detailParams = detailParams;
    this.timeLoggerViewModel = timeLoggerViewModel;
    // Installed in the constructor, so the interceptor is in place before the first tryPlay.
    addInterceptor(new DefaultPlayInterceptor());
  }
  
  @Override
  public void tryPlay(PlayerSession2 session, final PageInfo2 pageInfo, String tag, IBaseListFragmentPanel panel, Aweme aweme, JSONObject extra) {
    // Skip the play when the render-ready ability already handles the initial play.
    if (panel != null) {
      Fragment fragment = panel.getFragment();
      if (fragment != null) {
        // A null panel, fragment or ability, or an ability that returns false, falls through to
        // the normal play below.
        MobRenderReadySkipVideoPlayAbility ability = AbilityLocator.find(FragmentUtils2.getScope(fragment, null), MobRenderReadySkipVideoPlayAbility.class, null);
        if (ability != null && ability.isRenderReadySkipInitPlay())
          return; 
      } 
    } 
    super.tryPlay(session, pageInfo, tag, panel, aweme, extra);
  }
  
  @Override
  public void onAwemeBound(Aweme aweme) {}
  
  @Override
  public void onAttach(Activity activity, Fragment fragment) {
    super.onAttach(activity, fragment);
    if (fragment != null) {
      Lifecycle lifecycle = fragment.getLifecycle();
      if (lifecycle != null)
        lifecycle.addObserver(new PostModeOnUIPlayListener$onAttach$1(this)); 
    } 
  }
  
  @Override
  public void onPlayPause(String tag) {
    super.onPlayPause(tag);
    PostModeTimeLoggerViewModel postModeTimeLoggerViewModel = this.timeLoggerViewModel;
    // The pause is timed after the base pause handling; a null view model skips only the timing,
    // not the pause itself.
    if (postModeTimeLoggerViewModel != null)
      postModeTimeLoggerViewModel.recordPause(this.aweme, this.detailParams); 
  }
  
  @Override
  public void onResumePlay(String tag, PlayerSession2 session) {
    // Resume is dispatched through PlayListenerDispatch instead of super; after that the timer
    // resumes and, unless skipped, the post is logged.
    PlayListenerDispatch.dispatchResumePlay(this, tag, session);
    PostModeTimeLoggerViewModel postModeTimeLoggerViewModel = this.timeLoggerViewModel;
    if (postModeTimeLoggerViewModel != null)
      postModeTimeLoggerViewModel.recordResume(); 
    if (!PostModeChecker.isLoggingSkipped(this.detailParams))
      PostModeLogger.log(this.aweme, this.detailParams); 
  }
}
