/*
 * Recyclable widget for the audience's bottom-left link entry, whose layout, label and icon depend
 * on whether the data channel flags the room as co-host. getLayoutId reads that flag and caches it
 * in isLiveCoHost. It must therefore run before onInit and updateIcon, which only read the cached
 * value. onLoad hides the widget first, subscribes to show-channel and multi-live UI change
 * events, and then applies any Boolean DataEvent passed in its arguments.
 */
package com.bytedance.android.live.liveinteract.linkroom.widget;

import app.ui.AttrDrawable;
import app.ui.CoHostKey;
import common.DataEvent;
import app.ui.DrawableResolver;
import app.ui.MultiLiveListener;
import app.ui.ShowChannelListener;
import common.StringResolver;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.room.MultiLiveUIChangeEvent;
import com.bytedance.android.livesdk.dataChannel.ShowAudienceBottomLeftLinkWidgetChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import online.lihon.tiktok.R;

public final class AudienceBottomLeftLinkWidget extends LiveRecyclableWidget {
   public LiveIconView iconView;
   /**
    * Written only by getLayoutId, so it stays false until the layout has been chosen.
    */
   public boolean isLiveCoHost;

   public AudienceBottomLeftLinkWidget() {
   }

   @Override
   public final int getLayoutId() {
      DataChannel dataChannel = this.dataChannel;
      Boolean coHostValue;
      boolean isCoHost;
      // A missing channel and an absent value both count as not co-host.
      if (dataChannel != null && (coHostValue = (Boolean)dataChannel.get(CoHostKey.class)) != null) {
         isCoHost = coHostValue;
      } else {
         isCoHost = false;
      }

      this.isLiveCoHost = isCoHost;
      if (this.isLiveCoHost) {
         return R.layout.i0e;
      }

      return R.layout.i0d;
   }

   @Override
   public final void onInit(Object[] args) {
      // Only the co-host layout has its label replaced; the other layout keeps its own text.
      if (this.isLiveCoHost) {
         ((TextView)this.findViewById(R.id.ze8)).setText(StringResolver.getString(2131844224, "pm_liveicon_multi"));
      }

      this.iconView = (LiveIconView)this.findViewById(R.id.knm);
      this.updateIcon();
   }

   @Override
   public final void onLoad(Object[] args) {
      this.hide();
      this.dataChannel.observe(this, ShowAudienceBottomLeftLinkWidgetChannel.class, new ShowChannelListener(this));
      this.dataChannel.observe(this, MultiLiveUIChangeEvent.class, new MultiLiveListener(this));
      // Matching DataEvents are applied in order, so the last one decides visibility. TRUE shows
      // the widget, null or FALSE hides it, and values that are not Boolean are ignored.
      if (args != null) {
         for (Object arg : args) {
            if (arg instanceof DataEvent) {
               Object value = ((DataEvent)arg).value;
               if (value == null || (value instanceof Boolean)) {
                  if (Boolean.TRUE.equals(value)) {
                     this.show();
                  } else {
                     this.hide();
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      super.onStateChanged(owner, event);
   }

   @Override
   public final void onUnload() {
   }

   public final void updateIcon() {
      LiveIconView view = this.iconView;
      if (view != null) {
         int drawableId;
         if (this.isLiveCoHost) {
            drawableId = R.drawable.etb;
         } else {
            drawableId = R.drawable.et9;
         }

         Drawable drawable = DrawableResolver.getDrawable(drawableId);
         Drawable iconDrawable = null;
         if (drawable != null) {
            // mutate() gives this drawable its own state, so the alpha change does not spread to
            // other users of the same resource.
            Drawable mutated = drawable.mutate();
            if (mutated != null) {
               mutated.setAlpha(255);
               iconDrawable = mutated;
            }
         }

         // When the resource can't be resolved, AttrDrawable still receives null and the view gets
         // an empty wrapper.
         view.setImageDrawable(new AttrDrawable(iconDrawable));
      }

   }
}
