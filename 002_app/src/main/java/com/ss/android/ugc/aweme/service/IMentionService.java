/*
 * Contract for building mention UI pieces (components, popups, editors, handlers, listeners and
 * tabs) and for reading the mention count and config or querying recommended mentions. Four of the
 * factories return MentionListener2, so callers can hold editors, handlers, listeners and tabs
 * through one type.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.ListController;
import app.ui.MentionComponent;
import app.ui.MentionConfig;
import app.ui.MentionListener2;
import app.ui.MentionQuery;
import app.ui.MentionSource;
import app.ui.HostActivity;
import app.ui.AssemStore;
import app.ui.PopupDialog;
import app.ui.RepostMentionCallback;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.model.MentionRecommendQueryRequest;
import com.ss.android.ugc.aweme.model.MentionRecommendResponse;

import java.util.Map;

public interface IMentionService {
    /**
     * The Map parameter is raw, so its keys and values carry no type for callers.
     */
    MentionComponent createMentionComponent(String key, Map map, ListController listController, UIAssem assem, AssemStore assemStore);

    /**
     * Takes a PointF, which holds float x and y coordinates, along with two strings, a flag and a
     * click listener for the popup.
     */
    PopupDialog createMentionPopup(Context context, PointF point, String text, String extra, boolean flag, View.OnClickListener onClickListener);

    /**
     * Takes eleven arguments; acceptSystem is a boxed Boolean, so unlike the primitive
     * specUserPushRange flag it can be passed as null.
     */
    MentionListener2 createMentionEditor(ListController controller, HostActivity controllerActivity, int count, String registeredUri, String initItem, String paramUserKey, String recommendType, String specFirstData, boolean specUserPushRange, Boolean acceptSystem, MentionListCellStyle customAssemStub);

    MentionListener2 createMentionHandler(MentionQuery key, UIAssem view);

    /**
     * The final argument is a primitive boolean, so every caller must pass true or false.
     */
    MentionListener2 createMentionListener(MentionSource behaviorType, HostActivity livePullCacheManager, ViewGroup defaultStorage, String segmentGroupIds, String limitValue, String businessName, boolean storage);

    MentionListener2 createMentionTab(String cacheManager, RepostMentionCallback cacheIteratorCallback, UIAssem cacheDirSize, int type, int realTime, String dirType);

    int getMentionCount();

    MentionConfig getMentionConfig();

    /**
     * Takes a request object and returns the response directly, with no continuation argument as
     * in the mix-search methods.
     */
    MentionRecommendResponse queryRecommendMentions(MentionRecommendQueryRequest request);
}
