/*
 * Ability that a video list card depends on. It takes cell data and appended Aweme videos, and
 * pairs the list assem with its item assems. It hands out cells, item data by position and a
 * recycled view pool. It also covers cover loading, placeholder drawables, list and item
 * visibility checks, video ids and event reporting.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.api;

import common.Ability2;
import common.CellData;
import common.ItemData;
import common.ListCell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.nimblecard.tako.component.video.NimbleVideoItemAssem;
import com.ss.android.ugc.aweme.nimblecard.tako.component.video.NimbleVideoListAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem;

import java.util.List;

import kotlin.Pair;

public interface INimbleVideoListDependAbility extends Ability2 {
   void setCellData(CellData cellData);

   void appendVideos(List<? extends Aweme> videos);

   /**
    * Item assems have matching attach and detach calls; the list assem has only an attach call in
    * this interface.
    */
   void attachItemAssem(NimbleVideoItemAssem item);

   void attachListAssem(NimbleVideoListAssem list);

   void bindCellData(CellData cellData);

   void clearState();

   ListCell createCell(Object data);

   void detachItemAssem(NimbleVideoItemAssem item);

   ItemData getItemData(Integer position);

   RecyclerView.RecycledViewPool getRecycledViewPool();

   boolean hasMore();

   void loadCover(TakoVideoItem videoItem, SmartImageView imageView);

   boolean isVisible();

   void refreshList();

   List<TakoVideoItem> getVideoList();

   String getMessageId();

   boolean isItemVisible(TakoVideoItem itemData, Integer moduleIndex);

   void onViewRecycled(View itemView);

   /**
    * Event parameters are name-to-long pairs; each report also carries the item view, the Aweme
    * and the whole video list.
    */
   void reportVideoEvent(String event, List<Pair<String, Long>> params, View itemView, Aweme awemeModel, List<TakoVideoItem> videoList);

   String getVideoId(TakoVideoItem videoItem);

   Drawable getPlaceholder(Context context);
}
