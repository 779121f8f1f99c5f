/*
 * Implements IStoryIMService as an inert fallback. Every void method does nothing, and most
 * queries return null, false or an empty string. getStoryResult is the one method that builds a
 * value, from the Aweme it receives. Callers that dereference returned objects or wait on passed
 * callbacks need to handle this implementation explicitly.
 */
package com.ss.android.ugc.aweme.im.service.service;

import X._02um;

import app.ui.AwemeFlowSource;
import app.ui.HostActivity;
import app.ui.PanelEventHandler2;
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

public final class StoryIMServiceDowngrade implements IStoryIMService {
    @Override
    public _02um<AwemeFlowSource> getStoryResult(Aweme aweme, StoryRequest request, Fragment fragment) {
        // Wraps the given Aweme in an AwemeFlowSource with false and passes it to _02um.LJJJJZI,
        // so callers get that wrapped value instead of null.
        return _02um.LJJJJZI(new AwemeFlowSource(aweme, false));
    }

    @Override
    public void updateStoryUser(User user, boolean z, String str, String str2) {
    }

    @Override
    public void sendStoryReply(String conversationId, User user, Aweme aweme, String fromGroupId, String fromUserId, String fromUserName, Boolean isGinger, boolean z, Map<String, String> map, Function1<? super String, Unit> function1) {
    }

    @Override
    public void bindStoryView(View view) {
    }

    @Override
    public PointF getStoryTouchPoint() {
        // Returns null, so callers that read coordinates from the PointF need a null check.
        return null;
    }

    @Override
    public boolean isStoryShareable(Aweme aweme, StoryRequest request, Fragment fragment) {
        // Reports every story as not shareable, whatever the arguments.
        return false;
    }

    @Override
    public String getStoryTitle(Context context, boolean isTTJurisdiction) {
        // Returns an empty title for every context and flag.
        return "";
    }

    @Override
    public void reportStoryClick(String action, String enterMethod, String logPb) {
    }

    @Override
    public ToastBuilder4 getStoryCardModel(HostActivity activity) {
        // Returns null, so callers must not dereference the card model unchecked.
        return null;
    }

    @Override
    public void sendStoryToChat(HostActivity activity, View view, FragmentManager fragmentManager, QuickDMEventParam quickDMEventParam, Aweme shareAweme, User shareUser, String enterFrom, String logPb, String conversationId, boolean z, PanelEventHandler2 panelEventHandler2, Function0 function0, StoryShareParams storyShareParams, String shareFention, Integer v, Integer v1, boolean z1, boolean z2, boolean z3, Fragment fragment, Map map) {
    }

    @Override
    public ToastBuilder getStoryShareDialog(Activity activity, String conversationId) {
        // Returns null for every conversation id, so callers must check before showing the dialog.
        return null;
    }
}
