/*
 * Supplies detail-page operators for two follow-feed source keys, each backed by a
 * ChatHandlerFactory built with its own int argument.
 */
package com.ss.android.ugc.aweme.feed.operator;

import app.ui.ChatHandlerFactory;
import common.DetailPageOperator;

import com.ss.android.ugc.aweme.IDetailPageOperatorService;

import java.util.HashMap;

public final class FollowFeedDetailPageOperatorServiceImpl implements IDetailPageOperatorService {
  @Override
  public final HashMap<String, DetailPageOperator> getDetailPageOperators() {
    // A new map is built on each call, so every caller gets its own copy to modify.
    HashMap<String, DetailPageOperator> operators = new HashMap<>();
    operators.put("from_following_sky_light", new ChatHandlerFactory(17));
    operators.put("from_follow_page", new ChatHandlerFactory(18));
    return operators;
  }
}
