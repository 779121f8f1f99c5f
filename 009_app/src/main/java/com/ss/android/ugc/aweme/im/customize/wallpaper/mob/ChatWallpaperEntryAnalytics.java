/*
 * Reports wallpaper entry show and click events by launching an EntryEventTask on a coroutine
 * scope bound to the IO dispatcher. The two report methods differ only in the event name they
 * pass. The nested Service holds no logic of its own and forwards both calls to the shared
 * singleton.
 */
package com.ss.android.ugc.aweme.im.customize.wallpaper.mob;

import app.ui.ChatType3;
import app.CoroutineLauncher;
import app.CoroutineScopeFactory;
import app.ui.Dispatchers2;
import app.ui.EntryPoint2;
import app.EntryEventTask;
import app.ui.EventSender3;

import com.ss.android.ugc.aweme.im.customize.api.wallpaper.mob.IChatWallpaperEntryAnalytics;

/**
 * 壁纸入口曝光 / 点击埋点，在后台协程中异步上报。
 *
 * 本类为无状态单例，外部经 [INSTANCE] 或 [Service] 使用。
 */
public final class ChatWallpaperEntryAnalytics implements IChatWallpaperEntryAnalytics {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final ChatWallpaperEntryAnalytics INSTANCE = new ChatWallpaperEntryAnalytics();

    @Override
    public final void reportEntryShow(EntryPoint2 entryPoint, ChatType3 chatType, String conversationId, EventSender3 mobSender) {
        // Each call creates a new IO scope and returns at once, so the event is sent later, off
        // the caller's thread. The sender and arguments go to the task unchanged, and the final
        // null is the task's last constructor argument.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new EntryEventTask(mobSender, "ttsocial_dm_wallpaper_entry_show", entryPoint, chatType, conversationId, null), 3);
    }

    @Override
    public final void reportEntryClick(EntryPoint2 entryPoint, ChatType3 chatType, String conversationId, EventSender3 mobSender) {
        // Identical to reportEntryShow except for the click event name.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new EntryEventTask(mobSender, "ttsocial_dm_wallpaper_entry_click", entryPoint, chatType, conversationId, null), 3);
    }

    public static final class Service implements IChatWallpaperEntryAnalytics {
        /**
         * Every Service instance delegates to the singleton, so both access paths report through
         * the same object.
         */
        public final ChatWallpaperEntryAnalytics analytics = ChatWallpaperEntryAnalytics.INSTANCE;
        @Override
        public final void reportEntryShow(EntryPoint2 entryPoint, ChatType3 chatType, String conversationId, EventSender3 mobSender) {
            analytics.reportEntryShow(entryPoint,chatType,conversationId,mobSender);
        }
        @Override
        public final void reportEntryClick(EntryPoint2 entryPoint, ChatType3 chatType, String conversationId, EventSender3 mobSender) {
            analytics.reportEntryClick(entryPoint,chatType,conversationId,mobSender);
        }
    }
}
