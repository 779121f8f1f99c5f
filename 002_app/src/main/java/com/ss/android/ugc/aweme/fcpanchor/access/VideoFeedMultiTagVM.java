/*
 * Feed view model for the multi-tag slot. It reads the current Aweme and request id from its
 * VideoItemParams item and turns each synced param into a MultiTagState that holds the aweme id.
 */
package com.ss.android.ugc.aweme.fcpanchor.access;

import app.ui.ViewState;
import app.ui.ValueHolder5;
import shared.MultiTagState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import org.json.JSONObject;

public final class VideoFeedMultiTagVM extends FeedBaseViewModel {
   public final Aweme getAweme() {
      // The item is cast to VideoItemParams; both getters return null while no item is set.
      VideoItemParams item = (VideoItemParams) this.getItem();
      return item != null ? item.getAweme() : null;
   }

   @Override
   public final ViewState defaultState() {
      return new MultiTagState(null, 7);
   }

   public final JSONObject getRequestIdJson() {
      VideoItemParams item = (VideoItemParams) this.getItem();
      return item != null ? item.mRequestId : null;
   }

   @Override
   public final ViewState paramSync2StateAccept(ViewState state, VideoItemParams param) {
      // A null aweme puts a null aid into the holder. param itself must be non-null, and the int
      // passed differs from the one in defaultState.
      Aweme aweme = param.getAweme();
      String aid = aweme != null ? aweme.getAid() : null;
      return new MultiTagState(new ValueHolder5(aid), 6);
   }
}
