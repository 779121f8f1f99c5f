/*
 * Mask over a room that carries a MaskLayer. It stops the countdown player while visible, shows
 * the mask's title and subtitle and the owner's avatar, and offers two buttons. onCreate looks up
 * the views and then calls refreshView, which draws nothing until all four views exist. A click on
 * or4 notifies onMaskSkip, and a click on or8 hides the mask and notifies onMaskExit. Both report
 * a punish action with the room id from the enter config. Show logging happens once per instance,
 * tracked by hasReported.
 */
package com.bytedance.android.livesdk.widget;

import app.ui.AspectRatioTransform;
import common.AvatarView;
import app.ui.CoverImageView;
import app.ui.CreativeToolHolder;
import app.ui.DraweeControllerBuilder;
import app.ui.DraweeControllerFactory;
import app.ui.EventFactory;
import common.ImageLoadRequest;
import app.ui.ImageRequestBuilder;
import common.LiveImageLoader;
import common.LiveMaskReporter;
import common.LivePlayer;
import common.LogEventBuilder;
import common.MaskChangeEvent;
import common.OrientationUtils;
import common.ResourceUtils;
import common.RoomEventBus;
import app.ui.RoomEventListener;
import common.StyledTextView;
import app.ui.TextDictionary;
import app.ui.TextFormatter;
import common.ViewUtils;

import callbacks.ConsumerDispatcher;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.model.MaskLayer;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import online.lihon.tiktok.R;

public class LiveMaskLayerWidget extends LiveWidget implements View.OnClickListener {
   public StyledTextView titleView;
   public StyledTextView subTitleView;
   public AvatarView avatarView;
   public LiveIconView iconView;
   /**
    * Set on the first show and never cleared, so show reporting runs at most once per widget
    * instance.
    */
   public boolean hasReported;
   public Room room;
   public MaskLayer maskLayer;
   public LivePlayer countdown;
   /**
    * Receives onMaskSkip and onMaskExit and must be set before any click arrives.
    */
   public RoomEventListener callback;
   public EnterRoomConfig enterConfig;

   public LiveMaskLayerWidget(Room room, MaskLayer maskLayer, LivePlayer countdown, RoomEventListener callback, EnterRoomConfig enterConfig) {
      this.room = room;
      this.maskLayer = maskLayer;
      this.countdown = countdown;
      this.callback = callback;
      this.enterConfig = enterConfig;
   }

   public final void refreshView() {
      if (this.iconView != null && this.titleView != null && this.subTitleView != null && this.avatarView != null) {
         this.iconView.setIconAttr(R.attr.dqx);
         this.iconView.setIconWidthRatio(0.67F);
         this.iconView.setIconHeightRatio(0.67F);
         this.bindText(this.titleView, this.maskLayer.title);
         this.bindText(this.subTitleView, this.maskLayer.subTitle);
         // The cast before dividing keeps the fraction: a 1080 by 2400 screen gives 0.45, which
         // feeds both the avatar request and the fallback transform.
         float ratio = (float)ResourceUtils.getScreenWidth() / ResourceUtils.getScreenHeight();
         // This transform is used only on the fallback path; the owner-avatar path sets the ratio
         // on the request directly.
         AspectRatioTransform transform = new AspectRatioTransform(5, ratio);
         User owner = this.room.getOwner();
         // Without an owner or avatar thumbnail, the drawable ejk is loaded through the aspect
         // transform, and the view's current controller is passed as the old one.
         if (owner != null && owner.getAvatarThumb() != null) {
            ImageLoadRequest request = LiveImageLoader.getInstance().setUrls(owner.getAvatarThumb().getUrls());
            request.setAspectRatio(ratio);
            request.into(this.avatarView);
         } else {
            CoverImageView imageView = this.avatarView;
            DraweeControllerBuilder controllerBuilder = DraweeControllerFactory.newBuilder();
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.fromResource(R.drawable.ejk);
            requestBuilder.postprocessor = transform;
            controllerBuilder.imageRequest = requestBuilder.build();
            controllerBuilder.oldController = this.avatarView.getController();
            imageView.setController(controllerBuilder.build());
         }
      }

   }

