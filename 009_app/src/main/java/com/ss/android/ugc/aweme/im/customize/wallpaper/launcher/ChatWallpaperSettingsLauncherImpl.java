/*
 * Opens the wallpaper settings page from a chat through SmartRouter, or stops early when
 * ExperimentSwitch2 is off. A trace string is built on both paths. The conversation id, group
 * flag, entrance and the optional current wallpaper are passed to the page as route parameters.
 */
package com.ss.android.ugc.aweme.im.customize.wallpaper.launcher;

import app.ui.ExperimentSwitch2;
import app.StringBuilderUtils;
import app.WallpaperEnterMethod;

import android.app.Activity;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.customize.api.wallpaper.IChatWallpaperSettingsLauncher;
import com.ss.android.ugc.aweme.im.customize.api.wallpaper.conv.ConversationWallpaperData;

/**
 * 会话壁纸设置页启动器实现。
 *
 * 门禁关闭时只拼接分支日志并返回，不跳转；否则带上会话参数打开设置页。
 */
public final class ChatWallpaperSettingsLauncherImpl implements IChatWallpaperSettingsLauncher {
    @Override
    public final void openSettings(Activity activity, String conversationId, boolean isGroup, WallpaperEnterMethod entrance, ConversationWallpaperData currentWallpaper) {
        if (!ExperimentSwitch2.isEnabled()) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("open(convId=").append(conversationId).append(", isGroup=").append(isGroup)
                    .append(", entrance=").append(entrance).append(") gate=blocked"));
            return;
        }

        // The seed field reads "hit" when a current wallpaper is passed and "miss" when it is
        // null, which matches whether the current_wallpaper parameter is added below.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("open(convId=").append(conversationId).append(", isGroup=").append(isGroup).append(", entrance=")
                .append(entrance).append(", seed=").append(currentWallpaper != null ? "hit" : "miss").append(") gate=allowed"));


        SmartRoute route = SmartRouter.buildRoute(activity, "//im/wallpaper_settings");
        // A null conversation id is sent as an empty string, so the conversation_id parameter is
        // always present on the route.
        route.withParam("conversation_id", conversationId == null ? "" : conversationId);
        route.withParam("is_group", isGroup);
        // entrance must be non-null at this point, because getEnterMethod is called on it with no
        // check.
        route.withParam("entrance", entrance.getEnterMethod());

        // With no current wallpaper the parameter is left out entirely, not sent as null.
        if (currentWallpaper != null) {
            route.withParam("current_wallpaper", currentWallpaper);
        }

        route.open();
    }
}
