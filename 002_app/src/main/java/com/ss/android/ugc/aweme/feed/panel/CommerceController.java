/*
 * Controller for a feed page. Given an action result that holds an Aweme, it checks whether a
 * commerce entrance applies and works out the entrance info string from the page's AwemeRef.
 */
package com.ss.android.ugc.aweme.feed.panel;

import common.ActionResult;
import common.AwemeRef;
import common.ErrorLogger;
import common.PageStateProvider;
import common.StringBuilderUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.controller.BaseController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import org.json.JSONObject;

public final class CommerceController extends BaseController {
  public CommerceController(String fromTrackName, int requestCode) {
    super(fromTrackName, requestCode);
  }

  @Override
  public final void onAttach(Activity activity, Fragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  public final void handleCommerceEntrance(ActionResult actionResult) {
    // data must be an Aweme, since a value of any other type fails the cast.
    Aweme aweme = (Aweme)actionResult.data;
    if (TextUtils.isEmpty(aweme.getAid())) return;
    if (aweme.getAuthor() == null) {
      ErrorLogger.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ECCommerce , author is null and awemeid is ").append(aweme.getAid())));
      return;
    }

    // Items without a promotion stop here, after the empty-id and null-author checks.
    if (AwemeExtKt.hasPromotion(aweme) == false) return;

    Context context = this.getContext();
    if (context == null) return;
    AwemeRef page = PageStateProvider.getAwemeRef(context);

    String entranceInfo = "";
    // A non-empty entrance info on the page wins. Otherwise the tracker string is parsed as JSON
    // and its entrance_info key is read, so a tracker like {"entrance_info":"a"} gives "a".
    if (!TextUtils.isEmpty(page.getEntranceInfo())) {
      entranceInfo = page.getEntranceInfo();
    } else {
      try {
        // optString yields an empty string when the key is absent. If the tracker does not parse,
        // the catch keeps the initial empty string.
        entranceInfo = (new JSONObject(page.getTracker())).optString("entrance_info");
      } catch (Exception ex) {

      }
    }

  }
}
