/*
 * Cover overlay for a room, driven by an int mode. Mode 1 hides the cover and mask views. Mode 2
 * shows them, loads the room cover and binds a click listener on cs1. Showing stops the player and
 * clears the static TooltipManager.suppressed flag, and hiding restarts the player and sets that
 * flag for landscape rooms. onCreate attaches a listener to the root, tints the icon from theme
 * attributes and applies the mode once.
 */
package com.bytedance.android.livesdk.widget;

import app.ui.AttrDrawable;
import common.AvatarView;
import common.ImageLoadRequest;
import common.ImageSourceBuilder;
import common.LiveImageLoader;
import common.LivePlayer;
import common.NoOpClickListener;
import common.OrientationUtils;
import app.ui.ReportMaskClickListener;
import common.ThemeAttrUtils;
import app.ui.TooltipManager;
import common.ViewUtils;
import app.ui.ViewVisibility;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import online.lihon.tiktok.R;

public final class LiveReportMaskWidget extends LiveWidget {
   public static final Set<Long> shownRoomIds = new LinkedHashSet<>();
   public AvatarView coverView;
   public View maskView;
   public Room room;
   public LivePlayer player;
   /**
    * Read only in updateMaskState, which onCreate calls; values other than 1 and 2 leave the views
    * as the layout set them.
    */
   public int mode;

   public LiveReportMaskWidget(Room room, LivePlayer player, int mode) {
      this.room = room;
      this.player = player;
      this.mode = mode;
   }

   public final void updateMaskState() {
      switch (this.mode) {
         case 1:
            AvatarView hiddenCover = this.coverView;
            if (hiddenCover != null) {
               // 8 is the value of View.GONE; case 2 passes 0, the value of View.VISIBLE.
               ViewUtils.setVisibility(hiddenCover, 8);
            }

            View hiddenMask = this.maskView;
            if (hiddenMask != null) {
               ViewUtils.setVisibilityOf(8, hiddenMask);
            }
            break;
         case 2:
            AvatarView cover = this.coverView;
            if (cover != null) {
               ViewUtils.setVisibility(cover, 0);
            }

            View mask = this.maskView;
            if (mask != null) {
               ViewUtils.setVisibilityOf(0, mask);
            }

            float ratio = ViewVisibility.getScreenWidth(this.getContext()) / ViewVisibility.getScreenHeight(this.getContext());
            ImageSourceBuilder source = LiveImageLoader.getInstance();
            Room currentRoom = this.room;
            ImageModel coverImage;
            List urls;
            // A null room or cover gives null urls, which are still passed to setUrls.
            if (currentRoom != null && (coverImage = currentRoom.getCover()) != null) {
               urls = coverImage.getUrls();
            } else {
               urls = null;
            }

            ImageLoadRequest request = source.setUrls(urls);
            request.aspectRatio = ratio;
            request.radius = 5;
            request.into(this.coverView);
            View actionRoot = this.findViewById(R.id.cs1);
            // The listener is bound only in mode 2, so cs1 has no click handling in mode 1.
            ViewUtils.bindClickListener(new ReportMaskClickListener(this), actionRoot);
            break;
      }

   }

   @Override
   public final int getLayoutId() {
      return R.layout.ib9;
   }

   @Override
   public final void hide() {
      super.hide();
      LivePlayer currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.start();
      }

      // The flag is static and shared by all instances; hide sets it only for landscape rooms,
      // while show always clears it.
      if (OrientationUtils.isLandscapeRoom(this.room)) {
         TooltipManager.suppressed = true;
      }

   }

   @Override
   public final void onCreate() {
      super.onCreate();
      View root = this.getView();
      if (root != null) {
         ViewUtils.bindClickListener(NoOpClickListener.INSTANCE, root);
      }

      this.coverView = (AvatarView)this.findViewById(R.id.uaa);
      this.maskView = this.findViewById(R.id.uab);
      View iconView = this.findViewById(R.id.uac);
      if (iconView instanceof ImageView) {
         ImageView icon = (ImageView)iconView;
         AttrDrawable drawable = ThemeAttrUtils.getAttrDrawable(R.attr.eob, icon.getContext());
         // If the theme yields no drawable for eob, the icon keeps its layout image and no tint is
         // read.
         if (drawable != null) {
            int tint = ThemeAttrUtils.getAttrColor(R.attr.eyq, icon.getContext());
            drawable.setTint(tint);
            icon.setImageDrawable(drawable);
         }
      }

      // Runs after coverView and maskView are found, so the visibility changes reach them.
      this.updateMaskState();
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      super.onStateChanged(owner, event);
   }

   @Override
   public final void show() {
      super.show();
      LivePlayer currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.stop(false);
      }

      TooltipManager.suppressed = false;
   }
}
