/*
 * Covers story features in chat: binding views, building cards and share dialogs, checking
 * shareability, resolving a story result, sending replies or stories to chat, reporting clicks and
 * updating a user. StoryIMServiceDowngrade implements every method with inert bodies, so callers
 * must cope with null, false or empty results from it.
 */
package com.ss.android.ugc.aweme.im.service.service;

import X._02um;

import app.ui.AwemeFlowSource;
import app.ui.HostActivity;
import app.ui.PanelEventHandler2;
import app.ui.StoryIMServiceProvider;
import app.ui.StoryRequest;
import app.ui.StoryShareParams;
import app.ui.ToastBuilder;
import app.ui.ToastBuilder4;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface IStoryIMService {
    StoryIMServiceProvider Companion = StoryIMServiceProvider.INSTANCE;

    void bindStoryView(View view);

    ToastBuilder4 getStoryCardModel(HostActivity hostActivity);

    /**
     * Takes the same three arguments as isStoryShareable (an Aweme, a StoryRequest and a Fragment)
     * but returns an _02um of AwemeFlowSource.
     */
    _02um<AwemeFlowSource> getStoryResult(Aweme aweme, StoryRequest storyRequest, Fragment fragment);

    ToastBuilder getStoryShareDialog(Activity activity, String str);

    PointF getStoryTouchPoint();

    String getStoryTitle(Context context, boolean z);

    boolean isStoryShareable(Aweme aweme, StoryRequest storyRequest, Fragment fragment);

    void reportStoryClick(String str, String str2, String str3);

    /**
     * The result callback accepts a String or supertype and returns Unit. The Boolean argument is
     * boxed, so null compiles.
     */
    void sendStoryReply(String str, User user, Aweme aweme, String str2, String str3, String str4, Boolean bool, boolean z, Map<String, String> map, Function1<? super String, Unit> function1);

    /**
     * There are twenty-one positional arguments, including a raw Function0 and a trailing raw Map.
     * Two boxed Integers sit before three booleans, so swapped booleans still compile.
     */
    void sendStoryToChat(HostActivity hostActivity, View view, FragmentManager fragmentManager, QuickDMEventParam quickDMEventParam, Aweme aweme, User user, String str, String str2, String str3, boolean z, PanelEventHandler2 quickDMEventParam2, Function0 callback, StoryShareParams storyShareParams, String str4, Integer num, Integer num2, boolean z2, boolean z3, boolean z4, Fragment fragment, Map map);

    void updateStoryUser(User user, boolean z, String str, String str2);
}
