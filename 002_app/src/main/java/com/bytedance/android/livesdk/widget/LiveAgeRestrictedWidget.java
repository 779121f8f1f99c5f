/*
 * Age-restriction overlay that stops the countdown player while shown and starts it again when
 * hidden. onCreate sets its title and description from fixed string resources and attaches an
 * EmptyClickListener to the root view.
 */
package com.bytedance.android.livesdk.widget;

import common.EmptyClickListener;
import common.LivePlayer;
import common.ViewUtils;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.widgets.LiveWidget;

import java.util.Objects;

import online.lihon.tiktok.R;

public class LiveAgeRestrictedWidget extends LiveWidget {
   /**
    * May be null, in which case show and hide skip the player.
    */
   public LivePlayer countdown;

   public LiveAgeRestrictedWidget(LivePlayer countdown) {
      this.countdown = countdown;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.i73;
   }

   @Override
   public final void hide() {
      super.hide();
      LivePlayer player = this.countdown;
      if (player != null) {
         player.start();
      }

   }

   @Override
   public final void onCreate() {
      super.onCreate();
      TextView titleView = (TextView)this.findViewById(R.id.amv);
      TextView descriptionView = (TextView)this.findViewById(R.id.amw);
      titleView.setText(2131844136);
      descriptionView.setText(2131843691);
      View root = this.getView();
      // Throws if the layout produced no root view, unlike the null checks used for the player.
      Objects.requireNonNull(root);
      ViewUtils.bindClickListener(new EmptyClickListener(), root);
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
         // stop(false) here pairs with start() in hide, so playback resumes only when a hide
         // follows this show.
         player.stop(false);
      }

   }
}
