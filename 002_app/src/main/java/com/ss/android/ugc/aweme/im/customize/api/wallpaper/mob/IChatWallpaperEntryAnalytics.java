/*
 * Declares two analytics reports for the chat wallpaper entry, one when it is shown and one when
 * it is clicked, each taking the same entry point, chat type, conversation id and EventSender.
 */
package com.ss.android.ugc.aweme.im.customize.api.wallpaper.mob;

import X.EventSender;
import X.ChatType3;
import X.EntryPoint2;
import X.AnalyticsLazy;

public interface IChatWallpaperEntryAnalytics {

  void reportEntryShow(
      EntryPoint2 entryPoint,
      ChatType3 chatType,
      String conversationId,
      EventSender callback);

  void reportEntryClick(
      EntryPoint2 entryPoint,
      ChatType3 chatType,
      String conversationId,
      EventSender callback);

  AnalyticsLazy analyticsHolder = AnalyticsLazy.INSTANCE;
}
