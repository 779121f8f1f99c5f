/*
 * Short-touch preview item for the activity treasure box that returns its AnimatedImageView sized
 * 70 by 70 dp and is enabled by the big-card treasure-box setting. Its holder is an
 * AnimatorHolder6 built from the group, the expand flag, this item, the widget and the shared
 * start-time ref. Priority is always 0, and attach and detach do nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget;
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchBigCardTreasureBoxSetting;

public final class TreasureBoxShortTouchPreview implements ShortTouchPreviewItem {
   public final LongRef startTimeRef;
   public final AnimatedImageView view;
   public final ActivityTreasureBoxWidget widget;

   public TreasureBoxShortTouchPreview(AnimatedImageView view, ActivityTreasureBoxWidget widget, LongRef startTimeRef) {
      this.view = view;
      this.widget = widget;
      this.startTimeRef = startTimeRef;
   }

   @Override
   public final String getKey() {
      return ShortTouchPreviewKeys.buildKey(this);
   }

   @Override
   public final ShortTouchView createHolder(ViewGroup group, boolean expand) {
      return new AnimatorHolder6(group, expand, this, this.widget, this.startTimeRef);
   }

   @Override
   public final int getPriority() {
      return 0;
   }

   @Override
   public final View getView() {
      // Layout params are replaced on every call and the same view instance is returned each time.
      AnimatedImageView imageView = this.view;
      ViewUtils.setLayoutParams(imageView, new ViewGroup.LayoutParams((int) ResourceUtils.dp(70.0F), (int) ResourceUtils.dp(70.0F)));
      return imageView;
   }

   @Override
   public final boolean isEnabled() {
      return LiveShortTouchBigCardTreasureBoxSetting.INSTANCE.enable();
   }

   @Override
   public final void onAttach() {
   }

   @Override
   public final void onDetach() {
   }
}
