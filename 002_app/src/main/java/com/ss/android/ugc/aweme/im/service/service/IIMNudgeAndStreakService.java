/*
 * Classifies a ChatMessage2, an int type code or a Bundle as nudge or streak related. It also
 * produces texts, titles, an icon and a count, and decides visibility from string maps. Because it
 * extends NudgeStreakApi, NudgeBannerApi, NudgeSenderApi and NudgeDisplayApi, an implementation
 * must also supply their members.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.ChatMessage2;
import app.ui.NudgeAndStreakServiceHolder;
import app.ui.NudgeBannerApi;
import app.ui.NudgeConfig;
import app.ui.NudgeDisplayApi;
import app.ui.NudgeSenderApi;
import app.ui.NudgeStreakApi;
import app.ui.NudgeViewHelper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IIMNudgeAndStreakService extends NudgeStreakApi, NudgeBannerApi, NudgeSenderApi, NudgeDisplayApi {
    NudgeAndStreakServiceHolder Companion = NudgeAndStreakServiceHolder.INSTANCE;

    void bindNudgeView(View view);

    boolean canShowNudgeBanner(ChatMessage2 message);

    NudgeConfig getNudgeConfig();

    /**
     * The text getters for nudge and streak both take a message plus a boolean. Their title
     * counterparts take only the boolean, so titles cannot vary by message.
     */
    String getNudgeText(ChatMessage2 message, boolean z);

    String getNudgeTitle(boolean z);

    NudgeViewHelper getNudgeViewHelper();

    int getStreakCount();

    Drawable getStreakIcon();

    String getStreakText(ChatMessage2 message, boolean z);

    String getStreakTitle(boolean z);

    /**
     * Returns a boolean and also receives a no-argument callback returning Unit.
     */
    boolean handleInnerPush(InnerPushMessage message, Function0<Unit> function0);

    boolean hasNudgeSent(ChatMessage2 message);

    boolean isNudgeAllowed(Map<String, String> map);

    boolean isNudgeBundle(Bundle bundle);

    boolean isNudgeEnabledFor(ChatMessage2 message);

    boolean isNudgeMessage(ChatMessage2 message);

    /**
     * This and isStreakType check a bare int code, for callers that have no ChatMessage2.
     */
    boolean isNudgeType(int type);

    boolean isStreakBroken(ChatMessage2 message);

    boolean isStreakEligible(ChatMessage2 message);

    boolean isStreakEnabled();

    boolean isStreakMessage(ChatMessage2 message);

    boolean isStreakType(int type);

    boolean shouldShowStreak(Map<String, String> map);
}
