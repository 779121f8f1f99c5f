/*
 * Declares the user level service contract. It reads and sets the current level, score and
 * progress. It looks up an icon, resource id and threshold for each level, and gives the level
 * name and whether the maximum level is reached. It also supplies the level widget or its class
 * and sends level-up messages and dialogs. Level state is reachable both through getters and
 * through the data channel returned by getLevelDataChannel.
 */
package com.bytedance.android.livesdk.api.revenue.level;

import app.ui.BannerLayoutState;
import app.ui.IBaseService;
import helpers.LevelUpDialogListener;
import app.ui.MetricsHolder;
import app.ui.UserLevelInfo;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.widgetloadpriority.RoomRecycleWidget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import alrelin.api.user_level.UserGrade;

public interface IUserLevelService extends IBaseService {
   int getUserLevel();

   RoomRecycleWidget getUserLevelWidget();

   Class<? extends LiveRecyclableWidget> getUserLevelWidgetClass();

   void refreshUserLevelInfo();

   ImageModel getLevelIcon(int level);

   UserLevelInfo getLevelInfo();

   void sendLevelUpMessage(String text, Boolean flag, String source);

   DataChannel getLevelDataChannel();

   void setUserLevel(int level);

   boolean isLevelUnlocked(int level);

   int getBadgeLevel(List<BadgeStruct> badges);

   MetricsHolder getLevelUpGift(GiftsInfo.LevelUpGiftInfo giftInfo);

   BannerLayoutState getLevelConfig();

   int getLevelOfUser(long userId);

   /**
    * Returns a CopyOnWriteArraySet, whose iterators walk a snapshot, so scales can be read while
    * others are added or removed.
    */
   CopyOnWriteArraySet<Double> getLevelScales();

   int getLevelThreshold(int level);

   void setUserScore(long score);

   /**
    * The boxed Integer return type lets an implementation return null instead of a resource id.
    */
   Integer getLevelResId(int level);

   void setLevelProgress(double progress);

   void setScoreProgress(double score);

   String getLevelName();

   boolean isMaxLevel();

   void showLevelUpDialog(UserGrade grade, boolean flag, String source, boolean extraFlag, LevelUpDialogListener listener);
}
