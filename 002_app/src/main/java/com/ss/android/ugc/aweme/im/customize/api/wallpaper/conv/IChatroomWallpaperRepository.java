/*
 * Declares per-conversation wallpaper storage by conversation id: saveWallpaper writes
 * ConversationWallpaperData, getWallpaper reads it directly, loadWallpaper loads it, and
 * observeWallpaper returns a b for one id.
 */
package com.ss.android.ugc.aweme.im.customize.api.wallpaper.conv;

import X._03X3;
import X.ChatroomWallpaperRepositoryFactory;

import kotlin.Unit;

import kotlinx.coroutines.flow.b;

public interface IChatroomWallpaperRepository {

  void saveWallpaper(ConversationWallpaperData data, String conversationId);

  /**
   * Has the Kotlin suspending call shape as seen from Java: the caller passes the continuation,
   * and the Object result stands for Unit or a suspension.
   */
  Object loadWallpaper(
      String conversationId,
      _03X3<? super Unit> continuation);

  b observeWallpaper(String conversationId);

  ConversationWallpaperData getWallpaper(String conversationId);

  ChatroomWallpaperRepositoryFactory repositoryHolder = ChatroomWallpaperRepositoryFactory.INSTANCE;
}
