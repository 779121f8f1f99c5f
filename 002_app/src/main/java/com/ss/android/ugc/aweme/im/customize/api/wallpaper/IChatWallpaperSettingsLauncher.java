/*
 * Declares how chat wallpaper settings are opened from an Activity for one conversation, and
 * exposes ChatWallpaperLauncherFactory.INSTANCE as the interface constant launcherHolder.
 */
package com.ss.android.ugc.aweme.im.customize.api.wallpaper;

import X.WallpaperSettingsCallback;
import X.ChatWallpaperLauncherFactory;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.customize.api.wallpaper.conv.ConversationWallpaperData;

public interface IChatWallpaperSettingsLauncher {

  /**
   * Besides the conversation id, the call takes a success-toast flag, a WallpaperSettingsCallback
   * and a ConversationWallpaperData passed as the fallback.
   */
  void openSettings(
      Activity activity,
      String conversationId,
      boolean addSuccessToast,
      WallpaperSettingsCallback callback,
      ConversationWallpaperData fallbackWallpaper);

  ChatWallpaperLauncherFactory launcherHolder = ChatWallpaperLauncherFactory.INSTANCE;
}
