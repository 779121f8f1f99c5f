/*
 * Routes to the add-friends pages and keeps a stale flag that markStale sets and a matching
 * UpdateUserEvent clears. The constructor hands the instance to the default EventBus, and the
 * annotated onUpdateUserEvent compares each event's user with the signed-in one.
 * openAddFriendsPage picks one of two routes. With FeatureConfig6 enabled it opens the
 * find-friends page; otherwise it opens the add-friends page with the target user's ids, a tab
 * argument and a callback built around this controller.
 */
package com.ss.android.ugc.aweme.relation.ffp.util;

import X._03zp;
import app.ui.UpdateUserEvent;
import app.ui.FfpEventTrackingKey;
import app.ui.RouteCallback;
import app.ui.FeatureConfig6;
import app.ui.TabPageArg;
import app.ui.ProfileCache2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friends.service.RouteAddFriendsPageService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.ffp.FindFriendsPageArg;
import com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity;

import org.greenrobot.eventbus.EventBus;

public final class RouteAddFriendsPageController implements RouteAddFriendsPageService {
    public boolean stale;

    public RouteAddFriendsPageController() {
        EventBus.getDefault().LJIJJ(this);
    }

    @Override
    public final void markStale() {
        this.stale = true;
    }

    @Override
    public final boolean isStale() {
        return !this.stale;
    }

    @_03zp
    public final void onUpdateUserEvent(UpdateUserEvent updateUserEvent) {
        // Events without a user are ignored and leave the flag as it is.
        if (updateUserEvent.user == null) {
            return;
        }
        User curUser = ServiceManager.get().getService(IAccountService.class).getUserService().getCurUser();
        // TextUtils.equals treats two null uids as equal, so the flag is also cleared when neither
        // user has a uid.
        if (TextUtils.equals(updateUserEvent.user.getUid(), curUser.getUid())) {
            this.stale = false;
        }
    }

    @Override
    public final void openAddFriendsPage(Context context, FindFriendsPageArg findFriendsPageArg, FfpEventTrackingKey ffpEventTrackingKey, User user, boolean fromMuf) {
        // The flag branch needs no user data: it sends only the nav argument and tracking key,
        // then returns.
        if (FeatureConfig6.enabled) {
            SmartRoute route = SmartRouter.buildRoute(context, "//friends/ffp");
            route.withNavArg(findFriendsPageArg);
            route.withParam("ffp_event_tracking_key", ffpEventTrackingKey);
            route.open();
            return;
        }
        User curUser = ServiceManager.get().getService(IAccountService.class).getUserService().getCurUser();
        if (user == null) {
            // With no target user given, the route falls back to a clone of the signed-in user.
            user = curUser.clone();
        }
        // fromMuf picks the tab source: true gives muf_user and false gives suggest_user; the
        // false and -1 are passed as given.
        TabPageArg tabPageArg = new TabPageArg(fromMuf ? "muf_user" : "suggest_user", false, -1);
        String str = FindFriendsTabActivity._pnsPageId;
        RouteCallback routeCallback = new RouteCallback(this);
        // The user is written to a static field before the route opens, and each call on this path
        // overwrites it.
        ProfileCache2.cachedUser = user;
        SmartRoute route = SmartRouter.buildRoute(context, "//friends/add_friends");
        route.withParam("uid", user.getUid());
        route.withParam("sec_uid", user.getSecUid());
        route.withParam("ffp_tab_page_arg", tabPageArg);
        route.withParam("com.ss.android.ugc.aweme.intent.extra.EVENT_TYPE", "");
        route.withParam("ffp_event_tracking_key", ffpEventTrackingKey);
        route.withNavArg(findFriendsPageArg);
        // Unlike the flag branch, this route opens with 3 and the callback.
        route.open(3, routeCallback);
    }
}
