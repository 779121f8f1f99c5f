/*
 * Ability contract for a feed cell that reports its anchor list, biz extra maps, anchor view and
 * title, and that takes visibility changes and refresh requests.
 */
package com.ss.android.ugc.aweme.fcpanchor.access;

import shared.Ability2;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.List;
import java.util.Map;

public interface FeedMultiAnchorAbility extends Ability2 {
   List<AnchorCommonStruct> getAnchorList();

   boolean hasAnchor();

   void setUserVisible(boolean visible);

   Map<String, String> getBizExtraMap();

   Map<String, String> getMergedBizExtraMap();

   View getAnchorView();

   String getAnchorTitle();

   void refreshIfEnabled();
}
