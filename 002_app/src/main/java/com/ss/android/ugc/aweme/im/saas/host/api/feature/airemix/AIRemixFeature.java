/*
 * Declares the AI remix feature contract under the id ai_remix. Callers check whether remix is
 * enabled and available, show an entry for a tab, launch remix from an activity, and send a remix
 * aweme or card to a conversation, optionally quietly. The two fetch methods deliver an Aweme or
 * an Integer status through a Continuation.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.airemix;

import app.ui.AIRemixFeatureHolder;
import app.ui.Continuation;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(
    id = "ai_remix",
    name = "AIRemix"
)
public interface AIRemixFeature {

    void showRemixEntry(int remixEntryTabId, Aweme aweme);

    boolean isRemixEnabled();

    boolean isRemixAvailable();

    void sendRemixAweme(Aweme aweme, String conversationId, boolean quietSend);

    Object fetchRemixSource(String videoUrl, Continuation<? super Aweme> continuation);

    void sendRemixCard(Aweme aweme, String conversationId, boolean quietSend);

    Object fetchRemixStatus(String str, Continuation<? super Integer> continuation);

    void launchRemix(Activity activity, String conversation, Aweme aweme, String str);

    AIRemixFeatureHolder instance = AIRemixFeatureHolder.INSTANCE;
}
