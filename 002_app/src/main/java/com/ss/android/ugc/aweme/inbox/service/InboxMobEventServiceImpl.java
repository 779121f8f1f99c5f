/*
 * Supplies inbox analytics hooks: the launch-to-tab interval, a filter for which list items are
 * tracked, cell event logging under "notification_page", and the assem class used for events when
 * the inbox is entered from a push.
 */
package com.ss.android.ugc.aweme.inbox.service;

import X._02qW;

import app.ui.FeedConfig2;
import app.ui.InboxFriendItem;
import app.ui.KClassRef;
import app.ui.ListItem2;
import app.ui.MobEventKey;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.inbox.api.IInboxMobEventService;
import com.ss.android.ugc.aweme.inbox.assem.InboxEnterMobEventByPushAssem;
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsDividerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InboxMobEventServiceImpl implements IInboxMobEventService {
    @Override
    public final long getLaunchToTabInterval() {
        return MobEventKey.LAUNCH_TO_TAB_INTERVAL.getEventValue();
    }

    @Override
    public final boolean isTrackable(ListItem2 listItem2) {
        if ((listItem2 instanceof InboxFriendItem) && !((InboxFriendItem) listItem2).showAction) {
            return false;
        }
        return !(listItem2 instanceof SkylightHighlightsDividerItem);
    }

    @Override
    public final void reportCellEvent(PowerCell<?> powerCell, Function1<? super String, Unit> function1) {
        // The given callback is passed through unchanged to the repo's logEvent.
        FeedConfig2.INSTANCE.getRepo().logEvent(powerCell, "notification_page", function1);
    }

    @Override
    public final KClassRef getEnterEventAssem() {
        return _02qW.LIZ(InboxEnterMobEventByPushAssem.class);
    }
}