   /**
    * A null view or null text leaves the view unchanged. defaultPattern is replaced only when
    * text.key is non-empty and the dictionary returns a non-empty value. For example, a key that
    * is set but missing from the dictionary keeps defaultPattern.
    */
   public final void bindText(StyledTextView textView, Text text) {
      if (textView != null) {
         if (text != null) {
            String pattern = text.defaultPattern;
            String localized = null;
            if (!TextUtils.isEmpty(text.key)) {
               TextDictionary.getInstance();
               String key = text.key;
               localized = TextDictionary.getText(key);
            }

            if (!TextUtils.isEmpty(localized)) {
               pattern = localized;
            }

            textView.setText(TextFormatter.format(pattern, text, null));
         }
      }
   }

   @Override
   public final int getLayoutId() {
      // If no activity is found, the portrait layout i__ is used; only a landscape requested
      // orientation selects i_a.
      Activity activity = CreativeToolHolder.findActivity(this.getContext(), false);
      if (activity != null && OrientationUtils.isLandscape(activity.getRequestedOrientation())) {
         return R.layout.i_a;
      } else {
         return R.layout.i__;
      }
   }

   @Override
   public final void hide() {
      super.hide();
      LivePlayer player = this.countdown;
      // Hiding starts the countdown that show stopped.
      if (player != null) {
         player.start();
      }

   }

   @Override
   public final void onClick(View view) {
      int id = view.getId();
      // or4 is the skip path and or8 the watch path; any other id does nothing.
      if (id != R.id.or4) {
         if (id == R.id.or8) {
            // hide runs before onMaskExit, so the countdown restarts before the callback sees the
            // exit.
            this.hide();
            this.callback.onMaskExit();
            // Action logging is limited to R2 or unknown masks, but the punish report below is
            // sent for every mask.
            if (this.maskLayer.isR2OrUnknownMask()) {
               LiveMaskReporter.reportAction("click", "watch");
            }

            String action = "watch_live";
            // The room id comes from enterConfig.mRoomsData, not from the room field, so
            // enterConfig must be set.
            LiveMaskReporter.reportPunish(action, this.maskLayer.punishInfo, this.enterConfig.mRoomsData.roomId);
         }

      } else {
         // Skip does not hide the widget; it only notifies the callback and reports.
         this.callback.onMaskSkip();
         if (this.maskLayer.isR2OrUnknownMask()) {
            LiveMaskReporter.reportAction("click", "skip");
         }

         String action = "skip";
         LiveMaskReporter.reportPunish(action, this.maskLayer.punishInfo, this.enterConfig.mRoomsData.roomId);
      }
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      this.titleView = (StyledTextView)this.findViewById(R.id.or7);
      this.subTitleView = (StyledTextView)this.findViewById(R.id.or5);
      ViewUtils.bindClickListener(this, this.findViewById(R.id.or8));
      ViewUtils.bindClickListener(this, this.findViewById(R.id.or4));
      this.avatarView = (AvatarView)this.findViewById(R.id.k9j);
      this.iconView = (LiveIconView)this.findViewById(R.id.or6);
      // The subscription to MaskChangeEvent on the room event bus is made after the views are
      // found and before the first refreshView.
      RoomEventBus.getInstance().ofType(MaskChangeEvent.class).subscribe(new ConsumerDispatcher(this, 80));
      this.refreshView();
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      super.onStateChanged(owner, event);
   }

   @Override
   public final void show() {
      super.show();
      LivePlayer player = this.countdown;
      if (player != null) {
         player.stop(false);
      }

      // hasReported is set whatever the mask type, so a later show sends neither the show event
      // nor a second punish report.
      if (!this.hasReported) {
         if (this.maskLayer.isR2OrUnknownMask()) {
            DataChannel channel = this.provideDataChannel();
            LogEventBuilder event = EventFactory.create("livesdk_mask_layer_show");
            event.setAction("show");
            event.setDataChannel(channel);
            event.send();
         }

         this.hasReported = true;
         String action = "show";
         LiveMaskReporter.reportPunish(action, this.maskLayer.punishInfo, this.enterConfig.mRoomsData.roomId);
      }

   }
}
