/*
 * Router interceptor that sees every route but never consumes it. For each route it builds a
 * host-plus-path key and logs the prediction events mapped to that key. When the downgrade config
 * is on and the key is a chat route whose extra is a chat intent, it resets a scene controller and
 * launches a background coroutine with it. The constructor registers scene states under the three
 * event names that routeScenes logs, so those names must stay the same in both places.
 */
package com.ss.android.ugc.aweme.im.sdk.resourcemanage;

import app.ui.ArrayUtils;
import app.ui.ChatPageScene;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScopeFactory;
import app.ui.DMDowngradeConfigHolder;
import app.ui.DmScene;
import app.ui.DowngradeSwitch;
import app.ui.Dispatchers2;
import app.ui.FeatureFlags52;
import app.ui.IMServiceProvider;
import app.ui.InboxScene;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.MapUtils2;
import app.ui.NoopController;
import app.ui.PredictLogger;
import app.ui.RouteSceneFactory;
import app.ui.SceneController;
import app.ui.SceneCoroutine;
import app.ui.SceneState;
import app.ui.SceneStateId;
import app.ui.StringBuilderUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;
import com.ss.android.ugc.aweme.im.sdk.resourcemanage.lego.DMDowngradeRejectionExecutionTaskConfig;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class DMResourceManagementSchemaInterceptor implements IInterceptor {
    /**
     * Read once per instance: a negative value makes the chat-route set come from the lazy
     * default, and any other value uses a fixed three-route set.
     */
    public final int featureFlag = FeatureFlags52.mode;
    /**
     * Keys must match buildRouteKey output; each list gives the events logged, in order. For
     * example, host "chat" and path "/center" give "chat/center", which logs enter_chat_page,
     * enter_inbox, then dm.
     */
    public final Map<String, List<String>> routeScenes = MapUtils2.mapOf(new Pair("chat/center", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("chat/message", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("chatting/message", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("im/stranger", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("im/detail", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("chat/center2", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("im/stranger_list", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("im/chat_room", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("im/friend_chat_detail", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("notification", ListUtils.listOf((Object[]) new String[]{"enter_chat_page", "enter_inbox", "dm"})), new Pair("inbox", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "enter_chat_page", "dm"})), new Pair("user/notification", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "dm"})), new Pair("user/inbox/follower", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "dm"})), new Pair("home_inbox_fragment", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "dm"})), new Pair("inbox/system_notice/unsubscribe_setting", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "dm"})), new Pair("inbox/system_notice", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "dm"})), new Pair("inbox/system_notice/unsubscribe_setting_new", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "dm"})), new Pair("inbox/activity", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "dm"})), new Pair("inbox/followers", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "dm"})), new Pair("inbox/bulletin_board", ListUtils.listOf((Object[]) new String[]{"enter_inbox", "dm"})));
    /**
     * Created only when featureFlag is negative; otherwise it stays null and is never read.
     */
    public final LazyValue defaultChatRoutes;
    /**
     * Filled on the first downgrade check when featureFlag is not negative, then reused by later
     * routes.
     */
    public Set chatRoutes;

    /**
     * Returns null when the URI or its host is missing, and the host alone when there is no path.
     */
    public static String buildRouteKey(RouteIntent routeIntent) {
        String host;
        Uri uri = routeIntent.getUri();
        if (uri != null && (host = uri.getHost()) != null) {
            String path = routeIntent.getPath();
            return path != null ? StringBuilderUtils.build(StringBuilderUtils.create().append(host).append(path)) : host;
        }
        return null;
    }

    @Override
    public final boolean matchInterceptRules(RouteIntent routeIntent) {
        // Returning true routes every navigation through onInterceptRoute.
        return true;
    }

    @Override
    public final boolean onInterceptRoute(Context context, RouteIntent routeIntent) {
        if (routeIntent == null) {
            return false;
        }
        String routeKey = buildRouteKey(routeIntent);
        // A null key or a route not in the table gives null, so no events are logged.
        List<String> list = this.routeScenes.get(routeKey);
        if (list != null) {
            for (String str : list) {
                PredictLogger predictLogger = PredictLogger.instance;
                predictLogger.logEvent(str, MapUtils2.emptyMap());
            }
        }
        if (((DMDowngradeRejectionExecutionTaskConfig) DMDowngradeConfigHolder.config.getValue()).isEnable) {
            Set set = this.chatRoutes;
            // With a negative flag the lazy default set is used each time and never stored in
            // chatRoutes.
            if (this.featureFlag < 0) {
                set = (Set) this.defaultChatRoutes.getValue();
            } else if (set == null) {
                set = ArrayUtils.setOf(new String[]{"im/chat_room", "chat/center", "chat/center2"});
                this.chatRoutes = set;
            }
            // The key is built again here rather than reusing routeKey; the result is the same for
            // the same intent.
            if (ListUtils3.contains(buildRouteKey(routeIntent), set)) {
                IIMChatService imChatService = IMServiceProvider.getService().getImChatService();
                Intent extra = routeIntent.getExtra();
                // Needs a non-null extra that the chat service recognises as a chat intent, and
                // checks the downgrade config a second time.
                if (extra != null && imChatService.isChatIntent(extra) && ((DMDowngradeRejectionExecutionTaskConfig) DMDowngradeConfigHolder.config.getValue()).isEnable) {
                    SceneController controller;
                    // With the switch off, a NoopController is used, and the reset and coroutine
                    // launch still run on it.
                    if (DowngradeSwitch.isEnabled()) {
                        controller = (SceneController) PredictLogger.lazyController.getValue();
                    } else {
                        controller = NoopController.INSTANCE;
                    }
                    // The reset runs on the calling thread before the coroutine starts on the
                    // background dispatcher.
                    controller.reset();
                    // Fire-and-forget: the route continues without waiting for the coroutine.
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.BACKGROUND), null, null, new SceneCoroutine(controller, null), 3);
                }
            }
        }
        // Always false, so navigation goes on whatever was logged or launched above.
        return false;
    }

    @Override
    public final boolean shouldHandleRoute(RouteIntent routeIntent) {
        return false;
    }

    /**
     * Each construction registers the three scene states with PredictLogger again, under the event
     * names used in routeScenes.
     */
    public DMResourceManagementSchemaInterceptor() {
        this.defaultChatRoutes = this.featureFlag < 0 ? LazyFactory.lazy(new RouteSceneFactory()) : null;
        PredictLogger.registerSceneState("enter_chat_page", new SceneState(SceneStateId.START_UP_STATE_ID, new ChatPageScene()));
        PredictLogger.registerSceneState("enter_inbox", new SceneState(SceneStateId.START_UP_STATE_ID, new InboxScene()));
        PredictLogger.registerSceneState("dm", new SceneState(SceneStateId.START_UP_STATE_ID, new DmScene()));
    }
}
