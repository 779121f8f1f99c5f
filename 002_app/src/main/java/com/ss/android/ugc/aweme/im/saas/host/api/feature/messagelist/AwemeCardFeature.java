/*
 * Declares the contract for the card feature registered under id "aweme_card". It exposes a chat
 * navigator, a page key built from a PageFinder and BcmParams, an action entry for a chat message,
 * a card configuration reference, and an AwemeCardView built from an Aweme with event, source and
 * autoplay arguments. Callers reach it through the shared Companion holder.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist;

import app.ui.AwemeCardFeatureHolder;
import app.ui.AwemeCardView;
import app.ui.ActionEntry;
import app.ui.ChatMessage2;
import app.ui.ChatNavigator2;
import app.ui.KClassRef;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(id = "aweme_card", name = "AwemeCard")
public interface AwemeCardFeature {
    public static final AwemeCardFeatureHolder Companion = AwemeCardFeatureHolder.INSTANCE;

    ChatNavigator2 getChatNavigator();

    String getPageKey(PageFinder pageFinder, BcmParams params);

    ActionEntry openCardAction(ChatMessage2 msg, Object param1, Object param2, Object param3, Fragment fragment, Activity activity, Object param6);

    KClassRef getCardConfig();

    AwemeCardView openAwemeCard(Context context, Aweme aweme, String eventType, String enterFrom, boolean isAutoPlay);
}
