/*
 * Entry point for thoughts: opens the thought page or panel, publishes a thought and calls
 * onFinish afterwards, dismisses, tracks events, and exposes the event tracker, the data center
 * service and the list cell classes that render thought items.
 */
package com.ss.android.ugc.aweme.social.thought.api;

import app.ui.HostActivity;
import app.ui.ListItem2;
import app.ui.ThoughtEventTracker;

import android.content.Context;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SocialThoughtService {
   void openThoughtPage(Context context, String userId, String enterFrom);

   void openThoughtPanel(HostActivity activity, String userId, String enterFrom, ThoughtInfo thought, User user, boolean isSelf);

   void publishThought(HostActivity activity, String text, String enterFrom, String source, boolean fromPanel, String extra, Function0<Unit> onFinish);

   void dismissThought();

   void trackThoughtEvent(HostActivity activity, String eventName, String userId, String thoughtId, String enterFrom);

   ThoughtEventTracker getThoughtEventTracker();

   ISocialThoughtDataCenterService getDataCenterService();

   Class<? extends PowerCell<? extends ListItem2>>[] getCellClasses();
}
