/*
 * Animation-load callback for a treasure-box entry that records on the widget whether the
 * animation loaded and reports the result, 0 on success and -1 on failure, with the entry's
 * envelope list, the tag and the user's anchor flag. On success it also writes the elapsed load
 * time into the shared durationRef.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.model.ActivityTreasureBoxInfoModel4FE;
import com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget;

import java.util.Map;

public final class TreasureBoxAnimationCallback implements AnimationCallback2 {
   public final Map.Entry<Integer, ActivityTreasureBoxInfoModel4FE> entry;
   public final String tag;
   public final LongRef durationRef;
   /**
    * Set at construction and reset by onSubmit, so the measured time runs from the latest submit,
    * or from creation if there was none.
    */
   public long startTime;
   public final ActivityTreasureBoxWidget widget;

   public TreasureBoxAnimationCallback(ActivityTreasureBoxWidget widget, String tag, Map.Entry<Integer, ActivityTreasureBoxInfoModel4FE> entry, LongRef durationRef) {
      this.widget = widget;
      this.tag = tag;
      this.entry = entry;
      this.durationRef = durationRef;
      this.startTime = System.currentTimeMillis();
   }

   @Override
   public final void onAnimationReady(Animatable animatable) {
   }

   @Override
   public final void onFailure(String id, Exception error) {
      this.widget.animationSucceeded = false;
      RedEnvelopeTracker.track(this.entry.getValue().envelopList, this.tag, -1, this.widget.getUserInfo().isAnchor());
   }

   @Override
   public final void onSubmit() {
      this.startTime = System.currentTimeMillis();
   }

   /**
    * Example: a submit at 1000 ms and success at 1350 ms store 350 in durationRef; a failure
    * leaves durationRef as it was.
    */
   @Override
   public final void onSuccess(int width, int height, String id) {
      this.widget.animationSucceeded = true;
      RedEnvelopeTracker.track(this.entry.getValue().envelopList, this.tag, 0, this.widget.getUserInfo().isAnchor());
      this.durationRef.element = System.currentTimeMillis() - this.startTime;
   }
}
