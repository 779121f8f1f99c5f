/*
 * Shows a loading state while it sends a report request about a user in a room, then hands the
 * outcome to a LoadPresenter. The caller sets reportTarget (user plus room) and attaches the
 * presenter to a view before the sheet opens. createContentView inflates the layout, hides the
 * report label, shows the status view and fires reportUser at once. The request's subscription is
 * stored on the presenter, and dismissal detaches the presenter's view.
 */
package com.bytedance.android.livesdk.commonactionpanel;

import app.ui.ApiCall;
import app.ui.Disposable2;
import app.ui.Disposable5;
import app.ui.IoScheduler;
import shared.LazyValue;
import app.ui.LoadingView3;
import shared.LoadPresenter;
import shared.ReportTargetInfo;
import shared.StyledTextView;
import app.ui.UltimateInflater;
import app.ui.UserSession;
import shared.ViewUtils;

import Y.ACListenerS144S0100000_17_I1;
import Y.AfS174S0100000_17_I1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;

import online.lihon.tiktok.R;

public final class LiveLoadActionPanel
  extends LiveSheetFragment
{
  public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohJCHELIOSA9KSY4ICA9OCQiLCN9BCw6LAM8KSENKjs6JyscKCE2JA==";
  /**
   * Created along with the panel; its view is attached by the caller and detached in onDismissed.
   */
  public final LoadPresenter presenter = new LoadPresenter();
  /**
   * Its room must be non-null once this is set, because reportUser reads room ids without a check.
   */
  public ReportTargetInfo reportTarget;
  public StyledTextView reportView;
  public LoadingView3 statusView;
  
  @Override
  public final int getSheetBackgroundColor(Context paramContext)
  {
    // Colour int 0 is fully transparent, so the sheet draws no background of its own.
    return 0;
  }
  
  @Override
  public final View createContentView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // With no container there is no view, since inflation needs the parent's context.
    if (paramViewGroup == null) {
      return null;
    }
    LazyValue localLazyValue = UltimateInflater.lazyValue;
    View localView = UltimateInflater.inject(paramViewGroup.getContext(), R.layout.g56, paramViewGroup, false);
    if (localView == null) {
      return null;
    }
    this.reportView = ((StyledTextView)localView.findViewById(R.id.ugz));
    this.statusView = ((LoadingView3)localView.findViewById(R.id.t7r));
    StyledTextView localStyledTextView = this.reportView;
    if (localStyledTextView != null) {
      // Hidden at first (8 is Android's GONE value), so only the loading status shows while the
      // request runs.
      ViewUtils.setVisibility(localStyledTextView, 8);
    }
    LoadingView3 localLoadingView3 = this.statusView;
    if (localLoadingView3 != null) {
      ViewUtils.setVisibleState(localLoadingView3, 0);
    }
    localStyledTextView = this.reportView;
    if (localStyledTextView != null) {
      ViewUtils.setClickListener(localStyledTextView, new ACListenerS144S0100000_17_I1(this, 177));
    }
    // The request starts as soon as the view exists, not on a click.
    reportUser();
    return localView;
  }
  
  @Override
  public final void onDismissed(int paramInt)
  {
    this.presenter.detachView();
  }
  
  public final void reportUser()
  {
    // Without a target, nothing is sent and the presenter's disposable is left as it was.
    ReportTargetInfo localReportTargetInfo = this.reportTarget;
    if (localReportTargetInfo != null)
    {
      HashMap localHashMap = new HashMap<>();
      User localUser = localReportTargetInfo.user;
      Disposable2 localDisposable = null;
      // String.valueOf on a null Long gives the text "null", so a missing user sends that string
      // as target_uid.
      localHashMap.put("target_uid", String.valueOf(localUser != null ? Long.valueOf(localUser.getId()) : null));
      UserSession localUserSession = UserService.getInstance().user();
      String str1 = "";
      String str2;
      if (localUserSession != null)
      {
        User localTargetUser = localReportTargetInfo.user;
        // Looks up the target's sec uid, using id 0 when the user is missing; a missing session or
        // a null result gives an empty string.
        str2 = localUserSession.getSecUid(localTargetUser != null ? localTargetUser.getId() : 0L);
        if (str2 == null) {
          str2 = "";
        }
      }
      else
      {
        str2 = "";
      }
      localHashMap.put("sec_target_uid", str2);
      localHashMap.put("packed_level", "2");
      localHashMap.put("current_room_id", String.valueOf(localReportTargetInfo.room.getId()));
      localHashMap.put("request_from", "admin");
      User localOwner = localReportTargetInfo.room.getOwner();
      String str3;
      // The owner id as decimal text, or "0" when the room has no owner.
      if ((localOwner == null) || ((str3 = Long.valueOf(localOwner.getId()).toString()) == null)) {
        str3 = "0";
      }
      localHashMap.put("anchor_id", str3);
      UserSession localOwnerSession = UserService.getInstance().user();
      if (localOwnerSession != null)
      {
        // Uses the room's owner user id rather than the owner object, and keeps the empty default
        // when there is no session or the lookup returns null.
        String str4 = localOwnerSession.getSecUid(localReportTargetInfo.room.getOwnerUserId());
        if (str4 != null) {
          str1 = str4;
        }
      }
      localHashMap.put("sec_anchor_id", str1);
      localHashMap.put("need_block_status", "true");
      LoadPresenter localLoadPresenter = this.presenter;
      UserSession localRequestSession = UserService.getInstance().user();
      if (localRequestSession != null)
      {
        // The parameter map goes to the "base_reportUser" call; the work is subscribed on the IO
        // scheduler and both callbacks are bound to the presenter.
        ApiCall localApiCall = localRequestSession.callApi("base_reportUser", localHashMap);
        if (localApiCall != null) {
          localDisposable = localApiCall.subscribeOn(IoScheduler.get())
                  .subscribe(new AfS174S0100000_17_I1(localLoadPresenter, 59), new AfS174S0100000_17_I1(localLoadPresenter, 60));
        }
      }
      // Assigned even when null (no session or no call), which overwrites any earlier subscription
      // reference.
      localLoadPresenter.disposable = ((Disposable5)localDisposable);
    }
  }
}
