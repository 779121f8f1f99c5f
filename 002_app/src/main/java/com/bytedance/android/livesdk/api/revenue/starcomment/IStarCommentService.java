/*
 * Declares the star comment service contract. It offers feature checks (enabled, open, payment
 * enabled), a tip string for a data channel, emote parsing and message type checks. It also gives
 * the star count, the extend widget and payment dialog, and creation of the comment dialog for a
 * fragment.
 */
package com.bytedance.android.livesdk.api.revenue.starcomment;

import app.ui.IBaseService;
import app.ui.RoomInfo2;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex;
import com.bytedance.android.livesdk.impl.revenue.starcomment.extendscreen.StarCommentExtendWidget;
import com.bytedance.android.livesdk.impl.revenue.starcomment.paymentdialog.StarCommentPaymentDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.List;

import kotlin.Pair;

public interface IStarCommentService extends IBaseService {
   String getStarCommentTip(DataChannel dataChannel);

   /**
    * Returns a Kotlin Pair: the first list holds emote models and the second holds emotes with
    * their indexes, both taken from one content string.
    */
   Pair<List<EmoteModel>, List<EmoteWithIndex>> parseEmotes(String content);

   boolean isStarCommentEnabled();

   /**
    * Takes a plain Object, so any message can be passed in and tested.
    */
   boolean isStarCommentMessage(Object message);

   StarCommentExtendWidget getExtendWidget();

   boolean isPaymentEnabled();

   Class<? extends LiveRecyclableWidget> getExtendWidgetClass();

   StarCommentPaymentDialog getPaymentDialog();

   int getStarCount();

   RoomInfo2 createStarCommentDialog(Fragment fragment, DataChannel dataChannel);

   void initPublicScreenConfiguration();

   boolean isStarCommentOpen();
}
